/*
 * Shows the exercises of one training day and keeps a summary of volume, calories, duration and a
 * muscle map in step with them. The day comes from the intent as either a WorkoutDay or an
 * EvroTixDay, and its workout-day id is used to load rows from DatabaseHelper. onCreate reads the
 * intent and builds the toolbar, the drag-and-drop recycler and the view model. onResume then
 * calls refreshExerciseList, which rebuilds workoutExercises and exerciseItems and then calls
 * updateSummary. Row callbacks from ExerciseListAdapter set selectedPosition before any menu
 * action reads it, and adds or edits made through DialogAddExerciseActivity are saved in
 * onActivityResult and shown on the onResume that follows.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList;

import databinding.WorkoutExerciseListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;

import bodymap.BodyMapPainter;

import app.ui.dialogs.InfoDialog;
import dialogs.UnitUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.firestore.exercisePopularityPackage.FirestoreExercisePopularityHelper;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.WorkoutExerciseListUiState;
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.WorkoutExerciseListViewModel;

import app.db.DatabaseHelper;

import du.g_2;

import app.catalog2.ExerciseHelper;
import app.catalog2.ExerciseInfoRepository;

import app.editexercise.EditWorkoutExerciseDialog;

import exerciselist.ExerciseListItem;

import premium.PremiumStatusChecker;

import app.url.UnitPreferences;

import workoutstats.WorkoutStatsCalculator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows and edits the exercises of either a WorkoutDay or a EvroTixDay. It reloads from the
 * database on every resume and fills in the volume, calories, duration and body map summary.
 */
