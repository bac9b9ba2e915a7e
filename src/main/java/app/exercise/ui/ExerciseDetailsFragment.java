/*
 * Shows one exercise's details: a description, primary and secondary muscle lists, muscle icons
 * and a translate link. The exercise arrives in the arguments as either a built-in
 * InternalExerciseInfo or a UserExercise. The fragment also runs its own injection. Its context is
 * wrapped in a FragmentContextWrapper, the component manager is created lazily under a lock, and
 * both onAttach overloads inject two event helpers once. onAttach must run before onCreateView,
 * because the view logs the screen through those helpers. The ClickHandler listeners that
 * onCreateView attaches call back into this fragment.
 */
package app.exercise.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.billing2.AppHelpers;
import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.binding3.WorkoutSummaryHolder;
import app.catalog2.ExerciseHelper;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;
import app.hilt.components.GeneratedComponentHolder;
import injection.ComponentManager;
import injection.FragmentContextWrapper;
import app.holder.MultiHolder;
import app.util6.WorkoutUtils;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;

import java.io.Serializable;
import java.util.Calendar;

public class ExerciseDetailsFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Filled from the analyticsTracker binding and used as an EventTracker to register the screen
     * event.
     */
    public FirebaseEventLogger userPrefs;
    /**
     * Filled from the preferenceRepository binding and used to log the screen event.
     */
    public AppEventTracker analyticsLogger;
    /**
     * Holds whatever was stored under "objInfoExercise", and stays null without arguments. When it
     * is neither known type, no description is set and the muscle string falls back to all zeros.
     */
    public Serializable exercise;
    public FragmentContextWrapper componentManager;
    public ExerciseDetailsBinding binding;
    /**
     * When this is true, getContext builds and returns the wrapper even before a base context
     * exists.
     */
    public boolean componentManagerReady;
    /**
     * Ensures injection happens at most once, even though both onAttach overloads call injectOnce.
     */
    public boolean injected = false;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManagerLazy;
    public final Object lock = new Object();

    public final void initComponentManager() {
        // Only the first call creates the wrapper. Later calls keep it, so views and injection
        // always see the same context object.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.componentManagerReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // Both fields are read from the app module of the generated component, which
            // generatedComponent creates on first use.
            AppComponent2 appComponent = ((SubComponent) this.generatedComponent()).appModule;
            this.userPrefs = (FirebaseEventLogger) appComponent.analyticsTracker.get();
            this.analyticsLogger = (AppEventTracker) appComponent.preferenceRepository.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check keeps the common path cheap, and the
        // second check under the lock stops two threads from each creating a manager.
        if (this.componentManagerLazy == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManagerLazy == null) {
                    this.componentManagerLazy = new ComponentManager(this);
                }
            }
        }

        return this.componentManagerLazy.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context yet and the flag is off. Otherwise the
        // caller always gets the wrapper, not the raw host context.
        if (super.getContext() == null && !this.componentManagerReady) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed through a helper before it is
        // returned.
        return android.support.v4.media.session.a_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injectOnce, because generatedComponent builds its manager
        // from this fragment.
        this.initComponentManager();
        this.injectOnce();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments exercise stays null, and onCreateView then shows no description and no
        // muscles.
        if (this.getArguments() != null) {
            this.exercise = this.getArguments().getSerializable("objInfoExercise");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId is moved forward before each lookup, so if a view is absent the exception
        // names exactly that view. For example, a missing 2131363210 leaves missingId at that
        // value.
        View view = inflater.inflate(2131558560, container, false);
        int missingId = 2131363192;
        // The first two layouts are only checked for presence and are not kept in the binding.
        if ((LinearLayout) com.bumptech.glide.e_2.o(view, 2131363192) != null) {
            missingId = 2131363210;
            if ((LinearLayout) com.bumptech.glide.e_2.o(view, 2131363210) != null) {
                missingId = 2131363239;
                LinearLayout descriptionLayout = (LinearLayout) com.bumptech.glide.e_2.o(view, 2131363239);
                if (descriptionLayout != null) {
                    missingId = 2131363883;
                    View headerView = com.bumptech.glide.e_2.o(view, 2131363883);
                    if (headerView != null) {
                        MultiHolder header = MultiHolder.bindLinear(headerView);
                        missingId = 2131364020;
                        TextView musclesText = (TextView) com.bumptech.glide.e_2.o(view, 2131364020);
                        if (musclesText != null) {
                            missingId = 2131364147;
                            TextView descriptionText = (TextView) com.bumptech.glide.e_2.o(view, 2131364147);
                            if (descriptionText != null) {
                                missingId = 2131364295;
                                TextView translateText = (TextView) com.bumptech.glide.e_2.o(view, 2131364295);
                                if (translateText != null) {
                                    // The inflated root must itself be the NestedScrollView,
                                    // because it becomes the binding root and the return value.
                                    NestedScrollView root = (NestedScrollView) view;
                                    // The binding is built only after every required view has been
                                    // found. The screen is then logged through both injected
                                    // helpers each time the view is created.
                                    this.binding = new ExerciseDetailsBinding(root, descriptionLayout, header, musclesText, descriptionText, translateText);
                                    ((EventTracker) this.userPrefs).registerSimpleEvent("exercise_details_screen");
                                    this.analyticsLogger.logScreenEvent("exercise_details_screen");
                                    // The translate link is shown only for built-in exercises,
                                    // because ClickHandler kind 0 casts exercise to
                                    // InternalExerciseInfo.
                                    if (this.exercise instanceof InternalExerciseInfo) {
                                        ((TextView) this.binding.auxView).setVisibility(View.VISIBLE);
                                        ((TextView) this.binding.auxView).setOnClickListener(new ClickHandler(this, 0));
                                    } else {
                                        ((TextView) this.binding.auxView).setVisibility(View.GONE);
                                    }

                                    ((AppCompatImageView) ((MultiHolder) this.binding.secondaryView).tertiary).setOnClickListener(new ClickHandler(this, 1));
                                    ((AppCompatImageView) ((MultiHolder) this.binding.secondaryView).secondary).setOnClickListener(new ClickHandler(this, 2));
                                    Serializable current = this.exercise;
                                    if (current instanceof InternalExerciseInfo) {
                                        String descricao = ((InternalExerciseInfo) current).getDescricao();
                                        ((LinearLayout) this.binding.primaryView).setVisibility(View.VISIBLE);
                                        // A positive string resource found from the exercise tag
                                        // takes priority, and 0 or less falls back to the stored
                                        // descricao text.
                                        int nameResId = ExerciseHelper.getNameResId(((InternalExerciseInfo) this.exercise).getTagExercise());
                                        if (nameResId > 0) {
                                            ((TextView) this.binding.quaternaryView).setText(nameResId);
                                        } else {
                                            ((TextView) this.binding.quaternaryView).setText(descricao);
                                        }
                                    } else if (current instanceof UserExercise) {
                                        String details = ((UserExercise) current).getDetails();
                                        // An empty user description hides the whole description
                                        // section instead of showing a blank block.
                                        if (details.isEmpty()) {
                                            ((LinearLayout) this.binding.primaryView).setVisibility(View.GONE);
                                        } else {
                                            ((LinearLayout) this.binding.primaryView).setVisibility(View.VISIBLE);
                                            ((TextView) this.binding.quaternaryView).setText(details);
                                        }
                                    }

                                    Context context = this.getContext();
                                    WorkoutSummaryHolder summaryHolder = new WorkoutSummaryHolder(context);
                                    // Each list starts with its resource label followed by ": ",
                                    // and muscle names are appended after it.
                                    StringBuilder primaryMuscles = new StringBuilder(this.getString(2132020997) + ": ");
                                    StringBuilder secondaryMuscles = new StringBuilder(this.getString(2132020998) + ": ");
                                    String muscles;
                                    Serializable source = this.exercise;
                                    if (source instanceof InternalExerciseInfo) {
                                        muscles = ((InternalExerciseInfo) source).getStringGruposMusculares();
                                    } else if (source instanceof UserExercise) {
                                        muscles = ((UserExercise) source).getMuscle_list();
                                    } else {
                                        // Used for any other type, including a null exercise.
                                        // Every position reads '0', so no muscle is listed.
                                        muscles = "00000000000000000";
                                    }

                                    boolean hasPrimary = false;
                                    boolean hasSecondary = false;

                                    // Each character is a muscle group code: '3' goes to the first list, '1' and '2' to the second.
                                    for (int index = 0; index < 16; ++index) {
                                        // The muscle string must have at least 16 characters. For
                                        // example, a string that starts "31" puts label 0 in the
                                        // primary list and label 1 in the secondary list. Any
                                        // other character at a position is skipped.
                                        if (muscles.charAt(index) == '1') {
                                            secondaryMuscles.append(summaryHolder.getLabel(index));
                                            secondaryMuscles.append("; ");
                                            hasSecondary = true;
                                        } else if (muscles.charAt(index) == '2') {
                                            secondaryMuscles.append(summaryHolder.getLabel(index));
                                            secondaryMuscles.append("; ");
                                            hasSecondary = true;
                                        } else if (muscles.charAt(index) == '3') {
                                            primaryMuscles.append(summaryHolder.getLabel(index));
                                            primaryMuscles.append("; ");
                                            hasPrimary = true;
                                        }
                                    }

                                    // With no matches the muscles text is hidden entirely.
                                    if (!hasPrimary && !hasSecondary) {
                                        ((TextView) this.binding.tertiaryView).setVisibility(View.GONE);
                                    } else {
                                        String text = "";
                                        if (hasPrimary) {
                                            text = com.google.android.gms.internal.ads.a_2.j("", primaryMuscles);
                                        }

                                        if (hasSecondary) {
                                            // The secondary block is wrapped in blank lines. When
                                            // there is no primary match, the text starts with that
                                            // block. Both lists keep their trailing "; ".
                                            text = text + "\n\n" + secondaryMuscles + "\n\n";
                                        }

                                        ((TextView) this.binding.tertiaryView).setText(text);
                                        ((TextView) this.binding.tertiaryView).setVisibility(View.VISIBLE);
                                    }

                                    // The icons receive the full muscle string, not only the first
                                    // 16 positions that the text loop reads.
                                    summaryHolder.bindIcons((NestedScrollView) this.binding.rootView, muscles);
                                    if (this.exercise instanceof UserExercise) {
                                        Context appContext = this.requireContext();
                                        // Reads the app's package-named preference file in private
                                        // mode.
                                        SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName(), 0);
                                        // When no date is stored, -1 is returned, so the time
                                        // check below always passes.
                                        long activationCodeDate = WorkoutUtils.readLongPref(appContext, 0, "data_codigo_ativacao", -1L);
                                        // Indicators appear on user exercises only when the
                                        // current time has reached the activation-code date and
                                        // neither the lifetime nor the regular pro flag is set.
                                        if (Calendar.getInstance().getTimeInMillis() >= activationCodeDate
                                                && !sharedPreferences.getBoolean("isLifetimePro", false)
                                                && !sharedPreferences.getBoolean("isPRO", false)) {
                                            summaryHolder.showIndicators();
                                        }
                                    }

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message gives the resource name of the
        // first missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper as its context, so views inflated by this
        // fragment see the wrapped context.
        FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity fails this check.
        AppHelpers.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectOnce();
    }
}
