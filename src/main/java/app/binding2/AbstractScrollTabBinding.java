/*
 * Abstract holder for a scrolling, tabbed layout's eight views, all final and set once in the
 * constructor. ScrollTabBinding extends it, and AbstractTabbedBinding keeps an instance of this
 * type as its tabBinding field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import N1.b_2;
import N1.f_2;

public abstract class AbstractScrollTabBinding extends f_2 {

	public final ConstraintLayout contentLayout;
	public final LinearLayout headerLayout;
	public final RelativeLayout panelOne;
	public final View dividerOne;
	public final LinearLayout footerLayout;
	public final NestedScrollView scrollView;
	public final SmartTabLayout tabLayout;
	public final ConstraintLayout bottomLayout;

	public AbstractScrollTabBinding(b_2 component, View root, NestedScrollView scrollView,
			LinearLayout headerLayout, View dividerOne, RelativeLayout panelOne, LinearLayout footerLayout,
			ConstraintLayout contentLayout, SmartTabLayout tabLayout, ConstraintLayout bottomLayout) {
		// The superclass gets the component, the root and 0, the same third argument
		// AbstractRelativeBinding passes. The parameters arrive in a different order from the
		// field declarations, so callers must follow the constructor's order and not the field
		// list.
		super(component, root, 0);
		this.scrollView = scrollView;
		this.headerLayout = headerLayout;
		this.dividerOne = dividerOne;
		this.panelOne = panelOne;
		this.footerLayout = footerLayout;
		this.contentLayout = contentLayout;
		this.tabLayout = tabLayout;
		this.bottomLayout = bottomLayout;
	}
}
