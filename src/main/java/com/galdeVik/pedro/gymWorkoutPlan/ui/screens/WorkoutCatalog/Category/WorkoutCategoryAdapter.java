/*
 * Draws a catalog screen's rows from a mixed list that the screen owns. getItemViewType sorts each
 * entry by its class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. On each bind, a card reads the premium flags from shared preferences. They decide whether a
 * tap goes to landingListener's landing page or to openWorkoutDetails. The header row sends its
 * tap to openAllWorkouts. The screen edits the list in place and then calls refresh, because the
 * adapter keeps the same list reference.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The list of a catalog screen: String entries are section titles, CategoryWorkoutItem entries are
 * workout cards and a CategoryHeaderItem is the "all workouts" call to action. The list is the
 * screen's own, refilled in place before refresh(). A locked card opens the landing page for users
 * without premium; any other card opens the workout's details.
 */
public class WorkoutCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Opens the sales landing page. */
    public interface CategoryAdapterCallback {
        void openLandingPage();
    }

    /** Opens a workout's details, or the full catalog. */
    public interface CategoryNavigationListener {
        void openWorkoutDetails(View view, int workoutId);

        void openAllWorkouts();
    }

    /** The "all workouts" call-to-action row. */
    public static class CategoryHeaderItem {
    }

    /** One workout card: its id, name, image resource, lock flag and the names of its categories. */
    public static class CategoryWorkoutItem {
        public final int id;
        public final String name;
        public final int image;
        public final boolean locked;
        /**
         * The list is not copied: each bind reads its current size and entries.
         */
        public final ArrayList<String> tags;

        public CategoryWorkoutItem(int id, String name, int image, boolean locked, ArrayList<String> tags) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.locked = locked;
            this.tags = tags;
        }
    }

    /**
     * The three values only need to differ: getItemViewType returns them and onCreateViewHolder
     * maps them back to layouts.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_CTA = 4;

    protected final Context context;
    /**
     * This is the caller's own list, so its changes show after refresh. It may hold only Strings,
     * CategoryHeaderItems and CategoryWorkoutItems, because onBindViewHolder casts every other
     * entry to CategoryWorkoutItem.
     */
    protected final ArrayList items;
    private final CategoryAdapterCallback landingListener;
    private final CategoryNavigationListener navigationListener;

    public WorkoutCategoryAdapter(Context context, ArrayList items, CategoryAdapterCallback landingListener, CategoryNavigationListener navigationListener) {
        this.context = context;
        this.items = items;
        this.landingListener = landingListener;
        this.navigationListener = navigationListener;
    }

    /** Redraws every row from the current list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Protected so a subclass can route the tap itself, as WorkoutCatalogAdapter does while
     * passing no navigationListener.
     */
    protected void openWorkoutDetails(View view, int workoutId) {
        navigationListener.openWorkoutDetails(view, workoutId);
    }

    protected void openAllWorkouts() {
        navigationListener.openAllWorkouts();
    }

    /** Premium: an activation code not yet expired, or a lifetime or subscription purchase. */
    private boolean isPremium() {
        // The preferences file is named after the package. The activation date defaults to -1, so
        // with no stored date the first test is false at any current time. A stored value one day
        // ahead of now counts as premium until that moment passes.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return Calendar.getInstance().getTimeInMillis() < preferences.getLong("data_codigo_ativacao", -1L)
                || preferences.getBoolean("isLifetimePro", false) || preferences.getBoolean("isPRO", false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_TITLE;
        }
        return item instanceof CategoryHeaderItem ? TYPE_CTA : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_TITLE ? R.layout.all_workouts_adapter_2
                : viewType == TYPE_CTA ? R.layout.workout_category_adapter : R.layout.all_workouts_adapter;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass just carries the
        // inflated view. Each bind looks up the children by id.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) view.findViewById(R.id.title_text_3)).setText((String) item);
            return;
        }
        if (item instanceof CategoryHeaderItem) {
            ((CompCtaButtonDefault) view.findViewById(R.id.cta_button_2))
                    .setOnCompCtaClickListener((CompCtaButtonDefault.CtaClickListener) () -> openAllWorkouts());
            return;
        }
        CategoryWorkoutItem workout = (CategoryWorkoutItem) item;
        ((TextView) view.findViewById(R.id.title_text_3)).setText(workout.name);
        ((ImageView) view.findViewById(R.id.image_3)).setImageResource(workout.image);
        LinearLayout tagsLayout = view.findViewById(R.id.tags);
        // Tag views stay with the recycled row, so the pool only grows, up to the largest tag
        // count this row has shown.
        while (tagsLayout.getChildCount() < workout.tags.size()) {
            tagsLayout.addView(new TextView(view.getContext()));
        }
        // The loop walks every pooled view. A recycled row with three tag views, bound to a
        // one-tag workout, shows the first view and hides the other two with GONE.
        for (int index = 0; index < tagsLayout.getChildCount(); index++) {
            TextView tagView = (TextView) tagsLayout.getChildAt(index);
            if (index < workout.tags.size()) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(workout.tags.get(index));
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
        // The value is fixed at bind time and captured by the click lambda. A purchase made while
        // the row is on screen takes effect only when the row is bound again, for example after
        // refresh.
        boolean showLock = workout.locked && !isPremium();
        view.findViewById(R.id.lock_icon).setVisibility(showLock ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.view_premium).setVisibility(showLock ? View.VISIBLE : View.GONE);
        // The icon is GONE unless showLock is true, so this listener fires only on locked cards.
        view.findViewById(R.id.lock_icon).setOnClickListener(v -> landingListener.openLandingPage());
        view.findViewById(R.id.category_card).setOnClickListener(v -> {
            if (showLock) {
                landingListener.openLandingPage();
            } else {
                openWorkoutDetails(v, workout.id);
            }
        });
    }
}
