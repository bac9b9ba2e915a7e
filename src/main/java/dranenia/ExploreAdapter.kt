package dranenia

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.bindings.FragmentBodyInfoBinding
import app.exercise.ClickHandler
import app.exercise.ConstraintItemViewHolder
import app.exercise.ConstraintRowViewHolder
import app.filter.CategoryItem
import app.holder3.ViewModelLazy
import com.galdeVik.pedro.gymWorkoutPlan.R
import training.model.HeaderTypeTrainingModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChooseWorkoutModel
import app.workout.ui.ItemEventListener
import app.workout3.ItemFilter
import app.bmi.TimelineModel
import app.ui.adapters.TimelineItemType
import com.bumptech.glide.Glide
import app.ui.actions.ScreenEventHandler
import app.ui.adapters.MultiClickListener
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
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

    // The paywall's testimonials (OpinionItem rows) are cards of their own.
    override fun getItemViewType(position: Int): Int = if (items[position] is OpinionItem) OPINION else if (items[position] is TimelineModel) TIMELINE else if (kind < 0) 0 else kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The explore screen's category grid (kind 7) and workout-type carousel (kind 8).
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 7) return ConstraintItemViewHolder(this, FragmentBodyInfoBinding(inflater.inflate(R.layout.item_explore_category, parent, false)))
        if (viewType == 8) return ConstraintRowViewHolder(this, ViewModelLazy(inflater.inflate(R.layout.item_explore_training_type, parent, false)))
        if (viewType == OPINION) return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.testimonial_adapter, parent, false)) {}
        if (viewType == TIMELINE) return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_body_timeline, parent, false)) {}
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A category opens through ClickHandler kind 0, a workout type through kind 1 (categoryOpenFunction).
        if (holder is ConstraintItemViewHolder && item is CategoryItem) {
            holder.itemView.findViewById<TextView>(R.id.title).setText(item.titleRes)
            holder.itemView.setOnClickListener(ClickHandler(this, holder, item, 0))
            return
        }
        if (holder is ConstraintRowViewHolder && item is HeaderTypeTrainingModel) {
            (holder.binding.imageViewTrainingType as ImageView).setImageResource(item.image)
            holder.itemView.findViewById<TextView>(R.id.title).text = item.title
            holder.itemView.findViewById<TextView>(R.id.subtitle).text = item.subtitle
            holder.itemView.setOnClickListener(ClickHandler(this, holder, item, 1))
            return
        }
        // A testimonial card: the user's words, name and picture, rated five stars as the other testimonial cards.
        if (item is OpinionItem) {
            holder.itemView.findViewById<TextView>(R.id.subtitle_2).text = item.opinion
            holder.itemView.findViewById<TextView>(R.id.title_text_6).text = item.author
            holder.itemView.findViewById<ImageView>(R.id.testimonialImage).setImageResource(item.image)
            holder.itemView.findViewById<RatingBar>(R.id.rating).rating = 5F
            return
        }
        // A body timeline card: the add card, or a record's weight under its first photo (if it has one).
        if (item is TimelineModel) {
            holder.itemView.findViewById<TextView>(R.id.title).text = if (item.type == TimelineItemType.ADD_NEW_REGISTER) "+" else "${item.weight} ${item.weightUnit}"
            val photo = holder.itemView.findViewById<ImageView>(R.id.imageViewPhoto)
            photo.visibility = if (item.images.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            Glide.with(photo).load(item.images.firstOrNull()?.imageLink).into(photo)
            holder.itemView.setOnClickListener { onRowClicked(item, position) }
            return
        }
        val row = holder.itemView as TextView
        row.text = when (item) {
            is LanguageModel -> item.name
            is MonthModel -> DateFormatSymbols.getInstance().shortMonths[item.name]
            // A plan's list: its title rows, then its days by name.
            is ChooseWorkoutModel -> item.workoutDay?.name ?: item.title
            // A filter sheet's entry: its title, marked while it is checked.
            is ItemFilter -> if (item.checked) "\u2713 " + item.title else item.title
            // The equipment sheet's entry: the words of the equipment it picks (as the generator reads it), marked
            // while it is picked.
            is EquipmentModel -> (if (item.isSelect) "\u2713 " else "") + equipmentWords(row.context, item.tag)
            // A workout's exercise (the finish summary's and the statistics' lists) shows its name.
            is WorkoutExerciseModel -> (item.objInfoExercise as? InternalExerciseInfo)?.nome ?: (item.objInfoExercise as? UserExercise)?.name ?: ""
            // A body measure row (the record sheet's lists): its name, and its value when set.
            is app.bmi.MyBodyValues -> if ((item.value ?: 0f) > 0f) "${item.name}: ${item.value} ${item.unit}" else item.name
            null -> ""
            else -> item.toString()
        }
        // The month grid and the language list keep their own click handling.
        if ((kind == 5 || kind == 6) && item != null) {
            row.setOnClickListener(MultiClickListener(kind, this, item))
        } else {
            row.setOnClickListener { onRowClicked(item, holder.bindingAdapterPosition) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRowClicked(row: Any?, position: Int) {
        // A plan's list (ChooseWorkoutModel rows) hands on the row's day; its title rows hold none.
        val item = if (row is ChooseWorkoutModel) row.workoutDay ?: return else row
        onItemClick?.invoke(item)
        // The filter sheets hand their entry listener in as itemListener (the catalogue) or listener.
        if (item is ItemFilter) ((itemListener ?: listener) as? ItemEventListener)?.onAction(item)
        (callback as? Function1<Any?, Any?>)?.invoke(item)
        (callback as? Function2<Any?, Any?, Any?>)?.invoke(item, position)
        (screenHandler as? ScreenEventHandler)?.invoke(item)
    }

    private companion object {
        const val OPINION = 9
        const val TIMELINE = 10

        /** The freestyle generator takes FREE_SHIN_GUARD as body weight and ankle weights, MACHINE_SMITH as machines and the Smith machine, and so on. */
        fun equipmentWords(context: Context, tag: Equipment): String = when (tag) {
            Equipment.FREE_SHIN_GUARD -> listOf(R.string.tipo_livre, R.string.tipo_caneleira)
            Equipment.MACHINE_SMITH -> listOf(R.string.tipo_aparelho, R.string.tipo_smith)
            Equipment.DUMBBELL_BARBELL -> listOf(R.string.tipo_halter, R.string.tipo_barra)
            Equipment.PULLEY -> listOf(R.string.tipo_polia)
        }.joinToString(" / ") { context.getString(it) }
    }
}
