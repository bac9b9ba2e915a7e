package app.photo.share

/** The share screen's photo view model, under the name the injection graph builds it by. */
typealias PhotoShareWorkoutViewModel = ShareWorkoutViewModel
