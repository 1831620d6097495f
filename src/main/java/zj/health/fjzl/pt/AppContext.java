/*
 * Holds a static reference to the running application, set in onCreate, that the static storage
 * helpers pass to PreferenceUtils, so those helpers must not run before onCreate. Values are
 * Base64-encoded on write and decoded on read. A name argument picks the preference file, and
 * "TRANS" holds transfer data. The backToLogin overloads open the given login activity, start
 * ClearLoginModelService and finish the caller. saveLoginModel writes the login response fields
 * under the AppConfig keys.
 */
package zj.health.fjzl.pt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import zj.health.fjzl.pt.global.data.model.LoginModel;
import zj.health.fjzl.pt.global.service.ClearLoginModelService;
import zj.remote.baselibrary.Config;
import zj.remote.baselibrary.util.Base64Util;
import zj.remote.baselibrary.util.PreferenceUtils;
import zj.remote.baselibrary.util.Trace;

import static zj.health.fjzl.pt.global.AppConfig.KEY_DOCTOR_ID;
import static zj.health.fjzl.pt.global.AppConfig.KEY_GENDER;
import static zj.health.fjzl.pt.global.AppConfig.KEY_PHONE;
import static zj.health.fjzl.pt.global.AppConfig.KEY_PHOTO;
import static zj.health.fjzl.pt.global.AppConfig.KEY_REAL_NAME;
import static zj.health.fjzl.pt.global.AppConfig.KEY_SECTION_ID;
import static zj.health.fjzl.pt.global.AppConfig.KEY_SECTION_NAME;
import static zj.health.fjzl.pt.global.AppConfig.KEY_TOKEN;
import static zj.health.fjzl.pt.global.AppConfig.KEY_UNION_ID;
import static zj.health.fjzl.pt.global.AppConfig.KEY_UNIT_ID;
import static zj.health.fjzl.pt.global.AppConfig.KEY_UNIT_NAME;
import static zj.health.fjzl.pt.global.AppConfig.KEY_USER;

public class AppContext extends Application {

    /**
     * Copied into Config.isDebugMode in onCreate, and read once by AppConfig when that class loads
     * to pick API_UNION_ID.
     */
    public static boolean isDebug = true;

    /**
     * Stays null until onCreate assigns it, and every storage helper below passes it as the
     * context.
     */
    protected static AppContext appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Config.isDebugMode = isDebug;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that classes kept in secondary dex files can load on
        // devices without native multidex support.
        MultiDex.install(this);
    }

    public static AppContext getAppContext() {
        return appContext;
    }

    /* 外部存储是否已挂载 */
    public static boolean isExternalStorageMounted() {
        // Any state other than MEDIA_MOUNTED gives false, including a read-only mount.
        return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
    }

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    /* 登录过期操作 */
    public static void backToLogin(Activity activity, Class activityClass) {
        // Marks the target screen with "isDated" true, shows the expiry message, starts the clearing
        // service, then finishes the caller.
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("isDated", true);
        activity.startActivity(intent);
        Trace.show(activity, "登录过期，请重新登陆！");
        AppContext.startClearLoginModelService(activity); // 清除保存的登录信息
        activity.finish();
    }
    /**
     * With isLogout true, isDated is false and no expiry message is shown. Unlike the two-argument
     * version, this one also clears the "TRANS" file.
     */
    public static void backToLogin(Activity activity, Class activityClass, boolean isLogout) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("isDated", !isLogout);
        activity.startActivity(intent);
        if(!isLogout)  // 不是退出登录
            Trace.show(activity, "登录过期，请重新登陆！");
        AppContext.startClearLoginModelService(activity); // 清除保存的登录信息
        // This is the file that getTransString and putTransString use, so pending transfer values
        // do not carry over to the next login.
        PreferenceUtils.clear(activity, "TRANS"); // save transmission information
        activity.finish();
    }

    /* 开启清除保存的登录用户信息的服务 */
    private static void startClearLoginModelService(Activity activity) {
        Intent startServiceIntent = new Intent(activity, ClearLoginModelService.class);
        activity.startService(startServiceIntent);
    }

    /*****************************   用户管理    **********************************/

    /* 获取指定key的value */
    public static String getString(String key){
        // Pairs with putString(key, value): both pass null as the file name, so a value written by
        // one is read by the other. A missing key is read as "" before decode.
        return Base64Util.decode(PreferenceUtils.getString(key, "", appContext, null));
    }
    /**
     * The name selects the preference file. A missing key is read as "" before decoding, as in the
     * one-argument version.
     */
    public static String getString(String key, String name){
        return Base64Util.decode(PreferenceUtils.getString(key, "", appContext, name));
    }

    /**
     * Reads the "TRANS" file, which backToLogin with a logout flag clears.
     */
    public static String getTransString(String key){
        return Base64Util.decode(PreferenceUtils.getString(key, "", appContext, "TRANS"));
    }


    /* 存储指定key的value */
    public static void putString(String key, String value){
        // Every value is passed through encode before storing. Read it back only with
        // the matching getString, which applies decode.
        PreferenceUtils.putString(key, Base64Util.encode(value), appContext, null);
    }
    /**
     * Must be read back with the getString that takes the same name, or the value is looked up in
     * a different file.
     */
    public static void putString(String key, String value, String name){
        PreferenceUtils.putString(key, Base64Util.encode(value), appContext, name);
    }

    public static void putTransString(String key, String value){
        PreferenceUtils.putString(key, Base64Util.encode(value), appContext, "TRANS");
    }

    /* 保存登录接口用户信息 */
    public static void saveLoginModel(@Nullable String txtUser, LoginModel.RetDataBean body) {
        // An empty or null user name leaves the stored KEY_USER value as it was, so a later save
        // without a name keeps the earlier one.
        if (!TextUtils.isEmpty(txtUser)) {
            putString(KEY_USER,  txtUser);
        }
        putString(KEY_TOKEN, body.getToken());
        // Numeric ids are turned into text with String.valueOf before being encoded, and readers
        // must parse them back.
        putString(KEY_DOCTOR_ID, String.valueOf(body.getDoctorId()));
        putString(KEY_PHOTO, body.getPhotoPath());
        putString(KEY_REAL_NAME, body.getUserName());
        putString(KEY_PHONE, body.getPhone());
        putString(KEY_UNIT_ID, String.valueOf(body.getUnitId()));
        putString(KEY_UNIT_NAME, String.valueOf(body.getUnitName()));
        putString(KEY_SECTION_ID, String.valueOf(body.getSectionId()));
        putString(KEY_SECTION_NAME, String.valueOf(body.getSectionName()));
        putString(KEY_UNION_ID, body.getUnion_id());
        // Gender is not taken from body. It is always stored as this fixed text.
        putString(KEY_GENDER, "未知");

    }
}
