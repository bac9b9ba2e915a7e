/*
 * Holds the CTA button of a workout-category CTA row; the adapter routes its tap to the landing
 * page.
 */
package app.exercise;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import app.recycler.BaseViewHolder;

public final class CtaViewHolder extends BaseViewHolder {
    public CompCtaButtonDefault ctaButton;

    public CtaViewHolder(View view) {
        super(view);
    }
}
