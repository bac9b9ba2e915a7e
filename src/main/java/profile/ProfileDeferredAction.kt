/*
 * Holds deferred work for the profile screen as a no-argument function, with the index picking one
 * of five jobs and the result returned as Any?. Two jobs mark the UI state as loading and then
 * launch a load task in the view model's scope. A third launches a history load only when no load
 * is marked. Another inflates a layout, checks that each required child view is present and
 * returns a CardGridBinding built from them. The last checks camera and image-read permissions,
 * stores the results on the activity, and either requests the missing ones or goes straight to
 * picking an image.
 */
package profile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity
import app.binding2.CardGridBinding
import kotlinx.coroutines.launch
import user.profile.LoadAccountTask
import user.profile.LoadHistoryTask
import user.profile.LoadSettingsTask

/**
 * Callers that need a value, such as the binding, must cast the Any? result; every other branch
 * returns Unit.
 */
class ProfileDeferredAction(private val activity: MyProfileActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val viewModel = activity.viewModel
                val state = viewModel.uiState
                // Setting isLoading before the launch makes the isLoading guards in this class and
                // in ProfileClickListener skip their work while the task runs; a null state stays
                // null.
                state.value = state.value?.copy(isLoading = true)
                // Because the task runs in viewModelScope, it is cancelled with the view model and
                // not with the activity.
                viewModel.viewModelScope.launch { LoadAccountTask(viewModel).run() }
                Unit
            }
            1 -> {
                // The view is inflated with a null parent and attachToRoot false, so it stays
                // detached and carries no parent layout params.
                val view = activity.layoutInflater.inflate(2131558460, null, false)
                // Every required child view must exist; the first missing one is reported by its resource name
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                // Lookups whose result is dropped only make the build fail, through missing, when
                // that view is absent.
                e_2.o<AppBarLayout>(view, 2131361904) ?: missing(2131361904)
                val materialCard = e_2.o<MaterialCardView>(view, 2131362071) ?: missing(2131362071)
                val cardView = e_2.o<CardView>(view, 2131362111) ?: missing(2131362111)
                val secondCardView = e_2.o<CardView>(view, 2131362113) ?: missing(2131362113)
                val secondMaterialCard = e_2.o<MaterialCardView>(view, 2131362186) ?: missing(2131362186)
                val thirdMaterialCard = e_2.o<MaterialCardView>(view, 2131362187) ?: missing(2131362187)
                val contentLayout = e_2.o<ConstraintLayout>(view, 2131362379) ?: missing(2131362379)
                e_2.o<AppCompatImageView>(view, 2131362851) ?: missing(2131362851)
                e_2.o<AppCompatImageView>(view, 2131362901) ?: missing(2131362901)
                e_2.o<AppCompatImageView>(view, 2131362902) ?: missing(2131362902)
                e_2.o<AppCompatImageView>(view, 2131362903) ?: missing(2131362903)
                e_2.o<AppCompatImageView>(view, 2131362956) ?: missing(2131362956)
                val imageView = e_2.o<ImageView>(view, 2131362973) ?: missing(2131362973)
                val progressBar = e_2.o<ProgressBar>(view, 2131363565) ?: missing(2131363565)
                e_2.o<MaterialTextView>(view, 2131364513) ?: missing(2131364513)
                e_2.o<MaterialTextView>(view, 2131363913) ?: missing(2131363913)
                val textView = e_2.o<MaterialTextView>(view, 2131364035) ?: missing(2131364035)
                e_2.o<MaterialTextView>(view, 2131364066) ?: missing(2131364066)
                e_2.o<MaterialTextView>(view, 2131364067) ?: missing(2131364067)
                e_2.o<MaterialTextView>(view, 2131364068) ?: missing(2131364068)
                e_2.o<MaterialTextView>(view, 2131364069) ?: missing(2131364069)
                val secondTextView = e_2.o<MaterialTextView>(view, 2131364150) ?: missing(2131364150)
                e_2.o<MaterialTextView>(view, 2131364418) ?: missing(2131364418)
                val toolbar = e_2.o<MaterialToolbar>(view, 2131364603) ?: missing(2131364603)
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // throws ClassCastException here.
                CardGridBinding(
                    view as ConstraintLayout,
                    materialCard, cardView, secondCardView, secondMaterialCard, thirdMaterialCard,
                    contentLayout, imageView, progressBar, textView, secondTextView,
                    toolbar
                )
            }
            2 -> {
                val viewModel = activity.viewModel
                val state = viewModel.uiState
                state.value = state.value?.copy(isLoading = true)
                viewModel.viewModelScope.launch { LoadSettingsTask(viewModel).run() }
                Unit
            }
            3 -> {
                val viewModel = activity.viewModel
                val state = viewModel.uiState.value
                // Unlike indexes 0 and 2, this branch does not set isLoading, and it launches
                // nothing while a load is marked; a null state still launches.
                if (state?.isLoading != true) viewModel.viewModelScope.launch { LoadHistoryTask(viewModel).run() }
                Unit
            }
            else -> {
                // Both results are stored on the activity so that ProfileResultHandler can fall
                // back to them for any permission missing from the response.
                activity.cameraGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                activity.storageGranted = ContextCompat.checkSelfPermission(
                    activity,
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                val permissionsToRequest = mutableListOf<String>()

                if (!activity.cameraGranted) {
                    permissionsToRequest.add(Manifest.permission.CAMERA)
                }
                if (!activity.storageGranted) {
                    permissionsToRequest.add(if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // For example, with camera granted and storage denied, the array holds only the
                // storage permission; with both granted, no request is made.
                if (permissionsToRequest.isNotEmpty()) {
                    activity.permissionLauncher.launch(permissionsToRequest.toTypedArray())
                } else {
                    // Permissions are already granted, pick the image
                    activity.pickImage()
                }
                Unit
            }
        }
    }
}
