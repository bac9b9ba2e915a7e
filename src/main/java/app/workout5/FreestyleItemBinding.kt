package app.workout5

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * The views of layout recycler_items (one freestyle exercise row), in the order
 * FreestyleWorkoutAdapter.onCreateViewHolder looks them up, under the names its bind code reads.
 */
class FreestyleItemBinding(
    val rootLayout: ConstraintLayout,
    /** The classic card, hidden when the Compose card takes its place. */
    val toolbarLayout: MaterialCardView,
    /** Holds constraintLayoutCardView, or the Compose card swapped in for it. */
    val cardView: MaterialCardView,
    /** The note (pyramid) badge. */
    val adView: MaterialCardView,
    /** The "+N muscles" badge. */
    val bottomCard: MaterialCardView,
    val chipOne: Chip,
    val chipTwo: Chip,
    val constraintLayoutCardView: ConstraintLayout,
    /** The "more" icon that opens the item options. */
    val logoImage: AppCompatImageView,
    val tagImage: ShapeableImageView,
    val cardFive: MaterialCardView,
    /** Exercise name. */
    val recyclerList: MaterialTextView,
    /** Series summary. */
    val countText: MaterialTextView,
    /** Note badge text. */
    val subtitleText: MaterialTextView,
    /** "+N" text of bottomCard. */
    val titleText: MaterialTextView,
    /** Super-series connectors. */
    val contentLayout: View,
    val toolbarView: View,
    val sectionD: View,
    val viewFour: View
) {
    val root: ConstraintLayout get() = rootLayout
    val imageView3dotsOptions: AppCompatImageView get() = logoImage
}
