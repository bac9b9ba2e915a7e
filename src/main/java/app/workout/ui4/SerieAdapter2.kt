/*
 * Shows the series of one exercise as expandable cards in one of two layouts: the edit binding
 * when serieType is 0, otherwise the detail binding. Each bind redraws a row from its
 * ExpandableSerie. An expanded row shows its inputs and wires listeners on its buttons and inputs;
 * a collapsed row hides them and drops those listeners. Shared state decides the row's look:
 * selectedPosition with isSerieFocused picks the highlighted card, and selectedPosition,
 * currentPosition, initialPosition and allVisible pick the check icons. The setters below change
 * that state, and setNewData or notifyPositionChanged then redraws rows.
 */
package app.workout.ui4

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding2.ExerciseDetailBinding as SerieExerciseDetailItemBinding
import app.binding2.ExerciseEditBinding as SerieExerciseEditItemBinding
import app.discovery.IndexedClickListener
import app.ui.adapters.ClickHandler
import app.workout.assistant2.SeriesEditDeleteActions
import app.workout.assistant2.WorkoutCardUpdater
import com.galdeVik.pedro.gymWorkoutPlan.R
import display.dpToPx
import kotlin.text.p_2
import kotlin.text.r_2
import workout.ExpandableSerie
import java.util.Locale
import java.util.WeakHashMap

