/*
 * Wires a BUltraSonicMainActivity to its inflated layout. The constructor stores two required
 * TextViews on the activity's fields. It then gives two layout regions debounced click listeners
 * that call back into the activity. Both clickable views are kept in fields so unbind can detach
 * them. After unbind, the target and every bound field are null.
 */
package zj.health.fjzl.sxhyx.ui.activity.sonic;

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
public class BUltraSonicMainActivity_ViewBinding<T extends BUltraSonicMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the status region.
   */
  private View statusView;

  private View hospitalView;

  @UiThread
  public BUltraSonicMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSonicMainHospitalTxt = Utils.findRequiredViewAsType(source, R.id.mSonicMainHospitalTxt, "field 'mSonicMainHospitalTxt'", TextView.class);
    target.mSonicMainStatusTxt = Utils.findRequiredViewAsType(source, R.id.mSonicMainStatusTxt, "field 'mSonicMainStatusTxt'", TextView.class);
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.mSonicMainZtrdLaL, "method 'showStatusList'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSonicMainCodeIL, "method 'showHospitalList'");
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSonicMainHospitalTxt = null;
    target.mSonicMainStatusTxt = null;

    statusView.setOnClickListener(null);
    statusView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;

    this.target = null;
  }
}
