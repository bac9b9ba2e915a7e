/*
 * Base activity for the promotion, renewal, renewal V2, annual plan offer, subscription plans,
 * exercise info and share-workout screens, each subclass passing the mode that matches its own
 * type. The constructor registers a context-available injector for that subclass. getComponent
 * lazily builds one ActivityComponentHolder per instance under the lock, and generatedComponent
 * and onCreate read through it. onCreate stores default creation extras in the holder's
 * ViewModelStateHolder when the application is itself a GeneratedComponentHolder, and onDestroy
 * clears that target again, so the two calls pair up across the lifecycle.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dranenia.ActivityInjector;
import base.BaseActivity;
import components.GeneratedComponentHolder;
import managers.ActivityComponentHolder;
import savedstate.ViewModelStateHolder;

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.OfferAnnualPlanActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity;

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity;

/** Shared base of several activities; mode tells which activity it is and
 *  which injector is registered for it. */
public abstract class BaseComponentActivity extends BaseActivity implements GeneratedComponentHolder {
      /**
       * Monitor guarding the first creation of componentManager; because it is final, every
       * constructor branch must assign it.
       */
      public final java.lang.Object lock;
  /**
   * Created lazily and then shared by every mode; volatile so a thread that skips the synchronized
   * block still sees a fully built holder.
   */
  public volatile ActivityComponentHolder componentManager;
  /**
   * Starts false in each constructor branch.
   */
  public boolean injected;
  /**
   * Stays null unless onCreate found the application to be a GeneratedComponentHolder, which is
   * why onDestroy checks it before clearing.
   */
  public ViewModelStateHolder viewModelState;
    /**
     * Selects the subclass: 1 renewal, 2 renewal V2, 3 annual plan offer, 4 subscription plans, 5
     * exercise info, 6 share workout, and 0 or any unlisted value promotion.
     */
    public final int mode;

