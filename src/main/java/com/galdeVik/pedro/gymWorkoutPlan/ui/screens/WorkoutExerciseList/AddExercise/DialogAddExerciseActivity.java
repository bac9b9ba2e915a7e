/*
 * Runs the dialog screen for adding or editing one exercise of a workout day. It reads a
 * WorkoutExercise from the launching intent and swaps fragments in R.id.container: an exercise
 * picker, an edit form, or a creation form. Each time a fragment is shown, a setup*Mode method
 * rewrites the shared header: title, back icon and what it does, and whether the change and add
 * buttons are visible. The workoutExercise field is the shared state; the picker callbacks mutate
 * or replace it before it is handed to ExerciseEditFragment. Before any resources load, the base
 * context is switched to the language stored in LanguagePreference.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise;

import base.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;

import java.util.Locale;

import exercisepicker.ExercisePicker;
import exercisepicker.ExercisePickerFragment;

import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils;

import app.analytics2.FirebaseEventLogger;

import catalog.AppExercise;

import repository.WorkoutExerciseRepository;

import preferences.LanguagePreference;

/**
 * Implements ExerciseFormFragment.Listener so the creation form can ask the activity to switch the
 * header into create-new mode.
 */
public class DialogAddExerciseActivity extends BaseActivity implements ExerciseFormFragment.Listener {

    /**
     * Used once per onCreate to log the "add_exercise_screen" view.
     */
    protected FirebaseEventLogger screenTracker;
    private TextView titleView;
    private ImageView backButton;
    private LinearLayout changeExerciseButton;
    private LinearLayout addExerciseButton;
    /**
     * Exercise being added or edited, first read from the intent extra "workoutExercise"; an empty
     * id marks an entry that is not saved yet.
     */
    private WorkoutExercise workoutExercise;

    /**
     * Wraps the base context so every string and layout resolves in the stored language; it must
     * run here, before the activity reads any resource.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        LanguagePreference languagePreference = new LanguagePreference(context);
        String languageToLoad = languagePreference.getLanguage();
        // The stored string becomes a language-only Locale with no country part.
        Locale locale = new Locale(languageToLoad);

        // API 24 and up set a LocaleList and make it the default; API 17 to 23 set a single locale
        // on a configuration context; older versions mutate the shared Resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            context = context.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        super.attachBaseContext(context);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.push_out_to_bottom);
    }

    /**
     * The forceChooseExercise flag makes onCreate open the picker even when the exercise already
     * has an id, so an existing entry can be swapped for another exercise.
     */
    public static Intent createEditIntent(Context context, WorkoutExercise workoutExercise) {
        Intent intent = new Intent(context, DialogAddExerciseActivity.class);
        intent.putExtra("workoutExercise", workoutExercise);
        intent.putExtra("forceChooseExercise", true);
        return intent;
    }

