/*
 * Binds the workout category screen by looking up each view by id under the inflated root, so
 * callers get typed fields instead of calling findViewById themselves. inflate builds the layout
 * without a parent, the constructor fills every field once, and getRoot returns that root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.R;

/**
 * View binding of the workout category screen (layout activity_workout_category). The title,
 * description, "see more" label and arrow also stand under the names the live click code reads
 * (titleText, descriptionText, toggleText, arrowIcon); detailsLayout is the description block.
 */
public final class ActivityWorkoutCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final MaterialTextView categoryTitle;
    public final MaterialTextView categoryDescription;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout seeMoreButton;
    public final MaterialTextView seeMoreText;
    public final AppCompatImageView seeMoreArrow;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView toggleText;
    public final AppCompatImageView arrowIcon;

    private ActivityWorkoutCategoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that the layout lacks, so such a field would be
        // null; the fields are final and never looked up again.
        toolbar = rootView.findViewById(R.id.category_toolbar);
        categoryTitle = rootView.findViewById(R.id.category_title);
        categoryDescription = rootView.findViewById(R.id.category_description);
        detailsLayout = rootView.findViewById(R.id.category_details);
        seeMoreButton = rootView.findViewById(R.id.category_see_more);
        seeMoreText = rootView.findViewById(R.id.category_see_more_text);
        seeMoreArrow = rootView.findViewById(R.id.category_see_more_arrow);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The alias fields point at the same view objects, so a change made through titleText
        // shows on categoryTitle.
        titleText = categoryTitle;
        descriptionText = categoryDescription;
        toggleText = seeMoreText;
        arrowIcon = seeMoreArrow;
    }

    public static ActivityWorkoutCategoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the XML root's layout params are not applied until it is
        // attached; the cast fails if the layout's root is not a LinearLayout.
        return new ActivityWorkoutCategoryBinding((LinearLayout) inflater.inflate(R.layout.activity_workout_category, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
