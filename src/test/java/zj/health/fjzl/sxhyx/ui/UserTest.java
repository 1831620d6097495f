/*
 * Robolectric tests of the user tab: the logged-in name and unit, the profile screen, changing the
 * password and logging out. `next` checks which screen an activity started and builds it, and
 * `openModify` chains it through settings to the password form that `submit` fills. The
 * password-change test restores the original password in a finally block, so later tests that log
 * in with it still work.
 */
package zj.health.fjzl.sxhyx.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.service.ClearLoginModelService;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.ModifyActivity;
import zj.health.fjzl.sxhyx.ui.activity.SettingActivity;
import zj.health.fjzl.sxhyx.ui.activity.UserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: who is logged in, the profile, the password change and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last started screen is not the expected class, before building it
        // with `setup`.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** 我的 → 设置 → 修改密码. */
    private static ModifyActivity openModify(MainActivity main) {
        main.findViewById(R.id.mMainUserSettingDaL).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        TestServer.click(setting, R.id.mSettingChangePassTxt);
        // The settings screen is reached from the user tab, and its change-password entry opens
        // the form.
        return next(setting, ModifyActivity.class);
    }

    /** Fills the form and presses the button. */
    private static void submit(ModifyActivity modify, String old, String pass, String again) {
        ((EditText) modify.findViewById(R.id.mModifyOldPassEdt)).setText(old);
        ((EditText) modify.findViewById(R.id.mModifyNewPassEdt)).setText(pass);
        ((EditText) modify.findViewById(R.id.mModifyReNewPassEdt)).setText(again);
        // Every field is set before the press, so one call tests one combination.
        TestServer.click(modify, R.id.mModifyPassBtn);
    }

    @Test
    public void userTabShowsWhoIsLoggedIn() throws Exception {
        MainActivity main = TestServer.logIn("lina", "abcdef");
        assertEquals("李娜", ((TextView) main.findViewById(R.id.mMainUserNameTxt)).getText().toString());
        assertEquals("县人民医院", ((TextView) main.findViewById(R.id.mMainUserUnitTxt)).getText().toString());
    }

    @Test
    public void profileShowsNameAndPhone() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        main.findViewById(R.id.mMainUserInfoDaL).performClick();
        UserActivity user = next(main, UserActivity.class);
        assertEquals("张伟", ((DataLayout) user.findViewById(R.id.mUserNameDaL)).getRightText());
        assertEquals("13800000001", ((DataLayout) user.findViewById(R.id.mUserPhoneDaL)).getRightText());
        // The profile hides the gender row.
        assertEquals(View.GONE, user.findViewById(R.id.mUserGenderDaL).getVisibility());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        ModifyActivity modify = openModify(TestServer.logIn("lina", "abcdef"));
        // Mismatched new passwords are caught before any request is sent.
        submit(modify, "abcdef", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit(modify, "abcdef", "abcdef9", "abcdef9");
        try {
            TestServer.waitFor(modify::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

            // The old password must now fail, and the login screen stays open.
            LoginActivity old = TestServer.submitLogin("lina", "abcdef");
            TestServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(old.isFinishing());
        } finally {
            // the new password logs in; then the seed password is put back for the other tests
            ModifyActivity back = openModify(TestServer.logIn("lina", "abcdef9"));
            submit(back, "abcdef9", "abcdef", "abcdef");
            TestServer.waitFor(back::isFinishing);
        }
    }

    @Test
    public void wrongOldOrShortPasswordKeepsScreen() throws Exception {
        ModifyActivity modify = openModify(TestServer.logIn("zhangwei", "123456"));
        // A new password shorter than 6 characters is rejected locally.
        submit(modify, "123456", "12345", "12345");
        assertEquals("新密码的长度不能小于6", ShadowToast.getTextOfLatestToast());
        submit(modify, "000000", "654321", "654321");
        // A wrong old password is rejected by the server's answer, and the form stays open.
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void logoutReturnsToLoginWithUserNameKept() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        // A referral form value is stored first so the test can check that logging out clears it.
        AppContext.putTransString(AppConfig.KEY_TRANS_NAME, "王五");
        main.findViewById(R.id.mMainUserSettingDaL).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        TestServer.click(setting, R.id.mLogoutBtn);
        // Logging out finishes both the settings screen and the main screen.
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", AppContext.getTransString(AppConfig.KEY_TRANS_NAME));
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(ClearLoginModelService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so the test runs this one by hand; it leaves
        // the stored token empty.
        Robolectric.buildIntentService(ClearLoginModelService.class, service).create().handleIntent();
        assertEquals("", AppContext.getString(AppConfig.KEY_TOKEN));

        LoginActivity login = next(main, LoginActivity.class);
        // The default of true makes this fail unless the extra was set to false.
        assertFalse(login.getIntent().getBooleanExtra("isDated", true));
        // The login screen keeps the user name that was logged in.
        assertEquals("zhangwei", ((EditText) login.findViewById(R.id.mLoginUserEdt)).getText().toString());
    }
}
