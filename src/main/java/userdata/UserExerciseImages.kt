package userdata

/** Where the user's exercise images are kept (app.billing2.AppHelpers holds getImageUri). */
typealias UserExerciseImages = app.billing2.AppHelpers
