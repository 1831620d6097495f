/*
 * Focuses the view, then asks the input method manager to show the soft keyboard for it;
 * SHOW_IMPLICIT marks the request as not directly made by the user.
 */
package zj.remote.baselibrary.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 弹出软键盘
 */
public class KeyboardUtil {

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
