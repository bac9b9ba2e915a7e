package app.workout.ui2

/** Entry point of the exercise info fragments: HiltBaseFragment checks that its component is one. */
interface FragmentInjector
