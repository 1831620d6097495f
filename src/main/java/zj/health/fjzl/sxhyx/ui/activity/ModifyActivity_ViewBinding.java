/*
 * Binds ModifyActivity's three password fields and its submit button by id, casting each to its
 * type. The button's click goes through a debouncing listener that calls modifyPass. unbind nulls
 * the target's fields, removes that listener, and drops the target, so a second call throws
 * IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class ModifyActivity_ViewBinding<T extends ModifyActivity> implements Unbinder {
  protected T target;

  private View mModifyPassBtnView;

  @UiThread
  public ModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mModifyOldPassEdt = Utils.findRequiredViewAsType(source, R.id.mModifyOldPassEdt, "field 'mModifyOldPassEdt'", EditText.class);
    target.mModifyNewPassEdt = Utils.findRequiredViewAsType(source, R.id.mModifyNewPassEdt, "field 'mModifyNewPassEdt'", EditText.class);
    target.mModifyReNewPassEdt = Utils.findRequiredViewAsType(source, R.id.mModifyReNewPassEdt, "field 'mModifyReNewPassEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mModifyPassBtn, "field 'mModifyPassBtn' and method 'modifyPass'");
    target.mModifyPassBtn = Utils.castView(view, R.id.mModifyPassBtn, "field 'mModifyPassBtn'", Button.class);
    // Kept so unbind can detach the click listener from this exact view.
    mModifyPassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target doubles as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mModifyOldPassEdt = null;
    target.mModifyNewPassEdt = null;
    target.mModifyReNewPassEdt = null;
    target.mModifyPassBtn = null;

    mModifyPassBtnView.setOnClickListener(null);
    mModifyPassBtnView = null;

    this.target = null;
  }
}
