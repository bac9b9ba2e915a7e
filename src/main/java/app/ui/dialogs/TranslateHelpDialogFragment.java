/*
 * Builds a dialog whose positive button composes a feedback email through
 * MailFeedbackClickListener and whose negative button closes it. Injection runs from onAttach and
 * fills analytics and eventLogger, which onCreateDialog needs to log the screen. onCreateDialog
 * also stores the name and description arguments, which the positive listener reads at click time.
 * getContext and onGetLayoutInflater hand out FragmentContextWrapper instances.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dialog.AlertDialogImpl;
import app.billing2.AppHelpers;
import injection.ComponentManager;
import injection.FragmentContextWrapper;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.events2.AppEventTracker;
import component.GeneratedComponentHolder;
import app.path.ExerciseTaskDispatcher;
import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;

public class TranslateHelpDialogFragment extends DialogFragment implements GeneratedComponentHolder {

    public String description;
    public AppEventTracker eventLogger;
    public FirebaseEventLogger analytics;

    /**
     * Set on the first injectComponent call, so repeated onAttach calls inject only once.
     */
    public boolean componentInjected;
    public FragmentContextWrapper componentManager;
    /**
     * Created lazily under lock with a double null check. volatile makes the created instance
     * visible to threads that skip the lock.
     */
    public volatile ComponentManager generatedComponent;
    /**
     * Holds the result of AppHelpers.isDisableFragmentGetContextFix. When true, getContext keeps
     * returning the wrapper even without a base context.
     */
    public boolean injected;
    public final Object lock = new Object();

    public final void injectComponent() {
        if (!this.componentInjected) {
            this.componentInjected = true;
            AppComponent2 appModule =
                    ((SubComponent) (TranslateHelpDialogInjector) generatedComponent()).appModule;
            this.analytics = (FirebaseEventLogger) appModule.analyticsTracker.get();
            this.eventLogger = (AppEventTracker) appModule.preferenceRepository.get();
        }
    }

    public String name;

    public final void ensureContext() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.injected = AppHelpers.isDisableFragmentGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. In that case
        // DialogContentBuilder.build also returns null.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;

        // The check fails if a wrapper from an earlier attach belongs to a different activity,
        // because ensureContext and injectComponent would not replace the old wrapper or fields.
        AppHelpers.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        injectComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectComponent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These fields are set by injectComponent during onAttach, so onAttach must have run
        // before this point.
        EventTracker tracker = (EventTracker) analytics;
        tracker.registerSimpleEvent("translate_help_screen");
        AppEventTracker tracker2 = eventLogger;
        tracker2.logScreenEvent("translate_help_screen");

        ExerciseTaskDispatcher builder = new ExerciseTaskDispatcher(getActivity());
        DialogContentBuilder contentBuilder =
                new DialogContentBuilder((FragmentContextWrapper) getContext());
        contentBuilder.layoutRes = 2131558609;
        contentBuilder.colorRes = 2131100895;
        contentBuilder.iconRes = 2131232748;
        contentBuilder.titleRes = 2132023273;
        builder.setView(contentBuilder.build());
        // Arguments are read after the view is built but before any click can happen. A missing
        // key leaves its field null.
        this.name = getArguments().getString("nome");
        this.description = getArguments().getString("descricao");
        int positiveTextRes = 2132018500;
        builder.setPositiveButton(getResources().getString(positiveTextRes),
                new MailFeedbackClickListener(this, 0));
        builder.setNegativeButton(getResources().getString(2132018563),
                new MailFeedbackClickListener(this, 1));
        return builder.create();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a FragmentContextWrapper built from the original inflater and
        // this fragment.
        return i.cloneInContext(new FragmentContextWrapper(i, this));
    }

    @Override
    public void onStart() {
        super.onStart();

        Context ctx = getContext();

        AlertDialogImpl dialog = (AlertDialogImpl) getDialog();
        com.bumptech.glide.c_2.z((FragmentContextWrapper) ctx, dialog, 2131100895);
    }
}
