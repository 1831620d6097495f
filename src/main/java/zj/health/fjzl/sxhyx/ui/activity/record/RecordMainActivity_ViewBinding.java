/*
 * Binds RecordMainActivity's title text, base text and scroll view, and routes clicks on the left
 * navigation image to back, which finishes the activity. unbind clears the fields and detaches
 * that listener; backView is kept for that step alone.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordMainActivity_ViewBinding<T extends RecordMainActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public RecordMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNavigationCenterTxt = Utils.findRequiredViewAsType(source, R.id.mNavigationCenterTxt, "field 'mNavigationCenterTxt'", TextView.class);
    target.mRecordMainBaseTxt = Utils.findRequiredViewAsType(source, R.id.mRecordMainBaseTxt, "field 'mRecordMainBaseTxt'", TextView.class);
    target.mRecordMainScV = Utils.findRequiredViewAsType(source, R.id.mRecordMainScV, "field 'mRecordMainScV'", HorizontalScrollView.class);
    View view;
    // A layout without mNavigationLeftImg throws IllegalStateException here, and the message names
    // the method back.
    view = Utils.findRequiredView(source, R.id.mNavigationLeftImg, "method 'back'");
    backView = view;
    // The debounced listener ignores a second tap that arrives before the first has been handled,
    // so finish is not requested twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationCenterTxt = null;
    target.mRecordMainBaseTxt = null;
    target.mRecordMainScV = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
