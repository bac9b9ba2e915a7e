/*
 * Computes and shows a running workout's totals in a bottom-sheet panel: finished exercises,
 * finished series, a load estimate, reps, weight, elapsed time and the share of series done.
 * updateSummary gathers the exercise models from the session and position data from the activity's
 * assistant service, posts a list refresh while isUpdating is set, refreshes the sheet adapter and
 * hands off to renderTotals. renderTotals counts finished exercises fully plus the series already
 * done in the current exercise or superset round, then fills the text views. updateSummary and
 * refreshProgress do nothing while session is null.
 */
package ui.workout.assistant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;

import java.util.ArrayList;

import dranenia.ExploreAdapter;
import app.billing2.AppHelpers;
import time.TimeFormatter;
import app.listeners.WorkoutFinishHandler;
import app.tasks.ProgressUpdater;
import app.url.UnitPreferences;
import app.util4.AppUtils;

/**
 * Panel that displays workout summary with expandable details.
 */
public final class WorkoutSummaryPanel {
    public Context context;
    /**
     * Source of exercises, selected index and activity; ExerciseClickListener reads it too and
     * skips its work while it is null.
     */
    public WorkoutFinishHandler session;
    public View rootView;
    public BottomSheetBehavior behavior;
    public View handleView;
    public View panelView;
    public RecyclerView exerciseList;
    /**
     * Exercise list adapter, whose rows ExerciseClickListener redraws and SheetCallback turns into
     * placeholders on collapse.
     */
    public ExerciseAdapter adapter;

    // UI elements
    public TextView titleText;
    public TextView totalTimeText;
    /**
     * Receives the full exercise list on every updateSummary call.
     */
    public ExploreAdapter sheetBinding;

    // Statistics elements
    public TextView finishedExercisesText;
    public TextView seriesCountText;
    public TextView supersetCountText;
    public TextView weightText;
    public TextView weightUnitText;
    public TextView repsText;
    public ImageView playIcon;
    public ImageView stopIcon;
    /**
     * While true, updateSummary posts a ProgressUpdater to the exercise list;
     * ExerciseClickListener clears it around its own updateSummary call.
     */
    public boolean isUpdating;
    public TextView restTimeText;
    public LinearProgressIndicator progressBar;
    public TextView progressPercentText;

    // Workout statistics
    public int finishedExercises;
    public int finishedSeries;
    /**
     * Holds AppUtils.estimateWorkoutLoad's result over finished exercises and is shown in
     * supersetCountText.
     */
    public int supersetCount;
    public int totalReps;
    public float totalWeight;
    public int totalSeriesCount;
    /**
     * Makes renderTotals show reps and weight when true, or the play and stop icons with click
     * handlers when false.
     */
    public boolean compactMode;

    /** The session's handler, which the panel's click listener reads as its callback. */
    public final WorkoutFinishHandler getCallback() {
        return this.session;
    }

    /** The same handler under the name the finish flow reads it by. */
    public final WorkoutFinishHandler getFinishHandler() {
        return this.session;
    }

    /**
     * Refreshes the exercise list when the sheet is expanded and the panel is visible.
     */
    public final void refreshProgress() {
        // Acts only when the sheet is fully expanded and the panel visible; otherwise the call
        // does nothing.
        if (this.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED &&
                this.panelView.getVisibility() == View.VISIBLE) {

            // Get updated exercise data
            WorkoutFinishHandler workoutSession = this.session;
            if (workoutSession != null) {
                int currentExerciseId = workoutSession.getSelectedIndex();
                ArrayList<WorkoutExerciseModel> exercises = workoutSession.getExerciseModels();

                // Update UI on next frame
                this.exerciseList.post(new ProgressUpdater(this, exercises, currentExerciseId, 3, false));
            }
        }
    }

