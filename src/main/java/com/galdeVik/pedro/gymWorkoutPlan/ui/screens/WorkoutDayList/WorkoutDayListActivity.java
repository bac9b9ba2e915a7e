/*
 * Shows the days of one workout plan, read from the launching intent, and lets the user add, edit
 * and delete days or edit and delete the whole plan. onCreate wires the trackers, views, listeners
 * and view model, and the adapter is built in setupListeners over lists that refreshWorkoutDays
 * later refills in place. onResume and each day save or day delete call refreshWorkoutDays, which
 * reloads the days from TimeProvider. New days pass through remote config checks, which can send
 * free users to the landing page instead. Deleting a single day relies on the workoutDay field set
 * by the row's popup menu, because the activity itself is the confirmation callback.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutDayList;

import databinding.WorkoutDayListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import utils.UnitUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.DimensionUtils;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.WorkoutExerciseListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.WorkoutDayListState;
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.WorkoutDayListViewModel;

import database.TimeProvider;
import analytics.AnalyticsTracker;
import app.di.AppComponent2;
import appsflyer.AppsFlyerEventTracker;
import component.GeneratedComponentHolder;
import metaevents.MetaEventLogger;
import logging.ScreenLogger;
import billing.AdsPreferences;
import billing.PremiumManager;
import workoutplan.EditWorkoutPlanDialog;
import rows.WorkoutDayRow;

import du.g_2;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function0 so that the activity can be handed to the confirm dialog in
 * confirmDeleteWorkoutDay; its invoke deletes whichever day the workoutDay field holds at
 * confirmation time.
 */
public class WorkoutDayListActivity extends WorkoutDayListBaseActivity implements WorkoutDayListAdapter.WorkoutDayListAdapterListener, Function0<Unit> {

    /**
     * Set by a successful interstitial load and cleared when a load fails; while null,
     * hideInterstitialIfNeeded shows nothing.
     */
    private InterstitialAd interstitialAd;
    private WorkoutPlan workoutPlan;
    private WorkoutDayListBinding binding;
    private WorkoutDayListAdapter adapter;
    private boolean needsRefresh = false;
    /**
     * Holds the displayed WorkoutDay objects and is given by reference to the adapter, so
     * refreshes clear and refill it rather than replacing it. Its size is also the count checked
     * against the free-user limit and the position passed for a new day.
     */
    private ArrayList exerciseItems = new ArrayList();
    /**
     * One WorkoutDayRow per loaded day, built from the day's index and its flagged weekday
     * indices.
     */
    private ArrayList workoutExercises = new ArrayList();
    private ArrayList internalExercises = new ArrayList();
    private boolean isFirstLoad = true;
    private WorkoutDayListViewModel viewModel;
    /**
     * These four are taken from the application component in onCreate and are null before that
     * runs.
     */
    AnalyticsTracker analyticsTracker;
    MetaEventLogger metaEventLogger;
    ScreenLogger screenLogger;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Read from the intent in onCreate; when true, finish clears the task and starts MainActivity
     * again.
     */
    private boolean recreateMainActivity = false;
    /**
     * The day whose row menu was opened last; both the popup's edit item and the delete
     * confirmation in invoke read it.
     */
    private WorkoutDay workoutDay;

    /**
     * Runs on every onResume. When ads are disabled for this key, the whole container is hidden
     * and no request is made; otherwise the listener shows or hides the ads layout depending on
     * whether the banner loads.
     */
    private void loadBannerAd() {
        if (!AdsPreferences.isEnabled(this, "DIA_TREINO_KEY")) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }

