/*
 * Concrete AbstractScrollTabBinding with a static map from view ids to indexes 1 through 40. It
 * uses the same locked dirty-flag scheme as RelativeContentBinding: X zeroes dirtyFlags, b0
 * returns true when it is nonzero, and d0 sets it to 1 before calling g0.
 * WorkoutAssistantBinding's tabBinding field has the parent type, and that class's X, b0 and d0
 * call into the object it holds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import N1.b_2;

public final class ScrollTabBinding extends AbstractScrollTabBinding {

	/**
	 * Built once in the static block, with ids as keys and indexes 1 to 40 as values. A lookup by
	 * id gives that view's index, and SparseIntArray.get returns 0 for an id not in the map.
	 */
	public static final SparseIntArray viewIdMap;

	/**
	 * Only 0 and 1 are written here, but b0 treats any nonzero value as dirty.
	 */
	public long dirtyFlags;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131362713,1);
		viewIdMap.put(2131363791,2);
		viewIdMap.put(2131362313,3);
		viewIdMap.put(2131363478,4);
		viewIdMap.put(2131363484,5);
		viewIdMap.put(2131362597,6);
		viewIdMap.put(2131361960,7);
		viewIdMap.put(2131362688,8);
		viewIdMap.put(2131364811,9);
		viewIdMap.put(2131363615,10);
		viewIdMap.put(2131362848,11);
		viewIdMap.put(2131363830,12);
		viewIdMap.put(2131362155,13);
		viewIdMap.put(2131364276,14);
		viewIdMap.put(2131364278,15);
		viewIdMap.put(2131364277,16);
		viewIdMap.put(2131363572,17);
		viewIdMap.put(2131363253,18);
		viewIdMap.put(2131364465,19);
		viewIdMap.put(2131364466,20);
		viewIdMap.put(2131364449,21);
		viewIdMap.put(2131364451,22);
		viewIdMap.put(2131364450,23);
		viewIdMap.put(2131363251,24);
		viewIdMap.put(2131364454,25);
		viewIdMap.put(2131364455,26);
		viewIdMap.put(2131364461,27);
		viewIdMap.put(2131364462,28);
		viewIdMap.put(2131363252,29);
		viewIdMap.put(2131364459,30);
		viewIdMap.put(2131364460,31);
		viewIdMap.put(2131362975,32);
		viewIdMap.put(2131364456,33);
		viewIdMap.put(2131364458,34);
		viewIdMap.put(2131362948,35);
		viewIdMap.put(2131364457,36);
		viewIdMap.put(2131362724,37);
		viewIdMap.put(2131364140,38);
		viewIdMap.put(2131364734,39);
		viewIdMap.put(2131363612,40);
	}

	@Override
	public final void X() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean b0() {
		synchronized (this) {
			// The comparison runs under the same lock as the writes in X and d0.
			return (dirtyFlags != 0);
		}
	}

	@Override
	public final void d0() {
		synchronized (this) {
			// The lock covers only the write; g0 runs after it is released.
			dirtyFlags = 1;
		}
		g0();
	}

	/**
	 * Passes its arguments straight through in the same order. It adds no state beyond the static
	 * map and dirtyFlags, which starts at 0 as a long field.
	 */
	public ScrollTabBinding(b_2 bindingComponent, View root, NestedScrollView scrollView,
			LinearLayout headerLayout, View dividerOne, RelativeLayout panelOne, LinearLayout footerLayout,
			ConstraintLayout contentLayout, SmartTabLayout tabLayout, ConstraintLayout bottomLayout) {
		super(bindingComponent, root, scrollView, headerLayout, dividerOne, panelOne, footerLayout,
				contentLayout, tabLayout, bottomLayout);
	}
}
