/*
 * Sets the border of a card in a photo list from its position and the adapter's selected id.
 * bindStroke looks up adapter.photos at the given position, so that position must be valid in the
 * list.
 */
package app.gallery

import android.util.TypedValue
import app.analytics.ConfirmDialogBinding
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import kotlin.math.roundToInt
import m1.h_2
import u2.l0_2

class PhotoViewHolder(
    val adapter: PhotoAdapter,
    val binding: ConfirmDialogBinding
) : l0_2(binding.root as MaterialCardView) {

    fun bindStroke(position: Int) {
        val photo = adapter.photos[position]
        val id = photo.id

        // A null selectedItemId leaves every card unselected.
        val isSelected = adapter.selectedItemId != null && id == adapter.selectedItemId
        // Position 0 is checked apart from selection, so the first card never gets the selected
        // stroke, even when its id matches.
        val isAddItem = position == 0

        with(binding.root as MaterialCardView) {
            when {
                isSelected && !isAddItem -> {
                    // applyDimension scales dp by screen density, so 2dp on a screen of density 3
                    // gives 6px after rounding.
                    strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        context.resources.displayMetrics
                    ).roundToInt()
                    strokeColor = h_2.getColor(context, R.color.primary)
                }

                isAddItem -> {
                    strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        context.resources.displayMetrics
                    ).roundToInt()
                    strokeColor = h_2.getColor(context, R.color.gray_light)
                }

                else -> {
                    // Only the width is reset here, and the stroke color from an earlier bind
                    // stays set on the card.
                    strokeWidth = 0
                }
            }
        }
    }
}
