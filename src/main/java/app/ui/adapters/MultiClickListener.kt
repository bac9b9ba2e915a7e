/*
 * Routes clicks for many unrelated screens through one View.OnClickListener: the creator fixes an
 * integer kind plus two untyped objects, and onClick casts them to the types that kind expects.
 * Most branches simply forward data to a callback held by source, while a few do the work
 * themselves: building a tutorial overlay, toggling text, opening activities or a PDF, or writing
 * preferences. No state is shared between branches; each click reads only the stored fields and
 * objects reached through them. A source or data of the wrong type for its kind is not caught when
 * the listener is built and only throws ClassCastException when the view is tapped.
 */
package app.ui.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import java.util.Calendar
import dranenia.ExploreAdapter
import app.bmi.MyBodyValues
import app.task.DispatchingFunction
import app.ui.adapter.ProductAdapter
import app.ui.adapter.SubscriptionPlanAdapter
import app.model2.SubscriptionPlanModel
import app.tutorial.TutorialOverlay
import app.tutorial.TutorialOverlayBuilder
import base.AlphaUtils
import androidx.core.content.ContextCompat as ColorHelper
import app.exercise.tabs.NavigationClickListener
import app.ui.actions.ScreenEventHandler
import language.LanguageModel
import app.subscription.HistoryAdapter
import app.subscription.PlanModel
import app.screens.OpenLandingPageAction
import app.download.DownloadEntry
import app.workout.exercises.WorkoutPlanAdapter
import app.workout.exercises.ExerciseViewHolder as WorkoutExerciseViewHolder
import app.workout.exercises.ExerciseAdapter
import app.exercise.detail.CallbackHandler
import app.exercise.detail.ExerciseDetailFragment
import app.filter.CategoryItem as ItemInfo
import training.model.MuscleGroupModel as MuscleGroupModel2
import history.ui.HistoryAdapter as HistoricListAdapter
import app.download.DownloadEntry as HistoricEntry
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import app.analytics2.EventTracker as FirebaseEventTracker
import app.ui.sheet.BottomSheetType
import app.ixvovik.options.ColorOption
import app.ixvovik.handlers.WorkoutShareStateInvoker
import app.popup.menu.PopupMenuItem
import app.popup.PopupMenuAdapter
import app.statistics.StatisticsModel
import app.statistics.StatisticsAdapter
import app.base.BaseActivity
import app.workout.ui.FinishedExerciseAction
import app.workout.ui.ItemEventListener
import app.workout.ui.MenuOptionAdapter
import app.workout.ui.HeaderViewHolder
import app.workout.ui.SeriesViewHolder
import app.workout3.ItemFilter
import app.workout3.ItemHeaderExercisesModel
import app.workout3.GraphicFiltersModel
import app.workout3.SeriesExerciseModel
import app.workout.ui2.ExerciseStatsObserver
import app.workout.ui2.WorkoutDetailFragment
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ItemViewExercicioSerie2Binding
import app.exercise.listeners.SwitchedFunction0
import app.binding.ExerciseDetailDialog
import app.workout.ui3.SelectableItemAdapter
import app.workout.ui3.TagTitleModel
import app.workout.ui3.TagTitleKey
import kotlin.jvm.functions.Function1

/**
 * Shared click listener; [kind] selects which handler receives [source] and [data].
 */
