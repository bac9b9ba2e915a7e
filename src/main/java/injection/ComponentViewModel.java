/*
 * Keeps a scoped component and a TaskDispatcher for a ViewModel's lifetime. When the ViewModel is
 * cleared, it obtains a GoogleFitLogHolder from the component's provider and calls
 * dispatchOnCleared on it.
 */
package injection;

import androidx.lifecycle.ViewModel;

import app.core.TaskDispatcher;
import app.di.ScopedComponent;
import components.ApplyClickListener;
import retained.GoogleFitLogHolder;

/**
 * ViewModel that keeps a {@link ScopedComponent} and notifies its retained lifecycle when cleared.
 */
public final class ComponentViewModel extends ViewModel {
    public final TaskDispatcher repository;
    public final ScopedComponent componentBuilder;

    public ComponentViewModel(
            ScopedComponent componentBuilder,
            TaskDispatcher repository) {
        this.componentBuilder = componentBuilder;
        this.repository = repository;
    }

    /**
     * Runs once when the owning store clears the ViewModel. A provider value of another type
     * throws ClassCastException here.
     */
    @Override
    public final void onCleared() {
        ((GoogleFitLogHolder) ((ScopedComponent) (ApplyClickListener) com.bumptech.glide.d_2.w(componentBuilder, ApplyClickListener.class)).provider.get()).dispatchOnCleared();
    }
}
