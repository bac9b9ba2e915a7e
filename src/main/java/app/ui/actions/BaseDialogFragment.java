/*
 * Injects a bottom sheet's analytics and remote-config dependencies the first time it is attached,
 * choosing the target subclass by kind. Either onAttach overload first creates the context wrapper
 * once, then runs injection once, guarded by the injected flag. injectIfNeeded reaches the app
 * component through a(), which lazily builds the generated component under componentLock.
 * getContext hands out that wrapper rather than the host context, and the layout inflater is
 * cloned onto a wrapper built from this fragment.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.base.BaseFragment;
import app.billing2.AppHelpers;
import app.chronometer.ui.ChronometerConfigFragment;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;
import app.exercise.detail.WorkoutNowDialogFragment;
import app.lifetime.AnnualPlanFragment;
import app.workout.assistant2.WorkoutStatisticsDialog;
import appsflyer.AppsFlyerEventTracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import injection.f_2;
import injection.h_2;
import sd.b_2;

/**
 * Bottom sheet base whose dependencies are injected when it is attached, as HiltInjectedDialogFragment
 * does. The kind names the subclass: 1 annual plan, 2 workout now, 3 chronometer settings,
 * 4 workout statistics. A kind that does not match the real subclass makes the cast throw.
 */
public abstract class BaseDialogFragment extends BaseFragment implements b_2 {
    public final int kind;
    public volatile f_2 componentGenerated;
    public h_2 componentManager;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public BaseDialogFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Double-checked: the volatile field lets later calls skip the lock, and the second check
        // under the lock keeps two threads from each building a component.
        if (this.componentGenerated == null) {
            synchronized (this.componentLock) {
                if (this.componentGenerated == null) {
                    this.componentGenerated = new f_2(this);
                }
            }
        }
        return this.componentGenerated.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and disableGetContext is false; with the
        // flag set, a detached fragment still gets the existing wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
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
        // Cloning makes views inflated by this fragment receive the wrapper context instead of the
        // plain inflater's.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = this.componentManager;
        // A first attach always passes because the wrapper is still null; a repeated attach must
        // bring the same activity the wrapper already holds, per f_2.c.
        AppHelpers.checkState(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once from the host context, and disableGetContext is read at the same moment
            // so getContext's null rule matches this wrapper.
            this.componentManager = new h_2(super.getContext(), this);
            this.disableGetContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the cast, so a kind that mismatches the subclass throws once and is not
        // retried on the next attach.
        this.injected = true;
        AppComponent2 app = ((SubComponent) a()).appComponent;
        // Only 1, 2 and 3 have their own cases; every other kind, including 4, falls to default
        // and is cast to WorkoutStatisticsDialog. For example, kind 3 fills
        // ChronometerConfigFragment's remote config and both event trackers.
        switch (this.kind) {
            case 1: {
                AnnualPlanFragment fragment = (AnnualPlanFragment) this;
                fragment.registerFirebaseEvents = (FirebaseEventLogger) app.analyticsTracker.get();
                fragment.registerMetaEvents = (AppEventTracker) app.preferenceRepository.get();
                fragment.registerAppFlyerEvents = (AppsFlyerEventTracker) app.attributionTracker.get();
                return;
            }
            case 2: {
                WorkoutNowDialogFragment fragment = (WorkoutNowDialogFragment) this;
                fragment.registerFirebaseEvents = (FirebaseEventLogger) app.analyticsTracker.get();
                fragment.registerMetaEvents = (AppEventTracker) app.preferenceRepository.get();
                fragment.remoteConfig = (FirebaseRemoteConfig) app.remoteConfig.get();
                return;
            }
            case 3: {
                ChronometerConfigFragment fragment = (ChronometerConfigFragment) this;
                fragment.firebaseRemoteConfig = (FirebaseRemoteConfig) app.remoteConfig.get();
                fragment.registerMetaEvents = (AppEventTracker) app.preferenceRepository.get();
                fragment.registerFirebaseEvents = (FirebaseEventLogger) app.analyticsTracker.get();
                return;
            }
            default: {
                WorkoutStatisticsDialog fragment = (WorkoutStatisticsDialog) this;
                // Same analyticsTracker provider as the other cases, but this field takes it as
                // EventTracker.
                fragment.registerFirebaseEvents = (EventTracker) app.analyticsTracker.get();
                fragment.registerMetaEvents = (AppEventTracker) app.preferenceRepository.get();
            }
        }
    }
}
