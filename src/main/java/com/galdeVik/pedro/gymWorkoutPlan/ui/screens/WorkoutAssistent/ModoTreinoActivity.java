/*
 * Runs a guided workout screen: it steps the user through a workout's exercises and sets, groups
 * linked exercises into supersets of up to three, shows each exercise's image, description and
 * target muscles, and tracks which exercises are done. Execution and rest time are credited from
 * status broadcasts sent by a bound background timer service. In-progress state is written to a
 * private SharedPreferences file so an interrupted workout can be resumed. On finish it updates
 * the stored muscle fatigue levels and the workout's last date, then opens a summary screen.
 * onCreate must restore or save that state, start and bind the service, build the views, load the
 * exercises and only then render, because each later step reads fields set by the earlier ones.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent;

import android.animation.Animator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.InfoDialog;
import com.galdeVik.pedro.gymWorkoutPlan.common.dialogs.TranslationDialog;
import com.galdeVik.pedro.gymWorkoutPlan.common.muscles.MuscleGroupNameHelper;
import com.galdeVik.pedro.gymWorkoutPlan.data.catalog.loader.AppExerciseLoader;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.exercises.ExerciseDatabase;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.exercises.model.ExerciseCatalogItem;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.exercises.model.MuscleGroupFatigue;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.exercises.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.workouts.ReminderStore;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.workouts.model.MuscleFatigue;
import com.galdeVik.pedro.gymWorkoutPlan.data.database.workouts.model.Workout;
import com.galdeVik.pedro.gymWorkoutPlan.preferences.UnitPreferences;
import com.galdeVik.pedro.gymWorkoutPlan.pro.ProChecker;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ShareExercise.ShareActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutService;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste.WorkoutSettings;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.adapters.ExerciseSeriesAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.adapters.SuperSeriesAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.EditDateDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.EditSeriesDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.RemoveExerciseDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.dialogs.TimerConfigDialog;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.summary.ExerciseListAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.summary.MuscleFatigueAdapter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise.DialogAddExerciseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished.WorkoutFinishedActivity;
import com.galdeVik.pedro.gymWorkoutPlan.utils.ViewUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;
import com.white.progressview.CircleProgressView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sample.imagem_editor_gym.ImageEditorParams;

/**
 * The screen implements the listener interfaces of the series grid, the exercise list, the timer
 * and date dialogs and the popup menu, so every callback lands here and works directly on the
 * shared fields below rather than on state held by the adapters.
 */
