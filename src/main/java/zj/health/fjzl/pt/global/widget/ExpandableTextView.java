/*
 * Vertical layout with a body text capped at three lines and a toggle label under it. Each click
 * on the label flips mCollapsed, lifts or restores the cap, swaps the label between 展开 and 收起 and
 * notifies the optional listener. The label is shown whatever the text's length.
 */
package zj.health.fjzl.pt.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.fjzl.pt.global.R;

/**
 * 可展开的文字：收起时只显示前几行，点「展开」「收起」切换
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView mTextTxt;
    private final TextView mToggleTxt;
    /**
     * Starts true to match the three-line cap the constructor sets.
     */
    private boolean mCollapsed = true;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextTxt = new TextView(context);
        mTextTxt.setTextColor(getResources().getColor(R.color.gray666666));
        mTextTxt.setMaxLines(MAX_COLLAPSED_LINES);
        addView(mTextTxt);
        mToggleTxt = new TextView(context);
        mToggleTxt.setText("展开");
        mToggleTxt.setTextColor(getResources().getColor(R.color.green42BC35));
        mToggleTxt.setOnClickListener(this);
        addView(mToggleTxt);
    }

    public void setText(CharSequence text) {
        mTextTxt.setText(text);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // Integer.MAX_VALUE is the uncapped case, so an expanded text shows all its lines.
        mTextTxt.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggleTxt.setText(mCollapsed ? "展开" : "收起");
        // isExpanded is the inverse of the flag after the flip: a first click turns mCollapsed
        // false and reports true.
        if (mListener != null) mListener.onExpandStateChanged(mTextTxt, !mCollapsed);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
