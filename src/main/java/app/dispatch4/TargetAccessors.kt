package app.dispatch4

import app.chronometer.ui.ChronometerConfigFragment
import app.freestyle.ui.FreestyleWorkoutFragment
import app.onboarding.MuscleSelectionFragment
import app.onboarding.OnboardingFragment
import app.onboarding.UnitSetupFragment
import app.onboarding.WeightUnitFragment
import app.onboarding.WorkoutGoalFragment
import app.workout.assistant2.WorkoutExercisesSheet
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.WorkoutExperienceFragment

// The dispatcher reads its targets' properties through getter calls; these give those calls the
// properties they stand for.

fun ChronometerConfigFragment.getRegisterFirebaseEvents() = registerFirebaseEvents

fun ChronometerConfigFragment.getRegisterMetaEvents() = registerMetaEvents

fun ChronometerConfigFragment.getConfigGeraisCronometroTreino() = configGeraisCronometroTreino

/** The exercises sheet's state holder: the running workout's assistant service. */
fun WorkoutExercisesSheet.getViewModel() = assistantService

fun MuscleSelectionFragment.getViewModel() = viewModel

fun OnboardingFragment.getViewModel() = viewModel

fun UnitSetupFragment.getViewModel() = viewModel

fun WeightUnitFragment.getViewModel() = viewModel

fun WorkoutGoalFragment.getViewModel() = viewModel

fun WorkoutExperienceFragment.getViewModel() = viewModel

fun FreestyleWorkoutFragment.getViewModel() = viewModel
