/*
 * Binds ConsultMainActivity's title TextView and its two filter TextViews to its fields, and
 * routes clicks on the hospital and status views to showHospitalList and showStatusList. The
 * constructor finds each view by ID and fails if a required one is absent. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class ConsultMainActivity_ViewBinding<T extends ConsultMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the hospital view; the next field does
   * the same for the status view.
   */
  private View view2131558613;

  private View view2131558614;

  @UiThread
  public ConsultMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNavigationCenterTxt = Utils.findRequiredViewAsType(source, R.id.mNavigationCenterTxt, "field 'mNavigationCenterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mConsultMainHospitalTxt, "field 'mConsultMainHospitalTxt' and method 'showHospitalList'");
    target.mConsultMainHospitalTxt = Utils.castView(view, R.id.mConsultMainHospitalTxt, "field 'mConsultMainHospitalTxt'", TextView.class);
    view2131558613 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so one burst
    // of taps opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHospitalList();
      }
    });
    view = Utils.findRequiredView(source, R.id.mConsultMainStatusTxt, "field 'mConsultMainStatusTxt' and method 'showStatusList'");
    target.mConsultMainStatusTxt = Utils.castView(view, R.id.mConsultMainStatusTxt, "field 'mConsultMainStatusTxt'", TextView.class);
    view2131558614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStatusList();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationCenterTxt = null;
    target.mConsultMainHospitalTxt = null;
    target.mConsultMainStatusTxt = null;

    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558614.setOnClickListener(null);
    view2131558614 = null;

    this.target = null;
  }
}
