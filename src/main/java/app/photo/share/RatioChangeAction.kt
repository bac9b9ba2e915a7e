package app.photo.share

/** A state change of the share-image editor: the overlay intensity becomes [value] (0 to 1). */
class RatioChangeAction(val value: Float) : (ImageEditState) -> ImageEditState {
    override fun invoke(state: ImageEditState): ImageEditState = state.copy(intensity = value)
}