    /**
     * Updates the workout summary information.
     */
    public final void updateSummary() {
        WorkoutFinishHandler workoutSession = this.session;
        if (workoutSession == null) return;

        // Get workout data
        ArrayList<WorkoutExerciseModel> exercises = workoutSession.getExerciseModels();
        WorkoutAssistantActivity activity = workoutSession.getActivity();

        // Get superset exercises if available
        RealTimeWorkoutAssistantService service = activity.assistantService;
        ArrayList<WorkoutExerciseModel> supersetExercises;
        if (service != null) {
            supersetExercises = service.supersetExercises;
        } else {
            supersetExercises = new ArrayList<>();
        }

        // Get current position information
        int currentExercise = workoutSession.getSelectedIndex();
        // The service field is read again before each use and each read is null-checked on its
        // own.
        service = activity.assistantService;
        int supersetIndex = service != null ? service.getCurrentSupersetIndex() : -1;
        service = activity.assistantService;
        int currentSeriePos = service != null ? service.currentSeriePosition : -1;

        // Refresh the exercise list on its next frame
        if (this.isUpdating) {
            this.exerciseList.post(new ProgressUpdater(this, exercises, currentExercise, 3, false));
        }

        // Show total workout time
        service = activity.assistantService;
        long restTime = service != null ? service.restTime : 0L;
        long executionTime = service != null ? service.executionTime : 0L;
        long pauseTime = service != null ? service.pauseTime : 0L;
        // The shown time is rest plus execution plus pause, e.g. 60 + 300 + 15 = 375 in the
        // service's units.
        this.totalTimeText.setText(TimeFormatter.formatDuration(restTime + executionTime + pauseTime));

        // Update exercise adapter
        this.sheetBinding.setItems(exercises);
        this.sheetBinding.notifyDataSetChanged();

        // Update statistics
        this.renderTotals(currentExercise, currentSeriePos, supersetIndex, exercises, supersetExercises);
    }

