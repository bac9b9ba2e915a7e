/*
 * CardView that makes its height follow its width by passing the width measure spec as the height
 * spec as well, so both sides get the same size and mode.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/*
*  Makes the card view to be a square
* */
public class SquareCardView extends CardView {
    /**
     * Holds the raw width measure spec, mode bits included, not a pixel size.
     */
    int measuredSize = 0;

    public SquareCardView(Context context, AttributeSet attributeSet)
    {
        super(context,attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredSize = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec,measuredSize);
    }
}
