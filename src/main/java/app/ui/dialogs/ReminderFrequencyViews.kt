package app.ui.dialogs

import android.view.View
import app.binding.HomeViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

// The reminder frequency dialog's views, read back by name from the HomeViewBinding slots that
// ReminderFrequencyDialog.onCreateView fills (variant 4); rootLayout is in ThemeDialogViews.kt.
val HomeViewBinding.cardOne: View get() = containerGroup
val HomeViewBinding.cardTwo: View get() = sectionView
val HomeViewBinding.cardThree: View get() = innerLayout
val HomeViewBinding.cardFour: View get() = imageView
val HomeViewBinding.radioZero: View get() = subtitleText
val HomeViewBinding.radioOne: View get() = valueText
val HomeViewBinding.radioTwo: View get() = startView
val HomeViewBinding.radioThree: View get() = endView

// The two labels are not kept in the binding; they are found in the dialog's layout.
val HomeViewBinding.labelOne: View get() = mainLayout.findViewById(R.id.label_one)
val HomeViewBinding.labelTwo: View get() = mainLayout.findViewById(R.id.label_two)
