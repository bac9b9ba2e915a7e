package shared

/** Where exercise images are kept (app.billing2.AppHelpers holds getImageUri). */
typealias ExerciseImages = app.billing2.AppHelpers
