/*
 * Read-only form row: two TextViews, a label and a value, inflated from layout_data and styled
 * once in setup, which every constructor calls, from DataLayout XML attributes. The chained
 * setters then change either TextView directly, and getLeftText and getRightText return their
 * current text as Strings. Pixel sizes from XML are turned back into sp before setTextSize.
 */
package zj.health.fjzl.pt.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.util.DisplayUtil;

/**
 * Setters return this, so calls can be chained.
 */
public class DataLayout extends LinearLayout {
    LinearLayout mDataLiL;
    TextView mDataLeftTxt;
    TextView mDataRightTxt;

    /**
     * mAttrs stays null with the single-argument constructor, so setup then reads no XML
     * attributes.
     */
    Context mContext;
    AttributeSet mAttrs;

    public DataLayout(Context context) {
        super(context);
        mContext = context;
        setup();
    }

    public DataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        setup();
    }

    public DataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        setup();
    }

    private void setup() {
        // With attachToRoot true, the children join this view and the returned view is this view,
        // so the lookups below search it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_data, this, true);
        mDataLiL = view.findViewById(R.id.mDataLiL);
        mDataLeftTxt = view.findViewById(R.id.mDataLeftTxt);
        mDataRightTxt = view.findViewById(R.id.mDataRightTxt);

        //读取TypedArray
        TypedArray ta = getContext().obtainStyledAttributes(mAttrs, R.styleable.DataLayout);

        int daL_leftDrawable = ta.getResourceId(R.styleable.DataLayout_daL_leftDrawable, 0);
        int daL_rightDrawable = ta.getResourceId(R.styleable.DataLayout_daL_rightDrawable, 0);
        String daL_leftText = ta.getString(R.styleable.DataLayout_daL_leftText);
        String daL_rightText = ta.getString(R.styleable.DataLayout_daL_rightText);
        // The 14sp fallback is converted to pixels to match getDimension, which returns pixels for
        // XML values.
        float daL_leftTextSize = ta.getDimension(R.styleable.DataLayout_daL_leftTextSize,
                DisplayUtil.sp2px(mContext, 14));
        float daL_rightTextSize = ta.getDimension(R.styleable.DataLayout_daL_rightTextSize,
                DisplayUtil.sp2px(mContext, 14));
        int daL_leftTextColor = ta.getColor(R.styleable.DataLayout_daL_leftTextColor, Color.BLACK);
        int daL_rightTextColor = ta.getColor(R.styleable.DataLayout_daL_rightTextColor, Color.BLACK);
        // The numeric fallbacks here and below (12, 18 * 2 = 36 and 8) are raw pixels, not scaled
        // for screen density.
        float daL_leftDrawablePadding = ta.getDimension(
                R.styleable.DataLayout_daL_leftDrawablePadding, 12);
        float daL_rightDrawablePadding = ta.getDimension(R.styleable.DataLayout_daL_rightDrawablePadding, 12);

        float daL_leftDrawableWidth = ta.getDimension(R.styleable.DataLayout_daL_leftDrawableWidth, 18 * 2);
        float daL_leftDrawableHeight = ta.getDimension(R.styleable.DataLayout_daL_leftDrawableHeight, 18 * 2);
        float daL_rightDrawableWidth = ta.getDimension(R.styleable.DataLayout_daL_rightDrawableWidth, 18 * 2);
        float daL_rightDrawableHeight = ta.getDimension(R.styleable.DataLayout_daL_rightDrawableHeight, 18 * 2);

        float daL_rightPaddingLeft = ta.getDimension(R.styleable.DataLayout_daL_rightPaddingLeft, 8);
        // All reads happen before recycle; the TypedArray must not be touched after it.
        ta.recycle();
        //TypedArray装载完毕

        if (daL_leftDrawable != 0) {
            // Reached only when a drawable id was set, since 0 means unset; bounds must be set
            // because setCompoundDrawables draws nothing without them.
            Drawable drawable = getResources().getDrawable(daL_leftDrawable);
            drawable.setBounds(0, 0, (int) daL_leftDrawableWidth, (int) daL_leftDrawableHeight);
            mDataLeftTxt.setCompoundDrawables(drawable, null, null, null);
        }
        if (daL_rightDrawable != 0) {
            Drawable drawable = getResources().getDrawable(daL_rightDrawable);
            drawable.setBounds(0, 0, (int) daL_rightDrawableWidth, (int) daL_rightDrawableHeight);
            mDataRightTxt.setCompoundDrawables(null, null, drawable, null);
        }
        mDataLeftTxt.setText(daL_leftText);
        mDataRightTxt.setText(daL_rightText);
        // setTextSize(float) expects sp, so the pixel sizes go back through px2sp.
        mDataLeftTxt.setTextSize(DisplayUtil.px2sp(mContext, daL_leftTextSize));
        mDataRightTxt.setTextSize(DisplayUtil.px2sp(mContext, daL_rightTextSize));
        mDataLeftTxt.setTextColor(daL_leftTextColor);
        mDataRightTxt.setTextColor(daL_rightTextColor);
        mDataLeftTxt.setCompoundDrawablePadding((int) daL_leftDrawablePadding);
        mDataRightTxt.setCompoundDrawablePadding((int) daL_rightDrawablePadding);
        // Sets only the left padding and clears any top, right and bottom padding from the layout
        // file.
        mDataRightTxt.setPadding((int) daL_rightPaddingLeft, 0, 0, 0);
    }

    /**
     * Returns a String snapshot of the current text, not the live CharSequence.
     */
    public String getLeftText() {
        return mDataLeftTxt.getText().toString();
    }

    public DataLayout setLeftText(String text) {
        mDataLeftTxt.setText(text);
        return this;
    }

    /**
     * Used directly as sp, unlike the pixel values in setup.
     */
    public DataLayout setLeftTextSize(float textSize) {
        mDataLeftTxt.setTextSize(textSize);
        return this;
    }

    /**
     * Takes a color resource id, not an ARGB value.
     */
    public DataLayout setLeftTextColor(@ColorRes int colorRes) {
        mDataLeftTxt.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public DataLayout setLeftDrawablePadding(int padding) {
        mDataLeftTxt.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Replaces all four compound drawables of the label; each one must already have bounds or it
     * is not drawn, and null clears that side.
     */
    public DataLayout setLeftDrawable(@Nullable Drawable left, @Nullable Drawable top,
                                      @Nullable Drawable right, @Nullable Drawable bottom) {
        mDataLeftTxt.setCompoundDrawables(left, top, right, bottom);
        return this;
    }



    public String getRightText() {
        return mDataRightTxt.getText().toString();
    }

    public DataLayout setRightText(String text) {
        mDataRightTxt.setText(text);
        return this;
    }

    public DataLayout setRightTextSize(float textSize) {
        mDataRightTxt.setTextSize(textSize);
        return this;
    }

    /**
     * This also expects a color resource id.
     */
    public DataLayout setRightTextColor(@ColorRes int colorRes) {
        mDataRightTxt.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public DataLayout setRightDrawablePadding(int padding) {
        mDataRightTxt.setCompoundDrawablePadding(padding);
        return this;
    }
    /**
     * Same as setLeftDrawable but for the value text; passing null for right removes any drawable
     * set from daL_rightDrawable.
     */
    public DataLayout setRightDrawable(@Nullable Drawable left, @Nullable Drawable top,
                                       @Nullable Drawable right, @Nullable Drawable bottom) {
        mDataRightTxt.setCompoundDrawables(left, top, right, bottom);
        return this;
    }
}
