/*
 * Shows the end-of-workout summary: onCreate reads an ImageEditorParams from the launching intent,
 * fills the title, duration, exercise, calorie and set texts, and shows volume and reps only to
 * pro users, zeroing them otherwise. initLayout copies the analytics logger, remote config and
 * screen tracker out of the app component once, and onCreate and finish dereference these fields,
 * so they must be set first. Exercise images come from the first stored image that
 * WorkoutImageSearch finds, or from a randomly picked drawable when there is none. Button clicks
 * go to WorkoutFinishedClickListener by index, openImageEditor hands the same summary object to
 * the editor, and finish returns to MainActivity, sometimes asking it to show a review dialog.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutFinished;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.base.BaseActivity;
import app.billing2.AppHelpers;
import app.db.DatabaseHelper;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.editor.listeners.ImageEditorParams;
import app.events2.AppEventTracker;
import app.exercise.listeners.ActivityInjector;
import app.images.StoredImage;
import app.images.WorkoutImageSearch;
import app.ui2.ExerciseImageLoader;
import app.util7.CollectionHelpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

import sample.imagem_editor_gym.EditorImagemMainActivity;

@Deprecated
public class WorkoutFinishedActivity extends BaseActivity {

    /**
     * Filled from the intent in onCreate; for non-pro users its volume and reps are zeroed there,
     * so openImageEditor later passes the zeroed values on.
     */
    public ImageEditorParams workoutSummary;
    public FirebaseEventLogger analyticsLogger;
    public FirebaseRemoteConfig remoteConfig;
    public AppEventTracker screenTracker;
    /**
     * Set only when no stored image is found; otherwise it keeps its default of 0.
     */
    public int imageResId;
    public LinearLayout cardLayout;
    /**
     * Guards initLayout so the component lookups run at most once per instance.
     */
    public boolean injected = false;

    public static final int customTheme = 0;

    public WorkoutFinishedActivity() {
        // The listener fires during super.onCreate, before the rest of onCreate reads the injected
        // fields.
        addOnContextAvailableListener(new ActivityInjector(this, 25));
    }

    /** Opens the image editor with the summary of the finished workout. */
    public static void openImageEditor(WorkoutFinishedActivity activity) {
        Intent intent = new Intent(activity, EditorImagemMainActivity.class);
        // Uses the same extra key that onCreate reads, so the editor receives the summary in the
        // form onCreate left it.
        intent.putExtra("parametrosEditorImagem", activity.workoutSummary);
        activity.startActivity(intent);
    }

    @Override
    public final void initLayout() {
        // Injects the dependencies only once
        if (!this.injected) {
            // The flag is set before the lookups, so a repeated call skips them even if one of the
            // get calls throws.
            this.injected = true;
            AppComponent2 appComponent = ((AppComponent) this.getComponentHolder()).appModule;
            this.analyticsLogger = (FirebaseEventLogger) appComponent.analyticsTracker.get();
            this.remoteConfig = (FirebaseRemoteConfig) appComponent.remoteConfig.get();
            this.screenTracker = (AppEventTracker) appComponent.preferenceRepository.get();
        }
    }

    @Override
    public final void finish() {
        // The activity finishes first; the launch below then replaces it with MainActivity.
        super.finish();
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        // With SINGLE_TOP as well, an existing MainActivity is reused: the activities above it are
        // cleared and it gets this intent through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        long dialogFrequency = this.remoteConfig.getLong("rate_app_after_workout_finish_dialog_frequency");
        // The count is the size of the list that getBraraVikDays returns, read fresh from the
        // database on every finish.
        long braraVikCount = new DatabaseHelper(this).getBraraVikDays().size();

        // A frequency of 0 turns the dialog off and also keeps the modulo from dividing by zero.
        // With frequency 3, counts 1, 3 and 6 set the flag and counts 2 and 4 do not.
        if (dialogFrequency != 0 && (braraVikCount % dialogFrequency == 0 || braraVikCount == 1)) {
            intent.putExtra("show_review_dialog", true);
        }
        startActivity(intent);
        // Sets the enter and exit animations for the switch back to MainActivity.
        overridePendingTransition(2130772011, 2130772003);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour, transition animation and layout are all set before any findViewById
        // call below.
        AppHelpers.applyStatusBarColor(this, 2131100966);
        overridePendingTransition(2130771999, 2130772012);
        setContentView(2131558626);

        ((EventTracker) this.analyticsLogger).registerSimpleEvent("workout_finish_screen");
        this.screenTracker.logScreenEvent("workout_finish_screen");

        // The launching intent must carry this extra, because its fields are read below without a
        // null check.
        this.workoutSummary = (ImageEditorParams) getIntent().getSerializableExtra("parametrosEditorImagem");

        /** Texts */
        final TextView title = findViewById(R.id.titleTextView);
        final TextView duration = findViewById(R.id.durationTextView);
        final TextView exercises = findViewById(R.id.exercisesTextView);
        final TextView calories = findViewById(R.id.caloriesTextView);
        final TextView sets = findViewById(R.id.setsTextView);
        final TextView volume = findViewById(R.id.volumeTextView);
        final TextView reps = findViewById(R.id.repsTextView);
        /** LinearLayouts (Cards) */
        this.cardLayout = findViewById(R.id.card);
        final LinearLayout volumeCardLayout = findViewById(R.id.volumeCardLayout);
        final LinearLayout repsCardLayout = findViewById(R.id.repsCardLayout);
        /** Buttons */
        findViewById(R.id.shareImageButton).setOnClickListener(new WorkoutFinishedClickListener(this, 0));
        this.cardLayout.setOnClickListener(new WorkoutFinishedClickListener(this, 1));
        findViewById(R.id.editImageButton).setOnClickListener(new WorkoutFinishedClickListener(this, 2));
        volumeCardLayout.setOnClickListener(new WorkoutFinishedClickListener(this, 3));
        repsCardLayout.setOnClickListener(new WorkoutFinishedClickListener(this, 4));

        title.setText(this.workoutSummary.title);
        // Each stat is its number, a space and a localized unit, so a duration of 45 becomes "45 "
        // followed by the unit string.
        duration.setText(Integer.toString(this.workoutSummary.duration).concat(" ").concat(this.getString(2132020905)));
        exercises.setText(Integer.toString(this.workoutSummary.exercises).concat(" ").concat(this.getString(2132019952).toLowerCase()));
        calories.setText(Integer.toString(this.workoutSummary.calories).concat(" kcal"));
        sets.setText(Integer.toString(this.workoutSummary.sets).concat(" ").concat(this.getString(2132023187)));

        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences activationPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        long validDate = activationPrefs.getLong("data_codigo_ativacao", -1);
        // The stored activation date defaults to -1, which the current time is never below, so an
        // absent date does not count. Either boolean flag alone also makes the user pro.
        boolean isPro = Calendar.getInstance().getTimeInMillis() < validDate || prefs.getBoolean("isLifetimePro", false) || prefs.getBoolean("isPRO", false);

        if (isPro) {
            volume.setText(Integer.toString(this.workoutSummary.volume).concat(" ").concat(this.getString(2132023003).toLowerCase()));
            reps.setText(Integer.toString(this.workoutSummary.reps) + " " + this.workoutSummary.repsUnit);
        } else {
            // Non-pro users see this placeholder glyph in both cards instead of the numbers.
            volume.setText("\uD83D\uDD12");
            reps.setText("\uD83D\uDD12");
            // Zeroing the values on the shared summary keeps the hidden numbers out of the image
            // editor that openImageEditor opens.
            this.workoutSummary.volume = 0;
            this.workoutSummary.reps = 0;
        }

        /** Images */
        final ImageView imageExercise1 = findViewById(R.id.mainImageExercise1);
        final ImageView imageExercise2 = findViewById(R.id.mainImageExercise2);
        findViewById(R.id.moreExercisesImageButton).setOnClickListener(new WorkoutFinishedClickListener(this, 5));

        // Only the first search result is used; an empty result leads to the random drawable
        // branch.
        Iterator iterator = new WorkoutImageSearch(this).search().iterator();
        StoredImage image1 = iterator.hasNext() ? (StoredImage) iterator.next() : null;

        if (image1 != null) {
            final RequestManager requestManager1 = Glide.with(this);
            final String path1 = image1.path;
            Bitmap bitmap1;
            try {
                File file = new File(path1);
                // Try-with-resources closes the stream whether decoding succeeds or throws.
                try (FileInputStream in = new FileInputStream(file)) {
                    bitmap1 = ExerciseImageLoader.prepareBitmap(path1, BitmapFactory.decodeStream(in));
                }
            } catch (IOException e) {
                e.printStackTrace();
                bitmap1 = null;
            }
            requestManager1.load(bitmap1).into(imageExercise1);

            final RequestManager requestManager2 = Glide.with(this);
            final String path2 = image1.path;
            Bitmap bitmap2 = null;
            try {
                File file = new File(path2);
                try (FileInputStream in = new FileInputStream(file)) {
                    bitmap2 = ExerciseImageLoader.prepareBitmap(path2, BitmapFactory.decodeStream(in));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            requestManager2.load(bitmap2).into(imageExercise2);
        } else {
            // nextInt(13) returns 0 to 12, and each of these has a case, so the default branch is
            // not reached.
            switch (new Random().nextInt(13)) {
                case 0:
                    this.imageResId = 2131231530;
                    break;
                case 1:
                    this.imageResId = 2131231531;
                    break;
                case 2:
                    this.imageResId = 2131231535;
                    break;
                case 3:
                    this.imageResId = 2131231536;
                    break;
                case 4:
                    this.imageResId = 2131231537;
                    break;
                case 5:
                    this.imageResId = 2131231537;
                    break;
                case 6:
                    this.imageResId = 2131231539;
                    break;
                case 7:
                    this.imageResId = 2131231540;
                    break;
                case 8:
                    this.imageResId = 2131231541;
                    break;
                case 9:
                    this.imageResId = 2131231542;
                    break;
                case 10:
                    this.imageResId = 2131231532;
                    break;
                case 11:
                    this.imageResId = 2131231532;
                    break;
                case 12:
                    this.imageResId = 2131231534;
                    break;
                default:
                    this.imageResId = 2131231530;
            }

            // The first view is loaded straight through Glide, while the second goes through
            // CollectionHelpers.loadImage with the same resource id.
            Glide.with(this).load(this.imageResId).into(imageExercise1);
            final RequestManager requestManager = Glide.with(this);
            CollectionHelpers.loadImage(this.imageResId, requestManager, imageExercise2);
        }

        final ImageView btnEndSetter = findViewById(R.id.btnEndSetsImageView);
        final ImageView btnTimer = findViewById(R.id.btnBarTImerImageView);
        final ImageView btnCircleInfo = findViewById(R.id.btnCircleInfoImageView);
        final ImageView btnPlus1 = findViewById(R.id.btnBarPlus1ImageView);
        final ImageView btnRepeat = findViewById(R.id.btnBarRepeatImageView);
        final ImageView btnMuscle1 = findViewById(R.id.btnMuscle1ImageView);

        // These loads use the application context, so Glide ties the requests to the application's
        // lifetime rather than to this activity's.
        Glide.with(this.getApplicationContext()).load(2131231497).into(btnEndSetter);
        Glide.with(this.getApplicationContext()).load(2131231332).into(btnTimer);
        Glide.with(this.getApplicationContext()).load(2131231246).into(btnCircleInfo);
        Glide.with(this.getApplicationContext()).load(2131231467).into(btnPlus1);
        Glide.with(this.getApplicationContext()).load(2131231456).into(btnRepeat);
        Glide.with(this.getApplicationContext()).load(2131231253).into(btnMuscle1);
    }
}
