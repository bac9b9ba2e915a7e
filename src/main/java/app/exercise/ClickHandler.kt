/*
 * One click listener shared by several adapters and screens, choosing its behavior from kind and
 * casting host, secondary and payload to the types each branch expects. Kinds 0 to 2 pass an image
 * view from a holder and an id to a callback; 3 opens a statistics item or runs a fallback
 * callback depending on access checks; 4 handles menu option taps; 5 swaps suggestion layouts
 * under a transition; any other kind opens freestyle workout options. The casts happen at click
 * time, so arguments that do not match their kind throw ClassCastException then, not at
 * construction.
 */
package app.exercise

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dranenia.ExploreAdapter
import app.discovery.CategoryOpenFunction
import app.statistics.ChartItemHolder
import app.statistics.StatisticsAdapter
import app.statistics.StatisticsModel
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import app.task.ScreenActionReference
import app.ui.adapters.MultiViewAdapter
import app.workout.ui.CardViewHolder as MenuOptionViewHolder
import app.workout.ui.MenuOptionAdapter
import app.workout3.ItemHeaderExercisesModel
import app.workout5.FreestyleWorkoutAdapter
import app.workout5.SettingsCodes
import app.binding2.ExerciseDetailBinding
import app.workout.ui4.smartSuggestionApplyView
import app.workout.ui4.userFeelingLayout
import app.workout.ui4.userResponseLayout
import app.billing2.AppHelpers as GreetingHeader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import training.model.HeaderTypeTrainingModel
import workout.ExpandableSerie
import workout.SuggestionState
import app.catalog.CategoryItem
import app.catalog.Layer
import java.util.Calendar

/**
 * Each argument's meaning depends on kind, as the branches below show.
 */
class ClickHandler(

        val host: Any,

        val secondary: Any,

        val payload: Any,

        val kind: Int,

        ) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {

            // Kind 0: host is an ExploreAdapter, secondary a ConstraintItemViewHolder and payload
            // a CategoryItem; nothing happens when the adapter has no callback.
            0 -> {

                val fn = (host as ExploreAdapter)
                        .categoryOpenFunction as CategoryOpenFunction?

                fn?.let {

                    val vh = secondary as ConstraintItemViewHolder

                    val item = payload as CategoryItem

                    val sharedElement = vh.binding.imageViewMuscleFocus as ImageView

                    fn.invoke(sharedElement, item.categoryId)

                }

            }

            // Kind 1 follows kind 0 for training type headers, using the row holder's image and
            // the model's idCategory.
            1 -> {

                val fn = (host as ExploreAdapter)
                        .categoryOpenFunction as CategoryOpenFunction?

                fn?.let {

                    val vh = secondary as ConstraintRowViewHolder

                    val item = payload as HeaderTypeTrainingModel

                    val sharedElement = vh.binding.imageViewTrainingType as AppCompatImageView

                    fn.invoke(sharedElement, item.idCategory)

                }

            }

            // Kind 2 casts the callback as non-null, so an adapter without one throws here instead
            // of skipping the click.
            2 -> {

                val fn = (host as MultiViewAdapter)
                        .secondary as ScreenActionReference

                val vh = secondary as CardItemViewHolder

                val item = payload as Layer

                val sharedElement = vh.binding.icon as ImageView

                fn.invoke(sharedElement, item.layerId)

            }

            //StatisticsAdapter
            3 -> {

                // Kind 3: host is the chart holder, secondary the StatisticsAdapter and payload
                // the StatisticsModel.
                val chartholder = host as ChartItemHolder

                val cardView = chartholder.binding.root as ConstraintLayout

                val context = cardView.context

                val pref = context.getSharedPreferences(
                        context.packageName,
                        Context.MODE_PRIVATE
                )

                // Reads a stored timestamp in milliseconds, defaulting to -1 so an unset value is
                // never later than the current time.
                val activationCode = GreetingHeader.readLongPref(
                        context,
                        0,
                        "data_codigo_ativacao",
                        -1L
                )

                val now = Calendar.getInstance().timeInMillis

                val adapter = secondary as StatisticsAdapter

                // The item opens when any condition holds: the current time is before the stored
                // timestamp, either pro flag is set, or the remote config value equals DEFAULT;
                // for example a timestamp one hour ahead opens it whatever the flags. Otherwise
                // the adapter's selection callback runs instead.
                if (now < activationCode ||
                        pref.getBoolean("isLifetimePro", false) ||
                        pref.getBoolean("isPRO", false) ||
                        FirebaseRemoteConfig.getInstance()
                                .getString(
                                        "activity_screen_block"
                                ) == "DEFAULT") {

                    val fn = adapter.listener as DispatchingFunction

                    val model = payload as StatisticsModel
                    fn.invoke(
                            model
                    )

                } else {

                    (adapter.selection as FocusActionFunction).invoke()

                }

            }

            //MenuOptionAdapter
            4 -> {

                val adapter = host as MenuOptionAdapter

                // Kind 4: while the hint shows and the expand button reads X, a tap only clears
                // showZeroHint and passes true to headerCallback; the holder cast is evaluated
                // only when showZeroHint is true, and later taps pass the payload to
                // onOptionSelected.
                if (adapter.showZeroHint &&
                        (secondary as MenuOptionViewHolder).binding.expandButton.text == "X") {

                    adapter.showZeroHint = false

                    adapter.headerCallback?.invoke(
                            true
                    )

                } else {

                    adapter.onOptionSelected?.invoke(
                            payload as ItemHeaderExercisesModel
                    )

                }

            }

            5 -> {

                // Kind 5: host is the screen binding, secondary the transition and payload the
                // set; beginDelayedTransition runs before the visibility changes so those changes
                // animate.
                val fragment = host as ExerciseDetailBinding

                TransitionManager.beginDelayedTransition(
                        fragment.rootLayout,
                        secondary as AnimationConfigImpl
                )

                fragment.userFeelingLayout.visibility =
                        View.VISIBLE

                fragment.userResponseLayout.visibility =
                        View.GONE

                fragment.smartSuggestionApplyView.visibility =
                        View.GONE

                val item = payload as ExpandableSerie

                // Replaces the set's suggestion state with a newly constructed one.
                item.suggestionState = SuggestionState()

            }

            else -> {

                // Default branch: payload is the item holder whose three-dots icon is passed on
                // with the model from secondary and the adapter's model list.
                val adapter = host as FreestyleWorkoutAdapter
                val handler = adapter.itemOptionsHandler

                val holder = payload as SettingsCodes
                val dotsView = holder.binding.imageView3dotsOptions
                val models = adapter.workoutModels

                handler.invoke(
                        secondary as FreestyleWorkoutModel,
                        dotsView,
                        models)

            }

        }

    }

}
