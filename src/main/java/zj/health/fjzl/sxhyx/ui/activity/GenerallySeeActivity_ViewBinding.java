/*
 * Binds the WebView with id mGenerallySeeWeb into the target's mGenerallySeeWeb field on
 * construction. unbind() clears that field and drops target, and a second unbind() throws
 * IllegalStateException because target is already null.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class GenerallySeeActivity_ViewBinding<T extends GenerallySeeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GenerallySeeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a WebView, and the quoted description
    // names the field in the message.
    target.mGenerallySeeWeb = Utils.findRequiredViewAsType(source, R.id.mGenerallySeeWeb, "field 'mGenerallySeeWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGenerallySeeWeb = null;

    this.target = null;
  }
}
