/*
 * Hides an activity's soft keyboard by asking the input method service to close input for the
 * focused view's window.
 */
package zj.remote.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 收起软键盘
 */
public class SoftKeyboardUtils {

    public static void KeyBoardCancel(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view holds focus.
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
