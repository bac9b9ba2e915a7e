/*
 * Holds the views of the more-settings layouts either as a positional list or as named fields.
 * Callers that look views up themselves pass them in order, and init copies positions 1 to 4 into
 * fields by their type. inflate passes only the root and then fills the fields by id instead. A
 * field that neither path assigns throws when it is read.
 */
package app.holder3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.holder.MultiHolder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.search.SearchBar

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ActivityMoreSettingsBinding(@JvmField vararg val views: Any?) : ViewBinding {

    /**
     * Each lateinit field is set only by init or by inflate, so reading one that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheet: MaterialCardView
    lateinit var firstLayout: LinearLayout
    lateinit var bindFrameLayout: View
    lateinit var secondLayout: LinearLayout
    lateinit var extendedFloatingActionButton: View
    lateinit var toolbar: View
    lateinit var searchBar: SearchBar
    lateinit var childView: View
    /**
     * No path in this class sets holder, so only an outside caller can assign it.
     */
    lateinit var holder: MultiHolder
    lateinit var fab: ExtendedFloatingActionButton
    lateinit var optionOne: View
    lateinit var optionTwo: View
    lateinit var optionThree: View
    lateinit var optionFour: View

    /**
     * Takes the first Int among the views, or 0 if there is none. For example, (root, card, 21)
     * gives 21, and any instance built by inflate gives 0.
     */
    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /**
     * A single slot can fill two fields. Any View at position 3 sets both
     * extendedFloatingActionButton and toolbar. A LinearLayout at position 2 also sets
     * secondLayout, and a SearchBar at position 4 also sets childView. Position 0 is left for the
     * root.
     */
    init {
        (views.getOrNull(1) as? MaterialCardView)?.let { bottomSheet = it }
        (views.getOrNull(1) as? LinearLayout)?.let { firstLayout = it }
        (views.getOrNull(2) as? View)?.let { bindFrameLayout = it }
        (views.getOrNull(2) as? LinearLayout)?.let { secondLayout = it }
        (views.getOrNull(3) as? View)?.let { extendedFloatingActionButton = it }
        (views.getOrNull(3) as? View)?.let { toolbar = it }
        (views.getOrNull(4) as? SearchBar)?.let { searchBar = it }
        (views.getOrNull(4) as? View)?.let { childView = it }
    }

    /**
     * Takes the first View in the list, which is the root in both construction paths, and throws
     * NoSuchElementException when no View was passed.
     */
    override fun getRoot(): View = views.first { it is View } as View

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityMoreSettingsBinding {
            // Inflates without attaching so that the new view, and not the parent, is returned.
            // The view is added to the parent on the next line only when asked.
            val view = inflater.inflate(R.layout.holder3_activity_more_settings, parent, false)
            if (attachToParent) parent?.addView(view)
            // Built with just the root, init assigns nothing here. After this block,
            // bindFrameLayout, extendedFloatingActionButton, childView and holder remain unset.
            return ActivityMoreSettingsBinding(view).apply {
                bottomSheet = view.findViewById(R.id.bottomSheet)
                fab = view.findViewById(R.id.fab)
                searchBar = view.findViewById(R.id.searchBar)
                optionOne = view.findViewById(R.id.optionOne)
                optionTwo = view.findViewById(R.id.optionTwo)
                optionThree = view.findViewById(R.id.optionThree)
                optionFour = view.findViewById(R.id.optionFour)
                secondLayout = view.findViewById(R.id.secondLayout)
                firstLayout = view.findViewById(R.id.firstLayout)
                toolbar = view.findViewById(R.id.toolbar)
            }
        }
    }
}
