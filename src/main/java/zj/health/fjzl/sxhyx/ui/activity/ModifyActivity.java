/*
 * Change-password form. The click handler checks that the new password and its repeat are equal
 * and at least 6 characters long. It then builds a request map of the saved token and the
 * NormalUtils.md5 values of the new and old passwords. The map is sent with modifyPwd from a pool
 * thread. The server's ret_info is shown for any response with a body, and the screen closes only
 * on ret_code 0.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ModifyPwdModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.NormalUtils;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class ModifyActivity extends MyBaseActivity {

    @BindView(R.id.mModifyOldPassEdt)
    EditText mModifyOldPassEdt;
    @BindView(R.id.mModifyNewPassEdt)
    EditText mModifyNewPassEdt;
    @BindView(R.id.mModifyReNewPassEdt)
    EditText mModifyReNewPassEdt;
    @BindView(R.id.mModifyPassBtn)
    Button mModifyPassBtn;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mNavigationCenterTxt is not declared here, so it comes from MyBaseActivity.
        mNavigationCenterTxt.setText("修改密码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /* ********************************************************************************** */
    /* ******************************************点击事件****************************************** */
    /* ********************************************************************************** */

    /* 修改密码 */
    @OnClick(R.id.mModifyPassBtn)
    public void modifyPass() {
        // The match check runs before the length check. For example, new "abc" and repeat "abd"
        // report the mismatch, while "abc" twice passes the match and fails the length test.
        if (!mModifyNewPassEdt.getText().toString().equals(mModifyReNewPassEdt.getText().toString())) {
            Trace.show(this, "两次输入的密码不一致");
        } else if (mModifyNewPassEdt.getText().toString().length() < 6) {
            Trace.show(this, "新密码的长度不能小于6");
        } else {
            // The map is final because the pool-thread Runnable captures it; the token and both
            // hashes are fixed at click time.
            final Map<String, String> map = new HashMap<>();
            map.put("token", AppContext.getString("token"));
            // Keys "Newpwd" and "Oldpwd" are spelled exactly as sent; each value is the
            // NormalUtils.md5 output of the typed text.
            map.put("Newpwd", NormalUtils.md5(mModifyNewPassEdt.getText().toString()));
            map.put("Oldpwd", NormalUtils.md5(mModifyOldPassEdt.getText().toString()));

            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ApiFactory.getMainApi()
                            .modifyPwd(map)
                            .enqueue(new Callback<ModifyPwdModel>() {
                                @Override
                                public void onResponse(Call<ModifyPwdModel> call, Response<ModifyPwdModel> response) {
                                    // A null body comes from a non-2xx HTTP response; only the
                                    // HTTP message is shown and the screen stays open.
                                    if (response.body() == null) {
                                        Trace.show(ModifyActivity.this, response.message());
                                        return;
                                    }
                                    // The server message is shown for success and failure alike,
                                    // before the ret_code decides whether to close.
                                    Trace.show(ModifyActivity.this, response.body().getRet_info());
                                    // 修改成功后关闭本页
                                    if (response.body().getRet_code() == 0) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ModifyPwdModel> call, Throwable t) {
                                    Trace.e("modify", "onFailure: " + t.getMessage());
                                    Trace.show(ModifyActivity.this, t.getMessage());
                                }
                            });
                }
            });
        }
    }
}
