package app.workout.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.exercise.ui.ExerciseOption
import app.workout.ui2.SpinnerItem
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The constructor used fixes the mode. Mode 2 is array-backed with default views. Mode 0 draws
 * SpinnerItem rows and mode 1 draws ExerciseOption rows, both through getCustomView.
 */
class ItemAdapter : ArrayAdapter<Any> {
    val mode: Int

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any>) : super(
        context,
        resource,
        textViewResourceId,
        objects
    ) {
        // Array-backed mode: default ArrayAdapter views, with positions reported as stable ids.
        this.mode = 2
    }

    constructor(context: Context, resource: Int, objects: List<Any>) : super(
        context,
        resource,
        objects
    ) {
        // Custom rows of SpinnerItem. The resource passed here is not used by getCustomView, which
        // inflates its own layout.
        this.mode = 0
    }

    constructor(context: Context, items: List<Any>) : super(
        context,
        R.layout.item_drop_down_workout_view,
        items
    ) {
        // Custom rows of ExerciseOption using the fixed drop-down layout.
        this.mode = 1
    }

    /**
     * Every item must match the mode's type, or the cast throws. A null item leaves a recycled
     * view showing its previous text and marker.
     */
    fun getCustomView(position: Int, view: View?, parent: ViewGroup): View {
        when (this.mode) {
            0 -> {
                var convertView = view
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(
                        R.layout.item_drop_down_workout_editable_view, parent,
                        false
                    )
                }


                val some = this.getItem(position) as SpinnerItem?
                if (some != null) {
                    val imageView = convertView!!.findViewById<ImageView>(R.id.image_view_marker)


                    val textView = convertView.findViewById<TextView>(R.id.text_view_item)
                    textView.text = some.text

                    if (some.selected) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the marker's space, so text stays aligned across
                        // selected and unselected rows.
                        imageView.visibility = View.INVISIBLE
                    }
                }


                return convertView!!
            }

            else -> {
                var convertView = view
                if (convertView == null) convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_drop_down_workout_view, parent,
                    false
                )


                val some = this.getItem(position) as ExerciseOption?
                if (some != null) {
                    val imageView = convertView!!.findViewById<ImageView>(R.id.image_view_marker)
                    val textView = convertView.findViewById<TextView>(R.id.text_view_item)
                    textView.text = some.label

                    if (some.selected) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }


                return convertView!!
            }
        }
    }

    /**
     * @param position    Position of the item whose data we want within the adapter's data set.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return Get a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file. When the View is inflated, the parent View (GridView, ListView...) will apply layout parameters using getLayoutParams() unless you use LayoutInflater.inflate(int, android.view.ViewGroup, boolean) to specify a root view and to prevent attachment to the root.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {

        when (this.mode) {
            1, 0 -> return getCustomView(position, convertView, parent)
            else -> return super.getDropDownView(position, convertView, parent)
        }

    }

    /**
     *
     * @param position The position of the desired item
     * @return A stable ID for the item at position
     */
    override fun getItemId(position: Int): Long {
        when (this.mode) {
            // Ids equal positions, so they stay stable only while the array is not reordered.
            // hasStableIds reports true on that basis.
            2 -> return position.toLong()
            else -> return super.getItemId(position)
        }

    }

    /**
     * @param position    The position of the item within the adapter's data set of the
     * item whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     * that this view is non-null and of an appropriate type before
     * using. If it is not possible to convert this view to display
     * the correct data, this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return Get a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file. When the View is inflated, the parent View (GridView, ListView...) will apply layout parameters using getLayoutParams() unless you use LayoutInflater.inflate(int, android.view.ViewGroup, boolean) to specify a root view and to prevent attachment to the root.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (this.mode) {
            1, 0 -> return getCustomView(position, convertView, parent)
            else -> return super.getView(position, convertView, parent)
        }

    }

    /**
     * @return true in the array-backed mode, otherwise the default of ArrayAdapter
     */
    override fun hasStableIds(): Boolean {
        when (this.mode) {
            2 -> return true
            else -> return super.hasStableIds()
        }

    }
}
