package app.ui.adapter

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ContentBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The plan card's views, typed, read from the ContentBinding that ContentBinding.bind made for the
 * card layout (its slots keep the names the adapters use).
 */
class PlanCardBinding(content: ContentBinding) : ViewBinding {
    private val rootLayout = content.root as ConstraintLayout
    val container = content.container as CardView
    val secondary = content.secondary as MaterialCardView
    val extra = content.extra as ConstraintLayout
    val label = content.label as TextView
    val listeners = content.listeners as MaterialTextView
    val store = content.store as MaterialTextView
    val callback = content.callback as MaterialTextView
    val cardViewBestOption get() = secondary

    override fun getRoot(): ConstraintLayout = rootLayout
}
