/*
 * Base for WorkoutStatisticsFragment that wraps the fragment's context and fills its database
 * helper from a generated component. On each attach, initComponentContext builds the wrapper once
 * and then inject runs, also only once. getContext hands out the wrapper, and the layout inflater
 * is cloned onto a new wrapper so that inflated views see the same wrapper type.
 */
package app.statistics;

import app.lanvonia.HiltBaseFragment;
import app.di.SubComponent;
import suggestions.ApplySuggestionCoroutine;

public abstract class HiltFragmentBase extends HiltBaseFragment {
    /**
     * Guards inject so the component is asked for a database helper only on the first attach.
     */
    public boolean injected6 = false;

    // Injects the fragment's dependencies from the generated component only once
    @Override
    public final void inject() {
        if (!this.injected6) {
            this.injected6 = true;
            // Both casts assume this instance is a WorkoutStatisticsFragment and the component is
            // also a SubComponent; otherwise they throw ClassCastException.
            ApplySuggestionCoroutine component = (ApplySuggestionCoroutine) generatedComponent();
            ((WorkoutStatisticsFragment) this).myDbNew = ((SubComponent) component).appComponent.createDatabaseHelper();
        }
    }

    public injection.FragmentContextWrapper componentContext;
    public boolean contextWrapped;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            android.content.Context superContext = super.getContext();
            this.componentContext = new injection.FragmentContextWrapper(superContext, this);
            // The flag is computed once, together with the wrapper, and decides how getContext
            // behaves after detach.
            this.contextWrapped = app.billing2.AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // After detach super.getContext() is null, and this returns null unless the flag was set.
        // With the flag set, the wrapper built earlier is still returned.
        if (super.getContext() == null && !this.contextWrapped) { return null; }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to an activity other than the one its existing
        // wrapper was built around.
        app.billing2.AppHelpers.checkState(this.componentContext == null || injection.ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new injection.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
