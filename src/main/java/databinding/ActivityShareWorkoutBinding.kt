/*
 * Binds the share-workout editor layout. inflate builds the tree, and bind resolves 28 views by id
 * in constructor order. The getters after the root expose some of those same views under further
 * names, and several names point at one view. For example, imagePhoto and previewImage both return
 * image, and textWorkoutName, textViewWorkoutFinished and shareTextOverlay all return
 * textViewWorkoutName, so a change made through one name shows through the others. The getters
 * hold no state of their own; each read returns the stored field.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_share_workout. */
class ActivityShareWorkoutBinding(
    private val rootView: View,
    @JvmField val image: ShapeableImageView,
    @JvmField val coordinatorLayoutAppBottomBar: View,
    @JvmField val buttonShare: View,
    @JvmField val ratioToggle: View,
    @JvmField val recyclerViewTextColor: RecyclerView,
    @JvmField val constraintLayoutImage: ConstraintLayout,
    @JvmField val frameLayoutWidgetContainer: FrameLayout,
    @JvmField val editTextWorkoutName: EditText,
    @JvmField val constraintLayoutTextEditor: View,
    @JvmField val textViewWorkoutName: MaterialTextView,
    @JvmField val cardViewWorkoutName: MaterialCardView,
    @JvmField val imageViewDeleteText: View,
    @JvmField val viewOverlayTop: View,
    @JvmField val viewOverlayBottom: View,
    @JvmField val nestedScrollView: View,
    @JvmField val constraintToMoveTextAndIconDelete: View,
    @JvmField val constraintLayoutAddTextView: View,
    @JvmField val sliderTextSize: Slider,
    @JvmField val textViewTip: MaterialTextView,
    @JvmField val textViewAddText: MaterialTextView,
    @JvmField val linearLayoutAddText: View,
    @JvmField val linearLayoutPhoto: View,
    @JvmField val linearLayoutWidgets: View,
    @JvmField val imageViewBack: View,
    @JvmField val imageViewSave: View,
    @JvmField val imageViewChangeWidget: View,
    @JvmField val imageViewEditText: TextInputEditText,
    @JvmField val constraintLayoutChangePhoto: View,
) : ViewBinding {

    /**
     * Returns the inflated root as a plain View, uncast.
     */
    override fun getRoot(): View = rootView

    /** The back arrow, as the back-press handler clicks it. */
    val backButton: View get() = imageViewBack

    // The names the share handlers (app.ixvovik.handlers, SliderListener) read the views above under.
    val imagePhoto: ShapeableImageView get() = image
    /**
     * The same ShapeableImageView as imagePhoto, reached under a second name.
     */
    val previewImage: ShapeableImageView get() = image
    /**
     * Returns nestedScrollView typed only as View, so scroll-specific calls need a cast.
     */
    val scrollView: View get() = nestedScrollView
    /**
     * layoutContent and constraintLayoutContent both return constraintLayoutImage, the
     * ConstraintLayout bound under the image id.
     */
    val layoutContent: ConstraintLayout get() = constraintLayoutImage
    val constraintLayoutContent: ConstraintLayout get() = constraintLayoutImage
    val textWorkoutName: MaterialTextView get() = textViewWorkoutName
    /**
     * A second alias of textViewWorkoutName, beside textWorkoutName above.
     */
    val textViewWorkoutFinished: MaterialTextView get() = textViewWorkoutName
    /**
     * The delete icon's field, imageViewDeleteText, reached under a second name.
     */
    val imageViewDeleteTextWorkoutFinished: View get() = imageViewDeleteText
    /**
     * Returns the card, cardViewWorkoutName, typed View, not the text view with the name.
     */
    val layoutWorkoutFinishedText: View get() = cardViewWorkoutName
    /**
     * shareText is the EditText bound as editTextWorkoutName, while shareTextOverlay is the
     * MaterialTextView bound as textViewWorkoutName; they are separate views.
     */
    val shareText: EditText get() = editTextWorkoutName
    /**
     * A third alias of textViewWorkoutName, after textWorkoutName and textViewWorkoutFinished.
     */
    val shareTextOverlay: MaterialTextView get() = textViewWorkoutName
    /**
     * Maps to the tip text view, textViewTip.
     */
    val textShareMessage: MaterialTextView get() = textViewTip
    // The ratio toggle's icon and the revert button (its click opens the revert dialog, WorkoutShareClickListener 8).
    val imageRatio: android.widget.ImageView get() = ratioToggle as android.widget.ImageView
    /**
     * Returns imageViewSave, so a click listener set through resetImageButton or through
     * imageViewSave lands on the same view.
     */
    val resetImageButton: View get() = imageViewSave

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityShareWorkoutBinding {
            // Inflating against the parent with attachToParent false borrows its layout params;
            // the next line adds the view only when asked and a parent exists.
            val view = inflater.inflate(R.layout.activity_share_workout, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The 28 lookups follow the constructor's parameter order. Many slots share the View type,
         * so a swapped pair would compile but bind the wrong ids. ratioToggle is stored as a plain
         * View, and imageRatio casts it to ImageView on every read, which throws if the layout's
         * element is not an ImageView.
         */
        @JvmStatic
        fun bind(view: View): ActivityShareWorkoutBinding = ActivityShareWorkoutBinding(
            view,
            view.findViewById(R.id.image),
            view.findViewById(R.id.coordinatorLayoutAppBottomBar),
            view.findViewById(R.id.buttonShare),
            view.findViewById(R.id.ratioToggle),
            view.findViewById(R.id.recyclerViewTextColor),
            view.findViewById(R.id.constraintLayoutImage),
            view.findViewById(R.id.frameLayoutWidgetContainer),
            view.findViewById(R.id.editTextWorkoutName),
            view.findViewById(R.id.constraintLayoutTextEditor),
            view.findViewById(R.id.textViewWorkoutName),
            view.findViewById(R.id.cardViewWorkoutName),
            view.findViewById(R.id.imageViewDeleteText),
            view.findViewById(R.id.viewOverlayTop),
            view.findViewById(R.id.viewOverlayBottom),
            view.findViewById(R.id.nestedScrollView),
            view.findViewById(R.id.constraintToMoveTextAndIconDelete),
            view.findViewById(R.id.constraintLayoutAddTextView),
            view.findViewById(R.id.sliderTextSize),
            view.findViewById(R.id.textViewTip),
            view.findViewById(R.id.textViewAddText),
            view.findViewById(R.id.linearLayoutAddText),
            view.findViewById(R.id.linearLayoutPhoto),
            view.findViewById(R.id.linearLayoutWidgets),
            view.findViewById(R.id.imageViewBack),
            view.findViewById(R.id.imageViewSave),
            view.findViewById(R.id.imageViewChangeWidget),
            view.findViewById(R.id.imageViewEditText),
            view.findViewById(R.id.constraintLayoutChangePhoto),
        )
    }
}
