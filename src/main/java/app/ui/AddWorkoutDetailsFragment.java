/*
 * Shows one workout day's stored exercises as a checklist and prepares a BraraVikDay record for
 * it. onAttach sets up the context wrapper and then the dependencies (initContext, then inject),
 * and onCreateView relies on both. It reads the WorkoutDay from the arguments, loads that day's
 * exercises through workoutRepository and fills three parallel lists. ExerciseAdapter renders
 * those lists and holds the same checkedStates object, so toggles made by CheckBoxClickListener
 * through the adapter's listener change this fragment's list directly. When any required view is
 * missing, onCreateView throws instead of returning a view.
 */
package app.ui;

import app.billing2.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.catalog2.ExerciseHelper;
import app.db.DatabaseHelper;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;
import app.braravik.WorkoutTouchListener;
import app.holder3.ItemBinding;
import workout.stats.WorkoutStats;
import injection.ComponentManager;
import injection.FragmentContextWrapper;
import components.GeneratedComponentHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds a BraraVikDay for the WorkoutDay passed in the arguments. It lists that day's
 * exercises, each checked by default.
 */
public class AddWorkoutDetailsFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Wrapper around the host context that getContext hands out in place of the host context;
     * initContext creates it once and later calls reuse it.
     */
    @Nullable
    public FragmentContextWrapper contextPresenter;
    /**
     * Set from an AppHelpers flag read from the host context; when true, getContext goes on
     * returning the wrapper even while the fragment has no host context.
     */
    public boolean contextInitialized;
    public FirebaseEventLogger analytics;
    /**
     * Created lazily by generatedComponent; it is volatile so that the unlocked first null check
     * sees a manager fully published by another thread.
     */
    public volatile ComponentManager componentHolder;
    /**
     * Monitor for the double-checked creation of componentHolder.
     */
    public final Object lock = new Object();
    /**
     * Lets inject run only once, although both onAttach overloads call it.
     */
    public boolean injected = false;
    public ItemBinding binding;
    public WorkoutDay workoutDay;
    /**
     * Parallel lists: index i of selectedExercises, exerciseNames and checkedStates describes the
     * same exercise, so any insertion or removal must touch all three.
     */
    public final ArrayList<WorkoutExercise> selectedExercises = new ArrayList<>();
    public final ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Holds either a UserExercise or the object returned by ExerciseHelper.getExerciseInfo, which
     * is why the element type is Object.
     */
    public final ArrayList<Object> exerciseNames = new ArrayList<>();
    /**
     * Built in onCreateView; CheckBoxClickListener reaches it through the fragment to refresh a
     * toggled row.
     */
    public  ExerciseAdapter adapter;
    public DatabaseHelper workoutRepository;

    /**
     * Record built in onCreateView from the current time and the computed calories; its date fills
     * the date field.
     */
    public BraraVikDay braraVik;

    public AppEventTracker eventTracker;

    /**
     * Creates the wrapper only on the first call; later calls leave both contextPresenter and
     * contextInitialized unchanged.
     */
    public void initContext() {
        if (this.contextPresenter == null) {
            final Context context = super.getContext();
            this.contextPresenter = new FragmentContextWrapper(context, this);
            this.contextInitialized = app.billing2.AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    /**
     * Resolves dependencies from the component graph. The generated component must be a
     * SubComponent, whose appModule supplies the analytics tracker, the preference repository cast
     * to AppEventTracker, and a new DatabaseHelper. A component or provider of any other type
     * fails here with ClassCastException.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        final Object apiComponent = generatedComponent();
        final AppComponent2 appComponent = ( (SubComponent)apiComponent).appModule;
        Object tracker = appComponent.analyticsTracker.get();
        analytics = (FirebaseEventLogger) tracker;

        eventTracker = (AppEventTracker) appComponent.preferenceRepository.get();
        workoutRepository = appComponent.createDatabaseHelper();
    }

    /**
     * Double-checked locking: the outer check skips the lock once componentHolder exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    @Override
    public Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
         return componentHolder.generatedComponent();
    }

    /**
     * Returns null only while there is no host context and contextInitialized is false. Otherwise
     * it makes sure the wrapper exists and returns it instead of the host context, which is why
     * onCreateView can cast the result to FragmentContextWrapper for the adapter.
     */
    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return contextPresenter;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper before injection, in the same order as the Activity overload; a repeated
     * call creates nothing new because initContext and inject check their own state.
     */
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AppHelpers.applyStatusBarColor(getActivity(), R.color.app_color_primary);
        // The view is inflated without attaching it to container; the returned root is added to
        // the container by the fragment framework.
        View root = inflater.inflate(2131558654, container, false);
        // id holds the view being looked up, so the error below names the first missing one
        int id = 2131361904;
        // Each required view is checked for null in turn. Only when every one is present does
        // control reach the binding and setup below; otherwise it falls through to the throw at
        // the end.
        AppBarLayout appBarLayout = (AppBarLayout) e_2.o(root, 2131361904);
        if (appBarLayout != null) {
            id = 2131362423;
            ConstraintLayout constraintLayout = (ConstraintLayout)
                    e_2.o(root, 2131362423);
            if (constraintLayout != null) {
                id = 2131362488;
                CompCtaButtonDefault compCtaButtonDefault = (CompCtaButtonDefault) e_2.o(root, 2131362488);
                if (compCtaButtonDefault != null) {
                    id = 2131362887;
                    ImageView icon = (ImageView) e_2.o(root, 2131362887);
                    if (icon != null) {
                        id = 2131363466;
                        NestedScrollView nestedScrollView = (NestedScrollView)
                                e_2.o(root, 2131363466);
                        if (nestedScrollView != null) {
                            id = 2131363608;
                            RecyclerView recyclerView = (RecyclerView)
                                    e_2.o(root, 2131363608);
                            if (recyclerView != null) {
                                id = 2131364488;
                                TextInputEditText sleepEditWeightEditText = (TextInputEditText)
                                        e_2.o(root, 2131364488);

                                if (sleepEditWeightEditText != null) {
                                    id = 2131364498;
                                    TextInputLayout textInputLayout = (TextInputLayout)
                                            e_2.o(root, 2131364498);
                                    if (textInputLayout != null) {
                                        id = 2131364504;
                                        TextInputLayout textInputLayout1 =
                                                (TextInputLayout) e_2.o(root, 2131364504);
                                        if (textInputLayout1 != null) {
                                            id = 2131363987;
                                            TextInputEditText textInputEditText1 = (TextInputEditText)
                                                    e_2.o(root, 2131363987);
                                            if (textInputEditText1 != null) {
                                                id = 2131364125;
                                                TextView textView = (TextView)
                                                        e_2.o(root, 2131364125);
                                                if (textView != null) {
                                                    id = 2131364126;
                                                    TextView textView1 = (TextView)
                                                            e_2.o(root, 2131364126);
                                                    if (textView1 != null) {
                                                        id = 2131364603;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar)
                                                                e_2.o(root, 2131364603);
                                                        if (materialToolbar != null) {

                                                            // The binding keeps only some of the checked views:
                                                            // the app bar, icon, recycler, both text layouts and
                                                            // the two text views must exist but are not stored.
                                                            this.binding = new ItemBinding((ConstraintLayout) root,
                                                                    (ViewGroup) constraintLayout,
                                                                    (View) compCtaButtonDefault,
                                                                    (View) nestedScrollView,
                                                                    (TextView) sleepEditWeightEditText,
                                                                    (TextView) textInputEditText1,
                                                                    (View) materialToolbar,
                                                                    1);
                                                            // The day must arrive under the key "tipoTreino". If
                                                            // the arguments are missing or hold another type,
                                                            // workoutDay keeps its previous value, and when that
                                                            // is null the getId call below throws
                                                            // NullPointerException.
                                                            Bundle args = getArguments();
                                                            if (args != null) {
                                                                Serializable data = args.getSerializable("tipoTreino");
                                                                if (data instanceof WorkoutDay) {
                                                                    this.workoutDay = (WorkoutDay) data;
                                                                }
                                                            }

                                                            String workoutDayId = this.workoutDay.getId();
                                                            String workoutPlanId = this.workoutDay.getId_workout_plan();
                                                            String workoutDayName = this.workoutDay.getName();
                                                            // Creation time of the record, in epoch
                                                            // milliseconds.
                                                            long currentTime = Calendar.getInstance().getTimeInMillis();
                                                            // Calories are computed from the day's exercises as
                                                            // stored, which are loaded into the list below.
                                                            ArrayList<WorkoutExercise> exercicios = workoutRepository.getWorkoutExercisesByDay(workoutDayId);
                                                            // If the total has a fractional part, the int cast
                                                            // drops it toward zero, so 312.8 would become 312.
                                                            int valorCalorias = (int) (WorkoutStats.calculateCalories(exercicios));
                                                            int workoutDayColor = this.workoutDay.getTag_app_color();
                                                            // Empty strings and zero longs fill the fields this
                                                            // screen does not set; only the day's ids, name and
                                                            // color, the creation time and the calories come
                                                            // from real data.
                                                            braraVik = new BraraVikDay(
                                                                    "",
                                                                    workoutDayId,
                                                                    workoutPlanId,
                                                                    workoutDayName,
                                                                    currentTime,
                                                                    0L,
                                                                    0L,
                                                                    0L,
                                                                    "",
                                                                    valorCalorias,
                                                                    workoutDayColor

                                                            );

                                                            ((EventTracker) analytics).registerSimpleEvent("historic_add_workout_details_screen");

                                                            // The same screen name is logged a second time,
                                                            // through the AppEventTracker, after the Firebase
                                                            // logger call above.
                                                            eventTracker.logScreenEvent("historic_add_workout_details_screen");

                                                            // root1 is used below to find the RecyclerView by id
                                                            // a second time, separately from the lookup done
                                                            // during the checks.
                                                            ItemBinding binding1 = this.binding;
                                                            ConstraintLayout root1 = ((ConstraintLayout) ((androidx.viewbinding.ViewBinding) binding1).getRoot());


                                                            ( (CompCtaButtonDefault) binding1.getTarget()).setOnCompCtaClickListener(new com.google.firebase.database.android.e_2(this, 12));
                                                            ( (TextInputEditText) binding.getBuffer()).setText(e_2.g(braraVik.getDate()));

                                                            ( (TextInputEditText) binding.getBuffer()).setOnClickListener(new ActionClickListener(this, 1));
                                                            // The lists are final fields that outlive the view,
                                                            // so clearing them first stops them from doubling
                                                            // when the view is created again for the same
                                                            // fragment instance.
                                                            selectedExercises.clear();
                                                            exerciseNames.clear();
                                                            checkedStates.clear();
                                                            selectedExercises.addAll(exercicios);


                                                            // Fills exerciseNames and checkedStates in the same
                                                            // order as selectedExercises; for example, three
                                                            // stored exercises give three name entries and
                                                            // [true, true, true].
                                                            for (WorkoutExercise workoutExercise: selectedExercises) {

                                                                // A non-empty id_user_exercise is resolved to a
                                                                // UserExercise through the repository; otherwise the
                                                                // exercise is described from its app tag by
                                                                // ExerciseHelper.
                                                                if (!workoutExercise.getId_user_exercise().isEmpty()) {
                                                                    UserExercise userExercise = workoutRepository.getUserExercise(workoutExercise.getId_user_exercise());
                                                                    exerciseNames.add(userExercise);
                                                                } else {
                                                                    int tagExerAPP = workoutExercise.getTag_app_exercise();
                                                                    // Returns the wrapper created in onAttach, not the
                                                                    // bare host context.
                                                                    Context context = getContext();
                                                                    Object exerciseInfo = ExerciseHelper.getExerciseInfo(tagExerAPP, context);
                                                                    exerciseNames.add(exerciseInfo);
                                                                }
                                                                checkedStates.add(true);
                                                            }

                                                            RecyclerView recyclerView1 = ((RecyclerView) root1.findViewById(2131363608));
                                                            getContext();
                                                            recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
                                                            recyclerView1.setNestedScrollingEnabled(false);

                                                            Context adapterContext = getContext();
                                                            // Adapter fields are set directly instead of through
                                                            // a constructor. A lastClickTime of -1 lets the
                                                            // first click through, because any current time is
                                                            // greater.
                                                            ExerciseAdapter exerciseAdapter = new ExerciseAdapter();
                                                            exerciseAdapter.lastClickTime = -1L;
                                                            exerciseAdapter.listener = this;
                                                            exerciseAdapter.context = ((FragmentContextWrapper) adapterContext);
                                                            // These are the fragment's own list objects, not
                                                            // copies, so changes made to them show up in the
                                                            // adapter after a notify call.
                                                            exerciseAdapter.exercises = exerciseNames;
                                                            exerciseAdapter.checkedStates = checkedStates;
                                                            adapter = exerciseAdapter;
                                                            recyclerView1.setAdapter(adapter);


                                                            // With no exercises the container view is shown;
                                                            // otherwise it is hidden.
                                                            if (adapter.checkedStates.size() == 0) (((ConstraintLayout) binding.getContainer())).setVisibility(View.VISIBLE);
                                                            else (((ConstraintLayout) binding.getContainer())).setVisibility(View.GONE);

                                                            (( (TextInputEditText) binding.getScratch())).setOnTouchListener(new WorkoutTouchListener(this, 1));

                                                            (( (MaterialToolbar) binding.getHelper() )).setTitle(workoutDay.getName());
                                                            (( (MaterialToolbar) binding.getHelper() )).setNavigationOnClickListener((View.OnClickListener)(new ActionClickListener(this, 0)));

                                                            // The root comes from the new binding, the same view
                                                            // that was inflated above.
                                                            return ((ConstraintLayout) ((androidx.viewbinding.ViewBinding) binding).getRoot());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // the resource name used in the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The inflater is cloned with a FragmentContextWrapper, so views inflated for this fragment
     * get the wrapper as their context rather than the bare host context.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new FragmentContextWrapper(original, this));
    }

    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Rejects attachment to a different activity: the check passes when no wrapper exists yet,
        // or when the wrapper's activity as found by ComponentManager.findActivity is this one.
        app.billing2.AppHelpers.checkState(this.contextPresenter == null
                        || ComponentManager.findActivity(this.contextPresenter) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

}