        AdRequest adIdentifier = new AdRequest.Builder().build();
        binding.adView.loadAd(adIdentifier);
        LinearLayout linearLayout = findViewById(R.id.linearLayout_ads);

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        bindPlanHeader();
    }

    /**
     * Deletes from the bottom up: each day's exercises, then the day, then the plan. It runs only
     * from the confirm dialog callback in confirmDeletePlan and ends with finish, which may also
     * restart MainActivity.
     */
    private void deleteWorkoutPlan() {
        TimeProvider controller = new TimeProvider(getAppContext());
        ArrayList<WorkoutDay> workoutDayList = controller.getWorkoutDays(workoutPlan.getId());
        for (WorkoutDay workoutDay : workoutDayList) {
            ArrayList<WorkoutExercise> workoutExerciseList = controller.getWorkoutExercises(workoutDay.getId());
            for (int i = 0; i < workoutExerciseList.size(); i++) {
                controller.deleteWorkoutExercise(((WorkoutExercise) workoutExerciseList.get(i)));
            }
            controller.deleteWorkoutDay(workoutDay);
        }
        controller.deleteWorkoutPlan(workoutPlan);

        analyticsTracker.logEvent("delete_workout");
        metaEventLogger.logEvent("delete_workout");

        Toast.makeText(getAppContext(), getString(R.string.excluido), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showTooltipIfEmpty() {
        //QUANDO A LISTA DE TREINOS ESTIVER VAZIA
        new Thread(() -> {
            try {
                // The delay runs on a separate thread, so the main thread is not blocked while it
                // waits.
                Thread.sleep(500);
                // The empty check is repeated after half a second, so a list filled in the
                // meantime suppresses the tooltip. The check and the tooltip run on the main
                // thread, which fills the list and owns the views.
                runOnUiThread(() -> {
                    if (exerciseItems.size() == 0) {
                        showTooltip();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Only the Empty state triggers anything; every other state is ignored here.
     */
    private void handleViewModelEvent(WorkoutDayListState event) {
        if (event instanceof WorkoutDayListState.Empty) {
            showTooltipIfEmpty();
        }
    }

    /**
     * Tapping the tooltip body runs the add button's own click handler, so the remote config
     * branch in setupListeners, including the V1 limit check, applies here too.
     */
    private void onTooltipContainerClick(g_2 tooltip, View view) {
        binding.addButton.performClick();
        tooltip.N();
    }

    /**
     * Rebuilds the shared lists from storage on every call, so anything the adapter holds reflects
     * the latest saves and deletes.
     */
    private void refreshWorkoutDays() {
        workoutExercises.clear();
        internalExercises.clear();
        exerciseItems.clear();
        TimeProvider controller = new TimeProvider(this);
        ArrayList<WorkoutDay> workoutDayList = controller.getWorkoutDays(workoutPlan.getId());

        exerciseItems.addAll(workoutDayList);
        for (int i = 0; i < exerciseItems.size(); i++) {
            ArrayList<Integer> day = new ArrayList<>();

            // j covers the seven weekday flag indices 0 to 6, and only the true ones are kept; for
            // example, flags true at 1 and 4 give the list [1, 4].
            for (int j = 0; j < 7; j++) {
                if (((WorkoutDay)exerciseItems.get(i)).getWorkoutDayValue(j)) {
                    day.add(j);
                }
            }
            WorkoutDayRow itemExercise = new WorkoutDayRow(i, day);
            workoutExercises.add(itemExercise);
        }
        // With no days, the empty state is shown and the adapter is not refreshed, because the
        // recycler view is hidden anyway.
        if (exerciseItems.size() == 0) {
            binding.emptyState.setVisibility(View.VISIBLE);

            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyState.setVisibility(View.GONE);

            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // The rows in workoutExercises are built before this trim, so they still cover every
            // day. For example, with V1, a limit of 3 and 5 stored days, a free user sees the
            // first 3 days while 5 rows remain. The check size >= limit keeps subList inside the
            // list's bounds.
            String type = remoteConfig.getString("workout_day_block_limit_free_users_type");
            int limit = (int) remoteConfig.getLong("limit_workout_day_key");
            PremiumManager billingManager = new PremiumManager(this);

            // Na versão V1, usuários gratuitos veem apenas o limite de dias de treino
            if (!billingManager.isPremium() && type.equals("V1") && workoutDayList.size() >= limit) {
                exerciseItems.clear();
                exerciseItems.addAll(workoutDayList.subList(0, limit));
            }
            // The adapter reads the shared lists directly, so it must be told to refresh after
            // they change.
            adapter.refreshItems();
        }
    }

    /**
     * Chooses between the title-only header and the title plus details header, depending on
     * whether the details are empty. Each call also registers the expand click and a one-shot
     * layout check; it runs from setupToolbar and again after a plan edit.
     */
    private void bindPlanHeader() {
        if (workoutPlan.getDetails().equals("")) {
            binding.detailsLayout.setVisibility(View.GONE);
            binding.titleOnlyContainer.setVisibility(View.VISIBLE);
            binding.titleOnlyText.setText(workoutPlan.getName());
        } else {
            binding.titleText.setText(workoutPlan.getName());
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.titleOnlyContainer.setVisibility(View.GONE);
            binding.detailsText.setText(workoutPlan.getDetails());
        }

        binding.detailsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The max line count doubles as the toggle state: 2 means collapsed. Expanding
                // sets 100 lines and turns the arrow to 0 degrees, and collapsing restores 2 lines
                // and 180 degrees.
                if (binding.detailsText.getMaxLines() == 2) {
                    binding.detailsText.setMaxLines(100);
                    binding.detailsText.setText(workoutPlan.getDetails());
                    binding.expandText.setText(R.string.app_activity_workout_details_see_less);
                    binding.expandArrow.setRotation(0);
                } else {
                    binding.detailsText.setMaxLines(2);
                    binding.detailsText.setText(workoutPlan.getDetails());
                    binding.expandText.setText(R.string.app_activity_workout_details_see_more);
                    binding.expandArrow.setRotation(180);
                }
            }
        });

        final MaterialTextView detailsText = binding.detailsText;
        final ConstraintLayout detailsContainer = binding.detailsContainer;
        // Mostra o botão de expandir apenas quando os detalhes não cabem em duas linhas
        detailsText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the fit check runs only
                // once per bindPlanHeader call.
                detailsText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Text of one or two lines whose last line has no ellipsis fits without expanding.
                // For example, two lines with none cut off hide the toggle and give the text 16dp
                // of bottom padding instead.
                if ((detailsText.getLineCount() == 1 || detailsText.getLineCount() == 2) && detailsText.getLayout().getEllipsisCount(binding.detailsText.getLineCount() - 1) == 0) {
                    detailsContainer.setVisibility(View.GONE);
                    detailsText.setPadding(0, 0, 0, DimensionUtils.dpToPx(WorkoutDayListActivity.this, 16.0F));
                } else {
                    detailsContainer.setVisibility(View.VISIBLE);
                    detailsText.setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * The chosen day is passed as an extra under the key tipoTreino.
     */
    private void openWorkoutExerciseList(WorkoutDay workoutDay) {
        Intent intent = new Intent(this, WorkoutExerciseListActivity.class);
        intent.putExtra("tipoTreino", workoutDay);
        startActivity(intent);
    }

    @Override
    public void onWorkoutDayClick(WorkoutDay workoutDay) {
        openWorkoutExerciseList(workoutDay);
    }

    /**
     * The observer is bound to the activity's lifecycle, so events are delivered only while the
     * activity is active.
     */
    private void observeViewModel(WorkoutDayListActivity activity) {
        viewModel.getEvents().observe(activity, event -> handleViewModelEvent(event));
    }

    /**
     * Passes -1 as the position, whereas adds pass the current day count.
     */
    private void editWorkoutDay(WorkoutDay workoutDay) {
        showWorkoutDayDialog(workoutDay, -1);
    }

    @Override
    public void onPremiumRequired() {
        Intent intent = new Intent(this, LandingPageActivity.class);
        startActivity(intent);
    }

    /**
     * Called once from onCreate. The loaded ad is kept in the field and shown only later, after a
     * day is saved.
     */
    private void loadInterstitialAd() {
        if (AdsPreferences.isEnabled(this, "DIA_TREINO_INTERSTITIAL_KEY")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    this,
                    getString(R.string.interstitial_ads_dia_treino_id),
                    adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            WorkoutDayListActivity.this.interstitialAd = interstitialAd;
                        }
                    }
            );
        }
    }

    /**
     * The add button branches on the remote config type. V1 checks the day limit before opening
     * the dialog, V2 and DEFAULT open it directly, with DEFAULT checking the limit later in the
     * dialog callback, and any other value does nothing. The adapter is created here, so this must
     * run before the first refresh in onResume.
     */
    private void setupListeners() {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch(remoteConfig.getString("workout_day_block_limit_free_users_type")) {
                    case "V1":
                        PremiumManager billingManager = new PremiumManager(getApplicationContext());
                        long exerciseLimit = remoteConfig.getLong("limit_workout_day_key");
                        // For example, with a limit of 3 and 3 days shown, 3 < 3 is false, so a
                        // free user goes to the landing page; with 2 days the dialog opens with
                        // position 2.
                        if (billingManager.isPremium() || exerciseItems.size() < exerciseLimit)
                            showWorkoutDayDialog(new WorkoutDay("", workoutPlan.getId(), "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false, false, false, false, false), exerciseItems.size());
                        else
                            startActivity(new Intent(getApplicationContext(), LandingPageActivity.class));
                        break;
                    case "V2":
                        // A new day carries an empty id, which is how the dialog callback tells an
                        // add apart from an edit.
                        showWorkoutDayDialog(new WorkoutDay("", workoutPlan.getId(), "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false, false, false, false, false), exerciseItems.size());
                        break;
                    case "DEFAULT":
                        showWorkoutDayDialog(new WorkoutDay("", workoutPlan.getId(), "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false, false, false, false, false), exerciseItems.size());
                        break;
                }
            }
        });
        binding.addWorkoutDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWorkoutDayDialog(new WorkoutDay("", workoutPlan.getId(), "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false, false, false, false, false), exerciseItems.size());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new WorkoutDayListAdapter(this, exerciseItems, workoutExercises, internalExercises, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The callback runs when the dialog saves a day. A RuntimeException while creating or showing
     * the dialog is caught, and the screen stays as it was.
     */
    private void showWorkoutDayDialog(WorkoutDay model, int position) {
        try {
            WorkoutDayDialog dialog = WorkoutDayDialog.Companion.show(model, position, new Function1<WorkoutDay, Unit>() {
                @Override
                public Unit invoke(WorkoutDay workoutDay) {
                    // This limit check applies only to new days under the DEFAULT type. It reads
                    // the config through FirebaseRemoteConfig.getInstance() rather than the
                    // remoteConfig field.
                    if (FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_users_type").equals("DEFAULT") && workoutDay.getId().isEmpty()) {
                        PremiumManager billingManager = new PremiumManager(getApplicationContext());
                        long exerciseLimit = FirebaseRemoteConfig.getInstance().getLong("limit_workout_day_key");
                        // For example, with a limit of 3 and 3 days shown, a free user is sent to
                        // the landing page and the callback returns before anything is saved.
                        if (billingManager.isPremium() || exerciseItems.size() < exerciseLimit) {
                            // continua abaixo
                        } else {
                            startActivity(new Intent(getApplicationContext(), LandingPageActivity.class));
                            return null;
                        }
                    }

                    // Both branches save through saveWorkoutDay. They differ only in the events
                    // logged, the toast, and the screenLogger event, which is logged only on an
                    // add.
                    if (workoutDay.getId().isEmpty()) {
                        TimeProvider controller = new TimeProvider(getApplicationContext());
                        controller.saveWorkoutDay(workoutDay);
                        analyticsTracker.logEvent("add_workout_day");
                        metaEventLogger.logEvent("add_workout_day");
                        screenLogger.logEvent("add_workout_day");
                        Toast.makeText(getApplicationContext(), getString(R.string.treino_adicionado), Toast.LENGTH_SHORT).show();
                    } else {
                        TimeProvider controller = new TimeProvider(getApplicationContext());
                        controller.saveWorkoutDay(workoutDay);
                        analyticsTracker.logEvent("edit_workout_day");
                        metaEventLogger.logEvent("edit_workout_day");
                        Toast.makeText(getApplicationContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();
                    }
                    // After every save, a free user sees the interstitial if one has loaded, and
                    // then the list is reloaded.
                    hideInterstitialIfNeeded();
                    needsRefresh = true;
                    refreshWorkoutDays();
                    return null;
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } catch (RuntimeException e) {
        }
    }

    /**
     * Plans with a tag of 0 or more only get a toast; only negative tags open the edit dialog.
     */
    private void editWorkoutPlan() {
        if (workoutPlan.getTag_app_workout() >= 0) {
            Toast.makeText(this, getString(R.string.inf_editar_treino_app), Toast.LENGTH_SHORT).show();
        } else {
            EditWorkoutPlanDialog dialog = EditWorkoutPlanDialog.Companion.show(workoutPlan, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean updated) {
                    TimeProvider controller = new TimeProvider(WorkoutDayListActivity.this.getApplicationContext());
                    workoutPlan = controller.getWorkoutPlan(workoutPlan.getId());
                    binding.titleText.setText(workoutPlan.getName());
                    if (workoutPlan.getDetails().equals(""))
                        binding.detailsText.setText(getString(R.string.inf_sem_detalhes_plano_treino));
                    else
                        binding.detailsText.setText(workoutPlan.getDetails());
                    bindPlanHeader();
                    Toast.makeText(getApplicationContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();
                    return null;
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * The events are logged when the dialog is shown, not when the user confirms; deletion happens
     * only inside the callback.
     */
    private void confirmDeletePlan() {
        UnitUtils.Companion.showConfirmDialog(
                getString(R.string.excluir),
                getString(R.string.inf_excluir_item),
                getString(R.string.excluir),
                getSupportFragmentManager(),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        deleteWorkoutPlan();
                        return null;
                    }
                }
        );

        analyticsTracker.logEvent("delete_workout_screen");
        metaEventLogger.logScreenView("delete_workout_screen");
    }

    /**
     * Passes the activity itself as the callback, so confirming runs invoke below on the day
     * stored in workoutDay.
     */
    private void confirmDeleteWorkoutDay() {
        UnitUtils.Companion.showConfirmDialog(
                getString(R.string.excluir),
                getString(R.string.inf_excluir_item),
                getString(R.string.excluir),
                getSupportFragmentManager(),
                this
        );

        analyticsTracker.logEvent("delete_workout_day_screen");
        metaEventLogger.logScreenView("delete_workout_day_screen");
    }

    @Override
    public Unit invoke() {
        WorkoutDay workoutDay1 = workoutDay;
        TimeProvider controller = new TimeProvider(WorkoutDayListActivity.this);
        ArrayList<WorkoutExercise> workoutExerciseList = controller.getWorkoutExercises(workoutDay1.getId());
        for (int i = 0; i < workoutExerciseList.size(); i++) {
            controller.deleteWorkoutExercise(workoutExerciseList.get(i));
        }

        controller.deleteWorkoutDay(workoutDay1);
        refreshWorkoutDays();

        analyticsTracker.logEvent("delete_workout_day");
        metaEventLogger.logEvent("delete_workout_day");

        Toast.makeText(WorkoutDayListActivity.this, getString(R.string.excluido), Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Shows the loaded interstitial only to non-premium users; when no ad has loaded, nothing
     * happens.
     */
    private void hideInterstitialIfNeeded() {
        if (interstitialAd != null) {
            PremiumManager billingManager = new PremiumManager(this);
            if (!billingManager.isPremium())
                interstitialAd.show(this);
        }
    }

    private void showTooltip() {
        // The view model is notified before the tooltip is built.
        viewModel.onTooltipShown();

        g_2 tooltip = new g_2.k_2(this)
                .G(binding.addButton)
                .Q(48)
                .O(false)
                .N(false)
                .S(false)
                .H(true)
                .R(2)
                .L(R.layout.tooltip_custom)
                .P(true)
                .V(false)
                .M(40)
                .J(getResources().getColor(R.color.white))
                .I(getResources().getColor(R.color.white))
                .K();

        // The views are looked up by id in the tooltip_custom layout and cast to TextView.
        TextView tooltipTitle = (TextView) tooltip.O(R.id.text_view_title);
        TextView tooltipDescription = (TextView) tooltip.O(R.id.text_view_description);
        TextView buttonNext = (TextView) tooltip.O(R.id.button_next);
        TextView buttonJump = (TextView) tooltip.O(R.id.button_jump);

        tooltipTitle.setText(R.string.app_workout_day_list_activity_tooltip_title);
        tooltipDescription.setText(R.string.app_workout_day_list_activity_tooltip_description);
        buttonNext.setText(getString(R.string.app_workout_day_list_activity_tooltip_add_title));
        buttonJump.setVisibility(View.GONE);

        // The click listener covers the whole container, not just the next button.
        tooltip.O(R.id.constraint_layout_container_tooltip).setOnClickListener((view) -> {
            onTooltipContainerClick(tooltip, view);
        });
        tooltip.R();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(WorkoutDayListActivity.this, R.color.surface_secondary);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        binding = WorkoutDayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(WorkoutDayListViewModel.class);

        // The trackers and the remote config come from the application's component before the
        // screen is logged.
        AppComponent2 root = (AppComponent2) ((GeneratedComponentHolder) getApplication()).generatedComponent();
        analyticsTracker = (AnalyticsTracker) root.analyticsTracker.get();
        metaEventLogger = (MetaEventLogger) root.preferenceRepository.get();
        screenLogger = new ScreenLogger((AppsFlyerEventTracker) root.attributionTracker.get());
        remoteConfig = (FirebaseRemoteConfig) root.remoteConfig.get();

        analyticsTracker.logEvent("workout_day_list_screen");
        metaEventLogger.logScreenView("workout_day_list_screen");

        loadInterstitialAd();

        Intent intent = getIntent();
        // Every handler below reads workoutPlan, so it must come from this extra.
        workoutPlan = (WorkoutPlan) intent.getSerializableExtra("planoTreino");
        recreateMainActivity = getIntent().getBooleanExtra("flag_recreate_main_activity", false);

        setupToolbar();
        setupListeners();
        observeViewModel(this);
        viewModel.loadWorkoutDays();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_edit)
            editWorkoutPlan();
        else if (id == R.id.item_delete)
            confirmDeletePlan();
        else if (id == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshWorkoutDays();
        loadBannerAd();
    }

    @Override
    public void onWorkoutDayMenuClick(View v, WorkoutDay workoutDay) {
        this.workoutDay = workoutDay;
        PopupMenu popupMenu = new PopupMenu(this, v);

        popupMenu.getMenuInflater().inflate(R.menu.menu_edit_workout_day_delete_workout_day, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.item_edit_workout_day) {
                    editWorkoutDay(WorkoutDayListActivity.this.workoutDay);
                    return true;
                }

                if (id == R.id.item_delete_workout_day) {
                    confirmDeleteWorkoutDay();
                    return true;
                }

                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void finish() {
        super.finish();
        if (recreateMainActivity) {
            finishAffinity();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right);
    }
}