class SerieAdapter2(
    val onEditSerie: SeriesEditDeleteActions,
    val onDeleteSerie: SeriesEditDeleteActions,
    val scrollToPosition: WorkoutCardUpdater,
    val fragmentManager: FragmentManager,
    val clickToEdit: WorkoutCardUpdater
) : RecyclerView.Adapter<SerieViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; it is filled from outside through
     * itemsDataProvider, and changes show only after a notify call.
     */
    val items = ArrayList<ExpandableSerie>()
    /** The rows and the row-opened callback under the names the series row listeners use. */
    val series get() = items
    val onItemSelected get() = clickToEdit
    /**
     * selectedPosition is the row treated as current: with isSerieFocused true it gets the
     * selected stroke and background, and rows before it always show the check icon.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var isSerieFocused: Boolean = false
    /**
     * currentPosition and initialPosition start at -1; the current row's check appears only once
     * currentPosition is greater than initialPosition.
     */
    var currentPosition = -1
    var initialPosition = -1
    /**
     * When true, every row shows the check icon.
     */
    var allVisible = false
    /**
     * Picks the layout in getItemViewType (0 gives edit, anything else gives detail) and is passed
     * to getFormattedLabelA/B; a value of 3 also lets the detail input accept comma and dot.
     */
    var serieType: Int = 0
    val editCallback get() = onEditSerie
    val deleteCallback get() = onDeleteSerie

    /** The text watcher currently attached to each recycled input, so a rebind can replace it. */
    private val attachedWatchers = WeakHashMap<TextView, TextWatcher>()

    /**
     * Recycled inputs keep their listeners across binds, so without removing the last watcher each
     * rebind would stack another one on the same view. The WeakHashMap lets entries for discarded
     * views go away with them.
     */
    private fun replaceTextWatcher(view: TextView, watcher: TextWatcher) {
        attachedWatchers.remove(view)?.let { view.removeTextChangedListener(it) }
        view.addTextChangedListener(watcher)
        attachedWatchers[view] = watcher
    }

    // The super-series card (WorkoutSuperSerieFragment.refreshSeries) sets the state above under
    // these names before it fills items (itemsDataProvider) and rebinds every row (setNewData).
    val itemsDataProvider: ArrayList<ExpandableSerie> get() = items
    @JvmName("initialPositionTo") fun setInitialPosition(position: Int) { initialPosition = position }
    @JvmName("currentPositionTo") fun setCurrentPosition(position: Int) { currentPosition = position }
    fun setFocused(position: Int) { selectedPosition = position }
    fun setItemFocused(focused: Boolean) { isSerieFocused = focused }
    @JvmName("serieTypeTo") fun setSerieType(type: Int) { serieType = type }
    /** Keeps currentPosition from falling behind a position the card has already reached. */
    fun ensureCorrectScrollValue(position: Int) { if (position > currentPosition) currentPosition = position }
    /** Redraws one row; NO_POSITION (no row yet) redraws nothing. */
    fun notifyPositionChanged(position: Int) { if (position != RecyclerView.NO_POSITION) notifyItemChanged(position) }
    /**
     * Rebinds every row, picking up changes to items and to the shared state.
     */
    fun setNewData() = notifyDataSetChanged()


    /**
     * Dispatches on holder.mode rather than on the view type. Mode 0 must hold an edit binding and
     * any other mode a detail binding, or the cast in the bind method fails.
     */
    override fun onBindViewHolder(holder: SerieViewHolder, position: Int) {
        val expandableSerie = items[position]

        when(holder.mode){
            0 -> bindEditMode(holder, expandableSerie, position)
            else -> bindDetailMode(holder, expandableSerie, position)
        }

    }


    @SuppressLint("SetTextI18n")
    private fun bindDetailMode(holder: SerieViewHolder, expandableSerie: ExpandableSerie, position: Int) {

        val binding = holder.binding as SerieExerciseDetailItemBinding
        // owner must be non-null; the bind reads all shared state and callbacks through it rather
        // than through this.
        val adapter = holder.owner!!

        // Sets top and bottom padding to 21.75dp, converted to pixels for this context, and keeps
        // the existing start and end padding.
        binding.headerLayout.setPadding(
            binding.headerLayout.paddingStart,
            dpToPx(
                binding.rootLayout.context,
                21.75f
            ),
            binding.headerLayout.paddingEnd,
            dpToPx(
                binding.rootLayout.context,
                21.75f
            )
        )

        val serieClickListener = SerieClickListener(expandableSerie,binding, adapter, position)

        binding.leftPanel.setOnClickListener(serieClickListener)


        if (expandableSerie.isExpanded) {

            // beginDelayedTransition has to run before the visibility changes so that they are
            // animated instead of applied at once.
            TransitionManager.beginDelayedTransition(binding.rootLayout as ViewGroup, AutoTransition())

            binding.expandableEditLayout.visibility = View.VISIBLE
            binding.valueEditText.visibility = View.VISIBLE
            binding.underline.visibility = View.VISIBLE

            // Expanded rows take focus on touch so the value can be typed; collapsed rows turn
            // this off below.
            binding.valueEditText.isFocusableInTouchMode = true

            binding.endButton.setOnClickListener(ClickHandler(binding,position,5,adapter))

            // enter
            binding.valueEditText.setOnEditorActionListener(SerieEditorActionListener(binding,adapter,position,1))


            // DigitsKeyListener limits typing to digits, comma and dot. setRawInputType then asks
            // for the number keyboard without replacing that key listener, which setting inputType
            // would do.
            if (adapter.serieType == 3) {
                binding.valueEditText.keyListener = DigitsKeyListener.getInstance("1234567890,.")
                binding.valueEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            } else {
                binding.valueEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            binding.menuButton.setOnClickListener(SerieClickListener(binding,adapter,expandableSerie, position))
            binding.saveButton.setOnClickListener(SerieClickListener(binding,expandableSerie,adapter,position))


            binding.valueEditText.setOnClickListener(IndexedClickListener(4))




        } else {


            // With touch focus off, a tap on the value reaches this click listener instead of
            // opening the keyboard.
            binding.valueEditText.setOnClickListener(FocusClickListener(binding,2))

            binding.valueEditText.isFocusableInTouchMode = false


            TransitionManager.beginDelayedTransition(binding.rootLayout as ViewGroup, AutoTransition())
            binding.expandableEditLayout.visibility = View.GONE
            binding.valueEditText.setBackgroundColor(getColor(binding.rootLayout.context,R.color.md_theme_surfaceContainerHigh))


            binding.underline.visibility = View.GONE

            // Holders are recycled, so listeners left from an expanded bind would still act on the
            // old position; clearing them makes collapsed rows inert.
            binding.endButton.setOnClickListener(null)
            binding.menuButton.setOnClickListener(null)
            binding.saveButton.setOnClickListener(null)

        }


        // The card is highlighted only when it is the selected row and isSerieFocused is true;
        // every other row gets the plain stroke and surface colours.
        if (position == adapter.selectedPosition&&adapter.isSerieFocused) {
            binding.cardView.setStrokeColor(
                getColor(binding.rootLayout.context,
                R.color.background_selected)
            )
            binding.cardView.setCardBackgroundColor(
                getColor(binding.rootLayout.context,
                R.color.background_card)
            )
        } else {
            binding.cardView.setStrokeColor(
                getColor(binding.rootLayout.context,
                R.color.card_stroke)
            )
            binding.cardView.setCardBackgroundColor(
                getColor(binding.rootLayout.context,
                R.color.surface_container)
            )
        }


        // Ícones de status
        if(adapter.selectedPosition<=position && !adapter.allVisible){
            // current and upcoming series
            binding.check.visibility =
                if(adapter.selectedPosition==position && adapter.currentPosition>adapter.initialPosition || adapter.allVisible){
                    // Worked example with selectedPosition 2, initialPosition -1 and allVisible
                    // false: rows 0 and 1 take the else branch and show the check, and rows 3 and
                    // up hide it. Row 2 shows it only once currentPosition has moved above -1.
                    View.VISIBLE
                }else{
                    View.GONE
                }


        }else{
            // already ran series
            binding.check.visibility = View.VISIBLE
        }

        // Because the watcher is attached before setText below, it also sees that programmatic
        // text change.
        replaceTextWatcher(binding.valueEditText, DecimalTextWatcher2(adapter, binding, 1))
        binding.valueEditText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(7)) // set a maximum character limit

        // The input is filled from getFormattedLabelA after r_2.O, and that same result is
        // compared with "1" below to pick singular or plural unit words.
        binding.valueEditText.setText(r_2.O(expandableSerie.serie.getFormattedLabelA(adapter.serieType,binding.rootLayout.context), " "))

        val value = expandableSerie.serie.getFormattedLabelB(adapter.serieType,binding.rootLayout.context)
        // labelB decides the unit text: "min", the unit_reps string and "s" are replaced by
        // lowercased resource words, and anything else is shown as it is.
        val labelB = r_2.K(value, " ", value)

        if (labelB == "min") {
            binding.labelText.text =
                binding.rootLayout.context.getString(R.string.title_minutes).lowercase(Locale.ROOT)
                    .let { minutes ->
                        if (r_2.O(expandableSerie.serie.getFormattedLabelA(
                                adapter.serieType,
                                binding.rootLayout.context
                            ), " ") == "1"
                        ) {
                            // For minutes, a first label of "1" passes the lowercased
                            // title_minutes word through p_2.m with "s" and ""; other values keep
                            // it unchanged.
                            p_2.m(minutes, "s", "")
                        } else {
                            minutes
                        }
                    }
        } else if (labelB == binding.rootLayout.context.getString(R.string.unit_reps)) {
            // Reps and seconds pick title_repetition or title_second when the first label is "1",
            // and the plural resource otherwise.
            binding.labelText.text = binding.rootLayout.context.getString(
                if (r_2.O(expandableSerie.serie.getFormattedLabelA(
                        adapter.serieType,
                        binding.rootLayout.context
                    ), " ") == "1"
                ) {
                    R.string.title_repetition
                } else {
                    R.string.title_repetitions
                }
            ).lowercase(Locale.ROOT)
        } else if (labelB == "s") {
            binding.labelText.text = binding.rootLayout.context.getString(
                if (r_2.O(expandableSerie.serie.getFormattedLabelA(
                        adapter.serieType,
                        binding.rootLayout.context
                    ), " ") == "1"
                ) {
                    R.string.title_second
                } else {
                    R.string.title_seconds
                }
            ).lowercase(Locale.ROOT)
        } else {
            binding.labelText.text = labelB
        }

    }

    /**
     * In the edit layout, noteInput shows the first label and nameInput the second, each with an
     * underline that turns background_selected while its input has focus.
     */
    private fun bindEditMode(holder: SerieViewHolder, expandableSerie: ExpandableSerie, position: Int) {

        val binding = holder.binding as SerieExerciseEditItemBinding
        val adapter = holder.owner!!

        val serieClickListener = EditSerieClickListener(expandableSerie,binding,adapter,position,holder)

        binding.groupOne.setOnClickListener(serieClickListener)


        if (expandableSerie.isExpanded) {

            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition())
            binding.expandableEditLayout.visibility = View.VISIBLE

            // noteInput takes plain number input, while nameInput also accepts comma and dot
            // through the key listener set with setRawInputType.
            binding.noteInput.inputType = InputType.TYPE_CLASS_NUMBER

            binding.nameInput.keyListener = DigitsKeyListener.getInstance("1234567890,.")
            binding.nameInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)

            binding.loadUnderline.visibility = View.VISIBLE

            binding.repsUnderline.visibility = View.VISIBLE


            binding.noteInput.isFocusableInTouchMode = true
            binding.nameInput.isFocusableInTouchMode = true
            // Underline colours are set from the focus the inputs have at bind time; later focus
            // changes go to the SerieColorFocusListener instances set below.
            if(binding.noteInput.isFocused){
                binding.repsUnderline.setBackgroundColor(getColor(binding.root.context,R.color.background_selected))
            }else{
                binding.repsUnderline.setBackgroundColor(getColor(binding.root.context,R.color.input_underline))
            }
            if(binding.nameInput.isFocused){
                binding.loadUnderline.setBackgroundColor(getColor(binding.root.context,R.color.background_selected))
            }else{
                binding.loadUnderline.setBackgroundColor(getColor(binding.root.context,R.color.input_underline))
            }


            //clicklistener

            binding.skipButton.setOnClickListener(ClickHandler(binding,position,4,adapter))

            //enter
            binding.noteInput.setOnEditorActionListener(EditorActionListener(binding,2))
            binding.nameInput.setOnEditorActionListener(SerieEditorActionListener(binding,adapter,position,0))


            binding.removeButton.setOnClickListener(DeleteSerieClickListener(binding,adapter,expandableSerie,position))
            binding.saveButton.setOnClickListener(DeleteSerieClickListener(binding,expandableSerie,adapter,position))

            binding.nameInput.setOnClickListener(IndexedClickListener(3))

            binding.lineTwo.visibility = View.VISIBLE
            binding.lineThree.visibility = View.VISIBLE

            binding.lineTwo.setOnClickListener(ActionClickListener(binding,3))
            binding.lineThree.setOnClickListener(ActionClickListener(binding,4))

            binding.noteInput.onFocusChangeListener = SerieColorFocusListener(binding,holder,0)
            binding.nameInput.onFocusChangeListener = SerieColorFocusListener(binding,holder,1)



        } else {

            binding.nameInput.setOnClickListener(ActionClickListener(binding,5))
            binding.noteInput.setOnClickListener(ActionClickListener(binding,6))


            // Collapsed inputs lose touch focus and get TYPE_NULL, so taps go to the
            // ActionClickListener instances above instead of an editor.
            binding.noteInput.isFocusableInTouchMode = false
            binding.nameInput.setFocusableInTouchMode(false)


            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition())
            binding.expandableEditLayout.visibility = View.GONE
            binding.noteInput.inputType = InputType.TYPE_NULL
            binding.nameInput.inputType = InputType.TYPE_NULL

            binding.repsUnderline.visibility = View.GONE


            binding.loadUnderline.visibility = View.GONE


            binding.skipButton.setOnClickListener(null)
            binding.removeButton.setOnClickListener(null)
            binding.saveButton.setOnClickListener(null)


            // INVISIBLE, not GONE, so the two lines keep their space in the layout while hidden.
            binding.lineTwo.visibility = View.INVISIBLE
            binding.lineThree.visibility = View.INVISIBLE

        }


        // Same highlight and check-icon rules as the detail layout.
        if (position == adapter.selectedPosition&&adapter.isSerieFocused) {
            binding.cardView.setStrokeColor(getColor(binding.root.context,R.color.background_selected))
            binding.cardView.setCardBackgroundColor(getColor(binding.root.context,R.color.background_card))
        } else {
            binding.cardView.setStrokeColor(getColor(binding.root.context,R.color.card_stroke))
            binding.cardView.setCardBackgroundColor(getColor(binding.root.context,
                R.color.surface_container))
        }


        // Ícones de status
        if(adapter.selectedPosition<=position && !adapter.allVisible){

            // current and upcoming series
            binding.check.visibility =
                if(adapter.selectedPosition==position && adapter.currentPosition>adapter.initialPosition || adapter.allVisible){
                    View.VISIBLE
                }else{
                    View.GONE
                }

        }else{
            // already ran series
            binding.check.visibility = View.VISIBLE

        }

        // Same watcher replacement as the detail layout, here with DecimalTextWatcher on
        // nameInput; the filter caps typed input at 7 characters.
        replaceTextWatcher(binding.nameInput, DecimalTextWatcher(binding, 1))
        binding.nameInput.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(7)) // set a maximum character limit



        binding.noteInput.setText(r_2.O(expandableSerie.serie.getFormattedLabelA(adapter.serieType,binding.root.context), " "))

        binding.nameInput.setText(r_2.O(expandableSerie.serie.getFormattedLabelB(adapter.serieType,binding.root.context), " "))

        // subtitleText shows r_2.K applied to the second label, the same call the detail layout
        // uses for its unit.
        val labelB = expandableSerie.serie.getFormattedLabelB(adapter.serieType,binding.root.context)
        binding.subtitleText.text = r_2.K(labelB, " ", labelB)

    }

    /**
     * viewType comes from getItemViewType: 0 inflates the edit binding and 1 the detail binding,
     * and both holders get this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerieViewHolder {
        return if (viewType == 0) {
            val binding = SerieExerciseEditItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            SerieViewHolder(this, binding)
        } else {
            val binding = SerieExerciseDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            SerieViewHolder(this, binding)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout because the choice depends only on serieType and not on
        // position; a serieType change shows only after a rebind such as setNewData.
        return if(serieType==0) 0 else 1
    }

}
