/*
 * Connects TransChooseActivity to its layout. The title TextView is looked up and assigned into
 * the activity, and the two option views get click listeners that call gotoAuto and gotoManual.
 * Both option views are kept in fields of this binding because the activity holds no reference to
 * them, and unbind needs them to remove the listeners.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class TransChooseActivity_ViewBinding<T extends TransChooseActivity> implements Unbinder {
  protected T target;

  private View mTransAutoTxtView;

  private View mTransManualTxtView;

  @UiThread
  public TransChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both option views, and each is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.mNavigationCenterTxt = Utils.findRequiredViewAsType(source, R.id.mNavigationCenterTxt, "field 'mNavigationCenterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTransAutoTxt, "method 'gotoAuto'");
    mTransAutoTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuto();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransManualTxt, "method 'gotoManual'");
    mTransManualTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoManual();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationCenterTxt = null;

    mTransAutoTxtView.setOnClickListener(null);
    mTransAutoTxtView = null;

    mTransManualTxtView.setOnClickListener(null);
    mTransManualTxtView = null;

    // Clearing target last makes it the marker that the check at the top of unbind relies on.
    this.target = null;
  }
}
