/*
 * Holds references to the views of two different screen layouts. The first constructor takes
 * linear groups, a CountdownView, three CompCtaButtonDefault buttons, a scroll view and a progress
 * bar, and sets variant 1. The second takes material cards, a text input, a toolbar and extra text
 * views, and sets variant 0. The two layouts put unlike widgets in the same slot, so many fields
 * are declared as View or ViewGroup, and code reading them must check variant before casting to a
 * concrete widget. b() returns the root layout for either layout.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;

import G2.a_2;

// One class holds the views of two layouts; variant tells which one was bound.
public final class ScreenBinding implements a_2 {
    /**
     * 1 when built by the first constructor and 0 when built by the second; never changed
     * afterwards.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat containerLayout;
    /**
     * LinearLayoutCompat in variant 1 and MaterialCardView in variant 0; rightGroup follows the
     * same split.
     */
    public final ViewGroup leftGroup;
    public final ConstraintLayout secondaryLayout;
    public final ViewGroup rightGroup;
    /**
     * A CountdownView in variant 1 but a MaterialCardView in variant 0, so countdown calls need
     * variant 1.
     */
    public final View topCard;
    public final CompCtaButtonDefault primaryButton;
    /**
     * middleCard and bottomCard hold CompCtaButtonDefault buttons in variant 1 and
     * MaterialCardView cards in variant 0.
     */
    public final ViewGroup middleCard;
    public final ViewGroup bottomCard;
    public final FrameLayout frameLayout;
    /**
     * Several of the fields from here down change widget kind between layouts: imageView is
     * ImageView or MaterialCardView, sectionView is ImageView or LinearLayout, and inputField is
     * LinearLayoutCompat or TextInputEditText.
     */
    public final View imageView;
    public final AppCompatImageView icon;
    public final View sectionView;
    public final View inputField;
    /**
     * In variant 0, scrollView and progressBar both hold MaterialTextView instances, so casting
     * them to NestedScrollView or ProgressBar works only in variant 1.
     */
    public final View scrollView;
    public final View progressBar;
    public final MaterialTextView titleText;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final MaterialTextView dateText;
    public final MaterialTextView countText;
    public final MaterialTextView timeText;
    public final MaterialTextView totalText;
    public final MaterialTextView summaryText;
    public final MaterialTextView detailText;
    public final MaterialTextView noteText;
    public final MaterialTextView hintText;
    public final MaterialTextView footerText;
    /**
     * footerView is a ConstraintLayout in variant 1 and a MaterialTextView in variant 0;
     * headerView is any View in variant 1 and a MaterialToolbar in variant 0.
     */
    public final View footerView;
    public final View headerView;

    /**
     * Builds the variant 1 binding; the three CompCtaButtonDefault parameters fill primaryButton,
     * middleCard and bottomCard in that order.
     */
    public ScreenBinding(ConstraintLayout rootLayout, LinearLayoutCompat containerLayout, LinearLayoutCompat leftGroup,
      ConstraintLayout secondaryLayout, LinearLayoutCompat rightGroup, CountdownView topCard,
      CompCtaButtonDefault primaryButton, CompCtaButtonDefault middleCard, CompCtaButtonDefault bottomCard,
      FrameLayout frameLayout, ImageView imageView, AppCompatImageView icon, ImageView sectionView,
      LinearLayoutCompat inputField, NestedScrollView scrollView, ProgressBar progressBar,
      MaterialTextView titleText, MaterialTextView labelText, MaterialTextView valueText, MaterialTextView unitText,
      MaterialTextView dateText, MaterialTextView countText, MaterialTextView timeText, MaterialTextView totalText,
      MaterialTextView summaryText, MaterialTextView detailText, MaterialTextView noteText,
      MaterialTextView hintText, MaterialTextView footerText,
      ConstraintLayout footerView, View headerView) {
        super();
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.leftGroup = leftGroup;
        this.secondaryLayout = secondaryLayout;
        this.rightGroup = rightGroup;
        this.topCard = topCard;
        this.primaryButton = primaryButton;
        this.middleCard = middleCard;
        this.bottomCard = bottomCard;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.icon = icon;
        this.sectionView = sectionView;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.dateText = dateText;
        this.countText = countText;
        this.timeText = timeText;
        this.totalText = totalText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.footerView = footerView;
        this.headerView = headerView;

    }

    /**
     * Builds the variant 0 binding. Its parameter order differs from the other constructor:
     * headerView comes before footerText and containerLayout comes last, so arguments must be
     * matched by position against this list.
     */
    public ScreenBinding(ConstraintLayout rootLayout, MaterialCardView leftGroup, MaterialCardView rightGroup,
      MaterialCardView topCard, MaterialCardView middleCard, MaterialCardView bottomCard,
      MaterialCardView frameLayout, MaterialCardView imageView,
      ConstraintLayout secondaryLayout, CompCtaButtonDefault primaryButton, AppCompatImageView icon,
      LinearLayout sectionView, TextInputEditText inputField,
      MaterialTextView titleText, MaterialTextView labelText, MaterialTextView valueText, MaterialTextView unitText,
      MaterialTextView dateText, MaterialTextView countText, MaterialTextView timeText, MaterialTextView totalText,
      MaterialTextView summaryText, MaterialTextView detailText, MaterialTextView noteText,
      MaterialTextView hintText, MaterialToolbar headerView, MaterialTextView footerText,
      MaterialTextView scrollView, MaterialTextView progressBar, MaterialTextView footerView,
      LinearLayoutCompat containerLayout) {
        super();
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.bottomCard = bottomCard;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.secondaryLayout = secondaryLayout;
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.sectionView = sectionView;
        this.inputField = inputField;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.dateText = dateText;
        this.countText = countText;
        this.timeText = timeText;
        this.totalText = totalText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.headerView = headerView;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.footerView = footerView;
        this.containerLayout = containerLayout;
    }

    @Override
    public final View b() {
        // Both branches return rootLayout, so the view returned is the same whatever the variant.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
        }
        return this.rootLayout;
    }

}
