/*
 * Runs the share-workout editor screen. onCreate reads the ShareWorkoutParamsModel extra, puts its
 * photo into the view model state, registers the result launchers and wires the click, drag and
 * observer handlers, many of which are helper classes given this activity and a numeric selector.
 * The photo can be re-cropped through UCrop to 9:16 or 1:1, while applyAspectRatio animates the
 * image frame to the matching ratio. A stats widget built from the params model by
 * createWidgetView sits in frameLayoutWidgetContainer, can be dragged, and is replaced on each new
 * selection. The workout-name label switches between a view mode and an edit mode that lifts the
 * editor above dimming overlays and recolours the system bars. hideControlsForCapture and
 * restoreControlsAfterCapture bracket a capture, and saveBitmap writes the image either to the
 * cache or to MediaStore depending on API level.
 */
package sample.imagem_editor_gym.ixvovik

import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.c0_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import colors.ColorUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.yalantis.ucrop.UCrop
import app.ui.actions.BaseComponentActivity as BaseActivity
import app.onboarding.ObserverAdapter
import common.WidgetTypeUpdate
import app.db.DatabaseHelper
import databinding.ActivityShareWorkoutBinding
import databinding.WidgetDateBinding
import databinding.WidgetDefaultBinding
import databinding.WidgetFullStatsBinding
import databinding.WidgetMusclesBinding
import databinding.WidgetStatsBinding
import databinding.WidgetStatsCompactBinding
import databinding.WidgetSummaryBinding
import editor.ImageUriUpdate
import editor.LoadImagesTask
import app.photo.share.ShareWorkoutViewModel
import editor.WidgetSelectedEvent
import analytics.AnalyticsTracker as RegisterFirebaseEvents
import metaevents.MetaEventLogger as RegisterMetaEvents
import fitness.model.ShareWorkoutParamsModel
import app.backpress.BackPressCallback as ShareWorkoutBackCallback
import app.exercise.tabs.DispatchingCallback as PermissionResultCallback
import permissions.PermissionDialog
import app.billing2.AppHelpers as PreferenceUtils
import app.photo.share.AspectRatio
import app.ixvovik.handlers.DragTouchListener
import app.ixvovik.handlers.WorkoutEditorActionListener as EditorDoneListener
import shareworkout.OutsideTouchListener
import shareworkout.PermissionAllowListener
import shareworkout.RestoreControlsTask
import app.ixvovik.handlers.WorkoutShareStateInvoker as ShareWorkoutCallback
import app.ixvovik.handlers.WorkoutShareClickListener as ShareWorkoutClickListener
import shareworkout.ShareWorkoutController
import app.ixvovik.handlers.ShareActivityResultCallback as ShareWorkoutResultCallback
import shareworkout.SliderTouchListener
import app.ui.dialogs.SliderListener as TextSizeChangeListener
import textcolors.TextColorAdapter
import textformat.TextViewFormatter
import app.bmi2.SimpleTextWatcher as WorkoutNameWatcher
import tips.ShareTipProvider
import uiutils.ViewUtils
import app.gallery.WidgetType
import workout.stats.WidgetPinHelper

import java.io.File
import java.io.IOException
import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen for building a shareable workout image: a photo, cropped to 9:16 or 1:1, with a draggable
 * stats widget and an editable workout name, then saved or shared. It requires the
 * "ixvovik_activity_args" extra and finishes without it.
 */
class ShareWorkoutActivity : BaseActivity(6) {

    /**
     * These four launchers are assigned in onCreate. Registering there happens before the activity
     * reaches STARTED, which the Activity Result API requires. Reading one before onCreate throws
     * because it is lateinit.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var cropLauncher: ActivityResultLauncher<Intent>
    // The legacy write permission asked before saving on API 28 and below; the answer is kept for the next save.
    val writeStoragePermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted -> hasWritePermission = granted }

    /**
     * These start false and are set from checkSelfPermission in onCreate. hasWritePermission
     * counts as granted above API 28, where saveBitmap writes through MediaStore instead of a file
     * path. writeStoragePermissionLauncher overwrites it with the user's answer.
     */
    var hasCameraPermission = false
    var hasReadImagesPermission = false
    var hasWritePermission = false

    /**
     * Built in onCreate with its message string and a PermissionAllowListener as the allow action.
     */
    lateinit var permissionDialog: PermissionDialog

    // Runs once the crop screen returns a result.
    var pendingCropAction: (() -> Unit)? = null
    var cameraImageUri: Uri? = null
    lateinit var adapter: TextColorAdapter
    var isSharing = false
    /**
     * Assigned only when the args extra parses and has a photo URI. finish() checks the nullable
     * shareWorkoutArgs before reading this, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareWorkoutParamsModel: ShareWorkoutParamsModel
    /**
     * Set by selectText and cleared by deselectText. finishTextEditing reads it to decide whether
     * the delete icon comes back when the name is not empty.
     */
    var isTextSelected = false

    /**
     * Two remote config keys are read here: days_to_offer_add_widget in shouldOfferWidget and
     * rate_app_after_workout_finish_dialog_frequency in finish().
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Both trackers log the screen name "ixvovik_screen" in onCreate.
     */
    @Inject
    lateinit var registerFirebaseEvents: RegisterFirebaseEvents

    @Inject
    lateinit var registerMetaEvents: RegisterMetaEvents

