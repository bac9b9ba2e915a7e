/*
 * Shows a confirmation dialog whose buttons are wired with LoadingDialogClickListener and whose
 * confirm action is the onConfirm callback. onCreateView inflates the layout, checks each required
 * child view in turn, builds the binding and attaches the cancel and confirm listeners, and
 * onDestroyView clears the binding. Context, layout inflater and provider factory are routed
 * through h_2 and related helpers. Injection runs once on attach through the lazily created
 * componentManager. onStart sizes the window to most of the screen width.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.activity.GoogleFitViewModel
import app.binding.FragmentBodyInfoBinding
import app.exercise.listeners.SwitchedFunction0
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import injection.h_2
import app.holder3.ViewModelLazy as K0_2

/**
 * Confirmation dialog that shows a progress bar and runs [onConfirm] when confirmed.
 */
class LoadingDialogFragment : DialogFragment(), sd.b_2 {
    /**
     * initContextWrapper creates this the first time it is needed, and getContext and both
     * onAttach overloads reuse it afterwards.
     */
    var contextWrapper: h_2? = null
    var contextFixDisabled: Boolean = false

    @Volatile
    var componentManager: qd.f_2? = null
    var binding: FragmentBodyInfoBinding? = null
    var onConfirm: (() -> Any?)? = null
    /** The name the settings screen sets the confirm action under. */
    var allowClickListener by this::onConfirm
    val componentManagerLock = Any()
    /**
     * This flag makes the injection step run once, even though both onAttach overloads perform it.
     */
    var injected = false

    init {
        val viewModelClass = GoogleFitViewModel::class
        // The three producers read the view model store, creation extras and factory (types 0, 1
        // and 2) from the host activity, not from this fragment.
        val storeProducer = LoadingDialogViewModelSource(this, 0)
        val extrasProducer = LoadingDialogViewModelSource(this, 1)
        val factoryProducer = LoadingDialogViewModelSource(this, 2)
        K0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    fun initContextWrapper() {
        // This runs only while contextWrapper is unset, so later calls keep the first wrapper and
        // the first contextFixDisabled reading.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = h_2(context, this)
            contextFixDisabled = V2.f_2.t(super.getContext())
        }
    }

    override fun a(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = qd.f_2(this)
                }
            }
        }
        // After the first creation, every call delegates to the same componentManager's a().
        return componentManager!!.a()
    }

    override fun getContext(): Context? {
        // Returns null when the fragment has no base context, unless contextFixDisabled is set;
        // otherwise the wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun getTheme(): Int = 2132083185

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // When the host has an activity, super.onAttach(context) first enters onAttach(Activity),
        // which already runs a() and sets the flag, so this branch is then skipped.
        if (!injected) {
            injected = true
            a() as LoadingDialogFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558585, container, false)
        // Every required child view must be present; otherwise the missing id is reported.
        var id = 2131362370
        // id is set to each view's id just before that view's lookup, so the first lookup that
        // returns null stops the nested checks with id naming that view; for example, a missing
        // progress bar leaves id at 2131363569.
        if ((e_2.o(view, 2131362370) as ConstraintLayout?) != null) {
            id = 2131362498
            val cancelButton = e_2.o(view, 2131362498) as MaterialTextView?
            if (cancelButton != null) {
                id = 2131362515
                val secondTextView = e_2.o(view, 2131362515) as MaterialTextView?
                if (secondTextView != null) {
                    id = 2131362935
                    if ((e_2.o(view, 2131362935) as AppCompatImageView?) != null) {
                        id = 2131362936
                        if ((e_2.o(view, 2131362936) as AppCompatImageView?) != null) {
                            id = 2131362937
                            if ((e_2.o(view, 2131362937) as AppCompatImageView?) != null) {
                                id = 2131363569
                                val progressBar = e_2.o(view, 2131363569) as ProgressBar?
                                if (progressBar != null) {
                                    id = 2131364124
                                    if ((e_2.o(view, 2131364124) as MaterialTextView?) != null) {
                                        id = 2131364320
                                        if ((e_2.o(view, 2131364320) as MaterialTextView?) != null) {
                                            // Only the cancel text, the second text view and the
                                            // progress bar go into the binding; the other views
                                            // are checked but not kept.
                                            binding = FragmentBodyInfoBinding(
                                                view as ConstraintLayout, cancelButton, secondTextView,
                                                progressBar, 9
                                            )
                                            // Listener type 0 only dismisses, while type 1 on
                                            // confirmButton shows progress and runs onConfirm
                                            // before dismissing.
                                            cancelButton.setOnClickListener(LoadingDialogClickListener(this, 0))
                                            binding!!.confirmButton
                                                .setOnClickListener(LoadingDialogClickListener(this, 1))
                                            val root = binding!!.root as ConstraintLayout
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here means binding is non-null only between onCreateView and
        // onDestroyView.
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The returned inflater is a clone whose context is an h_2 built from the base inflater
        // and this fragment, so views inflated for this dialog get that context.
        return inflater.cloneInContext(h_2(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        // The width is 95% of the display width, truncated: a 1080 px wide screen gives 1026 px.
        // The height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val currentDialog = dialog!!
        currentDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // The condition holds when no wrapper exists yet, or when qd.f_2.c applied to the existing
        // wrapper is this same activity; the message passed with it describes the other case.
        V2.f_2.g(
            contextWrapper == null || qd.f_2.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            a() as LoadingDialogFragmentInjector
        }
    }
}
