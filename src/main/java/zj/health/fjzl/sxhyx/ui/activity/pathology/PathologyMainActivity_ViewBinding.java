package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

/**
 * Binds the hospital and status TextViews, and routes taps on the status and hospital bars to
 * their dialog methods.
 */
public class PathologyMainActivity_ViewBinding<T extends PathologyMainActivity> implements Unbinder {
  protected T target;

  private View statusView;

  private View hospitalView;

  @UiThread
  public PathologyMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPathologyMainHospitalTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyMainHospitalTxt, "field 'mPathologyMainHospitalTxt'", TextView.class);
    target.mPathologyMainStatusTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyMainStatusTxt, "field 'mPathologyMainStatusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPathologyMainZtrdLaL, "method 'showStatusList'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPathologyMainCodeIL, "method 'showHospitalList'");
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPathologyMainHospitalTxt = null;
    target.mPathologyMainStatusTxt = null;

    statusView.setOnClickListener(null);
    statusView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;

    this.target = null;
  }
}