    /**
     * Updates the statistics display with calculated workout metrics.
     */
    public final void renderTotals(int currentExercise, int currentSeriePos, int supersetIndex,
                                   ArrayList exercises,
                                   ArrayList supersetExercises) {
        // Reset counters
        this.finishedExercises = 0;
        // Counters restart so repeated calls don't accumulate; supersetCount and totalSeriesCount
        // are assigned further down.
        this.finishedSeries = 0;
        this.totalReps = 0;
        this.totalWeight = 0.0F;

        // Calculate completed workout stats
        ArrayList<WorkoutExerciseModel> completedExercises = new ArrayList<>();
        for (WorkoutExerciseModel exercise : (ArrayList<WorkoutExerciseModel>) exercises) {
            if (exercise.isFinished()) {
                // Count completed series
                for (WorkoutExerciseSerie serie : exercise.getListSeries()) {
                    // Process different exercise types
                    if (exercise.getType_serie() == 0) {
                        this.totalReps = (int) (serie.getValue1() + this.totalReps);
                        this.totalWeight = serie.getValue2() + this.totalWeight;
                    }
                    if (exercise.getType_serie() == 4) {
                        this.totalReps = (int) (serie.getValue1() + this.totalReps);
                    }
                    if (exercise.getType_serie() == 3) {
                        this.totalWeight = serie.getValue1() + this.totalWeight;
                    }
                    this.finishedSeries++;
                }
                this.finishedExercises++;
                completedExercises.add(exercise);
            }
        }

        // Estimate workout load
        this.supersetCount = (int) AppUtils.estimateWorkoutLoad(completedExercises);

        // Count current superset progress
        if (supersetExercises.size() > 0) {
            for (int i = 0; i < supersetExercises.size(); i++) {
                WorkoutExerciseModel exercise = (WorkoutExerciseModel) supersetExercises.get(i);
                if (!exercise.isFinished()) {
                    int seriesToCount;
                    if (i < supersetIndex) {
                        // An earlier exercise counts as finished once its last series index is at
                        // or below currentSeriePos; a later one needs it strictly below.
                        if (exercise.getListSeries().size() - 1 <= currentSeriePos) {
                            this.finishedExercises++;
                        }
                        seriesToCount = Math.min(exercise.getListSeries().size() - 1, currentSeriePos);
                    } else {
                        if (exercise.getListSeries().size() - 1 < currentSeriePos) {
                            this.finishedExercises++;
                        }
                        seriesToCount = Math.min(exercise.getListSeries().size() - 1, currentSeriePos - 1);
                    }

                    for (int j = 0; j <= seriesToCount; j++) {
                        WorkoutExerciseSerie serie = exercise.getListSeries().get(j);
                        if (exercise.getType_serie() == 0) {
                            this.totalReps = (int) (serie.getValue1() + this.totalReps);
                            this.totalWeight = serie.getValue2() + this.totalWeight;
                        }
                        if (exercise.getType_serie() == 4) {
                            this.totalReps = (int) (serie.getValue1() + this.totalReps);
                        }
                        if (exercise.getType_serie() == 3) {
                            this.totalWeight = serie.getValue1() + this.totalWeight;
                        }
                        this.finishedSeries++;
                    }
                }
            }
        } else if (currentExercise < exercises.size()
                && !((WorkoutExerciseModel) exercises.get(currentExercise)).isFinished()) {
            // Count single exercise progress
            WorkoutExerciseModel exercise = (WorkoutExerciseModel) exercises.get(currentExercise);
            for (int i = 0; i < currentSeriePos; i++) {
                WorkoutExerciseSerie serie = exercise.getListSeries().get(i);
                if (exercise.getType_serie() == 0) {
                    this.totalReps = (int) (serie.getValue1() + this.totalReps);
                    this.totalWeight = serie.getValue2() + this.totalWeight;
                }
                if (exercise.getType_serie() == 4) {
                    this.totalReps = (int) (serie.getValue1() + this.totalReps);
                }
                if (exercise.getType_serie() == 3) {
                    this.totalWeight = serie.getValue1() + this.totalWeight;
                }
                this.finishedSeries++;
            }
        }

        // Show either the totals or the icons
        if (this.compactMode) {
            this.playIcon.setVisibility(View.GONE);
            this.weightText.setVisibility(View.VISIBLE);
            this.weightUnitText.setVisibility(View.VISIBLE);
            this.stopIcon.setVisibility(View.GONE);
            this.repsText.setVisibility(View.VISIBLE);
            this.repsText.setText(Integer.toString(this.totalReps));

            // Format weight with unit
            if (this.totalWeight > 0.0F) {
                this.weightText.setText(Float.toString(AppHelpers.round(this.totalWeight)));
                UnitPreferences unitPrefs = new UnitPreferences(this.context);
                this.weightUnitText.setText(unitPrefs.getUnitLabel());
            } else {
                this.weightText.setText("0 ");
                UnitPreferences unitPrefs = new UnitPreferences(this.context);
                this.weightUnitText.setText(unitPrefs.getUnitLabel());
            }
        } else {
            this.playIcon.setVisibility(View.VISIBLE);
            this.weightText.setVisibility(View.GONE);
            this.weightUnitText.setVisibility(View.GONE);
            this.repsText.setVisibility(View.GONE);
            this.stopIcon.setVisibility(View.VISIBLE);
            this.repsText.setTextSize(24.0F);
            // In icon mode new listeners with modes 2 to 5 are attached on every call, one each
            // for reps, weight, play and stop.
            this.repsText.setOnClickListener(new WorkoutAssistantClickListener(this, 2));
            this.weightText.setOnClickListener(new WorkoutAssistantClickListener(this, 3));
            this.playIcon.setOnClickListener(new WorkoutAssistantClickListener(this, 4));
            this.stopIcon.setOnClickListener(new WorkoutAssistantClickListener(this, 5));
        }

        // Calculate progress percentage
        this.totalSeriesCount = 0;
        for (WorkoutExerciseModel exercise : (ArrayList<WorkoutExerciseModel>) exercises) {
            this.totalSeriesCount += exercise.getListSeries().size();
        }

        // Truncated percent: 7 of 20 series gives 35; with no series at all, 0f / 0f is NaN and
        // the int cast turns it into 0.
        int progressPercent = (int) (((float) this.finishedSeries / (float) this.totalSeriesCount) * 100);
        this.progressBar.setProgress(progressPercent);
        this.progressPercentText.setText(Integer.toString(progressPercent));

        // Update summary text
        this.finishedExercisesText.setText(Integer.toString(this.finishedExercises));
        this.seriesCountText.setText(Integer.toString(this.finishedSeries));
        this.supersetCountText.setText(Integer.toString(this.supersetCount));
    }
}
