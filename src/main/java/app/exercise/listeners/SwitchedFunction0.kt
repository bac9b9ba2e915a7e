/*
 * Packs many small, unrelated actions into one Function0. The integer switched picks the action
 * and that is the object it works on. invoke casts that to the type the chosen kind expects and
 * runs one branch, so a mismatched pair fails with ClassCastException at the cast. Some kinds
 * inflate a layout and build a view binding, throwing NullPointerException that names the missing
 * view. Others run a click action such as deleting an exercise or toggling a setting, log events,
 * or return a value such as a context or a flag. onCtaClick lets the same object act as a CTA
 * button listener.
 */
package app.exercise.listeners

import android.Manifest
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Y_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import app.analytics.AppRatingPrompt
import app.analytics2.EventTracker
import app.auth3.CreateAccountAction
import app.auth3.CreateAccountState
import app.auth3.EmailPasswordViewModel
import app.auth3.EmailViewModel
import app.auth3.RegistrationViewModel
import app.auth3.SuccessResult
import app.billing2.AppHelpers
import app.binding2.ProgressTextBinding
import app.binding2.WorkoutPlanBinding
import app.binding4.ScreenBinding
import app.equipment.HeaderWorkoutFragment
import app.exercise.ui.TimePickerDialog
import app.exercise2.ExerciseSearchViewModel
import app.editexercise.CreateExerciseFragment
import app.freestyle.ui.FreestyleWorkoutFragment
import app.gallery.WorkoutShareAdapter
import app.login.CreateAccountWithEmailBinding
import app.onboarding.ProfileNameFragment
import app.onboarding.WorkoutWeekFragment
import app.rating.ResultCallback
import app.ixvovik.handlers.WidgetPickerSheet
import app.tasks.CoroutineBuilders
import app.workout.assistant2.ServicePollCoroutine
import app.workout.assistant2.WorkoutExercisesSheet
import app.workout.ui.EditExerciseHistoryFragment
import app.workout.ui2.WorkoutDetailFragment
import app.workout5.FreestyleWorkoutAdapter
import app.workout5.WorkoutAssistantFlow
import image.storage.ImageUploadManager
import ui.binding.ExerciseFilterBinding
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Both fields are fixed at construction, so one instance always runs the same branch.
 */
