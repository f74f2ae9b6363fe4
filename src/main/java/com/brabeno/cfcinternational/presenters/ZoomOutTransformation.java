package com.brabeno.cfcinternational.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they leave the centre, but never below 65% size or 30% opacity while on
 * screen.
 */
public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float pos) {

        if (pos < -1) { //[-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (pos <= 1) { // [-1,1]
            // pos 0.5 gives scale max(0.65, 0.5) = 0.65, and pos 0.2 gives 0.8; the page only
            // reaches the floor once it is 35% or more off centre.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(pos)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(pos)));
            // pos 0.5 gives alpha 0.5, and from pos 0.7 on it stays at 0.3, since alpha falls
            // below the floor later than scale does.
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(pos)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
