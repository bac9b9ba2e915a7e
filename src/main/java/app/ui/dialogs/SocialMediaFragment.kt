/*
 * Shows a dialog whose title and subtitle texts both call DraneNia.newInstagramIntent with the
 * fragment's context when tapped. The trackers are taken from the application's component in
 * onAttach, so they are set before onCreateView logs the screen event to both of them. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.ui.dialogs

import dranenia.DraneNia
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics2.FirebaseEventLogger
import app.binding2.TwoTextBinding
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SocialMediaFragment : DialogFragment() {

    private var _binding: TwoTextBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    // No Hilt processor runs here: the trackers come from the application's component, as Hilt's
    // generated base would fill them before the view is made.
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Each cast throws ClassCastException when the application or the provided object is not
        // of the expected type.
        val root = (context.applicationContext as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun getTheme(): Int {
        return R.style.Platform_MaterialComponents_Dialog_Alert_FullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = TwoTextBinding.inflate(inflater, container, false)

        // Logged on every view creation, so a recreated view logs again.
        registerMetaEvents.logScreenEvent("social_media_screen")
        registerFirebaseEvents.registerSimpleEvent("social_media_screen")

        binding.apply {

            // Both texts share one action, so either one can be tapped.
            titleText.setOnClickListener {
                DraneNia.newInstagramIntent(requireContext())
            }

            subtitleText.setOnClickListener {
                DraneNia.newInstagramIntent(requireContext())
            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onStart() {
        super.onStart()

        // Sets the width to 95% of screen width, for example 720 px gives 684 px.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
