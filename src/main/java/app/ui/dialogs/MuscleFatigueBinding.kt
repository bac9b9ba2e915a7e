package app.ui.dialogs

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView

/**
 * The edit-muscle-fatigue dialog's views, kept in the shared ContentBinding (kind 20, root a
 * ConstraintLayout). The named properties below read them back from the slots they were put in.
 */
fun ContentBinding(
    root: ConstraintLayout,
    cancelButton: MaterialTextView,
    confirmButton: MaterialTextView,
    fatigueIndicator: LinearProgressIndicator,
    fatigueSlider: Slider,
    muscleName: MaterialTextView,
    fatigueLevel: TextView,
    background: ConstraintLayout,
): ContentBinding = ContentBinding(kind = 20).apply {
    this.root = root
    secondary = cancelButton
    container = confirmButton
    extra = fatigueIndicator
    label = fatigueSlider
    listeners = muscleName
    store = fatigueLevel
    callback = background
}

val ContentBinding.btCancelarEBuscarMuculo: Any? get() = secondary
val ContentBinding.btConfirmar: Any? get() = container
val ContentBinding.pbFatigueLevelIndicator: Any? get() = extra
val ContentBinding.eSlider: Any? get() = label
val ContentBinding.slNomeDrawer: Any? get() = listeners
val ContentBinding.tvFatigueLevel: Any? get() = store
val ContentBinding.main: Any? get() = callback
val ContentBinding.fatigueProgress: LinearProgressIndicator get() = extra as LinearProgressIndicator
