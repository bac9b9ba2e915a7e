// Stand-in for the ExpandableTextView library's view (not served): a text (mTv) shown with at
// most 8 lines until tapped, then in full; a second tap collapses it again.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Expands and collapses at once, with no animation and no expand/collapse button, unlike the
 * library's view, which animates the height change and shows a toggle button.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 8;
    public TextView mTv;
    public int mMarginBetweenTxtAndBottom;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTextView();
    }

    private void findTextView() {
        if (mTv != null) return;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof TextView) {
                mTv = (TextView) getChildAt(index);
                break;
            }
        }
        if (mTv == null) {
            mTv = new TextView(getContext());
            addView(mTv, 0);
        }
        mTv.setMaxLines(MAX_COLLAPSED_LINES);
        View.OnClickListener toggle = v -> {
            collapsed = !collapsed;
            mTv.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        };
        setOnClickListener(toggle);
        mTv.setOnClickListener(toggle);
    }

    public void setText(CharSequence text) {
        findTextView();
        mTv.setText(text);
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }
}
