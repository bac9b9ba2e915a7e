/*
 * A single click listener with three behaviors, chosen by which public constructor built it.
 * Parameter order alone sets mode, and extra holds the object that mode expects. Mode 0 adds an
 * extra series and dismisses the suggestion card. Mode 1 returns the card to its difficulty
 * choice, and mode 2 focuses the value field. Modes 0 and 1 hide the keyboard and redraw the row
 * with the PAYLOAD_ONLY_UPDATE_1RM payload.
 */
package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.billing2.AppHelpers
import app.binding2.ExerciseEditBinding
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager

internal class SuggestionClickListener2 private constructor(
    // Ação do clique: 0 = série extra, 1 = aplicar sugestão, 2 = focar o campo
    private val mode: Int,
    private val holder: ExerciseEditBinding,
    // AnimationConfigImpl nos modos 0 e 1, SerieViewHolder3 no modo 2
    private val extra: Any,
    private val adapter: SerieAdapter,
    private val position: Int,
) : View.OnClickListener {


    /**
     * The three constructors differ only in parameter order, because modes 0 and 1 take the same
     * types and would otherwise clash.
     */
    constructor(
        viewHolder: SerieViewHolder3, adapter: SerieAdapter, position: Int,
        binding: ExerciseEditBinding,
    ) : this(2, binding, viewHolder, adapter, position)


    constructor(
        holder: ExerciseEditBinding,
        callback: AnimationConfigImpl,
        adapter: SerieAdapter,
        position: Int,
    ) : this(1, holder, callback, adapter, position)


    constructor(
        adapter: SerieAdapter,
        holder: ExerciseEditBinding,
        callback: AnimationConfigImpl,
        position: Int,
    ) : this(0, holder, callback, adapter, position)


    override fun onClick(v: View) {
        val rootView = holder.root

        // Any mode other than 0 or 1 falls through to the focus branch; because the primary
        // constructor is private, mode and extra always arrive paired, so the casts match.
        when (mode) {
            0 -> {
                adapter.apply {
                    addExtraSerie()
                    TransitionManager.beginDelayedTransition(rootView, extra as AnimationConfigImpl)
                    series[position].dismissedSuggestionCard = true
                    notifySerieChanged(position, "PAYLOAD_ONLY_UPDATE_1RM")
                }

                val inputMethodManager =
                    rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager

                inputMethodManager.hideSoftInputFromWindow(
                    rootView.windowToken, 0
                )
            }
            1 -> {
                // These two hides happen before beginDelayedTransition, so they take effect at
                // once, while the reveals after it are animated.
                holder.userFeelingLayout.visibility = View.GONE
                holder.smartSuggestionApplyView.visibility = View.GONE
                TransitionManager.beginDelayedTransition(rootView, extra as AnimationConfigImpl)
                holder.userResponseLayout.visibility = View.VISIBLE
                holder.smartSuggestionDifficultyLevelView.visibility = View.VISIBLE

                val inputMethodManager =
                    rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager

                inputMethodManager.hideSoftInputFromWindow(
                    rootView.windowToken, 0
                )
                adapter.notifySerieChanged(position, "PAYLOAD_ONLY_UPDATE_1RM")
            }
            else -> {
                val viewHolder = extra as SerieViewHolder3
                // Scrolling depends on the SHOW_EXPANDED_IMAGE preference and defaults to no
                // scroll.
                if (AppHelpers.getBooleanPreference(viewHolder.binding.root.context, "SHOW_EXPANDED_IMAGE", false))
                    adapter.scrollToPosition(position)
                holder.valueInput.requestFocus()
            }
        }


    }


}
