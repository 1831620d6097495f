/*
 * Connects RefuseActivity to its layout: the reason EditText goes into mRefuseReasonEdt, and a
 * debounced click on mRefuseBtn calls submit(). unbind() clears the field, removes the listener
 * and drops target, and calling it twice throws.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RefuseActivity_ViewBinding<T extends RefuseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the submit button's listener, since the activity has no field
   * for that button.
   */
  private View mRefuseBtnView;

  @UiThread
  public RefuseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefuseReasonEdt = Utils.findRequiredViewAsType(source, R.id.mRefuseReasonEdt, "field 'mRefuseReasonEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mRefuseBtn, "method 'submit'");
    mRefuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefuseReasonEdt = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // target.
    mRefuseBtnView.setOnClickListener(null);
    mRefuseBtnView = null;

    this.target = null;
  }
}
