/*
 * Dispatches two-argument callbacks to screen code on a bound receiver. functionId picks one
 * branch, which casts the receiver and both arguments to the types that branch expects and then
 * acts on them. Branches apply a filter, handle timeline taps, open delete-confirmation or info
 * dialogs, forward card actions, or start a details activity. Every branch returns Unit except
 * branch 0, which returns whatever applyFilter returns. A receiver or argument of the wrong type
 * makes the cast fail at call time.
 */
package app.task

import android.content.Intent
import android.view.View
import androidx.compose.runtime.l_2
import androidx.fragment.app.Fragment
import app.bmi.TimelineModel
import app.exercise.tabs.MyBodyFragment as BodyPhotosFragment
import app.lanvonia.BodyHistoryFragment
import app.lanvonia.MyBodyActionCallback
import app.lanvonia.MyBodyFragment
import app.lanvonia.WeightFragment
import app.analytics2.FirebaseEventLogger
import app.ui.sheet.BottomSheetType
import app.evrotix.adapter.CardAction
import app.evrotix.adapter.WeekStatusViewHolder
import app.filter.FilterCriteria
import app.list.ListState
import app.ui.adapters.TimelineItemType
import app.ui.dialogs.ConfirmDialogFragment
import app.ui.dialogs.InfoDialogFragment
import app.workout.ui2.HistoricExercisesFragment
import app.workout2.WorkoutInfoModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// Several bound function references share this class; functionId selects the target.
public class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField public val functionId: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Any functionId outside 0 to 7 falls to the last branch, so an unknown id is handled as
        // the info-dialog case and fails only if its arguments are not two Ints.
        return when (functionId) {
            // Both arguments are cast to nullable types, so null criteria or list state reach
            // applyFilter unchanged.
            0 -> { p1 as FilterCriteria?
                p2 as ListState?
                LayoutDirectionOwner.applyFilter(receiver as LayoutDirectionOwner,
                    p1, p2) }
            // The add-new row either opens the landing page when isPremiumBlocked is true or
            // requests permissions. An existing entry opens its gallery, or requests permissions
            // for that entry's id when it has no images.
            1 -> { p1 as TimelineModel
                p2 as Int
                val items = p1
                val position = p2
                val container = receiver as BodyPhotosFragment
                // The type is compared by identity, so only the ADD_NEW_REGISTER instance itself
                // takes this path.
                if (items.type === TimelineItemType.ADD_NEW_REGISTER) {
                    if (container.isPremiumBlocked()) {
                        container.openLandingPage()
                    } else {
                        // No row position is kept on this path: previousPosition becomes -1, and
                        // currentPosition is set to 1200 rather than the 1100 used for an entry
                        // without images, before the permission request is made.
                        container.previousPosition = -1
                        container.currentPosition = 1200
                        container.permissionsClass.request(
                            container.hasCameraPermission,
                            container.hasStoragePermission)
                    }
                } else {
                    // The tapped position is stored for both existing-entry outcomes, before the
                    // gallery check.
                    container.previousPosition = position
                    val gallery = items.images
                    val id = items.id
                    // For an entry with no images, its id is stored in viewModel.bodyInfoId before
                    // the permission request is made.
                    if (gallery.isEmpty()) {
                        container.currentPosition = 1100
                        container.viewModel.let { it ->
                            it.bodyInfoId = id
                        }
                        container.permissionsClass.request(
                            container.hasCameraPermission,
                            container.hasStoragePermission)
                    } else {
                        // Entries that already have images skip the permission request and open
                        // the gallery for their id directly.
                        val viewModel = container.viewModel
                        val sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET
                        viewModel.openPhotoGallery(id)
                    }
                }
                Unit }
            // Branches 2, 3 and 4 run the same delete-confirmation flow for three fragment types.
            // They differ only in the receiver type and in the last MyBodyActionCallback argument,
            // which is 0, 1 or 2 respectively.
            2 -> { p1 as MyBodyInfo
                p2 as Int
                val item = p1
                val position = p2
                val container = receiver as MyBodyFragment
                val title: String = container.getString(R.string.delete_log_title)
                val description: String = container.getString(R.string.delete_log_description)
                val positiveButtonText: String = container.getString(R.string.delete)
                val fragmentManager = container.parentFragmentManager
                // The callback holds the fragment, row position and item, so the dialog's callback
                // refers to the exact row that was tapped.
                val callback = MyBodyActionCallback(container, position, item, 0)
                val dialog = ConfirmDialogFragment()
                // The bundle built from title and description also receives positiveButtonText,
                // and it is attached before show so the dialog gets all three.
                val bundle = l_2.f("title", title, "description", description)
                bundle.putString("positiveButtonText", positiveButtonText)
                dialog.arguments = bundle
                dialog.callback = callback
                // Both analytics calls run as soon as the dialog is shown, whether or not the user
                // later confirms.
                dialog.show(fragmentManager, "DELETE_DIALOG")
                container.registerFirebaseEvents.registerSimpleEvent("delete_body_log_screen")
                container.registerMetaEvents.logScreenEvent("delete_body_log_screen")
                Unit }
            3 -> { p1 as MyBodyInfo
                p2 as Int
                val item = p1
                val position = p2
                val container = receiver as BodyHistoryFragment
                val title: String = container.getString(R.string.delete_log_title)
                val description: String = container.getString(R.string.delete_log_description)
                val positiveButtonText: String = container.getString(R.string.delete)
                val fragmentManager = container.parentFragmentManager
                val callback = MyBodyActionCallback(container, position, item, 1)
                val dialog = ConfirmDialogFragment()
                val bundle = l_2.f("title", title, "description", description)
                bundle.putString("positiveButtonText", positiveButtonText)
                dialog.arguments = bundle
                dialog.callback = callback
                dialog.show(fragmentManager, "DELETE_DIALOG")
                (container.registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("delete_body_log_screen")
                container.registerMetaEvents.logScreenEvent("delete_body_log_screen")
                Unit }
            4 -> { p1 as MyBodyInfo
                p2 as Int
                val item = p1
                val position = p2
                val container = receiver as WeightFragment
                val title: String = container.getString(R.string.delete_log_title)
                val description: String = container.getString(R.string.delete_log_description)
                val positiveButtonText: String = container.getString(R.string.delete)
                val fragmentManager = container.parentFragmentManager
                // Same flow as branch 2 for WeightFragment, passing 2 as the callback's last
                // argument.
                val callback = MyBodyActionCallback(container, position, item, 2)
                val dialog = ConfirmDialogFragment()
                val bundle = l_2.f("title", title, "description", description)
                bundle.putString("positiveButtonText", positiveButtonText)
                dialog.arguments = bundle
                dialog.callback = callback
                dialog.show(fragmentManager, "DELETE_DIALOG")
                (container.registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("delete_body_log_screen")
                container.registerMetaEvents.logScreenEvent("delete_body_log_screen")
                Unit }
            5 -> { p1 as String
                p2 as CardAction
                val cardId = p1
                val action = p2
                val binding = receiver as WeekStatusViewHolder
                // Cases 5 and 6 only forward to the adapter's screen; the view holder adds no
                // behaviour of its own.
                binding.adapter.expandedCallback.actionPlay(cardId, action)
                Unit }
            6 -> { p1 as View
                p2 as WorkoutInfoModel
                val view = p1
                val item = p2
                val binding = receiver as WeekStatusViewHolder
                binding.adapter.expandedCallback.moreOptionsClick(view, item)
                Unit }
            // The Int argument becomes the idPlanoTreino extra, and the receiver only needs to be
            // a Fragment. requireContext fails if the fragment is not attached.
            7 -> { p1 as View
                p2 as Int
                val view = p1
                val id = p2
                // A plan card of a muscle group's row (MultiViewAdapter type 5, ClickHandler kind 2) opens its details.
                val container = receiver as Fragment
                val intent = Intent(container.requireContext(), WorkoutDetailsActivity::class.java).apply {
                    putExtra("idPlanoTreino", id)
                }
                container.startActivity(intent)
                Unit }
            else -> { p1 as Int
                // Both arguments are string resource ids resolved with the fragment's getString,
                // so an Int that is not a valid resource fails there.
                p2 as Int
                val titleId = p1
                val messageId = p2
                val container = receiver as HistoricExercisesFragment
                // The info dialog uses the child fragment manager, unlike the delete dialogs
                // above, which use the parent's.
                val fragmentManager = container.childFragmentManager
                val title: String = container.getString(titleId)
                val message: String = container.getString(messageId)
                val infoDialog = InfoDialogFragment()
                infoDialog.heading = title
                infoDialog.message = message
                infoDialog.show(fragmentManager, "INFO_MESSAGE_STATISTICS_DIALOG")
                // Both events are logged each time the dialog is shown.
                container.navigator.registerSimpleEvent("info_personal_records_screen")
                container.router.logScreenEvent("info_personal_records_screen")
                Unit }
        }
    }
    
}
