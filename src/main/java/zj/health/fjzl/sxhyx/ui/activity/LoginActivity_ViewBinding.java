/*
 * Binds LoginActivity's views for ButterKnife. The constructor looks up each required view by id
 * in source, casts it, and stores it in the target's fields. It also wires the login button to
 * loginClick through a debouncing listener. unbind clears those fields and the listener; a second
 * unbind throws IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View mLoginBtnView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLoginUserEdt = Utils.findRequiredViewAsType(source, R.id.mLoginUserEdt, "field 'mLoginUserEdt'", EditText.class);
    target.mLoginPassTextInput = Utils.findRequiredViewAsType(source, R.id.mLoginPassTextInput, "field 'mLoginPassTextInput'", TextInputLayout.class);
    target.mLoginPassEdt = Utils.findRequiredViewAsType(source, R.id.mLoginPassEdt, "field 'mLoginPassEdt'", EditText.class);
    // The button view is kept in mLoginBtnView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.mLoginBtn, "field 'mLoginBtn' and method 'loginClick'");
    target.mLoginBtn = Utils.castView(view, R.id.mLoginBtn, "field 'mLoginBtn'", Button.class);
    mLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.mLoginIconImg = Utils.findRequiredViewAsType(source, R.id.mLoginIconImg, "field 'mLoginIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; it is the only guard against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginUserEdt = null;
    target.mLoginPassTextInput = null;
    target.mLoginPassEdt = null;
    target.mLoginBtn = null;
    target.mLoginIconImg = null;

    mLoginBtnView.setOnClickListener(null);
    mLoginBtnView = null;

    this.target = null;
  }
}
