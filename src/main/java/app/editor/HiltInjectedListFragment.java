/*
 * Attaches a fragment to the app component and injects its trackers. Each onAttach overload builds
 * componentManager from the base context on first use, and the Activity overload also checks that
 * componentManager still belongs to that activity. injectIfNeeded then reads the app component
 * from the SubComponent returned by a() and sets two tracker fields on the NextStageInfoFragment
 * subclass. a() creates its f_2 once under componentLock. getContext returns componentManager in
 * place of the base context, and the layout inflater is cloned with a new h_2 built from the
 * original inflater and this fragment.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.billing2.AppHelpers;
import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.base.BaseFragment;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;
import injection.f_2;
import injection.h_2;
import sd.b_2;

/** Base fragment whose dependencies are injected when it is attached. */
public abstract class HiltInjectedListFragment extends BaseFragment implements b_2 {
    public volatile f_2 componentGenerated;
    public h_2 componentManager;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object a() {
        // The first null test avoids locking on every call; the repeat under componentLock ensures
        // only one f_2 is ever stored, and volatile makes it visible.
        if(this.componentGenerated == null) {
            synchronized(this.componentLock) {
                if(this.componentGenerated == null) {
                    this.componentGenerated = new f_2(this);
                }
            }
        }

        return this.componentGenerated.a();
    }

    @Override
    public final Context getContext() {
        // A null base context yields null unless the flag was set, in which case the
        // componentManager already built keeps being returned.
        if(super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = this.componentManager;
        boolean sameActivity;
        // Passes when nothing was built yet or when componentManager was made for this same
        // activity; a fragment carried over to another activity fails here.
        if(wrapper == null || f_2.c(wrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        AppHelpers.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    public final void ensureComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            // The flag is evaluated only when the first componentManager is created.
            this.disableGetContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }

    }

    public final void injectIfNeeded() {
        if(!this.injected) {
            // Setting the flag first means a throwing cast or provider leaves injection skipped on
            // every later attach.
            this.injected = true;
            // Requires a() to return a SubComponent and this to be a
            // NextStageInfoFragment, or a ClassCastException follows.
            SubComponent injector = (SubComponent) this.a();
            NextStageInfoFragment fragment = (NextStageInfoFragment) this;
            AppComponent2 appComponent = injector.appComponent;
            // Each tracker is fetched from its provider on the app component and cast to the
            // field's type; registerMetaEvents uses the preferenceRepository provider.
            fragment.registerFirebaseEvents = (EventTracker) appComponent.analyticsTracker.get();
            fragment.registerMetaEvents = (AppEventTracker) appComponent.preferenceRepository.get();
        }

    }
}
