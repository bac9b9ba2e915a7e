/*
 * Shows one exercise, either a built-in AppExercise or a UserExercise, on two tabs: a details tab
 * with description, target muscles and body highlight, and a statistics tab with a bar chart, a
 * line chart and an editable history list. onCreate reads the exercise from the intent and runs a
 * fixed chain of setup methods that find views, wire listeners and build the charts. Switching to
 * the statistics tab calls loadHistory, which fills the shared finishedExercises list from
 * ExerciseRepository. The bar chart, the line chart and the history adapter all read that one
 * list. Saving or deleting a history entry writes through the repository and then reloads
 * everything, so the charts and list stay in step with stored data.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ExerciseDetails3D.ExerciseDetails3DActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_3.LandingPage3Activity;

import tips.OneTimeTips;

import charts.ChartEntry;

import images.ExerciseImageUris;

import app.analytics2.FirebaseEventLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import repository.ExerciseRepository;

import muscles.MuscleHighlighter;

import translation.TranslationDialog;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import exercises.AppExercise;
import exercises.PredefinedExerciseLabels;

import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;

import editor.ExerciseEditorDialog;

import utils.DateUtils;
import utils.DeviceHelper;
import utils.NumberFormatter;

import preferences.LanguagePreference;
import preferences.WeightUnitPreference;

import premium.PremiumStatusChecker;

/**
 * Acts as the callback target for both the history list (edit and delete actions) and the history
 * edit dialog (save), so every change to stored history passes through this class and ends in
 * loadHistory.
 */
public class ExerciseDetailsActivity extends LocalizedActivity implements ExerciseHistoryAdapter.HistoryActionListener, EditHistoryDialog.EditHistoryListener {

    /**
     * Bar unit for the repetitions view, shown after each bar value.
     */
    private static final String CHART_UNIT_REP = "rep";
    /**
     * Bar unit for the time view; the bar value formatter also compares against it to decide when
     * to print seconds instead of minutes.
     */
    private static final String CHART_UNIT_TIME = "min";

    private LinearLayout detailsContainer;
    private LinearLayout statisticsContainer;
    private LinearLayout detailsTextLayout;
    private TextView detailsText;
    private TextView muscleTargetText;
    private TextView suggestTranslationText;
    private ImageView exerciseImage;
    private MaterialSpinner unitSpinner;
    private MaterialSpinner seriesSpinner;
    private ExerciseHistoryAdapter historyAdapter;
    private RecyclerView historyRecycler;
    private BarChart barChart;
    private PremiumStatusChecker premiumStatusChecker;
    @Inject
    FirebaseEventLogger firebaseEventLogger;

    private CardView optionCard0;
    private CardView optionCard1;
    private CardView optionCard2;
    private TextView optionText0;
    private TextView optionText1;
    private TextView optionText2;

    private LinearLayout barToggle;
    private LinearLayout lineToggle;
    private ImageView barIcon;
    private ImageView lineIcon;
    private LinearLayout barRoot;
    private LinearLayout lineRoot;
    private LineChart lineChart;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;

    /**
     * Holds either an AppExercise or a UserExercise; every branch in this class tests for those
     * two types, and any other type leaves exerciseId and exerciseType at their defaults.
     */
    private Object exercise;
    private CardView detailsIndicator;
    private CardView statisticsIndicator;
    private CardView editIndicator;
    /**
     * Starts at -1 so that the first showTab call, whatever its index, never takes the early
     * return.
     */
    private int currentTab = -1;
    /**
     * Set by loadBarChartData to the weight unit preference, CHART_UNIT_REP or CHART_UNIT_TIME,
     * and read when the bar chart draws its value labels.
     */
    private String barChartUnit = "kg";
    /**
     * Set by selectOption and read by the line chart's axis and value formatters at draw time, so
     * a new option changes the suffix without rebuilding the formatters.
     */
    private String lineChartUnit = "kg";
    /**
     * The single history list shared by the bar chart, line chart and ExerciseHistoryAdapter; it
     * is cleared and refilled in place so the adapter keeps the same reference.
     */
    private ArrayList<FinishedExercise> finishedExercises = new ArrayList<>();

    /**
     * One entry per history record for the current bar chart; the bar at x index i and the x-axis
     * label at i both come from position i of this list.
     */
    private ArrayList<ChartEntry> chartEntries = new ArrayList<>();
    private String chartTitle = " ";
    /**
     * Empty for built-in exercises; for user exercises it is the key used to load history and to
     * fill new history records.
     */
    private String exerciseId = "";
    /**
     * For built-in exercises this is the exercise type used to load history by type; user
     * exercises keep -1.
     */
    private int exerciseType = -1;
    private List<y4.k_2> lineEntries = new ArrayList<>();
    /**
     * One label per day visited in populateLineChart, indexed the same way as the x values of
     * lineEntries, so a day with no workout still has a "-" slot.
     */
    private ArrayList<String> xLabels = new ArrayList<>();
    ArrayList<c5.e_2> lineDataSets = new ArrayList<>();

    /**
     * Color resource ids rather than resolved colors; selectOption turns them into colors through
     * getResources().getColor.
     */
    private int cardBackgroundColor = R.color.material_grey_100;
    private int selectedColor = R.color.accent_iconActive;

    /**
     * Two routes: when DeviceHelper.supports3D() is true the intent goes to
     * ExerciseDetails3DActivity instead. Otherwise the exercise is cast to Serializable, so a
     * non-serializable object throws ClassCastException here. The "exercicio" and "indice" keys
     * must match what onCreate reads; indice picks the tab opened first (0 details, 1 statistics).
     */
    public static Intent newIntent(Context context, Object exercise, int indice) {
        if (DeviceHelper.supports3D()) {
            return ExerciseDetails3DActivity.newIntent(context, exercise, indice);
        }
        Intent intent = new Intent(context, ExerciseDetailsActivity.class);
        intent.putExtra("exercicio", (Serializable) exercise);
        intent.putExtra("indice", indice);
        return intent;
    }

