/*
 * A view binding built in one of two ways: callers pass views in order, or inflate builds it by id
 * from the analytics bottom line chart layout. With the ordered form, the constructor tries slots
 * 1 to 13 against several fields each and sets every field whose type the value fits, so one view
 * often fills several names. A field that nothing fits stays uninitialized, and reading it throws.
 * kind is the first Int among the arguments; when it is 3, four fields are set again from fixed
 * slots. getRoot always returns the first View passed.
 */
package app.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class BottomLineChartBinding(@JvmField vararg val views: Any?) : ViewBinding {

    /**
     * Slot 1 fills cardView and checkBox, and also adView when that view is an AdView.
     */
    lateinit var cardView: View
    lateinit var checkBox: View
    lateinit var adView: com.google.android.gms.ads.AdView
    /**
     * Slot 2 fills constraintBlur, firstButton and headerLayout, and also buttonHistoric when it
     * is a MaterialButton.
     */
    lateinit var constraintBlur: View
    lateinit var firstButton: View
    lateinit var headerLayout: View
    lateinit var buttonHistoric: com.google.android.material.button.MaterialButton
    /**
     * Set from slot 3 only when that value is a ChartSectionBinding; inflate never sets it.
     */
    lateinit var chartSection: ChartSectionBinding
    lateinit var secondButton: View
    lateinit var contentLayout: View
    lateinit var buttonInstructions: com.google.android.material.button.MaterialButton
    /**
     * Slot 4 fills listSection, thirdButton and topSection, and also buttonStatistics when it is a
     * MaterialButton.
     */
    lateinit var listSection: View
    lateinit var thirdButton: View
    lateinit var topSection: View
    lateinit var buttonStatistics: com.google.android.material.button.MaterialButton
    /**
     * Slot 5 fills firstImage, firstInput, bottomSection and btnChangeImageProfile; with kind 3 it
     * also becomes arrowIcon.
     */
    lateinit var firstImage: View
    lateinit var firstInput: View
    lateinit var bottomSection: View
    lateinit var btnChangeImageProfile: View
    /**
     * Slot 6 fills progressBar and secondInput, and also titleText or ivExercicio when its type
     * fits.
     */
    lateinit var progressBar: View
    lateinit var secondInput: View
    lateinit var titleText: MaterialTextView
    lateinit var ivExercicio: android.widget.ImageView
    /**
     * Slot 7 fills recyclerView, firstInputLayout and imageContainer; with kind 3 it also becomes
     * muscleRecycler.
     */
    lateinit var recyclerView: View
    lateinit var firstInputLayout: View
    lateinit var imageContainer: View
    lateinit var firstText: View
    lateinit var secondInputLayout: View
    lateinit var tvExerciseName: MaterialTextView
    /**
     * Slot 9 fills secondText, emptyText and textMainMuscles, and slot 10 fills thirdText and
     * textSecondaryMuscles.
     */
    lateinit var secondText: View
    lateinit var emptyText: View
    lateinit var textMainMuscles: View
    lateinit var thirdText: View
    lateinit var textSecondaryMuscles: View
    lateinit var gridSection: View
    lateinit var btnGroup: com.google.android.material.button.MaterialButtonToggleGroup
    /**
     * Slot 12 fills lastView and fourthText, and also appBar when it is a MaterialToolbar.
     */
    lateinit var lastView: View
    lateinit var fourthText: View
    lateinit var appBar: MaterialToolbar
    /**
     * Slot 13 fills lastImage, fifthText and divider, and also viewpagerMenu when it is a
     * ViewPager2; with kind 3 it also becomes infoIcon.
     */
    lateinit var lastImage: View
    lateinit var fifthText: View
    lateinit var divider: View
    lateinit var viewpagerMenu: androidx.viewpager2.widget.ViewPager2
    /**
     * Only inflate sets the fields from here down, except that with kind 3 the ordered form also
     * sets muscleRecycler, arrowIcon and infoIcon.
     */
    lateinit var startLabel: MaterialTextView
    lateinit var layoutTwo: View
    lateinit var middleLabel: MaterialTextView
    lateinit var endLabel: MaterialTextView
    lateinit var title: MaterialTextView
    lateinit var card: View
    lateinit var valueText: MaterialTextView
    lateinit var unitText: MaterialTextView
    lateinit var container: View
    lateinit var subtitle: MaterialTextView
    lateinit var icon: AppCompatImageView
    lateinit var period: MaterialTextView
    lateinit var dividerBottom: View
    lateinit var dividerTop: View
    lateinit var secondaryView: MaterialTextView
    lateinit var auxView: MaterialTextView
    lateinit var linearLayoutDumbbells: LinearLayout
    lateinit var quaternaryView: View
    lateinit var tertiaryView: View
    lateinit var muscleRecycler: View
    lateinit var arrowIcon: View
    lateinit var infoIcon: View

    /**
     * Computed on every read, not stored. For arguments (root, v1, …, v13, 3) it gives 3, and with
     * no Int among them it gives 0.
     */
    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /**
     * getOrNull returns null past the end of the arguments, and the safe casts skip values of the
     * wrong type, so a short list or a mismatched view leaves fields unset instead of failing. The
     * kind-3 block reads slots 5, 7, 10 and 13 by direct index, so kind-3 callers pass at least 14
     * values. That block also sets titleText again from slot 10, replacing any view that slot 6
     * gave it.
     */
    init {
        (views.getOrNull(1) as? View)?.let { cardView = it }
        (views.getOrNull(1) as? View)?.let { checkBox = it }
        (views.getOrNull(1) as? com.google.android.gms.ads.AdView)?.let { adView = it }
        (views.getOrNull(2) as? View)?.let { constraintBlur = it }
        (views.getOrNull(2) as? View)?.let { firstButton = it }
        (views.getOrNull(2) as? View)?.let { headerLayout = it }
        (views.getOrNull(2) as? com.google.android.material.button.MaterialButton)?.let { buttonHistoric = it }
        (views.getOrNull(3) as? ChartSectionBinding)?.let { chartSection = it }
        (views.getOrNull(3) as? View)?.let { secondButton = it }
        (views.getOrNull(3) as? View)?.let { contentLayout = it }
        (views.getOrNull(3) as? com.google.android.material.button.MaterialButton)?.let { buttonInstructions = it }
        (views.getOrNull(4) as? View)?.let { listSection = it }
        (views.getOrNull(4) as? View)?.let { thirdButton = it }
        (views.getOrNull(4) as? View)?.let { topSection = it }
        (views.getOrNull(4) as? com.google.android.material.button.MaterialButton)?.let { buttonStatistics = it }
        (views.getOrNull(5) as? View)?.let { firstImage = it }
        (views.getOrNull(5) as? View)?.let { firstInput = it }
        (views.getOrNull(5) as? View)?.let { bottomSection = it }
        (views.getOrNull(5) as? View)?.let { btnChangeImageProfile = it }
        (views.getOrNull(6) as? View)?.let { progressBar = it }
        (views.getOrNull(6) as? View)?.let { secondInput = it }
        (views.getOrNull(6) as? MaterialTextView)?.let { titleText = it }
        (views.getOrNull(6) as? android.widget.ImageView)?.let { ivExercicio = it }
        (views.getOrNull(7) as? View)?.let { recyclerView = it }
        (views.getOrNull(7) as? View)?.let { firstInputLayout = it }
        (views.getOrNull(7) as? View)?.let { imageContainer = it }
        (views.getOrNull(8) as? View)?.let { firstText = it }
        (views.getOrNull(8) as? View)?.let { secondInputLayout = it }
        (views.getOrNull(8) as? MaterialTextView)?.let { tvExerciseName = it }
        (views.getOrNull(9) as? View)?.let { secondText = it }
        (views.getOrNull(9) as? View)?.let { emptyText = it }
        (views.getOrNull(9) as? View)?.let { textMainMuscles = it }
        (views.getOrNull(10) as? View)?.let { thirdText = it }
        (views.getOrNull(10) as? View)?.let { textSecondaryMuscles = it }
        (views.getOrNull(11) as? View)?.let { gridSection = it }
        (views.getOrNull(11) as? com.google.android.material.button.MaterialButtonToggleGroup)?.let { btnGroup = it }
        (views.getOrNull(12) as? View)?.let { lastView = it }
        (views.getOrNull(12) as? View)?.let { fourthText = it }
        (views.getOrNull(12) as? MaterialToolbar)?.let { appBar = it }
        (views.getOrNull(13) as? View)?.let { lastImage = it }
        (views.getOrNull(13) as? View)?.let { fifthText = it }
        (views.getOrNull(13) as? View)?.let { divider = it }
        (views.getOrNull(13) as? androidx.viewpager2.widget.ViewPager2)?.let { viewpagerMenu = it }
        // The muscle statistics screen (kind 3): its recycler lists the muscles under the third text, the
        // first image turns as the arrow and the last one is the info icon.
        if (kind == 3) {
            (views[7] as? View)?.let { muscleRecycler = it }
            (views[10] as? MaterialTextView)?.let { titleText = it }
            (views[5] as? View)?.let { arrowIcon = it }
            (views[13] as? View)?.let { infoIcon = it }
        }
    }

    /**
     * first throws when no View was passed. With inflate, the root is the inflated layout.
     */
    override fun getRoot(): View = views.first { it is View } as View

    companion object {
        /**
         * JvmOverloads also gives Java callers the forms without parent or attachToParent, which
         * default to null and false.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BottomLineChartBinding {
            // The view is never attached here, but parent still supplies its layout parameters;
            // when asked to attach, the next line adds the view to parent, if there is one.
            val view = inflater.inflate(R.layout.analytics_bottom_line_chart, parent, false)
            if (attachToParent) parent?.addView(view)
            // The binding gets only the root, so the positional init sets nothing and kind is 0.
            // Each field below is then set by id. Fields not listed, such as progressBar or
            // gridSection, stay uninitialized in this form.
            return BottomLineChartBinding(view).apply {
                startLabel = view.findViewById(R.id.startLabel)
                layoutTwo = view.findViewById(R.id.layoutTwo)
                middleLabel = view.findViewById(R.id.middleLabel)
                endLabel = view.findViewById(R.id.endLabel)
                title = view.findViewById(R.id.title)
                card = view.findViewById(R.id.card)
                valueText = view.findViewById(R.id.valueText)
                unitText = view.findViewById(R.id.unitText)
                container = view.findViewById(R.id.container)
                subtitle = view.findViewById(R.id.subtitle)
                icon = view.findViewById(R.id.icon)
                period = view.findViewById(R.id.period)
                dividerBottom = view.findViewById(R.id.dividerBottom)
                dividerTop = view.findViewById(R.id.dividerTop)
                secondaryView = view.findViewById(R.id.secondaryView)
                auxView = view.findViewById(R.id.auxView)
                linearLayoutDumbbells = view.findViewById(R.id.linearLayoutDumbbells)
                quaternaryView = view.findViewById(R.id.quaternaryView)
                tertiaryView = view.findViewById(R.id.tertiaryView)
                muscleRecycler = view.findViewById(R.id.muscleRecycler)
                titleText = view.findViewById(R.id.titleText)
                arrowIcon = view.findViewById(R.id.arrowIcon)
                cardView = view.findViewById(R.id.cardView)
                constraintBlur = view.findViewById(R.id.constraintBlur)
                infoIcon = view.findViewById(R.id.infoIcon)
                viewpagerMenu = view.findViewById(R.id.viewpagerMenu)
                buttonStatistics = view.findViewById(R.id.buttonStatistics)
                buttonInstructions = view.findViewById(R.id.buttonInstructions)
                buttonHistoric = view.findViewById(R.id.buttonHistoric)
                btnGroup = view.findViewById(R.id.btnGroup)
                adView = view.findViewById(R.id.adView)
                appBar = view.findViewById(R.id.appBar)
                ivExercicio = view.findViewById(R.id.ivExercicio)
                btnChangeImageProfile = view.findViewById(R.id.btnChangeImageProfile)
                tvExerciseName = view.findViewById(R.id.tvExerciseName)
                imageContainer = view.findViewById(R.id.imageContainer)
            }
        }
    }
}
