/*
 * Serves WeightFragment as its context holder and injector, with componentManager4 a qd.h_2 built
 * once on attach and returned by getContext. inject fills three fields, the two event trackers and
 * firebaseRemoteConfig, from the AppComponent2 reached through generatedComponent. Each onAttach
 * overload runs initComponentManager before inject. The Activity overload first checks the stored
 * componentManager4 against that activity.
 */
package app.lanvonia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.billing2.AppHelpers;
import app.analytics2.FirebaseEventLogger;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class HiltFragmentWithRemoteConfig extends HiltBaseFragment {

    public qd.h_2 componentManager4;

    public boolean contextReady;

    /**
     * Makes inject run its body once, though both onAttach overloads call it.
     */
    public boolean injected4 = false;

    @Override
    public final void inject() {
        if (!injected4) {

            injected4 = true;

            ComponentHolder injectableHost = (ComponentHolder) generatedComponent();

            WeightFragment myBodyFragment = (WeightFragment) this;

            AppComponent2 AppComponent2 = ((SubComponent) injectableHost).appModule;

            myBodyFragment.registerFirebaseEvents = (app.analytics2.EventTracker) AppComponent2.analyticsTracker.get();
            myBodyFragment.registerMetaEvents = (AppEventTracker) AppComponent2.preferenceRepository.get();
            // Besides the two trackers, this base reads the remoteConfig provider and stores a
            // FirebaseRemoteConfig on WeightFragment.
            myBodyFragment.firebaseRemoteConfig = (FirebaseRemoteConfig) AppComponent2.remoteConfig.get();

        }
    }

    /**
     * contextReady is computed from super.getContext() in this same first call, so later calls
     * cannot change it.
     */
    public final void initComponentManager() {
        if (componentManager4 == null) {
            Context context = super.getContext();
            componentManager4 = new qd.h_2(context, this);
            contextReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if ((super.getContext() != null) || contextReady) {
            initComponentManager();
            return componentManager4;
        } else {
            return null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The new qd.h_2 is built around the inflater itself, not around componentManager4.
        return inflater.cloneInContext(new qd.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qd.h_2 wrapper = this.componentManager4;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        AppHelpers.checkState(wrapper == null || qd.f_2.c(wrapper) == activity, message);
        initComponentManager();
        inject();
    }

}
