/*
 * Handles clicks on serie rows for six different actions, chosen by which constructor built the
 * listener and dispatched in onClick by a when on action. Each constructor puts its arguments into
 * the shared untyped slots first, second, third and owner, and each branch casts them back to the
 * types that constructor stored. Actions 1 and 3 apply a suggestion and move the expanded row to
 * the serie after the last completed one. Action 2 marks a suggestion applied, action 4 parses and
 * saves an input value, action 0 launches ExpandSuggestionJob, and action 5 toggles a row's edit
 * mode in SerieAdapter2. Every branch but action 0 ends by notifying an adapter.
 */
package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import app.binding2.ExerciseEditBinding
import app.binding2.ExerciseDetailBinding
import app.tasks.CoroutineBuilders
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import workout.ExpandableSerie
import workout.SuggestionResponse

class ActionClickListener2 : View.OnClickListener {

    /**
     * Picks the branch of onClick; each constructor writes a fixed value from 0 to 5, and any
     * value outside 0–4 reaches the else branch, which expects the slot layout of the sixth
     * constructor.
     */
    val action: Int
    /**
     * first, second, third and owner hold different types per action: owner is a SerieAdapter in
     * actions 0–4 but an ExpandableSerie in action 5, and the suggestion sits in third for action
     * 1 but in first for action 3. Changing what a constructor assigns requires changing the
     * matching casts in onClick.
     */
    val first: Any?
    val second: Any?
    val owner: Any?
    val position: Int
    val third: Any?

    constructor(
        owner: SerieAdapter,
        position: Int,
        binding: ExerciseEditBinding,
        finishedSerie: SerieViewHolder3,
        animationConfig: AnimationConfigImpl,
    ) {
        this.action = 0
        this.owner = owner
        this.position = position
        first = binding
        third = finishedSerie
        second = animationConfig
    }

    constructor(
        suggestionResponse: SuggestionResponse?,
        binding: ExerciseEditBinding,
        owner: SerieAdapter,
        animationConfig: AnimationConfigImpl,
        position: Int,
    ) {
        this.action = 1
        third = suggestionResponse
        first = binding
        this.owner = owner
        second = animationConfig
        this.position = position
    }

    constructor(
        binding: ExerciseEditBinding,
        animationConfig: AnimationConfigImpl,
        owner: SerieAdapter,
        position: Int,
        serie: ExpandableSerie,
    ) {
        this.action = 2
        first = binding
        second = animationConfig
        this.owner = owner
        this.position = position
        third = serie
    }

    constructor(
        suggestionResponse: SuggestionResponse?,
        binding: ExerciseDetailBinding,
        owner: SerieAdapter,
        animationConfig: AnimationConfigImpl,
        position: Int,
    ) {
        // Feeds the same steps as action 1, for the detail layout, but with the slots swapped: the
        // suggestion goes to first and the binding to third.
        action = 3
        first = suggestionResponse
        third = binding
        this.owner = owner
        second = animationConfig
        this.position = position
    }

    constructor(
        binding: ExerciseDetailBinding,
        owner: SerieAdapter,
        position: Int,
        serie: ExpandableSerie,
        chipSection: SeriesViewHolder,
    ) {
        this.action = 4
        first = binding
        this.owner = owner
        this.position = position
        third = serie
        second = chipSection
    }

