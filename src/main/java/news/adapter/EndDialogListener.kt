package news.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import app.dialogs.ContactDialog
import app.editor.NextStageInfoFragment
import app.evrotix.adapter.ActivitiesFragment
import app.evrotix.adapter.CardAction
import app.evrotix.fragment.EvroTixFragment
import app.evrotix.ui.SwitchDispatcher
import app.holder3.K0_2
import app.workout2.WorkoutInfoModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.exercise.detail.WorkoutNowDialogFragment

/**
 * Click handler that several screens share for their closing button; [kind] selects the screen
 * [receiver] belongs to. The three-view form holds the image-picker dialog's views. Kind 9 is also
 * the plan screen's (EvroTixFragment) week-card callback, as MultiTypeHandler is EvroTixActivity's.
 */
class EndDialogListener(@JvmField val receiver: Any?, @JvmField val kind: Int) : View.OnClickListener, ActivitiesFragment {

    @JvmField var root: LinearLayout? = null
    @JvmField var optionCamera: LinearLayout? = null
    @JvmField var optionGallery: LinearLayout? = null

    constructor(kind: Int) : this(null, kind)

    /** The image-picker dialog: its root and the camera and gallery options. */
    constructor(root: LinearLayout, optionCamera: LinearLayout, optionGallery: LinearLayout) : this(null, -1) {
        this.root = root
        this.optionCamera = optionCamera
        this.optionGallery = optionGallery
    }

    override fun onClick(view: View?) {
        when (kind) {
            // Next-stage info sheet: its button closes the sheet.
            5 -> (receiver as NextStageInfoFragment).dismiss()

            // Contact sheet: an empty e-mail or message shows on its field; with both filled the
            // user's mail app gets the message, addressed and titled as the other feedback mails.
            6 -> {
                val dialog = receiver as ContactDialog
                val email = dialog.binding.textInputLayoutEmail
                val message = dialog.binding.layout as TextInputLayout
                email.error = if (email.editText?.text.isNullOrBlank()) dialog.getString(R.string.app_login_email_activity_insert_email) else null
                message.error = if (message.editText?.text.isNullOrBlank()) dialog.getString(R.string.write_your_message) else null
                if (email.error != null || message.error != null) return
                val subject = "\n" + dialog.getString(R.string.app_name) + " - " + dialog.getString(R.string.contact_help)
                val body = email.editText!!.text.toString() + "\n\n" + message.editText!!.text.toString() + "\n\n\n\n"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + dialog.getString(R.string.dv1) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)))
                try {
                    dialog.startActivity(intent)
                    dialog.dismiss()
                } catch (e: ActivityNotFoundException) {
                }
            }

            // Catalog plan: a locked plan leads to the offer, an unlocked one is copied to the
            // user's plans, or, with start_workout_by_explore, offered to start now or copy.
            25 -> {
                val activity = receiver as WorkoutDetailsActivity
                if (activity.isLocked) activity.openLandingPage()
                else if (FirebaseRemoteConfig.getInstance().getBoolean("start_workout_by_explore"))
                    WorkoutNowDialogFragment().apply { sourceType = activity.planId }.show(activity.supportFragmentManager, "")
                else WorkoutDetailsActivity.copyCatalogPlan(activity)
            }
        }
    }

    override fun actionPlay(workoutId: String, action: CardAction) {
        val fragment = receiver as EvroTixFragment
        // Ids with no matching workout day are ignored.
        val day = fragment.viewModel.getWorkoutDay(workoutId)
        if (day != null) fragment.viewModel.onCardActionClick(day, action)
    }

    override fun openDialogPremium() {
        val fragment = receiver as EvroTixFragment
        fragment.startActivityForResult(Intent(fragment.requireContext(), LandingPageActivity::class.java), fragment.landingRequestCode)
    }

    override fun moreOptionsClick(view: View, workoutInfo: WorkoutInfoModel) {
        val fragment = receiver as EvroTixFragment
        val popupMenu = K0_2(fragment.requireContext(), view, 0)
        popupMenu.p().inflate(2131689476, popupMenu.d)
        // As in the activity's card menu (kind 0): its item offers the change of routine for that day.
        popupMenu.f = SwitchDispatcher(workoutInfo, fragment, popupMenu, 1)
        popupMenu.u()
    }

    override fun actionFinish() {
        val fragment = receiver as EvroTixFragment
        fragment.registerFirebaseEvents.track("finish_custom_workout")
        fragment.registerMetaEvents.registerSimpleEvent("finish_custom_workout")
        // The phase summary answers 10 (repeat the phase) or 11 (new plan) under letsStartRequestCode.
        fragment.startActivityForResult(Intent(fragment.requireContext(), PlannerResumeActivity::class.java), fragment.letsStartRequestCode)
    }

    override fun refreshWorkoutDayCount(workoutInfoModel: WorkoutInfoModel) {
        // Count and time are recomputed from the workout day's exercises.
        (receiver as EvroTixFragment).viewModel.updateWorkoutInfo(workoutInfoModel)
    }
}
