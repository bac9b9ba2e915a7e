/*
 * Routes slider changes to one of three screens by casting target to the type that kind picks.
 * fromUser is ignored, so changes made by code act too.
 */
package app.ui.dialogs

import app.editor.listeners.FilterBottomSheet
import app.photo.share.CropRatio
import com.google.android.material.slider.Slider
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

// kind selects the screen that owns the slider: 0 muscle fatigue, 1 filter sheet, else share workout
class SliderListener(
    private val target: Any,
    private val kind: Int,
    ) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val fragment = this.target as EditMuscleFatigueFragment
                // toInt() truncates, so 3.7 becomes level 3 for both the bar and
                // updateFatigueLevel.
                val level = value.toInt()
                fragment.binding!!.fatigueProgress.progress = level
                fragment.updateFatigueLevel(level)
            }
            1 -> {
                val viewModel = (this.target as FilterBottomSheet).viewModel
                // The slider value is divided by 100, e.g. 50 gives CropRatio(0.5) for the
                // selected item.
                viewModel.updateValue(viewModel.selectedItem, CropRatio(value / 100))
            }
            else -> {
                val activity = this.target as ShareWorkoutActivity
                // The slider value adds to a base of 16, e.g. 4 gives 20, applied to both the text
                // and its overlay.
                val textSize = value + 16.0f
                activity.binding.shareText.setTextSize(textSize)
                activity.binding.shareTextOverlay.setTextSize(textSize)
            }
        }
    }
}