@Deprecated
public class ModoTreinoActivity extends AppCompatActivity
        implements ExerciseSeriesAdapter.SeriesAdapterClickListener,
        ExerciseListAdapter.ExerciseSelectionListener,
        TimerConfigDialog.TimerConfigListener,
        EditDateDialog.DateEditListener,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Timer status codes. They are compared with the ID_STATUS values the service broadcasts and
     * are persisted as statusAtual; REPS and TIME are counted as execution time by
     * updateElapsedTime, and every other value, PAUSED included, is counted as rest.
     */
    public static int STATUS_TIME = 1;
    public static int STATUS_REPS = 0;
    public static int STATUS_REST = 2;
    public static int STATUS_REST_TIME = 3;
    public static int STATUS_PAUSED = 4;
    /**
     * Per-exercise completion flags stored in setStatuses. Both are single digits, which is what
     * lets saveTempState write the whole list as one digit string and restoreTempState parse it
     * back one character at a time.
     */
    private static int SET_PENDING = 1;
    public static int SET_DONE = 0;
    private int currentStatus;

    /**
     * One request code is used for add, edit and superset launches of the exercise editor;
     * pendingRequestType is what tells onActivityResult which of the three it was.
     */
    private static int REQUEST_EXERCISE = 1;

    /**
     * Never assigned, so it keeps the default 0 and stays distinct from EDIT_EXERCISE (1) and
     * ADD_SUPER_SERIE (2).
     */
    private static int ADD_NEW_EXERCISE;

    private static int EDIT_EXERCISE = 1;
    private static int ADD_SUPER_SERIE = 2;
    /**
     * Exercise index chosen through the options menu; onMenuItemClick and onActivityResult both
     * read it, so it must still hold the same index when the editor returns.
     */
    private int selectedExercisePos;
    /**
     * Holds ADD_NEW_EXERCISE, EDIT_EXERCISE or ADD_SUPER_SERIE, set just before the editor is
     * launched.
     */
    private int pendingRequestType;

    /**
     * Index into exercises, catalogItems and setStatuses alike; currentExercise must be reassigned
     * whenever this changes.
     */
    private int currentExercisePos;
    private WorkoutExercise currentExercise;
    private Workout workoutType = null;
    /**
     * exercises and catalogItems are parallel lists, as is setStatuses: every add, remove or
     * replace is done on all three at the same index so a position means the same exercise in
     * each.
     */
    private ArrayList<WorkoutExercise> exercises = new ArrayList<>();
    private ArrayList<ExerciseCatalogItem> catalogItems = new ArrayList<>();

    /**
     * Members of the superset containing the current exercise, rebuilt by loadSuperSeries;
     * superSeriesPos is the current member's index in it, or -1 when the exercise is not in a
     * superset.
     */
    private ArrayList<SuperSeriesAdapter.SuperSeriesItem> superSeriesList;
    private int superSeriesPos = -1;

    /**
     * One-based set number within the current exercise.
     */
    private int currentSet;
    private TextView exerciseNameView;
    private ImageView exerciseImageView;
    private TextView detailsView;
    private TextView observationsView;
    private TextView targetMuscleView;
    private LinearLayout detailsLayout;
    private LinearLayout observationsLayout;
    private TextView translateView;
    private ArrayList<MuscleGroupFatigue> muscleFatigueList;

    private ExerciseSeriesAdapter seriesAdapter;
    private SuperSeriesAdapter superSeriesAdapter;
    private ExerciseListAdapter exerciseListAdapter;
    private MuscleFatigueAdapter muscleFatigueAdapter;

    private InterstitialAd interstitialAd;
    private ExerciseDatabase exerciseDatabase;
    private ReminderStore workoutTypeDatabase;
    private TextView finishButton;
    private ProChecker proChecker;

    private Vibrator vibrator;
    Intent timerServiceIntent;
    private RealTimeWorkoutService timerService;

    private ScrollView scrollView;

    private String currencyUnit;

    /**
     * One entry per exercise, not per set: an exercise becomes SET_DONE as a whole once its sets
     * are passed or when the user toggles it.
     */
    private ArrayList<Integer> setStatuses = new ArrayList<>();
    /**
     * Time of the last status change; updateElapsedTime adds the span since this to exec or rest
     * time and then moves it forward.
     */
    private long lastTickMillis;
    private long restTimeMillis = 0L; // descanso
    private long execTimeMillis = 0L;
    /**
     * Defaults to the moment the screen opened and can be changed in the date dialog; it is the
     * base for fatigue recovery hours and the value written as the workout's last date.
     */
    private long workoutDateMillis = 0;

    /**
     * These summary counters are filled by updateSummary and updateProgress and read by
     * openFinishedScreen, so their values are whatever those last computed.
     */
    private int doneExercises = 0;
    private int totalReps = 0;
    private int totalLoad = 0;
    /**
     * Whole minutes, recomputed each time the bottom sheet expands; totalMinutes is also passed to
     * the finished screen.
     */
    private int restMinutes;
    private int execMinutes;
    private int totalMinutes;
    private int completedSeries = 0;
    private int totalSeries = 0;
    private int estimatedLoad;

    private TextView primaryTimerText;
    private TextView secondaryTimerText;
    private TextView totalTimeView;
    private View nextButtonView;
    private View previousButtonView;
    private TextView execTimeView;
    private TextView restTimeView;
    private View finishBackgroundView;
    private TextView exerciseCountView;
    private TextView seriesCountView;
    private TextView repsCountView;
    private TextView loadCountView;

    private RecyclerView seriesRecycler;
    private LinearLayout superSeriesLayout;
    private MuscleGroupNameHelper muscleGroupHelper;
    private CircleProgressView restProgressView;
    private CircleProgressView execProgressView;
    private ImageView summaryImageView;
    private TextView summaryTextView;
    private LinearLayout rootTagLayout;
    private CircleProgressView seriesProgressView;
    private BottomSheetBehavior bottomSheet;
    private TextView translateView_date;
    private TextView finishSummaryTitle;
    private AVLoadingIndicatorView loadingIndicator;
    private View rootView;
    private CardView finishCard;


    /**
     * Receives status updates from the timer service through LocalBroadcastManager; it is
     * registered in onStart and unregistered in onStop, so updates only reach the screen while it
     * is started.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String primaryText = intent.getStringExtra("TEXTO_PRIMARIO");
            String secondaryText = intent.getStringExtra("TEXTO_SECUNDARIO");
            // A missing ID_STATUS extra reads as 0, which equals STATUS_REPS.
            int statusId = intent.getIntExtra("ID_STATUS", 0);
            // A negative status resets the screen to the active state that suits the current
            // exercise's unit (timed units go to STATUS_TIME, others to STATUS_REPS), but only
            // when no saved session was just restored.
            if (statusId < 0) {
                if (!tempDataFlag) {
                    if (currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN
                            || currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG)
                        currentStatus = STATUS_TIME;
                    else currentStatus = STATUS_REPS;
                    applyStatus(currentStatus);
                }
            } else onTimerStatus(statusId, primaryText, secondaryText);
        }
    };

    /**
     * Set true on first connection and read in onResume to decide whether the service can be asked
     * to resend its status.
     */
    private boolean serviceBound = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the service returning its LocalBinder from onBind.
            RealTimeWorkoutService.LocalBinder binder = (RealTimeWorkoutService.LocalBinder) service;
            timerService = binder.getService();
            // Asking for a resend right after binding makes the service broadcast its current
            // status, so the timer texts fill in without waiting for the next tick.
            timerService.resendStatus();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            timerService = null;
        }
    };

    /**
     * True while a saved session read from SharedPreferences is being restored; the receiver uses
     * it to avoid resetting the restored status.
     */
    private boolean tempDataFlag = false;
    private boolean vibrateEnabled = true;
    /**
     * stopTimerService clears this so that onPause after an intentional exit does not write the
     * session back and offer a resume next time.
     */
    private boolean saveStateOnPause = true;

    /**
     * Restores an interrupted session when the data_temp flag is set: it clears the flag first,
     * reloads the workout by its stored id, then reads positions, status, timers and the
     * per-exercise status list, using the current field values as defaults for any missing key,
     * and finally asks the user whether to continue.
     */
    private void restoreTempState() {
        SharedPreferences sharedPrefs = getSharedPreferences("TREINO_TEMP", Context.MODE_PRIVATE);
        tempDataFlag = sharedPrefs.getBoolean("data_temp", false);
        if (tempDataFlag) {
            // Clearing the flag before anything else means a second call in the same launch finds
            // no pending session unless the flag is set again, as onCreate does on purpose.
            setTempDataFlag(false);
            String workoutId = sharedPrefs.getString("id_tipo_treino", "");
            if (workoutId.equals("")) {
                this.finish();
            } else {
                // A stored id that no longer matches a workout ends the screen at once, before any
                // other field is touched.
                workoutType = workoutTypeDatabase.getWorkout(workoutId);
                if (workoutType == null) {
                    this.finish();
                    return;
                }
            }
            currentExercisePos = sharedPrefs.getInt("pos_exercicio_atual", currentExercisePos);
            superSeriesPos = sharedPrefs.getInt("pos_super_serie", superSeriesPos);
            currentSet = sharedPrefs.getInt("serieAtual", currentSet);
            currentStatus = sharedPrefs.getInt("statusAtual", currentStatus);
            restTimeMillis = sharedPrefs.getLong("tempo_decanso_milliseconds", restTimeMillis);
            execTimeMillis = sharedPrefs.getLong("tempo_execucao_milliseconds", execTimeMillis);
            // Each character is one status digit, for example "101" becomes [1, 0, 1], meaning
            // pending, done, pending; an empty string leaves the list untouched so loadExercises
            // fills it.
            String setStatusesString = sharedPrefs.getString("arrayList_status", "");
            if (!setStatusesString.equals("")) {
                setStatuses.clear();
                for (char c : setStatusesString.toCharArray()) {
                    int status = Integer.parseInt(Character.toString(c));
                    setStatuses.add(status);
                }
            }
            showResumeDialog();
        }
    }

    /**
     * Opens the share screen for the exercise at the given index, passing it as a serializable
     * extra.
     */
    private void shareExercise(int position) {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("exercicio", exercises.get(position));
        this.startActivity(intent);
    }

    /**
     * Marks the request as an edit so onActivityResult replaces the exercise at
     * selectedExercisePos with the edited copy instead of appending it.
     */
    private void openEditExercise(int position) {
        pendingRequestType = EDIT_EXERCISE;
        Intent editorIntent = new Intent(this, DialogAddExerciseActivity.class);
        editorIntent.putExtra("exercicio", exercises.get(position));
        startActivityForResult(editorIntent, REQUEST_EXERCISE);
    }

    /**
     * Uses the catalog entry at the same index, so the statistics screen sees the custom-exercise
     * record that loadExercises loaded.
     */
    private void openExerciseStatistics(int position) {
        startActivity(ExerciseDetailsActivity.createIntent(this, catalogItems.get(position), 1));
    }

    /**
     * Removal goes through a confirmation dialog that receives the index as its position argument.
     */
    private void confirmRemoveExercise(int position) {
        openRemoveDialog(position);
    }

    /**
     * Finishes the session: logs the event, stops the timer service (which also clears the resume
     * flag and turns off saving on pause), applies this workout's muscle load to the stored
     * fatigue, moves the workout's last date forward when needed, and opens the finished screen.
     */
    private void finishWorkout() {
        com.galdeVik.pedro.gymWorkoutPlan.firebase.AnalyticsEvents.logWorkoutFinished(this);
        stopTimerService();
        String observation = ((MaterialEditText) findViewById(R.id.materialEditText_obs)).getText().toString();
        for (int i = 0; i < exercises.size(); i++) {
            if (setStatuses.get(i) == SET_DONE) {
                WorkoutExercise exercise = exercises.get(i);
            }
        }
        // Reads muscleFatigueList, which is only filled by updateMuscleChart, so the applied
        // fatigue is that of the last chart refresh.
        updateMuscleFatigue();
        // Only moves the date forward: a workout dated back to yesterday leaves a newer last date
        // from today untouched.
        if (workoutDateMillis > workoutType.getLast_workout()) {
            workoutType.setLast_workout(workoutDateMillis);
            workoutTypeDatabase.updateWorkout(workoutType);
        }
        collectPendingSeries();
        openFinishedScreen();
    }

    /**
     * Finds a running service by comparing its fully qualified class name with each entry
     * ActivityManager reports.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    /**
     * Loads the workout's exercises from the database and keeps the parallel lists aligned: custom
     * exercises get their catalog row, every other exercise gets a null slot so indexes still
     * match.
     */
    private void loadExercises() {
        exercises.addAll(exerciseDatabase.getWorkoutExercises(Integer.parseInt(workoutType.getId())));
        for (WorkoutExercise exercise : exercises) {
            // Saved ids of 10000 or more denote custom exercises kept in ExerciseDatabase; this
            // threshold is used the same way throughout the screen.
            if (exercise.getId_exercicio_salvo() >= 10000)
                catalogItems.add(exerciseDatabase.getCustomExercise(exercise.getId_exercicio_salvo()));
            else catalogItems.add(null);
            // totalSeries is the denominator of the progress percentage, so it must sum every
            // exercise's set count before updateProgress runs.
            totalSeries += exercise.getNSeries();
            // A restored status list is kept as is; pending entries are only appended while the
            // list is shorter, so with three restored statuses and three exercises nothing is
            // added.
            if (setStatuses.size() < exercises.size()) setStatuses.add(SET_PENDING);
        }
        // A restored position beyond the current list of exercises ends the screen instead of
        // pointing at a missing exercise.
        if (exercises.size() > currentExercisePos) {
            currentExercise = exercises.get(currentExercisePos);
        } else finish();

    }

    /**
     * Steps back one set; inside a superset it steps back one member, wrapping to the last member
     * of the previous round, and leaves the superset when the round count drops below one.
     */
    private void goToPreviousExercise() {
        // The label lets the loop leave the whole superset block and fall through to the plain
        // single-exercise path below.
        superSeries:
        if (superSeriesList.size() > 0) {
            // Members with fewer sets than the current round are skipped: with A at 3 sets and B
            // at 2, going back from A in round 3 stops at B in round 2.
            do {
                if (superSeriesPos > 0) {
                    superSeriesPos--;
                } else {
                    currentSet--;
                    superSeriesPos = superSeriesList.size() - 1;
                    // Leaving before round 1 puts the position on the first member with currentSet
                    // at 0, so the plain path below moves to the exercise before the superset and
                    // lands on its last set.
                    if (currentSet < 1) {
                        currentExercisePos = superSeriesList.get(0).getPosition();
                        superSeriesList.clear();
                        superSeriesPos = -1;
                        superSeriesAdapter.notifyDataSetChanged();
                        break superSeries;
                    }
                }
            } while (currentSet > exercises.get(superSeriesList.get(superSeriesPos).getPosition()).getNSeries());
            currentExercisePos = superSeriesList.get(superSeriesPos).getPosition();
            currentExercise = exercises.get(currentExercisePos);
            animateSlideDown();
            return;
        }
        // Plain path: go back one set, or when already on set 1 move to the last set of the
        // previous exercise; the first exercise's first set is handled by the caller.
        if (currentSet > 1) {
            currentSet--;
            seriesAdapter.notifyDataSetChanged();
        } else {
            if (currentExercisePos != 0) {
                currentExercisePos--;
                currentExercise = exercises.get(currentExercisePos);
                currentSet = currentExercise.getNSeries();
                animateExerciseOutLeft();
            }
        }
    }

    private void updateMuscleFatigue() {
        // reduce this workout's fatigue by the hours passed since the workout date, then add it to the stored levels
        Calendar currentTime = Calendar.getInstance();
        Calendar lastWorkoutTime = Calendar.getInstance();
        lastWorkoutTime.setTimeInMillis(workoutDateMillis);
        // Dividing each timestamp by 3600000 counts whole clock hours, so dif is the number of
        // hour boundaries crossed: a workout dated 10:50 finished at 11:10 gives 1.
        long dif = currentTime.getTimeInMillis() / 3600000 - lastWorkoutTime.getTimeInMillis() / 3600000;
        if (dif > 0)
            for (MuscleGroupFatigue mGroup : muscleFatigueList) {
                if (mGroup.getTaxa() != 0) {
                    // Each group recovers at its own hourly rate; with a load of 30, two hours and
                    // a rate of 5 the load falls to 20, and it never goes below 0.
                    int recoverAmmount = (int) (dif * MainActivity.getRecoveryRate(mGroup.getId_grupo_muscular()));
                    int value = mGroup.getTaxa() - recoverAmmount;
                    if (value < 0) value = 0;
                    mGroup.setTaxa(value);
                }
            }
        // The stored levels are indexed by muscle group id, so the list returned must hold one
        // entry per group in id order.
        ArrayList<MuscleFatigue> currentFatigue = workoutTypeDatabase.getMuscleFatigueLevels();
        for (MuscleGroupFatigue mGroup : muscleFatigueList) {
            if (mGroup.getTaxa() != 0) {
                int increaseAmount = (int) currentFatigue.get(mGroup.getId_grupo_muscular()).getLevel_fatigue();
                // The remaining load is added to the stored level and capped: 20 on top of 70
                // gives 90, on top of 90 it gives 100.
                int value = mGroup.getTaxa() + increaseAmount;
                if (value > 100) value = 100;
                currentFatigue.get(mGroup.getId_grupo_muscular()).setLevel_fatigue(value);
                currentFatigue.get(mGroup.getId_grupo_muscular()).setLast_update(Calendar.getInstance().getTimeInMillis());
                workoutTypeDatabase.updateMuscleFatigue(currentFatigue.get(mGroup.getId_grupo_muscular()));
            }
        }
    }

    /**
     * Writes the whole session under fixed keys and sets data_temp to true, so the next launch
     * without a workout extra can resume it.
     */
    private void saveTempState() {
        SharedPreferences sharedPrefs = getSharedPreferences("TREINO_TEMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefsEd = sharedPrefs.edit();
        sharedPrefsEd.putBoolean("data_temp", true);
        sharedPrefsEd.putString("id_tipo_treino", workoutType.getId());
        sharedPrefsEd.putInt("pos_exercicio_atual", currentExercisePos);
        sharedPrefsEd.putInt("pos_super_serie", superSeriesPos);
        sharedPrefsEd.putInt("serieAtual", currentSet);
        sharedPrefsEd.putInt("statusAtual", currentStatus);
        sharedPrefsEd.putLong("tempo_decanso_milliseconds", restTimeMillis);
        sharedPrefsEd.putLong("tempo_execucao_milliseconds", execTimeMillis);
        String setStatusesString = "";
        // The per-exercise statuses become one digit string, for example [1, 0, 1] is stored as
        // "101".
        for (int status : setStatuses) setStatusesString = setStatusesString + Integer.toString(status);
        sharedPrefsEd.putString("arrayList_status", setStatusesString);
        // commit writes synchronously, so the data is on disk before onPause returns.
        sharedPrefsEd.commit();
    }

    /**
     * Changes only the resume flag and leaves the other stored session keys as they are.
     */
    private void setTempDataFlag(boolean data) {
        SharedPreferences sharedPrefs = getSharedPreferences("TREINO_TEMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefsEd = sharedPrefs.edit();
        sharedPrefsEd.putBoolean("data_temp", data);
        sharedPrefsEd.apply();
    }

    /**
     * Preloads the interstitial shown when the workout finishes, only when the ad placement is
     * enabled in AdsConfig.
     */
    private void loadInterstitialAd() {
        if (com.galdeVik.pedro.gymWorkoutPlan.config.AdsConfig.isEnabled(asContext(), "RESUMO_TREINO_FINALIZADO_INTERSTITIAL_KEY")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(asContext(),
                    this.getResources().getString(R.string.interstitial_ads_resumo_treino_finalizado_id),
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load leaves the field null, which showInterstitialAd treats
                            // as nothing to show.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd1) {
                            interstitialAd = interstitialAd1;
                        }
                    });
        }
    }

    /**
     * Replaces one margin and keeps the other three; the view's layout params must be
     * MarginLayoutParams or the cast throws.
     */
    public static void setLeftMargin(View v, int leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    public static void setRightMargin(View v, int rightMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, rightMargin, layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Builds the summary bottom sheet: the collapsed bar previews the next exercise, and the
     * expanded report shows counts, times, the exercise list and muscle load. setupViews must run
     * first, because the callbacks read finishButton and the next and previous buttons it assigns.
     */
    private void setupBottomSheet() {
        // bottom sheet
        final RelativeLayout bottomSheetLayout = findViewById(R.id.bottom_sheet);
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);

        final RelativeLayout summaryLayout = findViewById(R.id.relativeLayout_resumo);
        summaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the preview bar only expands the sheet when it is collapsed and the bar
                // is showing.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED
                        && summaryLayout.getVisibility() == View.VISIBLE)
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        final ImageView closeImage = findViewById(R.id.imageView_fechar_bottom_sheet);
        final ImageView indicatorImage = findViewById(R.id.imageView_indicador);
        final View reportLayout = findViewById(R.id.linearLayout_relatorio);
        reportLayout.setVisibility(View.GONE);
        // The callback swaps the preview bar for the full report as the sheet opens and closes,
        // and refreshes every report figure at the moment it becomes fully expanded.
        bottomSheet.g0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // expanded
                    indicatorImage.setVisibility(View.GONE);
                    closeImage.setVisibility(View.GONE);
                    summaryLayout.setVisibility(View.GONE);
                    reportLayout.setVisibility(View.VISIBLE);
                    bottomSheetLayout.setBackground(getResources().getDrawable(R.drawable.bottom_sheet_white));
                    finishButton.setText(getString(R.string.finalizar_e_salvar));
                    finishButton.setTextColor(Color.WHITE);
                    restProgressView.setProgress(seriesProgressView.getProgress());
                    exerciseListAdapter.notifyDataSetChanged();
                    // Credits the time since the last status change before converting, so the
                    // minutes include the current stretch.
                    updateElapsedTime(Calendar.getInstance().getTimeInMillis());
                    // Integer division truncates: 150000 ms of rest gives 2 minutes, 420000 ms of
                    // execution gives 7, so the total is 9.
                    restMinutes = (int) (restTimeMillis / 1000 / 60);
                    execMinutes = (int) (execTimeMillis / 1000 / 60);
                    totalMinutes = restMinutes + execMinutes;
                    // Rest and execution times are only shown to pro users; the total is shown to
                    // everyone.
                    if (new ProChecker(asContext()).isPro()) {
                        restTimeView.setText(Integer.toString(restMinutes) + " " + getString(R.string.min));
                        execTimeView.setText(Integer.toString(execMinutes) + " " + getString(R.string.min));
                        // A zero total avoids dividing by zero; with 7 of 9 minutes the ring shows
                        // 7/9 × 100 = 77.7, truncated to 77.
                        if (totalMinutes == 0)
                            execProgressView.setProgress(0);
                        else execProgressView.setProgress(
                                (int) ((float) execMinutes / (float) totalMinutes * 100F));
                    }
                    totalTimeView.setText(Integer.toString(totalMinutes) + " "
                            + getString(R.string.min));
                    // Summary and chart are refreshed here, after the counters above, so the
                    // report reflects the latest statuses.
                    updateSummary();
                    updateMuscleChart();

                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // collapsed
                    summaryLayout.setVisibility(View.VISIBLE);
                    reportLayout.setVisibility(View.GONE);
                    finishButton.setText(getString(R.string.finalizar_treino));
                    finishButton.setTextColor(getResources().getColor(R.color.white));
                    finishButton.setBackgroundColor(getResources().getColor(R.color.transparent));
                    restProgressView.setProgress(0);
                    previousButtonView.setVisibility(View.VISIBLE);
                    nextButtonView.setVisibility(View.VISIBLE);
                    // Resets the list adapter's own state each time the sheet collapses, before it
                    // is redrawn.
                    exerciseListAdapter.resetState();
                    exerciseListAdapter.notifyDataSetChanged();
                } else {
                    // any other state
                    indicatorImage.setVisibility(View.VISIBLE);
                    closeImage.setVisibility(View.VISIBLE);
                    bottomSheetLayout.setBackground(getResources().getDrawable(R.drawable.bottom_sheet));
                    bottomSheet.setPeekHeight((int) (getResources().getDimension(R.dimen.peak_max_bottom_sheet)), true);
                    summaryLayout.setVisibility(View.VISIBLE);
                    reportLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
                summaryLayout.setAlpha(1 - slideOffset);
                reportLayout.setAlpha(slideOffset);
                previousButtonView.setAlpha(1 - slideOffset);
                nextButtonView.setAlpha(1 - slideOffset);
                finishBackgroundView.setAlpha(slideOffset);
                previousButtonView.setTranslationX(-60 * slideOffset);
                nextButtonView.setTranslationX(60 * slideOffset);
                // Negative margins scaled by the offset pull the buttons toward the screen edges,
                // up to 50 dp at full expansion.
                setLeftMargin(previousButtonView, (int) (ViewUtils.dpToPx(asContext(), -50F) * slideOffset));
                setRightMargin(nextButtonView, (int) (ViewUtils.dpToPx(asContext(), -50F) * slideOffset));
                finishCard.setCardElevation((int) (slideOffset * ViewUtils.dpToPx(asContext(), 8F)));

            }
        });

        // Closing the preview hides the bar and drops the peek height to its minimum; the sheet
        // returns to the larger peek in any non-settled state.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeImage.setVisibility(View.GONE);
                summaryLayout.setVisibility(View.GONE);
                bottomSheet.setPeekHeight(
                        (int) (getResources().getDimension(R.dimen.peak_min_bottom_sheet)),
                        true);
            }
        });

        findViewById(R.id.imageView_collapse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        findViewById(R.id.linearLayout_data_treino).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(workoutDateMillis);
            }
        });

        findViewById(R.id.imageView_add_exercicio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddExercise();
            }
        });
        findViewById(R.id.view_info_fadiga_muscular).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMuscleFatigueInfo();
            }
        });

        // top summary bottom sheet
        summaryImageView = findViewById(R.id.imageView_resumo);
        summaryTextView = findViewById(R.id.textView_resumo);
        restProgressView = findViewById(R.id.circleProgressView);
        seriesProgressView = findViewById(R.id.circleProgressView_resumo);
        execProgressView = findViewById(R.id.circleProgressView_execucao);
        translateView_date = findViewById(R.id.textView_data);
        // The date label uses the device's default locale for the month abbreviation.
        translateView_date.setText(new SimpleDateFormat("dd/MMM").format(new Date(workoutDateMillis)));
        finishSummaryTitle = findViewById(R.id.view_titulo_lista_exercicios);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_lista_exercicios);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter must already exist here; its state is reset before it is attached.
        exerciseListAdapter.resetState();
        recyclerView.setAdapter(exerciseListAdapter);

        execTimeView = findViewById(R.id.textView_tempo_execucao);
        restTimeView = findViewById(R.id.textView_tempo_descanso);
        totalTimeView = findViewById(R.id.textView_tempo_total);
        exerciseCountView = findViewById(R.id.textView_numero_exercicios);
        seriesCountView = findViewById(R.id.textView_numero_series);
        repsCountView = findViewById(R.id.textView_numero_repeticoes);
        loadCountView = findViewById(R.id.textView_numero_carga);
        // Non-pro users see padlocks in place of reps, load and times, and tapping any of them
        // opens the pro landing page.
        if (!new ProChecker(asContext()).isPro()) {
            repsCountView.setText("   \uD83D\uDD12   "); // padlock emoji
            loadCountView.setText("   \uD83D\uDD12   "); // padlock emoji
            repsCountView.setTextSize(24);
            loadCountView.setTextSize(24);
            repsCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProMessage(getString(R.string.inf_estatisticas_pro));
                }
            });
            loadCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProMessage(getString(R.string.inf_estatisticas_pro));
                }
            });
            restTimeView.setText("\uD83D\uDD12 " + getString(R.string.min)); // padlock emoji
            execTimeView.setText("\uD83D\uDD12 " + getString(R.string.min)); // padlock emoji
            execProgressView.setProgress(0);
            restTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProMessage(getString(R.string.inf_estatisticas_pro));
                }
            });
            execTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProMessage(getString(R.string.inf_estatisticas_pro));
                }
            });

        }
        RecyclerView muscleRecycler = findViewById(R.id.recyclerView_fadiga_muscular);
        muscleRecycler.setLayoutManager(new LinearLayoutManager(this));
        muscleRecycler.setNestedScrollingEnabled(false);
        // The chart list is created here, so updateMuscleChart and updateMuscleFatigue depend on
        // this method having run.
        muscleFatigueList = new ArrayList<>();
        muscleRecycler.setAdapter(muscleFatigueAdapter);
        // On small screens the preview starts closed, by reusing the close button's click handler.
        if (ViewUtils.isSmallScreen(asContext())) closeImage.performClick();
    }

    /**
     * Wires the timer config button and finds the timer texts, the loading indicator and the
     * vibrator that vibrate() uses.
     */
    private void setupTimerButton() {
        findViewById(R.id.imageView_configurar_cronometro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimerConfig();
            }
        });
        primaryTimerText = findViewById(R.id.textViewStatusMain);
        secondaryTimerText = findViewById(R.id.textViewStatusSubTitle);
        loadingIndicator = findViewById(R.id.aVLoadingIndicatorView);
        loadingIndicator.show();
        vibrator = (Vibrator) asContext().getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Finds the exercise detail views and wires the navigation, finish, translate and pro-lock
     * buttons; it also creates superSeriesList, which updateCurrentExerciseView needs, and
     * registers the adapters on their lists.
     */
    private void setupViews() {
        scrollView = findViewById(R.id.scrollView);
        findViewById(R.id.imageView_fechar_treino).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageView_mais_opcoes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsMenu(currentExercisePos,
                        findViewById(R.id.imageView_mais_opcoes));
            }
        });
        exerciseNameView = findViewById(R.id.textView_detalhes_nome_exercicio);
        exerciseImageView = findViewById(R.id.imageView_exercicio);
        detailsView = findViewById(R.id.textView_detalhes);
        observationsView = findViewById(R.id.textView_observacoes);
        targetMuscleView = findViewById(R.id.textView_musculo_alvo);
        detailsLayout = findViewById(R.id.linearLayout_texto_detalhes);
        observationsLayout = findViewById(R.id.linearLayout_observacoes);
        LinearLayout targetMuscleLayout = findViewById(R.id.linearLayout_musculo_alvo);
        finishCard = findViewById(R.id.cardView_finalizar);

        finishButton = findViewById(R.id.textView_finalizar_treino);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button works in two steps: from the collapsed sheet it only expands
                // the report, and from the report it finishes the workout.
                if (bottomSheet.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    boolean pendingSeriesFlag = false;
                    // Any exercise still pending triggers a confirmation dialog, which either
                    // finishes anyway or goes back.
                    for (Integer status : setStatuses) {
                        if (status == SET_PENDING) {
                            pendingSeriesFlag = true;
                            break;
                        }
                    }
                    if (pendingSeriesFlag) {
                        final AlertDialog dialog = new AlertDialog.Builder(asContext())
                                .create();
                        dialog.setTitle(getString(R.string.inf_titulo_exercicios_pendentes));
                        dialog.setMessage(getString(R.string.inf_mensagem_exercicios_pendentes));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.finalizar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishWorkout();
                                dialog.dismiss();
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.voltar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        if (dialog.getWindow() != null)
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
                        // The message view is styled after show(), because the dialog's views only
                        // exist once it is shown.
                        TextView textView = dialog.findViewById(android.R.id.message);
                        textView.setTextSize(16);
                        textView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
                    } else {
                        finishWorkout();
                    }
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        translateView = findViewById(R.id.textView_sugerir_traducao);
        translateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The translation suggestion is built from the name and description currently on
                // screen.
                openTranslationDialog(exerciseNameView.getText().toString(), detailsView.getText().toString());
            }
        });
        findViewById(R.id.imageView_frente_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProMessage(getString(R.string.inf_versao_pro_musculo_alvo));
            }
        });
        findViewById(R.id.imageView_tras_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProMessage(getString(R.string.inf_versao_pro_musculo_alvo));
            }
        });

        previousButtonView = findViewById(R.id.linearLayout_detalhes_voltar);
        nextButtonView = findViewById(R.id.linearLayout_detalhes_avancar);
        finishBackgroundView = findViewById(R.id.view_bg_finalizar_workout);
        // Each set takes two taps: the first moves an active set (reps, timed or paused) into
        // rest, and the second, from rest, advances to the next set and picks the active status
        // that fits its unit.
        nextButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate();
                scrollView.smoothScrollTo(0, 0);
                // On the very last set of the last exercise, while resting and outside any
                // superset, the screen shakes, marks that exercise done and opens the report
                // instead of advancing.
                if (currentExercisePos == exercises.size() - 1
                        && currentSet == currentExercise.getNSeries()
                        && (currentStatus == STATUS_REST || currentStatus == STATUS_REST_TIME)
                        && superSeriesList.size() == 0) {
                    YoYo.with(Techniques.Shake).duration(750).pivot(Float.MAX_VALUE, Float.MAX_VALUE).playOn(scrollView);
                    setSetStatus(currentExercisePos, SET_DONE);
                    updateProgress();
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                if (currentStatus == STATUS_REPS || (currentStatus == STATUS_TIME) || currentStatus == STATUS_PAUSED)
                    applyStatus(STATUS_REST);
                else {
                    goToNextSet();
                    if (currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN
                            || currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG)
                        applyStatus(STATUS_TIME);
                    else applyStatus(STATUS_REPS);
                }
            }
        });

        previousButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate();
                scrollView.smoothScrollTo(0, 0);
                // The first set of the first exercise has nothing before it, so the screen only
                // shakes.
                if (currentExercisePos == 0 && currentSet == 1) {
                    YoYo.with(Techniques.Shake).duration(750).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .playOn(scrollView);
                } else {
                    goToPreviousExercise();
                    if (currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN
                            || currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG)
                        applyStatus(STATUS_TIME);
                    else applyStatus(STATUS_REPS);
                }
            }
        });

        seriesRecycler = findViewById(R.id.recyclerView_series);
        // Set numbers are laid out five per row.
        seriesRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        seriesRecycler.setAdapter(seriesAdapter);
        superSeriesLayout = findViewById(R.id.linearLayout_super_serie);
        // Created here, before loadExercises and updateCurrentExerciseView, which both read this
        // list.
        superSeriesList = new ArrayList<>();
        RecyclerView superSeriesRecycler = findViewById(R.id.recyclerView_super_series);
        superSeriesRecycler.setLayoutManager(new LinearLayoutManager(this));
        superSeriesRecycler.setAdapter(superSeriesAdapter);
        // The tutorial targets views wired above, so it runs at the end of this method.
        showTutorial();
    }

    /**
     * Opens the timer configuration dialog with this activity registered as its listener.
     */
    private void openTimerConfig() {
        TimerConfigDialog timerConfigDialog = new TimerConfigDialog();
        timerConfigDialog.setListener(this);
        timerConfigDialog.H3(getSupportFragmentManager(), "DialogConfigurarCronometro");

    }

    /**
     * Passes the current date under data_atual; the chosen date comes back through onDateSave.
     */
    private void openDatePicker(long currentDateMillis) {
        // edit date dialog
        final Bundle args = new Bundle();
        args.putLong("data_atual", currentDateMillis);
        EditDateDialog dateEditor = new EditDateDialog();
        dateEditor.setListener(this);
        dateEditor.setArguments(args);
        dateEditor.H3(getSupportFragmentManager(), "DialogEditarData");
    }

    /**
     * Passes the series index and the current exercise to the series editor through its arguments.
     */
    private void openSeriesEditor(int position, WorkoutExercise temporaryExercise) {
        final Bundle args = new Bundle();
        args.putInt("pos_serie", position);
        args.putSerializable("exercicio", temporaryExercise);
        EditSeriesDialog seriesEditor = new EditSeriesDialog();
        seriesEditor.setArguments(args);
        seriesEditor.H3(getSupportFragmentManager(), "showDialogEditarSerie");
    }

    private void showMuscleFatigueInfo() {
        InfoDialog muscleFatigueInfoDialog = new InfoDialog();
        muscleFatigueInfoDialog.setTitleResId(R.string.fadiga_muscular);
        muscleFatigueInfoDialog.setMessageResId(R.string.inf_dialog_fadiga_muscular);
        muscleFatigueInfoDialog.H3(getSupportFragmentManager(), "INFO");

    }

    /**
     * Shows the exercise options menu and remembers which exercise it refers to, since the menu
     * callback only receives the item.
     */
    private void showOptionsMenu(int position, View view) {
        selectedExercisePos = position;
        PopupMenu popupMenu = new PopupMenu(asContext(), view);
        // Reflection looks up the popup's mPopup helper and calls its setForceShowIcon(true) so
        // menu icons appear; any failure is printed and the menu still opens without icons.
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", Boolean.TYPE);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu_opcoes_modo_treino);
        popupMenu.show();
    }

    /**
     * Hands the exercise index to the removal dialog under the position key.
     */
    private void openRemoveDialog(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        RemoveExerciseDialog dialogDeletarExercicio = new RemoveExerciseDialog();
        dialogDeletarExercicio.setArguments(args);
        dialogDeletarExercicio.H3(getSupportFragmentManager(), "DialogRemoverExercicio");
    }

    private Activity asActivity() {
        return this;
    }

    private Context asContext() {
        return this;
    }


    /**
     * The new date is stored in the field that finishing uses for fatigue recovery and last
     * workout date, and the label is refreshed in the same format as at setup.
     */
    @Override
    public void onDateSave(long newTimeMillis) {
        workoutDateMillis = newTimeMillis;
        translateView_date.setText(new SimpleDateFormat("dd/MMM").format(new Date(newTimeMillis)));
        Toast.makeText(asContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();
    }

    private void applyStatus(int status) {
    }

    /**
     * Packs the exercise name and description for the translation suggestion dialog.
     */
    private void openTranslationDialog(String exerciseName, String exerciseDescription) {
        // open tranlsation dialog
        Bundle args = new Bundle();
        args.putString("nome", exerciseName);
        args.putString("descricao", exerciseDescription);
        TranslationDialog translationDialog = new TranslationDialog();
        translationDialog.setArguments(args);
        translationDialog.H3(getSupportFragmentManager(), "dialog_traducao");
    }

    /**
     * Offered after a session is restored: continuing keeps the restored state, exiting stops the
     * timer service and closes the screen.
     */
    private void showResumeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(asContext()).create();
        dialog.setTitle(getString(R.string.treino_em_execucao));
        dialog.setMessage(getString(R.string.info_continuar_treino_parado));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.continuar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sair),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopTimerService();
                        asActivity().finish();
                        dialog.dismiss();
                    }
                });
        dialog.show();
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
    }

    /**
     * Opens the pro landing page.
     */
    private void showProMessage(String message) {
        Intent openLandingPage = new Intent(asContext(), LandingPageActivity.class);
        startActivity(openLandingPage);
    }

    private void showInterstitialAd() {
        // Shows the interstitial only when a load has completed; otherwise finishing goes ahead
        // with no ad.
        if (interstitialAd != null) interstitialAd.show(asActivity());
    }

    /**
     * Packs the summary counters into ImageEditorParams for the finished screen; they are the
     * values last computed by updateSummary, updateProgress and the expanded-sheet minute
     * calculation.
     */
    private void openFinishedScreen() {
        ImageEditorParams imageEditorParams = new ImageEditorParams();
        imageEditorParams.setWorkoutName(workoutType.getName());
        imageEditorParams.setTotalLoad(totalLoad);
        imageEditorParams.setTotalSeries(completedSeries);
        imageEditorParams.setTotalReps(totalReps);
        imageEditorParams.setTotalMinutes(totalMinutes);
        imageEditorParams.setTotalExercises(doneExercises);
        imageEditorParams.setEstimatedLoad(estimatedLoad);
        imageEditorParams.setWeightUnit(new UnitPreferences(asContext()).getWeightUnit());
        Intent workoutFinishedIntent = new Intent(asContext(), WorkoutFinishedActivity.class);
        workoutFinishedIntent.putExtra("parametrosEditorImagem", imageEditorParams);
        startActivity(workoutFinishedIntent);
        // RESULT_OK tells the launching screen the workout was completed, as opposed to the
        // default when the user backs out.
        setResult(RESULT_OK);
        showInterstitialAd();
        asActivity();
        finish();
    }

    /**
     * Wraps the base context in a configuration with the app's chosen language, so every string
     * this activity loads uses that locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Resources res = base.getResources();
        Configuration config = res.getConfiguration();
        Locale locale = new Locale(new WorkoutSettings(base).getLanguage());
        //our lang for the app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            base = base.createConfigurationContext(config);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            base = base.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        super.attachBaseContext(base);

    }

    /**
     * Runs the three-step tutorial only while TutorialPrefs says its key should still be shown.
     * Each step is built against a layout view (series grid, next button, finish button), and each
     * later step is only created inside callback b of the listener passed to the step before it;
     * exceptions in the nested steps are ignored.
     */
    private void showTutorial() {
        if (new com.galdeVik.pedro.gymWorkoutPlan.config.TutorialPrefs(asContext()).shouldShow("TUTORIAL_MODO_TREINO")) {
            l.a.a.e_2.j_2 showcaseView = new l.a.a.e_2.j_2(asActivity());
            showcaseView.d(findViewById(R.id.recyclerView_series));
            showcaseView.e(l.a.a.f_2.ROUNDED_RECTANGLE);
            showcaseView.f(90);
            showcaseView.c(false);
            showcaseView.h(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            showcaseView.g("\n\n\n" + getString(R.string.tutorial_modo_treino));
            showcaseView.a(new l.a.a.a() {
                @Override
                public void a() {

                }

                @Override
                public void b() {
                    try {

                        l.a.a.e_2.j_2 showcaseView1 = new l.a.a.e_2.j_2(asActivity());
                        showcaseView1.d(findViewById(R.id.linearLayout_detalhes_avancar));
                        showcaseView1.e(l.a.a.f_2.ROUNDED_RECTANGLE);
                        showcaseView1.f(90);
                        showcaseView1.c(false);
                        showcaseView1.h(Gravity.CENTER);
                        showcaseView1.g(getString(R.string.tutorial_modo_treino1));
                        showcaseView1.a(new l.a.a.a() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void b() {
                                try {

                                    l.a.a.e_2.j_2 showcaseView2 = new l.a.a.e_2.j_2(asActivity());
                                    showcaseView2.d(findViewById(R.id.textView_finalizar_treino));
                                    showcaseView2.e(l.a.a.f_2.ROUNDED_RECTANGLE);
                                    showcaseView2.f(90);
                                    showcaseView2.c(false);
                                    showcaseView2.h(Gravity.CENTER);
                                    showcaseView2.g(getString(R.string.tutorial_modo_treino2));
                                    showcaseView2.b().Z();
                                } catch (Exception e) {
                                }
                            }
                        });
                        showcaseView1.b().Z();
                    } catch (Exception e) {
                    }
                }
            });
            showcaseView.b().Z();
        }
    }

    /**
     * Every exit from this screen, including the one in openFinishedScreen, gets the fade
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.galdeVik.pedro.gymWorkoutPlan.R.anim.fade_in, com.galdeVik.pedro.gymWorkoutPlan.R.anim.fade_out);
    }

    /**
     * Next-exercise animation: the image and the series grid leave to one side and come back, and
     * the exercise content is swapped in between.
     */
    private void animateExerciseIn() {
        Techniques inAnim = Techniques.BounceInRight; // para o próximo exercicio (da direita para esquerda)
        Techniques outAnim = Techniques.SlideOutLeft;
        animateOut(inAnim,
                outAnim, exerciseImageView, 750, 100);
        animateFade(inAnim,
                outAnim, seriesRecycler, 750, 100);
    }

    /**
     * Same as animateExerciseIn with the directions mirrored, used when going back to the previous
     * exercise.
     */
    private void animateExerciseOutLeft() {
        Techniques inAnim = Techniques.BounceInLeft; // para o anterior exercicio (da esquerda para direita)
        Techniques outAnim = Techniques.SlideOutRight;
        animateOut(inAnim,
                outAnim, exerciseImageView, 750, 100);
        animateFade(inAnim,
                outAnim, seriesRecycler, 750, 100);
    }

    /**
     * Used when moving forward within a superset: a short vertical slide of the image and a fade
     * of the series grid.
     */
    private void animateSlideUp() { // super série slide up
        Techniques inAnim = Techniques.SlideInUp;
        Techniques outAnim = Techniques.SlideOutUp;

        // animate exercise image
        animateOut(inAnim,
                outAnim, exerciseImageView, 100, 200);

        // animate seriesAdapterView
        animateFade(Techniques.FadeIn,
                Techniques.FadeOut, seriesRecycler, 750, 100);
    }

    /**
     * Mirror of animateSlideUp, used when stepping back within a superset.
     */
    private void animateSlideDown() {
        Techniques inAnim = Techniques.SlideInDown;
        Techniques outAnim = Techniques.SlideOutDown;

        // animate exercise image
        animateOut(inAnim,
                outAnim, exerciseImageView, 100, 200);

        // animate seriesAdapterView
        animateFade(Techniques.FadeIn,
                Techniques.FadeOut, seriesRecycler, 750, 100);
    }

    /**
     * Plays the out animation and only then calls runAnimation, so the content refresh happens
     * while the view is off screen and the new content animates in.
     */
    private void animateOut(final Techniques inAnim, final Techniques outAnim, final View view, final int inDur, final int outDur) {
        com.daimajia.androidanimations.library.YoYo.with(outAnim).duration(outDur).pivot(Float.MAX_VALUE, Float.MAX_VALUE).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runAnimation(inAnim, outAnim, view, inDur, outDur);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(view);
    }

    /**
     * Stops the timer service, clears the resume flag and turns off saving on pause, so a
     * deliberate exit leaves no session to resume; every exit path calls this.
     */
    private void stopTimerService() {
        if (timerServiceIntent != null) {
            stopService(timerServiceIntent);
        }
        setTempDataFlag(false);
        saveStateOnPause = false;
        // When this activity is the root of its task, the main screen is started so that finishing
        // here still leaves a screen to return to.
        if (isTaskRoot()) {
            startActivity(new Intent(asContext(), MainActivity.class));
        }
    }

    /**
     * Like animateOut but without refreshing content in between; it fades the series grid out and
     * back in.
     */
    private void animateFade(final Techniques inAnim, final Techniques outAnim, final View view, final int inDur, final int outDur) {
        com.daimajia.androidanimations.library.YoYo.with(outAnim).duration(outDur).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        YoYo.with(inAnim).duration(inDur).pivot(Float.MAX_VALUE, Float.MAX_VALUE).playOn(view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(view);
    }

    /**
     * Refreshes the exercise details before the in animation starts, so the incoming view already
     * shows the new exercise.
     */
    private void runAnimation(final Techniques inAnim, final Techniques outAnim, final View view, final int inDur, final int outDur) {
        updateCurrentExerciseView();
        YoYo.with(inAnim) // in
                .duration(inDur).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .playOn(view);
    }

    /**
     * Starts the editor with a blank template whose id is -1; the save dialog in onActivityResult
     * inserts a new row when the returned id is still negative.
     */
    private void openAddExercise() {
        pendingRequestType = ADD_NEW_EXERCISE;
        Intent openDialogAddExercise = new Intent(asContext(), DialogAddExerciseActivity.class);
        WorkoutExercise oldExercise = new WorkoutExercise(-1,
                Integer.parseInt(workoutType.getId()),
                "", 3,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1,
                0, ""); // dados para novo exercícios

        openDialogAddExercise.putExtra("exercicio", oldExercise);
        startActivityForResult(openDialogAddExercise, REQUEST_EXERCISE);
    }

    /**
     * Uses the same blank template as a new exercise, but marks the request so the result replaces
     * the exercise at selectedExercisePos.
     */
    private void openAddSuperSerie(int position) {
        pendingRequestType = ADD_SUPER_SERIE;
        Intent openDialogAddExercise = new Intent(asContext(), DialogAddExerciseActivity.class);
        WorkoutExercise oldExercise = new WorkoutExercise(-1,
                Integer.parseInt(workoutType.getId()),
                "", 3,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1,
                0, ""); // dados para novo exercícios
        openDialogAddExercise.putExtra("exercicio", oldExercise);
        startActivityForResult(openDialogAddExercise, REQUEST_EXERCISE);
    }

    /**
     * Applies the editor's result in memory first, then asks whether to keep the change in the
     * database as well; declining keeps it only for this session.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EXERCISE) {
            if (resultCode == Activity.RESULT_OK) {
                final WorkoutExercise exercise = (WorkoutExercise) data.getSerializableExtra("exercicio");
                ExerciseCatalogItem item = null;
                // Custom exercises get their catalog row from the database; others get null, as in
                // loadExercises.
                if (exercise.getId_exercicio_salvo() >= 10000)
                    item = exerciseDatabase.getCustomExercise(exercise.getId_exercicio_salvo());
                // New exercises are appended to all three parallel lists as pending; edits and
                // replacements swap the entry at selectedExercisePos, keep the old database id and
                // reset that exercise to pending.
                if (pendingRequestType == ADD_NEW_EXERCISE) {
                    exercises.add(exercise);
                    catalogItems.add(item);
                    setStatuses.add(SET_PENDING);
                } else if (pendingRequestType == EDIT_EXERCISE
                        || pendingRequestType
                        == ADD_SUPER_SERIE) { //editar exercício. Tem que editar no db se o exercicio for alterado
                    // update local exercise lists
                    exercise.setId(exercises.get(selectedExercisePos).getId());
                    exercises.remove(selectedExercisePos);
                    catalogItems.remove(selectedExercisePos);
                    setStatuses.remove(selectedExercisePos);
                    exercises.add(selectedExercisePos, exercise);
                    catalogItems.add(selectedExercisePos, item);
                    setStatuses.add(selectedExercisePos, SET_PENDING);
                }
                // The screen returns to set 1 of the current exercise so the refreshed view shows
                // the edited data from its start.
                currentSet = 1;
                currentExercise = exercises.get(currentExercisePos);
                updateCurrentExerciseView();

                Toast.makeText(asContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();

                // The report list is only redrawn while it is visible; otherwise the next
                // expansion redraws it.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    exerciseListAdapter.notifyDataSetChanged();
                }
                final AlertDialog dialog = new AlertDialog.Builder(asContext()).create();
                dialog.setTitle(getString(R.string.inf_dialog_titulo_manter_alteracoes));
                dialog.setMessage(getString(R.string.inf_dialog_mensagem_manter_alteracoes));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sim), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // atualizar banco de dados
                        if (exercise.getId() < 0) {
                            // A negative id means the exercise is not stored yet, so it is
                            // inserted and the workout's stored exercise count goes up by one; any
                            // other id updates the existing row.
                            exerciseDatabase.insertExercise(exercise);
                            workoutType.setExercise_count(workoutType.getExercise_count() + 1);
                            workoutTypeDatabase.updateWorkout(workoutType);
                        } else exerciseDatabase.updateExercise(exercise);
                        dialog.dismiss();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.nao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
                TextView textView = dialog.findViewById(android.R.id.message);
                textView.setTextSize(16);
                textView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first collapses an expanded report; from the collapsed screen it asks for confirmation,
     * and confirming stops the timer service and closes.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else {
            final AlertDialog dialog = new AlertDialog.Builder(asContext()).create();
            dialog.setTitle(R.string.treino_em_execucao);
            dialog.setMessage(getString(R.string.inf_dialog_mensagem_finalizar_treino));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sair), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    stopTimerService();
                    asActivity().finish();
                    dialog.dismiss();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.colorSecundaryText));
        }
    }

    /**
     * Startup decides which workout to run: a workout extra starts a new session, and no extra
     * forces a resume from the saved session. It then starts and binds the timer service and
     * builds the screen in dependency order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole workout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_modo_treino);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        if (getIntent().getSerializableExtra("tipoTreino") != null)
            workoutType = (Workout) getIntent().getSerializableExtra("tipoTreino");
        currentExercisePos = 0;
        currentSet = 1;
        loadBannerAd();
        loadInterstitialAd();
        exerciseDatabase = new ExerciseDatabase(this);
        workoutTypeDatabase = new ReminderStore(this);
        rootView = findViewById(R.id.rootView);
        muscleGroupHelper = new MuscleGroupNameHelper(asContext());
        proChecker = new ProChecker(asContext());
        lastTickMillis = Calendar.getInstance().getTimeInMillis();
        workoutDateMillis = Calendar.getInstance().getTimeInMillis();
        currencyUnit = new UnitPreferences(asContext()).getWeightUnit();
        vibrateEnabled = new WorkoutSettings(this).isVibrationEnabled();
        // A pending saved session takes priority: if the flag is set, the stored workout replaces
        // the one passed in the intent.
        restoreTempState();
        // With no workout from either source, the flag is forced on and the saved session read
        // again; when that also fails the event is logged and the screen closes.
        if (workoutType == null) { // verifica se tem dados provisórios
            setTempDataFlag(true);
            restoreTempState();
            if (workoutType == null) {
                com.galdeVik.pedro.gymWorkoutPlan.firebase.AnalyticsEvents.logWorkoutNotFound(getApplicationContext());
                finish();
                return;
            }
        } else {
            // A fresh session is written at once, then the flag is turned off, so positions are
            // stored but no resume is offered until onPause sets the flag again.
            saveTempState();
            setTempDataFlag(false);
        }
        // start service
        timerService = new RealTimeWorkoutService();
        timerServiceIntent = new Intent(asContext(), timerService.getClass());
        // The service is started only when not already running, so a resumed session keeps the
        // running service and its timers.
        if (!isServiceRunning(timerService.getClass())) {
            startService(timerServiceIntent);
        }
        // Binding delivers the live service instance to serviceConnection; the instance created
        // above is only used for its class.
        bindService(new Intent(asContext(), timerService.getClass()), serviceConnection, Context.BIND_AUTO_CREATE);
        // end start service
        setupViews();
        // setupBottomSheet, setupTimerButton and loadExercises must come before
        // updateCurrentExerciseView and updateProgress, which read the views, lists and totals
        // they set up.
        setupBottomSheet();
        setupTimerButton();
        loadExercises();
        updateCurrentExerciseView();
        updateProgress();
    }

    /**
     * Unbinds only when onCreate started and bound the service.
     */
    @Override
    protected void onDestroy() {
        if (timerService != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * Each menu action applies to selectedExercisePos, which showOptionsMenu set when the menu
     * opened.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_share:
                shareExercise(selectedExercisePos);
                return true;
            case R.id.item_estatisticas:
                openExerciseStatistics(selectedExercisePos);
                return true;
            case R.id.item_editar:
                openEditExercise(selectedExercisePos);
                return true;
            case R.id.item_excluir:
                confirmRemoveExercise(selectedExercisePos);
                return true;
            case R.id.item_trocar:
                openAddSuperSerie(selectedExercisePos);
                return true;
        }
        return false;
    }

    /**
     * Saving on every pause is what makes a killed or backgrounded workout resumable; it is
     * skipped once the workout has been stopped on purpose.
     */
    @Override
    protected void onPause() {
        if (saveStateOnPause)
            saveTempState();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the first connection the service cannot be asked to resend, so the case is only
        // logged.
        if (serviceBound) {
            timerService.resendStatus();
        } else {
            com.galdeVik.pedro.gymWorkoutPlan.firebase.AnalyticsEvents.logServiceNotBound(this);
        }
    }

    /**
     * The receiver is registered for the SERVICE_RESULT action only while the screen is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver((statusReceiver), new IntentFilter("SERVICE_RESULT"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onStop();
    }

    /**
     * Jumping to another exercise from the list collapses the report, starts that exercise at set
     * 1 and picks its active status by unit; choosing the current one only collapses the report.
     */
    @Override
    public void onExerciseSelected(int position) {
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (position != currentExercisePos) {
            currentExercisePos = position;
            currentExercise = exercises.get(position);
            currentSet = 1;
            if (currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN ||
                    currentExercise.getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG)
                currentStatus = STATUS_TIME;
            else currentStatus = STATUS_REPS;
            applyStatus(currentStatus);
            animateExerciseIn();
        }
    }

    /**
     * The editor receives the current exercise whatever series was tapped.
     */
    @Override
    public void onSeriesEdit(final int position) {
        openSeriesEditor(position, currentExercise);
    }

    /**
     * Flips the given index between done and pending, then refreshes progress, copies the series
     * percentage into the report ring and recomputes the summary and muscle chart.
     */
    @Override
    public void onSetToggled(int position) {
        if (setStatuses.get(position) == SET_DONE)
            setSetStatus(position, SET_PENDING);
        else setSetStatus(position, SET_DONE);
        updateProgress();
        restProgressView.setProgress(seriesProgressView.getProgress());
        updateSummary();
        updateMuscleChart();
    }

    @Override
    public void onExerciseOptions(int position, View view) {
        showOptionsMenu(position, view);
    }

    /**
     * Depends on timerService being set, which onCreate does before any dialog can open; the
     * vibration setting is read again in case it changed.
     */
    @Override
    public void onTimerPause() {
        timerService.cancelNotification();
        vibrateEnabled = new WorkoutSettings(this).isVibrationEnabled();
    }

    /**
     * Progress counts every set of done exercises plus the sets already passed in the current
     * exercise when it is still pending; the result is both the completed series count and the
     * ring percentage.
     */
    private void updateProgress() {
        int sProgress = 0;
        for (int i = 0; i < setStatuses.size(); i++)
            if (setStatuses.get(i) == SET_DONE)
                sProgress += exercises.get(i).getNSeries();
        if (setStatuses.get(currentExercisePos) == SET_PENDING) sProgress += (currentSet - 1);
        completedSeries = sProgress;
        // With exercises of 4, 3 and 3 sets (total 10), the first done and the second on set 2,
        // the count is 4 + 1 = 5, so the ring shows 50.
        float value = ((float) sProgress / (float) totalSeries) * 100;
        seriesProgressView.setProgress((int) value);
    }

    /**
     * A 40 ms pulse on button presses when enabled; API 26+ uses VibrationEffect and older
     * versions the pattern form with no repeat.
     */
    private void vibrate() {
        if (vibrateEnabled) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(new long[]{0, 40}, -1);
                }
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Builds the muscle load chart from done exercises: each of 17 group positions in the catalog
     * muscle string adds 10, 20 or 30 for the digits 1, 2 or 3, and only groups with a positive
     * load are listed.
     */
    private void updateMuscleChart() {
        muscleFatigueList.clear();
        ArrayList<Integer> musclePercentage = new ArrayList<>();
        // The string of every done exercise must have at least 17 characters, since each position
        // is read.
        for (int i = 0; i < 17; i++) musclePercentage.add(0);
        for (int i = 0; i < setStatuses.size(); i++) {
            if (setStatuses.get(i) == SET_DONE) {
                String muscleString = catalogItems.get(i).getStringGruposMusculares();
                for (int j = 0; j < 17; j++) {
                    if (muscleString.charAt(j) == '1')
                        musclePercentage.set(j, musclePercentage.get(j) + 10);
                    else if (muscleString.charAt(j) == '2')
                        musclePercentage.set(j, musclePercentage.get(j) + 20);
                    else if (muscleString.charAt(j) == '3')
                        musclePercentage.set(j, musclePercentage.get(j) + 30);
                }
            }
        }
        for (int i = 0; i < musclePercentage.size(); i++) {
            if (musclePercentage.get(i) > 0) {
                // Two done exercises with a 3 and a 1 at group 4 give that group 40; the -1 id
                // marks an entry not read from the database.
                muscleFatigueList.add(new MuscleGroupFatigue(-1, i, musclePercentage.get(i)));
            }
        }
        muscleFatigueAdapter.notifyDataSetChanged();
    }

    /**
     * Sums repetitions and load over done exercises using only their positive values among the
     * five per-set fields; which field holds what depends on the exercise's unit type.
     */
    private void updateSummary() {
        doneExercises = 0;
        totalReps = 0;
        totalLoad = 0;
        for (int i = 0; i < setStatuses.size(); i++) {
            if (setStatuses.get(i) == SET_DONE) {
                // For load-and-reps exercises the rep fields hold repetitions and the load fields
                // hold weight.
                if (exercises.get(i).getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_CARGA_REP) {
                    if (exercises.get(i).getRep1() > 0)
                        totalReps += exercises.get(i).getRep1();
                    if (exercises.get(i).getRep2() > 0)
                        totalReps += exercises.get(i).getRep2();
                    if (exercises.get(i).getRep3() > 0)
                        totalReps += exercises.get(i).getRep3();
                    if (exercises.get(i).getRep4() > 0)
                        totalReps += exercises.get(i).getRep4();
                    if (exercises.get(i).getRep5() > 0)
                        totalReps += exercises.get(i).getRep5();
                    if (exercises.get(i).getCarga1() > 0)
                        totalLoad += exercises.get(i).getCarga1();
                    if (exercises.get(i).getCarga2() > 0)
                        totalLoad += exercises.get(i).getCarga2();
                    if (exercises.get(i).getCarga3() > 0)
                        totalLoad += exercises.get(i).getCarga3();
                    if (exercises.get(i).getCarga4() > 0)
                        totalLoad += exercises.get(i).getCarga4();
                    if (exercises.get(i).getCarga5() > 0)
                        totalLoad += exercises.get(i).getCarga5();
                } else if (exercises.get(i).getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_REP) {
                    if (exercises.get(i).getCarga1() > 0)
                        totalReps += exercises.get(i).getCarga1();
                    if (exercises.get(i).getCarga2() > 0)
                        totalReps += exercises.get(i).getCarga2();
                    if (exercises.get(i).getCarga3() > 0)
                        totalReps += exercises.get(i).getCarga3();
                    if (exercises.get(i).getCarga4() > 0)
                        totalReps += exercises.get(i).getCarga4();
                    if (exercises.get(i).getCarga5() > 0)
                        totalReps += exercises.get(i).getCarga5();
                } else if (exercises.get(i).getTipo_unidade() == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                    if (exercises.get(i).getCarga1() > 0)
                        totalLoad += exercises.get(i).getCarga1();
                    if (exercises.get(i).getCarga2() > 0)
                        totalLoad += exercises.get(i).getCarga2();
                    if (exercises.get(i).getCarga3() > 0)
                        totalLoad += exercises.get(i).getCarga3();
                    if (exercises.get(i).getCarga4() > 0)
                        totalLoad += exercises.get(i).getCarga4();
                    if (exercises.get(i).getCarga5() > 0)
                        totalLoad += exercises.get(i).getCarga5();
                }
                // Every done exercise is counted, including those whose unit adds to neither
                // total.
                doneExercises++;
            }
        }
        // The report title reads as done out of total, for example 3 of 5 exercises executed.
        finishSummaryTitle.setText(getString(R.string.exercicios_executados)
                + " (" + Integer.toString(doneExercises)
                + " " + getString(R.string.de) + " " + Integer.toString(exercises.size()) + ")");
        exerciseCountView.setText(Integer.toString(doneExercises));
        seriesCountView.setText(Integer.toString(completedSeries));
        // Reps and load are written only for pro users; other users keep the padlocks set in
        // setupBottomSheet.
        if (new ProChecker(asContext()).isPro()) {
            if (totalReps > 0)
                repsCountView.setText(Integer.toString(totalReps));
            else repsCountView.setText("0");
            if (totalLoad > 0)
                loadCountView.setText(Integer.toString(totalLoad) + " " + currencyUnit);
            else loadCountView.setText("0 " + currencyUnit);
        }
    }

    /**
     * Replaces the entry at the index while keeping the list length, so positions stay aligned
     * with exercises.
     */
    private void setSetStatus(int position, int newStatus) {
        setStatuses.remove(position);
        setStatuses.add(position, newStatus);
    }

    /**
     * On a status change, elapsed time is credited to the old status before the new one is stored;
     * reversing these steps would credit the time to the wrong bucket.
     */
    private void onTimerStatus(int status, String primaryText, String secondaryText) {
        if (status != currentStatus) {
            updateElapsedTime(Calendar.getInstance().getTimeInMillis());
            updateProgress();
            currentStatus = status;
        }
        setTimerTexts(primaryText, secondaryText);
    }

    /**
     * An empty text keeps whatever the view already shows, so the service can update one line
     * without clearing the other.
     */
    private void setTimerTexts(String restTime, String execTime) {
        if (!restTime.equals("")) {
            primaryTimerText.setText(restTime);
        }
        if (!execTime.equals("")) {
            secondaryTimerText.setText(execTime);
        }
    }

    /**
     * Advances one set; inside a superset it moves to the next member and starts a new round after
     * the last one, and the superset ends after round 5 or when every member has used up its sets.
     */
    private void goToNextSet() {
        superSeries:
        if (superSeriesList.size() > 0) {
            // Members with fewer sets than the round are skipped: with A at 3 sets and B at 2,
            // advancing from A in round 3 passes B, finds no member with 4 or 5 sets, and leaves
            // the superset once the round exceeds 5.
            do {
                if (superSeriesPos < superSeriesList.size() - 1) {
                    superSeriesPos++;
                } else {
                    currentSet++;
                    superSeriesPos = 0;
                    // Five rounds is the limit because exercises hold at most five per-set values.
                    if (currentSet > 5) {
                        setSetStatus(currentExercisePos, SET_DONE);
                        currentExercisePos = superSeriesList.get(superSeriesList.size() - 1).getPosition();
                        // When the superset ends the position moves to its last member; if that is
                        // not the last exercise the superset is cleared and the plain path below
                        // moves on to the next exercise, otherwise the report opens.
                        if (currentExercisePos != exercises.size() - 1) {
                            superSeriesList.clear();
                            superSeriesPos = -1;
                            superSeriesAdapter.notifyDataSetChanged();
                        } else {
                            // there are no more exercises
                            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break superSeries;
                    }
                }
            } while (currentSet > exercises.get(superSeriesList.get(superSeriesPos).getPosition()).getNSeries());
            // The chosen member becomes the current exercise, and the slide-up animation refreshes
            // its details.
            currentExercisePos = superSeriesList.get(superSeriesPos).getPosition();
            currentExercise = exercises.get(currentExercisePos);
            animateSlideUp();
            return;
        } // end super series changes
        // Plain path: advance within the exercise while sets remain; after the last set mark it
        // done and move to the next exercise, or only mark it done when it is the last one.
        if ((currentSet + 1) <= currentExercise.getNSeries()) {
            currentSet++;
            seriesAdapter.notifyDataSetChanged();
        } else {
            if (currentExercisePos + 1 < exercises.size()) {
                setSetStatus(currentExercisePos, SET_DONE);
                currentExercisePos++;
                currentExercise = exercises.get(currentExercisePos);
                currentSet = 1;
                animateExerciseIn();
            } else {
                setSetStatus(currentExercisePos, SET_DONE);
            }
        }
    }

    private void collectPendingSeries() {
        ArrayList<WorkoutExercise> remainingExercises = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            if (setStatuses.get(i) == SET_DONE) {
                remainingExercises.add(exercises.get(i));
            }

        }
    }

    /**
     * Credits the span since the last tick to execution when the status is reps or timed, and to
     * rest otherwise: 45 s in STATUS_REPS adds 45000 ms to execution.
     */
    private void updateElapsedTime(long newTick) {
        if (currentStatus == STATUS_REPS || currentStatus == STATUS_TIME) {
            execTimeMillis = execTimeMillis + (newTick - lastTickMillis);
        } else {
            restTimeMillis = restTimeMillis + (newTick - lastTickMillis);
        }
        lastTickMillis = newTick;
    }

    /**
     * Loads the report banner only when its placement is enabled, and shows it only once an ad has
     * loaded.
     */
    private void loadBannerAd() {
        if (com.galdeVik.pedro.gymWorkoutPlan.config.AdsConfig.isEnabled(
                asContext(), "MODO_TREINO_RELATORIO_KEY")) {
            final AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Redraws the current exercise: it rebuilds the superset first, then shows image, name,
     * description, notes and target muscles, highlights the worked groups on the body view and
     * updates the next-exercise preview.
     */
    private void updateCurrentExerciseView() {
        loadSuperSeries();
        // catalog item of the current exercise, at the same index as in exercises
        ExerciseCatalogItem currentCatalogItem = catalogItems.get(currentExercisePos);
        // Custom exercises get the default logo only when their image id is not positive, and the
        // translation link is hidden for them.
        if (currentExercise.getId_exercicio_salvo() >= 10000) {
            if (currentCatalogItem.getId_imagem() <= 0)
                Glide.with(asContext()).load(R.drawable.im_halter_logo).into(exerciseImageView);
            translateView.setVisibility(View.GONE);
        } else {
            Glide.with(asContext()).load(currentCatalogItem.getId_imagem()).into(exerciseImageView);
            translateView.setVisibility(View.VISIBLE);
        }

        exerciseNameView.setText(currentCatalogItem.getNome());

        String details = currentCatalogItem.getDescricao();

        if (details.equals(""))
            detailsLayout.setVisibility(View.GONE);
        else {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsView.setText(currentCatalogItem.getDescricao());
        }
        String observation = "";
        try {
            observation = currentExercise.getObs();
        } catch (NullPointerException ignored) {
        }
        // A missing note leaves the empty default, so the notes block is hidden in that case too.
        if (observation.equals(""))
            observationsLayout.setVisibility(View.GONE);
        else {
            observationsLayout.setVisibility(View.VISIBLE);
            observationsView.setText(currentExercise.getObs());
        }
        String primaryGroupText = getString(R.string.musculos_primarios) + ": ";
        String secondaryGroupText = getString(R.string.musculos_secundários) + ": ";
        String muscleGroupsString = currentCatalogItem.getStringGruposMusculares();
        boolean primaryExistsFlag = false;
        boolean secondaryExistsFlag = false;
        // Digits 1 and 2 list the group as secondary and 3 as primary: a string starting "31"
        // names group 0 as primary and group 1 as secondary.
        for (int i = 0; i < 16; i++) {
            if (muscleGroupsString.charAt(i) == '1') {
                secondaryGroupText = secondaryGroupText + muscleGroupHelper.getGroupName(i) + "; ";
                secondaryExistsFlag = true;
            } else if (muscleGroupsString.charAt(i) == '2') {
                // special case. same group primary and secondary
                secondaryGroupText = secondaryGroupText + muscleGroupHelper.getGroupName(i) + "; ";
                secondaryExistsFlag = true;
            } else if (muscleGroupsString.charAt(i) == '3') {
                primaryGroupText = primaryGroupText + muscleGroupHelper.getGroupName(i) + "; ";
                primaryExistsFlag = true;
            }
        }
        String groups = "";
        if (!primaryExistsFlag && !secondaryExistsFlag) {
            targetMuscleView.setVisibility(View.GONE);
        } else {
            // Primary groups come first, then secondary ones separated by blank lines; with
            // neither the target muscle text is hidden.
            if (primaryExistsFlag) groups = groups + primaryGroupText;
            if (secondaryExistsFlag) groups = groups + "\n\n" + secondaryGroupText + "\n\n";
            targetMuscleView.setText(groups);
            targetMuscleView.setVisibility(View.VISIBLE);
        }
        muscleGroupHelper.highlightGroups(rootView, muscleGroupsString);
        // Custom exercises show a pro lock on the muscle view for users without pro.
        if (currentCatalogItem.getId_salvo() > 10000
                && !proChecker.isPro())
            muscleGroupHelper.showProLock();
        updateNextExerciseView();
    }

    /**
     * Fills the collapsed bar with the exercise that comes next: within a superset the next
     * member, wrapping to the first after the last, otherwise the following exercise in the list.
     */
    private void updateNextExerciseView() {
        WorkoutExercise nextExercise = null;
        ExerciseCatalogItem nextCatalogItem = null;
        if (superSeriesList.size() > 0 && superSeriesPos >= 0) {
            // In a three-member superset at member 2, the next index wraps to 0, so the preview
            // shows the first member for the next round.
            int nextSuperSeriesPosition = superSeriesPos + 1;
            if (nextSuperSeriesPosition >= superSeriesList.size())
                nextSuperSeriesPosition = 0;
            nextExercise = exercises.get(superSeriesList.get(nextSuperSeriesPosition).getPosition());
            nextCatalogItem = catalogItems.get(superSeriesList.get(nextSuperSeriesPosition).getPosition());
        } else {
            if (currentExercisePos + 1 < exercises.size()) {
                nextExercise = exercises.get(currentExercisePos + 1);
                nextCatalogItem = catalogItems.get(currentExercisePos + 1);
            } else {
                // After the last exercise the preview clears its image and shows the end label.
                summaryImageView.setImageBitmap(null);
                summaryImageView.setVisibility(View.GONE);
                summaryTextView.setText(getString(R.string.fim));
                ViewUtils.clearTags(rootTagLayout);
                return;
            }
        }
        summaryImageView.setVisibility(View.VISIBLE);
        summaryTextView.setText(nextCatalogItem.getNome());
        if (nextExercise.getId_exercicio_salvo() >= 10000) {
            if (nextCatalogItem.getId_imagem() <= 0)
                Glide.with(asContext()).load(R.drawable.im_halter_logo).into(summaryImageView);
        } else {
            Glide.with(asContext()).load(nextCatalogItem.getId_imagem()).into(summaryImageView);
        }
        // The tag layout is looked up once, the first time a preview is shown.
        if (rootTagLayout == null) rootTagLayout = findViewById(R.id.rootTagView);
    }

    /**
     * Rebuilds the superset from the linked flags: a flag of 1 on an exercise links it to the one
     * after it, and up to three consecutive exercises form one group. superSeriesPos is set from
     * where the current exercise sits in that group.
     */
    private void loadSuperSeries() {
        superSeriesList.clear();
        ArrayList<Integer> pos = new ArrayList<>();
        // The current exercise is the second or third member when the exercise before it is
        // linked: with flags [1, 1, 0] and the current at index 1, the group is indexes 0, 1 and 2
        // and the position is 1.
        if (currentExercisePos > 0 && exercises.get(currentExercisePos - 1).getFlag_exercicio_conjugado() == 1) {
            superSeriesLayout.setVisibility(View.VISIBLE);
            if (currentExercisePos > 1 && exercises.get(currentExercisePos - 2).getFlag_exercicio_conjugado() == 1) {
                pos.add(currentExercisePos - 2);
                pos.add(currentExercisePos - 1);
                pos.add(currentExercisePos);
                superSeriesPos = 2;
            } else {
                pos.add(currentExercisePos - 1);
                pos.add(currentExercisePos);
                if (exercises.get(currentExercisePos).getFlag_exercicio_conjugado() == 1
                        && currentExercisePos + 1 < exercises.size())
                    pos.add(currentExercisePos + 1);
                superSeriesPos = 1;
            }
        } else if (exercises.get(currentExercisePos).getFlag_exercicio_conjugado() == 1
                && currentExercisePos + 1 < exercises.size()) {
            // Otherwise, when the current exercise itself is linked and has a successor, it starts
            // the group at position 0.
            superSeriesLayout.setVisibility(View.VISIBLE);
            pos.add(currentExercisePos);
            pos.add(currentExercisePos + 1);
            if (exercises.get(currentExercisePos + 1).getFlag_exercicio_conjugado() == 1 && currentExercisePos + 2 < exercises.size())
                pos.add(currentExercisePos + 2);
            superSeriesPos = 0;
        }
        // With no group the section is hidden and the position reset to -1, which the navigation
        // methods read as outside a superset.
        if (pos.size() == 0) {
            superSeriesLayout.setVisibility(View.GONE);
            superSeriesAdapter.notifyDataSetChanged();
            superSeriesPos = -1;
        } else {
            for (int i : pos) {
                WorkoutExercise exer = exercises.get(i);
                int imageSource;
                // Custom members take their image from the database and built-in ones from
                // AppExerciseLoader.
                if (exer.getId_exercicio_salvo() >= 10000) {
                    ExerciseCatalogItem item = exerciseDatabase.getCustomExercise(exer.getId_exercicio_salvo());
                    imageSource = item.getId_imagem();
                } else {
                    imageSource = AppExerciseLoader.getExercise(asContext(),
                            exer.getId_exercicio_salvo()).getImageId();
                }
                // Members with fewer sets than the current round are marked done and shown
                // disabled.
                boolean enabled = true;
                if (currentSet > exer.getNSeries()) {
                    setSetStatus(i, SET_DONE);
                    enabled = false;
                } else if (currentSet == exer.getNSeries() && superSeriesPos > superSeriesList.size()) {
                    setSetStatus(i, SET_DONE);
                    enabled = false;
                }
                superSeriesList.add(new SuperSeriesAdapter.SuperSeriesItem(i, exer.getId_exercicio_salvo(),
                        imageSource, enabled));
                superSeriesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListenerClosed() {

    }
}
