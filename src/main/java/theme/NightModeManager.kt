package theme

/** The app's night mode (app.theme.NightModeManager). */
typealias NightModeManager = app.theme.NightModeManager