public class WorkoutExerciseListActivity extends ExerciseListBaseActivity implements
        View.OnClickListener,
        ExerciseListAdapter.WorkoutExerciseListAdapterListener {
    /**
     * Has the value 0, the same value as Activity.RESULT_CANCELED.
     */
    public final static int RESULT_NONE = 0;
    /**
     * Request code shared by openAddExerciseDialog and onActivityResult. It is static, and
     * onActivityResult has a parameter with the same name, so the check there uses the
     * class-qualified field.
     */
    private static int requestCode = 1;
    /**
     * Created in onCreate before the first onResume. refreshExerciseList, updateSummary and both
     * volume methods query it, so none of them may run earlier.
     */
    private DatabaseHelper database;
    /**
     * Read for the assistant choice and the exercise limit. This class never assigns it, so it
     * must hold an instance before startWorkoutAssistant or onClick runs.
     */
    protected FirebaseRemoteConfig remoteConfig;
    /**
     * Used from onCreate onward, right after setContentView, so it must already hold an instance
     * when onCreate runs.
     */
    protected MetaEventLogger eventTracker;
    /**
     * Receives the same event names as eventTracker at every logging point, so both must be
     * non-null before onCreate logs the screen event.
     */
    protected AnalyticsTracker analyticsTracker;
    /**
     * Supplies only a workout-day id and a name here. Its exercise count is never updated, unlike
     * workoutDay.
     */
    private EvroTixDay evroTixDay;
    /**
     * When set, its exercise count is rewritten and saved through updateWorkoutDay on every add
     * and delete.
     */
    private WorkoutDay workoutDay;
    /**
     * Parallel to workoutExercises: refreshExerciseList builds both in the same loop, so index i
     * of each refers to the same row. The adapter receives this same list instance through
     * setItems.
     */
    public ArrayList<ExerciseListItem> exerciseItems = new ArrayList<>();
    /**
     * Rows of the current day in the order the database returns them. Index selectedPosition is
     * read by toggleSuperSeries and openExerciseDetails.
     */
    public ArrayList<WorkoutExercise> workoutExercises = new ArrayList<>();
    /**
     * Built-in exercise catalog, filled once in onCreate. A row's getTag_app_exercise value is
     * used directly as an index into this list.
     */
    private ArrayList<InternalExerciseInfo> internalExercises = new ArrayList<>();
    /**
     * Row index set by onItemClick and onMenuClick. The edit, superset, details and delete helpers
     * all read it, so a row callback must run before any of them.
     */
    public int selectedPosition;
    /**
     * Cleared after the first refreshExerciseList, so the scroll-to-new-row step is skipped when
     * the screen first opens.
     */
    private boolean isFirstLoad = true;
    private boolean hasPendingChanges = false;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until onAdLoaded fires and is reset to null on a load failure.
     * startWorkoutAssistant also uses its null state to pick the assistant mode.
     */
    public InterstitialAd interstitialAd;
    private WorkoutExerciseListViewModel viewModel;
    private boolean isLoading = true;
    public WorkoutExerciseListBinding binding;
    // How far the list has been auto-scrolled while an exercise is dragged (app.ui.callbacks.WorkoutDragListener / AutoScrollTask).
    public int scrollOffset;
    // The running auto-scroll of a drag, cancelled when the drag ends.
    public kotlinx.coroutines.Job autoScrollJob;
    private boolean tooltipShown = false;
    /**
     * Null until setupRecycler runs. refreshExerciseList calls setItems on it, so setupRecycler
     * must come first, as it does in onCreate.
     */
    public ExerciseListAdapter adapter = null;

    /** The screen's event logger under the name the draggable row adapter (app.workout.exercises.ExerciseAdapter) uses. */
    public MetaEventLogger getFirebaseAnalytics() {
        return eventTracker;
    }

    /**
     * Picks the branch for whichever day field is set. An empty day gets a toast and the add
     * dialog instead of the assistant. Otherwise a remote-config flag chooses between the 1RM
     * assistant and the base assistant, and the interstitial is shown afterwards.
     */
    private void startWorkoutAssistant(int position) {

        if (workoutDay != null) {

            if (workoutExercises.size() == 0) {
                Toast.makeText(getActivityContext(), getString(R.string.inf_adicionar_exercicio_para_treinar), Toast.LENGTH_LONG).show();
                // The empty id makes onActivityResult treat the result as a new exercise. The
                // current exercise count (0 in this branch) is passed along as well.
                openAddExerciseDialog(new WorkoutExercise("", workoutDay.getId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
                return;
            }
            // True when no interstitial has loaded yet, or when loading failed. The flag goes to
            // whichever assistant is started.
            boolean showLegacyAssistant = interstitialAd == null;

            if (remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                startActivity(WorkoutAssistant1RMActivity.Companion.newIntent(getActivityContext(), workoutDay, showLegacyAssistant));
            } else {
                startActivity(WorkoutAssistantBaseActivity.newIntent(getActivityContext(), workoutDay, showLegacyAssistant));
            }
            // Runs after startActivity, so a loaded ad appears once the assistant launch is
            // underway. It does nothing when no ad is loaded.
            showInterstitialAd();
        } else if (evroTixDay != null) {

            if (workoutExercises.size() == 0) {
                Toast.makeText(getActivityContext(), getString(R.string.inf_adicionar_exercicio_para_treinar), Toast.LENGTH_LONG).show();
                // Same as the WorkoutDay branch, but the id comes from getWorkoutDayId of the
                // EvroTixDay.
                openAddExerciseDialog(new WorkoutExercise("", evroTixDay.getWorkoutDayId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
                return;
            }
            boolean showLegacyAssistant = interstitialAd == null;

            if (remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                startActivity(WorkoutAssistant1RMActivity.Companion.newEvroTixIntent(getActivityContext(), evroTixDay, showLegacyAssistant));
            } else {
                startActivity(WorkoutAssistantBaseActivity.newEvroTixIntent(getActivityContext(), evroTixDay, showLegacyAssistant));
            }
            showInterstitialAd();
        }

    }


    private void setupToolbar() {
        // The title is cleared because the day's name is shown in textViewWorkoutName instead.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }


    /**
     * Replaces workoutExercises with the rows stored for the day, then resolves each row to its
     * exercise object and rebuilds exerciseItems. It hands the list to the adapter and refreshes
     * the summary. It runs on every onResume, after a delete, and after the add dialog returns.
     */
    public void refreshExerciseList() {

        // Captured before clear so a growth can be detected. For example, 3 rows before and 4
        // after makes the list scroll to position 3.
        int lastSize = workoutExercises.size();
        workoutExercises.clear();
        if (workoutDay != null) {
            workoutExercises.addAll(database.getWorkoutExercises(workoutDay.getId()));
        } else {
            workoutExercises.addAll(database.getWorkoutExercises(evroTixDay.getWorkoutDayId()));
        }

        // Only a growth after the first load scrolls. Equal or smaller counts, such as after a
        // delete, leave the scroll position alone.
        if (lastSize < workoutExercises.size() && !isFirstLoad) {
            binding.recyclerViewExercises.smoothScrollToPosition(workoutExercises.size() - 1);
        }
        isFirstLoad = false;
        if (workoutExercises.isEmpty()) {
            binding.layoutEmptyList.setVisibility(View.VISIBLE);
            binding.recyclerViewExercises.setVisibility(View.GONE);
        } else {
            binding.layoutEmptyList.setVisibility(View.GONE);
            binding.recyclerViewExercises.setVisibility(View.VISIBLE);
        }
        exerciseItems.clear();
        for (WorkoutExercise we : workoutExercises) {
            Log.d("TAG_TEST_WE", "id: " + we.getId());
            Log.d("TAG_TEST_WE", "tag: " + we.getTag_app_exercise());

            Object exerciseObject;
            // A tag of -1 marks a user-made exercise, loaded by its user id. updateSummary tests a
            // non-empty user id instead, so for each row the two markers must agree.
            if (we.getTag_app_exercise() == -1) {

                exerciseObject = database.getUserExercise(we.getId_user_exercise());
                Log.d("TAG_TEST_WE", "obj user: " + exerciseObject);

            } else {
                // Any other tag indexes internalExercises directly. A tag outside that list's
                // range throws IndexOutOfBoundsException here.
                exerciseObject = internalExercises.get(we.getTag_app_exercise());
                Log.d("TAG_TEST_WE", "obj internal: " + exerciseObject);
            }

            // The index is the list size before the add, so items are numbered 0, 1, 2 in row
            // order.
            exerciseItems.add(new ExerciseListItem(exerciseItems.size(), we, exerciseObject));
        }

        // Passes the same list object the adapter already holds. The call matters for the
        // adapter's own refresh, not for a new reference.
        adapter.setItems(exerciseItems);

        // Runs after the lists are rebuilt because the calorie, duration and muscle-map figures
        // read workoutExercises.
        updateSummary();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters below: the binding must exist before any view is touched, and the intent
        // must be read before setupRecycler reads the day name. internalExercises and database
        // must be ready before onResume triggers the first refreshExerciseList.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.surface_secondary);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        binding = WorkoutExerciseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analyticsTracker.logEvent("workout_exercise_list_screen");
        eventTracker.trackEvent("workout_exercise_list_screen");

        // Must run before setupToolbar and setupRecycler, since setupRecycler writes the chosen
        // day's name.
        loadWorkoutDayFromIntent();
        setupToolbar();
        bindAddButton();

        // Filled once and only appended to. onCreate runs once per activity instance, so the
        // catalog is not duplicated.
        internalExercises.addAll(ExerciseInfoRepository.INSTANCE.getExerciseInfoList(getActivityContext()));
        // Starts an asynchronous request. The field is filled later by the callback, possibly
        // after the user has already tapped start.
        loadInterstitialAd();
        database = new DatabaseHelper(getActivityContext());

        // The factory receives this activity. ViewModelProvider returns the same instance for this
        // activity across configuration changes.
        viewModel = new ViewModelProvider(this, WorkoutExerciseListViewModel.factory(this)).get(WorkoutExerciseListViewModel.class);

        setupRecycler();
        // Observation starts before loadTutorialState, so a ShowTutorial state it emits reaches
        // handleViewModelState.
        observeViewModel(this);

        viewModel.loadTutorialState();

    }


    @Override
    public void onResume() {
        // Also runs right after onCreate, so the first population of the list happens here while
        // isFirstLoad is still true.
        super.onResume();
        // Aatualizar Lista caso exercicio seja removido
        refreshExerciseList();
    }

    /**
     * Called from onCreate before any code that reads workoutDay or evroTixDay.
     */
    private void loadWorkoutDayFromIntent() {
        // The "tipoTreino" extra must be present, otherwise getClass fails. Only an exact
        // WorkoutDay takes the first branch; anything else is cast to EvroTixDay. Afterwards
        // exactly one of the two fields is set, and the rest of the class treats workoutDay ==
        // null as meaning evroTixDay is set.
        if (getIntent().getSerializableExtra("tipoTreino").getClass() == WorkoutDay.class) {
            workoutDay = (WorkoutDay) getIntent().getSerializableExtra("tipoTreino");
        } else {
            evroTixDay = (EvroTixDay) getIntent().getSerializableExtra("tipoTreino");
        }
    }

    /**
     * Recomputes every summary figure from workoutExercises and from fresh database queries. Each
     * call also sets new click listeners on the three info layouts, each replacing the one set by
     * the previous call.
     */
    private void updateSummary() {

        // Nome
        if (workoutDay != null) {
            binding.textViewWorkoutName.setText(workoutDay.getName());
        } else {
            binding.textViewWorkoutName.setText(evroTixDay.getName());

        }
        binding.layoutLoadInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(R.string.app_workout_exercise_list_activity_load_dialog_title, R.string.app_workout_exercise_list_activity_load_dialog_info);
                analyticsTracker.logEvent("info_load_screen");
                eventTracker.logEvent("info_load_screen");
            }
        });

        // Volume de treino

        if (workoutDay != null) {
            // Queries the database again rather than reusing workoutExercises. The WorkoutDay
            // branch truncates with an int cast, so 1234.7 shows as 1234, while the EvroTixDay
            // branch rounds it to 1235.
            float vol = calculateDayVolume(workoutDay);

            // A total of zero or below shows "-" followed by the unit string from UnitPreferences.
            if (vol <= 0) {
                binding.textViewLoad.setText("- " + new UnitPreferences(getActivityContext()).getWeightUnit());
            } else {
                binding.textViewLoad.setText((int) vol + " " + new UnitPreferences(getActivityContext()).getWeightUnit());
            }
        } else if (evroTixDay != null) {
            float vol = calculateCustomVolume(evroTixDay);

            if (vol <= 0) {
                binding.textViewLoad.setText("- " + new UnitPreferences(getActivityContext()).getWeightUnit());
            } else {
                binding.textViewLoad.setText(Math.round(vol) + " " + new UnitPreferences(getActivityContext()).getWeightUnit());
            }
        }


        // calorias queimanadas
        binding.layoutCaloriesInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(R.string.calorias_queimadas, R.string.calorias_info);

                analyticsTracker.logEvent("info_calories_screen");
                eventTracker.trackEvent("info_calories_screen");

            }
        });
        // An empty list shows "- kcal". Otherwise the calculator's result is truncated to an int,
        // using the weight from getUserWeight.
        if (workoutExercises.isEmpty()) {
            binding.textViewCalories.setText("- kcal");
        } else {
            binding.textViewCalories.setText((int) WorkoutStatsCalculator.calculateCalories(workoutExercises, getUserWeight()) + " kcal");
        }

        // duração
        binding.layoutDurationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(R.string.duracao_treino, R.string.duracao_treino_info);
                analyticsTracker.logEvent("info_duration_screen");
                eventTracker.trackEvent("info_duration_screen");

            }
        });

        // Same empty rule as calories. Otherwise the estimated duration is formatted by
        // WorkoutStatsCalculator.
        if (workoutExercises.size() == 0) {
            binding.textViewDuration.setText("- min");
        } else {
            binding.textViewDuration.setText(WorkoutStatsCalculator.formatDuration(WorkoutStatsCalculator.estimateDuration(workoutExercises)));
        }

        // Colorir imagem

        int numMusculos = 17;
        // One flag per body-map muscle, 17 in all, each starting as false.
        ArrayList<Boolean> musculos = new ArrayList<>();

        // Iniciar booleanas esperadas no bodymap

        for (int k = 0; k < numMusculos; k++) {
            musculos.add(Boolean.valueOf(false));
        }

        // Encontrar todos os grupos musculares dos exercicios efetuados no treino

        for (int k = 0; k < workoutExercises.size(); k++) {

            String campoBinario = null;
            // Verificar se o exercicio é nosso ou feito pelo usuario
            if (!workoutExercises.get(k).getId_user_exercise().equals("")) {

                // exercicio criado pelo usuario
                campoBinario = database.getUserExercise(workoutExercises.get(k).getId_user_exercise()).getMuscle_list();

            } else {

                // Built-in rows take their muscle string from the catalog entry at the row's tag
                // index.
                campoBinario = internalExercises.get(workoutExercises.get(k).getTag_app_exercise()).getStringGruposMusculares();

            }

            // Only the first 17 characters are read, and any character other than '0' sets that
            // flag. A muscle string shorter than 17 characters throws
            // StringIndexOutOfBoundsException.
            for (int c = 0; c < numMusculos; c++) {
                if (campoBinario.charAt(c) != '0') {
                    musculos.set(c, true);
                }
            }
        }

        // enviar string binaria para o bodymap

        String str_musculos = "";

        // Turns the flags into a 17-character string of '9' and '0'. For example, flags set at
        // positions 0 and 2 give "909" followed by fourteen '0'.
        for (Boolean b : musculos) {
            if (b) {
                str_musculos = str_musculos + "9";
            } else {
                str_musculos = str_musculos + "0";
            }
        }

        // Sistema de pintura de musculos no corpo humano
        new BodyMapPainter(this)
                .paintMuscles(getWindow().getDecorView(), str_musculos);


    }


    /**
     * Always returns 70. This is the weight updateSummary passes to calculateCalories.
     */
    private float getUserWeight() {
        return 70f;
    }

    /*
     * Calculate total volume for a custom workout day.
     */
    private float calculateCustomVolume(EvroTixDay evroTixDay) {

        // Loads the day's rows again. Type-0 rows add each positive value2 and type-3 rows add
        // each positive value1; other types add nothing. For example, type-0 series with value2
        // 60, 60 and 0 give 120.
        if (evroTixDay != null) {

            ArrayList<WorkoutExercise> exercises = new ArrayList<>();

            float vol = 0;

            exercises.addAll(database.getWorkoutExercises(evroTixDay.getWorkoutDayId()));

            for (WorkoutExercise we : exercises) {
                if (we.getType_serie() == 0) {
                    for (WorkoutExerciseSerie s : WorkoutExerciseSerie.getListSeries(we.getList_series())) {
                        if (s.getValue2() > 0) {
                            vol += s.getValue2();
                        }

                    }

                } else if (we.getType_serie() == 3) {
                    for (WorkoutExerciseSerie s : WorkoutExerciseSerie.getListSeries(we.getList_series())) {
                        if (s.getValue1() > 0) {
                            vol += s.getValue1();
                        }
                    }
                }
            }


            return vol;
        }

        // A null day yields 0, which updateSummary displays as "-".
        return 0;
    }

    /*
     * Calculate total volume for a day.
     */
    private float calculateDayVolume(WorkoutDay d) {
        ArrayList<WorkoutExercise> exercises = new ArrayList<>();

        float vol = 0;

        if (d != null) {

            exercises.addAll(database.getWorkoutExercises(d.getId()));
            for (WorkoutExercise we : exercises) {
                if (we.getType_serie() == 0) {
                    for (WorkoutExerciseSerie s : WorkoutExerciseSerie.getListSeries(we.getList_series())) {
                        vol += s.getValue2();
                    }

                } else if (we.getType_serie() == 3) {
                    for (WorkoutExerciseSerie s : WorkoutExerciseSerie.getListSeries(we.getList_series())) {
                        vol += s.getValue1();
                    }
                }
            }


        }


        return vol;

    }

    private void observeViewModel(WorkoutExerciseListActivity activity) {
        // The observer is tied to this activity's lifecycle, so states arrive only while it is
        // started.
        viewModel.getUiState().observe(activity, state -> handleViewModelState(state));
    }

    private void handleViewModelState(WorkoutExerciseListUiState state) {
        // ShowTutorial is the only state acted on; any other state is ignored.
        if (state instanceof WorkoutExerciseListUiState.ShowTutorial) {
            startTutorialThread();
        }

    }

    private void showTutorialAfterDelay() {
        try {
            // This runs on the thread from startTutorialThread, so the 500 ms pause does not block
            // the main thread. The tip appears only if the list is still empty after it; the check
            // and the tip run on the main thread, which fills the list and owns the views.
            Thread.sleep(500);
            runOnUiThread(() -> {
                if (workoutExercises.size() == 0) {
                    showTutorial();
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tap on the tooltip to the add button's click listener, which is this activity's
     * onClick, then calls N on the tooltip view.
     */
    private void onTooltipClick(g_2 toolTipView, View view) {
        binding.fabAddExercise.performClick();
        toolTipView.N();
    }

    /**
     * Deletes the row at selectedPosition. First, a non-zero superset flag on the row above is
     * reset to 0 and saved, so that row is no longer marked as joined to the removed one. The list
     * is then reloaded from the database.
     */
    public void deleteExercise2() {
        if (selectedPosition > 0) {
            if (exerciseItems.get(selectedPosition - 1).getWorkoutExercise().getFlag_super_serie() != 0) {
                exerciseItems.get(selectedPosition - 1).getWorkoutExercise().setFlag_super_serie(0);
                database.saveWorkoutExercise(exerciseItems.get(selectedPosition - 1).getWorkoutExercise());
            }
        }

        database.deleteWorkoutExercise(exerciseItems.get(selectedPosition).getWorkoutExercise());

        if (workoutDay != null) {
            // The size is read before refreshExerciseList, so it is the count before the delete
            // minus one. For example, 5 rows give a stored count of 4.
            workoutDay.setExercise_count(exerciseItems.size() - 1);
            database.updateWorkoutDay(workoutDay);
        }

        // Reloads both lists and the summary, so exerciseItems matches the database again before
        // the duration text is written a second time below.
        refreshExerciseList();
        if (workoutExercises.size() == 0) {
            binding.textViewDuration.setText("- min");
        } else {
            binding.textViewDuration.setText(WorkoutStatsCalculator.formatDuration(WorkoutStatsCalculator.estimateDuration(workoutExercises)));
        }
        analyticsTracker.logEvent("delete_exercise");
        eventTracker.logEvent("delete_exercise");

        Toast.makeText(getActivityContext(), getString(R.string.excluido), Toast.LENGTH_LONG).show();
    }

    private void bindAddButton() {

        // Opens the add dialog with a new blank exercise for whichever day is loaded, with the
        // current row count passed along.
        binding.buttonAddExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (workoutDay != null) {
                    openAddExerciseDialog(new WorkoutExercise("", workoutDay.getId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
                } else {

                    openAddExerciseDialog(new WorkoutExercise("", evroTixDay.getWorkoutDayId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
                }
            }
        });
    }

    /**
     * Used for a plain row tap. It opens the in-place EditWorkoutExerciseDialog rather than the
     * add activity.
     */
    private void openSelectedExerciseEditor() {
        openExerciseEditor(exerciseItems.get(selectedPosition).getWorkoutExercise());
    }

    /**
     * Used by the menu's edit item. The exercise keeps its id, so onActivityResult takes the edit
     * branch when it returns.
     */
    private void editSelectedExercise() {
        openAddExerciseDialog(exerciseItems.get(selectedPosition).getWorkoutExercise());
    }

    private void loadInterstitialAd() {
        // An ad is requested only when this call returns true. Otherwise interstitialAd stays null
        // for the life of the screen.
        if (androidx.work.G_2.s(getActivityContext(), "DIA_EXERCICIO_INTERSTITIAL_KEY")) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(getActivityContext(), getString(R.string.interstitial_ads_dia_exercicio_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                    interstitialAd = loadedAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            });
        }
    }

    /**
     * Toggles the superset flag of the row at selectedPosition. A row flagged 1 is set back to -1
     * and saved. Otherwise it is set to 1 and checked against the free-plan limit and against the
     * list end before being kept.
     */
    private void toggleSuperSeries() {
        if (workoutExercises.get(selectedPosition).getFlag_super_serie() == 1) {

            // Remover superserie
            workoutExercises.get(selectedPosition).setFlag_super_serie(-1);
            database.saveWorkoutExercise(workoutExercises.get(selectedPosition));
            analyticsTracker.logEvent("deselect_super_series");
            eventTracker.logEvent("deselect_super_series");

            adapter.notifyDataSetChanged();

        } else {
            // Crair superserie

            analyticsTracker.logEvent("select_super_series");
            eventTracker.logEvent("select_super_series");


            // Adicionar superserie
            workoutExercises.get(selectedPosition).setFlag_super_serie(1);

            // Antes de criar a super serie vamos verificar o exercicios que ja estao em supersérie
            // se plano gratis tem um limite de apenas 3 exercicios.
            int cont = 0;
            // Counts runs of consecutive rows flagged 1, resetting to 0 on any other flag. With
            // flags 1, 1 and a newly set 1 in a row, the count reaches 3 and triggers the paywall
            // for a non-premium user.
            for (WorkoutExercise we : workoutExercises) {
                if (we.getFlag_super_serie() == 1) {
                    cont++;
                } else {
                    cont = 0;
                }
                if (cont > 2 && !new PremiumStatusChecker(getActivityContext()).isPremium()) {
                    // check if paywall enabled
                    if (FirebaseRemoteConfig.getInstance().getBoolean("show_purchase_plans_complete_screen")) {
                        startActivity(SubsPlansCompleteActivity.Companion.newIntent(this, false));
                    } else {
                        startActivity(new Intent(getActivityContext(), LandingPageActivity.class));
                    }
                    // we must reset the current super serie position since, we are not persisting it on DB so onResume
                    // it will load the previous state.
                    workoutExercises.get(selectedPosition).setFlag_super_serie(-1);
                }
            }


            // Only a flag that survived the limit scan is saved to the database.
            if (workoutExercises.get(selectedPosition).getFlag_super_serie() == 1) {
                workoutExercises.get(selectedPosition).setFlag_super_serie(1);
                database.saveWorkoutExercise(workoutExercises.get(selectedPosition));
            }
            // Criar superserie apenas se nao for a ultima serie , afinal pode desagrupar um exercicios ao final da lista de exercicios

            if (selectedPosition < workoutExercises.size() - 1) {
                // The next row is redrawn too, since the flag on this row pairs it with the one
                // below.
                adapter.notifyItemChanged(selectedPosition);
                adapter.notifyItemChanged(selectedPosition + 1);
            } else {
                // não há posicao seguidinte para formar uma super série
                workoutExercises.get(selectedPosition).setFlag_super_serie(-1);
                // Shown when the selected row is the last one and has no row below to pair with.
                Toast.makeText(this, "Não é possível criar super série", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void setupRecycler() {
        // The floating add button is handled in onClick, which applies the free-plan exercise
        // limit.
        binding.fabAddExercise.setOnClickListener(this);

        binding.buttonStartWorkout.setOnCompCtaClickListener(
                new CompCtaButtonDefault.CtaClickListener() {
                    @Override
                    public void onCtaClick() {
                        // The argument is fixed at 0 for the start button.
                        startWorkoutAssistant(0);
                    }
                });

        layoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewExercises.setLayoutManager(layoutManager);

        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Together with the next line, dragging starts only on a long press, so plain taps and
        // scrolls still reach the row listeners.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        adapter = new ExerciseListAdapter(this, this);
        // Stable ids let the drag manager keep track of a row while it moves.
        adapter.setHasStableIds(true);


        // Cria referencia para o recyclerViewDragDrop e para o endereço do adapter
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adapter);

        // The recycler gets the wrapper, not the raw adapter, so drag events pass through the
        // manager before reaching ExerciseListAdapter.
        binding.recyclerViewExercises.setAdapter(wrappedAdapter);

        // Attached after the wrapped adapter is set on the same RecyclerView.
        mRecyclerViewDragDropManager.attachRecyclerView(binding.recyclerViewExercises);

        adapter.setItems(exerciseItems);

        // Item animations are turned off for this list.
        binding.recyclerViewExercises.setItemAnimator(null);

        if (workoutDay != null) {
            binding.textViewWorkoutName.setText(workoutDay.getName());
        } else {
            binding.textViewWorkoutName.setText(evroTixDay.getName());
        }
    }

    private void startTutorialThread() {
        // Runs on a new thread so the delay in showTutorialAfterDelay does not block the main
        // thread.
        new Thread(() -> showTutorialAfterDelay()).start();
    }

    private void openAddExerciseDialog(WorkoutExercise workoutExercise) {
        // The result comes back to onActivityResult under the static requestCode.
        startActivityForResult(
                DialogAddExerciseActivity.newIntent(getActivityContext(), workoutExercise, false, true),
                requestCode);

    }

    /**
     * The save callback repeats the bookkeeping of onActivityResult: new exercises (empty id)
     * update the day count, log "choose_exercise" and raise popularity, while existing ones log an
     * edit. It then saves, updates the summary and shows the ad.
     */
    private void openExerciseEditor(WorkoutExercise workoutExercise) {
        EditWorkoutExerciseDialog.newInstance(workoutExercise, false,
                new EditWorkoutExerciseDialog.OnSaveListener() {
                    @Override
                    public void onSave(WorkoutExercise workoutExercise) {

                        // ID is empty if we are adding a NEW exercise instance otherwise it is set.
                        if (workoutExercise.getId().equals("")) {
                            //Salvar exercicio

                            // Atualizar a contagem de exercicios do treino
                            if (workoutDay != null) {
                                // Counts the new row before it is saved. For example, 3 rows give
                                // a stored count of 4.
                                workoutDay.setExercise_count(workoutExercises.size() + 1);
                                database.updateWorkoutDay(workoutDay);
                            }

                            analyticsTracker.logEventWithParam("choose_exercise", "id_exercise", workoutExercise.getTag_app_exercise());
                            eventTracker.logEventWithParam("choose_exercise", "id_exercise", workoutExercise.getTag_app_exercise());

                            if (workoutExercise.getTag_app_exercise() >= 0) {
                                // Only built-in exercises have a tag of 0 or more; user exercises
                                // carry -1 and are skipped.
                                FirestoreExercisePopularityHelper.INSTANCE.incrementPopularity(getActivityContext(), workoutExercise.getTag_app_exercise());
                            }
                            analyticsTracker.logEvent("save_exercise");
                            eventTracker.logEvent("save_exercise");
                        } else {
                            analyticsTracker.logEvent("edit_exercise");
                            eventTracker.logEvent("edit_exercise");
                        }

                        database.saveWorkoutExercise(workoutExercise);

                        Toast.makeText(getActivityContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();

                        // Refreshes the figures from the database, but exerciseItems is not
                        // reloaded here, so the rows keep their current contents until
                        // refreshExerciseList runs.
                        updateSummary();

                        adapter.setItems(exerciseItems);
                        showInterstitialAd();
                    }
                }).show(getSupportFragmentManager(), "");
    }

    private void confirmDeleteExercise() {

        // The delete itself runs only in the confirm callback. Dismissing the dialog leaves the
        // row in place.
        UnitUtils.Companion.showDeleteDialog(getString(R.string.excluir), getString(R.string.inf_excluir_item), getString(R.string.common_components_dialog_delete_confirmation_button_title), getSupportFragmentManager(), new Function0<Unit>() {

            @Override
            public Unit invoke() {
                deleteExercise2();
                return null;
            }

        });

        // Logged as soon as the dialog is shown, whether or not the user confirms.
        analyticsTracker.logEvent("delete_exercise_from_list_screen");
        eventTracker.trackEvent("delete_exercise_from_list_screen");

    }

    private void showInfoDialog(int title, int description) {
        InfoDialog.Companion.show(getSupportFragmentManager(), getString(title), getString(description));
    }


    /**
     * A non-empty user id selects the user exercise, read through a new DatabaseHelper. Otherwise
     * the built-in entry for the tag comes from ExerciseHelper. The tab value is passed to
     * ExerciseDetailsActivity; the menu passes 1.
     */
    private void openExerciseDetails(int tab_aberta) {

        if (!workoutExercises.get(selectedPosition).getId_user_exercise().equals("")) {

            UserExercise userExer = new DatabaseHelper(getActivityContext()).getUserExercise(workoutExercises.get(selectedPosition).getId_user_exercise());
            startActivity(ExerciseDetailsActivity.newIntent(getActivityContext(), userExer, tab_aberta));
        } else {

            InternalExerciseInfo internalInfo = ExerciseHelper.getExerciseInfo(workoutExercises.get(selectedPosition).getTag_app_exercise(), getActivityContext());
            startActivity(ExerciseDetailsActivity.newIntent(getActivityContext(), internalInfo, tab_aberta));
        }

    }

    private void showInterstitialAd() {
        // Does nothing while no ad has loaded or after a failed load.
        if (interstitialAd != null) {
            interstitialAd.show(WorkoutExerciseListActivity.this);
        }
    }

    public void showTutorial() {

        // Reported to the view model before the tooltip is built.
        viewModel.onTutorialShown();

        // Builds the tooltip anchored to the floating add button, using the layout tooltip_custom
        // and white colors.
        g_2 toolTipView = new g_2.k_2(this).G(binding.fabAddExercise).Q(48).O(false).N(false).S(false).H(true).R(2).L(R.layout.tooltip_custom).P(true).V(false).M(40f).J(getResources().getColor(R.color.white)).I(getResources().getColor(R.color.white)).K();

        TextView buttonNext = (TextView) toolTipView.O(R.id.button_next);
        TextView buttonJump = (TextView) toolTipView.O(R.id.button_jump);
        TextView titulo = (TextView) toolTipView.O(R.id.text_view_title);
        TextView descricao = (TextView) toolTipView.O(R.id.text_view_description);

        buttonNext.setText(getString(R.string.app_workout_exercise_list_activity_add));

        titulo.setText(getString(R.string.app_workout_exercise_list_activity_tip_title));
        descricao.setText(getString(R.string.app_workout_exercise_list_activity_tip_description));
        buttonNext.setText(getString(R.string.app_workout_exercise_list_activity_add));
        // Only the add action is offered; the skip button is hidden.
        buttonJump.setVisibility(View.GONE);

        // A tap anywhere on the tooltip container goes through onTooltipClick.
        toolTipView.O(R.id.constraint_layout_container_tooltip).setOnClickListener(view -> onTooltipClick(toolTipView, view));

        toolTipView.R();

    }


    @Override
    public void onItemClick(View view, int pos) {
        // Stored before opening the editor, because openSelectedExerciseEditor reads the row
        // through selectedPosition.
        selectedPosition = pos;
        openSelectedExerciseEditor();
    }

    @Override
    public void onMenuClick(View v, int pos) {
        // Set before the popup appears, so every menu item below acts on this row.
        selectedPosition = pos;
        Log.d("TAG_TEST_DE", "onMenuClick: " + selectedPosition);

        PopupMenu popupMenu = new PopupMenu(this, v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_exercicio, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.item_editar:
                        editSelectedExercise();
                        return true;
                    case R.id.item_super_serie:
                        toggleSuperSeries();
                        return true;
                    case R.id.item_estatisticas:
                        openExerciseDetails(1);
                        return true;
                    case R.id.item_mover:
                        // Only shows a hint; reordering happens by long-press dragging.
                        Toast.makeText(getActivityContext(), getString(R.string.inf_mover), Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.item_excluir:
                        confirmDeleteExercise();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    @Override
    public void onItemsReordered(ArrayList workoutExercises) {

        database.updateExercisePositions(workoutExercises);

        analyticsTracker.logEvent("drag_position_exercise");
        eventTracker.logEvent("drag_position_exercise");

        this.workoutExercises.clear();
        this.workoutExercises.addAll(workoutExercises);

        this.adapter.setWorkoutExercises(workoutExercises);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // check if the request code is same as what is passed
        if (requestCode == WorkoutExerciseListActivity.requestCode && resultCode == RESULT_OK) {


            // The dialog activity returns the exercise as a Serializable extra under "exercicio".
            WorkoutExercise workoutExercise = (WorkoutExercise) data.getSerializableExtra("exercicio");

            // verificar se é editar ou adicionar
            // E necessario ter o ID que cria um novo id mas se ja vier com id usa esse.
            if (workoutExercise.getId().equals("")) {
                //Salvar exercicio

                // Atualizar a contagem de exercicios do treino
                if (workoutDay != null) {
                    // Counts the new row before saving. For example, a day with 3 rows gets a
                    // stored count of 4.
                    workoutDay.setExercise_count(workoutExercises.size() + 1);
                    database.updateWorkoutDay(workoutDay);
                }

                analyticsTracker.logEventWithParam("choose_exercise", "id_exercise", workoutExercise.getTag_app_exercise());
                eventTracker.logEventWithParam("choose_exercise", "id_exercise", workoutExercise.getTag_app_exercise());

                if (workoutExercise.getTag_app_exercise() >= 0) {
                    FirestoreExercisePopularityHelper.INSTANCE.incrementPopularity(getActivityContext(), workoutExercise.getTag_app_exercise());
                }
                analyticsTracker.logEvent("save_exercise");
                eventTracker.logEvent("save_exercise");

            } else {

                analyticsTracker.logEvent("edit_exercise");
                eventTracker.logEvent("edit_exercise");
            }

            // The screen does not reload here; onResume, which follows the result, runs
            // refreshExerciseList and shows the saved row.
            database.saveWorkoutExercise(workoutExercise);

            Toast.makeText(getActivityContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();

            showInterstitialAd();


        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the view with id fab_dia_exercicio; clicks from other views are ignored.
        if (v.getId() == R.id.fab_dia_exercicio) {

            // analisar versao da app
            final String versao_app = remoteConfig.getString("workout_exercises_block_version");
            // valor maximo de exercicios com usuário nao premium int
            final long valor_maximo = remoteConfig.getLong("limit_workout_exercise_key");

            // The limit applies only when the remote value is exactly "V1". For example, with a
            // limit of 5 and 5 rows, a non-premium user goes to the landing page instead of the
            // dialog.
            if (versao_app.equals("V1")) {
                if (exerciseItems.size() >= valor_maximo && !new PremiumStatusChecker(getActivityContext()).isPremium()) {
                    startActivity(new Intent(this, LandingPageActivity.class));
                    return;
                }
            }

            if (workoutDay != null) {
                openAddExerciseDialog(new WorkoutExercise("", workoutDay.getId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
            } else {
                openAddExerciseDialog(new WorkoutExercise("", evroTixDay.getWorkoutDayId(), "", -1, -1, 0, "", workoutExercises.size(), 0, ""));
            }


        }
    }

    @Override // Lidar com a seta para voltar
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar set up in setupToolbar reports its up arrow under this id; every other
            // item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
