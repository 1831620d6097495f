package zj.health.fjzl.sxhyx;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Dispatcher;

import standin.StandIn;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.data.RetrofitFactory;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;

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

    /**
     * Run after each test: lets the requests that it left in flight answer within it. Retrofit and
     * the pool live on across tests, and a late answer would otherwise bind old screens while
     * Robolectric sets up the next test. Ends the failing route that the test set.
     */
    public static void settle() throws Exception {
        Field field = ThreadPool.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(ThreadPool.getInstance());
        Dispatcher dispatcher = RetrofitFactory.getInstance(AppContext.getAppContext()).client.dispatcher();
        Callable<Boolean> done = () -> pool.getActiveCount() == 0 && dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() == 0;
        do {
            waitFor(done);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call());
        standIn.failing = null;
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
