/*
 * Responds to a tap on a difficulty button on a series' suggestion card. It records the chosen
 * level in the shared suggestion state, then asks SerieAdapter for a suggestion built from the
 * row's current reps and weight. It shows the resulting phrase and sets the wording, visibility
 * and click listeners of the add and apply buttons. invoke only forwards to execute, so the whole
 * job runs synchronously inside whatever coroutine launches it. A stored view count compared with
 * threshold, plus a remote-config flag, then decides whether a premium message replaces the
 * controls.
 */
package app.workout.ui4

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.billing2.AppHelpers
import app.binding2.ExerciseEditBinding
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import workout.DifficultyLevel
import workout.ExpandableSerie

/**
 * All inputs are fixed at construction; count is compared with threshold and saved back as count +
 * 1 under the SUGGESTION_1RM_FREE_USER_HAS_SEEN preference.
 */
class BindSuggestionJob(
    private val holder: ExerciseEditBinding,
    private val callback: AnimationConfigImpl,
    private val button: MaterialButton,
    private val suggestion: ExpandableSerie,
    private val adapter: SerieAdapter,
    private val position: Int,
    private val count: Int,
    private val viewHolder: SerieViewHolder3,
    private val threshold: Long, private val isPremium: Boolean,
    private val showHint: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The click listeners launch the job as a coroutine body (CoroutineBuilders.launch). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()


    /**
     * Reads and changes views throughout, so the launching coroutine must be dispatched on the
     * main thread.
     */
    fun execute() {
        val rootView = holder.root

        val context = rootView.context

        // Started before any visibility change so the layout swap below is animated with the given
        // AutoTransition instead of jumping.
        TransitionManager.beginDelayedTransition(rootView, callback)

        val label = button.text.toString()
        // The button's current label is inserted into the hint string resource, and the result is
        // then parsed as HTML.
        val labelA = context.getString(R.string.one_rm_hint_text, label)

        // The overload of Html.fromHtml that takes flags exists only from API 24, so older devices
        // use the deprecated single-argument form.
        val text: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(labelA, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(labelA)
        }
        holder.labelText.text = text
        holder.userFeelingLayout.visibility = View.GONE
        holder.userResponseLayout.visibility = View.VISIBLE


        // The level comes from matching the button label against the localized difficulty strings,
        // so the medium label maps to IDEAL; any other label yields null, which leaves both the
        // suggestion and the saved level unset.
        val difficultyLevel: DifficultyLevel? = when (button.text.toString()) {
            context.getString(R.string.difficulty_easy) -> DifficultyLevel.EASY
            context.getString(R.string.difficulty_medium) -> DifficultyLevel.IDEAL
            context.getString(R.string.difficulty_hard) -> DifficultyLevel.HARD
            else -> null
        }

        suggestion.suggestionState.difficultyLevel = difficultyLevel

        val adapter1 = adapter
        val serieToUpdate = adapter1.series[position].serie

        val formattedLabelA = serieToUpdate.getFormattedLabelA(adapter1.suggestionStep, context)
        // Only the text before the first space is parsed, so a label like "8 reps" gives 8; a
        // label without a space is parsed whole, and non-numeric text throws
        // NumberFormatException.
        val minReps: Int = formattedLabelA.substringBefore(" ").toInt()

        val formattedLabelB: String = serieToUpdate.getFormattedLabelB(adapter1.suggestionStep, context)
        // Same parsing for the weight: "42.5 kg" gives 42.5f, and toFloat accepts only a dot as
        // the decimal separator.
        val maxWeight: Float = formattedLabelB.substringBefore(" ").toFloat()

        // EASY on an adapter holding only extra series, with no row after the selected one, asks
        // for an extra-series suggestion; any other level goes to getSuggestion, and a null level
        // gives a null response.
        val suggestionResponse = difficultyLevel?.let { suggestionRsp ->
            if (suggestionRsp == DifficultyLevel.EASY && adapter1.hasOnlyExtraSeries() &&
                adapter1.series.getOrNull(adapter1.selectedPosition + 1) == null
            ) {
                adapter1.getSuggestionSerieExtra(minReps, maxWeight, false)
            } else {
                adapter1.getSuggestion(suggestionRsp, minReps, maxWeight, false)
            }
        } as workout.SuggestionResponse?



        suggestion.suggestionState.phrase = suggestionResponse?.phrase

        // A null phrase clears the text view rather than leaving the previous text in place.
        holder.contentTextview.text = suggestionResponse?.phrase?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION") Html.fromHtml(it)
        }
        val addButton = holder.addButton
        val applyButton = holder.applyButton

        // Texto e cor do botão "Use this one" ou "Use this many"

        if (difficultyLevel != DifficultyLevel.IDEAL) {
            // A null level also lands in this branch and gets the "use this one" wording.
            addButton.setText(R.string.use_this_one)
            addButton.setTextColor(ContextCompat.getColor(context, R.color.needle_accent))

        } else {
            // Only the IDEAL branch counts as a view here; the free-user block below may write the
            // same count + 1 again.
            addButton.setText(com.galdeVik.pedro.gymWorkoutPlan.R.string.use_this_many)
            addButton.setTextColor(ContextCompat.getColor(context, R.color.basic_text_color))
            // Marca como visto somente quando está realmente exibindo o botão "Use this many"
            AppHelpers.saveIntPreference(viewHolder.binding.root.context, count + 1, "SUGGESTION_1RM_FREE_USER_HAS_SEEN")
        }

        // Mostrar botão aplicar somente quando NÃO for IDEAL (ou seja: HARD/EASY)
        applyButton.visibility = if (difficultyLevel != DifficultyLevel.IDEAL) View.VISIBLE else View.GONE

        // The next row is looked up from the adapter's selectedPosition, not from this job's
        // position.
        val nextItem = adapter1.series.getOrNull(adapter1.selectedPosition + 1)

        if (nextItem != null) {
            holder.smartSuggestionApplyView.visibility = View.VISIBLE
            // When another series follows, the apply button hands the suggestion to
            // ActionClickListener2.
            applyButton.setOnClickListener(
                ActionClickListener2(suggestionResponse, holder, adapter1, callback, position)
            )
        } else {
            holder.smartSuggestionApplyView.visibility = View.VISIBLE
            // On the last series, the chosen level is saved through the adapter callback right
            // away in both branches, before any click happens.
            val fnSaveLastDifficultyLevel = adapter1.saveLastDifficultyLevel
            val condition = difficultyLevel == DifficultyLevel.EASY && adapter1.hasOnlyExtraSeries()
            if (condition) {
                if (difficultyLevel != null) fnSaveLastDifficultyLevel(difficultyLevel)
                // This is the adapter-first constructor, which selects mode 0 of
                // SuggestionClickListener2 and adds an extra series when clicked.
                applyButton.setOnClickListener(
                    SuggestionClickListener2(adapter1, holder, callback, position)
                )
            } else {
                // The apply view shown just above is hidden again here, and the holder-first
                // constructor selects mode 1.
                holder.smartSuggestionApplyView.visibility = View.GONE
                if (difficultyLevel != null) fnSaveLastDifficultyLevel(difficultyLevel)
                applyButton.setOnClickListener(
                    SuggestionClickListener2(holder, callback, adapter1, position)
                )
            }
        }
        // O botão "Use this many"/"Use this one" chama ActionClickListener2
        addButton.setOnClickListener(
            ActionClickListener2(holder, callback, adapter1, position, suggestion)
        )
        // a logica de visibilidade dos elementos fica aqui, no caso para usuarios gratuito
        if (!FirebaseRemoteConfig.getInstance().getBoolean("show_1rm_for_free_users")) {
            // This block runs only when remote config turns show_1rm_for_free_users off; when it
            // is on, the controls keep the state set above.
            val divider2 = holder.divider2
            val infoButton2 = holder.infoButton2
            val buttonInfoPremium = holder.buttonInfoPremium
            val linearLayoutPremium = holder.linearLayoutPremium
            // Once count reaches threshold, the premium message appears when showHint and
            // isPremium are both set, or when isPremium is set without adapter.hasPremiumAccess;
            // otherwise the normal controls are shown.
            if (count >= threshold) {
                val applyLayout = holder.applyLayout
                if (showHint && isPremium) {
                    // An absent phrase is passed as an empty string.
                    adapter.showPremiumSuggestionMessage(
                        holder.contentTextview,
                        linearLayoutPremium, infoButton2, buttonInfoPremium,
                        applyButton, addButton, divider2,
                        applyLayout, suggestionResponse?.phrase ?: ""
                    )
                } else {
                    if (!adapter.hasPremiumAccess && isPremium) {
                        adapter.showPremiumSuggestionMessage(
                            holder.contentTextview,
                            linearLayoutPremium, infoButton2, buttonInfoPremium,
                            applyButton, addButton, divider2,
                            applyLayout, suggestionResponse?.phrase ?: ""
                        )
                    } else {
                        // Restores the normal controls, reapplying the same rule as above: the
                        // apply button is hidden only for IDEAL.
                        linearLayoutPremium.visibility = View.GONE
                        buttonInfoPremium.visibility = View.GONE
                        infoButton2.visibility = View.VISIBLE
                        applyButton.visibility = if (difficultyLevel != DifficultyLevel.IDEAL) View.VISIBLE else View.GONE
                        addButton.visibility = View.VISIBLE
                        divider2.visibility = View.VISIBLE
                    }
                }

            } else if (isPremium) {
                // Below threshold with isPremium set, the view is counted and the controls are
                // shown; below threshold without isPremium, nothing in this block changes.
                AppHelpers.saveIntPreference(viewHolder.binding.root.context, count + 1, "SUGGESTION_1RM_FREE_USER_HAS_SEEN")
                linearLayoutPremium.visibility = View.GONE
                buttonInfoPremium.visibility = View.GONE
                infoButton2.visibility = View.VISIBLE
                applyButton.visibility = if (difficultyLevel != DifficultyLevel.IDEAL) View.VISIBLE else View.GONE
                addButton.visibility = View.VISIBLE
                divider2.visibility = View.VISIBLE
            }
        }

    }

}
