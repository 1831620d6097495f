/*
 * Connects two views of TransMainActivity to its back and newTrans methods through debounced click
 * listeners. Both ids must exist in source, or the constructor throws. unbind may run once: it
 * clears both listeners, nulls the saved views and target, and throws if called again.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

/**
 * Routes taps on the back image to back and on the new-referral text to newTrans.
 */
public class TransMainActivity_ViewBinding<T extends TransMainActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View newTransView;

  @UiThread
  public TransMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is saved before its listener is set, so unbind can later detach that same
    // listener.
    view = Utils.findRequiredView(source, R.id.mNavigationLeftImg, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransMainNewTxt, "method 'newTrans'");
    newTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newTrans();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners drops the anonymous listeners' captured reference to target, so these
    // views no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    newTransView.setOnClickListener(null);
    newTransView = null;

    this.target = null;
  }
}
