/*
 * A dialog using the FullScreenDialog theme that shows a checkbox row and is widened to 95% of
 * screen width in onStart. Through DialogClickListener, tapping the title dismisses it, and
 * tapping the subtitle reports the checkbox to listener and then dismisses. Each view creation
 * logs "remove_exercise_screen" to both trackers. onAttach fills those trackers from the host's
 * component, so onAttach must run before onCreateView.
 */
package app.chronometer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.analytics2.FirebaseEventLogger
import app.binding2.CheckboxRowBinding
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoveExerciseDialogFragment : DialogFragment() {

    var binding: CheckboxRowBinding? = null

    var listener: BooleanValueListener? = null

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Each cast must match the runtime type, or attaching throws ClassCastException.
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckboxRowBinding.inflate(inflater, container, false)
        registerFirebaseEvents.registerSimpleEvent("remove_exercise_screen")
        registerMetaEvents.logScreenEvent("remove_exercise_screen")
        binding!!.titleText.setOnClickListener(DialogClickListener(this, 0))
        binding!!.subtitleText.setOnClickListener(DialogClickListener(this, 1))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080-pixel-wide display gives 1026; toInt truncates any fraction.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        // Set in onStart, once the dialog window exists; the height follows the content.
        dialog!!.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