    /**
     * Inflated in onCreate before setContentView. Nearly every method reads it, so none of them
     * may run before onCreate assigns it.
     */
    lateinit var binding: ActivityShareWorkoutBinding
    var shareWorkoutArgs: ShareWorkoutParamsModel? = null

    /**
     * Obtained through viewModels(), so it survives configuration changes. It holds the edit
     * state, the widget and share events, and the tempFiles and savedImageUris lists this class
     * appends to.
     */
    val viewModel: ShareWorkoutViewModel by viewModels()
    val shapeUpdater = app.ixvovik.handlers.ShapeUpdater(this)
    /**
     * Added to onBackPressedDispatcher in onCreate with this activity as lifecycle owner, so it
     * stops receiving back presses once the activity is destroyed.
     */
    val onBackPressedCallback = ShareWorkoutBackCallback(this, 5)
    val controller = ShareWorkoutController(this)
    val tipProvider = ShareTipProvider()
    /**
     * Holds the last committed name, copied from the editor in finishTextEditing.
     */
    var workoutNameText = ""
    /**
     * Makes startTextEditing move the cursor to the end of the text on the first editing session
     * only; later sessions keep the user's cursor position.
     */
    var isFirstTextEdit = true
    var isFirstLayout = true
    /**
     * Each lazy value is a single instance, so the remove-then-add pairs in startTextEditing
     * detach the same object they attached before. A new instance per call would leave earlier
     * listeners attached and firing more than once.
     */
    private val workoutNameWatcher by lazy { WorkoutNameWatcher(this, 5) }
    private val textSizeChangeListener by lazy { TextSizeChangeListener(this, 2) }

    // The names the share handlers (app.ixvovik.handlers, DispatchingCallback) use for this screen's members.
    var isAnimating = false
    var isFirstFocus = false
    var isFirstLaunch = true
    var metaEventsColor: Any? = null
    /**
     * These are delegated to the property references, so reading or writing an alias reads or
     * writes the same backing field, not a copy.
     */
    var hasStoragePermission by this::hasReadImagesPermission
    var pendingCropCallback by this::pendingCropAction
    var pendingImageUri by this::cameraImageUri
    val permissionsClass get() = permissionDialog
    val cameraPermissionLauncher get() = permissionLauncher
    val picturePickLauncher get() = pickImageLauncher
    val shareTextProvider get() = tipProvider
    /**
     * These forwarders only rename: each one calls the method named on its right with the same
     * arguments.
     */
    fun launchImagePicker() = openImagePicker()
    fun shouldShowWidgetPrompt() = shouldOfferWidget()
    fun onWidgetSelected(widgetType: WidgetType) = showWidget(widgetType)
    fun updateWidgetPreview(widgetType: WidgetType) = showWidget(widgetType)
    /**
     * This one-argument overload only re-lays out the image frame. The two-argument
     * applyAspectRatio below launches a UCrop crop instead and runs the callback after the result
     * arrives.
     */
    fun updateWidgetPreview(ratio: AspectRatio) = applyAspectRatio(ratio)
    fun applyAspectRatio(ratio: AspectRatio, onCropped: kotlin.jvm.functions.Function0<Unit>) = cropImage(ratio) { onCropped.invoke() }
    fun showSelectionFrame() = showWidgetSelection()
    fun hideSelectionFrame() = hideWidgetSelection()
    fun enableImageSelection() = selectText()
    fun disableImageSelection() = deselectText()
    fun switchToViewMode() = finishTextEditing()
    fun setupNameEditor() = startTextEditing()
    fun updateTextSize() = syncTextSize()
    fun positionTextAndIcon() = positionTextContainer()
    suspend fun hideBottomBarAndWait() = hideControlsForCapture()
    fun showBottomBar() = restoreControlsAfterCapture()
    /**
     * Focus is requested first because the input method manager shows the keyboard for the focused
     * view. SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
     */
    fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    // Removes rounded corners and editing controls so the capture shows only the final image.
    suspend fun hideControlsForCapture() {
        // Square corners here mean the captured image has no rounded edges.
        // restoreControlsAfterCapture puts the 12 dp corners back.
        binding.image.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(0f).build()
        binding.coordinatorLayoutAppBottomBar.visibility = View.GONE
        binding.buttonShare.visibility = View.GONE
        // Clears the name card stroke and hides the delete icon, so text selection does not appear
        // in the capture.
        deselectText()
        binding.ratioToggle.visibility = View.GONE
        hideWidgetSelection()
        // The pause lets the visibility and shape changes be laid out and drawn before the
        // suspended caller goes on to capture the view.
        delay(50.milliseconds)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, including the edges.
     * Example: a view at (100, 200) that is 50×40 px accepts rawX 100..150 and rawY 200..240.
     */
    fun isTouchInsideView(event: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return event.rawX >= x && event.rawX <= view.width + x && event.rawY >= y
                && event.rawY <= view.height + y
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and returns a URI for sharing. The caller must
     * handle the IOException thrown when the cache directory is unavailable on the pre-Q path.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, fileName: String): Uri? {
        // Below Android 10 the file goes into an images folder under cacheDir and is exposed
        // through FileProvider. From Android 10 on, it is inserted into MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = cacheDir?.path ?: throw IOException()
            val directory = File(path, "images")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            contentResolver.openOutputStream(Uri.fromFile(file))?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            // Recorded in tempFiles alongside the crop outputs and the default photo that finish()
            // adds.
            viewModel.tempFiles.add(file)
            // The authority must match a FileProvider declared with "$packageName.provider" that
            // covers this cache path, otherwise getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(this, "$packageName.provider", file)
        }
        val resolver = contentResolver
        val values = ContentValues()
        // These literal keys are the MediaStore column names for display name, MIME type, relative
        // path and pending flag. relative_path places the image under Pictures/Gym_Wp.
        values.put("_display_name", fileName)
        values.put("mime_type", "image/jpeg")
        values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Gym_Wp")
        // is_pending 0 marks the entry as not pending from the start, so it is visible to other
        // apps while the bytes are still being written.
        values.put("is_pending", 0)
        // insert can return null. In that case nothing is written, nothing is recorded, and null
        // is returned to the caller.
        val uri = resolver.insert(MediaStore.Images.Media.getContentUri("external"), values)
        if (uri != null) {
            resolver.openOutputStream(uri)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            // Only MediaStore URIs that were inserted are added here. On this path a null output
            // stream still leaves the inserted URI in the list and returns it.
            viewModel.savedImageUris.add(uri)
        }
        return uri
    }

