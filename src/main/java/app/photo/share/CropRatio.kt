package app.photo.share

/** The filter slider's name (SliderListener kind 1) for the overlay-intensity change. */
typealias CropRatio = RatioChangeAction
