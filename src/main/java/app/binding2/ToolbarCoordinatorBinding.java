/*
 * Holds a CoordinatorLayout root and its toolbar, both set once in the constructor. b() returns
 * the CoordinatorLayout as the binding's root view.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import G2.a_2;

public final class ToolbarCoordinatorBinding implements a_2 {

	public final CoordinatorLayout coordinatorLayout;
	public final MaterialToolbar toolbar;

	public ToolbarCoordinatorBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
		this.coordinatorLayout = coordinatorLayout;
		this.toolbar = toolbar;
	}

	@Override
	public final View b() {
		return coordinatorLayout;
	}
}
