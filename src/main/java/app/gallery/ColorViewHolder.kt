/*
 * Caches the swatch card and check-mark views, found once in each inflated item view.
 */
package app.gallery

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import u2.l0_2

class ColorViewHolder(itemView: View) : l0_2(itemView) {

    val card: MaterialCardView = itemView.findViewById(R.id.card)

    val checkMark: View = itemView.findViewById(R.id.checkMark)
}
