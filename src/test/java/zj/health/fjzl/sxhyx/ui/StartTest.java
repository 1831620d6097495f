/*
 * Robolectric tests cover login and the main screen. TestServer.logIn stores the profile and lands
 * on a two-page main screen, while form checks and a wrong password keep the user on the login
 * screen. A dated login only finishes, and a lapsed login sends the user back to login while
 * starting a clearing service. One test builds API requests without sending them to check where
 * passwords travel, and another drives the back key on both screens.
 */
package zj.health.fjzl.sxhyx.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.Request;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.service.ClearLoginModelService;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: logging in from the launcher and the main screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * TestServer.settle runs after every test.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void logInOpensMainScreenAndKeepsProfile() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        assertEquals("zhangwei", AppContext.getString(AppConfig.KEY_USER));
        assertEquals("张伟", AppContext.getString(AppConfig.KEY_REAL_NAME));
        assertEquals("市第一人民医院", AppContext.getString(AppConfig.KEY_UNIT_NAME));
        // Login stores a non-empty token alongside the user name, real name and unit name.
        assertFalse(AppContext.getString(AppConfig.KEY_TOKEN).isEmpty());

        CommonTabLayout tabs = (CommonTabLayout) main.findViewById(R.id.mComTabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        // The pager has two pages. Tab clicks move the pager, and pager changes select the
        // matching tab, so the test checks both directions.
        assertEquals(2, pager.getAdapter().getCount());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void passwordsTravelInTheBodyNotTheUrl() throws Exception {
        TestServer.start();
        // request() builds the OkHttp Request without executing it, so the URL and body can be
        // inspected offline.
        Request login = ApiFactory.getMainApi().login("zhangwei", "123456", AppConfig.API_UNION_ID).request();
        assertFalse(login.url().toString().contains("123456"));
        // The password must be the first field of the form body.
        assertEquals("123456", ((FormBody) login.body()).value(0));
        // The single map entry becomes the only form field, and its value must stay out of the
        // URL.
        Request modify = ApiFactory.getMainApi().modifyPwd(Collections.singletonMap("Oldpwd", "e10adc")).request();
        assertFalse(modify.url().toString().contains("e10adc"));
        assertEquals("e10adc", ((FormBody) modify.body()).value(0));
    }

    @Test
    public void formChecksAndWrongPasswordKeepLoginScreen() throws Exception {
        // An empty user name and a five-character password are both rejected before any request is
        // made.
        LoginActivity empty = TestServer.submitLogin("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        LoginActivity shortPassword = TestServer.submitLogin("zhangwei", "12345");
        assertEquals("密码长度需大于6位", ShadowToast.getTextOfLatestToast());
        final LoginActivity wrong = TestServer.submitLogin("zhangwei", "654321");
        // The wrong-password message comes back from the server, so the test waits for that toast.
        TestServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        // None of the three failed attempts starts another screen, and the wrong-password screen
        // stays open.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(shadowOf(shortPassword).getNextStartedActivity());
    }

    @Test
    public void savedUserNameIsFilledInAndDatedLoginOnlyFinishes() throws Exception {
        TestServer.start();
        // The stored user name is filled into the field when the login screen opens.
        AppContext.putString(AppConfig.KEY_USER, "lina");
        Intent intent = new Intent().putExtra("isDated", true);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        android.widget.EditText user = (android.widget.EditText) login.findViewById(R.id.mLoginUserEdt);
        assertEquals("lina", user.getText().toString());
        ((android.widget.EditText) login.findViewById(R.id.mLoginPassEdt)).setText("abcdef");
        login.findViewById(R.id.mLoginBtn).performClick();
        // With the isDated extra, a submitted login finishes the screen and starts no activity,
        // returning to whatever screen lay beneath.
        TestServer.waitFor(() -> login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void lapsedLoginSaysSoAndClearsTheStoredLogin() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        // backToLogin shows the lapsed-login toast and finishes the current screen. It then starts
        // LoginActivity with isDated true and starts ClearLoginModelService.
        AppContext.backToLogin(main, LoginActivity.class);
        assertEquals("登录过期，请重新登陆！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isDated", false));
        assertEquals(ClearLoginModelService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backKeys() throws Exception {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the login screen starts a HOME-category intent instead of finishing the screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mExitTime is static, so it is reset to 0 to make this press count as the first one
        // whatever earlier tests left behind.
        MainActivity.mExitTime = 0;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press made right after the toast finishes the main screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
