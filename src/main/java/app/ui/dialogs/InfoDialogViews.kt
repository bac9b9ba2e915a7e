package app.ui.dialogs

import app.binding2.TwoTextBinding
import app.holder3.ItemBinding
import com.google.android.material.textview.MaterialTextView

// TipDialogFragment and InfoDialogFragment build TwoTextBinding(root, closeButton, messageText, ...).
val TwoTextBinding.closeBtn: MaterialTextView get() = titleText
val TwoTextBinding.message: MaterialTextView get() = subtitleText

// InfoDialog builds its kind-5 ItemBinding with the close button first and the message second.
val ItemBinding.btClose: Any get() = target
val ItemBinding.tvMessage: Any get() = extra
