/*
 * Holds the four views of one screen as final fields, set once by the constructor: a root
 * ConstraintLayout, a call-to-action button, a RecyclerView and a toolbar. getRoot returns the
 * root layout, as ViewBinding requires.
 */
package app.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final CompCtaButtonDefault ctaButton;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public ScreenBinding(
            ConstraintLayout rootLayout,
            CompCtaButtonDefault ctaButton,
            RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.ctaButton = ctaButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the rootLayout given to the constructor unchanged, so it is null if null was
        // passed.
        return rootLayout;
    }
}
