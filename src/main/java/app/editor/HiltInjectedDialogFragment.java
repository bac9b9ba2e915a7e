/*
 * Lifecycle hooks for a fragment whose event trackers are filled from the app component when it is
 * attached. Both onAttach overloads first create componentManager from the base context, then run
 * injectIfNeeded once. injectIfNeeded casts the result of a() to a SubComponent and sets two
 * tracker fields on the ChangeRoutineFragment subclass. a() builds its f_2 lazily under
 * componentLock, getContext hands out componentManager instead of the raw context, and the layout
 * inflater is cloned around a new h_2 made from the original inflater and this fragment.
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
public abstract class HiltInjectedDialogFragment extends BaseFragment implements b_2 {
    public volatile f_2 componentGenerated;
    public h_2 componentManager;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public HiltInjectedDialogFragment() {
    }

    @Override
    public final Object a() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner one stops two racing threads from each building an f_2. Because the field is
        // volatile, the finished object is visible to other threads.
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
        // Gives null only while there is no base context and the flag is false; with the flag set,
        // the existing componentManager is still returned after the base context is gone.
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
        injectIfNeeded();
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
        // The first attach passes because componentManager is still null; a later attach to a
        // different activity fails the check.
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
            // Read once, together with the first componentManager, and not refreshed afterwards.
            this.disableGetContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }

    }

    public final void injectIfNeeded() {
        if(!this.injected) {
            // Set before the lookups, so if a cast or provider below throws, later attaches do not
            // retry injection.
            this.injected = true;
            // These casts hold only if a() returns a SubComponent and this is
            // a ChangeRoutineFragment; otherwise they throw ClassCastException.
            SubComponent injector = (SubComponent) this.a();
            ChangeRoutineFragment fragment = (ChangeRoutineFragment) this;
            AppComponent2 appComponent = injector.appComponent;
            fragment.registerFirebaseEvents = (EventTracker) appComponent.analyticsTracker.get();
            // registerMetaEvents comes from the preferenceRepository provider and is cast to
            // AppEventTracker.
            fragment.registerMetaEvents = (AppEventTracker) appComponent.preferenceRepository.get();
        }

    }
}
