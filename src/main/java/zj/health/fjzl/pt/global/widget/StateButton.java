/*
 * Button whose background is a StateListDrawable of two rounded GradientDrawables, one used while
 * pressed and one otherwise; the setters later recolour those drawables or the text.
 */
package zj.health.fjzl.pt.global.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 按下与平常状态各有颜色的按钮：平常状态的描边、文字与背景色，按下时的背景色
 */
public class StateButton extends AppCompatButton {

    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private int normalTextColor;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalTextColor = getCurrentTextColor();
        // Four density-independent pixels: at density 2.0 the radius is 8 pixels.
        float radius = 4 * getResources().getDisplayMetrics().density;
        normal.setCornerRadius(radius);
        pressed.setCornerRadius(radius);
        StateListDrawable background = new StateListDrawable();
        // Pressed is added before the empty state set because the list uses the first entry that
        // matches, and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, pressed);
        background.addState(new int[]{}, normal);
        setBackground(background);
    }

    public void setNormalStrokeColor(@ColorInt int color) {
        // Stroke width is one dp cut to whole pixels, so density 1.5 gives 1 pixel and density 3.0
        // gives 3.
        normal.setStroke((int) getResources().getDisplayMetrics().density, color);
    }

    public void setNormalTextColor(@ColorInt int color) {
        normalTextColor = color;
        // One empty state set applies this colour in every state, so the text keeps it while
        // pressed.
        setTextColor(new ColorStateList(new int[][]{{}}, new int[]{normalTextColor}));
    }

    public void setNormalBackgroundColor(@ColorInt int color) {
        normal.setColor(color);
    }

    public void setPressedBackgroundColor(@ColorInt int color) {
        pressed.setColor(color);
    }
}
