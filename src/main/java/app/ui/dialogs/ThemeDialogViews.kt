package app.ui.dialogs

import android.view.View
import app.binding.HomeViewBinding

// The theme dialog's views, read back by name from the HomeViewBinding slots that
// ThemeDialogFragment.onCreateView fills (variant 5).
val HomeViewBinding.rootLayout: View get() = mainLayout
val HomeViewBinding.darkRow: View get() = innerLayout
val HomeViewBinding.systemRow: View get() = containerGroup
val HomeViewBinding.lightRow: View get() = sectionView
val HomeViewBinding.cancelButton: View get() = imageView
val HomeViewBinding.applyButton: View get() = chartView
val HomeViewBinding.darkRadio: View get() = titleText
val HomeViewBinding.systemRadio: View get() = subtitleText
val HomeViewBinding.lightRadio: View get() = valueText
