/*
 * Colors the status bar from a color resource. It returns early below Lollipop, where
 * Window.setStatusBarColor does not exist.
 */
package zj.remote.baselibrary.util.Immerge;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 沉浸式状态栏：把状态栏设为颜色资源 colorRes，0 时不改
 */
public class ImmergeUtils {

    public static void immerge(Activity activity, int colorRes) {
        if (colorRes == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