    constructor(
        serie: ExpandableSerie,
        binding: ExerciseEditBinding,
        adapter: SerieAdapter2,
        position: Int,
        holder: SerieViewHolder,
    ) {
        // The only constructor where owner is not a SerieAdapter; the else branch reads owner as
        // the ExpandableSerie and third as the SerieAdapter2.
        this.action = 5
        this.owner = serie
        first = binding
        third = adapter
        this.position = position
        second = holder
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Action 0 hands all its work to ExpandSuggestionJob on a freshly created scope
                // and does nothing else itself.
                val scope = CoroutineBuilders.newScope()
                // These bare casts smart-cast the fields for the call below and throw
                // ClassCastException if the constructor stored a different type.
                second as AnimationConfigImpl
                owner as SerieAdapter
                first as ExerciseEditBinding
                third as SerieViewHolder3
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    ExpandSuggestionJob(owner, position, first, third, second),
                    3
                )
            }

            1 -> {
                first as ExerciseEditBinding
                // A null suggestion skips every list update; the keyboard is still hidden
                // afterwards.
                if (third != null) {
                    owner as SerieAdapter
                    val serie = owner.series.firstOrNull { it.isExpanded }

                    // Collapses the expanded serie unless it is already the one right after the
                    // last completed one. Example: lastCompletedIndex 1 with index 0 expanded
                    // collapses 0 with PAYLOAD_COLLAPSE and then expands 2; if 2 was already
                    // expanded, nothing is collapsed.
                    if (serie != null && owner.series.indexOf(serie) != owner.lastCompletedIndex + 1) {
                        val serieCollapse = owner.series.firstOrNull { it.isExpanded }

                        serieCollapse?.isExpanded = false
                        owner.notifyItemChanged(
                            owner.series.indexOf(serieCollapse),
                            "PAYLOAD_COLLAPSE"
                        )
                    }

                    // Requires lastCompletedIndex + 1 to be a valid index into series.
                    owner.series[owner.lastCompletedIndex + 1].isExpanded = true

                    // The transition begins before the notifyItemChanged for position, so the row
                    // change that call triggers is animated.
                    TransitionManager.beginDelayedTransition(first.root, second as AnimationConfigImpl)

                    owner.series[position].isSuggestionApplied = true
                    // The false argument differs from ExpandClickListener, which passes true to
                    // applySuggestion.
                    owner.applySuggestion.invoke(third as SuggestionResponse, false)
                    owner.notifyItemChanged(
                        position,
                        "PAYLOAD_ONLY_UPDATE_1RM"
                    )
                }
                val inputMethodManager = first.root.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(first.root.windowToken, 0)
            }

            2 -> {
                first as ExerciseEditBinding
                TransitionManager.beginDelayedTransition(
                    first.root,
                    second as AnimationConfigImpl
                )

                owner as SerieAdapter
                // Unlike action 1, this marks the suggestion applied without calling
                // applySuggestion, hides the apply and difficulty views directly, and refreshes
                // every row with PAYLOAD_ONLY_UPDATE_1RM instead of only position. Afterwards a
                // difficulty level is saved only when the suggestion state holds one.
                owner.series[position].isSuggestionApplied = true
                first.smartSuggestionApplyView.visibility = View.GONE
                first.smartSuggestionDifficultyLevelView.visibility = View.GONE
                owner.notifyItemRangeChanged(
                    0,
                    owner.series.size,
                    "PAYLOAD_ONLY_UPDATE_1RM"
                )
                (third as ExpandableSerie).suggestionState.difficultyLevel?.let { owner.saveLastDifficultyLevel(it) }
            }

            3 -> {
                third as ExerciseDetailBinding
                if (first != null) {
                    owner as SerieAdapter
                    val serie = owner.series.firstOrNull { it.isExpanded }

                    if (serie != null && owner.series.indexOf(serie) != owner.lastCompletedIndex + 1) {
                        val serieCollapse = owner.series.firstOrNull { it.isExpanded }
                        serieCollapse?.isExpanded = false
                        owner.notifyItemChanged(
                            owner.series.indexOf(serieCollapse),
                            "PAYLOAD_COLLAPSE"
                        )
                    }

                    owner.series[owner.lastCompletedIndex + 1].isExpanded = true

                    // root is cast to ViewGroup because beginDelayedTransition takes a ViewGroup
                    // as its scene root.
                    TransitionManager.beginDelayedTransition(third.root as ViewGroup, second as AnimationConfigImpl)

                    owner.series[position].isSuggestionApplied = true
                    owner.applySuggestion.invoke(first as SuggestionResponse, false)

                    owner.notifyItemChanged(
                        position,
                        "PAYLOAD_ONLY_UPDATE_1RM"
                    )
                }
                val inputMethodManager = third.root.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(third.root.windowToken, 0)
            }

            4 -> {
                first as ExerciseDetailBinding
                // Commas become dots so that toFloat can read comma-formatted input: "72,5"
                // becomes "72.5" and then 72.5f.
                var value = first.inputField.text?.toString()
                if (value != null && value.contains(",")) {
                    value = value.replace(",", ".")
                }
                // With focusable-in-touch-mode turned off before clearFocus, a touch no longer
                // refocuses the field; the keyboard is then hidden using the field's own token.
                first.inputField.isFocusableInTouchMode = false
                first.inputField.clearFocus()
                val inputMethodManager = first.root.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(first.inputField.windowToken, 0)

                // Blank text or a lone dot counts as 0; any other text goes to toFloat, which
                // throws NumberFormatException for text that is not a float, such as "1.2.3".
                val weightReps = if (value.isNullOrBlank() || value == ".") 0F else value.toFloat()

                owner as SerieAdapter
                // The new serie keeps the extra-serie flag and difficulty level of the serie at
                // position, and its second value is always 0f.
                val extraSerie = owner.series[position].serie.isExtraSerie
                val newSerie = WorkoutExerciseSerie(
                    weightReps,
                    0f, extraSerie, owner.series[position].serie.difficultyLevel
                )

                (third as ExpandableSerie).isExpanded = false

                // saveSerie runs before whichever of the three exits below is taken, and each exit
                // notifies position with PAYLOAD_FIRST_INSERT.
                owner.saveSerie.invoke(newSerie, position)

                // The focus calls above leave the text unchanged, so an empty field exits here
                // after only the notification.
                if (first.inputField.text.isNullOrEmpty()) {
                    owner.notifyItemChanged(
                        position,
                        "PAYLOAD_FIRST_INSERT"
                    )
                    return
                }

                // The first-data view is hidden only when the value is above zero and the view was
                // visible; the hide goes through the holder's binding, and isFirstDataVisible is
                // cleared on the item.
                if (!(weightReps > 0f) ||
                    first.smartSuggestionFirstData.visibility != View.VISIBLE
                ) {
                    owner.notifyItemChanged(
                        position,
                        "PAYLOAD_FIRST_INSERT"
                    )
                    return
                }
                (second as SeriesViewHolder).binding.smartSuggestionFirstData.visibility = View.GONE
                third.isFirstDataVisible = false
                owner.notifyItemChanged(
                    position,
                    "PAYLOAD_FIRST_INSERT"
                )
            }

            else -> {
                // Toggles edit mode on the item: a collapsed item is opened and its note field
                // focused, and an expanded one is closed.
                val expandableSerie = owner as ExpandableSerie
                val isOnEditMode = expandableSerie.isExpanded

                first as ExerciseEditBinding
                third as SerieAdapter2
                if (!isOnEditMode) {
                    first.noteInput.isFocusableInTouchMode = true
                    first.noteInput.requestFocus()

                    val holder = second as SerieViewHolder
                    // requestFocus may not succeed, so the spacer colour follows the actual focus:
                    // greyDivider if the note field is focused, white otherwise. The divider
                    // follows the name field the same way.
                    if (first.noteInput.isFocused) {
                        first.spacerView.setBackgroundColor(
                            ContextCompat.getColor(
                                (holder.binding as ExerciseEditBinding).root.context,
                                R.color.greyDivider
                            )
                        )
                    } else
                        first.spacerView.setBackgroundColor(
                            ContextCompat.getColor(
                                (holder.binding as ExerciseEditBinding).root.context,
                                R.color.white
                            )
                        )

                    if (first.nameInput.isFocused) {
                        first.dividerView.setBackgroundColor(
                            ContextCompat.getColor(
                                (holder.binding as ExerciseEditBinding).root.context,
                                R.color.greyDivider
                            )
                        )
                    } else
                        first.dividerView.setBackgroundColor(
                            ContextCompat.getColor(
                                (holder.binding as ExerciseEditBinding).root.context,
                                R.color.white
                            )
                        )
                    val inputMethodManager = first.root.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(first.noteInput, InputMethodManager.SHOW_IMPLICIT)
                    // Only one row stays expanded: the previously expanded row is collapsed and
                    // notified before position is expanded. If that row was position itself, it is
                    // collapsed and then expanded again, so the same row is notified twice.
                    val dataList = third.series
                    val selectedSerie = dataList.firstOrNull { it.isExpanded }
                    if (selectedSerie != null) {
                        selectedSerie.isExpanded = false
                        third.notifyItemChanged(dataList.indexOf(selectedSerie))
                    }
                    dataList[position].isExpanded = true
                    third.notifyItemChanged(position)

                    // onItemSelected is called only when opening, after both rows have been
                    // notified.
                    third.onItemSelected.invoke(position)
                } else {
                    // Closing clears the flag on the stored ExpandableSerie, not on
                    // third.series[position], and hides the keyboard using the note field's token.
                    expandableSerie.isExpanded = false
                    val inputMethodManager = first.root.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(first.noteInput.windowToken, 0)

                    third.notifyItemChanged(position)
                }
            }
        }
    }
}
