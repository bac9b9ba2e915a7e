package common

import app.gallery.WidgetType
import app.photo.share.ImageEditState

/** Sets the share editor state's widget type (the kind number is the merged lambda's and changes nothing). */
class WidgetTypeUpdate(val widgetType: WidgetType, val kind: Int) : (ImageEditState) -> ImageEditState {
    override fun invoke(state: ImageEditState): ImageEditState = state.copy(widgetType = widgetType)
}
