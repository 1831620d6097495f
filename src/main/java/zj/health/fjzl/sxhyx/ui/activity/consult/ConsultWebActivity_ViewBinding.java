/*
 * Binds the WebView with id mConsultFileWeb into the target's mConsultFileWeb field when
 * constructed. unbind() nulls the field and target, and a repeated unbind() throws
 * IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class ConsultWebActivity_ViewBinding<T extends ConsultWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or holds another view type.
    target.mConsultFileWeb = Utils.findRequiredViewAsType(source, R.id.mConsultFileWeb, "field 'mConsultFileWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConsultFileWeb = null;

    this.target = null;
  }
}
