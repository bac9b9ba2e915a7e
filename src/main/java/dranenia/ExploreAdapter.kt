package dranenia

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChooseWorkoutModel
import app.ui.actions.ScreenEventHandler
import app.ui.adapters.MultiClickListener
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import java.text.DateFormatSymbols
import language.LanguageModel
import kotlin.reflect.KFunction1

/**
 * One list adapter shared by many screens (the row lists of the body, language, month, equipment,
 * filter and workout lists). Each screen builds it in its own form; the click handlers
 * (MultiClickListener, EquipmentClickListener, ClickHandler, DelegatingClickListener) read back
 * callback, screenHandler, onItemClick or categoryOpenFunction.
 */
class ExploreAdapter private constructor(@JvmField val kind: Int, @JvmField val context: Context?) : ExploreItems() {
    @JvmField var callback: Any? = null
    @JvmField var screenHandler: Any? = null
    @JvmField var activity: Activity? = null
    @JvmField var itemListener: Any? = null
    @JvmField var listener: Any? = null
    @JvmField var categoryOpenFunction: Any? = null
    @JvmField var onItemClick: ((Any?) -> Unit)? = null

    constructor(kind: Int) : this(kind, null)
    constructor(context: Context) : this(-1, context)
    constructor(items: List<*>) : this(-1, null) { this.items = ArrayList(items) }

    /** A click function by reference, e.g. ::itemClicked. */
    constructor(clickListeners: KFunction1<Nothing, Unit>) : this(0, null) { callback = clickListeners }
    constructor(clickListeners: (Any?) -> Unit) : this(0, null) { callback = clickListeners }

    /** A two-argument click function (item, position), e.g. a bound reference of the screen. */
    constructor(clickListeners: Function2<*, *, *>) : this(1, null) { callback = clickListeners }
    constructor(items: List<*>?, clickListeners: KFunction1<Nothing, Unit>) : this(0, null) {
        callback = clickListeners
        if (items != null) this.items = ArrayList(items)
    }

    /** Single-choice list (languages): callback holds the rows, screenHandler the choice function. */
    constructor(items: List<LanguageModel>, onChoice: (LanguageModel) -> Unit, mode: Byte) : this(6, null) {
        this.items = items
        callback = items
        screenHandler = ScreenEventHandler(onChoice, ScreenEventHandler.FORWARD)
    }

    /** Month grid: the month clicked goes to screenHandler. */
    constructor(months: MutableList<*>, screenHandler: ScreenEventHandler) : this(5, null) {
        this.items = months
        this.screenHandler = screenHandler
    }

    fun notifyChanged() = notifyDataSetChanged()

    fun refresh() = notifyDataSetChanged()

    fun refreshItems() = notifyDataSetChanged()

    /** The rows, under the name the month grid refills them by. */
    @Suppress("UNCHECKED_CAST")
    val list: MutableList<Any?> get() = items as MutableList<Any?>

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun submitList(list: List<*>?) {
        items = if (list == null) ArrayList<Any?>() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** A list replaces the rows; a single value becomes the only row. */
    fun updateDataList(data: Any?) {
        items = when (data) {
            null -> ArrayList<Any?>()
            is List<*> -> ArrayList(data)
            else -> arrayListOf(data)
        }
        notifyDataSetChanged()
    }

    fun updateWorkoutExercises(exercises: List<*>) {
        items = ArrayList(exercises)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (kind < 0) 0 else kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as TextView
        row.text = when (item) {
            is LanguageModel -> item.name
            is MonthModel -> DateFormatSymbols.getInstance().shortMonths[item.name]
            // A body measure row (the record sheet's lists): its name, and its value when set.
            is app.bmi.MyBodyValues -> if ((item.value ?: 0f) > 0f) "${item.name}: ${item.value} ${item.unit}" else item.name
            // A body timeline card: the add card, or a record's weight.
            is app.bmi.TimelineModel -> if (item.type == app.ui.adapters.TimelineItemType.ADD_NEW_REGISTER) "+" else "${item.weight} ${item.weightUnit}"
            null -> ""
            else -> item.toString()
        }
        // The month grid and the language list keep their own click handling.
        if ((kind == 5 || kind == 6) && item != null) {
            row.setOnClickListener(MultiClickListener(kind, this, item))
        } else {
            row.setOnClickListener { onRowClicked(item, position) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRowClicked(row: Any?, position: Int) {
        // A plan's list (ChooseWorkoutModel rows) hands on the row's day; its title rows hold none.
        val item = if (row is ChooseWorkoutModel) row.workoutDay ?: return else row
        onItemClick?.invoke(item)
        (callback as? Function1<Any?, Any?>)?.invoke(item)
        (callback as? Function2<Any?, Any?, Any?>)?.invoke(item, position)
        (screenHandler as? ScreenEventHandler)?.invoke(item)
    }
}
