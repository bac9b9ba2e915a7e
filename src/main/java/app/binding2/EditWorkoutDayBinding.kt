package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.gms.ads.AdView

/**
 * View binding shared by several layouts: the workout-day list (inflate with a parent, layout
 * workout_day_list), the edit-day dialog (inflate(inflater), layout dialog_edit_workout_day), the share
 * list's profile and task rows (inflateProfile, inflateTask), and two screens that build it from their
 * own views (the nine-view constructor: contact form, exercise-history edit).
 */
class EditWorkoutDayBinding(private val rootView: View) : ViewBinding {

    // workout_day_list
    lateinit var adContainer: LinearLayout
    lateinit var adView: AdView
    lateinit var imageViewProfile: ImageView
    lateinit var newWorkoutButton: View
    lateinit var createButton: View
    lateinit var createHint: View
    lateinit var emptyLayout: View
    lateinit var recyclerView: RecyclerView

    // dialog_edit_workout_day
    lateinit var nameInput: EditText
    lateinit var checkbox0: CheckBox
    lateinit var checkbox1: CheckBox
    lateinit var checkbox2: CheckBox
    lateinit var checkbox3: CheckBox
    lateinit var checkbox4: CheckBox
    lateinit var checkbox5: CheckBox
    lateinit var checkbox6: CheckBox

    // item_share_profile / item_share_task
    lateinit var dayMainPhoto: View
    lateinit var dayTitleText: View
    lateinit var dayRowText: View
    lateinit var dayColText: View
    lateinit var dayTimeText: View
    lateinit var dayPhotoCard: View
    lateinit var replaceMask1: View
    lateinit var replaceMask2: View

    // item_history_records: the exercise-history record card, three rows of one record each
    lateinit var rowOne: View
    lateinit var rowTwo: View
    lateinit var rowThree: View
    lateinit var dataOne: RecordSlot
    lateinit var dataTwo: RecordSlot
    lateinit var dataThree: RecordSlot

    /** One record row: [owner] the row, [first] its tappable field, [second] the title, [third] the value. */
    class RecordSlot(@JvmField val owner: View, @JvmField val first: View, @JvmField val second: TextView, @JvmField val third: TextView)

    // the nine-view form: slots 1..8 after the root
    private var views: Array<View?> = arrayOfNulls(8)

    constructor(root: View, a: View, b: View, c: View, d: View, e: View, f: View, g: View, h: View) : this(root) {
        views = arrayOf(a, b, c, d, e, f, g, h)
    }

    // contact form: (root, ctaButton, editText1, inputLayout1, editText2, editText3, editText4, inputLayout2, toolbar)
    val ctaButton: View? get() = views[0]
    val layout: View? get() = views[2]
    // The contact dialog's e-mail field (app.bmi2.SimpleTextWatcher kind 1 reads its end icon).
    val textInputLayoutEmail: com.google.android.material.textfield.TextInputLayout
        get() = secondLayout as com.google.android.material.textfield.TextInputLayout
    val secondLayout: View? get() = views[6]
    val toolbar: View? get() = views[7]

    // exercise-history edit: (root, zero_card, one_card, two_card, three_card, four_card, five_card, cta, toolbar);
    // each type's card is the one whose tap picks that type (DialogClickListener's kinds as the fragment sets them):
    // three_card type 0, five_card type 1, two_card type 2, zero_card type 3, one_card and four_card sub cards 0 and 1.
    val zeroCard: View? get() = views[3]
    val oneCard: View? get() = views[5]
    val twoCard: View? get() = views[2]
    val threeCard: View? get() = views[0]
    val subTwoCard: View? get() = views[4]
    val subOneCard: View? get() = views[1]
    val cta: View? get() = views[6]

    val rootLayout: View get() = rootView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditWorkoutDayBinding {
            val view = inflater.inflate(R.layout.workout_day_list, parent, false)
            if (attachToParent) parent?.addView(view)
            return EditWorkoutDayBinding(view).apply {
                adContainer = view.findViewById(R.id.adContainer)
                adView = view.findViewById(R.id.adView)
                imageViewProfile = view.findViewById(R.id.imageViewProfile)
                newWorkoutButton = view.findViewById(R.id.newWorkoutButton)
                createButton = view.findViewById(R.id.createButton)
                createHint = view.findViewById(R.id.createHint)
                emptyLayout = view.findViewById(R.id.emptyLayout)
                recyclerView = view.findViewById(R.id.recyclerView)
            }
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditWorkoutDayBinding {
            val view = inflater.inflate(R.layout.dialog_edit_workout_day, null, false)
            return EditWorkoutDayBinding(view).apply {
                nameInput = view.findViewById(R.id.nameInput)
                checkbox0 = view.findViewById(R.id.checkbox0)
                checkbox1 = view.findViewById(R.id.checkbox1)
                checkbox2 = view.findViewById(R.id.checkbox2)
                checkbox3 = view.findViewById(R.id.checkbox3)
                checkbox4 = view.findViewById(R.id.checkbox4)
                checkbox5 = view.findViewById(R.id.checkbox5)
                checkbox6 = view.findViewById(R.id.checkbox6)
            }
        }

        @JvmStatic
        fun inflateProfile(inflater: LayoutInflater, parent: ViewGroup?): EditWorkoutDayBinding =
            shareRow(inflater.inflate(R.layout.item_share_profile, parent, false))

        @JvmStatic
        fun inflateTask(inflater: LayoutInflater, parent: ViewGroup?): EditWorkoutDayBinding =
            shareRow(inflater.inflate(R.layout.item_share_task, parent, false))

        @JvmStatic
        fun inflateRecords(inflater: LayoutInflater, parent: ViewGroup?): EditWorkoutDayBinding {
            val view = inflater.inflate(R.layout.item_history_records, parent, false)
            return EditWorkoutDayBinding(view).apply {
                rowOne = view.findViewById(R.id.rowOne)
                rowTwo = view.findViewById(R.id.rowTwo)
                rowThree = view.findViewById(R.id.rowThree)
                dataOne = RecordSlot(view.findViewById(R.id.recordOneOwner), view.findViewById(R.id.recordOneField), view.findViewById(R.id.recordOneTitle), view.findViewById(R.id.recordOneValue))
                dataTwo = RecordSlot(view.findViewById(R.id.recordTwoOwner), view.findViewById(R.id.recordTwoField), view.findViewById(R.id.recordTwoTitle), view.findViewById(R.id.recordTwoValue))
                dataThree = RecordSlot(view.findViewById(R.id.recordThreeOwner), view.findViewById(R.id.recordThreeField), view.findViewById(R.id.recordThreeTitle), view.findViewById(R.id.recordThreeValue))
            }
        }

        private fun shareRow(view: View) = EditWorkoutDayBinding(view).apply {
            dayMainPhoto = view.findViewById(R.id.dayMainPhoto)
            dayTitleText = view.findViewById(R.id.dayTitleText)
            dayRowText = view.findViewById(R.id.dayRowText)
            dayColText = view.findViewById(R.id.dayColText)
            dayTimeText = view.findViewById(R.id.dayTimeText)
            dayPhotoCard = view.findViewById(R.id.dayPhotoCard)
            replaceMask1 = view.findViewById(R.id.replaceMask1)
            replaceMask2 = view.findViewById(R.id.replaceMask2)
        }
    }
}
