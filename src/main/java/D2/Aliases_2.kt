package D2

/** The library's transition types under the names the code uses. */
typealias t_2 = androidx.transition.Transition
typealias a_2 = androidx.transition.AutoTransition
