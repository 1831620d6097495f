/*
 * Login screen that pre-fills the last saved user name, checks the form, and sends the credentials
 * to the login API. A login starts from the button or the Enter key in the password field. Both go
 * through loginClick, then tableCheck, then loginVerify. On ret_code 0 the callback saves the
 * login data and calls goToMain. The inherited dialog field is replaced by a progress dialog
 * before the request, and dismissDialog is called on each exit path of the callback. The back key
 * sends the user to the home screen instead of closing the screen.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.data.model.LoginModel;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.DialogUtils;
import zj.remote.baselibrary.util.KeyboardUtil;
import zj.remote.baselibrary.util.NormalUtils;
import zj.remote.baselibrary.util.SoftKeyboardUtils;
import zj.remote.baselibrary.util.SupportSoftKeyboardUtil;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class LoginActivity extends MyBaseActivity {

    @BindView(R.id.mLoginUserEdt)
    EditText mLoginUserEdt;
    @BindView(R.id.mLoginPassTextInput)
    TextInputLayout mLoginPassTextInput;
    @BindView(R.id.mLoginPassEdt)
    EditText mLoginPassEdt;
    @BindView(R.id.mLoginBtn)
    Button mLoginBtn;
    @BindView(R.id.mLoginIconImg)
    ImageView mLoginIconImg;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Runs after the super call, so it overrides any value the base class set for immergeColor
        // before the layout is applied.
        immergeColor = 0;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Gives the inherited dialog field an instance before any login attempt; loginVerify later
        // replaces it with a progress dialog.
        dialog = new MaterialDialog.Builder(this)
                .build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A non-empty saved name is filled in with the cursor at its end, and focus and the
        // keyboard go to the password field; otherwise the keyboard opens on the user field. Both
        // show it after an 800 ms delay.
        String user = AppContext.getString("user");
        if (!user.equals("")) {
            mLoginUserEdt.setText(user);
            mLoginUserEdt.setSelection(user.length());
            mLoginPassEdt.requestFocus();
            mLoginPassTextInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showKeyboard(LoginActivity.this, mLoginPassTextInput);
                }
            }, 800);
        } else {
            mLoginUserEdt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showKeyboard(LoginActivity.this, mLoginUserEdt);
                }
            }, 800);
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        /* 软键盘弹出时调整布局 */
        SupportSoftKeyboardUtil.addSoftKeyboardListener(this, mLoginUserEdt, R.id.mLoginIconLiL, 500);
        /* 密码框按回车键登录 */
        mLoginPassEdt.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings({"WeakerAccess", "SimplifiableIfStatement"})
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed for both its down and up events, so it never reaches the
                // field. Login fires only on ACTION_DOWN, so one key press gives one attempt.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        loginClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /* ********************************************************************************** */
    /* ******************************************点击事件****************************************** */
    /* ********************************************************************************** */

    //    登录按钮点击
    @OnClick(R.id.mLoginBtn)
    public void loginClick() {
        // The whole attempt is skipped when avoidManyClicks returns true for the button within
        // AppConfig.MIN_CLICK_TIME.
        if (!NormalUtils.avoidManyClicks(mLoginBtn, AppConfig.MIN_CLICK_TIME)) {
            final String txtUser = mLoginUserEdt.getText().toString();
            final String txtPass = mLoginPassEdt.getText().toString();
            if (tableCheck(txtUser, txtPass)) {
                loginVerify(txtUser, txtPass);
            }
        }
    }

    protected void loginVerify(final String txtUser, final String txtPass) {
        // The keyboard is hidden before the blocking progress dialog appears.
        SoftKeyboardUtils.KeyBoardCancel(this);
        dialog = DialogUtils.showIndeterminateProgressDialog(this,
                false,
                "登录中",
                "请稍候").show();
        // The pool thread only issues the call; Retrofit's enqueue runs the request asynchronously
        // and reports to the callback below.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiFactory.getMainApi()
                        .login(txtUser, txtPass, AppConfig.API_UNION_ID)
                        .enqueue(new Callback<LoginModel>() {
                            @Override
                            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                // Retrofit leaves the body null for non-2xx HTTP responses, so the
                                // HTTP message is shown and the dialog closed without navigating.
                                if (response.body() == null) {
                                    Trace.show(LoginActivity.this, response.message());
                                    dismissDialog();
                                    return;
                                }
                                Trace.e("login", "onResponse: " + response.body().getRet_info());
                                // ret_code 0 means success; any other code shows the server's
                                // ret_info and stays on this screen.
                                if (response.body().getRet_code() == 0) {

                                    // Stores the typed user name with ret_data before navigating,
                                    // which is what lets initData pre-fill the name next time.
                                    AppContext.saveLoginModel(txtUser, response.body().getRet_data());

                                    dismissDialog();

                                    goToMain();
                                } else {
                                    Trace.show(LoginActivity.this, response.body().getRet_info());

                                    dismissDialog();
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginModel> call, Throwable t) {
                                Trace.e("login", "onFailure: " + t.getMessage());
                                Trace.show(LoginActivity.this, t.getMessage());

                                dismissDialog();
                            }
                        });
            }
        });
    }

    /* ********************************************************************************** */
    /* *********************************************表单校验*************************************** */
    /* ********************************************************************************** */

    protected boolean tableCheck(String txtUser, String txtPass) {
        // 用户名不能为空 密码长度不能小于6
        boolean isPassed = false;
        // Checks stop at the first failure, so an empty user name is reported even when the
        // password is also short. Password length below 6 fails: "abcde" (5) is rejected, "abcdef"
        // (6) passes.
        if (txtUser.equals("")) {
            mLoginUserEdt.setError("用户名不能为空");
            Trace.show(getApplicationContext(), "用户名不能为空");
        } else if (txtPass.length() < 6) {
            mLoginPassEdt.setError("密码长度需大于6位");
            Trace.show(getApplicationContext(), "密码长度需大于6位");
        } else
            isPassed = true;
        return isPassed;
    }


    /* ********************************************************************************** */
    /* ********************************************页面跳转**************************************** */
    /* ********************************************************************************** */

    /* 登录成功 */
    protected void goToMain() {
        // With the isDated extra true, the screen only finishes and returns to the activity
        // beneath it; otherwise MainActivity is started first.
        if (!getIntent().getBooleanExtra("isDated", false))
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /* ********************************************************************************** */
    /* *********************************************重写*************************************** */
    /* ********************************************************************************** */

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Starting the home intent leaves this activity in place, and returning true stops the
        // default back handling from finishing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按返回键时回到桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
