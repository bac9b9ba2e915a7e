/*
 * Concrete AbstractTabbedBinding that also tracks its nested tabBinding. X clears its own flags
 * and then calls tabBinding.Y. b0 reports dirty when either its own flags or tabBinding.b0 say so.
 * d0 sets its own flags to 2, calls tabBinding.d0 and then calls g0. Static tables record one
 * included layout and map view ids to indexes.
 */
package app.binding2;

import android.util.SparseIntArray;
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
import app.dispatch3.MultiTypeHandler;
import p5.n_2;

public final class WorkoutAssistantBinding extends AbstractTabbedBinding {

	/**
	 * Created with 15. The static block then writes its b, c and d fields at index 3, casting them
	 * to String[][] and int[][], so those fields must hold arrays of at least four slots by then.
	 */
	public static final n_2 includedLayouts;
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static {
		includedLayouts = new n_2(15);
		// included layout: name, view index and layout id, stored at slot 3
		String[] layoutNames = {"activity_workout_assistant_bottomsheet"};
		// The three arrays are parallel: entry 0 of each describes the same included layout, so
		// they must keep equal lengths.
		int[] indexes = {6};
		int[] layoutIds = {2131558483};
		((String[][]) includedLayouts.b)[3] = layoutNames;
		((int[][]) includedLayouts.c)[3] = indexes;
		((int[][]) includedLayouts.d)[3] = layoutIds;
		// Ids map to index 4 and to 7 through 50. Index 5 is absent, and 6 is the view index given
		// for the included layout above.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131363788,4);
		viewIdMap.put(2131362474,7);
		viewIdMap.put(2131363648,8);
		viewIdMap.put(2131361853,9);
		viewIdMap.put(2131362306,10);
		viewIdMap.put(2131363790,11);
		viewIdMap.put(2131364584,12);
		viewIdMap.put(2131362110,13);
		viewIdMap.put(2131362687,14);
		viewIdMap.put(2131362693,15);
		viewIdMap.put(2131362686,16);
		viewIdMap.put(2131363415,17);
		viewIdMap.put(2131362690,18);
		viewIdMap.put(2131362685,19);
		viewIdMap.put(2131363882,20);
		viewIdMap.put(2131362692,21);
		viewIdMap.put(2131364020,22);
		viewIdMap.put(2131363841,23);
		viewIdMap.put(2131363840,24);
		viewIdMap.put(2131363839,25);
		viewIdMap.put(2131363479,26);
		viewIdMap.put(2131363482,27);
		viewIdMap.put(2131363483,28);
		viewIdMap.put(2131363480,29);
		viewIdMap.put(2131363752,30);
		viewIdMap.put(2131363754,31);
		viewIdMap.put(2131364699,32);
		viewIdMap.put(2131361925,33);
		viewIdMap.put(2131363485,34);
		viewIdMap.put(2131362215,35);
		viewIdMap.put(2131362326,36);
		viewIdMap.put(2131362691,37);
		viewIdMap.put(2131364601,38);
		viewIdMap.put(2131362290,39);
		viewIdMap.put(2131362300,40);
		viewIdMap.put(2131364586,41);
		viewIdMap.put(2131364585,42);
		viewIdMap.put(2131361923,43);
		viewIdMap.put(2131362943,44);
		viewIdMap.put(2131361952,45);
		viewIdMap.put(2131362731,46);
		viewIdMap.put(2131363535,47);
		viewIdMap.put(2131364772,48);
		viewIdMap.put(2131364791,49);
		viewIdMap.put(2131363581,50);
	}

	/**
	 * Passes every argument to AbstractTabbedBinding in the same order, so the renames made there
	 * also apply here: cardThird becomes cardTwo, exerciseList becomes itemList, and so on.
	 */
	public WorkoutAssistantBinding(b_2 bindingComponent, View root,
			LinearLayout headerLayout, View dividerOne, AbstractScrollTabBinding tabBinding,
			LinearLayout footerLayout, MaterialCardView cardOne, AppCompatImageView imageView,
			ScrollView scrollView, RelativeLayout panelOne, MaterialCardView cardThird,
			RelativeLayout panelSecond, FrameLayout container, RelativeLayout panelFour,
			RecyclerView exerciseList,  MultiTypeHandler iconView,
			SmartTabLayout tabLayout, RelativeLayout panelFive, LinearLayout actionBar,
			View dividerTwo, RelativeLayout panelSixth, RelativeLayout panelSeventh) {
		super(bindingComponent, root, headerLayout, dividerOne, tabBinding, footerLayout, cardOne, imageView,
				scrollView, panelOne, cardThird, panelSecond, container, panelFour, exerciseList, iconView,
				tabLayout, panelFive, actionBar, dividerTwo, panelSixth, panelSeventh);
	}

	@Override
	public final void X() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// Runs outside the synchronized block, after this binding's own flags are cleared.
		tabBinding.Y();
	}

	@Override
	public final boolean b0() {
		synchronized (this) {
			// Returns early from inside the lock. tabBinding.b0 is asked only after the lock is
			// released, and when tabBinding is a ScrollTabBinding it takes that object's own lock.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Example: own flags 0 with the nested flags at 1 gives true; both at 0 falls through to
		// false.
		if (tabBinding.b0()) {
			return true;
		}
		return false;
	}

	@Override
	public final void d0() {
		synchronized (this) {
			// Sets 2 rather than the 1 the other bindings use. b0 only tests for nonzero, so
			// either value reads as dirty here.
			dirtyFlags = 2;
		}
		// The nested binding is invalidated before g0 runs on this one.
		tabBinding.d0();
		g0();
	}
}