    /**
     * Each branch casts this to the concrete activity for its mode, so a subclass that passes a
     * mode not matching its own type fails with ClassCastException while being constructed. The
     * listener is only registered here and runs later, once the activity has a context.
     */
    public BaseComponentActivity(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((CustomizableRenewalActivity) this, 2));
                return;
            case 2:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((CustomizableRenewalV2Activity) this, 3));
                return;
            case 3:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((OfferAnnualPlanActivity) this, 4));
                return;
            case 4:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((SubsPlansActivity) (Object) this, 8));
                return;
            case 5:
                lock = new java.lang.Object();
                injected = false;
                // Modes 5 and 6 use the ActivityInjector from app.exercise.listeners instead of
                // the one from dranenia.
                addOnContextAvailableListener(new app.exercise.listeners.ActivityInjector((ExerciseInfoActivity) this, 4));
                return;
            case 6:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new app.exercise.listeners.ActivityInjector((ShareWorkoutActivity) this, 7));
                return;
            // Mode 0 and every unlisted value, negatives included, land here and treat this as
            // CustomizablePromotionActivity.
            default:
                lock = new java.lang.Object();
                injected = false;
                addOnContextAvailableListener(new ActivityInjector((CustomizablePromotionActivity) this, 1));
                return;
        }
    }

    /**
     * Double-checked creation: the unlocked read returns at once when a holder exists, and the
     * second read inside the lock stops two threads that both saw null from each building one.
     */
    private final ActivityComponentHolder promotionComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same lazy creation as promotionComponentManager and it writes the same field, so no mode
     * ever yields a second holder.
     */
    private final ActivityComponentHolder renewalComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Identical steps to promotionComponentManager, used for mode 2.
     */
    private final ActivityComponentHolder renewalV2ComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Identical steps to promotionComponentManager, used for mode 3.
     */
    private final ActivityComponentHolder offerAnnualPlanComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentHolder subsPlansComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentHolder exerciseInfoComponentManager() {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Modes 0 to 5 go to their helpers, yet every path returns the one componentManager of this
     * instance; for example, the first call with mode 3 builds it, and every later call returns
     * that same object.
     */
    public final ActivityComponentHolder getComponent() {
        switch (mode) {
            case 0: return promotionComponentManager();
            case 1: return renewalComponentManager();
            case 2: return renewalV2ComponentManager();
            case 3: return offerAnnualPlanComponentManager();
            case 4: return subsPlansComponentManager();
            case 5: return exerciseInfoComponentManager();
            // Mode 6 and unlisted values build the holder inline with the same double-checked
            // steps.
            default: 
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return componentManager;
        }
    }

    /**
     * Every mode returns the generated component of the holder from getComponent, so a first call
     * here may also be the one that creates the holder.
     */
    @Override
    public final java.lang.Object generatedComponent() {
        switch (mode) {
            case 0: return getComponent().generatedComponent();
            case 1: return getComponent().generatedComponent();
            case 2: return getComponent().generatedComponent();
            case 3: return getComponent().generatedComponent();
            case 4: return getComponent().generatedComponent();
            case 5: return getComponent().generatedComponent();
            default: return getComponent().generatedComponent();
        }
    }

    /**
     * Each mode passes this activity and the superclass's default factory to a_2.m and returns its
     * result.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (mode) {
            case 0: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            case 1: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            case 2: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            case 3: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            case 4: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            case 5: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
            default: return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
        }
    }

  /**
   * All seven branches run the same steps; only the local variable names differ.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    switch (mode) {
      case 0:
    // Runs before the lookup below, so getComponent is first reached from here only after the base
    // onCreate has finished.
    super.onCreate(savedInstanceState);

    android.app.Application owner0 = getApplication();
    // When the application does not implement GeneratedComponentHolder, nothing is stored and
    // viewModelState keeps its prior value, null on first creation.
    if (owner0 instanceof GeneratedComponentHolder) {
      viewModelState = getComponent().getViewModelState();
      // Only an empty target is filled, so extras already held are kept rather than overwritten by
      // this activity's defaults.
      if (viewModelState.isTargetNull()) {
        viewModelState.target = getDefaultViewModelCreationExtras();
      }
    }

      return;
      case 1:
        super.onCreate(savedInstanceState);

            android.app.Application owner1 = getApplication();
            if (owner1 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
        return;
        case 2:
        super.onCreate(savedInstanceState);

            android.app.Application owner2 = getApplication();
            if (owner2 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
        return;
        case 3:
        super.onCreate(savedInstanceState);

            android.app.Application owner3 = getApplication();
            if (owner3 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
        return;
        case 4:
        super.onCreate(savedInstanceState);

            android.app.Application owner4 = getApplication();
            if (owner4 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
        return;
        case 5:
        super.onCreate(savedInstanceState);

            android.app.Application owner5 = getApplication();
            if (owner5 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
        return;
        default:
        super.onCreate(savedInstanceState);

            android.app.Application owner6 = getApplication();
            if (owner6 instanceof GeneratedComponentHolder) {
              viewModelState = getComponent().getViewModelState();
              if (viewModelState.isTargetNull()) {
                viewModelState.target = getDefaultViewModelCreationExtras();
              }
            }
        
    }
  }

  /**
   * Each branch calls super.onDestroy and then drops the holder's target, so isTargetNull is true
   * again for the next onCreate that reads this state holder.
   */
  @Override
  public void onDestroy() {
    switch (mode) {
      case 0:
      super.onDestroy();
      // Covers activities whose application is not a GeneratedComponentHolder, where onCreate
      // never assigned viewModelState.
      if (viewModelState != null) {
      viewModelState.target = null;
    }

      return;
      case 1:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
        
        return;
        case 2:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
        
        return;
        case 3:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
        
        return;
        case 4:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
        
        return;
        case 5:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
        
        return;
        default:
          super.onDestroy();
          if (viewModelState != null) {
            viewModelState.target = null;
          }
    }
  }
}
