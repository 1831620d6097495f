/*
 * Watches every global layout pass of a window and hides one view while the keyboard takes part of
 * the window, then shows the view again when the keyboard closes.
 */
package zj.remote.baselibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时隐藏 hideViewId 的视图，收起时恢复
 */
public class SupportSoftKeyboardUtil {

    /* minKeyboardHeight: 可见区域缩小超过这么多像素时视为软键盘弹出 */
    public static void addSoftKeyboardListener(final Activity activity, View anyView, final int hideViewId,
                                               final int minKeyboardHeight) {
        final View root = anyView.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                View hideView = activity.findViewById(hideViewId);
                if (hideView == null) return;
                // The keyboard counts as shown when the visible frame is shorter than the root by
                // more than minKeyboardHeight; for example, a 1920 px root with an 1100 px frame
                // gives 820, which is above a threshold of 200.
                boolean shown = root.getHeight() - visible.height() > minKeyboardHeight;
                int visibility = shown ? View.GONE : View.VISIBLE;
                // Visibility is set only when it changes, so layout passes in an unchanged
                // keyboard state leave the view alone.
                if (hideView.getVisibility() != visibility) hideView.setVisibility(visibility);
            }
        });
    }
}
