/*
 * Gives a fragment a lazily built component, a one-time injection check and a wrapping context
 * that replaces the host's own. Both onAttach overloads create the wrapper before injecting.
 * getContext() returns that wrapper, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper built from it.
 */
package app.workout.ui2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class HiltBaseFragment : Fragment(), sd.b_2 {
    /**
     * Created at most once, on the first attach or context request; later calls keep the first
     * instance.
     */
    private var componentManager: qd.h_2? = null

    private var contextCreated = false

    /**
     * Volatile so that the unlocked null check in a() sees a fully assigned component written by
     * another thread.
     */
    @Volatile
    private var component: qd.f_2? = null

    private val componentLock = Any()

    private var injected = false


    private fun initializeComponentManager() {
        if (componentManager == null) {
            componentManager = qd.h_2(super.getContext(), this)
            contextCreated = V2.f_2.t(super.getContext())
        }
    }

    open fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so a failing cast is not retried on a later
            // attach.
            injected = true
            // Fails fast if the generated component is not this fragment's injector.
            (a() as FragmentInjector).javaClass
        }
    }

    override fun a(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = qd.f_2(this)
                }
            }
        }

        return component!!.a()
    }

    override fun getContext(): Context? {
        // Returns null only before attach, and only while the recorded flag is also false.
        // Otherwise callers receive the wrapper, not the host's context.
        return if (super.getContext() == null && !contextCreated) {
            null
        } else {
            initializeComponentManager()
            componentManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return android.support.v4.media.session.a_2.s(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentManager()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
            qd.h_2(
                layoutInflaterOnGetLayoutInflater,
                this
            )
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        V2.f_2.g(
            wrapper == null || qd.f_2.c(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentManager()
        injectIfNeeded()
    }
}
