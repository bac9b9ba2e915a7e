/*
 * Shows the one-rep-max disclaimer with a switch bound to the SHOW_1RM flag in the GERAL
 * preferences, which reads as true when unset. onAttach fills the two trackers before onCreateView
 * logs disclaimer_1rm_screen to both. The switch and its caption are set from the stored flag
 * first. After that, each toggle updates the caption, writes the flag and logs turn_on_1rm or
 * turn_off_1rm. The binding is cleared in onDestroyView, and onStart sizes the window.
 */
package app.ui.dialogs

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.DialogDisclaimer1rmBinding
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Disclaimer1RmFragment : DialogFragment() {

    private var binding: DialogDisclaimer1rmBinding? = null

    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    // No Hilt processor runs here: the trackers come from the application's component, as Hilt's
    // generated base would fill them before the view is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the application context does not implement the
        // expected component holder or yields a different component type.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    = DialogDisclaimer1rmBinding.inflate(inflater, container, false).also { binding = it }
    .apply {
        registerFirebaseEvents.registerSimpleEvent("disclaimer_1rm_screen")
        registerMetaEvents.logScreenEvent("disclaimer_1rm_screen")

        context?.let {
            val prefs = it.getSharedPreferences("GERAL", MODE_PRIVATE)
            val show1rm = prefs.getBoolean("SHOW_1RM", true)

            // The stored value is applied before the change listener is attached below, so
            // restoring it fires no toggle event and no preference write.
            switchBtn.isChecked = show1rm
            if (switchBtn.isChecked) {
                extra.text = getString(R.string.checked_1rm)
            } else {
                extra.text = getString(R.string.unchecked_1rm)
            }
        }

        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.extra.text = getString(R.string.checked_1rm)
            } else {
                binding!!.extra.text = getString(R.string.unchecked_1rm)
            }

            context?.let {
                val prefs = it.getSharedPreferences("GERAL", MODE_PRIVATE)
                // commit() writes the flag synchronously on the calling thread before the toggle
                // event is logged.
                prefs.edit().putBoolean("SHOW_1RM", isChecked).commit()

                val event = if (isChecked)
                    "turn_on_1rm"
                else
                    "turn_off_1rm"

                registerFirebaseEvents.registerSimpleEvent(event)
                registerMetaEvents.logSimpleEvent(event)
            }
        }

        btnClose.setOnClickListener {
            dismiss()
        }

    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // The dialog takes 95% of the screen width, e.g. 720 px gives 684, with height wrapping
        // its content.
        val mDialogWidth = (dm.widthPixels * 0.95).toInt()

        dialog!!.window?.apply {
            setLayout(mDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }


}
