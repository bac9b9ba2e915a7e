package app.holder3

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * Binding of the share list's settings and card rows (item_share_settings, item_share_card). The
 * settings row shows texts in dateTitle and nameTitle; the card row uses them as frames for the
 * muscle views.
 */
class RowBinding(
    private val rootView: View,
    @JvmField val mainPhoto: View,
    @JvmField val dateTitle: View,
    @JvmField val nameTitle: View,
    @JvmField val bgCard: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RowBinding = RowBinding(
            view,
            view.findViewById(R.id.mainPhoto),
            view.findViewById(R.id.dateTitle),
            view.findViewById(R.id.nameTitle),
            view.findViewById(R.id.bgCard),
        )
    }
}
