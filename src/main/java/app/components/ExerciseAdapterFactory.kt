package app.components

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButton2

/** CompCtaButton2's click action, under the name the button's field is typed with. */
typealias ExerciseAdapterFactory = CompCtaButton2.OnCtaClickListener
