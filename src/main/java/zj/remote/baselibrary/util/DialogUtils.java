/*
 * Builds, but does not display, a MaterialDialog for an indeterminate wait; callers show the
 * returned builder themselves.
 */
package zj.remote.baselibrary.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 对话框
 */
public class DialogUtils {

    /* 不确定进度的等待框，horizontal 为横向进度条 */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, boolean horizontal,
                                                                         String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .cancelable(false);
    }
}
