/*
 * Binds the views of a transfer-detail layout to fields of a TransDetailActivity and wires its two
 * buttons to the activity's click methods, then undoes all of it on request. The constructor finds
 * each view by id in source, checks its type and stores it on the target. It also keeps the two
 * button views in fields of its own so their listeners can be detached later. unbind must follow
 * construction and may run only once: it nulls every field it set, removes both click listeners
 * and drops the target, and a second call throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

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
 * The type parameter lets one binder serve TransDetailActivity and its subclasses, with target
 * typed as the exact subclass.
 */
public class TransDetailActivity_ViewBinding<T extends TransDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the first button's click listener without looking the view up again.
   */
  private View view2131558803;

  /**
   * Same role as view2131558803, for the second button.
   */
  private View view2131558804;

  /**
   * source must contain every id below; findRequiredViewAsType throws IllegalStateException naming
   * the description string when one is missing, so a layout lacking any view fails here rather
   * than later through a null field.
   */
  @UiThread
  public TransDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTransDetailLiL = Utils.findRequiredViewAsType(source, R.id.mTransDetailLiL, "field 'mTransDetailLiL'", LinearLayout.class);
    target.mTransDetailTransTitleLiL = Utils.findRequiredViewAsType(source, R.id.mTransDetailTransTitleLiL, "field 'mTransDetailTransTitleLiL'", LinearLayout.class);
    target.mTransDetailTransBodyLiL = Utils.findRequiredViewAsType(source, R.id.mTransDetailTransBodyLiL, "field 'mTransDetailTransBodyLiL'", LinearLayout.class);
    target.mTransDetailHospitalizationIdDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailHospitalizationIdDaL, "field 'mTransDetailHospitalizationIdDaL'", DataLayout.class);
    target.mTransDetailPatientNameDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientNameDaL, "field 'mTransDetailPatientNameDaL'", DataLayout.class);
    target.mTransDetailPatientSexDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientSexDaL, "field 'mTransDetailPatientSexDaL'", DataLayout.class);
    target.mTransDetailPatientAgeDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientAgeDaL, "field 'mTransDetailPatientAgeDaL'", DataLayout.class);
    target.mTransDetailPatientIdDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientIdDaL, "field 'mTransDetailPatientIdDaL'", DataLayout.class);
    target.mTransDetailPatientAddressDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientAddressDaL, "field 'mTransDetailPatientAddressDaL'", DataLayout.class);
    target.mTransDetailPatientPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientPhoneDaL, "field 'mTransDetailPatientPhoneDaL'", DataLayout.class);
    target.mTransDetailPatientOtherPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPatientOtherPhoneDaL, "field 'mTransDetailPatientOtherPhoneDaL'", DataLayout.class);
    target.mTransDetailMainDiagnosisTxt = Utils.findRequiredViewAsType(source, R.id.mTransDetailMainDiagnosisTxt, "field 'mTransDetailMainDiagnosisTxt'", TextView.class);
    target.mTransDetailTDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailTDaL, "field 'mTransDetailTDaL'", DataLayout.class);
    target.mTransDetailPDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailPDaL, "field 'mTransDetailPDaL'", DataLayout.class);
    target.mTransDetailRDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailRDaL, "field 'mTransDetailRDaL'", DataLayout.class);
    target.mTransDetailBPDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailBPDaL, "field 'mTransDetailBPDaL'", DataLayout.class);
    target.mTransDetailIllnessReasonTxt = Utils.findRequiredViewAsType(source, R.id.mTransDetailIllnessReasonTxt, "field 'mTransDetailIllnessReasonTxt'", TextView.class);
    target.mTransDetailReasonTxt = Utils.findRequiredViewAsType(source, R.id.mTransDetailReasonTxt, "field 'mTransDetailReasonTxt'", TextView.class);
    target.mTransDetailDegreeDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailDegreeDaL, "field 'mTransDetailDegreeDaL'", DataLayout.class);
    target.mTransDetailInsulateDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailInsulateDaL, "field 'mTransDetailInsulateDaL'", DataLayout.class);
    target.mTransDetailToolDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailToolDaL, "field 'mTransDetailToolDaL'", DataLayout.class);
    target.mTransDetailAssessmentDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailAssessmentDaL, "field 'mTransDetailAssessmentDaL'", DataLayout.class);
    target.mTransDetailOtherReasonTxt = Utils.findRequiredViewAsType(source, R.id.mTransDetailOtherReasonTxt, "field 'mTransDetailOtherReasonTxt'", TextView.class);
    target.mTransDetailOutDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailOutDaL, "field 'mTransDetailOutDaL'", DataLayout.class);
    target.mTransDetailDoctorDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailDoctorDaL, "field 'mTransDetailDoctorDaL'", DataLayout.class);
    target.mTransDetailInDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailInDaL, "field 'mTransDetailInDaL'", DataLayout.class);
    target.mTransDetailApplyTimeDaL = Utils.findRequiredViewAsType(source, R.id.mTransDetailApplyTimeDaL, "field 'mTransDetailApplyTimeDaL'", DataLayout.class);
    target.mTransDetailRefuseReasonTxt = Utils.findRequiredViewAsType(source, R.id.mTransDetailRefuseReasonTxt, "field 'mTransDetailRefuseReasonTxt'", TextView.class);
    // The button is found as a plain View first so one reference can get the click listener;
    // castView then checks it is a Button before the field is assigned.
    view = Utils.findRequiredView(source, R.id.mTransDetailFirBtn, "field 'mTransDetailFirBtn' and method 'firstClick'");
    target.mTransDetailFirBtn = Utils.castView(view, R.id.mTransDetailFirBtn, "field 'mTransDetailFirBtn'", Button.class);
    view2131558803 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a quick
    // double tap calls firstClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the activity stays reachable from the button until
        // unbind removes the listener.
        target.firstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransDetailSecBtn, "field 'mTransDetailSecBtn' and method 'secondClick'");
    target.mTransDetailSecBtn = Utils.castView(view, R.id.mTransDetailSecBtn, "field 'mTransDetailSecBtn'", Button.class);
    view2131558804 = view;
    // Same wiring as the first button, calling secondClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so calling twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Code that touches these fields after unbind fails with NullPointerException instead of
    // working on detached views.
    target.mTransDetailLiL = null;
    target.mTransDetailTransTitleLiL = null;
    target.mTransDetailTransBodyLiL = null;
    target.mTransDetailHospitalizationIdDaL = null;
    target.mTransDetailPatientNameDaL = null;
    target.mTransDetailPatientSexDaL = null;
    target.mTransDetailPatientAgeDaL = null;
    target.mTransDetailPatientIdDaL = null;
    target.mTransDetailPatientAddressDaL = null;
    target.mTransDetailPatientPhoneDaL = null;
    target.mTransDetailPatientOtherPhoneDaL = null;
    target.mTransDetailMainDiagnosisTxt = null;
    target.mTransDetailTDaL = null;
    target.mTransDetailPDaL = null;
    target.mTransDetailRDaL = null;
    target.mTransDetailBPDaL = null;
    target.mTransDetailIllnessReasonTxt = null;
    target.mTransDetailReasonTxt = null;
    target.mTransDetailDegreeDaL = null;
    target.mTransDetailInsulateDaL = null;
    target.mTransDetailToolDaL = null;
    target.mTransDetailAssessmentDaL = null;
    target.mTransDetailOtherReasonTxt = null;
    target.mTransDetailOutDaL = null;
    target.mTransDetailDoctorDaL = null;
    target.mTransDetailInDaL = null;
    target.mTransDetailApplyTimeDaL = null;
    target.mTransDetailRefuseReasonTxt = null;
    target.mTransDetailFirBtn = null;
    target.mTransDetailSecBtn = null;

    // Removing the listeners breaks the path from each button back to the activity; this relies on
    // the constructor having set both view fields.
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131558804.setOnClickListener(null);
    view2131558804 = null;

    // Cleared last so the guard above throws on any later call.
    this.target = null;
  }
}
