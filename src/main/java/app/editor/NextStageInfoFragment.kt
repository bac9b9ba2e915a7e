/*
 * Shows a next-stage information screen. The layout is inflated through DataBinding in
 * onCreateView, and onViewCreated logs the screen name to both trackers and wires the
 * call-to-action button.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.phase.CtaBinding
import app.ui.actions.ClickDispatcher
import databinding.DataBinding
import javax.inject.Inject
import news.adapter.EndDialogListener

/**
 * A simple [Fragment] subclass.
 */
class NextStageInfoFragment : HiltInjectedListFragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so onViewCreated depends on that order.
     */
    var binding: CtaBinding? = null
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val f = DataBinding.inflateInternal(layoutInflater, 2131558596, container, false, null) as CtaBinding
        binding = f
        return f.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("next_stage_info_screen")
        registerMetaEvents.logScreenEvent("next_stage_info_screen")

        // The same button gets a second listener through the plain View setter on the next line.
        // Which of the two a tap reaches depends on CompCtaButtonDefault.
        binding!!.ctaButton.setOnCompCtaClickListener(EndDialogListener(this,5))

        binding!!.ctaButton.setOnClickListener(ClickDispatcher(this,11))
    }

}
