/*
 * Serves as one holder for several unrelated sets of objects, told apart by variant. inflateChart
 * builds a chart row (variant 0), inflateSettings builds a profile screen (variant 2), and inflate
 * builds an exercise row through the flag constructor (variant 3). The no-argument constructor
 * instead fills the same fields with corner treatments, zero corner sizes and edge helpers;
 * setCornerRadius replaces the sizes and toPlanState copies all twelve into a
 * ShapeAppearanceModel. getRoot reads variant to pick the field that holds the root view, and
 * every use casts fields to the type the running constructor put there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import app.support.AbsoluteCornerSize;
import app.support.CornerSize;
import app.support.CornerTreatment;
import app.support.MultiModeHelper;
import app.support.RoundedCornerTreatment;
import app.support.ShapeAppearanceModel;
import app.ui2.ExerciseImageLoader;

public final class PlanItemBinding implements ViewBinding {
    // 0, 1 and 2 select the bound layout; 3 means the fields hold corner and edge values
    public final int variant;
    /**
     * Object-typed so the same slots can hold views for variants 0 to 2 and shape parts for
     * variant 3; a field's name does not say what it holds, e.g. layout is the root view in
     * variants 1 and 2 but the top-right corner size after the no-argument constructor.
     */
    public Object root;
    public Object header;
    public Object footer;
    public Object layout;
    public Object image;
    public Object layoutTwo;
    public Object container;
    public Object chart;
    public Object startLabel;
    public Object middleLabel;
    public Object endLabel;
    public Object topCorner;
    // the workout's exercise row (inflate) only
    public Object contentLayout;
    /**
     * Set only by inflate; every constructor leaves these three null.
     */
    public Object viewLineUp;
    public Object viewLineDown;
    public Object cardViewCircleTimeLine;

    /**
     * The flag is not read; all view fields start null and inflate fills them afterwards.
     */
    public PlanItemBinding(boolean value) {
        this.variant = 3;
    }

    /**
     * Variant 0 keeps each argument in the field of the same name; root is the outer
     * LinearLayoutCompat that getRoot returns.
     */
    public PlanItemBinding(LinearLayoutCompat rootView, View headerView, View footerView, ConstraintLayout layoutView, AppCompatImageView imageView, ConstraintLayout layoutTwoView, LinearLayoutCompat containerView, LineChart chartView, TextView startLabelView, TextView middleLabelView, TextView endLabelView, View cornerTopView) {
        this.variant = 0;
        this.root = rootView;
        this.header = headerView;
        this.footer = footerView;
        this.layout = layoutView;
        this.image = imageView;
        this.layoutTwo = layoutTwoView;
        this.container = containerView;
        this.chart = chartView;
        this.startLabel = startLabelView;
        this.middleLabel = middleLabelView;
        this.endLabel = endLabelView;
        this.topCorner = cornerTopView;
    }

    /**
     * Default shape: RoundedCornerTreatment corners in root, container, header and footer,
     * AbsoluteCornerSize(0) sizes in topCorner, layout, layoutTwo and image, and
     * MultiModeHelper(0, false) edges in chart and the three labels; toPlanState reads them back
     * in that grouping.
     */
    public PlanItemBinding() {
        this.variant = 3;
        this.root = new RoundedCornerTreatment();
        this.container = new RoundedCornerTreatment();
        this.header = new RoundedCornerTreatment();
        this.footer = new RoundedCornerTreatment();
        this.topCorner = new AbsoluteCornerSize(0.0f);
        this.layout = new AbsoluteCornerSize(0.0f);
        this.layoutTwo = new AbsoluteCornerSize(0.0f);
        this.image = new AbsoluteCornerSize(0.0f);
        this.chart = new MultiModeHelper(0, false);
        this.startLabel = new MultiModeHelper(0, false);
        this.middleLabel = new MultiModeHelper(0, false);
        this.endLabel = new MultiModeHelper(0, false);
    }

    /**
     * Variant 1 stores the screen's root in layout, not root, because getRoot reads layout for
     * this variant; the other views go into fields by position, so the toolbar ends up in
     * endLabel.
     */
    public PlanItemBinding(ConstraintLayout rootView, MaterialAutoCompleteTextView calendarSelect, MaterialAutoCompleteTextView startingDay, MaterialCardView daySelectContainer, CompCtaButtonDefault logoutButton, MaterialSwitch caloriesSwitch, MaterialSwitch sleepSwitch, MaterialSwitch stepsSwitch, MaterialSwitch exercisesSwitch, MaterialSwitch measuresSwitch, TextInputEditText userName, MaterialToolbar topAppBar) {
        this.variant = 1;
        this.layout = rootView;
        this.root = calendarSelect;
        this.container = startingDay;
        this.header = daySelectContainer;
        this.footer = logoutButton;
        this.topCorner = caloriesSwitch;
        this.layoutTwo = sleepSwitch;
        this.image = stepsSwitch;
        this.chart = exercisesSwitch;
        this.startLabel = measuresSwitch;
        this.middleLabel = userName;
        this.endLabel = topAppBar;
    }

    /**
     * Variant 2 likewise puts the root ConstraintLayout in layout and the profile card in root;
     * inflateSettings passes its views in this parameter order.
     */
    public PlanItemBinding(ConstraintLayout rootView, LinearLayoutCompat profileCard, ConstraintLayout profileInfoContainer, MaterialCardView profileImageContainer, MaterialCardView planIsOldTitle, MaterialCheckBox startFromYesterday, AppCompatImageView planIsOldImage, MaterialTextView profileTitle, MaterialTextView generalTitle, MaterialTextView planIsOldInfo, View startFromYesterdayDescriptionDivider, View planIsOldDescriptionDivider) {
        this.variant = 2;
        this.layout = rootView;
        this.root = profileCard;
        this.layoutTwo = profileInfoContainer;
        this.container = profileImageContainer;
        this.topCorner = planIsOldTitle;
        this.chart = startFromYesterday;
        this.image = planIsOldImage;
        this.startLabel = profileTitle;
        this.middleLabel = generalTitle;
        this.endLabel = planIsOldInfo;
        this.header = startFromYesterdayDescriptionDivider;
        this.footer = planIsOldDescriptionDivider;
    }

    /**
     * Sets one radius on all four corners and leaves treatments and edges as they were; after
     * setCornerRadius(8f), toPlanState yields a model whose four corner sizes are separate
     * AbsoluteCornerSize(8f) objects.
     */
    public void setCornerRadius(float f) {
        this.topCorner = new AbsoluteCornerSize(f);
        this.layout = new AbsoluteCornerSize(f);
        this.layoutTwo = new AbsoluteCornerSize(f);
        this.image = new AbsoluteCornerSize(f);
    }

    /**
     * Copies the twelve shape fields clockwise from top left: root, container, header and footer
     * become the corners, topCorner, layout, layoutTwo and image their sizes, and chart,
     * startLabel, middleLabel and endLabel the top, right, bottom and left edges. The model
     * receives these references, not copies. If a field holds an object of another type, its cast
     * throws ClassCastException.
     */
    public ShapeAppearanceModel toPlanState() {
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
        shapeAppearanceModel.topLeftCorner = (ExerciseImageLoader) this.root;
        shapeAppearanceModel.topRightCorner = (ExerciseImageLoader) this.container;
        shapeAppearanceModel.bottomRightCorner = (ExerciseImageLoader) this.header;
        shapeAppearanceModel.bottomLeftCorner = (ExerciseImageLoader) this.footer;
        shapeAppearanceModel.topLeftCornerSize = (CornerSize) this.topCorner;
        shapeAppearanceModel.topRightCornerSize = (CornerSize) this.layout;
        shapeAppearanceModel.bottomRightCornerSize = (CornerSize) this.layoutTwo;
        shapeAppearanceModel.bottomLeftCornerSize = (CornerSize) this.image;
        shapeAppearanceModel.topEdge = (MultiModeHelper) this.chart;
        shapeAppearanceModel.rightEdge = (MultiModeHelper) this.startLabel;
        shapeAppearanceModel.bottomEdge = (MultiModeHelper) this.middleLabel;
        shapeAppearanceModel.leftEdge = (MultiModeHelper) this.endLabel;
        return shapeAppearanceModel;
    }

    public static void releaseSlot(Object bitmapPool) {
        if (bitmapPool instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) bitmapPool).getClass();
        } else if (bitmapPool instanceof CornerTreatment) {
            ((CornerTreatment) bitmapPool).getClass();
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Variant 0 keeps its root in root; variants 1 and 2 keep it in layout, so the default
        // branch serves them too.
        switch (this.variant) {
            case 0:
                return (LinearLayoutCompat) this.root;
            case 1:
                return (ConstraintLayout) this.layout;
            default:
                return (ConstraintLayout) this.layout;
        }
    }

    public static PlanItemBinding inflateChart(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters and the caller must add
        // the row itself.
        View inflate = inflater.inflate(2131558742, parent, false);
        // i is reset before each call so that, when one comes back null, the exception names that
        // ID; if the LineChart call fails, for instance, the message carries the chart's resource
        // name rather than an earlier one.
        int i = 2131361958;
        View findViewByIdRecursive = com.bumptech.glide.e_2.o(inflate, 2131361958);
        if (findViewByIdRecursive != null) {
            i = 2131361959;
            View findViewByIdRecursive2 = com.bumptech.glide.e_2.o(inflate, 2131361959);
            if (findViewByIdRecursive2 != null) {
                i = 2131362243;
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(inflate, 2131362243);
                if (constraintLayout != null) {
                    i = 2131362244;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.e_2.o(inflate, 2131362244);
                    if (appCompatImageView != null) {
                        i = 2131362314;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.e_2.o(inflate, 2131362314);
                        if (constraintLayout2 != null) {
                            i = 2131362677;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) com.bumptech.glide.e_2.o(inflate, 2131362677);
                            if (linearLayoutCompat != null) {
                                i = 2131363370;
                                LineChart lineChart = (LineChart) com.bumptech.glide.e_2.o(inflate, 2131363370);
                                if (lineChart != null) {
                                    i = 2131364149;
                                    TextView textView = (TextView) com.bumptech.glide.e_2.o(inflate, 2131364149);
                                    if (textView != null) {
                                        i = 2131364407;
                                        TextView textView2 = (TextView) com.bumptech.glide.e_2.o(inflate, 2131364407);
                                        if (textView2 != null) {
                                            i = 2131364420;
                                            TextView textView3 = (TextView) com.bumptech.glide.e_2.o(inflate, 2131364420);
                                            if (textView3 != null) {
                                                i = 2131364740;
                                                View findViewByIdRecursive3 = com.bumptech.glide.e_2.o(inflate, 2131364740);
                                                if (findViewByIdRecursive3 != null) {
                                                    // The inflated root must be a LinearLayoutCompat or
                                                    // the cast throws ClassCastException; the last view
                                                    // found is stored as topCorner.
                                                    return new PlanItemBinding((LinearLayoutCompat) inflate, findViewByIdRecursive, findViewByIdRecursive2, constraintLayout, appCompatImageView, constraintLayout2, linearLayoutCompat, lineChart, textView, textView2, textView3, findViewByIdRecursive3);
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
        // Reached only when a call returned null; getResourceName turns the ID held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The exercise row of the workout's list (layout item_exercise_timer_row), built on the
     * variant 3 constructor: the root ConstraintLayout is kept in both root and layout, so
     * getRoot's default branch returns it.
     */
    public static PlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Unlike inflateChart and inflateSettings, no result is checked: an ID absent from the
        // layout leaves its field null instead of throwing, so callers must allow for null.
        View inflate = inflater.inflate(com.galdeVik.pedro.gymWorkoutPlan.R.layout.item_exercise_timer_row, parent, false);
        PlanItemBinding binding = new PlanItemBinding(true);
        binding.root = inflate;
        binding.layout = inflate;
        // The fields are Object-typed, so callers cast each view to its widget type before use.
        binding.contentLayout = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.contentLayout);
        binding.startLabel = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.startLabel);
        binding.middleLabel = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.middleLabel);
        binding.endLabel = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.endLabel);
        binding.image = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.image);
        binding.topCorner = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.topCorner);
        binding.layoutTwo = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.layoutTwo);
        binding.chart = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.chart);
        binding.viewLineUp = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.viewLineUp);
        binding.viewLineDown = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.viewLineDown);
        binding.cardViewCircleTimeLine = inflate.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.cardViewCircleTimeLine);
        return binding;
    }

    public static PlanItemBinding inflateSettings(LayoutInflater inflater, ViewGroup parent) {
        // Builds the variant 2 screen; as in inflateChart, parent only supplies layout parameters.
        View inflate = inflater.inflate(2131558982, parent, false);
        // i tracks the call in progress so the exception at the end names the first view that came
        // back null.
        int i = 2131361805;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) com.bumptech.glide.e_2.o(inflate, 2131361805);
        if (linearLayoutCompat != null) {
            i = 2131361928;
            ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.e_2.o(inflate, 2131361928);
            if (constraintLayout != null) {
                i = 2131362059;
                MaterialCardView materialCardView = (MaterialCardView) com.bumptech.glide.e_2.o(inflate, 2131362059);
                if (materialCardView != null) {
                    i = 2131362175;
                    MaterialCardView materialCardView2 = (MaterialCardView) com.bumptech.glide.e_2.o(inflate, 2131362175);
                    if (materialCardView2 != null) {
                        i = 2131362177;
                        // This card and two later checks, a ConstraintLayout and another card,
                        // only verify presence; none of the three is stored.
                        if (((MaterialCardView) com.bumptech.glide.e_2.o(inflate, 2131362177)) != null) {
                            i = 2131362271;
                            MaterialCheckBox materialCheckBox = (MaterialCheckBox) com.bumptech.glide.e_2.o(inflate, 2131362271);
                            if (materialCheckBox != null) {
                                i = 2131362345;
                                if (((ConstraintLayout) com.bumptech.glide.e_2.o(inflate, 2131362345)) != null) {
                                    // The root is cast after seven checks have passed; if it is
                                    // not a ConstraintLayout, ClassCastException is thrown here
                                    // instead of the missing-view exception.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                    i = 2131362890;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.e_2.o(inflate, 2131362890);
                                    if (appCompatImageView != null) {
                                        i = 2131363334;
                                        if (((MaterialCardView) com.bumptech.glide.e_2.o(inflate, 2131363334)) != null) {
                                            i = 2131364268;
                                            MaterialTextView materialTextView = (MaterialTextView) com.bumptech.glide.e_2.o(inflate, 2131364268);
                                            if (materialTextView != null) {
                                                i = 2131364298;
                                                MaterialTextView materialTextView2 = (MaterialTextView) com.bumptech.glide.e_2.o(inflate, 2131364298);
                                                if (materialTextView2 != null) {
                                                    i = 2131364346;
                                                    MaterialTextView materialTextView3 = (MaterialTextView) com.bumptech.glide.e_2.o(inflate, 2131364346);
                                                    if (materialTextView3 != null) {
                                                        i = 2131364741;
                                                        View findViewByIdRecursive = com.bumptech.glide.e_2.o(inflate, 2131364741);
                                                        if (findViewByIdRecursive != null) {
                                                            i = 2131364748;
                                                            View findViewByIdRecursive2 = com.bumptech.glide.e_2.o(inflate, 2131364748);
                                                            if (findViewByIdRecursive2 != null) {
                                                                // Argument order matches the variant 2 constructor,
                                                                // which stores the root in layout and the
                                                                // LinearLayoutCompat in root.
                                                                return new PlanItemBinding(constraintLayout2, linearLayoutCompat, constraintLayout, materialCardView, materialCardView2, materialCheckBox, appCompatImageView, materialTextView, materialTextView2, materialTextView3, findViewByIdRecursive, findViewByIdRecursive2);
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
        }
        // Same failure path as inflateChart: i holds the ID of the first view that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
