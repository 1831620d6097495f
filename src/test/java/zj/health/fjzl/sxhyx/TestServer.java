package zj.health.fjzl.sxhyx;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import standin.StandIn;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run, points the app at it through fjzl.server, and
 * waits for answers that Retrofit hands to the main looper.
 */
public final class TestServer {

    private static StandIn standIn;

    public static synchronized StandIn start() throws Exception {
        if (standIn == null) {
            // Retrofit hands its callbacks to the main looper only on Android's VM, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            standIn = StandIn.start(0);
            System.setProperty("fjzl.server", "http://127.0.0.1:" + standIn.port() + "/");
        }
        return standIn;
    }

    /** Runs the main looper until the condition holds, for 30 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for the stand-in's answer; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /** Logs in through LoginActivity as a user of the stand-in's data and opens the main screen it starts. */
    public static MainActivity logIn(String user, String password) throws Exception {
        LoginActivity login = submitLogin(user, password);
        waitFor(() -> login.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Fills the login form and presses 登录. */
    public static LoginActivity submitLogin(String user, String password) throws Exception {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mLoginUserEdt)).setText(user);
        ((EditText) login.findViewById(R.id.mLoginPassEdt)).setText(password);
        click(login, R.id.mLoginBtn);
        return login;
    }

    /** Clicks a view and runs the main looper, which lets ButterKnife take the next click. */
    public static View click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }
}
