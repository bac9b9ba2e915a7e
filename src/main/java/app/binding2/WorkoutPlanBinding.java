package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import G2.a_2;

public final class WorkoutPlanBinding implements a_2 {

	/**
	 * Field order does not follow constructor order, so match arguments by name.
	 */
	public final ConstraintLayout rootLayout;
	public final AppCompatImageButton backButton;
	public final MaterialTextView captionOne;
	public final MaterialTextView captionThree;
	public final MaterialTextView captionTwo;
	public final MaterialCardView cardFour;
	public final MaterialCardView cardOne;
	public final MaterialCardView cardThree;
	public final MaterialCardView cardTwo;
	public final CompCtaButtonDefault ctaButton;
	public final LinearProgressIndicator progressIndicator;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout footerLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final View dividerOne;
    public final View dividerTwo;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final MaterialButton buttonFive;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final ViewPager2 pager;
    public final RecyclerView exercisesList;
    public final RecyclerView daysList;
	public final NestedScrollView scrollView;
	// Views read by the status receiver; no layout holds them yet, so they stay unset until one does.
	public MaterialTextView textViewCurrentSeriesTime, titleNext;
	public ImageView imageViewTimerCurrentSeries;
	public View add15Seconds, pauseButton, ctaButtonNext;
	public MaterialCardView cardviewNextExercise;

	/**
	 * Arguments are positional with repeated types: five MaterialButton, five MaterialTextView,
	 * four MaterialCardView and three ConstraintLayout parameters. Any swap within a group
	 * compiles unnoticed. The two RecyclerView parameters sit far apart, exercisesList eleventh
	 * and daysList eighteenth, so mixing them up is easy. The AppCompatImageButton and
	 * AppCompatImageView arguments also fit the ImageView parameter. dividerOne and dividerTwo are
	 * plain View, so any view fits them. The constructor takes twenty-nine parameters to match
	 * twenty-nine fields.
	 */
	public WorkoutPlanBinding(ConstraintLayout rootLayout, MaterialCardView cardOne, MaterialButton buttonOne,
			MaterialCardView cardTwo, MaterialCardView cardThree, AppCompatImageButton backButton,
			MaterialTextView titleText, CompCtaButtonDefault ctaButton, MaterialTextView subtitleText,
			MaterialButton buttonTwo, RecyclerView exercisesList,  MaterialButton buttonThree, ConstraintLayout contentLayout,
			ImageView imageView, ProgressBar progressBar, ConstraintLayout footerLayout,
			NestedScrollView scrollView, RecyclerView daysList, ViewPager2 pager, MaterialCardView cardFour, AppCompatImageView iconView,
			LinearProgressIndicator progressIndicator, MaterialButton buttonFour,
			MaterialButton buttonFive, MaterialTextView captionOne,
			MaterialTextView captionTwo,  MaterialTextView captionThree, View dividerOne, View dividerTwo) {
		this.rootLayout = rootLayout;
		this.cardOne = cardOne;
		this.buttonOne = buttonOne;
		this.cardTwo = cardTwo;
		this.cardThree = cardThree;
		this.backButton = backButton;
		this.titleText = titleText;
		this.ctaButton = ctaButton;
		this.subtitleText = subtitleText;
        this.buttonTwo = buttonTwo;
		this.exercisesList = exercisesList;
        this.buttonThree = buttonThree;
		this.contentLayout = contentLayout;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.footerLayout = footerLayout;
		this.scrollView = scrollView;
		this.daysList = daysList;
		this.pager = pager;
		this.cardFour = cardFour;
		this.iconView = iconView;
		this.progressIndicator = progressIndicator;
		this.buttonFour = buttonFour;
		this.buttonFive = buttonFive;
		this.captionOne = captionOne;
		this.captionTwo = captionTwo;
		this.captionThree = captionThree;
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
	}

	@Override
	public final View b() {
		// b() returns rootLayout, not contentLayout or footerLayout.
		return rootLayout;
	}
}
