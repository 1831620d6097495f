/*
 * Binds the RecyclerView with id mConsultReadReportList into the target's field of the same name
 * when constructed. unbind() nulls that field and its own target, and a second unbind() throws
 * IllegalStateException because target is already null.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class ConsultReadReportActivity_ViewBinding<T extends ConsultReadReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultReadReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mConsultReadReportList = Utils.findRequiredViewAsType(source, R.id.mConsultReadReportList, "field 'mConsultReadReportList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConsultReadReportList = null;

    this.target = null;
  }
}
