/*
 * Backs two workout-plan lists, chosen by kind: 0 for WorkoutsFragment and 1 for
 * WorkoutDayListFragment, each with its own view holders and listeners from this package. For kind
 * 0, a null entry in plans becomes a create-workout card (view type 0) and each WorkoutPlan
 * becomes a plan row (type 1); kind 1 reports type 1 everywhere. Binding names a row either from
 * the plan itself or, for a non-negative tag, from a ShapeList template, then attaches listeners
 * that hold this adapter so they can reach fragment. The card's create button is shown or hidden
 * from remote config, shared preferences and the saved plan count.
 */
package app.workout.exercises;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.binding.ContentBinding;
import app.db.DatabaseHelper;
import app.path.ShapeList;
import app.screens.WorkoutsFragment;
import app.util6.WorkoutUtils;

import com.bumptech.glide.b_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.a_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.Calendar;

import androidx.core.content.ContextCompat;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import app.catalog.Layer;

public final class WorkoutPlanAdapter2 extends BaseAdapter2 {
    // 0: list shown by WorkoutsFragment, 1: list shown by WorkoutDayListFragment
    public final int kind;
    /**
     * This is a raw list of WorkoutPlan entries that may contain nulls; positions map straight
     * onto it, so a position indexes the same entry in count, type and bind.
     */
    public ArrayList plans;
    /**
     * Kind 0 listeners cast this to WorkoutsFragment and kind 1 listeners cast it to
     * WorkoutDayListFragment, so it must match kind; when it is null those listeners do nothing.
     */
    public Fragment fragment;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Indexed by a plan's non-negative tag at bind time to supply the title, description and image
     * resources.
     */
    public ShapeList templateFactory;
    /**
     * Its plan count is compared with the remote plan limit each time a create card is bound.
     */
    public DatabaseHelper workoutRepository;
    /**
     * Supplies resources, colours and shared preferences at bind time; kind 0 casts it to
     * ContextWrapper.
     */
    public Context context;

    /**
     * Sets kind 1 only; plans, context, fragment, remoteConfig, templateFactory and
     * workoutRepository stay null, so they must be assigned before the adapter is counted or
     * bound.
     */
    public WorkoutPlanAdapter2() {
        kind = 1;
    }

    /**
     * Kind 0 adapter. The list is stored, not copied, so later changes to arrayList are what the
     * adapter counts and binds.
     */
    public WorkoutPlanAdapter2(ContextWrapper contextWrapper, ArrayList arrayList, WorkoutsFragment workoutsFragment) {
        kind = 0;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        context = contextWrapper;
        plans = arrayList;
        fragment = workoutsFragment;
        workoutRepository = new DatabaseHelper(contextWrapper);
        templateFactory = new ShapeList(7);
    }

