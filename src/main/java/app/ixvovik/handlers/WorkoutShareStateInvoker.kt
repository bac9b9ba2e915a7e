/*
 * Applies values coming from the share screen's observers, sheets and launchers to the activity,
 * chosen by actionId. Id 0 selects a name color, 1 renders a whole ImageEditState into the views,
 * 2 handles one-off ShareWorkoutEvents, 3 launches a photo-pick intent, and any other id records a
 * chosen widget type. p1 is cast to the type each id expects, so a mismatched argument throws
 * ClassCastException. Only id 1 keeps anything between calls, in shownImage.
 */
package app.ixvovik.handlers

import android.content.Intent
import android.graphics.PorterDuff
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.photo.share.AspectRatio
import app.photo.share.ImageEditState
import app.photo.share.ResetEvent
import app.photo.share.ShareWorkoutEvent
import app.photo.share.WidgetTypeEvent
import kotlin.math.roundToInt
import com.galdeVik.pedro.gymWorkoutPlan.R
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import app.gallery.WidgetType

class WorkoutShareStateInvoker(
    val activity: ShareWorkoutActivity,
    val actionId: Int
) : Function1<Any?, Unit> {
    /** The photo the preview shows (kind 1): it is decoded again only when the state's photo changes. */
    private var shownImage: android.net.Uri? = null

    override fun invoke(p1: Any?) {

        when(actionId) {

            0 -> {
                val newColor = p1 as Int
                val vm = activity.viewModel
                val history = vm.history
                val state = history.value
                val colorList = state?.colorOptions
                // The options are changed in place, so selected ends up true exactly for entries
                // whose color equals newColor. For example, options red and blue with newColor
                // blue become false, true. The same list is then written back through updateState;
                // with no state, nothing happens.
                colorList?.forEach { it.selected = it.color == newColor }

                colorList?.let {
                    vm.updateState(history) { current -> current.copy(colorOptions = it) }
                }
            }

            1 -> {
                val state = p1 as ImageEditState
                // Show the reset button when the state differs from the committed one
                activity.binding.resetImageButton.isVisible = activity.viewModel.committedState != null && state != activity.viewModel.committedState

                // The state's photo (the one picked in the photo sheet) is the one the preview shows.
                state.image?.takeIf { it != shownImage }?.let {
                    activity.binding.previewImage.setImageURI(it)
                    shownImage = it
                }

                val is916 = state.aspectRatio == AspectRatio.RATIO_9_16

                // The delayed transition animates the layout changes made inside layoutContent
                // during the rest of this branch.
                TransitionManager.beginDelayedTransition(activity.binding.layoutContent, AutoTransition())
                if (is916) {
                    activity.binding.imageRatio.setImageResource(R.drawable.ic_aspect_ratio_9_16_selected)
                } else {
                    activity.binding.imageRatio.setImageResource(R.drawable.ic_aspect_ratio_1_1_selected)
                }

                activity.updateWidgetPreview(state.aspectRatio)

                // If several options are selected, the last one's color is the one left on both
                // views.
                state.colorOptions.forEach { option ->
                    if(option.selected) {
                        activity.binding.textWorkoutName.setTextColor(option.color)
                        activity.binding.editTextWorkoutName.setTextColor(option.color)
                    }
                }

                // The first render fills the adapter from the state; later renders copy only the
                // selected flags by index. The adapter list must therefore be at least as long as
                // state.colorOptions and in the same order.
                activity.adapter.items.let {
                    if (it.isEmpty()) {
                        it.addAll(state.colorOptions)
                        activity.adapter.notifyDataSetChanged()
                    } else
                        state.colorOptions.forEachIndexed { index, option ->
                            if (option.selected) {
                                it[index].selected = true
                                activity.adapter.notifyDataSetChanged()
                            } else {
                                it[index].selected = false
                                activity.adapter.notifyDataSetChanged()
                            }
                        }
                }

                activity.metaEventsColor = state.metaEventsColor

                // overlayOpacity is treated as a fraction, so 0.4 gives 102;
                // ColorUtils.setAlphaComponent rejects results outside 0..255.
                val alpha = (state.overlayOpacity * 255).roundToInt()
                val color = ColorUtils.setAlphaComponent(state.overlayColor, alpha)

                // An overlayColor of 0 removes the tint. Any other color tints the photo's opaque
                // pixels with SRC_ATOP at the computed alpha.
                if (state.overlayColor == 0) activity.binding.imagePhoto.clearColorFilter()  else activity.binding.imagePhoto.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }

            2 -> {
                val event = p1 as ShareWorkoutEvent

                // Event types other than these two are ignored.
                when (event) {
                    is WidgetTypeEvent -> {
                        activity.onWidgetSelected(event.widgetType)
                    }

                    is ResetEvent -> {
                        activity.binding.textWorkoutName.text = ""
                        activity.binding.editTextWorkoutName.setText("")
                    }
                }
            }

            3 ->{
                activity.picturePickLauncher.launch(
                 p1 as Intent
                )
            }

            else ->{
                val type = p1 as WidgetType
                val vm = activity.viewModel
                // Both the one-off event and the stored state carry the new type, so the widget
                // change is announced once and also kept for later renders.
                vm.events.value = WidgetTypeEvent(type)
                vm.updateState(vm.history) { it.copy(widgetType = type) }
            }
        }
    }
}