    /**
     * Marks the widget as selected: it gives the card a 2 dp stroke in the resource colour, makes
     * the card visible, and shows the options row.
     */
    fun showWidgetSelection() {
        val card = binding.root.findViewById<MaterialCardView>(2131362219)
        card.strokeColor = ContextCompat.getColor(card.context, 2131100961)
        card.strokeWidth = ViewUtils.dpToPx(card.context, 2f)
        card.visibility = View.VISIBLE
        binding.root.findViewById<LinearLayoutCompat>(2131363161).visibility = View.VISIBLE
    }

    /**
     * Reverses the chrome changes of hideControlsForCapture: 12 dp corners, bottom bar and share
     * button. The remaining steps run in RestoreControlsTask, launched on the main dispatcher.
     */
    fun restoreControlsAfterCapture() {
        val cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        binding.image.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(cornerSize).build()
        binding.coordinatorLayoutAppBottomBar.visibility = View.VISIBLE
        binding.buttonShare.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main, block = RestoreControlsTask(this))
    }

    /**
     * Returns true only when three conditions hold: enough time has passed since the stored
     * PERIOD_WITHOUT_SHOW_WIDGET value, no widget is installed, and the launcher supports pin
     * requests.
     */
    fun shouldOfferWidget(): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        // The stored value defaults to 0 when the preference is absent. It is combined with the
        // current time to get the elapsed amount compared below.
        val elapsed = com.bumptech.glide.e_2.k(
            PreferenceUtils.getLong(0L, this, "PERIOD_WITHOUT_SHOW_WIDGET"),
            System.currentTimeMillis()
        )
        // The threshold comes from remote config, so changing days_to_offer_add_widget changes
        // when the prompt appears without a code change.
        if (elapsed >= firebaseRemoteConfig.getLong("days_to_offer_add_widget")) {
            // The SDK check comes before isRequestPinAppWidgetSupported, and && short-circuits, so
            // that API 26 method is never called on older devices.
            if (!WidgetPinHelper.hasWidgetInstalled(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && appWidgetManager.isRequestPinAppWidgetSupported
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Picks side margins and a constraint ratio per aspect ratio. 9:16 uses 48 dp margins so the
     * tall frame stays narrower; 1:1 uses 20 dp. The text-colour list gets the same margins as the
     * image, so the two stay aligned.
     */
    fun applyAspectRatio(ratio: AspectRatio) {
        val dimensionRatio = when (ratio) {
            AspectRatio.RATIO_9_16 -> {
                binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The dp value becomes pixels through the display density. At density 2.75, 48
                    // dp becomes 132 px and 20 dp becomes 55 px.
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).roundToInt()
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).roundToInt()
                }
                binding.recyclerViewTextColor.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).roundToInt()
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).roundToInt()
                }
                "9:16"
            }
            AspectRatio.RATIO_1_1 -> {
                binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
                }
                binding.recyclerViewTextColor.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
                    marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
                }
                "1:1"
            }
        }
        val transition = ChangeBounds()
        transition.duration = 350L
        // beginDelayedTransition must run before applyTo. It records the current bounds, so the
        // new ratio animates over 350 ms instead of jumping.
        TransitionManager.beginDelayedTransition(binding.constraintLayoutImage, transition)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayoutImage)
        constraintSet.setDimensionRatio(binding.image.id, dimensionRatio)
        constraintSet.applyTo(binding.constraintLayoutImage)
    }

    /**
     * Uses the edit text's window token to close the keyboard. Flags 0 hides it whether it was
     * shown explicitly or implicitly.
     */
    fun hideKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Sends the current image to UCrop with a fixed aspect ratio. The cropped output goes to a new
     * temp file, and onCropped runs once the cropLauncher result is handled.
     */
    fun cropImage(ratio: AspectRatio, onCropped: () -> Unit) {
        // Returns without doing anything, and leaves onCropped unrun, when there is no edit state
        // or no image URI yet.
        val editState = viewModel.currentEditState() ?: return
        val source = editState.imageUri ?: return
        // The current-time prefix gives every crop a distinct name. The file is added to tempFiles
        // right away, even if the crop is later cancelled.
        val file = File.createTempFile("${System.currentTimeMillis()}_cropped", ".jpg")
        viewModel.tempFiles.add(file)
        val uCrop = UCrop.of(source, Uri.fromFile(file))
        when (ratio) {
            AspectRatio.RATIO_9_16 -> uCrop.withAspectRatio(9f, 16f)
            AspectRatio.RATIO_1_1 -> uCrop.withAspectRatio(1f, 1f)
        }
        val cropIntent = uCrop.getIntent(this)
        // Grants read access on the source URI to the crop activity, so it can open content URIs
        // that belong to this app.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Stored before launching, so the crop result callback finds the action waiting for it.
        pendingCropAction = onCropped
        cropLauncher.launch(cropIntent)
    }

    /**
     * Builds one widget layout chosen by the WidgetType ordinal (0 to 6). Each one is wrap-content
     * and anchored bottom-centre in the FrameLayout container. An ordinal beyond 6 throws
     * NoWhenBranchMatchedException.
     */
    fun createWidgetView(widgetType: WidgetType): ConstraintLayout {
        return when (widgetType.ordinal) {
            0 -> {
                val widgetBinding = WidgetDefaultBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                // The front map drops muscle ids 1, 4, 6, 8, -1 and 16, and the back map drops 9,
                // 12, 13, 14, -1 and 16, so ids -1 and 16 appear on neither map.
                val frontMuscles = com.bumptech.glide.e_2.b0(shareWorkoutParamsModel.muscleFatigues)
                    .filter { !listOf(1, 4, 6, 8, -1, 16).contains(it.id_tag_app_muscle) }
                val backMuscles = com.bumptech.glide.e_2.b0(shareWorkoutParamsModel.muscleFatigues)
                    .filter { !listOf(9, 12, 13, 14, -1, 16).contains(it.id_tag_app_muscle) }
                ViewUtils.showMuscleMapBack(this, widgetBinding.frameLayoutBackMuscles, backMuscles)
                ViewUtils.showMuscleMapFront(this, widgetBinding.frameLayoutFrontMuscles, frontMuscles)
                // A name equal to the first string resource is shown as the second resource. An
                // empty name becomes "--", and any other name is shown as it is.
                val workoutName = if (shareWorkoutParamsModel.workoutName == root.context.getString(2132019879)) {
                    root.context.getString(2132019889)
                } else if (shareWorkoutParamsModel.workoutName.length == 0) {
                    "--"
                } else {
                    shareWorkoutParamsModel.workoutName
                }
                widgetBinding.textViewWorkoutName.text = workoutName
                // Counts of zero or below are shown as "--". For example, 0 sets gives "--" and 12
                // sets gives "12".
                widgetBinding.textViewExercisesValue.text =
                    shareWorkoutParamsModel.exercisesCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewSetsValue.text =
                    shareWorkoutParamsModel.setsCount.takeIf { it > 0 }?.toString() ?: "--"
                TextViewFormatter.setWorkoutTime(widgetBinding.editTextWorkoutTimeValue, shareWorkoutParamsModel.workoutDuration)
                root
            }
            1 -> {
                val widgetBinding = WidgetDateBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                // The date comes from the current time, not from the workout data. An empty
                // formatted result falls back to "--".
                val date = com.bumptech.glide.e_2.h(System.currentTimeMillis())
                widgetBinding.editTextWorkoutDate.text = if (date.length == 0) "--" else date
                // Same name mapping as the default widget, written with a mutable variable: the
                // value stays "--" when neither the resource match nor a non-empty name applies.
                var workoutName = "--"
                if (shareWorkoutParamsModel.workoutName == root.context.getString(2132019879)) {
                    workoutName = root.context.getString(2132019889)
                } else if (shareWorkoutParamsModel.workoutName.length != 0) {
                    workoutName = shareWorkoutParamsModel.workoutName
                }
                widgetBinding.textViewWorkoutName.text = workoutName
                root
            }
            2 -> {
                val widgetBinding = WidgetSummaryBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                TextViewFormatter.setWorkoutTime(widgetBinding.editTextWorkoutTimeValue, shareWorkoutParamsModel.workoutDuration)
                val workoutName = if (shareWorkoutParamsModel.workoutName == root.context.getString(2132019879)) {
                    root.context.getString(2132019889)
                } else if (shareWorkoutParamsModel.workoutName.length == 0) {
                    "--"
                } else {
                    shareWorkoutParamsModel.workoutName
                }
                widgetBinding.textViewWorkoutName.text = workoutName
                widgetBinding.textViewExercisesValue.text =
                    shareWorkoutParamsModel.exercisesCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewSetsValue.text =
                    shareWorkoutParamsModel.setsCount.takeIf { it > 0 }?.toString() ?: "--"
                root
            }
            3 -> {
                val widgetBinding = WidgetStatsBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                TextViewFormatter.setWorkoutTime(widgetBinding.editTextWorkoutTimeValue, shareWorkoutParamsModel.workoutDuration)
                widgetBinding.textViewExercisesValue.text =
                    shareWorkoutParamsModel.exercisesCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewSetsValue.text =
                    shareWorkoutParamsModel.setsCount.takeIf { it > 0 }?.toString() ?: "--"
                root
            }
            4 -> {
                val widgetBinding = WidgetMusclesBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                val frontMuscles = com.bumptech.glide.e_2.b0(shareWorkoutParamsModel.muscleFatigues)
                    .filter { !listOf(1, 4, 6, 8, -1, 16).contains(it.id_tag_app_muscle) }
                val backMuscles = com.bumptech.glide.e_2.b0(shareWorkoutParamsModel.muscleFatigues)
                    .filter { !listOf(9, 12, 13, 14, -1, 16).contains(it.id_tag_app_muscle) }
                ViewUtils.showMuscleMapBack(this, widgetBinding.frameLayoutBackMuscles, backMuscles)
                ViewUtils.showMuscleMapFront(this, widgetBinding.frameLayoutFrontMuscles, frontMuscles)
                root
            }
            5 -> {
                val widgetBinding = WidgetStatsCompactBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                TextViewFormatter.setWorkoutTime(widgetBinding.editTextWorkoutTimeValue, shareWorkoutParamsModel.workoutDuration)
                widgetBinding.textViewExercisesValue.text =
                    shareWorkoutParamsModel.exercisesCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewSetsValue.text =
                    shareWorkoutParamsModel.setsCount.takeIf { it > 0 }?.toString() ?: "--"
                root
            }
            6 -> {
                val widgetBinding = WidgetFullStatsBinding.inflate(LayoutInflater.from(this), null, false)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                val root = widgetBinding.root
                root.layoutParams = params
                widgetBinding.textViewExercisesValue.text =
                    shareWorkoutParamsModel.exercisesCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewSetsValue.text =
                    shareWorkoutParamsModel.setsCount.takeIf { it > 0 }?.toString() ?: "--"
                TextViewFormatter.setWorkoutTime(widgetBinding.editTextWorkoutTimeValue, shareWorkoutParamsModel.workoutDuration)
                // A positive volume is shown with its unit, for example 1250 with "kg" gives "1250
                // kg". Zero or below gives "--".
                widgetBinding.textViewVolumeValue.text = shareWorkoutParamsModel.totalVolume.takeIf { it > 0 }
                    ?.let { "$it ${shareWorkoutParamsModel.weightUnit}" } ?: "--"
                widgetBinding.textViewRepsValue.text =
                    shareWorkoutParamsModel.repsCount.takeIf { it > 0 }?.toString() ?: "--"
                widgetBinding.textViewRecordsValue.text =
                    shareWorkoutParamsModel.recordsCount.takeIf { it > 0 }?.toString() ?: "--"
                root
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Replaces the widget in the container with a newly built one of the given type. The new
     * widget gets its drag handling before it is added.
     */
    fun showWidget(widgetType: WidgetType) {
        val currentWidget = binding.frameLayoutWidgetContainer.findViewById<ConstraintLayout>(2131363421)
        if (currentWidget != null) {
            val widget = createWidgetView(widgetType)
            // The built widget must contain a view with the same id looked up in the container.
            // The next call finds the current widget through that id and removes it; without it,
            // widgets would pile up.
            val draggableView: View = widget.findViewById(2131363421)
            setupWidgetDrag(draggableView)
            // The old view is removed before the new one is added, so the container holds a single
            // widget after the swap.
            binding.frameLayoutWidgetContainer.removeView(currentWidget)
            binding.frameLayoutWidgetContainer.addView(widget)
        } else {
            val widget = createWidgetView(widgetType)
            val draggableView: View = widget.findViewById(2131363421)
            setupWidgetDrag(draggableView)
            binding.frameLayoutWidgetContainer.addView(widget)
        }
    }

    /**
     * Leaves edit mode. It restores the bottom bar, copies the edited name into the label, hides
     * the colour list and overlays, and restores the normal system bar colours.
     */
    fun finishTextEditing() {
        binding.coordinatorLayoutAppBottomBar.visibility = View.VISIBLE
        // The text is copied before the editor is hidden. An empty name hides the label card and
        // delete icon; any other shows the card again (startTextEditing hid it), and the delete
        // icon too while the text is selected.
        workoutNameText = binding.editTextWorkoutName.text.toString()
        binding.constraintLayoutTextEditor.visibility = View.GONE
        binding.textViewWorkoutName.text = workoutNameText
        if (binding.textViewWorkoutName.text == "") {
            binding.cardViewWorkoutName.visibility = View.GONE
            binding.imageViewDeleteText.visibility = View.GONE
        } else {
            binding.cardViewWorkoutName.visibility = View.VISIBLE
            if (isTextSelected) binding.imageViewDeleteText.visibility = View.VISIBLE
        }
        // Hiding both overlays here, and resetting the elevations below, undoes the stacking that
        // startTextEditing sets up.
        binding.recyclerViewTextColor.visibility = View.GONE
        binding.viewOverlayTop.visibility = View.GONE
        binding.viewOverlayBottom.visibility = View.GONE
        val statusBarColor = ContextCompat.getColor(this, 2131100966)
        val navigationBarColor = ContextCompat.getColor(this, 2131100968)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        // Light status bar and navigation bar icons are chosen from each colour's lightness, so
        // the icons stay readable against the restored colours.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = ColorUtils.isLightColor(statusBarColor)
        insetsController.isAppearanceLightNavigationBars = ColorUtils.isLightColor(navigationBarColor)
        // Every elevation raised in startTextEditing goes back to 0, returning the views to their
        // layout order.
        binding.nestedScrollView.z = 0f
        binding.constraintLayoutImage.z = 0f
        binding.viewOverlayTop.z = 0f
        binding.viewOverlayBottom.z = 0f
        binding.constraintLayoutTextEditor.z = 0f
        binding.recyclerViewTextColor.z = 0f
    }

    /**
     * Opens a choice dialog offering both image sources with JPEG output. The chosen image is
     * delivered to ShareWorkoutCallback with selector 3.
     */
    fun openImagePicker() {
        val imagePicker = imagepicker.ImagePickerConfig(this)
        imagePicker.imageProvider = constant.ImageProvider.BOTH
        imagePicker.outputFormat = Bitmap.CompressFormat.JPEG
        picker.showChoiceDialog(imagePicker, this, ShareWorkoutCallback(this, 3))
    }

    /**
     * Marks the name label as selected with a 2 dp stroke and shows its delete icon.
     */
    fun selectText() {
        isTextSelected = true
        binding.cardViewWorkoutName.strokeWidth = ViewUtils.dpToPx(this, 2f)
        binding.imageViewDeleteText.visibility = View.VISIBLE
    }

    /**
     * Gives the widget view a DragTouchListener (mode 0). The scroll view gets an
     * OutsideTouchListener built with the widget's global visible rectangle, captured once at this
     * call.
     */
    fun setupWidgetDrag(view: View) {
        view.setOnTouchListener(DragTouchListener(view, this, 0))
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        binding.nestedScrollView.setOnTouchListener(OutsideTouchListener(rect, this))
    }

    /**
     * Places the name container vertically. For 9:16 it sits at two fifths of the add-text area's
     * height, centred on that line; otherwise it sits 12 dp from the top.
     */
    fun positionTextContainer() {
        val textContainer = binding.constraintToMoveTextAndIconDelete
        val addTextLayout = binding.constraintLayoutAddTextView
        if (viewModel.currentAspectRatio() == AspectRatio.RATIO_9_16) {
            // Integer division happens first. For a height of 1003 px and a 100 px container: 1003
            // / 5 = 200, times 2 gives 400, minus 50 gives y = 350.
            textContainer.y = (addTextLayout.height / 5 * 2).toFloat() - textContainer.height / 2
        } else {
            textContainer.y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        }
    }

    /**
     * Enters edit mode. It focuses the editor, attaches the done-action, text and slider
     * listeners, and raises the editor above dimming overlays.
     */
    fun startTextEditing() {
        binding.editTextWorkoutName.requestFocus()
        if (isFirstTextEdit) {
            binding.editTextWorkoutName.setSelection(binding.editTextWorkoutName.text.length)
            isFirstTextEdit = false
        }
        binding.editTextWorkoutName.setOnEditorActionListener(EditorDoneListener(this, 0))
        // Removing before adding keeps a single registration of the watcher across repeated edit
        // sessions.
        binding.editTextWorkoutName.removeTextChangedListener(workoutNameWatcher)
        binding.editTextWorkoutName.addTextChangedListener(workoutNameWatcher)
        binding.constraintLayoutTextEditor.visibility = View.VISIBLE
        // The scroll view and image are raised to 90, the overlays to 91 and the editor and colour
        // list to 100. The overlays dim the image, and the editor draws above them.
        binding.nestedScrollView.z = 90f
        binding.constraintLayoutImage.z = 90f
        binding.viewOverlayTop.z = 91f
        binding.viewOverlayBottom.z = 91f
        binding.constraintLayoutTextEditor.z = 100f
        binding.recyclerViewTextColor.z = 100f
        // The label card and delete icon are hidden while the editor shows the same text.
        // finishTextEditing brings them back when the name is not empty.
        binding.cardViewWorkoutName.visibility = View.GONE
        binding.imageViewDeleteText.visibility = View.GONE
        binding.recyclerViewTextColor.visibility = View.VISIBLE
        binding.editTextWorkoutName.isFocusable = true
        binding.editTextWorkoutName.isFocusableInTouchMode = true
        binding.viewOverlayTop.visibility = View.VISIBLE
        binding.viewOverlayBottom.visibility = View.VISIBLE
        // Both bars take the same edit-mode colour, and icon lightness is derived from it as in
        // finishTextEditing.
        val statusBarColor = ContextCompat.getColor(this, 2131100894)
        val navigationBarColor = ContextCompat.getColor(this, 2131100894)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = ColorUtils.isLightColor(statusBarColor)
        insetsController.isAppearanceLightNavigationBars = ColorUtils.isLightColor(navigationBarColor)
        // Same remove-then-add pattern as the text watcher, so the slider holds one size listener.
        binding.sliderTextSize.removeOnChangeListener(textSizeChangeListener)
        binding.sliderTextSize.addOnChangeListener(textSizeChangeListener)
        // A new SliderTouchListener replaces the previous touch listener on each call, since a
        // view keeps a single OnTouchListener.
        binding.sliderTextSize.setOnTouchListener(SliderTouchListener(0))
    }

    // Maps the displayed text size to the editor's size and the slider position (16..36 sp).
    fun syncTextSize() {
        val textSize = binding.textViewWorkoutName.textSize
        val sizeSp = textSize / binding.textViewWorkoutName.resources.displayMetrics.scaledDensity
        // The sp size is truncated, clamped to 16..31 and mapped to an extra 1..4.5 sp. Example:
        // 20 sp gives (20−16)/15·3.5 + 1 + 20 ≈ 21.93 sp, so the slider is set to ≈ 5.93. At 31 sp
        // the result is 35.5 sp and the slider is 19.5.
        val editTextSize = (sizeSp.toInt().coerceIn(16, 31) - 16).toFloat() / 15 * 3.5f + 1f + sizeSp
        binding.editTextWorkoutName.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize)
        binding.sliderTextSize.value = editTextSize.coerceIn(16f, 36f) - 16f
    }

    /**
     * INVISIBLE, unlike the GONE used in finishTextEditing, keeps the delete icon's space, so the
     * label layout does not shift when the label is deselected.
     */
    fun deselectText() {
        isTextSelected = false
        binding.cardViewWorkoutName.strokeWidth = ViewUtils.dpToPx(this, 0f)
        binding.imageViewDeleteText.visibility = View.INVISIBLE
    }

    /**
     * Removes the selection stroke and hides the options row. The card itself stays visible,
     * unlike in showWidgetSelection, which also makes it visible.
     */
    fun hideWidgetSelection() {
        val card = binding.root.findViewById<MaterialCardView>(2131362219)
        val options = binding.root.findViewById<LinearLayoutCompat>(2131363161)
        card.strokeWidth = ViewUtils.dpToPx(this, 0f)
        options.visibility = View.GONE
    }

    /**
     * After finishing, this returns to MainActivity unless the recreate flag is still on the
     * intent. It also decides whether to request the review dialog and queues a default photo file
     * for cleanup.
     */
    override fun finish() {
        super.finish()
        // onCreate removes this flag after using it, so a recreated screen that later finishes
        // still goes back to MainActivity.
        if (!intent.getBooleanExtra("ixvovik_activity_recreate", false)) {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, finishing the
            // activities above it and delivering this intent to it, instead of stacking a new
            // instance.
            val mainIntent = Intent(applicationContext, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val reviewFrequency = firebaseRemoteConfig.getLong("rate_app_after_workout_finish_dialog_frequency")
            val finishedWorkouts = DatabaseHelper(this).getWorkoutHistory().size.toLong()
            // A frequency of 0 short-circuits the check and avoids a modulo by zero, which would
            // throw ArithmeticException. Example: a frequency of 3 requests the dialog after 1, 3,
            // 6 and 9 workouts, but not after 4.
            if (reviewFrequency != 0L && (finishedWorkouts % reviewFrequency == 0L || finishedWorkouts == 1L)) {
                mainIntent.putExtra("show_review_dialog", true)
            }
            // shareWorkoutArgs being non-null guarantees shareWorkoutParamsModel was assigned.
            // Only a DefaultPhoto file path is added to tempFiles; other photo types are left
            // alone.
            if (shareWorkoutArgs != null) {
                val uri = shareWorkoutParamsModel.photo.uri
                if (uri != null) {
                    val path = uri.path
                    if (path != null) {
                        if (shareWorkoutParamsModel.photo.type == PhotoType.DefaultPhoto) {
                            viewModel.tempFiles.add(File(path))
                        }
                    }
                }
            }
            startActivity(mainIntent)
        }
        // Runs on both paths, so the exit animation is set whether or not MainActivity is started.
        overridePendingTransition(2130772011, 2130772003)
    }

    /**
     * Sets up the screen. The transitions and bar colours come first, then binding, permissions
     * and launchers, then the content view, then argument parsing and finally the handlers and
     * observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance uses a different enter transition from a normal launch; the fade-in
        // below also applies only to it.
        if (intent.getBooleanExtra("ixvovik_activity_recreate", false)) {
            overridePendingTransition(2130772011, 2130772012)
        } else {
            overridePendingTransition(2130771999, 2130772001)
        }
        val statusBarColor = ContextCompat.getColor(this, 2131100966)
        val navigationBarColor = ContextCompat.getColor(this, 2131100968)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = ColorUtils.isLightColor(statusBarColor)
        insetsController.isAppearanceLightNavigationBars = ColorUtils.isLightColor(navigationBarColor)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityShareWorkoutBinding.inflate(layoutInflater)
        registerFirebaseEvents.logScreen("ixvovik_screen")
        registerMetaEvents.logScreen("ixvovik_screen")
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 on, images are read with READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE. The chosen name is also passed to the permission result callback.
        val readImagesPermission = if (sdkInt >= 33) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        hasCameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") ==
                PackageManager.PERMISSION_GRANTED
        hasReadImagesPermission = ContextCompat.checkSelfPermission(this, readImagesPermission) ==
                PackageManager.PERMISSION_GRANTED
        // Above API 28 the write flag is set true without asking, because saveBitmap writes
        // through MediaStore there.
        hasWritePermission = sdkInt > 28 || ContextCompat.checkSelfPermission(this,
            "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        val fragmentManager = supportFragmentManager
        val allowClickListener = PermissionAllowListener(this, 0)
        val dialogMessage = getString(2132019861)
        val dialog = PermissionDialog(this, fragmentManager)
        dialog.message = dialogMessage
        dialog.allowClickListener = allowClickListener
        permissionDialog = dialog
        // The crop and pick launchers are created with the same contract argument and differ only
        // in their callback selector (2 and 0).
        permissionLauncher = registerForActivityResult(c0_2(1), PermissionResultCallback(16, this, readImagesPermission))
        cameraLauncher = registerForActivityResult(c0_2(2), ShareWorkoutResultCallback(this, 1))
        cropLauncher = registerForActivityResult(c0_2(3), ShareWorkoutResultCallback(this, 2))
        pickImageLauncher = registerForActivityResult(c0_2(3), ShareWorkoutResultCallback(this, 0))
        setContentView(binding.root)
        val startIntent = intent
        if (startIntent.getBooleanExtra("ixvovik_activity_recreate", false)) {
            // Starting at alpha 0 and animating to 1 over 200 ms fades in the recreated screen.
            binding.root.alpha = 0f
            binding.root.animate().alpha(1f).setDuration(200L).start()
            // The flag is removed from the activity's intent so that later checks, such as the one
            // in finish(), see it as absent.
            startIntent.removeExtra("ixvovik_activity_recreate")
        }
        val extras = intent.extras
        // Missing extras give null args, which leads straight to finish().
        val args = if (extras != null) {
            android.support.v4.media.session.a_2.u(extras, "ixvovik_activity_args",
                ShareWorkoutParamsModel::class.java)
        } else {
            null
        }
        shareWorkoutArgs = args
        if (args == null) {
            finish()
        } else {
            shareWorkoutParamsModel = args
            val photo = args.photo
            // The photo and its URI must both be present, otherwise the screen finishes. The URI
            // is shown in the image view before the state updates.
            if (photo != null && photo.uri != null) {
                binding.image.setImageURI(photo.uri)
                val uri = photo.uri!!
                if (uri.path != null) {
                    val defaultImage = photo.uri!!
                    // The saved edit state takes a copy of the current edit state with this URI.
                    // If there is no current value, the saved state is kept as it was.
                    viewModel.savedEditState = viewModel.editState.value?.copy(imageUri = defaultImage)
                        ?: viewModel.savedEditState
                    // Two state updates are applied with the same URI, tagged 1 and 0.
                    viewModel.updateState(viewModel.uiState, ImageUriUpdate(photo.uri!!, 1))
                    viewModel.updateState(viewModel.uiState, ImageUriUpdate(photo.uri!!, 0))
                }
            } else {
                finish()
            }
        }
        // The content resolver is handed to the view model before LoadImagesTask is launched on
        // Dispatchers.Default.
        viewModel.contentResolver = contentResolver
        viewModel.viewModelScope.launch(Dispatchers.Default, block = LoadImagesTask(this, viewModel))
        val tip = getString(tipProvider.getMessageRes())
        binding.textViewTip.text = tip
        // Every launch starts with WIDGET_DEFAULT, which is both emitted as a selection event and
        // written into the UI state.
        val widgetType = WidgetType.WIDGET_DEFAULT
        viewModel.widgetEvents.j(WidgetSelectedEvent(widgetType))
        viewModel.updateState(viewModel.uiState, WidgetTypeUpdate(widgetType, 29))
        val textContainer = binding.constraintToMoveTextAndIconDelete
        // The name container is draggable through DragTouchListener in mode 1, while widgets use
        // mode 0 in setupWidgetDrag.
        textContainer.setOnTouchListener(DragTouchListener(textContainer, this, 1))
        val addTextLabel = getString(2132019873)
        // Spaces become line breaks, so each word of the add-text label sits on its own line.
        binding.textViewAddText.text = addTextLabel.replace(" ", "\n")
        adapter = TextColorAdapter(ShareWorkoutCallback(this, 0))
        binding.recyclerViewTextColor.adapter = adapter
        // A single click listener class serves these views; the number passed with it tells the
        // actions apart.
        binding.linearLayoutAddText.setOnClickListener(ShareWorkoutClickListener(this, 1))
        binding.linearLayoutPhoto.setOnClickListener(ShareWorkoutClickListener(this, 4))
        binding.linearLayoutWidgets.setOnClickListener(ShareWorkoutClickListener(this, 5))
        binding.buttonShare.setOnClickListener(ShareWorkoutClickListener(this, 6))
        binding.imageViewBack.setOnClickListener(ShareWorkoutClickListener(this, 7))
        binding.imageViewSave.setOnClickListener(ShareWorkoutClickListener(this, 8))
        binding.ratioToggle.setOnClickListener(ShareWorkoutClickListener(this, 9))
        binding.imageViewChangeWidget.setOnClickListener(ShareWorkoutClickListener(this, 10))
        val root = binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(com.google.firebase.perf.util.a_2(1, root, this))
        binding.viewOverlayTop.setOnClickListener(ShareWorkoutClickListener(this, 0))
        // setOnClickListener with null still makes the view clickable, so the bottom overlay takes
        // taps without doing anything, unlike the top overlay.
        binding.viewOverlayBottom.setOnClickListener(null)
        binding.imageViewEditText.setOnClickListener(ShareWorkoutClickListener(this, 2))
        binding.constraintLayoutChangePhoto.setOnClickListener(ShareWorkoutClickListener(this, 3))
        // The observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.editState.observe(this, ObserverAdapter(19, ShareWorkoutCallback(this, 1)))
        viewModel.shareEvents.observe(this, ObserverAdapter(19, ShareWorkoutCallback(this, 2)))
    }
}
