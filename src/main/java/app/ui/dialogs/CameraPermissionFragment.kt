/*
 * Shows a camera-permission prompt built from the public fields message, hidden and callback,
 * which onCreateView reads only once, so callers must set them before the view is created. Each
 * view creation logs camera_permission_screen to both injected trackers. The positive button only
 * closes the dialog. The negative button runs callback and then closes. The binding lives from
 * onCreateView to onDestroyView, and onStart sizes the window.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.DialogPermissionCameraBinding
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraPermissionFragment : DialogFragment() {

    private var binding: DialogPermissionCameraBinding? = null
    var hidden = false
    var callback: (() -> Unit)? = null
    var message = ""

    @Inject
    lateinit var registerFirebaseEvents: EventTracker

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    = DialogPermissionCameraBinding.inflate(inflater, container, false).also { binding = it }
    .apply {
        registerFirebaseEvents.registerSimpleEvent("camera_permission_screen")
        registerMetaEvents.logScreenEvent("camera_permission_screen")

        tvLabel.text = message
        if (hidden) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when hidden is true.
            btnNegative.visibility = View.INVISIBLE
        } else {
            btnNegative.visibility = View.VISIBLE
        }

        btnPositive.setOnClickListener() {
            dismiss()
        }

        btnNegative.setOnClickListener() {
            callback?.invoke()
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
        // The dialog takes 95% of the screen width, e.g. 1080 px gives 1026, set after
        // super.onStart() has shown the dialog so the window layout applies.
        val mDialogWidth = (dm.widthPixels * 0.95).toInt()

        dialog!!.window?.apply {
            setLayout(mDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
