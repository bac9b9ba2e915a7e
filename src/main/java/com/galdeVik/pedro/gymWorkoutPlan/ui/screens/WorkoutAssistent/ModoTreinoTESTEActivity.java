/*
 * Runs the on-screen side of a live workout whose timing and progress are held by a bound
 * background service. The activity starts that service or reattaches to one already running in
 * onCreate. It binds to the service and listens for its local broadcasts between onStart and
 * onStop, and each broadcast redraws the current exercise, its series, the super-series list and a
 * status banner. User actions change the service's exercise list and indices directly, and the
 * service then broadcasts the new state; these include next, previous, pause, series edits, and
 * adding, replacing or removing exercises. Finishing writes workout history, exercise history and
 * muscle fatigue through ReminderStore, stops the service and opens the finished screen, and
 * because the service reference stays null until binding completes, most handlers check it first.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.InfoDialog;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.TranslationDialog;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.premium.PremiumFeature;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.premium.PremiumFeatureDialog;
import com.galdeVik.pedro.gymWorkoutPlan.common.muscles.MuscleGroupNameHelper;
import com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercises.AppExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.catalog.exercises.AppExerciseLoader;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.ReminderStore;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.ExerciseHistory;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.ExerciseTiming;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.MuscleFatigue;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.Workout;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.database.model.WorkoutHistory;
import com.galdeVik.pedro.gymWorkoutPlan.data.local.legacy.model.MuscleGroupFatigue;
import com.galdeVik.pedro.gymWorkoutPlan.firebase.AnalyticsLogger;
import com.galdeVik.pedro.gymWorkoutPlan.premium.PremiumManager;
import com.galdeVik.pedro.gymWorkoutPlan.profile.ProfileImageHelper;
import com.galdeVik.pedro.gymWorkoutPlan.tutorial.TutorialStore;
import com.galdeVik.pedro.gymWorkoutPlan.utils.DensityUtils;
import com.galdeVik.pedro.gymWorkoutPlan.utils.ExerciseImages;
import com.galdeVik.pedro.gymWorkoutPlan.utils.TimeFormatter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste.RealTimeWorkoutServiceTESTE;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste.ServiceUtils;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.adapters.ExerciseSeriesAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.adapters.SuperSeriesAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.controller.WorkoutController;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.EditDateDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.EditSeriesDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.RemoveExerciseDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.TimerConfigDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.state.WorkoutStateStore;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise.DialogAddExerciseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished.WorkoutFinishedActivity;
import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import sample.imagem_editor_gym.ImageEditorParams;

public class ModoTreinoTESTEActivity extends ModoTreinoTESTEActivityBase {
    /**
     * Request code shared by add, edit and replace. onActivityResult tells them apart only through
     * selectedPosition, which is -1 for an add and an index into the service's exercise list for
     * an edit or a replace.
     */
    private static int REQUEST_ADD_EXERCISE = 1;
    private TextView exerciseNameText;
    private ImageView exerciseImage;
    private TextView notesText;
    private TextView detailsTitleText;
    private TextView detailsText;
    private View detailsLayout;
    private View notesLayout;
    private View translateSuggestionView;
    private RecyclerView seriesRecycler;
    private ScrollView scrollContainer;

    private RecyclerView superSerieRecycler;
    private View superSerieLayout;
    /**
     * Backing list of the series adapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps reading the same list object that was handed to it in setupSeriesList.
     */
    private ArrayList<ExerciseTiming> seriesList = new ArrayList<>();
    private ExerciseSeriesAdapter seriesAdapter;
    private RecyclerView.SmoothScroller seriesScroller;
    private View statusView;
    private TextView statusMainText;
    private TextView statusSubText;
    private AVLoadingIndicatorView loadingIndicator;
    private View pauseView;
    private View pauseScreen;
    private Intent serviceIntent;
    private PowerMenu optionsMenu;
    /**
     * Index into the service's exercise list chosen through showOptionsMenu, or -1 after
     * openAddExercise. The menu actions, the removal confirmation and onActivityResult all read
     * it, so it must be set before any of them runs.
     */
    private int selectedPosition;
    private TextView targetMuscleText;
    private MuscleGroupNameHelper muscleHelper;
    /**
     * Backing list of the super-series adapter, refilled in place by updateSuperSeries whenever a
     * broadcast carries a new list.
     */
    private ArrayList<ExerciseEntry> superSerieList = new ArrayList<>();
    private SuperSeriesAdapter superSerieAdapter;

    private RecyclerView.SmoothScroller superSerieScroller;
    private WorkoutController workoutController;
    /**
     * Non-null only while bound: it is null before onServiceConnected runs and after a disconnect.
     * Nearly every handler that touches the session checks it for that reason.
     */
    private RealTimeWorkoutServiceTESTE workoutService = null;
    /**
     * Passed to bindService in onStart. On connection it keeps the service instance from the
     * binder and at once asks the service to refresh its animation.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            RealTimeWorkoutServiceTESTE.LocalBinder binder = (RealTimeWorkoutServiceTESTE.LocalBinder) iBinder;
            workoutService = binder.getService();
            workoutService.refreshAnimation();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            workoutService = null;
        }
    };
    /**
     * Registered for the SERVICE_RESULT action only between onStart and onStop. Each group of
     * extras is checked on its own, so a single broadcast can update the status, the main
     * exercise, the series position and the super-series together. Missing int extras read as -1
     * and are skipped.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A status of -1 means the intent carries none. When a status is present, the pause
            // screen follows the isPause flag, so its visibility is set by the service's
            // broadcasts and not by the pause clicks themselves.
            if (intent.getIntExtra("currentStatus", -1) != -1) {

                updateStatus(intent.getIntExtra("currentStatus", -1), intent.getLongExtra("currentStatusTimer", 0),
                        intent.getBooleanExtra("showOnlyStatusTitle", false));
                if (intent.getBooleanExtra("isPause", false)) {
                    showPauseScreen();
                } else {
                    hidePauseScreen();
                }

            }
            // A new main exercise also refreshes the next-exercise preview in the controller. When
            // no resume entry is sent, the preview is given null.
            if (intent.getSerializableExtra("updateUIMainExercise") != null) {
                updateCurrentExercise((ExerciseEntry) intent.getSerializableExtra("updateUIMainExercise"),
                        intent.getIntExtra("updateUIMainExerciseAnim", -1));
                if(intent.getSerializableExtra("updateUIResumeNextExercise") != null){
                    setCurrentExercise((ExerciseEntry) intent.getSerializableExtra("updateUIResumeNextExercise"));
                }
                else{
                    setCurrentExercise(null);
                }
            }
            // The same currentSeriePosition extra feeds both this series scroll and the series
            // highlight passed to updateSuperSeries below.
            if (intent.getIntExtra("currentSeriePosition", -1) != -1) {
                scrollToSerie(intent.getIntExtra("currentSeriePosition", -1));
            }
            if (intent.getSerializableExtra("updateUISuperSerie") != null) {
                // The cast is unchecked: the service is expected to put an ArrayList of
                // ExerciseEntry under this key.
                updateSuperSeries((ArrayList<ExerciseEntry>) intent.getSerializableExtra("updateUISuperSerie"),
                        intent.getIntExtra("currentSuperSeriePosition", -1),
                        intent.getIntExtra("currentSeriePosition", -1));
            }
            // finishTraining only calls stop on the controller. Nothing is saved here; saving
            // happens in finishWorkout.
            if (intent.getBooleanExtra("finalizarTreino", false)) {
                finishTraining();
            }
            if (intent.getBooleanExtra("inicioDoTreino", false)) {
                playScrollAnimation();
            }
        }
    };
    /**
     * With statusTextShown, this tracks the last status seen in title-only mode, so updateStatus
     * animates the title once per change of status and not on every broadcast.
     */
    private int lastStatus = -1;
    private boolean statusTextShown;

    public ModoTreinoTESTEActivity() {
        this.statusTextShown = false;
    }

    /**
     * Marks the result as a new entry. With selectedPosition at -1, onActivityResult appends the
     * returned exercise instead of replacing one.
     */
    private void openAddExercise(WorkoutExercise workoutExercise) {
        this.selectedPosition = -1;
        startActivityForResult(DialogAddExerciseActivity.createExerciseIntent(getApplicationContext(), workoutExercise), REQUEST_ADD_EXERCISE);
    }

    /**
     * Removal is refused while only one exercise remains, so the list never becomes empty through
     * this screen. addNewExercise depends on that when it reads the last entry.
     */
    private void confirmRemoveExercise(ExerciseEntry exerciseEntry) {
        if (this.workoutService.getExercises().size() == 1) {
            Toast.makeText(getApplicationContext(), R.string.inf_nao_excluir, 1).show();
            return;
        }
        RemoveExerciseDialog removeExerciseDialog = new RemoveExerciseDialog();
        removeExerciseDialog.setListener(new RemoveExerciseDialog.RemoveExerciseListener() {
            @Override
            public void onConfirm(boolean removeAll) {
                if (ModoTreinoTESTEActivity.this.workoutService == null) {
                    return;
                }
                // selectedPosition was set by showOptionsMenu just before the menu's remove item
                // led here.
                int removedPosition = ModoTreinoTESTEActivity.this.selectedPosition;
                ModoTreinoTESTEActivity.this.workoutService.getExercises().remove(removedPosition);
                int position = ModoTreinoTESTEActivity.this.workoutService.getExerciseIndex();
                int series = 0;
                if (removedPosition < position) {
                    position--;
                    series = ModoTreinoTESTEActivity.this.workoutService.getSerieIndex();
                } else if (removedPosition > position) {
                    series = ModoTreinoTESTEActivity.this.workoutService.getSerieIndex();
                }
                // Removing another exercise keeps the current one and its series, shifting the
                // index back when an earlier entry is removed. Removing the current one leaves the
                // index pointing at the entry that followed it, starting at series 0. If it has
                // fallen off the end, it moves to the last exercise and its last series. For
                // example, with 4 exercises, current 3 and index 3 removed, it lands on exercise 2
                // at its final series.
                if (position >= ModoTreinoTESTEActivity.this.workoutService.getExercises().size()) {
                    position = (ModoTreinoTESTEActivity.this.workoutService.getExercises().size() - 1);
                    series = ModoTreinoTESTEActivity.this.workoutService.getExercises().get(position).getSeries().size() - 1;
                }

                // The new indices are written to the service and then broadcast, so the screen
                // redraws from the service's update and is not changed directly here.
                ModoTreinoTESTEActivity.this.workoutService.setExerciseAndSerie(position, series);

                ModoTreinoTESTEActivity.this.workoutService.sendExerciseUpdate();

                // With removeAll, the saved exercise is also deleted and the workout's stored
                // exercise count drops by one. Otherwise the removal stays within the running
                // session.
                if (removeAll) {
                    ReminderStore reminderStore = new ReminderStore(ModoTreinoTESTEActivity.this.getApplicationContext());
                    reminderStore.deleteExercise(exerciseEntry.getExercise());
                    Workout workout = ModoTreinoTESTEActivity.this.getWorkout();
                    workout.setExercise_count(workout.getExercise_count() - 1);
                    reminderStore.updateWorkout(workout);
                }
                // 3: the exercise list sheet is expanded
                if (ModoTreinoTESTEActivity.this.workoutController.getBottomSheetBehavior().Y() == 3) {
                    ModoTreinoTESTEActivity.this.workoutController.refresh();
                }
                Toast.makeText(ModoTreinoTESTEActivity.this.getApplicationContext(), ModoTreinoTESTEActivity.this.getString(R.string.salvo), 1).show();
            }
        });
        removeExerciseDialog.H3(getSupportFragmentManager(), "DialogRemoverExercicio");
    }

    /**
     * Keeps selectedPosition from the menu, so the edited result replaces the entry at that index
     * and inherits its done flag in onActivityResult.
     */
    private void openEditExercise(ExerciseEntry exerciseEntry) {
        startActivityForResult(DialogAddExerciseActivity.createExerciseIntent(getApplicationContext(), exerciseEntry.getExercise()), REQUEST_ADD_EXERCISE);
    }

    /**
     * Returns without saving when no service or workout is bound. The workout history row is
     * inserted first because its returned id becomes the parent id of every exercise history row
     * written below.
     */
    private void finishWorkout() {
        if (this.workoutService == null || this.workoutService.getWorkout() == null)
            return;
        Workout workout = this.workoutService.getWorkout();
        AnalyticsLogger.logWorkoutFinish(this);
        ReminderStore reminderStore = new ReminderStore(this);
        String insertWorkout = reminderStore.insertWorkout(new WorkoutHistory("", workout.getId(), workout.getId_workout_plan(), workout.getName(), this.workoutController.getStartTime(), this.workoutService.getExecutionTime(), this.workoutService.getRestTime(), this.workoutService.getPreparationTime(), this.workoutController.getEndTime(), calculateTotalLoad(), workout.getTag_app_color()));
        // i counts only completed exercises, so the stored order has no gaps. For example done,
        // not done, done is saved as orders 0 and 1.
        int i = 0;
        for (ExerciseEntry entry : this.workoutService.getExercises()) {
            // getListSeries reads the exercise's JSON series string, which showSerieDialog
            // rewrites after every series edit, so edited series are what get saved.
            if (entry.isDone()) {
                reminderStore.insertExerciseHistory(new ExerciseHistory("", insertWorkout, entry.getIdUserExercise(), entry.getTagAppExercise(), this.workoutController.getStartTime(), entry.getListSeries(), entry.getTypeSerie(), entry.getNote(), i));
                i++;
            }
        }
        updateMuscleFatigue();
        // last_workout only moves forward. A start time that is not later than the stored value
        // leaves the workout record untouched.
        if (this.workoutController.getStartTime() > workout.getLast_workout()) {
            workout.setLast_workout(this.workoutController.getStartTime());
            reminderStore.updateWorkout(workout);
        }
        // stopWorkoutService does not clear the workoutService field, so openWorkoutFinished can
        // still read exercises and times through it after the stop call.
        stopWorkoutService();
        openWorkoutFinished();
        showInterstitialAd();
        finish();
    }

    /**
     * Sums load only over exercises marked done. The double from WorkoutSummary.calculateLoad is
     * truncated to int, so 1250.7 becomes 1250.
     */
    private int calculateTotalLoad() {
        ArrayList<WorkoutExercise> exercises = new ArrayList<>();

        for (ExerciseEntry entry : this.workoutService.getExercises()) {
            if (entry.isDone()) {
                exercises.add(entry.getExercise());
            }
        }

        return (int) WorkoutSummary.calculateLoad(exercises);
    }

    private void hidePauseScreen() {
        this.pauseScreen.setVisibility(View.GONE);
    }

    private void playScrollAnimation() {
        AnimationHelper.animate(this.scrollContainer, 6, null);
    }

    /**
     * The workout and the pending flag travel to the service in the start intent. From API 26 a
     * service that should keep running in the background is started with startForegroundService,
     * and it then has to call startForeground soon after.
     */
    private void startWorkoutService() {
        AnalyticsLogger.logWorkoutStart(this);
        this.serviceIntent = new Intent(this, RealTimeWorkoutServiceTESTE.class);
        this.serviceIntent.putExtra(ModoTreinoTESTEActivityBase.EXTRA_WORKOUT, getWorkout());
        this.serviceIntent.putExtra(ModoTreinoTESTEActivityBase.EXTRA_PENDING_WORKOUT, isPendingWorkoutFlag());
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(this.serviceIntent);
        } else {
            startService(this.serviceIntent);
        }
    }

    /**
     * Returns false when unbound. In that case a finish click goes straight to finishWorkout,
     * which then returns without saving.
     */
    private boolean hasPendingExercises() {
        if (this.workoutService == null) {
            return false;
        }
        for (ExerciseEntry entry : this.workoutService.getExercises()) {
            if (!entry.isDone()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decays the session's per-muscle fatigue by the hours elapsed since the workout start, then
     * adds it onto the stored fatigue. Hours are counted as whole-hour buckets of epoch time, so a
     * start at 10:59 and a finish at 11:01 count as one hour, while 10:01 to 10:59 counts as zero
     * and skips the decay.
     */
    private void updateMuscleFatigue() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar workoutCalendar = Calendar.getInstance();
        workoutCalendar.setTimeInMillis(workoutController.getStartTime());
        long hoursDifference = ((currentCalendar.getTimeInMillis()/3600000) - (workoutCalendar.getTimeInMillis()/3600000));
        if (hoursDifference > 0) {
            for (MuscleGroupFatigue muscleGroup : workoutController.getMuscleFatigues()) {
                if (muscleGroup.getTaxa() != 0) {
                    // Example: taxa 30, a rate of 5 per hour and 3 hours elapsed give 30 - 15 =
                    // 15. The product is cast to int before subtracting, so fractions are dropped,
                    // and results below zero are clamped to 0.
                    int totalFatigue = muscleGroup.getTaxa() - (int) (hoursDifference * MainActivity.getFatigueRate(muscleGroup.getId_grupo_muscular()));
                    if (totalFatigue < 0) {
                        totalFatigue = 0;
                    }
                    muscleGroup.setTaxa(totalFatigue);
                }
            }
        }
        ReminderStore reminderStore = new ReminderStore(this);
        ArrayList<MuscleFatigue> muscleFatigues = reminderStore.getMuscleFatigues();
        for (MuscleGroupFatigue muscleGroup : workoutController.getMuscleFatigues()) {
            // Only groups with non-zero session fatigue are written. The stored list is indexed
            // directly by muscle-group id, so position n must hold group n. Example: a stored
            // level of 90 plus a session value of 15 gives 105, which is capped at 100, and
            // last_update is set to now.
            if (muscleGroup.getTaxa() != 0) {

                int fatigue = muscleGroup.getTaxa() + (int) muscleFatigues.get(muscleGroup.getId_grupo_muscular()).getLevel_fatigue();
                if (fatigue > 100) {
                    fatigue = 100;
                }
                muscleFatigues.get(muscleGroup.getId_grupo_muscular()).setLevel_fatigue(fatigue);
                muscleFatigues.get(muscleGroup.getId_grupo_muscular()).setLast_update(Calendar.getInstance().getTimeInMillis());
                reminderStore.updateMuscleFatigue(muscleFatigues.get(muscleGroup.getId_grupo_muscular()));
            }
        }
    }

    /**
     * Connects the controller to this activity through a listener. Each getter falls back to an
     * empty list, -1 or 0 while unbound, so the controller can ask for data before the service
     * connects.
     */
    private void setupWorkoutController() {
        this.workoutController = new WorkoutController(getApplicationContext(), getWindow().getDecorView(), new WorkoutController.Listener() {
            @Override
            public void addNewExercise() {
                ArrayList<ExerciseEntry> exerciseEntries = ModoTreinoTESTEActivity.this.workoutService.getExercises();
                // The new entry's position is one past the last entry's, for example 5 after a
                // last entry at 4. The list is never empty here because removal always keeps at
                // least one exercise.
                int newPosition = exerciseEntries.get(exerciseEntries.size() - 1).getPosition() + 1;
                ModoTreinoTESTEActivity.this.openAddExercise(new WorkoutExercise("", ModoTreinoTESTEActivity.this.getWorkout().getId(), "", -1, -1L, -1, "", newPosition, -1, ""));
            }

            @Override
            public void showFatigueInfo() {
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setTitleRes(R.string.fadiga_muscular);
                infoDialog.setMessageRes(R.string.inf_dialog_fadiga_muscular);
                infoDialog.H3(getSupportFragmentManager(), "INFO");
            }

            @Override
            public ArrayList<ExerciseEntry> getExerciseEntries() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getExercises() : new ArrayList<>();
            }

            @Override
            public int getSerieIndex() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getSerieIndex() : -1;
            }

            @Override
            public ArrayList<ExerciseEntry> getSuperSerie() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getSuperSerie() : new ArrayList<>();
            }

            @Override
            public void onNext() {
                // Both directions scroll the page back to the top first, then ask the service to
                // move. With no service the scroll still happens but the exercise does not change.
                ModoTreinoTESTEActivity.this.scrollContainer.smoothScrollTo(0, 0);
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.goToNext();
                }

            }

            @Override
            public void showOptionsMenu(View view, int position) {
                ModoTreinoTESTEActivity.this.showOptionsMenu(view, position);
            }

            @Override
            public void onPrevious() {
                ModoTreinoTESTEActivity.this.scrollContainer.smoothScrollTo(0, 0);
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.goToPrevious();
                }

            }

            @Override
            public long getPreparationTime() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getPreparationTime() : 0;
            }

            @Override
            public void onFinishClick() {
                // Exercises not marked done require confirmation through a dialog. With none
                // pending, the workout is saved at once.
                if (ModoTreinoTESTEActivity.this.hasPendingExercises()) {
                    ModoTreinoTESTEActivity.this.showPendingExercisesDialog();
                } else {
                    ModoTreinoTESTEActivity.this.finishWorkout();
                }
            }

            @Override
            public int getExerciseIndex() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getExerciseIndex() : -1;
            }

            @Override
            public long getExecutionTime() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getExecutionTime() : 0;
            }

            @Override
            public long getRestTime() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getRestTime() : 0;
            }

            @Override
            public int getSuperSeriePosition() {
                return (workoutService != null) ? ModoTreinoTESTEActivity.this.workoutService.getSuperSeriePosition() : -1;
            }

            @Override
            public void onDateClick(long date) {
                ModoTreinoTESTEActivity.this.showDateDialog(date);
            }

            @Override
            public void onPremiumFeature() {
                PremiumFeatureDialog dialog = PremiumFeatureDialog.newInstance(PremiumFeature.STATISTICS_PREMIUM);
                dialog.H3(getSupportFragmentManager(), "DialogPremiumFeature");
            }

            @Override
            public void onExerciseSelected(int exerciseIndex) {
                // Selecting the exercise that is already current does nothing, so its series
                // progress is kept. Any other choice resets the status to -1 and starts that
                // exercise at series 0.
                if (workoutService != null) {
                    int exerciseIndex2 = workoutService.getExerciseIndex();
                    if (exerciseIndex2 != exerciseIndex) {
                        workoutService.setStatus(-1);
                        workoutService.setExerciseAndSerie(exerciseIndex, 0);
                    }
                }

            }
        });
    }

    private void setupMuscleHelper() {
        this.muscleHelper = new MuscleGroupNameHelper(getApplicationContext());
        this.targetMuscleText = findViewById(R.id.textView_musculo_alvo);
    }

    /**
     * Series scroll horizontally. Both listener callbacks act on the service's current exercise
     * and not on selectedPosition.
     */
    private void setupSeriesList() {
        this.seriesAdapter = new ExerciseSeriesAdapter(getApplicationContext(), this.seriesList, new ExerciseSeriesAdapter.SerieListener() {
            @Override
            public void onAddSerie() {
                if (ModoTreinoTESTEActivity.this.workoutService == null) {
                    return;
                }
                ExerciseEntry exerciseEntry = (ExerciseEntry) ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.workoutService.getExerciseIndex());
                // Free users are capped at five series: with five or more already present, the
                // premium dialog opens instead. Otherwise the editor is seeded with the last
                // series and flagged as new.
                if (!new PremiumManager(ModoTreinoTESTEActivity.this.getApplicationContext()).isPremium() &&
                        exerciseEntry.getSeries().size() >= 5) {
                    PremiumFeatureDialog dialog = PremiumFeatureDialog.newInstance(PremiumFeature.LIMIT_SERIES);
                    dialog.H3(ModoTreinoTESTEActivity.this.getSupportFragmentManager(), "DialogPremiumFeature");
                    return;
                }
                ModoTreinoTESTEActivity.this.showSerieDialog(exerciseEntry, exerciseEntry.getSeries().size() - 1, true);
            }

            @Override
            public void onEditSerie(int serieIndex) {
                if (ModoTreinoTESTEActivity.this.workoutService == null) {
                    return;
                }
                ModoTreinoTESTEActivity.this.showSerieDialog(
                        (ExerciseEntry) ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.workoutService.getExerciseIndex()),
                        serieIndex, false);
            }
        });
        this.seriesRecycler = findViewById(R.id.recyclerView_series);
        this.seriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.seriesRecycler.setAdapter(this.seriesAdapter);
        this.seriesScroller = new LinearSmoothScroller(getApplicationContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel for the smooth scroll. At 480 dpi this is about 0.21 ms,
                // so a 1000-pixel scroll takes roughly 210 ms.
                return 100.0f / displayMetrics.densityDpi;
            }

            @Override
            protected int B() {
                return -1;
            }
        };
    }

    /**
     * Statuses 0 and 1 make the indicator green, 3 and 4 blue, 6 and 7 amber. Any other value,
     * such as 2, 5, 8 or 9, leaves the previous color in place.
     */
    private void setStatusIndicatorColor(int exerciseStatus) {
        if (exerciseStatus != 0 && exerciseStatus != 1) {
            if (exerciseStatus != 4 && exerciseStatus != 3) {
                if (exerciseStatus == 7 ||
                        exerciseStatus == 6) {
                    this.loadingIndicator.setIndicatorColor(getResources().getColor(R.color.material_amber_500));
                }
            } else {
                this.loadingIndicator.setIndicatorColor(getResources().getColor(R.color.material_blue_500));
            }
        } else {
            this.loadingIndicator.setIndicatorColor(getResources().getColor(R.color.material_green_500));
        }
    }

    /**
     * Hidden until a broadcast brings a non-empty super-series list. The scroller uses the same
     * timing as the series scroller.
     */
    private void setupSuperSerieList() {
        this.superSerieAdapter = new SuperSeriesAdapter(getApplicationContext(), this.superSerieList);
        this.superSerieLayout = findViewById(R.id.linearLayout_super_serie);
        this.superSerieLayout.setVisibility(View.GONE);
        this.superSerieRecycler = findViewById(R.id.recyclerView_super_series);
        this.superSerieRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.superSerieRecycler.setAdapter(this.superSerieAdapter);
        this.superSerieScroller = new LinearSmoothScroller(getApplicationContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100.0f / displayMetrics.densityDpi;
            }

            @Override
            protected int B() {
                return -1;
            }
        };
    }

    private void bindViews() {
        this.exerciseNameText = findViewById(R.id.textView_detalhes_nome_exercicio);
        this.exerciseImage = findViewById(R.id.imageView_exercicio);
        this.notesLayout = findViewById(R.id.linearLayout_observacoes);
        this.notesText = findViewById(R.id.textView_observacoes);
        this.detailsLayout = findViewById(R.id.linearLayout_texto_detalhes);
        this.detailsTitleText = findViewById(R.id.textView_titulo_detalhes);
        this.detailsText = findViewById(R.id.textView_detalhes);
        this.translateSuggestionView = findViewById(R.id.textView_sugerir_traducao);
        this.statusView = findViewById(R.id.view_status);
        this.statusMainText = findViewById(R.id.textViewStatusMain);
        this.statusSubText = findViewById(R.id.textViewStatusSubTitle);
        this.loadingIndicator = findViewById(R.id.aVLoadingIndicatorView);
        this.pauseView = findViewById(R.id.view_pause);
        this.pauseScreen = findViewById(R.id.view_pause_screen);
        this.scrollContainer = findViewById(R.id.scrollView);
        // The order of the items fixes the indices handled in the click listener below: 0 replace,
        // 1 edit, 2 details, 3 remove.
        PowerMenu.Builder builder = new PowerMenu.Builder(this);

        builder.addItem(new PowerMenuItem(getString(R.string.trocar_exercicio), false));
        builder.addItem(new PowerMenuItem(getString(R.string.editar), false));
        builder.addItem(new PowerMenuItem(getString(R.string.estatisticas), false));
        builder.addItem(new PowerMenuItem(getString(R.string.excluir), false));
        builder.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
        builder.q(32.0f);
        builder.r(16.0f);
        builder.w(16);
        builder.setCircularEffect(CircularEffect.BODY);
        builder.v(getResources().getColor(R.color.colorPrimaryText));
        builder.u(-1);

        builder.p(-1);
        builder.t(getResources().getColor(R.color.colorPrimary));
        builder.setTextTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        builder.setLifecycleOwner(this);
        this.optionsMenu = builder.build();
        this.optionsMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int i, PowerMenuItem item) {
                ModoTreinoTESTEActivity.this.optionsMenu.m();
                // All four actions read the entry at selectedPosition, which showOptionsMenu set
                // just before the menu opened. With no service bound, a click does nothing.
                if (ModoTreinoTESTEActivity.this.workoutService != null)
                    switch (i) {
                        case 0:
                            ModoTreinoTESTEActivity.this.openReplaceExercise(ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.selectedPosition));
                            return;
                        case 1:
                            ModoTreinoTESTEActivity.this.openEditExercise(ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.selectedPosition));
                            return;
                        case 2:
                            ModoTreinoTESTEActivity.this.openExerciseDetails(ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.selectedPosition));
                            return;
                        case 3:
                            ModoTreinoTESTEActivity.this.confirmRemoveExercise(ModoTreinoTESTEActivity.this.workoutService.getExercises().get(ModoTreinoTESTEActivity.this.selectedPosition));
                            return;
                        default:
                            return;
                    }
            }
        });
        // Opens the menu for the current exercise, so every action applies to the exercise on
        // screen.
        findViewById(R.id.imageView_mais_opcoes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.showOptionsMenu(view,  workoutService.getExerciseIndex());
                }
            }
        });
        // Closing goes through onBackPressed, so it gets the same confirmation dialog, or it first
        // collapses an expanded sheet.
        findViewById(R.id.imageView_fechar_treino).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModoTreinoTESTEActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.textView_sugerir_traducao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModoTreinoTESTEActivity.this.workoutService == null) return;
                ExerciseEntry entry = ModoTreinoTESTEActivity.this.workoutService.getExercises().get(
                        ModoTreinoTESTEActivity.this.workoutService.getExerciseIndex());
                // Translation suggestions are offered only for catalog exercises. A user-made
                // entry is ignored here, and updateExerciseDetails also hides this view for those
                // entries.
                if (entry.getData() instanceof AppExercise) {
                    AppExercise appExercise = (AppExercise) entry.getData();
                    ModoTreinoTESTEActivity.this.showTranslationDialog(appExercise.getName(), appExercise.getDetails());
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView_configurar_cronometro)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModoTreinoTESTEActivity.this.showTimerConfigDialog();
            }
        });
        // Pause and resume only tell the service. The pause screen appears or hides when the next
        // status broadcast reports isPause.
        this.pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.setPaused(true);
                }
            }
        });
        this.pauseScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.setPaused(false);
                }
            }
        });
        findViewById(R.id.view_pause_sair_treino).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModoTreinoTESTEActivity.this.onBackPressed();
            }
        });
    }

    private void showTimerConfigDialog() {
        TimerConfigDialog dialogCronometro = new TimerConfigDialog();
        dialogCronometro.setListener(new TimerConfigDialog.TimerConfigListener() {
            @Override
            public void onTimerConfigChanged() {
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    // After the timer settings change, the service reloads them so the running
                    // session uses the new values.
                    ModoTreinoTESTEActivity.this.workoutService.loadSettings();
                }
            }
        });
        dialogCronometro.H3(getSupportFragmentManager(), "DialogConfigurarCronometro");
    }

    /**
     * The current date is passed under data_atual. A picked date is applied to the controller
     * unless the remote-config lock is on and the user is not premium. In that case the premium
     * dialog shows, and when it is dismissed the picker reopens at the date just chosen, because
     * the inner date parameter shadows the outer one.
     */
    private void showDateDialog(long date) {
        Bundle args = new Bundle();
        args.putLong("data_atual", date);
        EditDateDialog dialog = new EditDateDialog();
        dialog.setListener(new EditDateDialog.DateEditListener() {
            @Override
            public void onDateSelected(long date) {
                if(!new PremiumManager(getApplicationContext()).isPremium() &&
                        FirebaseRemoteConfig.getInstance().getBoolean("change_workout_date_lock_key")){
                    PremiumFeatureDialog premiumFeatureDialog = PremiumFeatureDialog.newInstance(
                            PremiumFeature.CHANGE_WORKOUT_DATE);
                    premiumFeatureDialog.setDismissListener(new PremiumFeatureDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            showDateDialog(date);
                        }
                    });
                    premiumFeatureDialog.H3(getSupportFragmentManager(), "DialogPremiumFeature");
                        return;
                }
                ModoTreinoTESTEActivity.this.workoutController.setDate(date);
            }
        });
        dialog.Z2(args);
        dialog.H3(getSupportFragmentManager(), "DialogEditarData");
    }

    /**
     * serieIndex is fixed when the dialog opens. Each callback edits the entry's series list,
     * rewrites the exercise's JSON series string so history and storage see the change, saves user
     * exercises to the store, refills the adapter's list and asks the service to broadcast the
     * series again.
     */
    private void showSerieDialog(ExerciseEntry exerciseEntry, int serieIndex, boolean newSerie) {
        EditSeriesDialog dialogEditarSerie = EditSeriesDialog.newInstance(exerciseEntry.getSeries().get(serieIndex),
                exerciseEntry.getTypeSerie(), newSerie);
        dialogEditarSerie.setListener(new EditSeriesDialog.SeriesEditListener() {
            @Override
            public void onSave(ExerciseTiming exerciseTiming, boolean isUserExercise) {
                // Replacing is a remove followed by an insert at the same index, so the order of
                // the series is kept.
                exerciseEntry.getSeries().remove(serieIndex);
                exerciseEntry.getSeries().add(serieIndex, exerciseTiming);
                exerciseEntry.getExercise().setList_series(ExerciseTiming.getJsonStringSeries(exerciseEntry.getSeries()));
                if (isUserExercise) {
                    new ReminderStore(ModoTreinoTESTEActivity.this.getApplicationContext()).saveExercise(exerciseEntry.getExercise());
                }
                ModoTreinoTESTEActivity.this.seriesList.clear();
                ModoTreinoTESTEActivity.this.seriesList.addAll(exerciseEntry.getSeries());
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.sendSerieBroadcast();
                }
                Toast.makeText(ModoTreinoTESTEActivity.this.getApplicationContext(), ModoTreinoTESTEActivity.this.getString(R.string.salvo), 1).show();
            }

            @Override
            public void onDelete(ExerciseTiming exerciseTiming, boolean isUserExercise) {
                // The last remaining series cannot be deleted, so an exercise always keeps at
                // least one series.
                if (exerciseEntry.getSeries().size() == 1) {
                    Toast.makeText(ModoTreinoTESTEActivity.this.getApplicationContext(), ModoTreinoTESTEActivity.this.getString(R.string.inf_nao_excluir_todas_serie), 1).show();
                    return;
                }
                exerciseEntry.getSeries().remove(serieIndex);
                exerciseEntry.getExercise().setList_series(ExerciseTiming.getJsonStringSeries(exerciseEntry.getSeries()));
                if (isUserExercise) {
                    new ReminderStore(ModoTreinoTESTEActivity.this.getApplicationContext()).saveExercise(exerciseEntry.getExercise());
                }
                ModoTreinoTESTEActivity.this.seriesList.clear();
                ModoTreinoTESTEActivity.this.seriesList.addAll(exerciseEntry.getSeries());
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.sendSerieBroadcast();
                }
                Toast.makeText(ModoTreinoTESTEActivity.this.getApplicationContext(), ModoTreinoTESTEActivity.this.getString(R.string.salvo), 1).show();
            }

            @Override
            public void onAdd(ExerciseTiming exerciseTiming, boolean isUserExercise) {
                exerciseEntry.getSeries().add(exerciseTiming);
                exerciseEntry.getExercise().setList_series(ExerciseTiming.getJsonStringSeries(exerciseEntry.getSeries()));
                if (isUserExercise) {
                    new ReminderStore(ModoTreinoTESTEActivity.this.getApplicationContext()).saveExercise(exerciseEntry.getExercise());
                }
                ModoTreinoTESTEActivity.this.seriesList.clear();
                ModoTreinoTESTEActivity.this.seriesList.addAll(exerciseEntry.getSeries());
                if (ModoTreinoTESTEActivity.this.workoutService != null) {
                    ModoTreinoTESTEActivity.this.workoutService.sendSerieBroadcast();
                }
                Toast.makeText(ModoTreinoTESTEActivity.this.getApplicationContext(), ModoTreinoTESTEActivity.this.getString(R.string.salvo), 1).show();
            }
        });
        dialogEditarSerie.H3(getSupportFragmentManager(), "showDialogEditarSerie");
    }

    /**
     * Offers to save an added, edited or replaced exercise to the stored workout. An empty id
     * marks an exercise not yet stored, so the workout's exercise count is raised first, and the
     * id returned by saveExercise is then written back onto the exercise. Declining keeps the
     * change only in the running session.
     */
    private void showKeepChangesDialog(final WorkoutExercise workoutExercise) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).a();
        alertDialog.setTitle(getString(R.string.inf_dialog_titulo_manter_alteracoes));
        alertDialog.setMessage(getString(R.string.inf_dialog_mensagem_manter_alteracoes));
        alertDialog.setButton(-1, getString(R.string.sim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ReminderStore reminderStore = new ReminderStore(ModoTreinoTESTEActivity.this.getApplicationContext());
                if (workoutExercise.getId().equals("")) {
                    Workout workout = ModoTreinoTESTEActivity.this.getWorkout();
                    workout.setExercise_count(ModoTreinoTESTEActivity.this.getWorkout().getExercise_count() + 1);
                    reminderStore.updateWorkout(workout);
                }
                workoutExercise.setId(reminderStore.saveExercise(workoutExercise));
                dialogInterface.dismiss();
            }
        });
        alertDialog.setButton(-2, getString(R.string.nao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        }
        // The message view is looked up after show() because the dialog builds its content when it
        // is shown.
        TextView messageTextView = alertDialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(16.0f);
        messageTextView.setTextColor(getResources().getColor(R.color.colorSecundaryText));

    }

    /**
     * Shown when finishing with exercises not marked done. Button -1 (positive) saves anyway and
     * button -2 (negative) just closes the dialog.
     */
    private void showPendingExercisesDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).a();
        alertDialog.setTitle(getString(R.string.inf_titulo_exercicios_pendentes));
        alertDialog.setMessage(getString(R.string.inf_mensagem_exercicios_pendentes));
        alertDialog.setButton(-1, getString(R.string.finalizar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ModoTreinoTESTEActivity.this.finishWorkout();
                dialogInterface.dismiss();
            }
        });
        alertDialog.setButton(-2, getString(R.string.voltar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        }
        TextView messageTextView = alertDialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(16.0f);
        messageTextView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
    }

    /**
     * The catalog name and details travel to the translation dialog under nome and descricao.
     */
    private void showTranslationDialog(String name, String details) {
        Bundle args = new Bundle();
        args.putString("nome", name);
        args.putString("descricao", details);
        TranslationDialog dialog = new TranslationDialog();
        dialog.Z2(args);
        dialog.H3(getSupportFragmentManager(), "dialog_traducao");
    }

    /**
     * Skipped once the user has ticked the checkbox. The preference defaults to true, which means
     * show. The dialog cannot be cancelled, so the user must continue or discard, and discarding
     * stops the service, clears the saved state and closes the screen.
     */
    private void showPendingWorkoutDialog() {
        if (!getApplicationContext().getSharedPreferences("PendingWorkout", 0)
                .getBoolean("showDialogPendingWorkout", true)) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).a();
        alertDialog.setTitle(R.string.treino_em_execucao_deseja_continuar);
        alertDialog.setButton(-1, getString(R.string.continuar_treino), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.setButton(-2, getString(R.string.descartar_treino), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ModoTreinoTESTEActivity.this.stopWorkoutService();
                ModoTreinoTESTEActivity.this.finish();
                dialogInterface.dismiss();
            }
        });
        CheckBox checkBox = new CheckBox(getApplicationContext());
        checkBox.setChecked(false);
        checkBox.setText(getString(R.string.nao_mostrar_msg_novamente));
        if (Build.VERSION.SDK_INT >= 21) {
            checkBox.setButtonTintList(getResources().getColorStateList(R.color.iconActive));
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Stores the inverse of the checkbox: ticking saves false, which suppresses the
                // dialog next time, and unticking before closing restores it.
                ModoTreinoTESTEActivity.this.getApplicationContext()
                        .getSharedPreferences("PendingWorkout", 0)
                        .edit()
                        .putBoolean("showDialogPendingWorkout", !checked)
                        .apply();
            }
        });
        // The checkbox sits in a vertical layout with 16 dp of padding on each side, converted to
        // pixels for the current density.
        LinearLayout layout = new LinearLayout(getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(
                DensityUtils.dpToPx(getApplicationContext(), 16.0f),
                DensityUtils.dpToPx(getApplicationContext(), 16.0f),
                DensityUtils.dpToPx(getApplicationContext(), 16.0f),
                DensityUtils.dpToPx(getApplicationContext(), 16.0f)
        );
        layout.addView(checkBox);
        alertDialog.j(layout);
        alertDialog.setCancelable(false);
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        }

    }

    private void showPauseScreen() {
        this.pauseScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Records which exercise the menu is for before showing it. Both the controller's list and the
     * more-options button come through here.
     */
    private void showOptionsMenu(View view, int i) {
        this.selectedPosition = i;
        this.optionsMenu.h0(view, (view.getMeasuredWidth() / 2) - this.optionsMenu.s(), 0);
    }

    /**
     * Builds the share-image parameters from a WorkoutSummary of all exercises in the session.
     * Duration is execution plus preparation plus rest in milliseconds, divided down to whole
     * minutes: 2,730,000 ms gives 45. setResult with -1 (RESULT_OK) reports success to the caller.
     */
    private void openWorkoutFinished() {
        WorkoutSummary summary = new WorkoutSummary(this.workoutService.getExercises());
        ImageEditorParams params = new ImageEditorParams();
        params.setWorkoutName(this.workoutService.getWorkout().getName());
        params.setSeriesCount(summary.getSeriesCount());
        params.setTotalVolume(summary.getTotalVolume());
        params.setMaxLoad(summary.getMaxLoad());
        params.setDurationMinutes((int) ((this.workoutService.getExecutionTime() + this.workoutService.getPreparationTime()) + this.workoutService.getRestTime()) / 1000 / 60);
        params.setExerciseCount(summary.getExerciseCount());
        params.setExerciseTags(summary.getExerciseTags());
        params.setProfileImage(new ProfileImageHelper(this).getProfileImage());
        Intent intent = new Intent(this, WorkoutFinishedActivity.class);
        intent.putExtra("parametrosEditorImagem", params);
        startActivity(intent);
        setResult(-1);
    }

    /**
     * Runs only while the tutorial store says this tutorial should show. Two steps are built: the
     * first targets linearLayout_detalhes_avancar, and the second, targeting
     * textView_finalizar_treino, is created inside the listener given to the first. Any exception
     * in either step is swallowed, so the workout screen still opens.
     */
    private void showTutorial() {
        TutorialStore tutorialStore = new TutorialStore(getApplicationContext());
        if (!tutorialStore.shouldShow("TUTORIAL_MODO_TREINO")) {
            return;
        }
        try {
            l.a.a.e_2.j_2 tutorial = new l.a.a.e_2.j_2(this);
            tutorial.d(findViewById(R.id.linearLayout_detalhes_avancar));
            tutorial.e(l.a.a.f_2.ROUNDED_RECTANGLE);
            tutorial.f(90);
            tutorial.c(false);
            tutorial.h(Gravity.CENTER);
            tutorial.g(getString(R.string.tutorial_modo_treino1));
            tutorial.a(new l.a.a.a() {
                @Override
                public void b() {
                    try {
                        l.a.a.e_2.j_2 tutorial = new l.a.a.e_2.j_2(ModoTreinoTESTEActivity.this);
                        tutorial.d(ModoTreinoTESTEActivity.this.findViewById(R.id.textView_finalizar_treino));
                        tutorial.e(l.a.a.f_2.ROUNDED_RECTANGLE);
                        tutorial.f(90);
                        tutorial.c(false);
                        tutorial.h(Gravity.CENTER);
                        tutorial.g(ModoTreinoTESTEActivity.this.getString(R.string.tutorial_modo_treino2));
                        tutorial.b().Z();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void a() {

                }
            });

            tutorial.b().Z();
        } catch (Exception ignored) {
        }
    }

    /**
     * A negative animation code means the broadcast carried none, so nothing is redrawn. Details
     * and series are swapped only when their animations end, and after the series list is refilled
     * it scrolls to the adapter's selected series.
     */
    private void updateCurrentExercise(final ExerciseEntry exerciseEntry, final int animation) {
        if (animation < 0) return;
        AnimationHelper.animate(this.exerciseImage, animation, new AnimationHelper.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                ModoTreinoTESTEActivity.this.updateExerciseDetails(exerciseEntry);
            }
        });
        AnimationHelper.animate(this.seriesRecycler, 5,
                new AnimationHelper.AnimationCallback() {
                    @Override
                    public void onAnimationEnd() {
                        ModoTreinoTESTEActivity.this.updateSeriesList(exerciseEntry.getSeries(), exerciseEntry.getTypeSerie());
                        ModoTreinoTESTEActivity.this.scrollToSerie(ModoTreinoTESTEActivity.this.seriesAdapter.getSelectedPosition());
                    }
                });
    }

    private void openExerciseDetails(ExerciseEntry exerciseEntry) {
        startActivity(ExerciseDetailsActivity.createIntent(getApplicationContext(), exerciseEntry.getData(), 1));
    }

    /**
     * Both branches stop the service. The stored start intent exists only when this activity
     * started the service; when it reattached to one already running, a fresh intent of the same
     * class is used. The saved workout state is cleared in every case.
     */
    private void stopWorkoutService() {
        if (this.serviceIntent != null) {
            if (this.workoutService != null) {
                this.workoutService.stopService();
            }
            stopService(serviceIntent);
        } else {
            if (this.workoutService != null) {
                this.workoutService.stopService();
            }
            stopService(new Intent(this, RealTimeWorkoutServiceTESTE.class));
        }
        WorkoutStateStore.clear(getApplicationContext());
    }

    /**
     * Like edit, this keeps selectedPosition, so the replacement lands at the same index with the
     * same done flag.
     */
    private void openReplaceExercise(ExerciseEntry exerciseEntry) {
        startActivityForResult(DialogAddExerciseActivity.createReplaceIntent(getApplicationContext(), exerciseEntry.getExercise()), REQUEST_ADD_EXERCISE);
    }

    /**
     * Highlights series i, then scrolls smoothly to it. The target position is set on the shared
     * scroller before every start.
     */
    private void scrollToSerie(int i) {
        this.seriesAdapter.setSelectedPosition(i);
        this.seriesAdapter.notifyDataSetChanged();
        if (this.seriesRecycler.getLayoutManager() != null) {
            this.seriesScroller.setTargetPosition(i);
            this.seriesRecycler.getLayoutManager().startSmoothScroll(this.seriesScroller);
        }
    }

    /**
     * i is the series type handed to the adapter along with the new list.
     */
    private void updateSeriesList(ArrayList<ExerciseTiming> arrayList, int i) {
        this.seriesList.clear();
        this.seriesList.addAll(arrayList);
        this.seriesAdapter.setTypeSerie(i);
        this.seriesAdapter.notifyDataSetChanged();
    }

    /**
     * i is the status code, j the timer value shown for timed statuses, and z whether only the
     * title is shown.
     */
    private void updateStatus(int i, long j, boolean z) {
        setStatusIndicatorColor(i);
        // Title-only mode hides the subtitle and shows a short title for each status. The title
        // animates once when the status changes: statuses 7, 7, 0 animate on the first 7, stay
        // still on the second and animate again on 0.
        if (z) {
            if (this.lastStatus != i) {
                this.statusTextShown = false;
                this.lastStatus = i;
            }
            this.statusSubText.setText("");
            this.statusSubText.setVisibility(View.GONE);
            if (i == 0) {
                this.statusMainText.setText(getResources().getString(R.string.execute_));
            } else if (i == 1) {
                this.statusMainText.setText(getResources().getString(R.string.execute_));
            } else if (i == 4) {
                this.statusMainText.setText(getResources().getString(R.string.descanse_));
            } else if (i == 3) {
                this.statusMainText.setText(getResources().getString(R.string.descanse_));
            } else if (i == 7) {
                this.statusMainText.setText(getResources().getString(R.string.prepare_se_));
            } else if (i == 6) {
                this.statusMainText.setText(getResources().getString(R.string.prepare_se_));
            } else if (i == 8) {
                this.statusMainText.setText(getResources().getString(R.string.fim_preparacao));
            } else if (i == 2) {
                this.statusMainText.setText(getResources().getString(R.string.fim_execucao));
            } else if (i == 5) {
                this.statusMainText.setText(getResources().getString(R.string.fim_do_descanso));
            } else if (i == 9) {
                this.statusMainText.setText(getResources().getString(R.string.iniciando_));
            }
            if (!this.statusTextShown) {
                this.statusTextShown = true;
                AnimationHelper.animate(this.statusMainText, 8, null);
                return;
            }
            return;
        }
        // Leaving title mode clears the flag, so the next title-only broadcast animates even for
        // the same status. Statuses 0, 3 and 6 show the running timer and the others show fixed
        // text; 9 makes the subtitle visible but leaves its text as it was.
        this.statusTextShown = false;
        this.statusSubText.setVisibility(View.VISIBLE);
        if (i == 0) {
            this.statusMainText.setText(TimeFormatter.format(j));
            this.statusSubText.setText(getResources().getString(R.string.faca_o_exercicio));
        } else if (i == 1) {
            this.statusMainText.setText(getResources().getString(R.string.em_execucao));
            this.statusSubText.setText(getResources().getString(R.string.faca_o_exercicio));
        } else if (i == 2) {
            this.statusMainText.setText(getResources().getString(R.string.fim_execucao));
            this.statusSubText.setText(getResources().getString(R.string.siga_para_descanso));
        } else if (i == 4) {
            this.statusMainText.setText(getResources().getString(R.string.em_descanso));
            this.statusSubText.setText(getResources().getString(R.string.siga_proxima_serie));
        } else if (i == 3) {
            this.statusMainText.setText(TimeFormatter.format(j));
            this.statusSubText.setText(getResources().getString(R.string.tempo_em_descanso));
        } else if (i == 5) {
            this.statusMainText.setText(getResources().getString(R.string.fim_do_descanso));
            this.statusSubText.setText(getResources().getString(R.string.siga_proxima_serie));
        } else if (i == 7) {
            this.statusMainText.setText(getResources().getString(R.string.em_preparacao));
            this.statusSubText.setText(getResources().getString(R.string.avance_para_executar));
        } else if (i == 6) {
            this.statusMainText.setText(TimeFormatter.format(j));
            this.statusSubText.setText(getResources().getString(R.string.tempo_em_preparacao));
        } else if (i == 8) {
            this.statusMainText.setText(getResources().getString(R.string.fim_preparacao));
            this.statusSubText.setText(getResources().getString(R.string.siga_para_exercicio));
        } else if (i == 9) {
            this.statusMainText.setText(getResources().getString(R.string.iniciando_));
        }
    }

    private void finishTraining() {
        this.workoutController.stop();
    }

    /**
     * User exercises load their image by id with a placeholder, show the details title and hide
     * the translation link. Catalog exercises show the link, take their details from a string
     * resource and hide the details title when details exist.
     */
    private void updateExerciseDetails(ExerciseEntry exerciseEntry) {
        if (exerciseEntry.getData() instanceof UserExercise) {
            UserExercise userExercise = (UserExercise) exerciseEntry.getData();
            this.exerciseNameText.setText(userExercise.getName());
            Glide.with(getApplicationContext())
                    .load(ExerciseImages.getImageUrl(getApplicationContext(), userExercise.getId())).c0(R.drawable.im_halter_logo).into(this.exerciseImage);
            this.detailsTitleText.setVisibility(View.VISIBLE);
            this.translateSuggestionView.setVisibility(View.GONE);
            if (exerciseEntry.getNote().equals("")) {
                this.notesLayout.setVisibility(View.GONE);
            } else {
                this.notesLayout.setVisibility(View.VISIBLE);
                this.notesText.setText(exerciseEntry.getNote());
            }
            if (userExercise.getDetails().equals("")) {
                this.detailsLayout.setVisibility(View.GONE);
            } else {
                this.detailsLayout.setVisibility(View.VISIBLE);
                this.detailsText.setText(userExercise.getDetails());
            }
            this.muscleHelper.bindMuscles(getWindow().getDecorView(), userExercise.getMuscle_list());

            // For user exercises, non-premium users get the premium hint and the target-muscle
            // text is left as it was. Premium users see the muscle names, or the text is hidden
            // when there are none.
            if (!new PremiumManager(getApplicationContext()).isPremium()) {
                this.muscleHelper.showPremiumHint();
                return;
            } else {
                String muscleNames = this.muscleHelper.getMuscleNames(userExercise.getMuscle_list());
                if (muscleNames.equals("")) {
                    this.targetMuscleText.setVisibility(View.GONE);
                    return;
                } else {
                    this.targetMuscleText.setVisibility(View.VISIBLE);
                    this.targetMuscleText.setText(muscleNames);
                    return;
                }
            }
        }
        if (exerciseEntry.getData() instanceof AppExercise) {
            AppExercise appExercise2 = (AppExercise) exerciseEntry.getData();
            this.exerciseNameText.setText(appExercise2.getName());
            this.translateSuggestionView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(appExercise2.getImageUrl()).into(this.exerciseImage);
            if (exerciseEntry.getNote().equals("")) {
                this.notesLayout.setVisibility(View.GONE);
            } else {
                this.notesLayout.setVisibility(View.VISIBLE);
                this.notesText.setText(exerciseEntry.getNote());
            }
            // A negative resource id means the catalog has no details for this key.
            int detailsRes = AppExerciseLoader.getDetailsRes(appExercise2.getDetailsKey());
            if (detailsRes < 0) {
                this.detailsLayout.setVisibility(View.GONE);
            } else {
                this.detailsLayout.setVisibility(View.VISIBLE);
                this.detailsText.setText(detailsRes);
                this.detailsTitleText.setVisibility(View.GONE);
            }
            // Catalog exercises show target-muscle names without a premium check.
            this.muscleHelper.bindMuscles(getWindow().getDecorView(), appExercise2.getMuscleList());
            String muscleNames2 = this.muscleHelper.getMuscleNames(appExercise2.getMuscleList());
            if (muscleNames2.equals("")) {
                this.targetMuscleText.setVisibility(View.GONE);
            } else {
                this.targetMuscleText.setVisibility(View.VISIBLE);
                this.targetMuscleText.setText(muscleNames2);
            }
        }
    }

    private void setCurrentExercise(ExerciseEntry exerciseEntry) {
        this.workoutController.showExercise(exerciseEntry);
    }

    /**
     * i is the current super-series entry and i2 the current series. The layout hides for an empty
     * list, and the list scrolls only when i is 0 or more.
     */
    private void updateSuperSeries(ArrayList<ExerciseEntry> arrayList, int i, int i2) {
        if (arrayList.isEmpty()) {
            this.superSerieLayout.setVisibility(View.GONE);
        } else {
            this.superSerieLayout.setVisibility(View.VISIBLE);
        }
        this.superSerieList.clear();
        this.superSerieList.addAll(arrayList);
        this.superSerieAdapter.setPositions(i, i2);
        this.superSerieAdapter.notifyDataSetChanged();
        if (this.superSerieRecycler.getLayoutManager() != null && i >= 0) {
            this.superSerieScroller.setTargetPosition(i);
            this.superSerieRecycler.getLayoutManager().startSmoothScroll(this.superSerieScroller);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Handles add, edit and replace results together. The entry is rebuilt from the returned
        // exercise: a non-empty user-exercise id loads it from the store, otherwise the catalog
        // tag must be 0 or more, or an error toast shows.
        if (i == REQUEST_ADD_EXERCISE && i2 == -1) {
            if (this.workoutService == null) {
                Toast.makeText(getApplicationContext(), "ERRO", 1).show();
                return;
            }
            WorkoutExercise workoutExercise = (WorkoutExercise) intent.getSerializableExtra("exercicio");
            Object data2;
            if (!workoutExercise.getId_user_exercise().equals("")) {
                data2 = new ReminderStore(getApplicationContext()).getUserExercise(workoutExercise.getId_user_exercise());
            } else if (workoutExercise.getTag_app_exercise() < 0) {
                Toast.makeText(getApplicationContext(), "ERRO", 1).show();
                return;
            } else {
                data2 = AppExerciseLoader.loadAppExercise(getApplicationContext(), workoutExercise.getTag_app_exercise());
            }
            boolean done = false;
            // A replace removes the old entry at selectedPosition and inserts the new one there
            // with the old done flag. An add sets selectedPosition to the list size, so the entry
            // is appended and selectedPosition then points at it.
            if (this.selectedPosition >= 0) {
                done = this.workoutService.getExercises().get(this.selectedPosition).isDone();
                this.workoutService.getExercises().remove(this.selectedPosition);
            } else {
                this.selectedPosition = this.workoutService.getExercises().size();
            }
            ExerciseEntry exerciseEntry = new ExerciseEntry(done, workoutExercise, data2);
            this.workoutService.getExercises().add(this.selectedPosition, exerciseEntry);
            int exerciseIndex = this.workoutService.getExerciseIndex();
            this.workoutService.getSerieIndex();
            this.workoutService.getExercises().get(exerciseIndex).getSeries().size();
            if (this.workoutController.getBottomSheetBehavior().Y() == 3) {
                this.workoutController.refresh();
            }
            // The change already applies to the session; the dialog only decides whether it is
            // also saved to the stored workout.
            showKeepChangesDialog(workoutExercise);
            Toast.makeText(getApplicationContext(), getString(R.string.salvo), 0).show();
        }
        // The superclass is called for every result, including the ones this screen handles.
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        // An expanded exercise list sheet (3) is collapsed (4) before leaving is offered
        if (this.workoutController.getBottomSheetBehavior() == null || this.workoutController.getBottomSheetBehavior().Y() != 3) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).a();
            alertDialog.setTitle(R.string.treino_em_execucao);
            alertDialog.setMessage(getString(R.string.inf_dialog_mensagem_finalizar_treino));
            alertDialog.setButton(-1, getString(R.string.sair), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ModoTreinoTESTEActivity.this.stopWorkoutService();
                    ModoTreinoTESTEActivity.this.finish();
                    dialogInterface.dismiss();
                }
            });
            alertDialog.setButton(-2, getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertDialog.show();
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
            }
            TextView messageTextView = alertDialog.findViewById(android.R.id.message);
            messageTextView.setTextSize(16.0f);
            messageTextView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
            return;
        }
        this.workoutController.getBottomSheetBehavior().r0(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the service is already running, the screen attaches to that session and asks whether
        // to continue or discard it. Otherwise it starts a new service and also asks when launched
        // with the pending-workout flag. Binding happens later in onStart, so everything set up
        // here must cope with a null service.
        super.onCreate(savedInstanceState);
        if (ServiceUtils.isServiceRunning(getApplicationContext(), RealTimeWorkoutServiceTESTE.class)) {
            showPendingWorkoutDialog();
        } else {
            startWorkoutService();
            if (isPendingWorkoutFlag()) {
                showPendingWorkoutDialog();
            }
        }
        bindViews();
        setupWorkoutController();
        setupMuscleHelper();
        setupSeriesList();

        setupSuperSerieList();
        showTutorial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration and binding pair with the calls in onStop. Flag 1 (BIND_AUTO_CREATE)
        // creates the service if needed, and unbinding in onStop leaves a started service running,
        // so the workout continues while the screen is hidden.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.statusReceiver, new IntentFilter("SERVICE_RESULT"));
        bindService(new Intent(getApplicationContext(), RealTimeWorkoutServiceTESTE.class), this.serviceConnection, 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.statusReceiver);
        unbindService(this.serviceConnection);
    }

    /**
     * One exercise in the live session: the stored workout exercise, its loaded details object, a
     * done flag and the parsed series. It is Serializable so it can travel in broadcast extras,
     * and serializing it also serializes data, which must itself be serializable.
     */
    public static class ExerciseEntry implements Serializable {
        private WorkoutExercise exercise;
        private Object data;
        private boolean done;
        private ArrayList<ExerciseTiming> series;

        public ExerciseEntry(boolean done, WorkoutExercise exercise, Object object) {
            this.done = done;
            this.exercise = exercise;
            this.data = object;
            // Series are parsed once from the exercise's JSON string. Later edits to this list
            // reach the exercise only if list_series is rewritten, as showSerieDialog does.
            this.series = ExerciseTiming.getListSeries(exercise.getList_series());
        }

        public int getSuperSerieFlag(){
            return this.exercise.getFlag_super_serie();
        }

        public String getId() {
            return this.exercise.getId();
        }

        public String getIdUserExercise() {
            return this.exercise.getId_user_exercise();
        }

        public ArrayList<ExerciseTiming> getSeries() {
            return this.series;
        }

        /**
         * Returns the JSON string stored on the exercise, not the parsed list, so it reflects only
         * the edits that were written back to it.
         */
        public String getListSeries() {
            return this.exercise.getList_series();
        }

        public String getNote() {
            return this.exercise.getNote();
        }

        /**
         * Callers such as updateExerciseDetails check this with instanceof against UserExercise
         * and AppExercise to choose how to display it.
         */
        public Object getData() {
            return this.data;
        }

        public int getPosition() {
            return this.exercise.getPosition();
        }

        public long getRestTime() {
            return this.exercise.getRest_time();
        }

        public int getTagAppExercise() {
            return this.exercise.getTag_app_exercise();
        }

        public int getTypeSerie() {
            return this.exercise.getType_serie();
        }

        public WorkoutExercise getExercise() {
            return this.exercise;
        }

        public boolean isDone() {
            return this.done;
        }

        public void setDone(boolean z) {
            this.done = z;
        }
    }

}
