/*
 * Holds the root of layout item_tag_title_image and finds card, ivImage and tvName by id on every
 * read. workout is the only stored value, and assigning it updates the title text.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.workout.ui3.TagTitleImageModel
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView

/** View binding of layout item_tag_title_image. */
class ItemTagTitleImageBinding(
    private val rootView: View,
) : ViewBinding {

    val card: MaterialCardView get() = rootView.findViewById(R.id.card)
    val ivImage: ImageView get() = rootView.findViewById(R.id.ivImage)
    val tvName: TextView get() = rootView.findViewById(R.id.tvName)

    /** The layout's bound row: setting it shows the row's title. */
    var workout: TagTitleImageModel? = null
        set(value) {
            field = value
            // A null assignment is stored but leaves tvName showing whatever title it had. A
            // reused row therefore keeps its old text until a non-null model arrives.
            if (value != null) tvName.setText(value.resTitle)
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemTagTitleImageBinding {
            val view = inflater.inflate(R.layout.item_tag_title_image, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * No views are resolved here; the first lookup happens on the first property read or
         * workout assignment.
         */
        @JvmStatic
        fun bind(view: View): ItemTagTitleImageBinding = ItemTagTitleImageBinding(
            view,
        )
    }
}
