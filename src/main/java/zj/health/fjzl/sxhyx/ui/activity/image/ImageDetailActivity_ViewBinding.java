/*
 * Ties ImageDetailActivity's fields and click handlers to one inflated layout for as long as the
 * binding lives. All lookups run once in the constructor, and each failed lookup throws
 * immediately. unbind() reverses every assignment and listener and may run only once, since it
 * nulls target and a second call throws. The three clickable views are held in private fields
 * solely so unbind() can detach their listeners.
 */
package zj.health.fjzl.sxhyx.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;

/**
 * Binds the detail layout's views into the target's fields and routes three clicks to its methods.
 */
public class ImageDetailActivity_ViewBinding<T extends ImageDetailActivity> implements Unbinder {
  /**
   * Bound activity. It is null after unbind(), which is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the first button's listener. The same view object is also stored
   * in target.mImageDetailFirBtn.
   */
  private View firBtnView;

  /**
   * Kept so unbind() can remove the second button's listener.
   */
  private View secBtnView;

  /**
   * The record button has no field in the activity, so this reference is the only handle unbind()
   * has on it.
   */
  private View recordStBView;

  @UiThread
  public ImageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is of another type,
    // and the quoted description names the field in that message. Every lookup below behaves the
    // same way.
    target.mImageDetailLiL = Utils.findRequiredViewAsType(source, R.id.mImageDetailLiL, "field 'mImageDetailLiL'", LinearLayout.class);
    target.mImageDetailStatusTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailStatusTxt, "field 'mImageDetailStatusTxt'", TextView.class);
    target.mImageDetailBaseTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailBaseTxt, "field 'mImageDetailBaseTxt'", TextView.class);
    target.mImageDetailRefuseReasonTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailRefuseReasonTxt, "field 'mImageDetailRefuseReasonTxt'", TextView.class);
    target.mImageDetailPatientMarriageDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientMarriageDaL, "field 'mImageDetailPatientMarriageDaL'", DataLayout.class);
    target.mImageDetailPatientNationDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientNationDaL, "field 'mImageDetailPatientNationDaL'", DataLayout.class);
    target.mImageDetailPatientJobDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientJobDaL, "field 'mImageDetailPatientJobDaL'", DataLayout.class);
    target.mImageDetailPatientIdDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientIdDaL, "field 'mImageDetailPatientIdDaL'", DataLayout.class);
    target.mImageDetailIdDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailIdDaL, "field 'mImageDetailIdDaL'", DataLayout.class);
    target.mImageDetailPatientAddressDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientAddressDaL, "field 'mImageDetailPatientAddressDaL'", DataLayout.class);
    target.mImageDetailPatientPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailPatientPhoneDaL, "field 'mImageDetailPatientPhoneDaL'", DataLayout.class);
    target.mImageDetailApplyHospitalDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailApplyHospitalDaL, "field 'mImageDetailApplyHospitalDaL'", DataLayout.class);
    target.mImageDetailApplyDepartmentDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailApplyDepartmentDaL, "field 'mImageDetailApplyDepartmentDaL'", DataLayout.class);
    target.mImageDetailApplyDoctorDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailApplyDoctorDaL, "field 'mImageDetailApplyDoctorDaL'", DataLayout.class);
    target.mImageDetailDoctorPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailDoctorPhoneDaL, "field 'mImageDetailDoctorPhoneDaL'", DataLayout.class);
    target.mImageDetailApplyTimeDaL = Utils.findRequiredViewAsType(source, R.id.mImageDetailApplyTimeDaL, "field 'mImageDetailApplyTimeDaL'", DataLayout.class);
    target.mImageDetailReportLiL = Utils.findRequiredViewAsType(source, R.id.mImageDetailReportLiL, "field 'mImageDetailReportLiL'", LinearLayout.class);
    target.mImageDetailDiagnosisTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailDiagnosisTxt, "field 'mImageDetailDiagnosisTxt'", TextView.class);
    target.mImageDetailGenerallySeeTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailGenerallySeeTxt, "field 'mImageDetailGenerallySeeTxt'", TextView.class);
    target.mImageDetailReportDateTxt = Utils.findRequiredViewAsType(source, R.id.mImageDetailReportDateTxt, "field 'mImageDetailReportDateTxt'", TextView.class);
    target.mImageDetailFileLiL = Utils.findRequiredViewAsType(source, R.id.mImageDetailFileLiL, "field 'mImageDetailFileLiL'", LinearLayout.class);
    // Each button is looked up once as a plain View to attach the listener, then cast for the
    // field. The description names both uses, so a failure points at the field and the method.
    view = Utils.findRequiredView(source, R.id.mImageDetailFirBtn, "field 'mImageDetailFirBtn' and method 'firstClick'");
    target.mImageDetailFirBtn = Utils.castView(view, R.id.mImageDetailFirBtn, "field 'mImageDetailFirBtn'", Button.class);
    firBtnView = view;
    // DebouncingOnClickListener drops a click that follows one still being dispatched, so a quick
    // double tap runs firstClick once. The anonymous listener holds target, which is why unbind()
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mImageDetailSecBtn, "field 'mImageDetailSecBtn' and method 'secondClick'");
    target.mImageDetailSecBtn = Utils.castView(view, R.id.mImageDetailSecBtn, "field 'mImageDetailSecBtn'", Button.class);
    secBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondClick();
      }
    });
    // Only a method is bound here; the view is never cast because no field receives it.
    view = Utils.findRequiredView(source, R.id.mImageDetailRecordStB, "method 'gotoRecord'");
    recordStBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared so the activity stops referencing its views; code reading them after
    // unbind() gets null.
    target.mImageDetailLiL = null;
    target.mImageDetailStatusTxt = null;
    target.mImageDetailBaseTxt = null;
    target.mImageDetailRefuseReasonTxt = null;
    target.mImageDetailPatientMarriageDaL = null;
    target.mImageDetailPatientNationDaL = null;
    target.mImageDetailPatientJobDaL = null;
    target.mImageDetailPatientIdDaL = null;
    target.mImageDetailIdDaL = null;
    target.mImageDetailPatientAddressDaL = null;
    target.mImageDetailPatientPhoneDaL = null;
    target.mImageDetailApplyHospitalDaL = null;
    target.mImageDetailApplyDepartmentDaL = null;
    target.mImageDetailApplyDoctorDaL = null;
    target.mImageDetailDoctorPhoneDaL = null;
    target.mImageDetailApplyTimeDaL = null;
    target.mImageDetailReportLiL = null;
    target.mImageDetailDiagnosisTxt = null;
    target.mImageDetailGenerallySeeTxt = null;
    target.mImageDetailReportDateTxt = null;
    target.mImageDetailFileLiL = null;
    target.mImageDetailFirBtn = null;
    target.mImageDetailSecBtn = null;

    // Removing the listeners drops each view's reference to its listener and, through it, to
    // target.
    firBtnView.setOnClickListener(null);
    firBtnView = null;
    secBtnView.setOnClickListener(null);
    secBtnView = null;
    recordStBView.setOnClickListener(null);
    recordStBView = null;

    // Cleared last, after every step that uses the local copy of target.
    this.target = null;
  }
}
