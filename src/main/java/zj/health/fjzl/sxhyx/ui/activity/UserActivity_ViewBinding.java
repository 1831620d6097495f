/*
 * Looks up five views in the given root by id and stores them in the UserActivity's fields, and
 * unbind sets them back to null. Each lookup throws if the id is missing or the view has another
 * type, naming the field in its message.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNavigationCenterTxt = Utils.findRequiredViewAsType(source, R.id.mNavigationCenterTxt, "field 'mNavigationCenterTxt'", TextView.class);
    target.mUserNameDaL = Utils.findRequiredViewAsType(source, R.id.mUserNameDaL, "field 'mUserNameDaL'", DataLayout.class);
    target.mUserGenderDaL = Utils.findRequiredViewAsType(source, R.id.mUserGenderDaL, "field 'mUserGenderDaL'", DataLayout.class);
    target.mUserPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mUserPhoneDaL, "field 'mUserPhoneDaL'", DataLayout.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.mUserHeadImg, "field 'mUserHeadImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null and that null is the
    // only record that the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationCenterTxt = null;
    target.mUserNameDaL = null;
    target.mUserGenderDaL = null;
    target.mUserPhoneDaL = null;
    target.mUserHeadImg = null;

    this.target = null;
  }
}
