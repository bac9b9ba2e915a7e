package app.workout.exercises

import android.view.View
import bodyinfo.FragmentBodyInfoBinding

// A workout plan row (FragmentBodyInfoBinding kind 18): its root, the check box first and the
// plan name second.
val FragmentBodyInfoBinding.rootView: View get() = root
val FragmentBodyInfoBinding.firstView: View get() = checkBox
val FragmentBodyInfoBinding.secondView: View get() = title
