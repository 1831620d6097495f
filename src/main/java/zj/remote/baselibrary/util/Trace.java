/*
 * Shows short toasts and writes error logs, but the logs only while Config.isDebugMode is set.
 */
package zj.remote.baselibrary.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import zj.remote.baselibrary.Config;

/**
 * 提示与日志
 */
public class Trace {

    /* 短时间的提示 */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /* 错误日志，只在调试模式下输出 */
    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.e.
        if (Config.isDebugMode) Log.e(tag, String.valueOf(msg));
    }

    /* 错误日志，不带标签 */
    public static void e(String msg) {
        e("Trace", msg);
    }
}
