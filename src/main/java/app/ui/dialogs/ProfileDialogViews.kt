package app.ui.dialogs

import app.binding.ContentBinding
import core.BodyInfoRepository

// The profile dialog's views, read back by name from the ContentBinding slots that
// ProfileDialog.onCreateView fills (kind 8; the female row and radio come first in the layout).
val ContentBinding.conFemale: Any? get() = secondary
val ContentBinding.conMale: Any? get() = container
val ContentBinding.btClose: Any? get() = extra
val ContentBinding.btSave: Any? get() = label
val ContentBinding.rbFemale: Any? get() = listeners
val ContentBinding.rbMale: Any? get() = store

// The language dialog's views, from the BodyInfoRepository slots LanguageDialog fills (kind 15).
val BodyInfoRepository.root: Any? get() = target
val BodyInfoRepository.btCancel: Any? get() = source
val BodyInfoRepository.btSave: Any? get() = auxiliary
val BodyInfoRepository.rvLanguages: Any? get() = extra
