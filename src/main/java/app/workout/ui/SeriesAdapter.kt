/*
 * Binds a RecyclerView of workout series rows, each row a SeriesExerciseModel edited in place
 * through text boxes. The rows come from a SeriesDiffer, which diffs submitted lists on a shared
 * background pool and is linked to the adapter by the ListChangeListener registered at
 * construction; item count and item lookup both read the differ's current list. A full bind first
 * strips the listeners a recycled row kept, shows the reps-and-loads group or the single-value
 * group by typeSeries, attaches fresh watchers and listeners, then calls updateSeriesView. Bind
 * calls carrying payload sets of change markers take a shorter path that only redraws values,
 * focus or both.
 */
package app.workout.ui

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.DifferConfig
import app.equipment.ActionDispatcher
import app.functions.OnValueChanged
import app.functions.QuadFunction
import app.ixvovik.handlers.WorkoutEditorActionListener
import app.ui.adapter.ItemDiffCallback
import app.ui.adapters.MultiClickListener
import app.ui.base.BackgroundTaskRunner
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.ui.base.ListChangeListener
import app.ui.base.SeriesDiffer
import app.url.UnitPreferences
import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ItemViewExercicioSerie2Binding
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The callbacks are not invoked in this file; the view holders and listeners built here receive
 * the adapter itself and can reach them through these properties.
 */
