/*
 * Wraps this fragment's context and layout inflater in h_2 objects and lazily creates one cached
 * f_2 per fragment, whose a() result backs injection. Both onAttach overloads run ensureContext
 * before inject, so the wrapper exists before injection starts. From then on, getContext hands out
 * that wrapper instead of the host context. The f_2 is created with double-checked locking on a
 * volatile field, so concurrent callers share one instance.
 */
package app.lanvonia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import injection.f_2
import injection.h_2
import sd.b_2
import app.workout.ui2.FragmentInjector

abstract class HiltBaseFragment : Fragment(), b_2 {
    /**
     * Built once by ensureContext and then reused; onAttach(Activity) compares it against each
     * newly attached activity.
     */
    private var hiltContext: h_2? = null
    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone null.
     */
    private var contextInjected = false
    private var injected = false

    @Volatile
    private var componentManager: f_2? = null
    private val componentLock = Any()

    fun ensureContext() {
        // Only the first call builds the wrapper, so a later attach to a different host would
        // still see the first one, which is why onAttach(Activity) checks for that.
        if (hiltContext == null) {
            hiltContext = h_2(super.getContext(), this)
            contextInjected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    open fun inject() {
        if (!injected) {
            injected = true
            (a() as FragmentInjector)
        }
    }

    override fun a(): Any {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.a()
    }

    override fun getContext(): Context? {
        // Detached with the flag off gives null, as the plain Fragment would.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContext()
            hiltContext
        }
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory,
        )


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        this.inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call wraps the freshly obtained inflater in a new h_2 rather than reusing
        // hiltContext.
        return inflater.cloneInContext(h_2(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes on the first attach (no wrapper yet) or when f_2.c of the stored wrapper is the
        // very same activity object; otherwise it fails with the message.
        AppHelpers.checkState(
            hiltContext == null ||
                f_2.c(hiltContext!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.",
        )
        ensureContext()
        this.inject()
    }

}
