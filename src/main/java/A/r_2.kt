package A

/** The scope of AnimatedContent's content under the name the code uses. */
typealias r_2 = androidx.compose.animation.AnimatedContentScope
