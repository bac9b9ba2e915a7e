/*
 * Lazily builds and caches one dependency-injection component for its owner. The constructor fixes
 * the mode: a TaskWrapper owner gives type 0 and an AppComponent2, while a Fragment owner gives
 * type 1 and a SubComponent derived from the host's component. Both paths use double-checked
 * locking on lock with a volatile field, so concurrent first calls still build only one component.
 * A fragment must be attached to a host that implements GeneratedComponentHolder before
 * generatedComponent is first called.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import checks.AppHelpers;
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass;
import component.GeneratedComponentHolder;
import component.ServiceInjector;
import app.di.AppComponent;
import app.di.AppHolder;
import app.di.AppComponent2;
import app.di.SubComponent;
import app.dispatch2.TaskWrapper;
import scope.ApplicationScope;
import app.support.MultiModeHelper;

/**
 * Lazily creates and caches a generated component: the application component for a
 * {@link TaskWrapper} owner, or a fragment component for a {@link Fragment} owner.
 */
public class ComponentManager
        implements
        GeneratedComponentHolder
         {
    /**
     * volatile lets the unlocked first null check see a fully built component published by another
     * thread.
     */
    public volatile ServiceInjector component;

  // 0: application component, otherwise fragment component
  public final int managerType;
    public final Object lock = new Object();
    // TaskWrapper or Fragment the component is built for
    public final Object owner;

    public ComponentManager(TaskWrapper owner) {
        this.managerType = 0;
        this.owner = owner;
    }

    /** Unwraps the activity from the given context. */
    public static final Context findActivity(Context context) {
        // Walks down base contexts until it reaches an Activity or a context that is not a
        // wrapper. It returns that last context, which need not be an Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private final Object createActivityComponent() {
        // Checked again inside the lock so a thread that waited does not build a second component.
        if ((AppComponent2) this.component == null) {
            synchronized (lock) {
                if ((AppComponent2) this.component == null) {
                    TaskWrapper target = (TaskWrapper) owner;
                    // The owner's target must be an ApplicationClass, or the cast throws.
                    AppHolder appModule = new AppHolder((ApplicationClass) target.target);
                    ApplicationScope applicationScope = new ApplicationScope(2);
                    com.google.zxing.b_2 scannerModule = new com.google.zxing.b_2(16);
                    MultiModeHelper persistenceModule = new MultiModeHelper(2, false);
                    com.google.android.material.datepicker.c_2 calendarModule = new com.google.android.material.datepicker.c_2(4);
                    this.component = new AppComponent2(applicationScope, appModule, scannerModule, persistenceModule, calendarModule);
                }
            }
        }
        return (AppComponent2) this.component;
    }

    @Override
    public final Object generatedComponent() {
        // Any value other than 0 takes the fragment path, which casts owner to Fragment.
        switch (managerType) {
            case 0:
                return createActivityComponent();
            default:
                if ((SubComponent) component == null) {
                    synchronized (lock) {
                        if ((SubComponent) component == null) {
                            component = createFragmentComponent();
                        }
                    }
                }
                return (SubComponent) this.component;
        }
    }

    public SubComponent createFragmentComponent() {
        Fragment fragment = (Fragment) this.owner;
        // getHost is null before the fragment is attached, so the build fails early with a clear
        // message.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        } else {
            AppHelpers.checkState(
                    fragment.getHost() instanceof GeneratedComponentHolder,
                    "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                    fragment.getHost().getClass()
            );
            // The host's component supplies both the appModule and the self component that the new
            // SubComponent is built from.
            AppComponent hostComponent = (AppComponent) (ComponentContextHolder) com.bumptech.glide.d_2.w(fragment.getHost(), ComponentContextHolder.class);
            AppComponent selfComponent = hostComponent.self;
            SubComponent fragmentComponent = new SubComponent(hostComponent.appModule, selfComponent);
            return fragmentComponent;
        }
    }

    public ComponentManager(Fragment fragment) {
        this.managerType = 1;
        this.owner = fragment;
    }
}
