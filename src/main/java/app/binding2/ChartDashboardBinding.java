/*
 * Plain holder for a dashboard screen's views: a root ConstraintLayout, three BarCharts, four
 * MaterialCardViews, a ComposeView and a toolbar, plus many icons, labels, values, captions,
 * dividers and rows. The caller passes all 53 views to the constructor in one fixed order, and
 * each lands in a final field. b() hands back the root so callers can reach the whole tree.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import G2.a_2;

/**
 * textNine is a plain TextView and badgeImage a plain ImageView. Every other text field is a
 * MaterialTextView and every other image field an AppCompatImageView, including backButton.
 */
public final class ChartDashboardBinding implements a_2 {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView arrowOne;
	public final AppCompatImageView arrowTwo;
	public final ImageView badgeImage;
	public final MaterialCardView cardFour;
	public final MaterialCardView cardOne;
	public final MaterialCardView cardThree;
	public final MaterialCardView cardTwo;
	/**
	 * The three BarCharts each arrive in the constructor directly followed by their icon: chartOne
	 * with iconOne, chartTwo with iconTwo and chartThree with iconThree.
	 */
	public final BarChart chartOne;
	public final BarChart chartThree;
	public final BarChart chartTwo;
	public final MaterialTextView captionFour;
	public final MaterialTextView captionOne;
	public final MaterialTextView captionThree;
	public final MaterialTextView captionTwo;
	/**
	 * The only ComposeView here, which lets Compose UI content sit inside this View-based layout.
	 * It is passed right after iconThree and before layoutBody.
	 */
	public final ComposeView composeView;
	public final AppCompatImageView iconEight;
	public final AppCompatImageView iconFive;
	public final AppCompatImageView iconFour;
	public final AppCompatImageView iconNine;
	public final AppCompatImageView iconOne;
	public final AppCompatImageView iconSeven;
	public final AppCompatImageView iconSix;
	public final AppCompatImageView iconTen;
	public final AppCompatImageView iconThree;
	public final AppCompatImageView iconTwo;
	/**
	 * Six plain View dividers, passed in two runs of three: dividerOne to dividerThree after
	 * layoutBody, and dividerFour to dividerSix after badgeImage.
	 */
	public final View dividerFive;
	public final View dividerFour;
	public final View dividerOne;
	public final View dividerSix;
	public final View dividerThree;
	public final View dividerTwo;
	public final MaterialTextView labelFour;
	public final MaterialTextView labelOne;
	public final MaterialTextView labelThree;
	public final MaterialTextView labelTwo;
	public final MaterialTextView subtitleText;
	public final MaterialTextView titleText;
	public final MaterialTextView valueEight;
	public final MaterialTextView valueFive;
	public final MaterialTextView valueFour;
	public final MaterialTextView valueOne;
	public final MaterialTextView valueSeven;
	public final MaterialTextView valueSix;
	public final MaterialTextView valueThree;
	public final MaterialTextView valueTwo;
	/**
	 * The three LinearLayoutCompat rows are passed consecutively, right after valueThree and
	 * before iconFive.
	 */
	public final LinearLayoutCompat rowOne;
	public final LinearLayoutCompat rowThree;
	public final LinearLayoutCompat rowTwo;
	/**
	 * A second ConstraintLayout, distinct from rootLayout, so a lookup by type alone would not
	 * tell the two apart.
	 */
	public final ConstraintLayout layoutBody;
	public final TextView textNine;
	public final MaterialToolbar toolbar;
	/**
	 * backButton is an AppCompatImageView, not a button class; it is passed right after toolbar.
	 */
	public final AppCompatImageView backButton;

	/**
	 * The parameter order follows neither the field declarations nor the numbering in the names.
	 * arrowTwo sits near the end, valueEight and captionFour come last, and charts alternate with
	 * icons. Many neighbouring parameters share a type, so swapping two of them still compiles but
	 * binds the wrong view; callers must pass views by position exactly.
	 */
	public ChartDashboardBinding(ConstraintLayout rootLayout, AppCompatImageView arrowOne,
			MaterialTextView titleText, MaterialTextView subtitleText, MaterialCardView cardOne,
			MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour, BarChart chartOne,
			AppCompatImageView iconOne, BarChart chartTwo, AppCompatImageView iconTwo, BarChart chartThree,
			AppCompatImageView iconThree, ComposeView composeView, ConstraintLayout layoutBody,
			View dividerOne, View dividerTwo, View dividerThree, MaterialTextView captionOne,
			MaterialTextView captionTwo, MaterialTextView captionThree, AppCompatImageView iconFour,
			MaterialTextView labelOne, MaterialTextView labelTwo, ImageView badgeImage, View dividerFour,
			View dividerFive, View dividerSix, MaterialTextView valueOne, MaterialTextView valueTwo,
			MaterialTextView valueThree, LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo,
			LinearLayoutCompat rowThree, AppCompatImageView iconFive, MaterialTextView labelThree,
			MaterialTextView labelFour, AppCompatImageView iconSix, AppCompatImageView iconSeven,
			AppCompatImageView iconEight, AppCompatImageView iconNine, AppCompatImageView iconTen,
			MaterialTextView valueFour, MaterialTextView valueFive, AppCompatImageView arrowTwo,
			MaterialTextView valueSix, MaterialTextView valueSeven, TextView textNine, MaterialToolbar toolbar,
			AppCompatImageView backButton, MaterialTextView valueEight, MaterialTextView captionFour) {
		// The assignments run in field order rather than parameter order. That has no effect here,
		// because each line is an independent store into its own final field.
		this.rootLayout = rootLayout;
		this.arrowOne = arrowOne;
		this.arrowTwo = arrowTwo;
		this.badgeImage = badgeImage;
		this.cardFour = cardFour;
		this.cardOne = cardOne;
		this.cardThree = cardThree;
		this.cardTwo = cardTwo;
		this.chartOne = chartOne;
		this.chartThree = chartThree;
		this.chartTwo = chartTwo;
		this.captionFour = captionFour;
		this.captionOne = captionOne;
		this.captionThree = captionThree;
		this.captionTwo = captionTwo;
		this.composeView = composeView;
		this.iconEight = iconEight;
		this.iconFive = iconFive;
		this.iconFour = iconFour;
		this.iconNine = iconNine;
		this.iconOne = iconOne;
		this.iconSeven = iconSeven;
		this.iconSix = iconSix;
		this.iconTen = iconTen;
		this.iconThree = iconThree;
		this.iconTwo = iconTwo;
		this.dividerFive = dividerFive;
		this.dividerFour = dividerFour;
		this.dividerOne = dividerOne;
		this.dividerSix = dividerSix;
		this.dividerThree = dividerThree;
		this.dividerTwo = dividerTwo;
		this.labelFour = labelFour;
		this.labelOne = labelOne;
		this.labelThree = labelThree;
		this.labelTwo = labelTwo;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.valueEight = valueEight;
		this.valueFive = valueFive;
		this.valueFour = valueFour;
		this.valueOne = valueOne;
		this.valueSeven = valueSeven;
		this.valueSix = valueSix;
		this.valueThree = valueThree;
		this.valueTwo = valueTwo;
		this.rowOne = rowOne;
		this.rowThree = rowThree;
		this.rowTwo = rowTwo;
		this.layoutBody = layoutBody;
		this.textNine = textNine;
		this.toolbar = toolbar;
		this.backButton = backButton;
	}

	/**
	 * Returns the root passed first to the constructor, so code that holds this binding only
	 * through its interface can still reach every view under it.
	 */
	@Override
	public final View b() {
		return rootLayout;
	}
}