class SwitchedFunction0(
    val that: Any,
    val switched: Int
) : Function0<Any?>, com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault.CtaClickListener {

    /** As a CTA listener (the profile-name step, kind 8) a click runs the same action. */
    override fun onCtaClick() {
        // The value returned by invoke is discarded here.
        invoke()
    }

    /**
     * Returns whatever the branch yields: a binding, an adapter, a fragment, a context, a Boolean,
     * a service, Unit or null. Each caller must cast the result to what its kind produces.
     */
    override fun invoke(): Any? {

        when (switched) {
            0 -> {
val that = this.that as ExerciseFilterActivity
// The layout is inflated with no parent and left unattached, so the binding's root is this
// detached view.
val view = that.layoutInflater.inflate(2131558442, null, false)
// Binds the required views; the last ID tried is reported when one is missing
var missingId = 2131361996
// The do-while(false) body runs exactly once. A break skips the return and lands on the throw
// after the loop.
do {
val layout = e_2.o(view, 2131361996) as ConstraintLayout? ?: break
// Each missingId assignment comes before its lookup, so at a break it always names the view that
// was being tried.
missingId = 2131362463
val layout1 = e_2.o(view, 2131362463) as LinearLayout? ?: break
missingId = 2131362715
val button = e_2.o(view, 2131362715) as ExtendedFloatingActionButton? ?: break
missingId = 2131362846
// Some lookups are checked but their results are not passed to the binding. A missing one still
// aborts the whole build.
e_2.o(view, 2131362846) as AppCompatImageView? ?: break
missingId = 2131363014
val view1 = e_2.o(view, 2131363014) as ShapeableImageView? ?: break
missingId = 2131363015
val view2 = e_2.o(view, 2131363015) as ShapeableImageView? ?: break
missingId = 2131363024
val view3 = e_2.o(view, 2131363024) as ShapeableImageView? ?: break
missingId = 2131363569
e_2.o(view, 2131363569) as ProgressBar? ?: break
missingId = 2131363688
val view4 = e_2.o(view, 2131363688) as RecyclerView? ?: break
missingId = 2131363689
val view5 = e_2.o(view, 2131363689) as RecyclerView? ?: break
missingId = 2131363718
val layout2 = e_2.o(view, 2131363718) as ConstraintLayout? ?: break
missingId = 2131363808
val spinner = e_2.o(view, 2131363808) as Spinner? ?: break
missingId = 2131364489
val text = e_2.o(view, 2131364489) as TextInputEditText? ?: break
missingId = 2131364517
e_2.o(view, 2131364517) as MaterialTextView? ?: break
missingId = 2131364155
e_2.o(view, 2131364155) as TextView? ?: break
missingId = 2131364156
e_2.o(view, 2131364156) as TextView? ?: break
// The root is cast to ConstraintLayout, so a root of any other type throws ClassCastException
// here.
val binding = ExerciseFilterBinding(view as ConstraintLayout, layout, layout1, button, view1, view2, view3, view4, view5, layout2, spinner, text)
return binding
} while (false)
// This line is reached only through a break.
throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
1 -> {
val that = this.that as ExerciseInfoActivity
(that.objInfoExercise as UserExercise).setHas_deleted(true)
val viewModel = that.viewModel
val exercise = that.objInfoExercise as UserExercise
val deleteUserExercise = viewModel.deleteUserExercise
val repository = viewModel.exerciseRepository
// Order: the database row, then the local image file, then the uploaded image, then
// deleteUserExercise. An id "42" maps to the file "_42.jpg" in the private "imageDir" directory.
// If that file is absent, delete() returns false and the result is ignored.
// The row is kept, saved with has_deleted set.
repository.dbHelper.saveUserExercise(exercise)
val id: String = exercise.id
val context = repository.application
// Removes the locally stored image of the exercise
val dir: File = ContextWrapper(context).getDir("imageDir", 0)
File(dir, "_" + id + ".jpg").delete()
// The uploaded copy is removed using the same id as the local file.
ImageUploadManager.deleteImage(context, id)
deleteUserExercise.k(exercise)
// The exercise is handed back while the activity is still running, before finish.
that.returnResult(exercise)
that.finish()
return Unit
}
2 -> {
val that = this.that as WidgetPickerSheet
// The !! throws NullPointerException if the sheet has no widget state yet.
return WorkoutShareAdapter(that.widgetState!!)
}
3 -> {
val that = this.that as EditExerciseHistoryFragment
// The adapter's series values are turned into a JSON string and stored on the exercise, together
// with the selected type and date, before the listener is called.
that.exercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(that.seriesAdapter.collectSerieValues())
that.exercise.type_series = that.selectedType
that.exercise.date = that.dateMillis
(that.listener as app.workout.ui.OnFinishedExerciseListener?)?.onDelete(that.exercise)
// The dialog is dismissed even when the listener is null, because the safe call only skips the
// callback.
that.dismiss()
return null
}
4 -> {
val that = this.that as CreateExerciseFragment
// Asks for the camera permission plus the image-read permission that fits the OS. From API 33
// (TIRAMISU) this is READ_MEDIA_IMAGES; on API 32 or lower it is READ_EXTERNAL_STORAGE.
that.imageLauncher.launch(
arrayOf(
Manifest.permission.CAMERA,
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
Manifest.permission.READ_MEDIA_IMAGES
else
Manifest.permission.READ_EXTERNAL_STORAGE
)
)
return Unit
}
5 -> {
val that = this.that as TimePickerDialog
// requireParentFragment throws IllegalStateException when the dialog has no parent fragment.
return that.requireParentFragment()
}
6 -> {
val that = this.that as WorkoutDetailFragment
(that.navigator as EventTracker).registerSimpleEvent("translate_help_screen")
// The same event name is sent to two trackers: the navigator cast to EventTracker, and the router.
that.router.logScreenEvent("translate_help_screen")
return Unit
}
7 -> {
val that = this.that as ExerciseSearchViewModel
return that.application.applicationContext
}
8 -> {
val that = this.that as ProfileNameFragment
// Only moves to the next step. Unlike kind 9, it logs nothing.
that.viewModel.goToNextStep()
return Unit
}
9 -> {
val that = this.that as WorkoutWeekFragment
that.viewModel.goToNextStep()
// The step has already advanced, so a null tag only skips the logging.
val mode = that.viewModel.creationTypeTag.value
if (mode != null) {
val currentRegistration = mode.toString()
// The tag is compared by its string form. Only an exact "RegisterUserWorkout" logs the
// user-workout event, and any other non-null tag logs the custom-workout event. Each event goes to
// both remoteStore and logger.
if (currentRegistration == "RegisterUserWorkout") {
(that.remoteStore as EventTracker).registerSimpleEvent("start_onboarding_with_user_workout")
that.logger.logSimpleEvent("start_onboarding_with_user_workout")
} else {
(that.remoteStore as EventTracker).registerSimpleEvent("start_onboarding_with_custom_workout")
that.logger.logSimpleEvent("start_onboarding_with_custom_workout")
}
}
return Unit
}
10 -> {
val that = this.that as AppRatingPrompt
// The review flow answers through ResultCallback kind 1.
that.show()
return Unit
}
11 -> {
val that = this.that as FreestyleWorkoutActivity
// Any nonzero counter gives true, negative ones included.
return that.counter != 0
}
12 -> {
val that = this.that as FreestyleWorkoutFragment
// Any nonzero request code gives true, negative ones included.
return that.pendingRequestCode != 0
}
13 -> {
// Forwards to the adapter's itemLockedHandler, which must be a Function0. Its result is dropped.
val that = this.that as FreestyleWorkoutAdapter
(that.itemLockedHandler as Function0<*>).invoke()
return Unit
}
14 -> {
val that = this.that as WorkoutPlanBinding
// FOCUS_UP makes fullScroll move the scroll view to its top.
that.scrollView.fullScroll(View.FOCUS_UP)
return Unit
}
15 -> {
val that = this.that as WorkoutExercisesSheet
// Blocks the calling thread until the coroutine yields the service
return CoroutineBuilders.runBlocking(EmptyCoroutineContext, ServicePollCoroutine(that, null)) as RealTimeWorkoutAssistantService
}
16 -> {
val that = this.that as HeaderWorkoutFragment
// Clicks go to the sheet's callback, dropped while it is null.
return WorkoutAssistantFlow(emptyList()) { item -> that.callback?.invoke(item) }
}
17 -> {
val that = this.that as PremiumDisableActivity
// This kind makes seven lookups, but only the CTA button, the RecyclerView and the toolbar go into
// the binding, next to the root.
val view = that.layoutInflater.inflate(2131558467, null, false)
var missingId = 2131361904
do {
e_2.o(view, 2131361904) as AppBarLayout? ?: break
missingId = 2131362539
val ccbd = e_2.o(view, 2131362539) as CompCtaButtonDefault? ?: break
missingId = 2131363047
e_2.o(view, 2131363047) as ShapeableImageView? ?: break
missingId = 2131363640
val view1 = e_2.o(view, 2131363640) as RecyclerView? ?: break
missingId = 2131364521
e_2.o(view, 2131364521) as MaterialTextView? ?: break
missingId = 2131364540
e_2.o(view, 2131364540) as MaterialTextView? ?: break
missingId = 2131364603
val toolbar = e_2.o(view, 2131364603) as MaterialToolbar? ?: break
val binding = ScreenBinding(view as ConstraintLayout, ccbd, view1, toolbar)
return binding
} while (false)
throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
18 -> {
val that = this.that as Y_2<Boolean>
// Reads and then writes value, so each call flips it: false becomes true, and the next call makes
// it false again.
that.value = !that.value
return Unit
}
19 -> {
val that = this.that as CreateAccountWithEmailActivity
val view = that.layoutInflater.inflate(2131558429, null, false)
var missingId = 2131361904
do {
e_2.o(view, 2131361904) as AppBarLayout? ?: break
missingId = 2131362520
val ccbd = e_2.o(view, 2131362520) as CompCtaButtonDefault? ?: break
missingId = 2131362634
e_2.o(view, 2131362634) as TextInputEditText? ?: break
missingId = 2131362638
e_2.o(view, 2131362638) as TextInputEditText? ?: break
missingId = 2131363066
// This lookup has no type cast. The found view goes to ProgressTextBinding.bind, which builds a
// nested binding from it.
val view1 = e_2.o(view, 2131363066) ?: break
val progress = ProgressTextBinding.bind(view1)
missingId = 2131364500
val layout = e_2.o(view, 2131364500) as TextInputLayout? ?: break
missingId = 2131364503
val layout1 = e_2.o(view, 2131364503) as TextInputLayout? ?: break
missingId = 2131364505
val layout2 = e_2.o(view, 2131364505) as TextInputLayout? ?: break
missingId = 2131364515
val view2 = e_2.o(view, 2131364515) as MaterialTextView? ?: break
missingId = 2131364603
val toolbar = e_2.o(view, 2131364603) as MaterialToolbar? ?: break
// Unlike kinds 0 and 17, the root here must be a FrameLayout.
val binding = CreateAccountWithEmailBinding(view as FrameLayout, ccbd, progress, layout, layout1, layout2, view2, toolbar)
return binding
} while (false)
throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
20 -> {
val that = this.that as MoreSettingsActivity
val appContext = that.applicationContext
// When connected, it logs the disconnect to two trackers, stores false under
// "GOOGLE_FIT_IS_CONNECTED", signals a sync and posts the connect description as a message.
// Otherwise it starts the connection, so repeated taps switch between the two states.
if (that.viewModel.isGoogleFitConnected(appContext)) {
(that.viewModel.registerFirebaseEvents as EventTracker).registerSimpleEvent("disconnect_google_fit")
that.viewModel.registerMetaEvents.logSimpleEvent("disconnect_google_fit")
AppHelpers.saveBooleanPreference(that.applicationContext, "GOOGLE_FIT_IS_CONNECTED", false)
// Trigger UI update
that.viewModel.syncEvent.k(Unit)
val message = that.getString(R.string.descConnectGoogleFit)
that.viewModel.connectionEvent.k(message)
} else {
that.viewModel.connectGoogleFit(that)
}
// Like kind 3, this returns null where most other action kinds return Unit.
return null
}
21 -> {
val that = this.that as RegistrationViewModel
// DISMISS is posted first, and then the accepted terms are reset to false.
that.mutableEvents.k(CreateAccountAction.DISMISS)
that.setTermsAccepted(false)
return Unit
}
22 -> {
val that = this.that as EmailPasswordViewModel
that.mutableEvents.j(CreateAccountState.Success)
// When d() yields null, let is skipped and null itself is passed to j. Otherwise a copy with
// isVisible set to false is passed.
that.mutableState.j(that.mutableState.d()?.let { it.copy(isVisible = false) })
return Unit
}
else -> {
// Every switched value above 22, and any negative one, lands here.
val that = this.that as EmailViewModel
val email = that.email
// Same shape as kind 22, but the event is SuccessResult carrying the current email.
that.mutableEvents.j(SuccessResult(email))
that.mutableState.j(that.mutableState.d()?.let { it.copy(isVisible = false) })
return Unit
}
        }

    }

}
