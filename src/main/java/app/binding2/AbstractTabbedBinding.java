/*
 * Abstract holder for a tabbed screen's twenty view references plus a nested
 * AbstractScrollTabBinding, all final and set once by the constructor. WorkoutAssistantBinding
 * extends it, and its X, b0 and d0 overrides reach into the nested tabBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import N1.b_2;
import N1.f_2;
import app.dispatch3.MultiTypeHandler;

public abstract class AbstractTabbedBinding extends f_2 {

	public static final int bindingVersion = 0;

	public final LinearLayout headerLayout;
	public final View dividerOne;
	/**
	 * Nested binding for an included layout. WorkoutAssistantBinding clears, checks and
	 * invalidates it alongside its own dirtyFlags.
	 */
	public final AbstractScrollTabBinding tabBinding;
	public final LinearLayout footerLayout;
	public final MaterialCardView cardOne;
	public final AppCompatImageView imageView;
	public final ScrollView scrollView;
	public final RelativeLayout panelOne;
	public final MaterialCardView cardTwo;
	public final RelativeLayout panelTwo;
	public final FrameLayout panelThree;
	public final RelativeLayout panelFour;
	public final RecyclerView itemList;
	public final MultiTypeHandler iconView;
	public final SmartTabLayout tabLayout;
	public final RelativeLayout panelFive;
	public final LinearLayout actionBar;
	public final View dividerTwo;
	public final RelativeLayout panelSix;
	public final RelativeLayout panelSeventh;

	/**
	 * Several parameters are renamed on the way in: cardThird becomes cardTwo, panelSecond becomes
	 * panelTwo, container becomes panelThree, exerciseList becomes itemList and panelSixth becomes
	 * panelSix. A caller must therefore match arguments by position, not by name.
	 */
	public AbstractTabbedBinding(b_2 component, View root, LinearLayout headerLayout,
			View dividerOne, AbstractScrollTabBinding tabBinding, LinearLayout footerLayout,
			MaterialCardView cardOne, AppCompatImageView imageView, ScrollView scrollView,
			RelativeLayout panelOne, MaterialCardView cardThird, RelativeLayout panelSecond,
			FrameLayout container, RelativeLayout panelFour, RecyclerView exerciseList,
			 MultiTypeHandler iconView, SmartTabLayout tabLayout, RelativeLayout panelFive,
			LinearLayout actionBar, View dividerTwo, RelativeLayout panelSixth,
			RelativeLayout panelSeventh) {
		// Unlike the other two abstract holders, this one passes 1 rather than 0 as the
		// superclass's third argument.
		super(component, root, 1);
		this.headerLayout = headerLayout;
		this.dividerOne = dividerOne;
		this.tabBinding = tabBinding;
		this.footerLayout = footerLayout;
		this.cardOne = cardOne;
		this.imageView = imageView;
		this.scrollView = scrollView;
		this.panelOne = panelOne;
		this.cardTwo = cardThird;
		this.panelTwo = panelSecond;
		this.panelThree = container;
		this.panelFour = panelFour;
		this.itemList = exerciseList;
		this.iconView = iconView;
		this.tabLayout = tabLayout;
		this.panelFive = panelFive;
		this.actionBar = actionBar;
		this.dividerTwo = dividerTwo;
		this.panelSix = panelSixth;
		this.panelSeventh = panelSeventh;
	}
}
