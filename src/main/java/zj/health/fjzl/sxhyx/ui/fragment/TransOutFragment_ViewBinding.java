/*
 * Binds the transfer-out fragment's two text views and its recycler list from the inflated layout,
 * and sends taps on the two text views to the fragment's showHospitalList and showStatusList. The
 * constructor stores the target and both clickable views, and unbind later uses them to undo every
 * binding. Unbind must come after construction and may run only once.
 */
package zj.health.fjzl.sxhyx.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import zj.health.fjzl.sxhyx.R;

public class TransOutFragment_ViewBinding<T extends TransOutFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View hospitalClickView;

  private View statusClickView;

  @UiThread
  public TransOutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the source
    // layout, so a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.mTransOutMainHospitalTxt, "field 'mTransOutMainHospitalTxt' and method 'showHospitalList'");
    target.mTransOutMainHospitalTxt = Utils.castView(view, R.id.mTransOutMainHospitalTxt, "field 'mTransOutMainHospitalTxt'", TextView.class);
    hospitalClickView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the
    // hospital list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransOutMainStatusTxt, "field 'mTransOutMainStatusTxt' and method 'showStatusList'");
    target.mTransOutMainStatusTxt = Utils.castView(view, R.id.mTransOutMainStatusTxt, "field 'mTransOutMainStatusTxt'", TextView.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
    // The list gets no click handler, so unlike the two text views its view is not kept in a
    // field.
    target.mTransOutList = Utils.findRequiredViewAsType(source, R.id.mTransOutList, "field 'mTransOutList'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTransOutMainHospitalTxt = null;
    target.mTransOutMainStatusTxt = null;
    target.mTransOutList = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    hospitalClickView.setOnClickListener(null);
    hospitalClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;

    this.target = null;
  }
}
