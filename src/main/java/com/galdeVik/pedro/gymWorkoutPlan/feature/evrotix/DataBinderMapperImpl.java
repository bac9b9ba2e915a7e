/*
 * Turns a layout resource id and its inflated root view into a binding object for fourteen
 * layouts. The static table maps each R.layout id to a local number from 1 to 14. b translates the
 * id, requires the root's tag to equal the string expected for that layout, and builds the
 * binding; it returns null for ids outside the table. For the first five layouts b also casts
 * child views out of the array from f_2.f0 and clears tags, while the other nine pass only the
 * root to a constructor. a lists the mappers of six other packages, and c performs only the tag
 * check before returning null.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import app.phase.CtaBindingImpl;
import app.phase.CtaHeaderBindingImpl;
import app.phase.DayEditBindingImpl;
import app.phase.ExerciseItemBinding;
import app.phase.ExpandableSectionBinding;
import app.phase.IconListBindingImpl;
import app.phase.PhaseViewHolder;
import app.phase.ProgressListBindingImpl;
import app.phase.SimpleBindingImpl;
import app.phase.StatsCardBinding;
import app.phase.StatsCardBinding2;
import app.phase.WorkoutCardBinding;
import app.phase.WorkoutItemBinding;
import app.phase.WorkoutProgressBinding;

import N1.a_2;
import N1.f_2;

import app.analytics.DataHolder;

import app.util6.WorkoutUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButton2;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * b and c read 0 as an unregistered layout. Adding a layout takes a new number here, a put in
     * the static block and a case in b.
     */
    private static final int LAYOUT_ACTIVITYCUSTOMWORKOUT = 1;

    private static final int LAYOUT_ACTIVITYCUSTOMWORKOUTGREY = 2;

    private static final int LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW = 3;

    private static final int LAYOUT_DIALOGNEXTSTAGEINFO = 4;

    private static final int LAYOUT_DIALOGPHASEINFO = 5;

    private static final int LAYOUT_DIALOGUSEROPTIONS = 6;

    private static final int LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN = 7;

    private static final int LAYOUT_ITEMRUNNINGWORKOUT = 8;

    private static final int LAYOUT_ITEMSTAGECOMPLETED = 9;

    private static final int LAYOUT_ITEMSTAGEINFO = 10;

    private static final int LAYOUT_ITEMSTAGEWEEK = 11;

    private static final int LAYOUT_ITEMSTAGES = 12;

    private static final int LAYOUT_ITEMWEEKCOMPLETED = 13;

    private static final int LAYOUT_ITEMWORKOUT = 14;

    /**
     * Keyed by R.layout id and valued by the local numbers above; capacity 14 matches the puts
     * below, and a repeated key would keep only the last value put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each put registers one layout; without its put, b returns null for that layout instead
        // of building a binding or throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_workout, LAYOUT_ACTIVITYCUSTOMWORKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_workout_grey, LAYOUT_ACTIVITYCUSTOMWORKOUTGREY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_workout_plan_overview, LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_next_stage_info, LAYOUT_DIALOGNEXTSTAGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phase_info, LAYOUT_DIALOGPHASEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_options, LAYOUT_DIALOGUSEROPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_workout_plan, LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_running_workout, LAYOUT_ITEMRUNNINGWORKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_completed, LAYOUT_ITEMSTAGECOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_info, LAYOUT_ITEMSTAGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_week, LAYOUT_ITEMSTAGEWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stages, LAYOUT_ITEMSTAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_completed, LAYOUT_ITEMWEEKCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout, LAYOUT_ITEMWORKOUT);
    }

    /**
     * Returns the mappers from six other packages, the androidx base adapters first, in a fixed
     * order; each call builds a new list, and capacity 6 matches the count.
     */
    @Override
    public final List a() {
        ArrayList result = new ArrayList(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
        result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.DataBinderMapperImpl());
        result.add(new com.galdeVik.pedro.gymWorkoutPlan.onboard.DataBinderMapperImpl());
        result.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
        result.add(new com.galdeVik.pedro.gymWorkoutPlan.sales.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view. The layout id is translated through the table, the
     * root's tag is checked against this layout's expected string, and the case for that layout
     * constructs the binding; each registered case either returns a binding or throws.
     */
    @Override
    public final databinding.DataBinding b(View view, int layoutId) {
        // An id never put into the table reads as 0 and skips the block, so the method returns
        // null instead of throwing; for example, R.layout.item_workout reads 14 and reaches the
        // last case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag fails before the switch for every registered layout, including the nine
            // whose cases only call a constructor; an unregistered layout with a null tag is never
            // checked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCUSTOMWORKOUT: {
                    // Only this exact string is accepted; any other tag, such as another layout's
                    // string, leads to the IllegalArgumentException after the block, whose message
                    // WorkoutUtils.prefixWith builds from the tag and the fixed text.
                    if ("layout/activity_custom_workout_0".equals(tag)) {
                        // f_2.f0 receives the root, the argument 13 and
                        // WorkoutProgressBinding.VIEW_IDS; the casts below take slots 0 to 12 of
                        // its result by position, so a slot index that points at a view of another
                        // type fails with ClassCastException.
                        Object[] bindings = f_2.f0(view, 13, null, WorkoutProgressBinding.VIEW_IDS);
                        ImageView firstImage = (ImageView) bindings[5];
                        ImageView secondImage = (ImageView) bindings[7];
                        ProgressBar progressBar = (ProgressBar) bindings[3];
                        RecyclerView firstList = (RecyclerView) bindings[12];
                        RecyclerView secondList = (RecyclerView) bindings[11];
                        TextView thirdText = (TextView) bindings[10];
                        TextView secondaryText = (TextView) bindings[2];
                        TextView primaryText = (TextView) bindings[1];
                        TextView fourthText = (TextView) bindings[9];
                        View firstView = (View) bindings[4];
                        View secondView = (View) bindings[6];
                        View thirdView = (View) bindings[8];
                        // Arguments go in constructor order, so slot 2 is passed before slot 1,
                        // and the tag clearing below then reaches the bar and the two text views
                        // through the binding's fields.
                        WorkoutProgressBinding binding = new WorkoutProgressBinding(null, view, progressBar,
                                secondaryText, primaryText, firstView, secondView, thirdView);
                        // -1L has all 64 bits set, so dirtyFlags starts with every flag raised;
                        // each of the five cases that build their binding here does this before
                        // clearing tags.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.progressBar.setTag(null);
                        binding.titleView.setTag(null);
                        binding.subtitleView.setTag(null);
                        binding.h0(view);
                        // This case finishes with invalidateAll; the next four layouts finish with
                        // d0 instead.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for activity_custom_workout is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYCUSTOMWORKOUTGREY: {
                    if ("layout/activity_custom_workout_grey_0".equals(tag)) {
                        // Same pattern with the argument 12 and
                        // ProgressListBindingImpl.sViewIdToIndex; here slot 0 is cast to
                        // ConstraintLayout and passed to the constructor as rootLayout.
                        Object[] bindings = f_2.f0(view, 12, null, ProgressListBindingImpl.sViewIdToIndex);
                        AppBarLayout appBar = (AppBarLayout) bindings[4];
                        LinearLayout linearLayout = (LinearLayout) bindings[10];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ProgressBar progressBar = (ProgressBar) bindings[3];
                        RecyclerView firstList = (RecyclerView) bindings[11];
                        RecyclerView secondList = (RecyclerView) bindings[8];
                        TextView thirdText = (TextView) bindings[7];
                        TextView secondaryText = (TextView) bindings[2];
                        TextView primaryText = (TextView) bindings[1];
                        TextView fourthText = (TextView) bindings[6];
                        MaterialToolbar toolbar = (MaterialToolbar) bindings[5];
                        View firstView = (View) bindings[9];
                        ProgressListBindingImpl binding = new ProgressListBindingImpl(null, view, rootLayout, progressBar,
                                firstList, secondList, secondaryText, primaryText, fourthText, toolbar, firstView);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.progressBar.setTag(null);
                        binding.titleText.setTag(null);
                        binding.subtitleText.setTag(null);
                        // registers the binding on its root view
                        view.setTag(2131362557, binding);
                        // This case has no h0 call, and d0 runs only after the setTag call above.
                        binding.d0();
                        return binding;
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for activity_custom_workout_grey is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYCUSTOMWORKOUTPLANOVERVIEW: {
                    if ("layout/activity_custom_workout_plan_overview_0".equals(tag)) {
                        // Slot 3 holds the root of the included header, which is not cast directly
                        // but checked view by view in the labeled block below.
                        Object[] bindings = f_2.f0(view, 9, null, CtaHeaderBindingImpl.sViewIdToIndex);
                        Object includedRoot = bindings[3];
                        DataHolder header;
                        // binds the included header, failing when one of its required views is missing
                        headerLookup: {
                            // With slot 3 null the chain is skipped, header stays null and the
                            // binding is built without one; the NullPointerException is thrown
                            // only when a header root exists but lacks a view.
                            if (includedRoot != null) {
                                View headerView = (View) includedRoot;
                                // missingId is set to each id just before that id is checked, so
                                // after a failure it names the first absent view; for example, if
                                // 2131362572 is found but 2131362802 is not, the chain stops with
                                // missingId 2131362802 and the message names that resource.
                                int missingId = 2131362572;
                                // Six views are required in a fixed order, but only headerImage,
                                // headerList and headerText are kept and handed to DataHolder
                                // together with the root.
                                if ((MaterialTextView) e_2.o(headerView, 2131362572) != null) {
                                    missingId = 2131362802;
                                    AppCompatImageView headerImage = (AppCompatImageView) e_2.o(headerView, 2131362802);
                                    if (headerImage != null) {
                                        missingId = 2131363333;
                                        if ((MaterialCardView) e_2.o(headerView, 2131363333) != null) {
                                            missingId = 2131363637;
                                            RecyclerView headerList = (RecyclerView) e_2.o(headerView, 2131363637);
                                            if (headerList != null) {
                                                missingId = 2131363983;
                                                MaterialTextView headerText = (MaterialTextView) e_2.o(headerView, 2131363983);
                                                if (headerText != null) {
                                                    missingId = 2131364588;
                                                    if ((MaterialTextView) e_2.o(headerView, 2131364588) != null) {
                                                        ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                                        // The header root is cast to ConstraintLayout here,
                                                        // so an included layout with another root type fails
                                                        // with ClassCastException.
                                                        header = new DataHolder(8, headerLayout, headerImage, headerList, headerText);
                                                        // Leaving the block by break skips both the throw
                                                        // and header = null, so header keeps the new
                                                        // DataHolder.
                                                        break headerLookup;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Resources.getResourceName turns the numeric id into its resource
                                // name for the message, and itself throws
                                // Resources.NotFoundException if the resources do not know that
                                // id.
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(headerView.getResources().getResourceName(missingId)));
                            }
                            header = null;
                        }
                        AppCompatImageButton imageButton = (AppCompatImageButton) bindings[4];
                        CompCtaButtonDefault ctaButton = (CompCtaButtonDefault) bindings[8];
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
                        RecyclerView list = (RecyclerView) bindings[7];
                        MaterialTextView secondaryText = (MaterialTextView) bindings[2];
                        MaterialTextView primaryText = (MaterialTextView) bindings[1];
                        MaterialTextView thirdText = (MaterialTextView) bindings[6];
                        CtaHeaderBindingImpl binding = new CtaHeaderBindingImpl(null, view, header, imageButton, ctaButton,
                                contentLayout, list, secondaryText, primaryText, thirdText);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.secondaryText.setTag(null);
                        binding.primaryText.setTag(null);
                        // Here h0 runs before d0, the same order as in the two dialog cases that
                        // follow.
                        binding.h0(view);
                        binding.d0();
                        return binding;
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for activity_custom_workout_plan_overview is invalid. Received: "));
                }
                case  LAYOUT_DIALOGNEXTSTAGEINFO: {
                    if ("layout/dialog_next_stage_info_0".equals(tag)) {
                        // Eight slots with CtaBindingImpl.sViewIdToIndex; of the children, only
                        // the CTA button at slot 7 reaches the constructor.
                        Object[] bindings = f_2.f0(view, 8, null, CtaBindingImpl.sViewIdToIndex);
                        MaterialCardView card = (MaterialCardView) bindings[5];
                        CompCtaButtonDefault ctaButton = (CompCtaButtonDefault) bindings[7];
                        AppCompatImageView image = (AppCompatImageView) bindings[1];
                        MaterialTextView firstText = (MaterialTextView) bindings[3];
                        MaterialTextView secondText = (MaterialTextView) bindings[4];
                        MaterialTextView thirdText = (MaterialTextView) bindings[6];
                        MaterialTextView fourthText = (MaterialTextView) bindings[2];
                        CtaBindingImpl binding = new CtaBindingImpl(null, view, ctaButton);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.h0(view);
                        binding.d0();
                        return binding;
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for dialog_next_stage_info is invalid. Received: "));
                }
                case  LAYOUT_DIALOGPHASEINFO: {
                    if ("layout/dialog_phase_info_0".equals(tag)) {
                        // Four slots with SimpleBindingImpl.sViewIdToIndex; the root's tag is
                        // cleared as in the other dialog case.
                        Object[] bindings = f_2.f0(view, 4, null, SimpleBindingImpl.sViewIdToIndex);
                        CompCtaButton2 ctaButton = (CompCtaButton2) bindings[3];
                        TextView secondText = (TextView) bindings[2];
                        TextView firstText = (TextView) bindings[1];
                        SimpleBindingImpl binding = new SimpleBindingImpl(null, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.h0(view);
                        binding.d0();
                        return binding;
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for dialog_phase_info is invalid. Received: "));
                }
                case  LAYOUT_DIALOGUSEROPTIONS: {
                    if ("layout/dialog_user_options_0".equals(tag)) {
                        // From this layout on, each of the nine remaining layouts passes only the
                        // root view to its binding's constructor after the tag check; this method
                        // neither calls f_2.f0 nor clears tags for them.
                        return new DayEditBindingImpl(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for dialog_user_options is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTCUSTOMWORKOUTPLAN: {
                    if ("layout/fragment_custom_workout_plan_0".equals(tag)) {
                        return new IconListBindingImpl(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for fragment_custom_workout_plan is invalid. Received: "));
                }
                case  LAYOUT_ITEMRUNNINGWORKOUT: {
                    if ("layout/item_running_workout_0".equals(tag)) {
                        return new WorkoutCardBinding(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_running_workout is invalid. Received: "));
                }
                case  LAYOUT_ITEMSTAGECOMPLETED: {
                    if ("layout/item_stage_completed_0".equals(tag)) {
                        return new StatsCardBinding(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_stage_completed is invalid. Received: "));
                }
                case  LAYOUT_ITEMSTAGEINFO: {
                    if ("layout/item_stage_info_0".equals(tag)) {
                        return new PhaseViewHolder(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_stage_info is invalid. Received: "));
                }
                case  LAYOUT_ITEMSTAGEWEEK: {
                    if ("layout/item_stage_week_0".equals(tag)) {
                        return new ExpandableSectionBinding(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_stage_week is invalid. Received: "));
                }
                case  LAYOUT_ITEMSTAGES: {
                    if ("layout/item_stages_0".equals(tag)) {
                        return new ExerciseItemBinding(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_stages is invalid. Received: "));
                }
                case  LAYOUT_ITEMWEEKCOMPLETED: {
                    if ("layout/item_week_completed_0".equals(tag)) {
                        return new StatsCardBinding2(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_week_completed is invalid. Received: "));
                }
                case  LAYOUT_ITEMWORKOUT: {
                    if ("layout/item_workout_0".equals(tag)) {
                        return new WorkoutItemBinding(view);
                    }
                    throw new IllegalArgumentException(WorkoutUtils.prefixWith(tag, "The tag for item_workout is invalid. Received: "));
                }
            }
        }
        // Reached only when the id was not in the table, since every registered case returns or
        // throws and the switch covers all fourteen local numbers; a value outside 1 to 14 put
        // into the table would also land here.
        return null;
    }

    /**
     * Variant taking an array of root views. An empty array returns null before any lookup; for a
     * registered layout, a null tag on the first view throws RuntimeException, and every other
     * path returns null, since the method has no switch.
     */
    @Override
    public final databinding.DataBinding c(View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
