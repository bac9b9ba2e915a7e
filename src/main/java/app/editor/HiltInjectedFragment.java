/*
 * Attach-time injection for fragments that extend BaseFragment. On either onAttach,
 * componentManager is built lazily from the base context. It is checked against the activity, and
 * then the EvroTixDialogFragment subclass receives two trackers from the app component found
 * through a(). getContext and the cloned layout inflater both hand out wrappers built around this
 * fragment rather than the bare context.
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
public abstract class HiltInjectedFragment extends BaseFragment
    implements b_2 {
  public volatile f_2 componentGenerated;
  public h_2 componentManager;
  public boolean disableGetContext;
  public boolean injected = false;
  public final Object componentLock = new Object();

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new h_2(super.getContext(), /* fragment= */ this);
      // Captured alongside the first componentManager; getContext consults it once the base
      // context becomes null.
      disableGetContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
    }
  }

  @Override
  public final Object a() {
    // The lock is taken only while the field is null; the volatile write lets threads that skip
    // the lock see the built f_2.
    if (componentGenerated == null) {
      synchronized (componentLock) {
        if (componentGenerated == null) {
          componentGenerated = new f_2(this);
        }
      }
    }
    return componentGenerated.a();
  }

  @Override
  public final Context getContext() {
    // Once the flag has been set, detaching no longer makes this return null; the componentManager
    // built earlier is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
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
    return inflater.cloneInContext(
        new h_2(inflater, /* fragment= */ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a first attach componentManager is null, so the check passes; it fails if the fragment is
    // re-attached to another activity.
    AppHelpers.checkState(
        componentManager == null
            || f_2.c(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // Marked done before resolving anything, so a failed lookup is not attempted again on a
      // later attach.
      injected = true;

      // Fails with ClassCastException unless a() yields a SubComponent and this is an
      // EvroTixDialogFragment.
      SubComponent injector = (SubComponent) a();
      EvroTixDialogFragment fragment = (EvroTixDialogFragment) this;
      AppComponent2 appComponent = injector.appComponent;
      fragment.registerFirebaseEvents = (EventTracker) appComponent.analyticsTracker.get();
      fragment.registerMetaEvents = (AppEventTracker) appComponent.preferenceRepository.get();
    }
  }
}
