package composables

/** A composable lambda (key, body, tracked), under the name the workout menu's grid branch uses. */
typealias ComposableBlock = a0.b_2
