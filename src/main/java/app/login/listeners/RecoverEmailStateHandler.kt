/*
 * Drives the recover-password screen from its view model. Type 0 renders each RecoverEmailState
 * into the progress view and the main button text, and any other type reacts to each
 * RecoverEmailEvent. A SEND_EMAIL event marks the state visible and asks Firebase Auth to send a
 * reset email, with completion and failure wired to view model callbacks. SuccessResult then
 * switches to the sent-confirmation layout, while FailedResult shows a toast. CLOSE cancels and
 * finishes the activity.
 */
package app.login.listeners

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth3.DismissEvent
import app.auth3.FailedResult
import app.auth3.RecoverEmailEvent
import app.auth3.RecoverEmailEventLoading
import app.auth3.RecoverEmailState
import app.auth3.SuccessResult
import app.binding2.ProgressTextBinding
import app.binding3.WorkoutSummaryHolder
import app.callbacks.FailureHandler
import app.exercise.detail.ViewClickHandler
import app.exercise.listeners.SwitchedFunction0
import app.listeners.TaggedPair
import app.photo.share.ShareCallbackLambda
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.functions.e_2
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity
import kotlin.NoWhenBranchMatchedException

class RecoverEmailStateHandler(activity: RecoverEmailActivity, type: Int) : Function1<Any?, Unit> {
    val activity: RecoverEmailActivity
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    override operator fun invoke(input: Any?) {
        when (this.type) {
            0 -> {
                val state = input as RecoverEmailState
                val binding = this.activity.binding
                val fourthBinding = binding.tertiaryView
                val progressBinding = fourthBinding as ProgressTextBinding
                // The progress view follows isVisible alone; isLoading only chooses which of two
                // string resources the main button shows.
                val visibility = if (state.isVisible) View.VISIBLE else View.GONE
                (progressBinding.root).visibility = visibility
                if (state.isLoading) {
                    val loadingBinding = this.activity.binding.primaryView as CompCtaButtonDefault
                    loadingBinding.setText(2132018476)
                } else {
                    val defaultButtonBinding = this.activity.binding.primaryView as CompCtaButtonDefault
                    defaultButtonBinding.setText(2132018475)
                }
                return Unit
            }
            else -> {
                val event = input as RecoverEmailEvent
                val UNSET = RecoverEmailActivity.UNSET
                // Loading events are ignored, and this test runs before the equality checks
                // against the DismissEvent constants.
                if (event is RecoverEmailEventLoading) {
                    return Unit
                }
                if (event == DismissEvent.SEND_EMAIL) {
                    val viewModel = this.activity.viewModel
                    val mutableState = viewModel.mutableState
                    val value = mutableState.d()
                    // isVisible is the flag that the type 0 branch maps to the progress view's
                    // visibility; if d() returns null, j() receives null instead.
                    mutableState.j(value?.copy(isVisible = true))
                    val email = viewModel.email
                    val onSuccess = SwitchedFunction0(viewModel, 23)
                    val onError = ShareCallbackLambda(viewModel, 18)
                    val firebaseAuth = viewModel.repository.firebaseAuth
                    // The Task's complete listener fires on both success and failure, while the
                    // failure listener fires only on failure, so an error reaches both wrapped
                    // callbacks.
                    firebaseAuth.sendPasswordResetEmail(email)
                        .addOnCompleteListener(e_2(onSuccess, 5))
                        .addOnFailureListener(FailureHandler(onError, 7))
                    return Unit
                }
                if (event == DismissEvent.CLOSE) {
                    this.activity.setResult(Activity.RESULT_CANCELED)
                    this.activity.finish()
                    return Unit
                }
                // On success, the confirmation layout inside quaternaryView is made visible and
                // set up for the address this event carries.
                if (event is SuccessResult) {
                    val email = event.email
                    val binding = this.activity.binding
                    val secondBinding = binding.quaternaryView
                    val bodyBinding = secondBinding as WorkoutSummaryHolder
                    val toolbar = bodyBinding.footer as MaterialToolbar
                    // The body's toolbar becomes the support action bar, and its title is set to a
                    // single space instead of being left at the default.
                    activity.setSupportActionBar(toolbar)
                    val toolbar2 = bodyBinding.footer as MaterialToolbar
                    toolbar2.setTitle(" ")
                    // The same screen name goes to both registerFirebaseEvents and
                    // registerMetaEvents each time a success event arrives.
                    this.activity.registerFirebaseEvents.registerSimpleEvent("recover_email_sent_screen")
                    this.activity.registerMetaEvents.logScreenEvent("recover_email_sent_screen")
                    (bodyBinding.host as ConstraintLayout).visibility = View.VISIBLE
                    (bodyBinding.label as MaterialTextView).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    val htmlString = this.activity.getString(2132022979, email)
                    // The formatted message is parsed as HTML: on API 24 (N) and later through
                    // g0.b_2.h, and on older releases through the single-argument Html.fromHtml.
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        g0.b_2.h(htmlString)
                    } else {
                        Html.fromHtml(htmlString)
                    }
                    (bodyBinding.secondaryIcons as MaterialTextView).setText(spanned)
                    val ctaButton = bodyBinding.primaryIcons as CompCtaButtonDefault
                    // The click builds a TaggedPair from this activity and the email captured from
                    // this event, then calls finishWithEmail on it.
                    ctaButton.setOnCompCtaClickListener { TaggedPair(this.activity, email).finishWithEmail() }
                    (bodyBinding.label as MaterialTextView).setOnClickListener(
                        ViewClickHandler(
                            this.activity,
                            23
                        )
                    )
                    return Unit
                }
                if (event is FailedResult) {
                    val ex = event.exception
                    // A FirebaseAuthInvalidUserException gets its own message, while every other
                    // exception shares one generic message; both are shown as short toasts.
                    if (ex is FirebaseAuthInvalidUserException) {
                        val invalidUserMsg = this.activity.getString(2132022981)
                        Toast.makeText(this.activity, invalidUserMsg, Toast.LENGTH_SHORT).show()
                        return Unit
                    } else {
                        val recoverFailedMsg = this.activity.getString(2132022982)
                        Toast.makeText(this.activity, recoverFailedMsg, Toast.LENGTH_SHORT).show()
                        return Unit
                    }
                } else {
                    // Any event type not matched above throws, so a new RecoverEmailEvent subtype
                    // needs its own branch here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
