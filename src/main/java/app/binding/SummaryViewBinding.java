/*
 * Binds several layouts into thirteen shared fields plus a variant number. The general constructor
 * takes the variant from its caller, and it is the constructor whose views the getter block reads
 * for variant 0. The variant 1 and variant 2 constructors fix the number themselves. getRoot casts
 * rootLayout to ConstraintLayout for variants 0 to 2 and to RelativeLayout for any other value,
 * and the getters cast fields to the classes variant 0 stores there.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.easyviewindicator.RecyclerViewIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.ui.layout.ScrollContentBinding;
import ui.ViewBinding;

public final class SummaryViewBinding implements ViewBinding {
    // Selects which of the shared layouts the fields below belong to
    public final int variant;
    public final ViewGroup rootLayout;
    public final View headerView;
    public final View detailView;
    public final View indicatorView;
    public final View iconView;
    /**
     * Typed Object because variant 2 stores a ScrollContentBinding here rather than a view; the
     * other constructors store a TextView or a ConstraintLayout.
     */
    public final Object content;
    public final View labelView;
    public final View listView;
    public final View primaryView;
    public final View secondaryView;
    public final View accessoryView;
    public final View footerView;
    public final View bottomView;

    /**
     * The caller supplies the variant; with 0, 1 or 2, rootLayout must be a ConstraintLayout, and
     * with any other value a RelativeLayout, or getRoot throws ClassCastException.
     */
    public SummaryViewBinding(ViewGroup rootLayout, TextView headerView, View detailView, TextView indicatorView,
            View iconView, TextView content, View labelView, View listView, View primaryView, View secondaryView,
            View accessoryView, View footerView, View bottomView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.detailView = detailView;
        this.indicatorView = indicatorView;
        this.iconView = iconView;
        this.content = content;
        this.labelView = labelView;
        this.listView = listView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.accessoryView = accessoryView;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            case 2:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (RelativeLayout) this.rootLayout;
        }
    }

    /**
     * In variant 2, content holds a nested binding, so code reading content must cast it to
     * ScrollContentBinding rather than to a View.
     */
    public SummaryViewBinding(ConstraintLayout rootLayout, ConstraintLayout headerView, ExpandableLayout detailView,
            HorizontalScrollView indicatorView, AppCompatImageView iconView, ScrollContentBinding content,
            RecyclerView listView, MaterialTextView labelView, MaterialTextView primaryView,
            MaterialTextView secondaryView, MaterialTextView accessoryView, MaterialTextView footerView,
            MaterialToolbar bottomView) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.detailView = detailView;
        this.indicatorView = indicatorView;
        this.iconView = iconView;
        this.content = content;
        this.listView = listView;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.accessoryView = accessoryView;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }

    /**
     * The variant 1 argument order puts iconView before headerView, unlike the field order, so
     * callers must follow this signature rather than the declarations.
     */
    public SummaryViewBinding(ConstraintLayout rootLayout, MaterialCardView iconView, MaterialCardView headerView,
            MaterialCardView detailView, RecyclerViewIndicator indicatorView, ConstraintLayout content,
            ConstraintLayout labelView, CompCtaButtonDefault primaryView, CompCtaButtonDefault secondaryView,
            AppCompatImageView accessoryView, RecyclerView listView, RecyclerView footerView,
            RecyclerView bottomView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.headerView = headerView;
        this.detailView = detailView;
        this.indicatorView = indicatorView;
        this.content = content;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.accessoryView = accessoryView;
        this.listView = listView;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }

    // Names of the variant 0 (my body) views, in the order that constructor is given them.
    public MaterialButton getButtonAdvanced() { return (MaterialButton) headerView; }
    public MaterialButton getButtonMetrics() { return (MaterialButton) detailView; }
    public MaterialButton getButtonWeight() { return (MaterialButton) indicatorView; }
    public MaterialCardView getBtnSubscribe() { return (MaterialCardView) iconView; }
    /**
     * content is cast straight from Object, so this returns normally only for a binding built with
     * an ExtendedFloatingActionButton, or null, as its content argument.
     */
    public ExtendedFloatingActionButton getAddActionButton() { return (ExtendedFloatingActionButton) content; }
    /**
     * getColorImageView and getRecyclerView both cast listView, so they return the same object.
     */
    public RecyclerView getColorImageView() { return (RecyclerView) listView; }
    public NestedScrollView getFragmentContainer() { return (NestedScrollView) primaryView; }
    public MaterialButtonToggleGroup getToggleGroup() { return (MaterialButtonToggleGroup) secondaryView; }
    /**
     * Reads bottomView, which is a MaterialToolbar in variant 2 and a RecyclerView in variant 1.
     */
    public ViewPager2 getViewpagerMenu() { return (ViewPager2) bottomView; }
    /**
     * getProgressIndicator and getTooltip return their fields without a cast, so they return
     * normally for every variant.
     */
    public View getProgressIndicator() { return labelView; }
    public RecyclerView getRecyclerView() { return (RecyclerView) listView; }
    public View getTooltip() { return accessoryView; }
}
