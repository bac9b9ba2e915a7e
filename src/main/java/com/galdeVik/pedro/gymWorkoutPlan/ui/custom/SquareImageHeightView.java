/*
 * An image view whose width is measured under the same constraint as its height.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageHeightView extends AppCompatImageView {
    public SquareImageHeightView( Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing heightMeasureSpec for both means an exact 120px height gives an exact 120px
        // width, so the view is square.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
