package app.photo.share

/** A state change of the share-image editor: the text color becomes [color]. */
class ColorPickerAction(val color: Int) : (ImageEditState) -> ImageEditState {
    override fun invoke(state: ImageEditState): ImageEditState = state.copy(selectedColor = color)
}
