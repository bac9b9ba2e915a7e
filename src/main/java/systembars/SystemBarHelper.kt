package systembars

/** Status bar colouring (the app's StatusBarUtils). */
typealias SystemBarHelper = com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
