/*
 * Shows a catalog workout's details screen and, when the user confirms, copies the workout into
 * their own stored plans. onCreate reads the plan id from the intent, loads the WorkoutInfo,
 * applies the remote lock flag, logs the screen and fills the header. loadInBackground then builds
 * the list items on a worker thread and runs setupViews on the UI thread to bind the adapter and
 * buttons. The call-to-action button sends non-premium users of a locked workout to a purchase
 * screen and everyone else to a confirmation dialog, whose callback runs copyCatalogWorkout. The
 * worker thread fills items before setupViews passes it to the adapter.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Details;

import databinding.ActivityWorkoutDetailsBinding;

import analytics.AnalyticsTracker;
import app.di.AppComponent2;
import appsflyer.AppsFlyerEventTracker;
import billing.PremiumChecker;
import catalog.CatalogWorkoutRepository;
import catalog.CategoryRepository;
import catalog.WorkoutListLoader;
import catalogmodel.CatalogDay;
import catalogmodel.CatalogExercise;
import catalogmodel.WorkoutInfo;
import colors.ColorUtils;
import component.GeneratedComponentHolder;
import dialogs.ConfirmationDialog;
import metaevents.MetaEventLogger;
import exercises.ExerciseInfoLoader;
import screenlog.ScreenLogger;
import storage.TimeProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category.WorkoutCategoryActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutDayList.WorkoutDayListActivity;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WorkoutDetailsActivity
        extends WorkoutDetailsBaseActivity
        implements WorkoutDetailsAdapter.Listener {

    private ActivityWorkoutDetailsBinding binding;
    private boolean canEdit = true;
    private WorkoutInfo workoutData;
    private int planId;

    /**
     * Matches the literal 1 used by openDayList and by the landing-page branch of
     * openPurchaseScreen, so results from both screens reach the check in onActivityResult.
     */
    private final int requestCode = 1;

    AnalyticsTracker analyticsTracker;
    MetaEventLogger eventTracker;
    ScreenLogger metricsTracker;

    /**
     * Raw list in loader order: a single HeaderItem first, then ExerciseItem wrappers for
     * exercises, and any other loader entries (such as CatalogDay) added unchanged. Only loadItems
     * writes to it.
     */
    private ArrayList items = new ArrayList();

    int displayMode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either of those screens recreates the activity, which reruns onCreate
        // and reloads the workout, lock state and premium state.
        if (requestCode == this.requestCode) {
            if (resultCode ==  RESULT_OK) {
                recreate();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.surface_neutral);
        binding = ActivityWorkoutDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        // With no extra, the id defaults to 0. The same id is later passed into the WorkoutPlan
        // constructor when the workout is copied.
        this.planId = getIntent().getIntExtra("idPlanoTreino", 0);
        this.workoutData = new CatalogWorkoutRepository().getWorkout(planId);

        // The remote flag can force every catalog workout to be locked, whatever the repository
        // returns. It is applied before canEdit is computed so that the flag is counted.
        if (FirebaseRemoteConfig.getInstance().getBoolean("lock_all_catalog_workouts")) {
            this.workoutData.setLocked(true);
        }

        // True only when the user is not premium and the workout is locked. The value is computed
        // once here and handed to the adapter in setupViews.
        this.canEdit = !new PremiumChecker(this).isPremium() && this.workoutData.isLocked();

        // The trackers come from the application's component before the screen is logged.
        AppComponent2 root = (AppComponent2) ((GeneratedComponentHolder) getApplication()).generatedComponent();
        analyticsTracker = (AnalyticsTracker) root.analyticsTracker.get();
        eventTracker = (MetaEventLogger) root.preferenceRepository.get();
        metricsTracker = new ScreenLogger((AppsFlyerEventTracker) root.attributionTracker.get());

        analyticsTracker.logEvent("workout_details_screen");
        eventTracker.logScreen("workout_details_screen");
        metricsTracker.logScreen("workout_details_screen");

        analyticsTracker.logEventWithParam("open_workout", "id_workout", this.workoutData.getId());
        eventTracker.logEventWithParam("open_workout", "id_workout", this.workoutData.getId());

        populateHeader();

        // A description resource of -1 means there is no description. Otherwise the text starts
        // collapsed at three lines, and the button toggles it in setupViews.
        if (this.workoutData != null && this.workoutData.getDescriptionRes() != -1) {
            binding.descriptionText.setMaxLines(3);
            binding.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
            binding.seeMoreButton.setVisibility(View.VISIBLE);
        }
        // The list stays hidden until setupViews has items to show and makes it visible.
        binding.recyclerView.setVisibility(View.GONE);
        loadInBackground();
    }

    private void populateHeader() {
        binding.titleText.setText(this.workoutData.getTitleRes());
        binding.descriptionText.setText(this.workoutData.getDescriptionRes());
    }

    /**
     * The loader returns a flat list in which each CatalogDay is followed by its exercises. For
     * example, [Day A, Ex1, Ex2, Day B, Ex3] stores Day A with 2 exercises at orders 0 and 1, then
     * Day B with 1 exercise at order 0.
     */
    private void copyCatalogWorkout() {
        WorkoutPlan workoutPlan;
        WorkoutDay workoutDay;
        TimeProvider timeProvider = new TimeProvider(this);

        workoutPlan = new WorkoutPlan("", Calendar.getInstance().getTimeInMillis(), "", "", this.planId);
        // The plan is inserted first because every day needs the plan id that insertPlan returns.
        workoutPlan.setId(timeProvider.insertPlan(workoutPlan));
        // Placeholder day: an exercise that came before any CatalogDay would be attached to this
        // day's id, and this day is not inserted here.
        workoutDay = WorkoutDay.initNewWorkoutDay();

        ArrayList table = new ArrayList<>(new WorkoutListLoader(this).loadWorkout(this.workoutData.getId()));

        int exerciseOrder = 0;

        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) instanceof CatalogDay) {
                CatalogDay d = (CatalogDay) table.get(i);
                int exerciseNum = 0;
                // Counts the run of exercises right after this day and stops at the first entry
                // that is not an exercise. That count is stored as the day's exercise total.
                for (int y = i + 1; y < table.size(); y++) {
                    if (table.get(y) instanceof CatalogExercise) {
                        exerciseNum++;
                    } else {
                        break;
                    }
                }
                workoutDay = new WorkoutDay(
                        "",
                        workoutPlan.getId(),
                        d.getName(),
                        exerciseNum,
                        -1L,
                        Calendar.getInstance().getTimeInMillis(),
                        ColorUtils.getDefaultColor(this.getActivityContext()),
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false
                        );

                // A week-day value from 0 to 6 turns on that day's flag. Any other value leaves
                // every day flag false and applies the tag color instead.
                if (d.getWeekDay() >= 0 && d.getWeekDay() <= 6) {
                    workoutDay.setWorkoutDayValue(d.getWeekDay(), true);
                } else {
                    workoutDay.setTag_app_color(ColorUtils.getTagColor(this));
                }

                // The day is inserted before its exercises so they can take its returned id.
                // Resetting the order restarts numbering at 0 for each day.
                workoutDay.setId(timeProvider.insertDay(workoutDay));
                exerciseOrder = 0;
            } else if (table.get(i) instanceof CatalogExercise) {
                CatalogExercise exercise = (CatalogExercise) table.get(i);
                int exerciseId = exercise.getExerciseId();
                int differentialRep = exercise.getDifferentialRep();
                // An observation resource greater than 0 is resolved to text; otherwise the
                // observation is an empty string.
                String observation = exercise.getObservationRes() > 0 ? getString(exercise.getObservationRes()) : "";
                int seriesEquals = exercise.getSeriesEquals();
                // Rest is -1 for exercises marked as having no rest, and a fixed 60 otherwise.
                int rest = exercise.hasNoRest() ? -1 : 60;

                ArrayList<WorkoutExerciseSerie> series = new ArrayList<>();
                series.add(new WorkoutExerciseSerie(exercise.getSerie1Reps(), 0.0F));
                series.add(new WorkoutExerciseSerie(exercise.getSerie2Reps(), 0.0F));
                series.add(new WorkoutExerciseSerie(exercise.getSerie3Reps(), 0.0F));
                series.add(new WorkoutExerciseSerie(exercise.getSerie4Reps(), 0.0F));
                series.add(new WorkoutExerciseSerie(exercise.getSerie5Reps(), 0.0F));

                // All five series are built and then trimmed from the end down to the series
                // count. A count of 3 keeps series 1 to 3, a count of 5 or more keeps all five,
                // and a count of 0 or less empties the list.
                while (series.size() > exercise.getSeriesCount()) {
                    series.remove(series.size() - 1);
                }

                WorkoutExercise workoutExercise =
                        new WorkoutExercise(
                                "",
                                workoutDay.getId(),
                                "",
                                exerciseId,
                                rest,
                                seriesEquals,
                                observation,
                                exerciseOrder,
                                differentialRep,
                                WorkoutExerciseSerie.getJsonStringSeries(series));
                timeProvider.insertExercise(workoutExercise);

                exerciseOrder += 1;
            }
        }


        // Name and details are set on the in-memory plan after it was inserted with empty strings,
        // and that object is what goes to the day list.
        workoutPlan.setName(getString(this.workoutData.getTitleRes()));
        workoutPlan.setDetails(getString(this.workoutData.getDescriptionRes()));
        openDayList(workoutPlan);


        analyticsTracker.logEventWithParam("choose_app_workout", "id_workout", workoutPlan.getTag_app_workout());
        eventTracker.logEventWithParam("choose_app_workout", "id_workout", workoutPlan.getTag_app_workout());

        // Reports success to whatever started this screen for a result, then closes it so the day
        // list opened above is left in front.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void loadItems() {
        // The header goes first and holds the workout's categories. This runs on the worker thread
        // from loadInBackground.
        items.add(new WorkoutDetailsAdapter.HeaderItem("", this.mapIdsToEntries(this.workoutData.getCategoryIds())));

        for (Object obj : new WorkoutListLoader(this).loadWorkout(this.workoutData.getId())) {
            if (obj instanceof CatalogExercise) {
                CatalogExercise workoutExercise = (CatalogExercise) obj;
                // Each catalog exercise is paired with its exercise info, looked up by id, so the
                // adapter and onExerciseClick can use it.
                InternalExerciseInfo exerciseInfo = ExerciseInfoLoader.getExerciseInfo(this.getActivityContext(), workoutExercise.getExerciseId());
                items.add(new WorkoutDetailsAdapter.ExerciseItem(workoutExercise, exerciseInfo));
            } else {
                items.add(obj);
            }
        }
    }

    /**
     * Returns one category per id, in input order. Duplicate ids give duplicate entries.
     */
    private ArrayList mapIdsToEntries(ArrayList<Integer> values) {
        ArrayList newValues = new ArrayList<>();
        CategoryRepository repository = new CategoryRepository();

        for (Integer i : values) {
            newValues.add(repository.getCategory(i));
        }

        return newValues;
    }

    private void loadInBackground() {
        Thread load = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loading and view setup are separate steps: the items are built off the UI
                // thread, and setupViews is posted to the UI thread because it touches views.
                if (getApplicationContext() != null) {
                    loadItems();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getApplicationContext() != null) {
                            try {
                                // A NullPointerException from views that are gone is caught and
                                // ignored, so a screen closed during loading does not crash.
                                setupViews();
                            } catch (NullPointerException e) {
                                // Views may no longer be available; nothing to set up.
                            }
                        }
                    }
                });
            }
        });
        load.setPriority(Thread.NORM_PRIORITY);
        load.start();
    }

    /**
     * Configure views.
     */
    private void setupViews() {
        binding.seeMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three lines means the text is collapsed, so a click expands it to 100 lines. The
                // icon is rotated 0 when expanded and 180 when collapsed, and the text is set
                // again on each toggle.
                if (binding.descriptionText.getMaxLines() == 3) {
                    binding.descriptionText.setMaxLines(100);
                    binding.descriptionText.setText(workoutData.getDescriptionRes());
                    binding.seeMoreText.setText(R.string.app_activity_workout_details_see_less);
                    binding.seeMoreIcon.setRotation(0);
                } else {
                    binding.descriptionText.setMaxLines(3);
                    binding.descriptionText.setText(workoutData.getDescriptionRes());
                    binding.seeMoreText.setText(R.string.app_activity_workout_details_see_more);
                    binding.seeMoreIcon.setRotation(180);
                }
            }
        });

        // Both the click listener and the item list come from this activity; items must already be
        // filled by loadItems.
        WorkoutDetailsAdapter adapter =
                new WorkoutDetailsAdapter(this, this.canEdit, items, this);

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        binding.ctaButton.setOnCompCtaClickListener(new CompCtaButtonDefault.CtaClickListener() {
            @Override
            public void onCtaClick() {
                analyticsTracker.logEvent("start_workout_in_workout_details_screen");
                eventTracker.logEvent("start_workout_in_workout_details_screen");

                // Premium status is checked again at click time, so a purchase made after onCreate
                // is counted here.
                if (
                        !new PremiumChecker(getApplicationContext()).isPremium()
                                 && workoutData.isLocked()) {
                    openPurchaseScreen();
                } else {
                    showCopyDialog();
                }
            }
        });
    }

    private void setupToolbar() {
        // Home clicks on this toolbar are handled in onOptionsItemSelected as a back press.
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().t(true);
            getSupportActionBar().v(true);
            getSupportActionBar().C("");
        }
    }

    private void openDayList(WorkoutPlan plan) {
        Intent p = new Intent(this, WorkoutDayListActivity.class);
        // The plan object, with its inserted id, name and details, is passed whole in the intent.
        // It is started with request code 1, the same code onActivityResult checks.
        p.putExtra("planoTreino", plan);
        p.putExtra("flag_recreate_main_activity", true);
        startActivityForResult(p, 1);
    }

    @Override
    public void onUnlockClick() {
        this.openPurchaseScreen();
    }

    @Override
    public void onExerciseClick(WorkoutDetailsAdapter.ExerciseItem workoutExercise) {
        // Opens the info looked up in loadItems in a dialog; the exercise is not reloaded.
        ExerciseInfoDialog
                .Companion
                .newInstance(workoutExercise.getExerciseInfo())
                .show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void onCategoryClick(int categoryId) {
        // Opens the category screen for the id the adapter passes back from the header's category
        // entries.
        Intent p = new Intent(this, WorkoutCategoryActivity.class);
        p.putExtra("idCategoria", categoryId);
        startActivity(p);
    }

    //Ao clicar no item selecionado
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * The copy only runs from the dialog's confirm callback, and the callback returns null as its
     * Unit value. The logging below happens when the dialog is shown, whether or not the user
     * confirms.
     */
    private void showCopyDialog() {
        ConfirmationDialog
                .Companion
                .show(
                        getString(R.string.common_components_dialog_copy_title),
                        getString(R.string.common_components_dialog_copy_message),
                        getSupportFragmentManager(),
                        new Function0() {
                            @Override
                            public Unit invoke() {
                                copyCatalogWorkout();
                                return null;
                            }
                        });

        this.analyticsTracker.logEvent("copy_catalog_workout_screen");
        this.eventTracker.logScreen("copy_catalog_workout_screen");
        this.metricsTracker.logScreen("copy_catalog_workout_screen");
    }

    private void openPurchaseScreen() {
        // The remote flag chooses the purchase screen. Only the landing-page branch is started for
        // a result, so only it can trigger recreate through onActivityResult.
        boolean showNewView =
                FirebaseRemoteConfig
                        .getInstance()
                        .getBoolean("show_purchase_plans_complete_screen");

        if (showNewView) {
            Intent intent = SubsPlansCompleteActivity.Companion.newIntent(this, false);
            this.startActivity(intent);
        } else {
            //Open payment screen
            Intent intent = new Intent(this, LandingPageActivity.class);
            startActivityForResult(intent, 1);
        }
    }
}
