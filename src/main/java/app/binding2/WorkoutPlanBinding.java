/*
 * Holds the views of the 1RM workout screen. The constructor stores 29 views given by position.
 * The static inflate inflates activity_workout_assistant_1rm, finds each of those views by id,
 * fills the extra non-final fields by id and points add15Seconds and pauseButton at views it
 * already holds. b() returns the root. A binding built with the constructor alone leaves every
 * non-final field null.
 */
package app.binding2;

import android.view.LayoutInflater;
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
import com.galdeVik.pedro.gymWorkoutPlan.R;

public final class WorkoutPlanBinding implements a_2 {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageButton backButton;
	public final MaterialTextView captionOne;
	public final MaterialTextView captionThree;
	public final MaterialTextView captionTwo;
	public final MaterialCardView cardFour;
	public final MaterialCardView cardOne;
	public final MaterialCardView cardThree;
	public final MaterialCardView cardTwo;
	/**
	 * The one app-specific view type here, a CompCtaButtonDefault, passed eighth.
	 */
	public final CompCtaButtonDefault ctaButton;
	/**
	 * There are two progress views: this LinearProgressIndicator, passed 22nd, and the ProgressBar
	 * field progressBar, passed 15th.
	 */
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
    /**
     * The ViewPager2, passed 19th, right after daysList.
     */
    public final ViewPager2 pager;
    /**
     * exercisesList and daysList are the two RecyclerViews, and the constructor receives them far
     * apart, 11th and 18th.
     */
    public final RecyclerView exercisesList;
    public final RecyclerView daysList;
	public final NestedScrollView scrollView;
	// Views read by the status receiver; inflate sets them.
	public MaterialTextView textViewCurrentSeriesTime, titleNext;
	/**
	 * Like the other non-final fields, this is assigned only in inflate and stays null on a
	 * binding made by the constructor.
	 */
	public ImageView imageViewTimerCurrentSeries;
	/**
	 * add15Seconds is the same object as cardOne, and pauseButton the same as captionFourTwo. A
	 * click listener set through either name therefore replaces one set through the other.
	 */
	public View add15Seconds, pauseButton, ctaButtonNext;
	/**
	 * Found by its own id in inflate, apart from the four final MaterialCardViews.
	 */
	public MaterialCardView cardviewNextExercise;
	// The statistics and pause buttons and the extra series button the 1RM activity reads.
	public View statisticsButton, captionFourTwo, buttonSix;
	// The anchor of the finish-workout tooltip, beside the close button.
	public View viewTooltipClose;

	/**
	 * The parameter order differs from the field order: cardOne and buttonOne come before
	 * backButton, and exercisesList sits between buttonTwo and buttonThree. Callers must follow
	 * this signature, as inflate does.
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

	/**
	 * Inflates the 1RM screen (activity_workout_assistant_1rm) and binds its views. The +15 s
	 * action is cardOne and the pause action captionFourTwo, as the screen's listeners set them.
	 */
	public static WorkoutPlanBinding inflate(LayoutInflater inflater) {
		// Inflated with a null parent, so the root element's layout attributes are not applied to
		// any parent and the inflated root itself is returned. The cast expects a ConstraintLayout
		// there.
		View root = inflater.inflate(R.layout.activity_workout_assistant_1rm, null, false);
		// Each findViewById is generic, with its type taken from the matching parameter. A view of
		// another class under that id throws ClassCastException here, while an id missing from the
		// layout gives null, which the constructor stores as is.
		WorkoutPlanBinding binding = new WorkoutPlanBinding((ConstraintLayout) root,
				root.findViewById(R.id.cardOne), root.findViewById(R.id.buttonOne), root.findViewById(R.id.cardTwo),
				root.findViewById(R.id.cardThree), root.findViewById(R.id.backButton), root.findViewById(R.id.titleText),
				root.findViewById(R.id.ctaButton), root.findViewById(R.id.subtitleText), root.findViewById(R.id.buttonTwo),
				root.findViewById(R.id.exercisesList), root.findViewById(R.id.buttonThree), root.findViewById(R.id.contentLayout),
				root.findViewById(R.id.imageView), root.findViewById(R.id.progressBar), root.findViewById(R.id.footerLayout),
				root.findViewById(R.id.scrollView), root.findViewById(R.id.daysList), root.findViewById(R.id.pager),
				root.findViewById(R.id.cardFour), root.findViewById(R.id.iconView), root.findViewById(R.id.progressIndicator),
				root.findViewById(R.id.buttonFour), root.findViewById(R.id.buttonFive), root.findViewById(R.id.captionOne),
				root.findViewById(R.id.captionTwo), root.findViewById(R.id.captionThree), root.findViewById(R.id.dividerOne),
				root.findViewById(R.id.dividerTwo));
		// The extra fields are filled only after the constructor returns. The two aliases at the
		// end must come after captionFourTwo is found, because pauseButton copies that field.
		binding.statisticsButton = root.findViewById(R.id.statisticsButton);
		binding.captionFourTwo = root.findViewById(R.id.captionFourTwo);
		binding.buttonSix = root.findViewById(R.id.buttonSix);
		binding.viewTooltipClose = root.findViewById(R.id.viewTooltipClose);
		binding.textViewCurrentSeriesTime = root.findViewById(R.id.textViewCurrentSeriesTime);
		binding.titleNext = root.findViewById(R.id.titleNext);
		binding.imageViewTimerCurrentSeries = root.findViewById(R.id.imageViewTimerCurrentSeries);
		binding.cardviewNextExercise = root.findViewById(R.id.cardviewNextExercise);
		binding.ctaButtonNext = root.findViewById(R.id.ctaButtonNext);
		// Example: if the layout has no captionFourTwo, the lookup above gave null, so pauseButton
		// is null too, while add15Seconds still follows cardOne.
		binding.add15Seconds = binding.cardOne;
		binding.pauseButton = binding.captionFourTwo;
		return binding;
	}

	/**
	 * Returns the root inflated in inflate, or the one passed to the constructor.
	 */
	@Override
	public final View b() {
		return rootLayout;
	}
}
