package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Pages change only from code, such as setCurrentItem, because touch is ignored. Every change
 * animates in the fixed time set by the scroller below.
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    //Called by the constructor so that the scroller for the ViewPager is set to our custom scroller
    private void initScroller() {
        try {
            //The ViewPager's scroller is a private field, so it is replaced through reflection
            Field scroller = ViewPager.class.getDeclaredField("z");
            scroller.setAccessible(true);

            scroller.set(this, new FixedSpeedScroller(getContext()));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * Swiping is disabled by ignoring all touch events
    */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also lets child views inside pages keep getting their own touches;
        // only the pager itself never drags.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /*
     * Scroller used by the ViewPager above, so that every page change
     * runs with the same fixed duration
     */
    public class FixedSpeedScroller extends Scroller {
        public FixedSpeedScroller(Context c){
            super(c, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // This replaces whatever duration was requested, so every page change takes 350 ms.
            int snapDuration = 350;
            super.startScroll(startX, startY, dx, dy, snapDuration);
        }
    }
}
