package injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import observers.ContextLifecycleObserver;

/**
 * A {@link android.content.ContextWrapper} tied to the lifecycle of a {@link Fragment}; it hands out
 * a {@link LayoutInflater} cloned into this context.
 */
public class FragmentContextWrapper extends ContextWrapper {


    /** The inflater that clones are made from */
    public LayoutInflater baseInflater;

    /** The inflater cloned into this context, created on first request */
    public LayoutInflater cachedInflater;

    /**
     * Both the inflater and its context must be non-null. A null fragment throws
     * NullPointerException after the observer has been created.
     */
    public FragmentContextWrapper(LayoutInflater base, Fragment fragment) {
        super(Objects.requireNonNull(Objects.requireNonNull(base).getContext()));
        ContextLifecycleObserver lifecycleObserver = new ContextLifecycleObserver(this, 5);

        this.baseInflater = base;

        if (fragment == null) {
            throw new NullPointerException();
        } else {
            fragment.getLifecycle().addObserver(lifecycleObserver);
            return;
        }
    }

    /**
     * No inflater is supplied here, so the first inflater request fetches one from the base
     * context.
     */
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(Objects.requireNonNull(base));
        ContextLifecycleObserver lifecycleObserver = new ContextLifecycleObserver(this, 5);
        if (fragment == null) {
            throw new NullPointerException();
        } else {
            /**
             * Registers the observer with the fragment's lifecycle
             */
            fragment.getLifecycle().addObserver(lifecycleObserver);
            return;
        }

    }



    @Override
    public final Object getSystemService(String name) {
        // The inflater is cloned into this wrapper once and then reused, so inflated views get
        // this context. Every other service comes straight from the base context.
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (cachedInflater == null) {
                if (baseInflater == null) {
                    baseInflater =
                            (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                }
                cachedInflater = baseInflater.cloneInContext(this);
            }
            return cachedInflater;
        } else {
            return getBaseContext().getSystemService(name);
        }
    }
}
