/*
 * Binds the pathology detail screen's views to the fields of a PathologyDetailActivity and routes
 * clicks on four views to its methods, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id in the source view, casts it to the field's type and assigns it. Four
 * of the views also get a debouncing click listener that calls gotoReport, firstClick, secondClick
 * or gotoRecord on the target. The constructor runs on the UI thread, after a layout holding all
 * these ids has been inflated. unbind reverses this once: it nulls every field it set, detaches
 * the four listeners and drops the target, so a second call throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.sxhyx.R;

/**
 * T lets a subclass of the activity reuse this binding; the target is held only between
 * construction and unbind.
 */
public class PathologyDetailActivity_ViewBinding<T extends PathologyDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; the same view object is also stored in
   * the target's mPathologyDetailReportStB field.
   */
  private View reportStBView;

  /**
   * Same role as reportStBView, for the view also held in mPathologyDetailFirBtn.
   */
  private View firBtnView;

  /**
   * Same role as reportStBView, for the view also held in mPathologyDetailSecBtn.
   */
  private View secBtnView;

  /**
   * The target has no field for this view, so this reference is the only way unbind can reach it
   * to clear its listener.
   */
  private View docStBView;

  /**
   * Each lookup fails fast: findRequiredView throws IllegalStateException, with the quoted
   * description in its message, when an id is missing from source, and castView throws when the
   * view is not the expected class. A layout change that drops or retypes a view therefore fails
   * here rather than as a null field later.
   */
  @UiThread
  public PathologyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mPathologyDetailLiL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailLiL, "field 'mPathologyDetailLiL'", LinearLayout.class);
    target.mPathologyDetailBaseTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailBaseTxt, "field 'mPathologyDetailBaseTxt'", TextView.class);
    target.mPathologyDetailStatusTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailStatusTxt, "field 'mPathologyDetailStatusTxt'", TextView.class);
    // Found as a plain View first because the same object is needed for the field cast, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.mPathologyDetailReportStB, "field 'mPathologyDetailReportStB' and method 'gotoReport'");
    target.mPathologyDetailReportStB = Utils.castView(view, R.id.mPathologyDetailReportStB, "field 'mPathologyDetailReportStB'", StateButton.class);
    reportStBView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a fast double tap calls gotoReport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReport();
      }
    });
    // These are plain field bindings with no listener, and only unbind touches them again.
    target.mPathologyDetailRefuseReasonTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailRefuseReasonTxt, "field 'mPathologyDetailRefuseReasonTxt'", TextView.class);
    target.mPathologySlideTxt = Utils.findRequiredViewAsType(source, R.id.mPathologySlideTxt, "field 'mPathologySlideTxt'", TextView.class);
    target.mPathologyDetailReV = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailReV, "field 'mPathologyDetailReV'", RecyclerView.class);
    target.mPathologyDetailPositionDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPositionDaL, "field 'mPathologyDetailPositionDaL'", DataLayout.class);
    target.mPathologyDetailTypeDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailTypeDaL, "field 'mPathologyDetailTypeDaL'", DataLayout.class);
    target.mPathologyDetailMainNeedDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailMainNeedDaL, "field 'mPathologyDetailMainNeedDaL'", DataLayout.class);
    target.mPathologyDetailMainDiagnoseDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailMainDiagnoseDaL, "field 'mPathologyDetailMainDiagnoseDaL'", DataLayout.class);
    target.mPathologyDetailImmuneDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailImmuneDaL, "field 'mPathologyDetailImmuneDaL'", DataLayout.class);
    target.mPathologyDetailSeeDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailSeeDaL, "field 'mPathologyDetailSeeDaL'", DataLayout.class);
    target.mPathologyDetailFirstVisitDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailFirstVisitDaL, "field 'mPathologyDetailFirstVisitDaL'", DataLayout.class);
    target.mPathologyDetailIntroductionDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailIntroductionDaL, "field 'mPathologyDetailIntroductionDaL'", DataLayout.class);
    target.mPathologyDetailPatientMarriageDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientMarriageDaL, "field 'mPathologyDetailPatientMarriageDaL'", DataLayout.class);
    target.mPathologyDetailPatientNationDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientNationDaL, "field 'mPathologyDetailPatientNationDaL'", DataLayout.class);
    target.mPathologyDetailPatientJobDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientJobDaL, "field 'mPathologyDetailPatientJobDaL'", DataLayout.class);
    target.mPathologyDetailPatientIdDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientIdDaL, "field 'mPathologyDetailPatientIdDaL'", DataLayout.class);
    target.mPathologyDetailIdDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailIdDaL, "field 'mPathologyDetailIdDaL'", DataLayout.class);
    target.mPathologyDetailPatientAddressDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientAddressDaL, "field 'mPathologyDetailPatientAddressDaL'", DataLayout.class);
    target.mPathologyDetailPatientPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailPatientPhoneDaL, "field 'mPathologyDetailPatientPhoneDaL'", DataLayout.class);
    target.mPathologyDetailApplyHospitalDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailApplyHospitalDaL, "field 'mPathologyDetailApplyHospitalDaL'", DataLayout.class);
    target.mPathologyDetailApplyDepartmentDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailApplyDepartmentDaL, "field 'mPathologyDetailApplyDepartmentDaL'", DataLayout.class);
    target.mPathologyDetailApplyDoctorDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailApplyDoctorDaL, "field 'mPathologyDetailApplyDoctorDaL'", DataLayout.class);
    target.mPathologyDetailDoctorPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailDoctorPhoneDaL, "field 'mPathologyDetailDoctorPhoneDaL'", DataLayout.class);
    target.mPathologyDetailApplyTimeDaL = Utils.findRequiredViewAsType(source, R.id.mPathologyDetailApplyTimeDaL, "field 'mPathologyDetailApplyTimeDaL'", DataLayout.class);
    // firstClick and secondClick are wired the same way as the report button: field, saved view,
    // then listener.
    view = Utils.findRequiredView(source, R.id.mPathologyDetailFirBtn, "field 'mPathologyDetailFirBtn' and method 'firstClick'");
    target.mPathologyDetailFirBtn = Utils.castView(view, R.id.mPathologyDetailFirBtn, "field 'mPathologyDetailFirBtn'", Button.class);
    firBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPathologyDetailSecBtn, "field 'mPathologyDetailSecBtn' and method 'secondClick'");
    target.mPathologyDetailSecBtn = Utils.castView(view, R.id.mPathologyDetailSecBtn, "field 'mPathologyDetailSecBtn'", Button.class);
    secBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondClick();
      }
    });
    // Listener-only binding: the description names just the method, and no field of the target is
    // assigned.
    view = Utils.findRequiredView(source, R.id.mPathologyDetailDocStB, "method 'gotoRecord'");
    docStBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRecord();
      }
    });
  }

  /**
   * Removing the listeners stops the views from keeping this binding, and through it the target,
   * reachable after the screen is done.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Exactly the 29 fields assigned in the constructor are cleared, one for each assignment
    // above.
    target.mPathologyDetailLiL = null;
    target.mPathologyDetailBaseTxt = null;
    target.mPathologyDetailStatusTxt = null;
    target.mPathologyDetailReportStB = null;
    target.mPathologyDetailRefuseReasonTxt = null;
    target.mPathologySlideTxt = null;
    target.mPathologyDetailReV = null;
    target.mPathologyDetailPositionDaL = null;
    target.mPathologyDetailTypeDaL = null;
    target.mPathologyDetailMainNeedDaL = null;
    target.mPathologyDetailMainDiagnoseDaL = null;
    target.mPathologyDetailImmuneDaL = null;
    target.mPathologyDetailSeeDaL = null;
    target.mPathologyDetailFirstVisitDaL = null;
    target.mPathologyDetailIntroductionDaL = null;
    target.mPathologyDetailPatientMarriageDaL = null;
    target.mPathologyDetailPatientNationDaL = null;
    target.mPathologyDetailPatientJobDaL = null;
    target.mPathologyDetailPatientIdDaL = null;
    target.mPathologyDetailIdDaL = null;
    target.mPathologyDetailPatientAddressDaL = null;
    target.mPathologyDetailPatientPhoneDaL = null;
    target.mPathologyDetailApplyHospitalDaL = null;
    target.mPathologyDetailApplyDepartmentDaL = null;
    target.mPathologyDetailApplyDoctorDaL = null;
    target.mPathologyDetailDoctorPhoneDaL = null;
    target.mPathologyDetailApplyTimeDaL = null;
    target.mPathologyDetailFirBtn = null;
    target.mPathologyDetailSecBtn = null;

    // All four listeners set in the constructor are removed, including the one on the view that
    // has no target field.
    reportStBView.setOnClickListener(null);
    reportStBView = null;
    firBtnView.setOnClickListener(null);
    firBtnView = null;
    secBtnView.setOnClickListener(null);
    secBtnView = null;
    docStBView.setOnClickListener(null);
    docStBView = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
