/*
 * Inflates the all-workouts layout and finds each of its views by id once, so screen code reads
 * final fields instead of calling findViewById. The filter chips get their own
 * FilterOptionsBinding, built from a container found in the same root. Instances come only from
 * inflate, since the constructor is private.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * View binding of the all-workouts screen (layout activity_all_workouts): the filter header and its
 * expandable chip panel, the bar that sums up the selected filters, and the workout list.
 */
public final class AllWorkoutsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout filterHeader;
    public final AppCompatImageView filterArrow;
    public final TextView clearFiltersButton;
    public final LinearLayout selectedFiltersBar;
    public final TextView selectedFilter1;
    public final TextView selectedFilter2;
    public final TextView selectedFilter3;
    public final TextView selectedFilter4;
    public final ExpandableLayout filterPanel;
    public final FilterOptionsBinding filterOptions;
    public final RecyclerView workoutList;

    /**
     * findViewById returns null for an id the inflated layout lacks, so any field here may be null
     * if the layout and these ids drift apart.
     */
    private AllWorkoutsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.all_workouts_toolbar);
        filterHeader = rootView.findViewById(R.id.all_workouts_filter_header);
        filterArrow = rootView.findViewById(R.id.all_workouts_filter_arrow);
        clearFiltersButton = rootView.findViewById(R.id.all_workouts_clear_filters);
        selectedFiltersBar = rootView.findViewById(R.id.all_workouts_selected_filters);
        selectedFilter1 = rootView.findViewById(R.id.all_workouts_selected_filter1);
        selectedFilter2 = rootView.findViewById(R.id.all_workouts_selected_filter2);
        selectedFilter3 = rootView.findViewById(R.id.all_workouts_selected_filter3);
        selectedFilter4 = rootView.findViewById(R.id.all_workouts_selected_filter4);
        filterPanel = rootView.findViewById(R.id.all_workouts_filter_panel);
        // The chips are looked up under this container, not the whole screen, so each chip id must
        // sit inside it.
        filterOptions = new FilterOptionsBinding(rootView.findViewById(R.id.all_workouts_filter_options));
        workoutList = rootView.findViewById(R.id.all_workouts_list);
    }

    /**
     * Inflates with no parent, so the caller attaches getRoot() itself; if the layout's root is
     * not a LinearLayout the cast throws ClassCastException.
     */
    public static AllWorkoutsBinding inflate(LayoutInflater inflater) {
        return new AllWorkoutsBinding((LinearLayout) inflater.inflate(R.layout.activity_all_workouts, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
