package app.analytics

/** The saved-exercise row's view holder object (core.BodyInfoRepository kind 6: card, title, image, series text). */
typealias SavedExerciseItemBinding = core.BodyInfoRepository
