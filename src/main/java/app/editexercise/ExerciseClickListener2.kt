/*
 * Routes each click in the exercise-creation fragment to one action, chosen by the integer passed
 * when the listener is built rather than by the clicked view. Ids 0 and 1 both open the landing
 * page activity. Id 2 clears focus from the name and details inputs and hides the keyboard, and id
 * 3 dismisses the fragment. Id 4 shows the image options, or first asks for camera and image-read
 * permission. Id 5 opens primary muscle selection and any other id opens secondary selection.
 * Every branch except 0 and 1 reads the fragment's binding or userExercise with `!!`, so these
 * must be set when a click arrives.
 */
package app.editexercise

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.ui.dialogs.CameraPermissionFragment
import app.workout3.MuscleKey

class ExerciseClickListener2(
    private val fragment: CreateExerciseFragment,
    private val actionId: Int
) : View.OnClickListener {
    /**
     * The view argument is ignored, so one instance with a given actionId behaves the same on any
     * view it is attached to.
     */
    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                // The explicit intent is built from the fragment's context and started through the
                // fragment.
                val intent = Intent(fragment.context, LandingPageActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> {
                val intent = Intent(fragment.context, LandingPageActivity::class.java)
                fragment.startActivity(intent)
            }
            2 -> {
                (fragment.binding!!.extra as app.ui.layout.LayoutHolder).nameInput.clearFocus()
                (fragment.binding!!.extra as app.ui.layout.LayoutHolder).detailsInput.clearFocus()
                // requireContext throws if the fragment is no longer attached when the click is
                // handled.
                val context = fragment.requireContext()
                val view = fragment.binding!!.root as View
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token comes from the binding's root view, and flag 0 sets no extra
                // hide conditions.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            3 -> {
                fragment.dismiss()
            }
            4 -> {
                // Each result is compared with 0, the value of PackageManager.PERMISSION_GRANTED,
                // and both permissions must pass; API 33 (TIRAMISU) and newer checks
                // READ_MEDIA_IMAGES, while older versions check READ_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == 0 &&
                    ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                        else Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == 0
                ) {
                    fragment.showImageOptions()
                } else {
                    val fragmentManager = fragment.childFragmentManager
                    // Only runs when the dialog invokes its callback, and then requests the same
                    // two permissions checked above through the fragment's imageLauncher.
                    val allowClickListener = {
                        fragment.imageLauncher.launch(arrayOf(Manifest.permission.CAMERA,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE))
                    }
                    val msg = fragment.getString(R.string.requiredPermissionMsg)
                    val dialog = CameraPermissionFragment()
                    dialog.callback = allowClickListener
                    // With isCancelable false, a back press or a tap outside does not close the
                    // dialog.
                    dialog.isCancelable = false
                    dialog.message = msg
                    // Shown on the child fragment manager, so the dialog is tied to this
                    // fragment's lifecycle.
                    dialog.show(
                        fragmentManager,
                        "CAMERA_PERMISSION_DIALOG"
                    )
                }
            }
            5 -> {
                // Throws if userExercise is still null when the card is tapped.
                fragment.showMuscleSelectionDialog(MuscleKey.PRIMARY_MUSCLE_KEY, fragment.userExercise!!)
            } else -> {
                fragment.showMuscleSelectionDialog(MuscleKey.SECONDARY_MUSCLE_KEY, fragment.userExercise!!)
            }
        }
    }
}
