/*
 * Looks up each view TransInOutMsgActivity needs from the inflated source and stores it in the
 * activity's field. It also routes clicks to four handlers: showHospitalList, showDepartmentList,
 * applyTime and next. Three views act as both a field and a click target, so each is found once
 * and used for both. The next button has only a listener. unbind() nulls the fields, detaches all
 * four listeners through the references kept here, and throws if called again.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;

public class TransInOutMsgActivity_ViewBinding<T extends TransInOutMsgActivity> implements Unbinder {
  protected T target;

  /**
   * These View references are kept apart from the target's fields, so unbind() can still remove
   * the listeners after it has nulled those fields.
   */
  private View mTransInOutGoInHospitalDaLView;

  private View mTransInOutGoInDepartmentDaLView;

  private View mTransInOutApplyInTimeDaLView;

  private View mApplyIllnessBtnView;

  @UiThread
  public TransInOutMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTransInOutGoOutHospitalDaL = Utils.findRequiredViewAsType(source, R.id.mTransInOutGoOutHospitalDaL, "field 'mTransInOutGoOutHospitalDaL'", DataLayout.class);
    target.mTransInOutGoOutDepartmentsDaL = Utils.findRequiredViewAsType(source, R.id.mTransInOutGoOutDepartmentsDaL, "field 'mTransInOutGoOutDepartmentsDaL'", DataLayout.class);
    // One lookup serves both the field and the listener. If the id is missing, the error text
    // names both the field and the method that rely on it.
    view = Utils.findRequiredView(source, R.id.mTransInOutGoInHospitalDaL, "field 'mTransInOutGoInHospitalDaL' and method 'showHospitalList'");
    // castView throws if the view found under this id is not a DataLayout, so the listener is only
    // attached once the field's type has been checked.
    target.mTransInOutGoInHospitalDaL = Utils.castView(view, R.id.mTransInOutGoInHospitalDaL, "field 'mTransInOutGoInHospitalDaL'", DataLayout.class);
    mTransInOutGoInHospitalDaLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransInOutGoInDepartmentDaL, "field 'mTransInOutGoInDepartmentDaL' and method 'showDepartmentList'");
    target.mTransInOutGoInDepartmentDaL = Utils.castView(view, R.id.mTransInOutGoInDepartmentDaL, "field 'mTransInOutGoInDepartmentDaL'", DataLayout.class);
    mTransInOutGoInDepartmentDaLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDepartmentList();
      }
    });
    target.mTransInOutDoctorNameDIL = Utils.findRequiredViewAsType(source, R.id.mTransInOutDoctorNameDIL, "field 'mTransInOutDoctorNameDIL'", DataInputLayout.class);
    target.mTransInOutDoctorPhoneDIL = Utils.findRequiredViewAsType(source, R.id.mTransInOutDoctorPhoneDIL, "field 'mTransInOutDoctorPhoneDIL'", DataInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mTransInOutApplyInTimeDaL, "field 'mTransInOutApplyInTimeDaL' and method 'applyTime'");
    target.mTransInOutApplyInTimeDaL = Utils.castView(view, R.id.mTransInOutApplyInTimeDaL, "field 'mTransInOutApplyInTimeDaL'", DataLayout.class);
    mTransInOutApplyInTimeDaLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyTime();
      }
    });
    // The layout must contain mApplyIllnessBtn or this lookup throws, even though the activity
    // keeps no field for the button.
    view = Utils.findRequiredView(source, R.id.mApplyIllnessBtn, "method 'next'");
    mApplyIllnessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws before touching
   * anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTransInOutGoOutHospitalDaL = null;
    target.mTransInOutGoOutDepartmentsDaL = null;
    target.mTransInOutGoInHospitalDaL = null;
    target.mTransInOutGoInDepartmentDaL = null;
    target.mTransInOutDoctorNameDIL = null;
    target.mTransInOutDoctorPhoneDIL = null;
    target.mTransInOutApplyInTimeDaL = null;

    // Detaching each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    mTransInOutGoInHospitalDaLView.setOnClickListener(null);
    mTransInOutGoInHospitalDaLView = null;
    mTransInOutGoInDepartmentDaLView.setOnClickListener(null);
    mTransInOutGoInDepartmentDaLView = null;
    mTransInOutApplyInTimeDaLView.setOnClickListener(null);
    mTransInOutApplyInTimeDaLView = null;
    mApplyIllnessBtnView.setOnClickListener(null);
    mApplyIllnessBtnView = null;

    // Cleared last, so that the null check at the top keeps marking the binding as unbound.
    this.target = null;
  }
}
