package zj.health.fjzl.sxhyx.ui.activity.image;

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
public class ImageMainActivity_ViewBinding<T extends ImageMainActivity> implements Unbinder {
  protected T target;

  private View statusView;

  private View hospitalView;

  @UiThread
  public ImageMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImageMainHospitalTxt = Utils.findRequiredViewAsType(source, R.id.mImageMainHospitalTxt, "field 'mImageMainHospitalTxt'", TextView.class);
    target.mImageMainStatusTxt = Utils.findRequiredViewAsType(source, R.id.mImageMainStatusTxt, "field 'mImageMainStatusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImageMainZtrdLaL, "method 'showStatusList'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mImageMainCodeIL, "method 'showHospitalList'");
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

    target.mImageMainHospitalTxt = null;
    target.mImageMainStatusTxt = null;

    statusView.setOnClickListener(null);
    statusView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;

    this.target = null;
  }
}
