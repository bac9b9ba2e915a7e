/*
 * Binds the views of three layouts, told apart by variant, into one set of twenty-one positional
 * fields. Each constructor fills those fields from its own widgets and sets variant itself.
 * Variant 0 is rooted at a CoordinatorLayout, variant 1 at a NestedScrollView and variant 2 at a
 * ConstraintLayout, and getRoot returns whichever field holds that root. Variant 1 also copies its
 * views into a second set of named fields, so the same object can be reached under either name.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import net.cachapa.expandablelayout.ExpandableLayout;

import ui.ViewBinding;

final public class PlanViewBinding implements ViewBinding {
    // Selects which of the shared layouts the fields below belong to
    public final int variant;
    /**
     * Each constructor passes a ViewGroup subclass for these first eight fields; in variant 1,
     * panelLayout and actionLayout hold the BarChart and the LineChart.
     */
    public final ViewGroup mainLayout;
    public final ViewGroup rootLayout;
    public final ViewGroup cardLayout;
    public final ViewGroup sectionLayout;
    public final ViewGroup panelLayout;
    public final ViewGroup actionLayout;
    public final ViewGroup optionLayout;
    public final ViewGroup frameLayout;
    /**
     * These fields hold widgets of unrelated classes across variants; for example listView is a
     * RecyclerView in variants 0 and 1 but a MaterialTextView in variant 2, so callers cast by
     * variant.
     */
    public final View controlView;
    public final View selectorView;
    public final View labelView;
    public final View firstImage;
    public final View secondImage;
    public final View thirdImage;
    public final View listView;
    public final View captionView;
    /**
     * textField is the only leaf field typed TextView, and each constructor passes a TextView
     * subclass for it: a TextInputEditText, a TextView or a MaterialTextView.
     */
    public final TextView textField;
    public final View firstRow;
    public final View secondRow;
    public final View thirdRow;
    public final View lastView;

    /**
     * In variant 0 the text-input arguments arrive as textField, secondRow, thirdRow, firstRow, so
     * firstRow is an edit text while the two rows before it are input layouts.
     */
    public PlanViewBinding(CoordinatorLayout rootLayout, MaterialCardView cardLayout, ConstraintLayout mainLayout,
            ConstraintLayout sectionLayout, ConstraintLayout panelLayout, CompCtaButtonDefault actionLayout,
            ExpandableLayout optionLayout, ExpandableLayout frameLayout, ExpandableLayout controlView,
            AppCompatImageView selectorView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            AppCompatImageView labelView, RecyclerView listView, RecyclerView captionView,
            TextInputEditText textField, TextInputLayout secondRow, TextInputLayout thirdRow,
            TextInputEditText firstRow, MaterialToolbar lastView) {
        // In variant 0 the CoordinatorLayout root is stored in rootLayout, while mainLayout holds
        // an inner ConstraintLayout.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.mainLayout = mainLayout;
        this.sectionLayout = sectionLayout;
        this.panelLayout = panelLayout;
        this.actionLayout = actionLayout;
        this.optionLayout = optionLayout;
        this.frameLayout = frameLayout;
        this.controlView = controlView;
        this.selectorView = selectorView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.labelView = labelView;
        this.listView = listView;
        this.captionView = captionView;
        this.textField = textField;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstRow = firstRow;
        this.lastView = lastView;
    }

    @Override
    public final View getRoot() {
        // An unrecognized variant falls through to default and is treated like variant 2; each
        // cast throws ClassCastException if the root field holds another class.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.rootLayout;
            case 1:
                // Variant 1 keeps its NestedScrollView in rootLayout, the same field variant 0
                // uses for its CoordinatorLayout.
                return (NestedScrollView) this.rootLayout;
            default:
                return (ConstraintLayout) this.mainLayout;
        }
    }

    // Variant 1 (the exercise statistics screen) under the names that screen reads its views by;
    // set by the variant 1 constructor, null in the others.
    public View cardView, cardView3, barChart, helpIcon, metricOneIcon, metricTwoIcon, lineChart, barChartContainer, lineChartContainer, historyList, metricSpinner, seriesSpinner, periodSpinner, metricOneLabel, metricTwoLabel, barEmptyState, lineEmptyState, metricOneButton, metricTwoButton;
    /**
     * Typed TextView, unlike the other named fields, so text can be set on it without a cast; it
     * holds the textField argument.
     */
    public TextView metricThreeLabel;

    /**
     * Variant 1 sets the positional fields first and then points each named field at the same
     * argument, so barChart and panelLayout, for example, are one BarChart.
     */
    public PlanViewBinding(NestedScrollView rootLayout, CardView cardLayout, CardView mainLayout,
            CardView sectionLayout, BarChart panelLayout, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, LineChart actionLayout, LinearLayout optionLayout, LinearLayout frameLayout,
            RecyclerView listView, MaterialSpinner controlView, MaterialSpinner selectorView, TextView labelView,
            TextView captionView, TextView textField, LinearLayout firstRow, LinearLayout secondRow,
            LinearLayout thirdRow, LinearLayout lastView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.mainLayout = mainLayout;
        this.sectionLayout = sectionLayout;
        this.panelLayout = panelLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.actionLayout = actionLayout;
        this.optionLayout = optionLayout;
        this.frameLayout = frameLayout;
        this.listView = listView;
        this.controlView = controlView;
        this.selectorView = selectorView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.textField = textField;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.lastView = lastView;
        // The named fields are not final, so reassigning one later does not change its positional
        // twin, which stays final.
        this.cardView = cardLayout;
        this.cardView3 = sectionLayout;
        this.barChart = panelLayout;
        this.helpIcon = firstImage;
        this.metricOneIcon = secondImage;
        this.metricTwoIcon = thirdImage;
        this.lineChart = actionLayout;
        this.barChartContainer = optionLayout;
        this.lineChartContainer = frameLayout;
        this.historyList = listView;
        this.metricSpinner = controlView;
        this.seriesSpinner = selectorView;
        this.periodSpinner = selectorView;
        this.metricOneLabel = labelView;
        this.metricTwoLabel = captionView;
        this.barEmptyState = firstRow;
        this.lineEmptyState = secondRow;
        this.metricOneButton = thirdRow;
        this.metricTwoButton = lastView;
        this.metricThreeLabel = textField;
    }

    /**
     * The variant 2 layout, rooted at mainLayout; most leaf slots here, including firstImage
     * through thirdImage and listView, hold MaterialTextViews despite their names.
     */
    public PlanViewBinding(ConstraintLayout mainLayout, LinearLayoutCompat rootLayout, LinearLayoutCompat cardLayout,
            ConstraintLayout sectionLayout, LinearLayoutCompat panelLayout, CompCtaButtonDefault actionLayout,
            CompCtaButtonDefault optionLayout, FrameLayout frameLayout, ProgressBar controlView,
            MaterialTextView selectorView, MaterialTextView labelView, MaterialTextView firstImage,
            MaterialTextView secondImage, MaterialTextView thirdImage, MaterialTextView listView,
            MaterialTextView captionView, MaterialTextView textField, MaterialTextView firstRow,
            MaterialTextView secondRow, MaterialTextView thirdRow, View lastView) {
        this.variant = 2;
        this.mainLayout = mainLayout;
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.sectionLayout = sectionLayout;
        this.panelLayout = panelLayout;
        this.actionLayout = actionLayout;
        this.optionLayout = optionLayout;
        this.frameLayout = frameLayout;
        this.controlView = controlView;
        this.selectorView = selectorView;
        this.labelView = labelView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.listView = listView;
        this.captionView = captionView;
        this.textField = textField;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.lastView = lastView;
    }
}
