/*
 * Binds only click handlers for SettingActivity, not fields. The back icon, change-password text
 * and logout button are each found by id and given a debouncing listener that calls back,
 * toModifyClick or logout. Each view is kept in a field so unbind can remove its listener; a
 * second unbind throws.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View mBackView;
  private View mToModifyView;
  private View mLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.mNavigationLeftImg, "method 'back'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSettingChangePassTxt, "method 'toModifyClick'");
    mToModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogoutBtn, "method 'logout'");
    mLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared; the fields below are not checked again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    mBackView.setOnClickListener(null);
    mBackView = null;
    mToModifyView.setOnClickListener(null);
    mToModifyView = null;
    mLogoutView.setOnClickListener(null);
    mLogoutView = null;

    this.target = null;
  }
}
