/*
 * Finds the workout-tag filter chips of the all-workouts screen, each a card with its text label,
 * beneath the container AllWorkoutsBinding hands in. It inflates nothing, so that container must
 * already sit in an inflated hierarchy, and its constructor is package-private, so only this
 * package builds it. Tags 0 to 11, 13 to 16 and 19 to 21 have a chip; there are no fields for 12,
 * 17 or 18.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.galdeVik.pedro.gymWorkoutPlan.R;

/** The filter chips of the all-workouts screen (a card and its label per workout tag), inside activity_all_workouts. */
public final class FilterOptionsBinding implements ViewBinding {
    /**
     * The container passed in, not the screen's root; getRoot returns it.
     */
    private final View rootView;
    /**
     * Each tag has a card field and a label field whose ids differ only in the card or label
     * suffix; a new tag needs both fields here and both ids inside the container in the layout.
     */
    public final MaterialCardView tag7Card;
    public final TextView tag7Label;
    public final MaterialCardView tag8Card;
    public final TextView tag8Label;
    public final MaterialCardView tag9Card;
    public final TextView tag9Label;
    public final MaterialCardView tag10Card;
    public final TextView tag10Label;
    public final MaterialCardView tag11Card;
    public final TextView tag11Label;
    public final MaterialCardView tag13Card;
    public final TextView tag13Label;
    public final MaterialCardView tag14Card;
    public final TextView tag14Label;
    public final MaterialCardView tag15Card;
    public final TextView tag15Label;
    public final MaterialCardView tag19Card;
    public final TextView tag19Label;
    public final MaterialCardView tag20Card;
    public final TextView tag20Label;
    public final MaterialCardView tag21Card;
    public final TextView tag21Label;
    public final MaterialCardView tag0Card;
    public final TextView tag0Label;
    public final MaterialCardView tag1Card;
    public final TextView tag1Label;
    public final MaterialCardView tag2Card;
    public final TextView tag2Label;
    public final MaterialCardView tag3Card;
    public final TextView tag3Label;
    public final MaterialCardView tag4Card;
    public final TextView tag4Label;
    public final MaterialCardView tag5Card;
    public final TextView tag5Label;
    public final MaterialCardView tag6Card;
    public final TextView tag6Label;
    public final MaterialCardView tag16Card;
    public final TextView tag16Label;

    /**
     * All lookups are scoped to root, so a chip id placed outside the options container yields
     * null here; if root is itself null because the container id is missing, the first
     * findViewById throws NullPointerException.
     */
    FilterOptionsBinding(View root) {
        this.rootView = root;
        // Tags 7 to 11 are found first, then 13 to 15, 19 to 21, 0 to 6 and last 16, following the
        // field order.
        tag7Card = root.findViewById(R.id.all_workouts_tag7_card);
        tag7Label = root.findViewById(R.id.all_workouts_tag7_label);
        tag8Card = root.findViewById(R.id.all_workouts_tag8_card);
        tag8Label = root.findViewById(R.id.all_workouts_tag8_label);
        tag9Card = root.findViewById(R.id.all_workouts_tag9_card);
        tag9Label = root.findViewById(R.id.all_workouts_tag9_label);
        tag10Card = root.findViewById(R.id.all_workouts_tag10_card);
        tag10Label = root.findViewById(R.id.all_workouts_tag10_label);
        tag11Card = root.findViewById(R.id.all_workouts_tag11_card);
        tag11Label = root.findViewById(R.id.all_workouts_tag11_label);
        // The lookups are independent of each other, so their order has no effect on the result.
        tag13Card = root.findViewById(R.id.all_workouts_tag13_card);
        tag13Label = root.findViewById(R.id.all_workouts_tag13_label);
        tag14Card = root.findViewById(R.id.all_workouts_tag14_card);
        tag14Label = root.findViewById(R.id.all_workouts_tag14_label);
        tag15Card = root.findViewById(R.id.all_workouts_tag15_card);
        tag15Label = root.findViewById(R.id.all_workouts_tag15_label);
        tag19Card = root.findViewById(R.id.all_workouts_tag19_card);
        tag19Label = root.findViewById(R.id.all_workouts_tag19_label);
        tag20Card = root.findViewById(R.id.all_workouts_tag20_card);
        tag20Label = root.findViewById(R.id.all_workouts_tag20_label);
        tag21Card = root.findViewById(R.id.all_workouts_tag21_card);
        tag21Label = root.findViewById(R.id.all_workouts_tag21_label);
        tag0Card = root.findViewById(R.id.all_workouts_tag0_card);
        tag0Label = root.findViewById(R.id.all_workouts_tag0_label);
        tag1Card = root.findViewById(R.id.all_workouts_tag1_card);
        tag1Label = root.findViewById(R.id.all_workouts_tag1_label);
        tag2Card = root.findViewById(R.id.all_workouts_tag2_card);
        tag2Label = root.findViewById(R.id.all_workouts_tag2_label);
        tag3Card = root.findViewById(R.id.all_workouts_tag3_card);
        tag3Label = root.findViewById(R.id.all_workouts_tag3_label);
        tag4Card = root.findViewById(R.id.all_workouts_tag4_card);
        tag4Label = root.findViewById(R.id.all_workouts_tag4_label);
        tag5Card = root.findViewById(R.id.all_workouts_tag5_card);
        tag5Label = root.findViewById(R.id.all_workouts_tag5_label);
        tag6Card = root.findViewById(R.id.all_workouts_tag6_card);
        tag6Label = root.findViewById(R.id.all_workouts_tag6_label);
        tag16Card = root.findViewById(R.id.all_workouts_tag16_card);
        tag16Label = root.findViewById(R.id.all_workouts_tag16_label);
    }

    /**
     * Returns the options container, the same view AllWorkoutsBinding found under
     * all_workouts_filter_options.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
