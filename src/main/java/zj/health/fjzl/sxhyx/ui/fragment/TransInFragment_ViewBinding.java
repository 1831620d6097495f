/*
 * Binds TransInFragment's views for ButterKnife. The constructor finds the two filter TextViews
 * and the list by id and assigns them to the fragment's fields. It routes clicks on the two filter
 * texts to showHospitalList and showStatusList through debouncing listeners. unbind reverses this
 * and can run only once.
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

/**
 * Keeps the two clickable views so that unbind can detach their listeners.
 */
public class TransInFragment_ViewBinding<T extends TransInFragment> implements Unbinder {
  protected T target;

  private View view2131558892;

  private View view2131558893;

  @UiThread
  public TransInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTransInMainHospitalTxt, "field 'mTransInMainHospitalTxt' and method 'showHospitalList'");
    target.mTransInMainHospitalTxt = Utils.castView(view, R.id.mTransInMainHospitalTxt, "field 'mTransInMainHospitalTxt'", TextView.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTransInMainStatusTxt, "field 'mTransInMainStatusTxt' and method 'showStatusList'");
    target.mTransInMainStatusTxt = Utils.castView(view, R.id.mTransInMainStatusTxt, "field 'mTransInMainStatusTxt'", TextView.class);
    view2131558893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
    target.mTransInList = Utils.findRequiredViewAsType(source, R.id.mTransInList, "field 'mTransInList'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTransInMainHospitalTxt = null;
    target.mTransInMainStatusTxt = null;
    target.mTransInList = null;

    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558893.setOnClickListener(null);
    view2131558893 = null;

    this.target = null;
  }
}
