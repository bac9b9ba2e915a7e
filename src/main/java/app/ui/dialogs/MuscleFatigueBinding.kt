package app.ui.dialogs

import app.binding.ContentBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * The edit-muscle-fatigue dialog's views, kept in the shared ContentBinding: the dialog builds it with
 * the constructor of kind 7 (root, cancel button, confirm button, fatigue indicator, slider, muscle
 * name, fatigue level, background). The named properties below read them back from its slots.
 */
val ContentBinding.btCancelarEBuscarMuculo: Any? get() = secondary
val ContentBinding.btConfirmar: Any? get() = container
val ContentBinding.pbFatigueLevelIndicator: Any? get() = extra
val ContentBinding.eSlider: Any? get() = listeners
val ContentBinding.slNomeDrawer: Any? get() = store
val ContentBinding.tvFatigueLevel: Any? get() = label
val ContentBinding.main: Any? get() = callback
val ContentBinding.fatigueProgress: LinearProgressIndicator get() = extra as LinearProgressIndicator
