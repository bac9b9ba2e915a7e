/*
 * Plain holder for a card-grid screen's twelve views, each passed to the constructor by the caller
 * and kept in a final field. b() returns the root ConstraintLayout, and two getters expose the
 * plain CardViews under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import G2.a_2;

public final class CardGridBinding implements a_2 {

	public final ConstraintLayout rootLayout;
	public final MaterialCardView cardFirst;
	/**
	 * cardSecond and cardThird are the only CardView fields; the other three cards are
	 * MaterialCardView.
	 */
	public final CardView cardSecond;
	public final CardView cardThird;
	public final MaterialCardView cardFourth;
	public final MaterialCardView cardFifth;
	public final ConstraintLayout contentLayout;
	public final ImageView imageView;
	public final ProgressBar progressBar;
	public final MaterialTextView titleText;
	public final MaterialTextView subtitleText;
	public final MaterialToolbar toolbar;

	public CardGridBinding(ConstraintLayout rootLayout, MaterialCardView cardFirst, CardView cardSecond,
			CardView cardThird, MaterialCardView cardFourth, MaterialCardView cardFifth,
			ConstraintLayout contentLayout, ImageView imageView, ProgressBar progressBar,
			MaterialTextView titleText, MaterialTextView subtitleText, MaterialToolbar toolbar) {
		this.rootLayout = rootLayout;
		this.cardFirst = cardFirst;
		this.cardSecond = cardSecond;
		this.cardThird = cardThird;
		this.cardFourth = cardFourth;
		this.cardFifth = cardFifth;
		this.contentLayout = contentLayout;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.toolbar = toolbar;
	}

	// MyProfileActivity's names: the two CardViews, by their ids' order (0x7f0a013f, 0x7f0a0141).
	public final CardView getCardViewUserFree() { return cardSecond; }

	/**
	 * Returns the same object as the cardThird field, so a change made through either name acts on
	 * one view.
	 */
	public final CardView getCardViewUserPremium() { return cardThird; }

	/**
	 * Returns rootLayout, the first view passed to the constructor, which gives callers of the
	 * interface method the whole view tree.
	 */
	@Override
	public final View b() {
		return rootLayout;
	}
}