class MultiClickListener(
    val kind: Int,
    val source: Any,
    val data: Any,
) : View.OnClickListener {

    /**
     * Shortcut for series rows that fixes kind 26, storing the model as source and the binding as
     * data, which is the pairing branch 26 casts them back to.
     */
    constructor(model: SeriesExerciseModel, binding: ItemViewExercicioSerie2Binding, action: SeriesViewHolder) : this(
        26, model, binding
    )

    override fun onClick(view: View) {
        // Kinds 0 to 28 have their own branches; any other value falls into the final branch,
        // which treats source as a StatisticsAdapter and data as a TagTitleKey.
        when (kind) {
            // Kinds 0 and 1 both read the explore adapter's callback but cast it differently, as a
            // plain one-argument function here and as DispatchingFunction in the next branch.
            0 -> {
                (((source as ExploreAdapter).callback) as Function1<MyBodyValues, Unit>).invoke(
                    data as MyBodyValues
                )
            }

            1 -> {
                ((source as ExploreAdapter).callback as DispatchingFunction).invoke(
                    data as MyBodyValues
                )
            }

            // Product and plan clicks forward the tapped model straight to the adapter's own item
            // handler.
            2 -> {
                (source as ProductAdapter).onItemClick.invoke(data as ProductDetails)
            }

            3 -> {
                (source as SubscriptionPlanAdapter).itemClick.invoke(data as SubscriptionPlanModel)
            }

            // Tutorial step: closes the current overlay, then builds a new overlay around the
            // second child of the activity's primary list.
            4 -> {
                val tutorialId = EvroTixActivity.RESULT_NONE
                val overlay = source as TutorialOverlay
                if (overlay.isShowing()) {
                    overlay.dismiss()
                }
                val activity = data as EvroTixActivity
                // The margin is dpToPx applied to density times 16, and the same value is used on
                // all four sides.
                val margin = AlphaUtils.dpToPx(activity.resources.displayMetrics.density * 16)
                val binding = activity.binding
                // Index 1 is the second child currently in the list; if there is none, nothing
                // happens beyond the earlier dismissal.
                val childAt = binding.primaryList.getChildAt(1)
                if (childAt != null) {
                    // The cast requires the parent to give margin-capable params, and the params
                    // have to be assigned back to layoutParams before the new margins take effect.
                    val params = childAt.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = margin
                    params.rightMargin = margin
                    params.topMargin = margin
                    params.bottomMargin = margin
                    childAt.layoutParams = params
                    val builder = TutorialOverlayBuilder(activity)
                    builder.target = childAt
                    builder.padding = 48
                    builder.cancelable = false
                    builder.dimBackground = false
                    builder.highlight = true
                    builder.shape = 2
                    builder.pulse = true
                    builder.animated = false
                    builder.blurRadius = 40.0F
                    // Text and background colours are both read from the same colour resource ID.
                    builder.textColor = ColorHelper.getColor(activity, 2131101039)
                    builder.backgroundColor = ColorHelper.getColor(activity, 2131101039)
                    val overlay1 = builder.build()
                    // If any of these IDs is missing from the overlay layout, the text and
                    // visibility writes that follow fail with a null pointer.
                    val view1 = overlay1.root.findViewById<TextView>(2131364540)
                    val view2 = overlay1.root.findViewById<TextView>(2131364521)
                    val view3 = overlay1.root.findViewById<TextView>(2131362008)
                    val view4 = overlay1.root.findViewById<TextView>(2131362004)
                    view1.text = activity.getString(2132020007)
                    view2.text = activity.getString(2132020005)
                    view3.text = activity.getString(2132020078)
                    view4.visibility = View.GONE
                    // Taps on this container go to a NavigationClickListener built with the new
                    // overlay and the value 3.
                    overlay1.root.findViewById<ConstraintLayout>(2131362419)
                        .setOnClickListener(NavigationClickListener(overlay1, 3))
                    overlay1.show()
                }
            }

            // Forwards the tapped month to the explore adapter's screen handler.
            5 -> {
                ((source as ExploreAdapter).screenHandler as ScreenEventHandler).invoke(data as MonthModel)
            }

            // Single-choice language list: with items A, B and C and B checked, tapping C first
            // clears A, B and C and then sets C, so only C stays checked. The list is refreshed
            // before the screen handler receives C.
            6 -> {
                val adapter = source as ExploreAdapter
                val items = adapter.callback as List<*>
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as LanguageModel
                    item.isChecked = false
                }
                val it = data as LanguageModel
                it.isChecked = true
                adapter.notifyChanged()
                (adapter.screenHandler as ScreenEventHandler).invoke(it)
            }

            // Passes the tapped plan to the history adapter's signature-click handler.
            7 -> {
                (((source as HistoryAdapter).onSignatureClick) as ScreenEventHandler).invoke(data as PlanModel)
            }

            // Kinds 8 and 9 click the real control on the screen behind the tutorial first, and
            // only then dismiss the overlay passed as data.
            8 -> {
                (source as WorkoutExerciseListActivity).binding.fab.performClick()
                (data as TutorialOverlay).dismiss()
            }

            9 -> {
                (source as WorkoutDayListActivity).binding.tagImage.performClick()
                (data as TutorialOverlay).dismiss()
            }

            // The callback may be null, and so may the fragment's tutorialCallbacks; only when
            // both exist does the entry's timestamp reach onProgress.
            10 -> {
                val callback = (source as ExploreAdapter).callback as OpenLandingPageAction?
                if (callback != null) {
                    val id = (data as DownloadEntry).timestamp
                    val tutorial = callback.fragment.tutorialCallbacks
                    tutorial?.onProgress(id)
                }
            }

            11 -> {
                (source as WorkoutPlanAdapter).onItemClicked.invoke(data as WorkoutPlan)
            }

            // The landing page opens only when the premium card's visibility is 0, the value of
            // View.VISIBLE; for any other visibility the click does nothing.
            12 -> if (((source as WorkoutExerciseViewHolder).binding.cardViewPremium as MaterialCardView).visibility == 0) {
                val adapter = data as ExerciseAdapter
                val context = adapter.activity
                // context and activity are the same adapter activity, used both to start the
                // activity and to build the intent.
                val activity = adapter.activity
                context.startActivity(
                    Intent(
                        activity, LandingPageActivity::class.java
                    )
                )
            }

            13 -> {
                // Secondary may be null, in which case the category click is dropped; otherwise it
                // receives the item's value.
                val callback = (source as MultiViewAdapter).secondary as CallbackHandler?
                callback?.invoke((data as ItemInfo).value)
            }

            // Sends the muscle group taken from the tapped model, not the model itself, to the
            // secondary dispatcher.
            14 -> {
                ((source as MultiViewAdapter).secondary as DispatchingFunction).invoke(
                    (data as MuscleGroupModel2).muscleGroup
                )
            }

            // Description toggle: a field showing 4 lines is raised to 100, and the arrow rotation
            // becomes 0; any other line count goes back to 4 with the arrow turned 180 degrees.
            // The description text is reset in both cases.
            15 -> {
                val detail = source as ExerciseDetailFragment
                val holder = detail.binding
                // binding is nullable on the fragment, and the non-null assertion throws if it is
                // cleared when the click arrives.
                val maxLines = holder!!.description.maxLines
                val info = data as InternalExerciseInfo
                if (maxLines == 4) {
                    holder.description.maxLines = 100
                    holder.description.text = info.descricao
                    holder.toggleLabel.text =
                        detail.getString(2132017557)
                    holder.arrowIcon.rotation = 0.0F
                } else {
                    holder.description.maxLines = 4
                    holder.description.text = info.descricao
                    holder.toggleLabel.text =
                        detail.getString(2132017558)
                    holder.arrowIcon.rotation = 180.0F
                }
            }

            // History item click: either sends the user to the landing page or opens the body-info
            // entry or finished-workout detail, depending on entry.size.
            16 -> {
                val listener = (source as HistoricListAdapter).listener
                if (listener != null) {
                    // areEqual holds only when the remote config string for the old premium
                    // history block is exactly "V1".
                    val areEqual = "V1" == listener.firebaseRemoteConfig
                        .getString("old_premium_history_block_version")
                    val w = AppHelpers.isOldProUser(listener.requireContext())
                    val context = listener.requireContext()
                    val sharedPreferences = context.getSharedPreferences(
                        context.packageName, 0
                    )
                    val h = WorkoutUtils.readLongPref(
                        context, 0, "data_codigo_ativacao", -1L
                    )
                    // i2 is 1 if the current time is before the stored activation time or either
                    // of the lifetime or PRO flags is set; with the pref missing, h is -1 and only
                    // the two flags can make i2 1.
                    val i2 =
                        if (Calendar.getInstance().timeInMillis < h || sharedPreferences.getBoolean(
                                "isLifetimePro", false
                            ) || sharedPreferences.getBoolean("isPRO", false)
                        ) {
                            1
                        } else {
                            0
                        }
                    // The landing page opens only if all three hold: config is "V1", the user
                    // counts as an old pro user, and i2 is 0.
                    if (areEqual && w && i2 == 0) {
                        listener.startActivity(
                            Intent(listener.context, LandingPageActivity::class.java)
                        )
                    } else {
                        val entry = data as HistoricEntry
                        val id = entry.title
                        // Size 1 opens the body-info entry, size 3 opens the finished-workout
                        // detail, and any other size does nothing.
                        if (entry.size != 1) {
                            if (entry.size == 3) {
                                val firebase = listener.firebaseEventLogger
                                (firebase as FirebaseEventTracker).registerSimpleEvent("finished_workout_details_screen")
                                val meta = listener.appEventTracker
                                meta.logScreenEvent("finished_workout_details_screen")
                                var day: BraraVikDay? = null
                                // Scans the historic days held in the calendar state for the first
                                // one whose id equals the entry title.
                                for (candidate in listener.historicCalendar().state.value.historicDays) {
                                    if (candidate.id == id) {
                                        day = candidate
                                        break
                                    }
                                }
                                // If no day matches, the click ends here without opening any
                                // screen.
                                if (day == null) {
                                    return
                                }
                                // DefaultActivity receives fragment selector 18 and the matching
                                // day as extras.
                                val intent = Intent(listener.context, DefaultActivity::class.java)
                                intent.putExtra("openFragment", 18)
                                intent.putExtra("treinoFinalizado", day)
                                listener.startActivity(intent)
                                return
                            }
                        } else {
                            val value = listener.activityViewModel
                            // An empty title skips the lookup; otherwise the body info is fetched
                            // by that id, stored as selected, and then opened.
                            if (id.length > 0) {
                                val info = value.repository.getMyBodyInfoById(id)
                                value.setSelectedBodyInfo(info)
                                val sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET
                                value.openBodyInfo(info)
                            }
                        }
                    }
                }
            }

            // Hands the chosen colour's id to the share-state invoker.
            17 -> {
                val integer = (data as ColorOption).colorId
                (source as WorkoutShareStateInvoker).invoke(integer)
            }

            // Opens the PDF at data's URI in an external viewer, using source as the context that
            // starts it.
            18 -> {
                val context = source as Context
                val uri = data as Uri
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(uri, "application/pdf")
                    // NEW_TASK lets a non-activity context start the viewer, and the read grant
                    // lets the viewer open the URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(2132017376), Toast.LENGTH_LONG).show()
                }
            }

            // The item's action always runs first; the popup is closed only afterwards, and only
            // if the item is checked.
            19 -> {
                val item = source as PopupMenuItem
                item.action()
                if (item.checked) {
                    (data as PopupMenuAdapter).dismissCallback.invoke()
                }
            }

            // Forwards the tapped statistics model to the multi-view adapter's primary dispatcher.
            20 -> {
                (((source as MultiViewAdapter).primary) as DispatchingFunction).invoke(
                    data as StatisticsModel
                )
            }

            // Hides the banner view and stores false under the retrospective_banner preference
            // key.
            21 -> {
                (source as View).visibility = View.GONE
                AppHelpers.saveBooleanPreference(
                    data as BaseActivity, "retrospective_banner", false
                )
            }

            // Passes the finished exercise to the history adapter's exercise action.
            22 -> {
                ((source as HistoryAdapter).exerciseAction as FinishedExerciseAction).onComplete(
                    data as FinishedExercise
                )
            }

            // Forwards the tapped filter to the item event listener.
            23 -> {
                val filter = data as ItemFilter
                (source as ItemEventListener).onAction(filter)
            }

            24 -> {
                // onOptionSelected may be null, and in that case the header click is ignored.
                val callback = (source as MenuOptionAdapter).onOptionSelected
                callback?.invoke(data as ItemHeaderExercisesModel)
            }

            // Moves the single selection to the tapped header, skipping positions of -1.
            25 -> {
                val position = (source as HeaderViewHolder).position
                if (position != -1) {
                    val adapter = data as SelectionAdapter
                    // The previous index is saved before it is overwritten so both rows redraw:
                    // going from 2 to 5 refreshes row 2 and then row 5.
                    val previous = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    // The id of the filter at the new position, not the position itself, is passed
                    // to the stats observer.
                    val integer = ((adapter.items as List<*>)[position] as GraphicFiltersModel).id
                    (adapter.callback as ExerciseStatsObserver).invoke(integer)
                }
            }

            // Focuses a field of the series row and opens the keyboard on it: the weight field
            // when typeSeries is 3, the value field for any other type.
            26 -> {
                val typeSeries = (source as SeriesExerciseModel).typeSeries
                val binding = data as ItemViewExercicioSerie2Binding
                if (typeSeries == 3) {
                    binding.valueWeightEditText.requestFocus()
                    val field = binding.valueWeightEditText
                    val context = (binding.root as ConstraintLayout).context
                    SeriesViewHolder.showKeyboard(context, field)
                } else {
                    binding.valueEditText.requestFocus()
                    val field = binding.valueEditText
                    val context = (binding.root as ConstraintLayout).context
                    SeriesViewHolder.showKeyboard(context, field)
                }
            }

            // Builds the exercise detail dialog from the exercise's name and description plus four
            // string resources.
            27 -> {
                val info = data as InternalExerciseInfo
                val nome = info.nome
                val descricao = info.descricao
                val fragment = source as WorkoutDetailFragment
                val context = fragment.requireContext()
                val noticeTitle = fragment.getString(2132023273)
                val noticeText = fragment.getString(2132020571)
                val actionLabel = fragment.getString(2132018563)
                val closeLabel = fragment.getString(2132018500)
                val onAction =
                    SwitchedFunction0(fragment, 6)
                ExerciseDetailDialog(
                    context, nome, descricao, noticeTitle, noticeText, actionLabel, closeLabel, onAction
                ).show()
            }

            // Forwards the tapped tag model to the selectable adapter's item handler.
            28 -> {
                (source as SelectableItemAdapter).onItemClick.invoke(data as TagTitleModel)
            }

            else -> {
                ((source as StatisticsAdapter).onItemClick as Function1<TagTitleKey, Unit>).invoke(
                    data as TagTitleKey
                )
            }
        }
    }
}
