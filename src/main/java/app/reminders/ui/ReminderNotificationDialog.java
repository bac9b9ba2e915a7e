/*
 * Dialog fragment that shows a reminder notice with a title, a message, an icon and one confirm
 * button, after pulling its analytics and event tracker from a dependency-injection component. On
 * attach it wraps its context, then injects fields once; onCreateDialog logs the screen event
 * through both trackers and builds the dialog, so attach must come before dialog creation or the
 * trackers are still null.
 */
package app.reminders.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.billing2.AppHelpers;
import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.editor.listeners.DialogClickListener;
import app.events2.AppEventTracker;
import app.ui.dialogs.DialogContentBuilder;
import app.path.ExerciseTaskDispatcher;
import components.GeneratedComponentHolder;
import dialog.AlertDialogImpl;
import injection.ComponentManager;
import injection.FragmentContextWrapper;

public class ReminderNotificationDialog extends DialogFragment implements GeneratedComponentHolder {
    public AppEventTracker tracker;
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Title and message start empty and are read in onCreateDialog, so they must be set before the
     * dialog is built.
     */
    public String message = "";

    public FirebaseEventLogger analytics;
    public String title = "";
    public boolean useActivityContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ComponentManager componentManager;
    public final int iconResId = 2131232751;
    public final int themeResId = 2131100895;

    /**
     * Creates the wrapper on first call only; later calls keep the first wrapper even if the
     * fragment's context changes.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.useActivityContext = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    /**
     * Runs the two lookups at most once per instance; both onAttach overloads call this, and the
     * second call returns at the flag.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            AppComponent2 appComponent = ((SubComponent) generatedComponent()).appComponent;
            this.analytics = (FirebaseEventLogger) appComponent.analyticsTracker.get();
            this.tracker = (AppEventTracker) appComponent.preferenceRepository.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless the helper flag captured in ensureContext allowed the
        // wrapper to be handed out.
        if (super.getContext() == null && !this.useActivityContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        ((EventTracker) this.analytics).registerSimpleEvent("reminder_notification_screen");
        this.tracker.logScreenEvent("reminder_notification_screen");
        ExerciseTaskDispatcher builder = new ExerciseTaskDispatcher(getActivity());
        // getContext is cast to the wrapper type, so this relies on the fragment being attached,
        // when getContext returns the wrapper.
        DialogContentBuilder contentBuilder = new DialogContentBuilder((FragmentContextWrapper) getContext());
        contentBuilder.messageText = this.message;
        contentBuilder.colorRes = this.themeResId;
        contentBuilder.iconRes = this.iconResId;
        contentBuilder.titleText = this.title;
        builder.setView(contentBuilder.build());
        builder.setPositiveButton(getResources().getString(2132018321), new DialogClickListener(this, 1));
        return builder.create();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper makes views inflated for this fragment see the
        // fragment-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.bumptech.glide.c_2.z((FragmentContextWrapper) getContext(), (AlertDialogImpl) getDialog(), this.themeResId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a second attach comes from a different activity than the one behind the
        // existing wrapper; the first attach passes because the wrapper is still null.
        AppHelpers.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
