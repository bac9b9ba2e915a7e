package app.billing2

/** Status bar colouring (the app's StatusBarUtils). */
typealias StatusBarHelper = com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
