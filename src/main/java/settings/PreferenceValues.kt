package settings

/** The app's stored preference values (AppHelpers' readers and writers). */
typealias PreferenceValues = app.billing2.AppHelpers
