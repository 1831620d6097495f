/*
 * Image-and-text button: an ImageView and a TextView from layout_my_imgbtn, styled from MyImgBtn
 * XML attributes when the view is inflated from XML. Afterwards, the simple setters change the
 * image or text directly.
 */
package zj.health.fjzl.pt.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.util.DisplayUtil;

public class MyImgBtn extends LinearLayout {
    private ImageView mImgView = null;
    private TextView mTextView = null;
    private Context mContext = null;

    /**
     * The only constructor needs an AttributeSet, so the view is meant to be created through XML
     * inflation.
     */
    public MyImgBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_imgbtn, this, true);
        mContext = context;
        mImgView = findViewById(R.id.mImgView);
        mTextView = findViewById(R.id.mTextView);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyImgBtn);
        // The fallback of 12, here and for the padding, is used as raw pixels; the text size is
        // passed back through px2sp because setTextSize(float) takes sp.
        float imgBtn_textSize = ta.getDimension(R.styleable.MyImgBtn_imgBtn_textSize, 12);
        int imgBtn_textColor = ta.getColor(R.styleable.MyImgBtn_imgBtn_textColor, Color.BLACK);
        int imgResource = ta.getResourceId(R.styleable.MyImgBtn_imgBtn_imageResource, 0);
        String imgBtn_text = ta.getString(R.styleable.MyImgBtn_imgBtn_text);
        float padding = ta.getDimension(R.styleable.MyImgBtn_imgBtn_padding, 12);
        mTextView.setPadding((int) padding, 0, 0, 0);
        mTextView.setTextSize(DisplayUtil.px2sp(mContext, imgBtn_textSize));
        mTextView.setTextColor(imgBtn_textColor);
        mTextView.setText(imgBtn_text);
        // A resource id of 0 means no image was given, so the layout's own image is kept.
        if (imgResource != 0)
            mImgView.setImageResource(imgResource);
        ta.recycle();
    }

    public void setImageResource(int imgResource) {
        mImgView.setImageResource(imgResource);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextSize(float textSize) {
        mTextView.setTextSize(textSize);
    }

    /**
     * textColor is a color resource id, resolved through the resources, not an ARGB value.
     */
    public void setTextColor(int textColor) {
        mTextView.setTextColor(getResources().getColor(textColor));
    }
}