    // Kind 1 (WorkoutDayListFragment's list) with every field it reads set.
    public WorkoutPlanAdapter2(Context context, java.util.List list, Fragment fragment) {
        kind = 1;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        this.context = context;
        // This cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        plans = (ArrayList) list;
        this.fragment = fragment;
        workoutRepository = new DatabaseHelper(context);
        templateFactory = new ShapeList(7);
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                // Kind 0 counts every entry, nulls included, because each null is shown as a
                // create card.
                return plans.size();
            default:
                ArrayList arrayList = plans;
                // An empty list reports 0. A non-empty list whose last entry is null (the trailing
                // null WorkoutDayListFragment appends) reports one item fewer than it holds.
                return (!(arrayList.size() > 0) || arrayList.get(arrayList.size() - 1) != null) ? arrayList.size() : arrayList.size() - 1;
        }
    }

    /**
     * Type 0 means a create card and type 1 a plan row; onCreateViewHolder treats any type other
     * than 1 as a card.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (kind) {
            case 0:
                // Example: with plans [null, planA], position 0 gives type 0 (a card) and position
                // 1 gives type 1 (planA's row).
                if (plans.get(position) == null) {
                    return 0;
                }
                return 1;
            default:
                plans.size();
                // Kind 1 reports type 1 for every position, so every holder created for it is a
                // PlanViewHolder.
                return 1;
        }
    }

    /**
     * The branch is picked first by kind and then by the holder's class; a holder of any other
     * class is left untouched.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        switch (kind) {
            case 0:
                // Kind 0 is built only by the ContextWrapper constructor, so this cast holds.
                Context context2 = (ContextWrapper) this.context;
                if (baseViewHolder instanceof WorkoutPlanViewHolder) {
                    // Only non-null entries get type 1 and thus a WorkoutPlanViewHolder, so the
                    // plan here is non-null.
                    WorkoutPlan workoutPlan = (WorkoutPlan) plans.get(position);
                    WorkoutPlanViewHolder workoutPlanViewHolder = (WorkoutPlanViewHolder) baseViewHolder;
                    // A negative tag shows the plan's stored name with the fixed icon and colour;
                    // a tag of 0 or more picks a template, so tag 2, for example, reads
                    // templateFactory.getAt(2).
                    if (workoutPlan.getTag_app_workout() < 0) {
                        workoutPlanViewHolder.nameText.setText(workoutPlan.getName());
                        b_2.e(context2).f(2131232813).G(workoutPlanViewHolder.icon);
                        workoutPlanViewHolder.nameText.setTextColor(ContextCompat.getColor(context2, 2131100987));
                    } else {
                        Layer template = templateFactory.getAt(workoutPlan.getTag_app_workout());
                        // The template overwrites the name and details of the list entry itself
                        // and marks it locked; WorkoutPlanClickListener reads that lock to choose
                        // between opening the plan and the landing page, so binding must happen
                        // before a tap.
                        workoutPlan.setName(context2.getResources().getString(template.titleResId));
                        workoutPlan.setDetails(context2.getResources().getString(template.descriptionResId));
                        workoutPlan.setLocked(true);
                        workoutPlanViewHolder.nameText.setText(workoutPlan.getName());
                        workoutPlanViewHolder.nameText.setTextColor(ContextCompat.getColor(context2, 2131100997));
                        b_2.b(context2).f(context2).f(template.imageResId).G(workoutPlanViewHolder.icon);
                    }
                    // The listeners keep the plan object, not its position: a tap on root opens
                    // the plan, while a long press on root or a tap on menuButton shows the item
                    // menu.
                    workoutPlanViewHolder.root.setOnClickListener(new WorkoutPlanClickListener(this, workoutPlan, 0));
                    workoutPlanViewHolder.root.setOnLongClickListener(new WorkoutPlanLongClickListener(this, workoutPlanViewHolder, workoutPlan, 0));
                    workoutPlanViewHolder.menuButton.setOnClickListener(new WorkoutPlanClickListener(this, workoutPlan, 1));
                } else if (baseViewHolder instanceof MyWorkoutViewHolder) {
                    MyWorkoutViewHolder myWorkoutViewHolder = (MyWorkoutViewHolder) baseViewHolder;
                    // Root, create button and card each get a WorkoutFragmentActionClickListener,
                    // and all three call the fragment's create-workout handler.
                    myWorkoutViewHolder.root.setOnClickListener(new WorkoutFragmentActionClickListener(this, 0));
                    FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
                    // Only the variant string V1 can make the create button visible; any other
                    // value hides it.
                    if (firebaseRemoteConfig.getString("card_create_my_workout").equals("V1")) {
                        SharedPreferences sharedPreferences = context2.getSharedPreferences(context2.getPackageName(), 0);
                        // A missing activation key reads as -1, which the current time always
                        // exceeds, so that test alone never hides the button.
                        long activationTime = context2.getSharedPreferences(context2.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
                        Calendar instance = Calendar.getInstance();
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The button hides if the
                        // activation time is still ahead, a lifetime or PRO flag is set, or the
                        // saved plan count is below limit_workout_plan_key. getWorkoutPlans() runs
                        // only when the earlier tests are false. Example: with a limit of 3, no
                        // flags and 3 plans, 3 < 3 is false, so the button is shown; with 2 plans
                        // it is hidden.
                        if (instance.getTimeInMillis() < activationTime || sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false) || this.workoutRepository.getWorkoutPlans().size() < FirebaseRemoteConfig.getInstance().getLong("limit_workout_plan_key")) {
                            myWorkoutViewHolder.createButton.setVisibility(8);
                        } else {
                            myWorkoutViewHolder.createButton.setVisibility(0);
                        }
                    } else {
                        myWorkoutViewHolder.createButton.setVisibility(8);
                    }
                    // These listeners are attached whether or not the button is visible.
                    myWorkoutViewHolder.createButton.setOnClickListener(new WorkoutFragmentActionClickListener(this, 1));
                    WorkoutFragmentActionClickListener workoutFragmentActionClickListener = new WorkoutFragmentActionClickListener(this, 2);
                    myWorkoutViewHolder.card.setOnClickListener(workoutFragmentActionClickListener);
                    // The card texts are read from remote config again on every bind.
                    String title = firebaseRemoteConfig.getString("card_my_workout_title");
                    myWorkoutViewHolder.titleText.setText(title);
                    String description = firebaseRemoteConfig.getString("card_my_workout_description");
                    myWorkoutViewHolder.descriptionText.setText(description);
                    String ctaText = firebaseRemoteConfig.getString("card_my_workout_cta_text");
                    myWorkoutViewHolder.ctaText.setText(ctaText);
                }
                return;
            default:
                // Kind 1 uses the same template rule as kind 0, but its taps go to
                // WorkoutPlanClickListener2, and the long press runs kind 1, which asks
                // WorkoutDayListFragment for its menu.
                if (baseViewHolder instanceof PlanViewHolder) {
                    WorkoutPlan workoutPlan2 = (WorkoutPlan) plans.get(position);
                    Context context4 = this.context;
                    PlanViewHolder planViewHolder = (PlanViewHolder) baseViewHolder;
                    if (workoutPlan2.getTag_app_workout() < 0) {
                        planViewHolder.nameText.setText(workoutPlan2.getName());
                        b_2.e(context4).f(2131232813).G(planViewHolder.icon);
                        planViewHolder.nameText.setTextColor(ContextCompat.getColor(context4, 2131100987));
                    } else {
                        Layer template = templateFactory.getAt(workoutPlan2.getTag_app_workout());
                        workoutPlan2.setName(context4.getResources().getString(template.titleResId));
                        workoutPlan2.setDetails(context4.getResources().getString(template.descriptionResId));
                        workoutPlan2.setLocked(true);
                        planViewHolder.nameText.setText(workoutPlan2.getName());
                        planViewHolder.nameText.setTextColor(ContextCompat.getColor(context4, 2131100997));
                        b_2.b(context4).f(context4).f(template.imageResId).G(planViewHolder.icon);
                    }
                    planViewHolder.root.setOnClickListener(new WorkoutPlanClickListener2(this, workoutPlan2, 0));
                    planViewHolder.root.setOnLongClickListener(new WorkoutPlanLongClickListener(this, planViewHolder, workoutPlan2, 1));
                    planViewHolder.menuButton.setOnClickListener(new WorkoutPlanClickListener2(this, workoutPlan2, 1));
                } else if (baseViewHolder instanceof MyWorkoutCardViewHolder) {
                    MyWorkoutCardViewHolder myWorkoutCardViewHolder = (MyWorkoutCardViewHolder) baseViewHolder;
                    // Mirrors the kind 0 card with MyWorkoutFragmentActionClickListener, whose
                    // kinds all call checkPaywallAndAddWorkout.
                    myWorkoutCardViewHolder.root.setOnClickListener(new MyWorkoutFragmentActionClickListener(this, 0));
                    FirebaseRemoteConfig firebaseRemoteConfig2 = remoteConfig;
                    if (firebaseRemoteConfig2.getString("card_create_my_workout").equals("V1")) {
                        Context context5 = this.context;
                        SharedPreferences sharedPreferences2 = context5.getSharedPreferences(context5.getPackageName(), 0);
                        // The activation time is read through WorkoutUtils.readLongPref with the
                        // same key and the same -1 default as kind 0.
                        long readLongPref2 = WorkoutUtils.readLongPref(context5, 0, "data_codigo_ativacao", -1L);
                        Calendar instance2 = Calendar.getInstance();
                        // Same hide rule and short-circuit order as the kind 0 card.
                        if (instance2.getTimeInMillis() < readLongPref2 || sharedPreferences2.getBoolean("isLifetimePro", false) || sharedPreferences2.getBoolean("isPRO", false) || this.workoutRepository.getWorkoutPlans().size() < FirebaseRemoteConfig.getInstance().getLong("limit_workout_plan_key")) {
                            myWorkoutCardViewHolder.createButton.setVisibility(8);
                        } else {
                            myWorkoutCardViewHolder.createButton.setVisibility(0);
                        }
                    } else {
                        myWorkoutCardViewHolder.createButton.setVisibility(8);
                    }
                    myWorkoutCardViewHolder.createButton.setOnClickListener(new MyWorkoutFragmentActionClickListener(this, 1));
                    MyWorkoutFragmentActionClickListener myWorkoutFragmentActionClickListener = new MyWorkoutFragmentActionClickListener(this, 2);
                    myWorkoutCardViewHolder.card.setOnClickListener(myWorkoutFragmentActionClickListener);
                    String title = firebaseRemoteConfig2.getString("card_my_workout_title");
                    myWorkoutCardViewHolder.titleText.setText(title);
                    String description = firebaseRemoteConfig2.getString("card_my_workout_description");
                    myWorkoutCardViewHolder.descriptionText.setText(description);
                    String ctaText = firebaseRemoteConfig2.getString("card_my_workout_cta_text");
                    myWorkoutCardViewHolder.ctaText.setText(ctaText);
                }
                return;
        }
    }

    /**
     * Builds the holder from the view type. Any type other than 1 gives a card holder from
     * ContentBinding; type 1 creates a row view, checks each required child and then fills the
     * holder.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int viewType = i;
        switch (kind) {
            case 0:
                if (viewType != 1) {
                    // ContentBinding fields map onto holder fields: listeners to createButton,
                    // container to titleText, store to descriptionText, label to card, secondary
                    // to ctaText and extra to root. The item view is inflate.root, while
                    // holder.root, which receives the click listener, is inflate.extra.
                    ContentBinding inflate = ContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    MyWorkoutViewHolder myWorkoutViewHolder = new MyWorkoutViewHolder((ConstraintLayout) inflate.root);
                    myWorkoutViewHolder.createButton = (ConstraintLayout) inflate.listeners;
                    myWorkoutViewHolder.titleText = (TextView) inflate.container;
                    myWorkoutViewHolder.descriptionText = (TextView) inflate.store;
                    myWorkoutViewHolder.card = (MaterialCardView) inflate.label;
                    myWorkoutViewHolder.ctaText = (TextView) inflate.secondary;
                    myWorkoutViewHolder.root = (ConstraintLayout) inflate.extra;
                    return myWorkoutViewHolder;
                } else {
                    View view = a_2.f(viewGroup, 2131558762, viewGroup, false);
                    // missingId is set to each id just before its lookup, so when a lookup returns
                    // null the exception below names that first absent view.
                    int missingId = 2131362025;
                    MaterialCardView materialCardView = (MaterialCardView) e_2.o(view, 2131362025);
                    if (materialCardView != null) {
                        missingId = 2131362788;
                        // The guideline and the second image are required to exist, yet they are
                        // not kept on the holder.
                        Guideline guideline = (Guideline) e_2.o(view, 2131362788);
                        if (guideline != null) {
                            missingId = 2131362840;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) e_2.o(view, 2131362840);
                            if (appCompatImageView != null) {
                                missingId = 2131362863;
                                ImageView imageView = (ImageView) e_2.o(view, 2131362863);
                                if (imageView != null) {
                                    missingId = 2131362957;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) e_2.o(view, 2131362957);
                                    if (appCompatImageView2 != null) {
                                        // The created view must itself be a ConstraintLayout; it
                                        // serves as both the holder's itemView and its root.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        missingId = 2131363897;
                                        MaterialTextView materialTextView = (MaterialTextView) e_2.o(view, 2131363897);
                                        if (materialTextView != null) {
                                            missingId = 2131364668;
                                            FrameLayout frameLayout = (FrameLayout) e_2.o(view, 2131364668);
                                            if (frameLayout != null) {
                                                missingId = 2131364795;
                                                View dividerView = e_2.o(view, 2131364795);
                                                if (dividerView != null) {
                                                    // This is reached only when all eight lookups return
                                                    // non-null.
                                                    WorkoutPlanViewHolder workoutPlanViewHolder = new WorkoutPlanViewHolder(constraintLayout);
                                                    workoutPlanViewHolder.root = constraintLayout;
                                                    workoutPlanViewHolder.icon = appCompatImageView;
                                                    workoutPlanViewHolder.nameText = materialTextView;
                                                    workoutPlanViewHolder.menuButton = appCompatImageView2;
                                                    workoutPlanViewHolder.container = frameLayout;
                                                    workoutPlanViewHolder.divider = dividerView;
                                                    workoutPlanViewHolder.card = materialCardView;
                                                    return workoutPlanViewHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Thrown when any check fails; getResourceName turns missingId into the
                    // resource's name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            default:
                // Kind 1 repeats the same steps with its own layout resource.
                if (viewType != 1) {
                    ContentBinding inflate2 = ContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    MyWorkoutCardViewHolder myWorkoutCardViewHolder = new MyWorkoutCardViewHolder((ConstraintLayout) inflate2.root);
                    myWorkoutCardViewHolder.createButton = (ConstraintLayout) inflate2.listeners;
                    myWorkoutCardViewHolder.titleText = (TextView) inflate2.container;
                    myWorkoutCardViewHolder.descriptionText = (TextView) inflate2.store;
                    myWorkoutCardViewHolder.card = (MaterialCardView) inflate2.label;
                    myWorkoutCardViewHolder.ctaText = (TextView) inflate2.secondary;
                    myWorkoutCardViewHolder.root = (ConstraintLayout) inflate2.extra;
                    return myWorkoutCardViewHolder;
                } else {
                    View view = a_2.f(viewGroup, 2131558763, viewGroup, false);
                    int missingId = 2131362025;
                    // The card view is checked here but not stored, because PlanViewHolder has no
                    // card field.
                    MaterialCardView materialCardView2 = (MaterialCardView) e_2.o(view, 2131362025);
                    if (materialCardView2 != null) {
                        missingId = 2131362788;
                        Guideline guideline2 = (Guideline) e_2.o(view, 2131362788);
                        if (guideline2 != null) {
                            missingId = 2131362840;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) e_2.o(view, 2131362840);
                            if (appCompatImageView3 != null) {
                                missingId = 2131362863;
                                ImageView imageView2 = (ImageView) e_2.o(view, 2131362863);
                                if (imageView2 != null) {
                                    missingId = 2131362957;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) e_2.o(view, 2131362957);
                                    if (appCompatImageView4 != null) {
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        missingId = 2131363897;
                                        MaterialTextView materialTextView2 = (MaterialTextView) e_2.o(view, 2131363897);
                                        if (materialTextView2 != null) {
                                            missingId = 2131364668;
                                            FrameLayout frameLayout2 = (FrameLayout) e_2.o(view, 2131364668);
                                            if (frameLayout2 != null) {
                                                missingId = 2131364795;
                                                View dividerView2 = e_2.o(view, 2131364795);
                                                if (dividerView2 != null) {
                                                    PlanViewHolder planViewHolder = new PlanViewHolder(constraintLayout2);
                                                    planViewHolder.root = constraintLayout2;
                                                    planViewHolder.icon = appCompatImageView3;
                                                    planViewHolder.nameText = materialTextView2;
                                                    planViewHolder.menuButton = appCompatImageView4;
                                                    planViewHolder.container = frameLayout2;
                                                    planViewHolder.divider = dividerView2;
                                                    return planViewHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
        }
    }
}
