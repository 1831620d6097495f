/*
 * Binds RecordProgressActivity's time text view and content WebView from the inflated layout, and
 * unbind clears both. It attaches no listeners, so unbind only has fields to null.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordProgressActivity_ViewBinding<T extends RecordProgressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecordProgressTimeTxt = Utils.findRequiredViewAsType(source, R.id.mRecordProgressTimeTxt, "field 'mRecordProgressTimeTxt'", TextView.class);
    // Throws IllegalStateException if the layout lacks this id or the view found there is not a
    // WebView.
    target.mRecordProgressCourseContentWeb = Utils.findRequiredViewAsType(source, R.id.mRecordProgressCourseContentWeb, "field 'mRecordProgressCourseContentWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordProgressTimeTxt = null;
    target.mRecordProgressCourseContentWeb = null;

    this.target = null;
  }
}