class SeriesAdapter(
    val onSeriesEdited: OnValueChanged,
    val onSerieFocusChanged: QuadFunction,
    val onSeriesSwipedCallback: (Int) -> Unit,
    val onSeriesDragStarted: () -> Unit,
    val clearFocusByScreen: () -> Unit,
    val onDeleteClick: (Int) -> Unit,
) : BaseAdapter2() {
    /**
     * Holds the list the adapter shows; every count and item lookup in this class reads
     * differ.currentList rather than a local copy.
     */
    val differ: SeriesDiffer = SeriesDiffer(
        ActionDispatcher(this, 5),
        DifferConfig(
            29,
            // The diff executor is shared and created only once
            synchronized(BackgroundTaskRunner.lock) {
                // The null check runs inside the lock, so two adapters created at the same moment
                // cannot each build a pool; later adapters find the executor set and reuse it.
                if (BackgroundTaskRunner.executor == null) {
                    BackgroundTaskRunner.executor = Executors.newFixedThreadPool(2)
                }
                BackgroundTaskRunner.executor
            },
            ItemDiffCallback(1)
        )
    )

    /**
     * Adds a listener wrapping this adapter to the differ's listener list, the link through which
     * the differ can reach the adapter.
     */
    init {
        differ.listeners.add(ListChangeListener(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_exercicio_serie2, parent, false)
        // The layout is inflated without attaching to parent, as RecyclerView attaches rows
        // itself, and the binding is bound to that view so the holder reaches each field by
        // property.
        val binding = ItemViewExercicioSerie2Binding.bind(view)

        return SeriesViewHolder(
            this,
            binding
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val viewHolder = holder as SeriesViewHolder

        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        } else {
            // Payloads are sets of marker strings; sets from several pending notifications are
            // merged, so a focus change and a value change queued for the same row arrive together
            // as one set.
            val series = getItem(position) as SeriesExerciseModel?
            val changes = payloads.filterIsInstance<Set<*>>()
                .flatten()
                .toSet()
            val hasChangesInValues = changes.contains("VALUE_CHANGED")
            val hasChangesInFocus = changes.contains("FOCUS_STATE_CHANGED")

            // Only the two known markers allow a partial redraw: a set holding only other markers,
            // or no marker sets at all, falls back to a full bind. Example: setFocusedField sends
            // setOf("FOCUS_STATE_CHANGED"), giving updateSeriesView(series, false, true); a set
            // holding both markers passes true, true.
            if (hasChangesInValues.not() && hasChangesInFocus.not() && changes.isNotEmpty()){
                onBindViewHolder(viewHolder, position)
            }else if(changes.isEmpty()){
                onBindViewHolder(viewHolder, position)
            }else viewHolder.updateSeriesView(
                series!!,
                hasChangesInValues,
                hasChangesInFocus
            )
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as SeriesViewHolder
        Log.d("TAG_series", "clearListeners: ")


        // A recycled row still carries the focus listeners and text watchers of the series it
        // showed before; they are removed first so they cannot write into that series while this
        // bind sets up the new one. Each watcher is found under the view_id_one tag where it is
        // stored when added below; on a fresh view the tag is empty and the as? cast gives null.
        with(viewHolder.binding) {
            repsEditText.onFocusChangeListener = null
            loadsEditText.onFocusChangeListener = null

            repsEditText.removeTextChangedListener(repsEditText.getTag(R.id.view_id_one) as? TextWatcher)
            loadsEditText.removeTextChangedListener(loadsEditText.getTag(R.id.view_id_one) as? TextWatcher)


            valueEditText.onFocusChangeListener = null
            valueEditText.removeTextChangedListener(valueEditText.getTag(R.id.view_id_one) as? TextWatcher)

            valueWeightEditText.onFocusChangeListener = null
            valueWeightEditText.removeTextChangedListener(valueWeightEditText.getTag(R.id.view_id_one) as? TextWatcher)

        }

        val series = getItem(position) as SeriesExerciseModel

        Log.d("TAG_series", "fun bind: ")
        viewHolder.binding.root.setTag(R.id.view_id_two, position)

        // The first row has no divider above it.
        viewHolder.binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        // The label uses the series' own position field, not the adapter position, plus one: a
        // series with position 0 is shown as number 1.
        viewHolder.binding.seriesNumberLabel.text = viewHolder.binding.root.context.getString(R.string.series_label, series.position + 1)



        // Series type 0 edits reps and load; the other types edit a single value
        when (series.typeSeries) {
            // Type 0 uses the reps and loads boxes; the unit label falls back to kg when no weight
            // unit preference is stored.
            0 -> {
                with(viewHolder.binding){
                    repsGroup.visibility = View.VISIBLE
                    valueGroup.visibility = View.GONE

                    loadsLabel.text = root.context.getString(R.string.label_loads)

                    unitLabel.text = UnitPreferences(root.context).weightUnit ?: "kg"
                }


                // Each watcher gets the series and a field index: 0 for reps, 1 for loads, and 2
                // to 5 for the single-value types below, one index per box and type.
                val repsTextWatcher = InputTextWatcher(
                    viewHolder.binding,
                    viewHolder,
                    this,
                    series,
                    0
                ).also(viewHolder.binding.repsEditText::addTextChangedListener)

                val loadsTextWatcher = InputTextWatcher(
                    viewHolder.binding,
                    viewHolder,
                    this,
                    series,
                    1
                ).also(viewHolder.binding.loadsEditText::addTextChangedListener)

                // The watcher is stored in the tag after being added, which is what lets the next
                // bind of this view remove it.
                viewHolder.binding.repsEditText.apply {
                    setInputType(InputType.TYPE_CLASS_NUMBER)
                    filters = arrayOf<InputFilter>(DecimalInputFilter(0))
                    setTag(R.id.view_id_one, repsTextWatcher)
                }

                viewHolder.binding.loadsEditText.apply {
                    filters = arrayOf<InputFilter>(DecimalInputFilter(1))
                    setTag(R.id.view_id_one, loadsTextWatcher)
                }


                // The minus and plus buttons beside the loads box get EditFocusClickListener with
                // 0 and 1, and are wired only for type 0 rows.
                viewHolder.binding.loadsMinusButton.setOnClickListener(
                    EditFocusClickListener(
                        viewHolder.binding,
                        viewHolder,
                        0
                    )
                )

                viewHolder.binding.loadsPlusButton.setOnClickListener(
                    EditFocusClickListener(
                        viewHolder.binding,
                        viewHolder,
                        1
                    )
                )
            }

            else -> {
                with(viewHolder.binding){
                    repsGroup.visibility = View.GONE
                    valueGroup.visibility = View.VISIBLE
                }

                // Types 1, 2 and 4 share valueEditText, limited to four characters (at most 9999
                // when digits only) and labelled seconds, meters or repeats; type 3 shows
                // valueWeightEditText with a decimal filter and the weight unit instead. A
                // typeSeries outside 1 to 4 shows the value group with no watcher on either box.
                when (series.typeSeries) {
                    1 -> {
                        with(viewHolder.binding){
                            valueEditText.visibility = View.VISIBLE
                            valueWeightEditText.visibility = View.GONE
                            typeLabel.text = root.context.getString(R.string.label_seconds).lowercase(
                                Locale.ROOT)
                        }


                        viewHolder.binding.valueEditText.apply {
                            setInputType(InputType.TYPE_CLASS_NUMBER)

                            val textWatcher = InputTextWatcher(
                                viewHolder.binding,
                                viewHolder,
                                this@SeriesAdapter,
                                series,
                                2
                            )
                            addTextChangedListener(textWatcher)
                            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                            setTag(R.id.view_id_one, textWatcher)
                        }
                    }

                    2 ->{
                        with(viewHolder.binding){
                            valueEditText.visibility = View.VISIBLE
                            valueWeightEditText.visibility = View.GONE
                            typeLabel.text = root.context.getString(R.string.label_metters).lowercase(
                                Locale.ROOT)
                        }


                        viewHolder.binding.valueEditText.apply {
                            setInputType(InputType.TYPE_CLASS_NUMBER)
                            val textWatcher = InputTextWatcher(
                                viewHolder.binding,
                                viewHolder,
                                this@SeriesAdapter,
                                series,
                                3
                            )
                            addTextChangedListener(textWatcher)
                            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                            setTag(R.id.view_id_one, textWatcher)
                        }
                    }

                    3 ->{
                        with(viewHolder.binding){
                            // INVISIBLE, unlike GONE in the other types, still reserves the hidden
                            // box's space in the layout.
                            valueEditText.visibility = View.INVISIBLE
                            valueWeightEditText.visibility = View.VISIBLE
                            typeLabel.text = UnitPreferences(root.context).weightUnit ?: "kg"
                        }

                        viewHolder.binding.valueWeightEditText.apply {
                            // setRawInputType changes only the content type, without replacing the
                            // key listener that setInputType would install.
                            setRawInputType(InputType.TYPE_CLASS_NUMBER)

                            val textWatcher = InputTextWatcher(
                                viewHolder.binding,
                                viewHolder,
                                this@SeriesAdapter,
                                series,
                                4
                            )
                            addTextChangedListener(textWatcher)
                            setFilters(arrayOf<InputFilter>(DecimalInputFilter(2)))
                            setTag(R.id.view_id_one, textWatcher)
                        }
                    }

                    4 ->{
                        with(viewHolder.binding){
                            valueEditText.visibility = View.VISIBLE
                            valueWeightEditText.visibility = View.GONE
                        }


                        viewHolder.binding.typeLabel.text = viewHolder.binding.root.context.getString(R.string.label_repeats).lowercase(
                            Locale.ROOT)

                        viewHolder.binding.valueEditText.apply {
                            setInputType(InputType.TYPE_CLASS_NUMBER)
                            val textWatcher = InputTextWatcher(
                                viewHolder.binding,
                                viewHolder,
                                this@SeriesAdapter,
                                series,
                                5
                            )
                            addTextChangedListener(textWatcher)
                            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(4)))
                            setTag(R.id.view_id_one, textWatcher)
                        }
                    }
                }

                // The unit button is wired only for the single-value types and gets the series
                // together with the row's binding and holder.
                viewHolder.binding.unitButton.setOnClickListener(
                    MultiClickListener(
                        series,
                        viewHolder.binding,
                        viewHolder
                    )
                )
            }
        }


        viewHolder.binding.repsEditText.onFocusChangeListener = ItemFocusListener(
            viewHolder,
            this,
            true
        )

        viewHolder.binding.loadsEditText.onFocusChangeListener = ItemFocusListener(viewHolder, this,false)

        viewHolder.binding.valueEditText.onFocusChangeListener = ItemFocusListener(
            viewHolder,
            this,
            true
        )

        viewHolder.binding.valueWeightEditText.onFocusChangeListener = ItemFocusListener(
            viewHolder,
            this,
            true
        )

        // Editor actions: the loads, value and weight boxes get EditorActionListener with 0, 1 and
        // 2; the reps box gets WorkoutEditorActionListener with 1.
        viewHolder.binding.loadsEditText.setOnEditorActionListener(EditorActionListener(0))

        viewHolder.binding.valueEditText.setOnEditorActionListener(EditorActionListener(1))

        viewHolder.binding.valueWeightEditText.setOnEditorActionListener(EditorActionListener(2))

        viewHolder.binding.repsEditText.setOnEditorActionListener(
            WorkoutEditorActionListener(viewHolder, 1)
        )

        // A long press on the row is passed to OptionLongClickListener with the adapter and the
        // holder.
        viewHolder.binding.root.setOnLongClickListener(OptionLongClickListener(this, viewHolder))

        // Each box leaves the bind with a FieldFocusListener holding the series and an index: 0
        // reps, 1 loads, 2 value, 3 weight value.
        viewHolder.binding.repsEditText
            .onFocusChangeListener = FieldFocusListener(viewHolder, series, 0)


        viewHolder.binding.loadsEditText
            .onFocusChangeListener = FieldFocusListener(viewHolder, series, 1)

        viewHolder.binding.valueEditText
            .onFocusChangeListener = FieldFocusListener(viewHolder, series, 2)

        viewHolder.binding.valueWeightEditText
            .onFocusChangeListener = FieldFocusListener(viewHolder, series, 3)



        // Both flags are true, so a full bind draws values and focus through the same
        // updateSeriesView path that the payload overload uses for one flag at a time; it runs
        // after every watcher and listener is attached.
        viewHolder.updateSeriesView(
            series,
            true,
            true)
    }


    /**
     * Counts the differ's current list, the same source getItem reads, so counts and lookups agree
     * between diffs.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    val currentList: List<Any> get() = differ.currentList

    /** Shows [list], diffed against the rows on screen. */
    fun submitList(list: List<Any>) = differ.submitList(list)

    /** Redraws every row's focus state after the focus moved (to the series [seriesId], or away). */
    fun setFocusedField(seriesId: String?) = notifyItemRangeChanged(0, itemCount, setOf("FOCUS_STATE_CHANGED"))

    fun getSeriesCount(): Int = differ.currentList.size

    /** Redraws the row at position, which puts a row swiped away but not deleted back in place. */
    fun removeSeries(position: Int) = notifyItemChanged(position)

    /**
     * A position outside the current list throws IndexOutOfBoundsException rather than returning
     * null.
     */
    fun getItem(position: Int): Any? {
        return differ.currentList[position]
    }
}
