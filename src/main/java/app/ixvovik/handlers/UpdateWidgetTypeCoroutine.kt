/*
 * After 360 ms, toggles the widget scale setting and redraws the preview with the current widget
 * type, or WIDGET_DEFAULT when there is no state.
 */
package app.ixvovik.handlers

import app.gallery.WidgetType
import kotlinx.coroutines.delay
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

internal suspend fun ShareWorkoutActivity.updateWidgetTypeCoroutine() {
    delay(360)
    toggleAdjustSelectedWidgetScaleValue()
    updateWidgetPreview(viewModel.currentState()?.widgetType ?: WidgetType.WIDGET_DEFAULT)
}
