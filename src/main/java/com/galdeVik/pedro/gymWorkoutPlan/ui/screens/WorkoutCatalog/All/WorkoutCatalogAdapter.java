package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.All;

import android.content.Context;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category.WorkoutCategoryAdapter;

import java.util.ArrayList;

/**
 * The ranked list of the all-workouts screen: a String title row, then CatalogItem cards. It draws
 * like the category list (WorkoutCategoryAdapter); a card opens the workout's details, or the landing
 * page when it is locked for a user without premium.
 */
public class WorkoutCatalogAdapter extends WorkoutCategoryAdapter {

    public interface OnLandingListener extends CategoryAdapterCallback {
    }

    public interface OnWorkoutClickListener {
        void openWorkoutDetails(View v, int planId);
    }

    public static class CatalogItem extends CategoryWorkoutItem {
        public CatalogItem(int id, String name, int image, boolean locked, ArrayList<String> tags) {
            super(id, name, image, locked, tags);
        }
    }

    private final OnWorkoutClickListener workoutClickListener;

    public WorkoutCatalogAdapter(Context context, ArrayList items, OnLandingListener landingListener, OnWorkoutClickListener workoutClickListener) {
        super(context, items, landingListener, null);
        this.workoutClickListener = workoutClickListener;
    }

    /** Redraws every row from the current list. */
    public void refreshItems() {
        refresh();
    }

    @Override
    protected void openWorkoutDetails(View view, int workoutId) {
        workoutClickListener.openWorkoutDetails(view, workoutId);
    }
}