    /**
     * Makes showView visible and plays the entry technique on it; returns without change when
     * activityContext() is null.
     */
    private void animateShow(Techniques techniqueIn, Techniques techniqueOut, View showView, View hideView, int innerDuration, int outerDuration) {
        if (activityContext() == null) {
            return;
        } else {
            showView.setVisibility(View.VISIBLE);
            YoYo.with(techniqueIn)
                    .duration(innerDuration)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .playOn(showView);
        }
    }

    /**
     * Plays the exit technique on hideView first and only in its end callback sets hideView to
     * GONE and starts the entry on showView, so the two containers are never faded in and out at
     * once.
     */
    private void animateSwap(Techniques techniqueIn, final Techniques techniqueOut, final View showView, final View hideView, final int innerDuration, final int outerDuration) {
        YoYo.with(techniqueOut)
                .duration(outerDuration)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Guards the delayed callback, which runs after the exit animation and so
                        // may run after other state has changed.
                        if (activityContext() == null) {
                            return;
                        } else {
                            // GONE, not INVISIBLE, so the hidden container gives up its space in
                            // the layout before the other one fades in.
                            hideView.setVisibility(View.GONE);
                            animateShow(techniqueIn, techniqueOut, showView, hideView, innerDuration, outerDuration);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(hideView);
    }


    /**
     * Ads
     */
    private void loadAd() {
        // No ad request is made unless OneTimeTips.shouldShow returns true for this screen key.
        if (!OneTimeTips.shouldShow(activityContext(), "DETALHES_EXERCICIO_KEY")) {
            return;
        }

        final AdView adView = (AdView) findViewById(R.id.adView);
        b6.d_2 adRequest = new b6.d_2.a_2().c();
        adView.b(adRequest);
        // The two listener callbacks switch the ad view between GONE and VISIBLE, so the banner
        // only takes space when one of them has run.
        adView.setAdListener(new b6.a_2() {
            @Override
            public void n(com.google.android.gms.ads.d_2 error) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void q() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Intent animation
     */
    @Override
    public void finish() {
        super.finish();
        // Pairs with the transition set in onCreate: entry used enter_from_right and fade_out, and
        // leaving uses fade_in and exit_to_right, so the screen slides back out the way it came.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate and applies the language saved in LanguagePreference, so every
        // string and resource this activity loads uses that locale instead of the system one.
        Resources resources = base.getResources();
        Configuration configuration = resources.getConfiguration();
        String language = new LanguagePreference(base).getLanguage();
        Locale locale = new Locale(language);
        // API 24 and up need a LocaleList set on the configuration and as default; API 17 to 23
        // only set one locale; older versions change the shared Resources in place because
        // createConfigurationContext is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            base = base.createConfigurationContext(configuration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            base = base.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Must be called with the rewritten context; passing the original base would drop the
        // locale change.
        super.attachBaseContext(base);
    }

    /**
     * Activity lifecycle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup calls below depend on order: exercise, exerciseId and exerciseType must be set
        // before any setup method reads them, premiumStatusChecker before setupDetailsText,
        // setupTabs before showTab, and setupOptions creates historyAdapter and the bar chart
        // before showTab uses them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detalhes_exercicios_activity);
        // The entry transition here is undone by the matching one in finish.
        overridePendingTransition(R.anim.enter_from_right, R.anim.fade_out);
        // firebaseEventLogger is an injected field, so injection must already have filled it by
        // this point or this line throws NullPointerException.
        firebaseEventLogger.logEvent("exercise_info_screen");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().t(true);

        exercise = getIntent().getSerializableExtra("exercicio");
        // Defaults to 0, the details tab, when the extra is missing.
        int indice = getIntent().getIntExtra("indice", 0);

        // Built-in exercises load history by type, user exercises by id; exerciseId and
        // exerciseType keep these values for loadHistory and for new history records.
        if (exercise instanceof AppExercise) {
            exerciseId = "";
            exerciseType = ((AppExercise) exercise).getType();
        } else if (exercise instanceof UserExercise) {
            exerciseId = ((UserExercise) exercise).getId();
            exerciseType = -1;
        }
        premiumStatusChecker = new PremiumStatusChecker(activityContext());

        loadAd();
        setupToolbar();
        setupTabs();
        setupDetails();
        setupDetailsText();
        setupOptions();
        // setupOptions has already built the bar chart through loadBarChartData, so this builds it
        // again from the same chartEntries.
        refreshBarChart();
        // No animation on first display; with indice 1 the history is loaded here through showTab.
        showTab(indice, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Makes the toolbar's home button behave the same as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        this.collapsingToolbar = (net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        // Up to two lines so that long exercise names wrap in the expanded toolbar instead of
        // being cut.
        collapsingToolbar.setMaxLines(2);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        StatusBarUtils.setToolbarColors(this.toolbar, this.activityContext().getResources().getColor(R.color.white), this.activityContext().getResources().getColor(R.color.colorPrimaryText));
        StatusBarUtils.updateStatusBarIcons(this.getWindow().getDecorView().getRootView(), this);

        this.exerciseImage = (ImageView) findViewById(R.id.imageView_exercicio);
        // Built-in exercises load their image from a URL and user exercises from the URI that
        // ExerciseImageUris gives for their id; both go through Glide into exerciseImage and set
        // the collapsing title from the exercise name.
        if (exercise instanceof AppExercise) {
            String imageUrl = ((AppExercise) exercise).getImageUrl();
            com.bumptech.glide.b_2.u(activityContext()).v(imageUrl).C0(exerciseImage);
            collapsingToolbar.setTitle(((AppExercise) exercise).getName());
        } else if (exercise instanceof UserExercise) {
            String id = ((UserExercise) exercise).getId();
            com.bumptech.glide.b_2.u(activityContext()).u(ExerciseImageUris.getImageUri(activityContext(), id)).a0(R.drawable.im_halter_logo).C0(exerciseImage);
            collapsingToolbar.setTitle(((UserExercise) exercise).getName());
        }

        NestedScrollView nestedScrollView = (NestedScrollView) this.findViewById(R.id.nestedScrollView);
        appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar_layout);
    }

    private void setupDetails() {
        detailsTextLayout = (LinearLayout) findViewById(R.id.linearLayout_texto_detalhes);
        LinearLayout muscleTargetLayout = (LinearLayout) findViewById(R.id.linearLayout_musculo_alvo);
        this.detailsText = (TextView) findViewById(R.id.textView_detalhes);
        this.muscleTargetText = (TextView) findViewById(R.id.textView_musculo_alvo);
        this.suggestTranslationText = (TextView) findViewById(R.id.textView_sugerir_traducao);

        // Only built-in exercises offer the translation suggestion, which opens TranslationDialog
        // with the exercise's name and description.
        if (exercise instanceof AppExercise) {
            suggestTranslationText.setVisibility(View.VISIBLE);
            suggestTranslationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTranslationDialog(((AppExercise) exercise).getName(), ((AppExercise) exercise).getDescription());
                }
            });
        } else {
            suggestTranslationText.setVisibility(View.GONE);
        }

        // Both lock images, front and back, lead to the same landing page chosen in
        // openLandingPage.
        findViewById(R.id.imageView_frente_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLandingPage();
            }
        });

        findViewById(R.id.imageView_tras_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLandingPage();
            }
        });
    }

    /**
     * Used after a tab tap so the collapsed toolbar leaves room for the selected tab's content.
     */
    private final void collapseAppBar() {
        appBarLayout.setExpanded(false);
    }

    /**
     * Clears finishedExercises first, so right after this call the charts and the history list
     * start empty until loadHistory runs. It is also called again from onExerciseUpdated, which
     * replaces all listeners, the line chart setup and the adapter.
     */
    private void setupOptions() {

        this.finishedExercises.clear();
        optionCard0 = (CardView) findViewById(R.id.cardView_op0);
        optionCard1 = (CardView) findViewById(R.id.cardView_op1);
        optionCard2 = (CardView) findViewById(R.id.cardView_op2);
        optionText0 = (TextView) findViewById(R.id.textView_op0);
        optionText1 = (TextView) findViewById(R.id.textView_op1);
        optionText2 = (TextView) findViewById(R.id.textView_op2);

        optionCard0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseDetailsActivity.this.selectOption(0);
            }
        });

        optionCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseDetailsActivity.this.selectOption(1);
            }
        });

        optionCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseDetailsActivity.this.selectOption(2);
            }
        });

        // Must run before any selectOption call, because populateLineChart uses lineChart and the
        // formatters set here.
        initLineChart();

        barToggle = (LinearLayout) findViewById(R.id.view_grafico_barra);
        lineToggle = (LinearLayout) findViewById(R.id.view_grafico_linha);
        barIcon = (ImageView) findViewById(R.id.imageView_grafico_barra);
        lineIcon = (ImageView) findViewById(R.id.imageView_grafico_linha);

        barRoot = (LinearLayout) findViewById(R.id.view_grafico_barra_root);
        lineRoot = (LinearLayout) findViewById(R.id.view_grafico_linha_root);

        barToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectChartType(0);
            }
        });

        lineToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectChartType(1);
            }
        });

        this.unitSpinner = (MaterialSpinner) findViewById(R.id.spinner);
        unitSpinner.setItems(new String[]{getString(R.string.carga_), getString(R.string.repeticoes_), getString(R.string.tempo)});
        // Picks the default unit view from the exercise type: normalized types 1 and 2 open on
        // time (index 2), every other type, and every user exercise through -1, opens on
        // repetitions (index 1).
        int exerciseLabelType = PredefinedExerciseLabels.normalizeType((exercise instanceof AppExercise) ? ((AppExercise) exercise).getType() : -1);
        if (exerciseLabelType == 1 || exerciseLabelType == 2) {
            this.unitSpinner.setSelectedIndex(2);
        } else {
            this.unitSpinner.setSelectedIndex(1);
        }
        this.seriesSpinner = (MaterialSpinner) findViewById(R.id.spinner_series);
        // The series list is rebuilt again in loadHistory once history is known; at this point the
        // list is empty, so it gives the minimum of five labels.
        seriesSpinner.setItems(this.buildSeriesLabels());
        seriesSpinner.setSelectedIndex(0);
        // Both spinners reload the bar data using the other spinner's current index, so changing
        // either one keeps the other choice.
        unitSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long id, String item) {
                barChart.h();
                loadBarChartData(i, seriesSpinner.getSelectedIndex());
                barChart.v();
            }
        });

        this.seriesSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long id, String item) {
                barChart.h();
                loadBarChartData(unitSpinner.getSelectedIndex(), i);
                barChart.v();
            }
        });

        //Edit history
        findViewById(R.id.imageView_add_historico).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank record dated now and keyed by this exercise's id and type; the dialog
                // fills in the rest and saving it comes back through onSave.
                openEditHistoryDialog(new FinishedExercise("", "", exerciseId, exerciseType, Calendar.getInstance().getTimeInMillis(),
                        "", 0, "", -1));
            }
        });

        // Builds the first bar chart and also assigns barChart through setupBarChart, which the
        // spinner listeners and loadHistory rely on.
        loadBarChartData(this.unitSpinner.getSelectedIndex(), this.seriesSpinner.getSelectedIndex());
        this.historyRecycler = (RecyclerView) findViewById(R.id.card_recycler_view);
        this.historyRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activityContext());
        this.historyRecycler.setLayoutManager(linearLayoutManager);
        this.historyRecycler.setNestedScrollingEnabled(false);

        // The adapter receives the finishedExercises list itself, so later clear and addAll calls
        // on that list only need notifyDataSetChanged.
        this.historyAdapter = new ExerciseHistoryAdapter(this.activityContext(), finishedExercises, this);
        this.historyRecycler.setAdapter(historyAdapter);
    }

    private void setupTabs() {
        detailsIndicator = (CardView) this.findViewById(R.id.cardView_indicador_detalhes);
        statisticsIndicator = (CardView) this.findViewById(R.id.cardView_indicador_estatisticas);
        editIndicator = (CardView) this.findViewById(R.id.cardView_indicador_editar);
        LinearLayout detailsTab = (LinearLayout) this.findViewById(R.id.lineraLayout_indicador_detalhes);
        LinearLayout statisticsTab = (LinearLayout) this.findViewById(R.id.lineraLayout_indicador_estatisticas);
        detailsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0, true);
                collapseAppBar();
            }
        });
        // Logs an analytics event on each tap, before showTab decides whether the tab actually
        // changes.
        statisticsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseEventLogger.logEvent("statistics_screen");
                showTab(1, true);
                collapseAppBar();
            }
        });

        // The edit button appears only for user exercises; built-in exercises cannot be edited
        // here.
        if (exercise instanceof AppExercise) {
            editIndicator.setVisibility(View.GONE);
        } else if (exercise instanceof UserExercise) {
            editIndicator.setVisibility(View.VISIBLE);
            editIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditExerciseDialog();
                }
            });
        }
        this.detailsContainer = (LinearLayout) this.findViewById(R.id.linearLayout_detalhes);
        this.statisticsContainer = (LinearLayout) this.findViewById(R.id.linearLayout_esatisticas);
    }

    private void refreshBarChart() {
        setupBarChart();
    }

    /**
     * Returns one label per series position, as many as the longest stored session has, with a
     * floor of five. For example, sessions with 3 and 7 series give seven labels, "1ª" through
     * "7ª" followed by the series string; with no history there are five.
     */
    private ArrayList<String> buildSeriesLabels() {
        ArrayList<String> labels = new ArrayList<>();
        int maxSeries = 0;
        for (FinishedExercise exercise : this.finishedExercises) {
            if (maxSeries < WorkoutExerciseSerie.getListSeries(exercise.getList_series()).size()) {
                maxSeries = WorkoutExerciseSerie.getListSeries(exercise.getList_series()).size();
            }
        }
        String suffix = "ª " + this.getString(R.string.serie_);
        if (maxSeries < 5) {
            maxSeries = 5;
        }
        for (int i = 0; i < maxSeries; i++) {
            labels.add("" + (i + 1) + suffix);
        }
        return labels;
    }

    /**
     * selectedIndex picks the measure (0 load, 1 repetitions, 2 time) and series picks which
     * series of each session is read. Each history record in list order adds one entry labeled
     * with its date as "dd/MMM". A record with fewer series than the chosen position, or whose
     * series type does not fit the measure, keeps the value 0.
     */
    private void loadBarChartData(int selectedIndex, int series) {
        this.chartEntries.clear();
        for (FinishedExercise e : this.finishedExercises) {
            float value = 0f;
            ArrayList<WorkoutExerciseSerie> serie = WorkoutExerciseSerie.getListSeries(e.getList_series());
            if (series < serie.size()) {
                // For rep-and-load series the load is value2 and for load-only series it is
                // value1; other series types give 0 on this view.
                if (selectedIndex == 0) {
                    if (e.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                        value = serie.get(series).getValue2();
                    }
                    if (e.getType_series() == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                        value = serie.get(series).getValue1();
                    }
                }
                // Repetitions come from value1 for rep-and-load and rep-only series.
                if (selectedIndex == 1 && (e.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                        || e.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP)) {
                    value = serie.get(series).getValue1();
                }
                if (selectedIndex == 2) {
                    if (e.getType_series() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                        value = serie.get(series).getValue1();
                    } else if (e.getType_series() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) {
                        // Seconds become minutes so both time types share one scale: 90 s gives
                        // 1.5, which the bar formatter then prints as "90 s" because it is below 1
                        // minute only when under 60 s; 1.5 prints as "1 min".
                        value = serie.get(series).getValue1() / 60f;
                    }
                }
            }
            if (value > -1) {
                String date = new SimpleDateFormat("dd/MMM").format(e.getDate());
                this.chartEntries.add(new ChartEntry(date, value));
            }
        }

        // The bar unit and dataset title follow the measure; any index other than 0 or 1 is
        // treated as time.
        if (selectedIndex == 0) {
            barChartUnit = new WeightUnitPreference(activityContext()).getUnit();
            chartTitle = getString(R.string.carga_);
        } else if (selectedIndex == 1) {
            barChartUnit = CHART_UNIT_REP;
            chartTitle = getString(R.string.repeticoes_);
        } else {
            barChartUnit = CHART_UNIT_TIME;
            chartTitle = getString(R.string.tempo);
        }
        // Rebuilds the chart with the new entries and title, so the title and unit set above must
        // be ready before this call.
        this.setupBarChart();

        // With no entries the chart is hidden and the empty-state layout shown instead.
        if (this.chartEntries.size() == 0) {
            findViewById(R.id.linearLayout_vazio).setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        } else {
            barChart.setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayout_vazio).setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the tab is already current, so repeated taps do no reloading or
     * animating.
     */
    private void showTab(int tab, boolean animate) {
        if (tab == currentTab) {
            return;
        } else {
            currentTab = tab;
        }
        if (tab == 0) {
            detailsIndicator.setCardBackgroundColor(getResources().getColor(R.color.iconActive));
            statisticsIndicator.setCardBackgroundColor(getResources().getColor(R.color.material_grey_400));
            if (animate) {
                animateSwap(Techniques.FadeIn, Techniques.FadeOut, detailsContainer, statisticsContainer, 200, 200);
            } else {
                detailsContainer.setVisibility(View.VISIBLE);
                statisticsContainer.setVisibility(View.GONE);
            }
            // Leaving statistics empties the history list, so the next visit to tab 1 reloads it
            // from the repository through loadHistory.
            this.finishedExercises.clear();
            this.historyAdapter.notifyDataSetChanged();

        } else if (tab == 1) {
            // History is loaded before the statistics container appears, so the charts and list
            // are filled as it fades in.
            this.loadHistory();
            detailsIndicator.setCardBackgroundColor(getResources().getColor(R.color.material_grey_400));
            statisticsIndicator.setCardBackgroundColor(getResources().getColor(R.color.iconActive));
            if (animate) {
                animateSwap(Techniques.FadeIn, Techniques.FadeOut, statisticsContainer, detailsContainer, 200, 200);
            } else {
                detailsContainer.setVisibility(View.GONE);
                statisticsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the records whose date, moved to the start of its day by DateUtils.startOfDay,
     * equals dia, and removes them from histories as it goes. The index is stepped back after each
     * removal so the next item, which shifts into the same slot, is still checked. Callers that
     * need their list intact must pass a copy.
     */
    private ArrayList<FinishedExercise> extractForDay(ArrayList<FinishedExercise> histories, long dia) {
        ArrayList<FinishedExercise> historyForDay = new ArrayList<>();
        //Histories for day
        for (int i = 0; i < histories.size(); i++) {
            long date = histories.get(i).getDate();
            date = DateUtils.startOfDay(date);
            if (dia == date) {
                historyForDay.add(histories.get(i));
                histories.remove(i);
                i--;
            }
        }
        return historyForDay;
    }

    /**
     * Built-in exercises always show the details block and prefer the label from
     * PredefinedExerciseLabels when its resource id is positive, falling back to the description;
     * user exercises hide it when their details string is empty.
     */
    private void setupDetailsText() {

        String details;
        if (exercise instanceof AppExercise) {
            details = ((AppExercise) exercise).getDescription();
            this.detailsTextLayout.setVisibility(View.VISIBLE);
            int typeRes = PredefinedExerciseLabels.getLabelResId(((AppExercise) exercise).getType());
            if (typeRes > 0) {
                this.detailsText.setText(typeRes);
            } else {
                this.detailsText.setText(details);
            }
        } else if (exercise instanceof UserExercise) {
            details = ((UserExercise) exercise).getDetails();
            // getDetails must not return null here, or equals throws NullPointerException.
            if (details.equals("")) {
                this.detailsTextLayout.setVisibility(View.GONE);
            } else {
                this.detailsTextLayout.setVisibility(View.VISIBLE);
                this.detailsText.setText(details);
            }
        }

        MuscleHighlighter muscleHighlighter = new MuscleHighlighter(activityContext());
        String primaryMuslces = getString(R.string.musculos_primarios) + ": ";
        String secondaryMuslces = getString(R.string.musculos_secundários) + ": ";

        // Used only if the exercise is neither type; otherwise replaced by the exercise's own
        // muscle code.
        String muscleCode = "00000000000000000";
        if (exercise instanceof AppExercise) {
            muscleCode = ((AppExercise) exercise).getMuscleCode();
        } else if (exercise instanceof UserExercise) {
            muscleCode = ((UserExercise) exercise).getMuscle_list();
        }

        boolean primary = false, secondary = false;
        // Reads the first 16 characters, one per muscle index, so the muscle code must be at least
        // 16 long or charAt throws. A '3' lists the muscle as primary, '1' or '2' as secondary,
        // and any other character skips it.
        for (int i = 0; i < 16; i++) {
            if (muscleCode.charAt(i) == '1') {
                secondaryMuslces += muscleHighlighter.getMuscleName(i) + "; ";
                secondary = true;
            } else if (muscleCode.charAt(i) == '2') {
                secondaryMuslces += muscleHighlighter.getMuscleName(i) + "; ";
                secondary = true;
            } else if (muscleCode.charAt(i) == '3') {
                primaryMuslces += muscleHighlighter.getMuscleName(i) + "; ";
                primary = true;
            }
        }

        // Hides the text when no muscle was listed; otherwise builds primary first, then secondary
        // between blank lines. For example, primary codes only give just the primary line.
        if (!primary && !secondary) {
            this.muscleTargetText.setVisibility(View.GONE);
        } else {
            String muscles = "";
            if (primary) {
                muscles += primaryMuslces;
            }
            if (secondary) {
                muscles += "\n\n";
                muscles += secondaryMuslces;
                muscles += "\n\n";
            }
            this.muscleTargetText.setText(muscles);
            this.muscleTargetText.setVisibility(View.VISIBLE);
        }
        // The body drawing is highlighted from the same code string, and user exercises without
        // premium get the lock shown over it.
        muscleHighlighter.highlight(getWindow().getDecorView().getRootView(), muscleCode);
        if (exercise instanceof UserExercise && !premiumStatusChecker.isPremium()) {
            muscleHighlighter.showPremiumLock();
        }
    }

    /**
     * Adds up every series of every record in the list with the same per-type rules as
     * loadBarChartData. For example, with option 1, two rep-only sessions of 3 series of 10 give
     * 60; with option 2, one session of two 30 s series gives 1.0 minute.
     */
    private float sumForType(int type, ArrayList<FinishedExercise> finishedExercises) {
        float total = 0f;

        for (FinishedExercise history : finishedExercises) {
            ArrayList<WorkoutExerciseSerie> listSeries = WorkoutExerciseSerie.getListSeries(history.getList_series());

            for (WorkoutExerciseSerie serie : listSeries) {
                //RepXcarga
                if (type == 0) {
                    if (history.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP_CARGA) {
                        total += serie.getValue2();
                    } else if (history.getType_series() == WorkoutExercise.TIPO_UNIDADE_CARGA) {
                        total += serie.getValue1();
                    }
                }

                //Repeticoes
                if (type == 1
                        && (history.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP_CARGA
                        || history.getType_series() == WorkoutExercise.TIPO_UNIDADE_REP))
                    total += serie.getValue1();

                //Tempo
                if (type == 2) {
                    if (history.getType_series() == WorkoutExercise.TIPO_UNIDADE_TEMPO_MIN) {
                        total += serie.getValue1();
                    } else if (history.getType_series() == WorkoutExercise.TIPO_UNIDADE_TEMPO_SEG) {
                        total += serie.getValue1() / 60f;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Maps the line chart option to its dataset label; an option outside 0 to 2 gives an empty
     * label.
     */
    private String getChartLabel(int option) {
        String l = "";
        switch (option) {
            case 0:
                l = getString(R.string.carga_);
                break;
            case 1:
                l = getString(R.string.repeticoes);
                break;
            case 2:
                l = getString(R.string.tempo);
                break;
        }
        return l;
    }

    /**
     * Each option has its own line color resource; an option outside 0 to 2 falls back to purple.
     */
    private int getChartColor(int option) {
        int l = R.color.material_purple_500;
        switch (option) {
            case 0:
                l = R.color.material_blue_500;
                break;
            case 1:
                l = R.color.material_red_500;
                break;
            case 2:
                l = R.color.material_green_500;
                break;
        }
        return l;
    }

    /**
     * Resets all three cards to the unselected look, then highlights the chosen one and sets
     * lineChartUnit before redrawing, because the line chart formatters read that field. An option
     * outside 0 to 2 leaves every card unselected and the unit unchanged, but still redraws.
     */
    private void selectOption(int option) {
        this.optionCard0.setCardBackgroundColor(getResources().getColor(cardBackgroundColor));
        this.optionCard1.setCardBackgroundColor(getResources().getColor(cardBackgroundColor));
        this.optionCard2.setCardBackgroundColor(getResources().getColor(cardBackgroundColor));

        this.optionText0.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        this.optionText1.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        this.optionText2.setTextColor(getResources().getColor(R.color.colorPrimaryText));

        switch (option) {
            case 0:
                this.optionCard0.setCardBackgroundColor(getResources().getColor(selectedColor));
                this.optionText0.setTextColor(getResources().getColor(R.color.white));
                lineChartUnit = new WeightUnitPreference(activityContext()).getUnit();
                break;
            case 1:
                this.optionCard1.setCardBackgroundColor(getResources().getColor(selectedColor));
                this.optionText1.setTextColor(getResources().getColor(R.color.white));
                // Repetitions and minutes use localized unit strings here, while the bar chart
                // uses the fixed "rep" and "min" constants.
                lineChartUnit = getString(R.string.rep_);
                break;
            case 2:
                this.optionCard2.setCardBackgroundColor(getResources().getColor(selectedColor));
                this.optionText2.setTextColor(getResources().getColor(R.color.white));
                lineChartUnit = getString(R.string.min);
                break;
        }
        this.populateLineChart(option);
    }

    /**
     * 0 shows the bar chart root and 1 the line chart root, swapping backgrounds and icon tints to
     * match; any other value changes nothing.
     */
    private void selectChartType(int type) {
        if (type == 0) {

            barToggle.setBackground(getResources().getDrawable(R.drawable.bg_indicador_detalhes_estatisticas_selected));
            lineToggle.setBackground(getResources().getDrawable(R.drawable.bg_indicador_detalhes_estatisticas_unselected));
            ImageViewCompat.setImageTintList(barIcon,
                    getResources().getColorStateList(R.color.white)
            );
            ImageViewCompat.setImageTintList(lineIcon,
                    getResources().getColorStateList(R.color.accent_iconActive)
            );
            barRoot.setVisibility(View.VISIBLE);
            lineRoot.setVisibility(View.GONE);
        }
        if (type == 1) {
            barToggle.setBackground(getResources().getDrawable(R.drawable.bg_indicador_detalhes_estatisticas_unselected));
            lineToggle.setBackground(getResources().getDrawable(R.drawable.bg_indicador_detalhes_estatisticas_selected));
            ImageViewCompat.setImageTintList(lineIcon,
                    getResources().getColorStateList(R.color.white)
            );
            ImageViewCompat.setImageTintList(barIcon,
                    getResources().getColorStateList(R.color.accent_iconActive)
            );
            barRoot.setVisibility(View.GONE);
            lineRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the chart view again and reapplies all settings on every call, then loads the data
     * from chartEntries through populateBarData.
     */
    private void setupBarChart() {
        this.barChart = (BarChart) findViewById(R.id.chart);
        barChart.getDescription().g(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        // Turns an x position into the date label of the entry at that index, with a blank for
        // positions past the last entry, so labels stay tied to chartEntries even after it is
        // rebuilt.
        z4.f_2 xAxisFormatter = new z4.f_2() {
            @Override
            public String d(float value) {
                if ((int) value >= chartEntries.size()) {
                    return " ";
                } else {
                    String value2 = "";
                    try {
                        value2 = chartEntries.get((int) value).getLabel();
                    } catch (NullPointerException ex) {
                    }
                    return value2;
                }

            }
        };

        x4.i_2 xAxis = barChart.getXAxis();
        xAxis.c0(x4.i_2.a_2.BOTTOM);
        xAxis.M(false);
        xAxis.O(1f);
        xAxis.S(4);
        xAxis.W(xAxisFormatter);

        // Returns an empty string for every value, so both vertical axes draw no labels; the
        // values are shown on the bars instead.
        z4.f_2 custom = new z4.f_2() {
            @Override
            public String d(float value) {
                return "";
            }
        };

        x4.j_2 leftAxis = barChart.getAxisLeft();
        leftAxis.T(8, false);
        leftAxis.W(custom);
        leftAxis.m0(x4.j_2.b_2.OUTSIDE_CHART);
        leftAxis.n0(15f);
        leftAxis.J(0f);

        x4.j_2 rightAxis = barChart.getAxisRight();
        rightAxis.M(false);
        rightAxis.T(8, false);
        rightAxis.W(custom);
        rightAxis.n0(15f);
        rightAxis.J(0f);


        x4.e_2 l = barChart.getLegend();
        l.O(x4.e_2.f_2.BOTTOM);
        l.M(x4.e_2.d_2.LEFT);
        l.N(x4.e_2.e_3.HORIZONTAL);
        l.I(false);
        l.K(x4.e_2.c_2.SQUARE);
        l.L(9f);
        l.i(11f);
        l.P(4f);

        this.populateBarData();
    }

    /**
     * Sets up the line chart view, legend, axes and formatters once per setupOptions call;
     * populateLineChart later only supplies data and bounds.
     */
    private void initLineChart() {
        lineChart = (LineChart) findViewById(R.id.lineChart);
        lineChart.setMaxVisibleValueCount(30);
        //Legend
        x4.e_2 l = lineChart.getLegend();
        l.L(10f);
        l.K(x4.e_2.c_2.CIRCLE);
        l.i(12f);
        l.h(getResources().getColor(R.color.colorDisableText));
        l.P(5f);
        l.Q(5f);
        l.g(true);

        //Label
        lineChart.getDescription().g(false);

        //Zoom
        lineChart.setScaleYEnabled(true);
        lineChart.setScaleXEnabled(true);

        //Axis
        x4.j_2 yAxisLeft = lineChart.getAxisLeft();
        x4.b_2 yAxisRight = lineChart.getAxisRight();
        yAxisLeft.g(true);
        yAxisRight.g(false);
        yAxisLeft.L(false);
        yAxisLeft.O(1f);
        yAxisLeft.P(true);

        x4.i_2 xAxis = lineChart.getXAxis();
        xAxis.O(1f);
        xAxis.c0(x4.i_2.a_2.BOTTOM);
        xAxis.L(false);
        xAxis.N(true);
        xAxis.M(false);
        xAxis.K(false);
        xAxis.a0(false);
        xAxis.b0(-70f);
        xAxis.i(10f);
        xAxis.h(getResources().getColor(R.color.colorSecundaryText));
        // Maps an x position to the day label in xLabels when it lies strictly between 0 and the
        // list size, and to an empty string otherwise.
        z4.f_2 xAxisFormatter = new z4.f_2() {
            @Override
            public String d(float value) {
                if (value > 0f &&
                        value < xLabels.size()) {
                    return xLabels.get((int) value);
                } else {
                    return "";
                }
            }
        };
        xAxis.W(xAxisFormatter);

        // Truncates the axis value to an int and appends the current lineChartUnit, so 42.7 with
        // "kg" prints "42 kg".
        z4.f_2 leftAxisFormatter = new z4.f_2() {
            @Override
            public String d(float value) {
                return ((int) value) + " " + lineChartUnit;
            }
        };


        lineChart.getAxisLeft().W(leftAxisFormatter);
    }

    /**
     * Each chartEntries item becomes one bar at x index i, which is the same index the x-axis
     * formatter in setupBarChart uses to find its date label.
     */
    private void populateBarData() {
        ArrayList<y4.c_2> values = new ArrayList<>();

        for (int i = 0; i < chartEntries.size(); i++) {
            values.add(new y4.c_2(i, chartEntries.get(i).getValue()));
        }

        y4.b_2 set;
        set = new y4.b_2(values, chartTitle);
        set.N0(false);
        set.L0(getResources().getColor(R.color.material_orange_700));
        set.K0(x4.j_2.a_2.LEFT);
        set.D(getResources().getColor(R.color.actionBar));
        set.O0(true);
        set.V0(Color.rgb(244, 117, 117));

        ArrayList<c5.a_2> dataSets = new ArrayList<>();
        dataSets.add(set);

        y4.a_2 data = new y4.a_2(dataSets);
        data.v(12f);
        data.t(new z4.f_2() {
            @Override
            public String d(float value) {
                String unit = barChartUnit;
                // Only on the time chart is a bar strictly between 0 and 1 printed as seconds, so
                // 0.5 becomes "30 s". Zero and values of 1 or more keep barChartUnit
                // and are truncated to an int, so 2.9 prints as "2".
                if (CHART_UNIT_TIME.equals(barChartUnit) && value > 0f && value < 1f) {
                    unit = "s";
                    value = value * 60f;
                }
                return Integer
                        .toString((int) value) + " " + unit;
            }
        });

        barChart.setData(data);
    }

    /**
     * Only user exercises can be edited; the saved result comes back through onExerciseUpdated.
     */
    private void openEditExerciseDialog() {
        if (this.exercise instanceof UserExercise) {
            ExerciseEditorDialog dialog = ExerciseEditorDialog.FACTORY.newInstance((UserExercise) exercise);
            dialog.setListener(new ExerciseEditorDialog.ExerciseSavedListener() {
                @Override
                public void onExerciseSaved(UserExercise exercise) {
                    ExerciseDetailsActivity.this.onExerciseUpdated(exercise);
                }
            });
            dialog.x0(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Passes the record under the "exercicio" key and sets this activity as listener, so a save
     * comes back through onSave.
     */
    private void openEditHistoryDialog(FinishedExercise exercise) {

        final Bundle bundle = new Bundle();
        bundle.putSerializable("exercicio", exercise);
        EditHistoryDialog editHistoryDialog = new EditHistoryDialog();
        editHistoryDialog.setArguments(bundle);
        editHistoryDialog.setListener(this);
        editHistoryDialog.x0(getSupportFragmentManager(), "DialogEditarHostoricoExercicio");
    }

    /**
     * The name and description go in under "nome" and "descricao", the keys TranslationDialog
     * reads its arguments from.
     */
    private void openTranslationDialog(String exercisename, String description) {

        TranslationDialog translationDialog = new TranslationDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("nome", exercisename);
        bundle.putString("descricao", description);
        translationDialog.setArguments(bundle);

        translationDialog.x0(getSupportFragmentManager(), "dialog_traducao");
    }

    /**
     * The remote config flag "show_landing_page_3" chooses which landing page opens; when it is
     * false or not set, LandingPageActivity opens.
     */
    private void openLandingPage() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (firebaseRemoteConfig.getBoolean("show_landing_page_3")) {
            startActivity(new Intent(activityContext(), LandingPage3Activity.class));
        } else {
            startActivity(new Intent(activityContext(), LandingPageActivity.class));
        }

    }

    /**
     * Fills finishedExercises by exercise type for built-in exercises and by id for user
     * exercises, then sorts by date ascending so bars run oldest to newest left to right.
     */
    private void loadHistory() {
        //Load data
        ExerciseRepository exerciseRepository = new ExerciseRepository(activityContext());
        this.finishedExercises.clear();
        if (exercise instanceof AppExercise) {
            this.finishedExercises.addAll(exerciseRepository.getFinishedByType(exerciseType));
        } else if (exercise instanceof UserExercise) {
            this.finishedExercises.addAll(exerciseRepository.getFinishedByExerciseId(exerciseId));
        }

        Collections.sort(this.finishedExercises, new Comparator<FinishedExercise>() {
            @Override
            public int compare(FinishedExercise o1, FinishedExercise o2) {
                return Long.compare(o1.getDate(), o2.getDate());
            }
        });

        barChart.h();
        // Series labels are rebuilt first because the longest session may have changed, and the
        // bar data reload then reads the spinner's updated selection.
        this.seriesSpinner.setItems(this.buildSeriesLabels());
        this.loadBarChartData(unitSpinner.getSelectedIndex(), this.seriesSpinner.getSelectedIndex());
        barChart.v();

        this.historyAdapter.notifyDataSetChanged();
        this.historyRecycler.setAdapter(historyAdapter);
        // Every reload resets the statistics tab to the load view on the line chart, whatever
        // option or chart type was shown before.
        this.selectOption(0);
        this.selectChartType(1);
    }

    /**
     * Draws one point per day that has history, from the day of the oldest record up to today,
     * with option choosing the measure summed per day by sumForType. Days without records get a
     * "-" label but no point, so gaps stay at their real x position.
     */
    private void populateLineChart(int option) {
        this.lineEntries.clear();

        this.xLabels.clear();
        this.lineDataSets.clear();

        // With no history the line chart is replaced by its empty-state layout and nothing else is
        // built.
        if (this.finishedExercises.isEmpty()) {
            findViewById(R.id.linearLayout_vazio_line).setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.linearLayout_vazio_line).setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
        }

        long firstDate = Long.MAX_VALUE;
        for (FinishedExercise finishedExercise : this.finishedExercises) {
            if (finishedExercise.getDate() < firstDate) {
                firstDate = finishedExercise.getDate();
            }
        }
        // The day count gets one extra day, plus a second if DateUtils.daysBetween returns 0. For
        // example, a result of 0 becomes 2, so the loop below starts two days before today and
        // visits three days ending today.
        int days = DateUtils.daysBetween(firstDate, Calendar.getInstance().getTimeInMillis());
        if (days == 0) days++;
        days++;

        this.lineEntries.clear();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils.startOfDay(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_YEAR, days * -1);

        // Runs days + 1 times from the start date, so the last day visited is today; the index i
        // is both the point's x value and its slot in xLabels.
        for (int i = 0; i < days + 1; i++) {

            // Passes a copy, since extractForDay removes the matched records from the list it is
            // given and finishedExercises must stay whole for the adapter and the bar chart.
            ArrayList<FinishedExercise> trainsForDay = this.extractForDay(new ArrayList<>(finishedExercises), c.getTimeInMillis());
            float value = this.sumForType(option, trainsForDay);

            if (trainsForDay.size() != 0) {
                this.lineEntries.add(new y4.k_2(i, value));
                xLabels.add(DateUtils.formatDate(c.getTimeInMillis()));
            } else {
                xLabels.add("-");
            }
            c.add(Calendar.DAY_OF_YEAR, 1);

        }

        String label = getChartLabel(option);
        y4.m_2 set = new y4.m_2(new ArrayList<>(lineEntries), label);

        set.c1(getResources().getColor(getChartColor(option)));
        set.f1(6);
        set.d1(getResources().getColor(R.color.branco));
        set.e1(1f);
        set.L0(getResources().getColor(getChartColor(option)));
        set.a1(4f);
        set.Z(10f);
        set.D(getResources().getColor(R.color.colorDisableText));
        set.Z(10f);
        set.X0(false);
        set.Y0(false);
        set.V0(getResources().getColor(R.color.iconActive));
        set.V0(getResources().getColor(R.color.material_grey_400));
        set.Z0(2f);

        // Point values are formatted with NumberFormatter and followed by the current
        // lineChartUnit.
        set.l0(new z4.f_2() {
            @Override
            public String d(float value) {
                return NumberFormatter.format(value) + " " + lineChartUnit;
            }
        });

        lineDataSets.add(set);

        //y axis limits
        float minRps = Float.MAX_VALUE;
        float maxRps = Float.MIN_VALUE;
        // Scans the data sets for a low and a high value that the lines below use for the y range.
        for (c5.d_2 entry : this.lineDataSets) {

            if (entry.y() < minRps) {
                minRps = entry.y();
            }

            if (entry.k() > maxRps) {
                maxRps = entry.k();
            }
        }

        lineChart.setData(new y4.l_2(lineDataSets));

        x4.i_2 xAxis = lineChart.getXAxis();

        x4.a_2 yAxisLeft = lineChart.getAxisLeft();
        // Both ends are pushed outward by 20 percent of their own value, so a low of 50 and a high
        // of 100 give 40 and 120.
        yAxisLeft.J(minRps - minRps * 0.2f);
        yAxisLeft.I(maxRps + maxRps * 0.2f);

        lineChart.V();
        lineChart.invalidate();

        lineChart.E();
    }

    /**
     * Returns the activity itself; used wherever a Context is passed to helpers, repositories and
     * Glide.
     */
    private Context activityContext() {
        return this;
    }

    @Override
    public void onDelete(FinishedExercise exercise) {
        ExerciseRepository finishedExerciseDAO = new ExerciseRepository(activityContext());
        finishedExerciseDAO.delete(exercise);
        Toast.makeText(activityContext(), getString(R.string.excluido), Toast.LENGTH_SHORT).show();
        this.loadHistory();
    }

    @Override
    public void onEdit(FinishedExercise exercise) {
        this.openEditHistoryDialog(exercise);
    }

    @Override
    public void onSave(FinishedExercise exercise) {
        ExerciseRepository finishedExerciseDAO = new ExerciseRepository(activityContext());
        finishedExerciseDAO.save(exercise);
        Toast.makeText(activityContext(), getString(R.string.salvo), Toast.LENGTH_SHORT).show();
        this.loadHistory();
    }

    /**
     * Puts the updated exercise under "exercicioPreDefinidos" as a RESULT_OK result for the
     * caller, then either closes the screen when the exercise is marked deleted or reruns the
     * setup chain with the new object. The setup order is the same as in onCreate.
     */
    public void onExerciseUpdated(UserExercise exercise) {
        Intent result = new Intent();
        result.putExtra("exercicioPreDefinidos", exercise);
        setResult(RESULT_OK, result);
        if (exercise.isHas_deleted()) {
            finish();
        } else {
            this.exercise = exercise;
            setupToolbar();
            setupTabs();
            setupDetails();
            setupDetailsText();
            setupOptions();
            refreshBarChart();
            // Returns at once if the details tab was already current; otherwise shows it without
            // animation.
            showTab(0, false);
        }
    }
}
