package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

/**
 * Binds the reason box and routes taps on the submit button to submit.
 */
public class PathologyRefuseActivity_ViewBinding<T extends PathologyRefuseActivity> implements Unbinder {
  protected T target;

  private View submitBtnView;

  @UiThread
  public PathologyRefuseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPathologyRefuseReasonEdt = Utils.findRequiredViewAsType(source, R.id.mPathologyRefuseReasonEdt, "field 'mPathologyRefuseReasonEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPathologyRefuseBtn, "method 'submit'");
    submitBtnView = view;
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

    target.mPathologyRefuseReasonEdt = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