    /**
     * Without the flag, onCreate decides by id alone: an empty id opens the picker, any other id
     * opens the edit form.
     */
    public static Intent createChooseIntent(Context context, WorkoutExercise workoutExercise) {
        Intent intent = new Intent(context, DialogAddExerciseActivity.class);
        intent.putExtra("workoutExercise", workoutExercise);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home goes through onBackPressed, so it pops a nested fragment first; the event still
        // reaches super and its return value is used.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.pull_up_from_bottom, android.R.anim.fade_out);

        setContentView(R.layout.activity_guia_exercicios_dialog);

        screenTracker.logScreenView("add_exercise_screen");

        // Any exit that sets no other result reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        initViews();

        workoutExercise = (WorkoutExercise) getIntent().getSerializableExtra("workoutExercise");
        boolean shouldForceChooseExercise = getIntent().getBooleanExtra("forceChooseExercise", false);

        // Only on a first launch; after recreation the fragment manager restores the previous
        // fragment itself, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            // Example: id "" opens the picker; id "42" with forceChooseExercise false opens the
            // edit form directly.
            if (workoutExercise.getId().equals("") || shouldForceChooseExercise) {
                showPickerFragment();
            } else {
                showExerciseForm(workoutExercise);
            }
        }
    }

    @Override
    public void onCreateNewExerciseRequested() {
        setupCreateNewMode();
    }

    private void initViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.material_grey_900);
        backButton = (ImageView) findViewById(R.id.imageView_voltar);
        titleView = (TextView) findViewById(R.id.textView_titulo);
        changeExerciseButton = (LinearLayout) findViewById(R.id.linearLayout_button_trocar_exercicio);
        addExerciseButton = (LinearLayout) findViewById(R.id.linearLayout_button_add_exercicio);

        changeExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerFragment();
            }
        });

        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddExerciseFragment();
            }
        });

        // Tapping the view with id relativeLayout closes the whole dialog.
        findViewById(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Not added to the back stack, so this form is the root fragment and back leaves the activity.
     */
    private void showExerciseForm(WorkoutExercise workoutExercise) {

        // The replace runs only when the state is not saved yet. The header mode below is updated either
        // way.
        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.container, ExerciseEditFragment.newInstance(workoutExercise))
                    .commit();
        }

        // An existing entry gets edit mode with a close icon and the change button; a new one gets
        // add mode with a back arrow.
        if (!workoutExercise.getId().equals("")) {
            setupEditMode();
        } else {
            setupAddMode();
        }
    }

    /**
     * The picker replaces the container without a back stack entry, so its root screen starts with
     * a close icon that finishes the activity.
     */
    private void showPickerFragment() {
        setupChooseCloseMode();

        // The listener keeps the header in step with the picker: nested screens show a back arrow,
        // its root screen shows the close icon.
        ExercisePickerFragment pickerFragment = ExercisePickerFragment.Companion.newInstance(true, new ExercisePicker.PickerListener() {
            @Override
            public void onAppExerciseClicked(AppExercise appExercise) {
                onExerciseChosen(appExercise);
            }

            @Override
            public void onUserExerciseClicked(UserExercise userExercise) {
                onUserExerciseSelected(userExercise);
            }

            @Override
            public void onNestedScreenShown() {
                setupChooseMode();
            }

            @Override
            public void onRootScreenShown() {
                setupChooseCloseMode();
            }
        });

        if (!getSupportFragmentManager().isStateSaved()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, pickerFragment);
            transaction.commit();
        }
    }

    /**
     * Setup UI for Adding new Exercise. displays a title with a back button and the button to add exercise
     */
    private void setupAddMode() {
        titleView.setText(getString(R.string.adicionar_exercicio));
        backButton.setImageResource(R.drawable.ic_voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        changeExerciseButton.setVisibility(View.GONE);
        addExerciseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Edit mode is the only header state in which the change-exercise button is visible.
     */
    private void setupEditMode() {
        titleView.setText(getString(R.string.editar_exercicio));
        backButton.setImageResource(R.drawable.ic_fechar_cancelar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        changeExerciseButton.setVisibility(View.VISIBLE);
        addExerciseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both buttons, leaving only the title and a back arrow while the creation form is open.
     */
    private void setupCreateNewMode() {
        titleView.setText(getString(R.string.criar_novo));
        backButton.setImageResource(R.drawable.ic_voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        changeExerciseButton.setVisibility(View.GONE);
        addExerciseButton.setVisibility(View.GONE);
    }

    /**
     * Differs from setupChooseCloseMode only in the back control: here it is an arrow that pops
     * back, there a close icon that finishes.
     */
    private void setupChooseMode() {
        titleView.setText(getString(R.string.escolha_um_exercicio));
        backButton.setImageResource(R.drawable.ic_voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        changeExerciseButton.setVisibility(View.GONE);
        addExerciseButton.setVisibility(View.VISIBLE);
    }

    private void setupChooseCloseMode() {
        titleView.setText(getString(R.string.escolha_um_exercicio));
        backButton.setImageResource(R.drawable.ic_fechar_cancelar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        changeExerciseButton.setVisibility(View.GONE);
        addExerciseButton.setVisibility(View.VISIBLE);
    }

    /**
     * The tag is set first because the lookup below searches by workout day and tag.
     */
    private void onExerciseChosen(AppExercise appExercise) {
        workoutExercise.setTag_app_exercise(appExercise.getTag());

        WorkoutExerciseRepository workoutExerciseRepository = new WorkoutExerciseRepository(this);
        WorkoutExercise preexistingWorkoutExercise = workoutExerciseRepository.findByWorkoutDayAndTag(workoutExercise.getId_workout_day(), workoutExercise.getTag_app_exercise());

        // If the day already holds this catalog exercise, that stored record is used so the form
        // opens with its existing values.
        if (preexistingWorkoutExercise != null) {
            workoutExercise = preexistingWorkoutExercise;
        } else {
            // Otherwise it starts again from the intent's exercise and reapplies the chosen tag.
            workoutExercise = (WorkoutExercise) getIntent().getSerializableExtra("workoutExercise");
            workoutExercise.setTag_app_exercise(appExercise.getTag());
        }

        // Clearing the id hands the form an unsaved exercise, whichever branch supplied it.
        // Example: day 7 already has the tag, so the form opens with that record's values but an
        // id of "".
        workoutExercise.setId("");

        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.container, ExerciseEditFragment.newInstance(workoutExercise))
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Unlike onExerciseChosen, this keeps the current id and tag and sets only the user exercise
     * id, with no repository lookup.
     */
    private void onUserExerciseSelected(UserExercise userExercise) {
        workoutExercise.setId_user_exercise(userExercise.getId());

        if (!getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.container, ExerciseEditFragment.newInstance(workoutExercise))
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void openAddExerciseFragment() {
        String id = this.workoutExercise.getId();
        // Keeps only the id, workout day and position of the current exercise; every other field
        // is set to -1 or an empty string.
        WorkoutExercise newWorkoutExercise = new WorkoutExercise(id, this.workoutExercise.getId_workout_day(), "", -1, -1L, -1, "", this.workoutExercise.getPosition(), -1, "");

        Bundle args = new Bundle();
        // The form reads its exercise from the argument key "exercicio".
        args.putSerializable("exercicio", newWorkoutExercise);

        ExerciseFormFragment exercisePopUpFragment = new ExerciseFormFragment();
        exercisePopUpFragment.setArguments(args);
        // The listener is set on the fragment object, not in its arguments; it is how
        // onCreateNewExerciseRequested reaches this activity.
        exercisePopUpFragment.setListener(this);

        if (!getSupportFragmentManager().isStateSaved()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.container, exercisePopUpFragment);
            // Back from the creation form returns to whichever fragment was in the container
            // before it.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
