/*
 * Compound form row: a label TextView beside an EditText, inflated from layout_data_input and
 * configured once in setup, which every constructor calls, from DataInputLayout XML attributes.
 * After that, the chained setters change the two child views directly, and getRightText reads what
 * the user typed. Sizes from XML arrive as pixels and are turned back into sp before being
 * applied.
 */
package zj.health.fjzl.pt.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.util.DisplayUtil;

/**
 * Setters return this, so several can be chained in one expression.
 */
public class DataInputLayout extends LinearLayout {
    LinearLayout mDataInputLiL;
    TextView mDataInputLeftTxt;
    EditText mDataInputRightEdt;

    /**
     * Kept for setup; mAttrs stays null when the single-argument constructor is used, so no XML
     * attributes are read then.
     */
    Context mContext;
    AttributeSet mAttrs;

    public DataInputLayout(Context context) {
        super(context);
        mContext = context;
        setup();
    }

    public DataInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        setup();
    }

    public DataInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        setup();
    }

    private void setup() {
        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_data_input, this, true);
        TypedArray ta = getContext().obtainStyledAttributes(mAttrs, R.styleable.DataInputLayout);
        String leftText = ta.getString(R.styleable.DataInputLayout_daI_leftText);
        String rightText = ta.getString(R.styleable.DataInputLayout_daI_rightText);
        String rightHint = ta.getString(R.styleable.DataInputLayout_daI_rightHint);
        int daI_leftDrawable = ta.getResourceId(R.styleable.DataInputLayout_daI_leftDrawable, 0);
        int daI_rightDrawable = ta.getResourceId(R.styleable.DataInputLayout_daI_rightDrawable, 0);


        // getDimension returns pixels, so the 14sp fallback is converted to pixels here to match
        // values set in XML.
        float daI_leftTextSize = ta.getDimension(R.styleable.DataInputLayout_daI_leftTextSize,
                DisplayUtil.sp2px(mContext, 14));
        float daI_rightTextSize = ta.getDimension(R.styleable.DataInputLayout_daI_rightTextSize,
                DisplayUtil.sp2px(mContext, 14));
        int daI_rightLines = ta.getInt(R.styleable.DataInputLayout_daI_rightLines, 1);
        // These fallbacks, 12 here and 18 * 2 = 36 for the drawable sizes below, are used as raw
        // pixels with no density scaling, unlike values given in XML.
        float daI_rightPadding = ta.getDimension(R.styleable.DataInputLayout_daI_rightPadding, 12);
        float daI_rightDrawablePadding = ta.getDimension(R.styleable.DataInputLayout_daI_rightDrawablePadding, 12);
        // Colors fall back to opaque black when unset.
        int daI_leftTextColor = ta.getColor(R.styleable.DataInputLayout_daI_leftTextColor, Color.BLACK);
        int daI_rightTextColor = ta.getColor(R.styleable.DataInputLayout_daI_rightTextColor, Color.BLACK);
        // The default, InputType.TYPE_CLASS_TEXT (1), gives a plain single-type text field.
        int daI_rightInputType = ta.getInteger(R.styleable.DataInputLayout_daI_rightInputType, InputType.TYPE_CLASS_TEXT);

        float daI_leftDrawableWidth = ta.getDimension(R.styleable.DataInputLayout_daI_leftDrawableWidth, 18 * 2);
        float daI_leftDrawableHeight = ta.getDimension(R.styleable.DataInputLayout_daI_leftDrawableHeight, 18 * 2);
        float daI_rightDrawableWidth = ta.getDimension(R.styleable.DataInputLayout_daI_rightDrawableWidth, 18 * 2);
        float daI_rightDrawableHeight = ta.getDimension(R.styleable.DataInputLayout_daI_rightDrawableHeight, 18 * 2);
        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        ta.recycle();


        mDataInputLiL = view.findViewById(R.id.mDataInputLiL);
        mDataInputLeftTxt = view.findViewById(R.id.mDataInputLeftTxt);
        mDataInputRightEdt = view.findViewById(R.id.mDataInputRightEdt);
        // A resource id of 0 means the attribute was not set; setCompoundDrawables draws nothing
        // unless bounds are set, so setBounds comes first.
        if (daI_leftDrawable != 0) {
            Drawable drawable = getResources().getDrawable(daI_leftDrawable);
            drawable.setBounds(0, 0, (int) daI_leftDrawableWidth, (int) daI_leftDrawableHeight);
            mDataInputLeftTxt.setCompoundDrawables(drawable, null, null, null);
        }
        if (daI_rightDrawable != 0) {
            Drawable drawable = getResources().getDrawable(daI_rightDrawable);
            drawable.setBounds(0, 0, (int) daI_rightDrawableWidth, (int) daI_rightDrawableHeight);
            mDataInputRightEdt.setCompoundDrawables(null, null, drawable, null);
        }
        mDataInputLeftTxt.setText(leftText);
        // setTextSize(float) takes sp, so the pixel size is passed back through px2sp.
        mDataInputLeftTxt.setTextSize(DisplayUtil.px2sp(mContext, daI_leftTextSize));
        mDataInputLeftTxt.setTextColor(daI_leftTextColor);

        mDataInputRightEdt.setText(rightText);
        mDataInputRightEdt.setTextSize(DisplayUtil.px2sp(mContext, daI_rightTextSize));
        mDataInputRightEdt.setLines(daI_rightLines);
        // Sets only the left padding, clearing any top, right and bottom padding from the layout
        // file.
        mDataInputRightEdt.setPadding((int) daI_rightPadding, 0, 0, 0);
        mDataInputRightEdt.setCompoundDrawablePadding((int) daI_rightDrawablePadding);
        mDataInputRightEdt.setTextColor(daI_rightTextColor);
        mDataInputRightEdt.setHint(rightHint);
        mDataInputRightEdt.setInputType(daI_rightInputType);
    }

    public DataInputLayout setLeftText(String text) {
        mDataInputLeftTxt.setText(text);
        return this;
    }

    /**
     * Unlike in setup, the value is used directly as sp.
     */
    public DataInputLayout setLeftTextSize(float textSize) {
        mDataInputLeftTxt.setTextSize(textSize);
        return this;
    }

    /**
     * Takes a color resource id, not an ARGB value, and resolves it through the resources.
     */
    public DataInputLayout setLeftTextColor(@ColorRes int colorRes) {
        mDataInputLeftTxt.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * Returns the field's live Editable, so it reflects later edits; call toString for a snapshot.
     */
    public Editable getRightText() {
        return mDataInputRightEdt.getText();
    }

    public DataInputLayout setRightText(String text) {
        mDataInputRightEdt.setText(text);
        return this;
    }

    public DataInputLayout setRightInputType(int inputType) {
        mDataInputRightEdt.setInputType(inputType);
        return this;
    }

    /**
     * Like setLeftTextColor, this expects a color resource id.
     */
    public DataInputLayout setRightTextColor(@ColorRes int colorRes) {
        mDataInputRightEdt.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public DataInputLayout setRightHint(String text) {
        mDataInputRightEdt.setHint(text);
        return this;
    }

    /**
     * setLines fixes the field's height to exactly that many lines.
     */
    public DataInputLayout setRightLines(int lines) {
        mDataInputRightEdt.setLines(lines);
        return this;
    }

    public DataInputLayout setRightTextSize(float textSize) {
        mDataInputRightEdt.setTextSize(textSize);
        return this;
    }

    public DataInputLayout setRightDrawablePadding(int padding) {
        mDataInputRightEdt.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Replaces every filter already on the field with the given array.
     */
    public DataInputLayout setRightInputFilter(InputFilter[] inputFilter) {
        mDataInputRightEdt.setFilters(inputFilter);
        return this;
    }



    /**
     * Overrides all four paddings, including the left padding set from daI_rightPadding.
     */
    public DataInputLayout setRightPadding(int left,int top,int right,int bottom){
        mDataInputRightEdt.setPadding(left,top,right,bottom);
        return this;
    }
}
