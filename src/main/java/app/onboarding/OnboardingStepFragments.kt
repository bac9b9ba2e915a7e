package app.onboarding

// Names the onboarding steps are shown under (OnboardingActionHandler), pointed at the fragment
// bodies that hold each step.
typealias GenderFragment = OnboardingFragment3
typealias GoalWeightFragment = UnitSetupFragment
typealias NotificationFragment = SettingsFragment
typealias TrainingPlaceFragment = OnboardingFragment
typealias WorkoutTypeFragment = WorkoutWeekFragment
typealias WeightFragment = WeightUnitFragment
typealias UserWorkoutNameFragment = ProfileNameFragment
typealias EditUserWorkoutDaysFragment = ProfileFragment
typealias FrequencyCardioFragment = OnboardingFragment2
typealias StylesExerciseViewFragment = MuscleSelectionFragment
