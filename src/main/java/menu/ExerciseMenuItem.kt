package menu

/** A row of the exercise list's popup menu: the PowerMenu library's item. */
typealias ExerciseMenuItem = com.skydoves.powermenu.PowerMenuItem
