/*
 * Shows a workout exercise's series as RecyclerView rows and updates them in place through string
 * payloads, so a row can be restyled, expanded, collapsed or given a suggestion without a full
 * rebind. A full bind passes the row's ExpandableSerie to the holder's bind, and each payload
 * routes to one holder method. setSelectedPosition posts most of these payloads: it restyles the
 * old and new rows, collapses the other rows, clears their first-insert prompts and withdraws the
 * first serie's 1RM prompt once the selection passes row 0. suggestionStep is shared state that
 * picks the row layout and which values count as missing. The companion's inline helpers set
 * suggestion and premium-blur visibility; holders reach them through the adapter's instance
 * wrappers.
 */
package app.workout.ui4

import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.SmartSuggestionView
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import app.catalog.CatalogProvider
import app.billing2.AppHelpers
import app.editexercise.ExerciseSeriesCallbackTwo
import app.workout.assistant2.SeriesActionHandler
import app.workout.assistant2.SuggestionFactory
import app.workout.assistant2.WorkoutAssistantLambda
import app.workout.assistant2.WorkoutSeriesActions
import app.workout.ui3.ClickListenerDispatcher
import workout.DifficultyLevel
import workout.ExpandableSerie
import workout.Suggestion
import D2.g_2 as AnimationConfigImpl
import java.util.Calendar

/**
 * The constructor callbacks are kept as public vals so view holders and listeners can call them
 * through the adapter. In this class only scrollToPosition (from setSelectedPosition) and
 * getSuggestion (from the first-serie 1RM block) are invoked. onEditSerie is also exposed as
 * saveSerie.
 */
class SerieAdapter(
    val onEditSerie: SeriesActionHandler,
    val onDeleteSerie: SeriesActionHandler,
    val scrollToPosition: WorkoutSeriesActions,
    val placeViewOnTop: WorkoutSeriesActions,
    val clickToEdit: WorkoutSeriesActions,
    val fragmentManager: FragmentManager,
    val getSuggestion: ExerciseSeriesCallbackTwo,
    val dismissSuggestion: WorkoutSeriesActions,
    val editDifficultyButton: WorkoutSeriesActions,
    val getSuggestionSingleItem: SuggestionFactory,
    val applySuggestion: SeriesActionHandler,
    val addExtraSerie: WorkoutAssistantLambda,
    val saveLastDifficultyLevel: WorkoutSeriesActions,
    val getSuggestionSerieExtra: SuggestionFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row: the adapter positions used in notify calls are indexes into this
     * list. Any change made outside addSerie must be paired with a matching notify call, or
     * RecyclerView's row count will drift from series.size.
     */
    val series = mutableListOf<ExpandableSerie>()
    /**
     * -1 means no row is selected. The JvmName renames the generated setter so it doesn't clash on
     * the JVM with the setSelectedPosition(Int) method below. Assigning the property directly
     * posts no notifications; the method does.
     */
    @set:JvmName("assignSelectedPosition")
    var selectedPosition = -1
    /**
     * Cleared by addSerie after each append.
     */
    var hasPendingInsert = false
    var isSuggestionShown = false
    /**
     * 0 selects view type 0 (the edit layout, with the first-serie 1RM block); any other value
     * selects type 1. updateSuggestionVisibility has branches only for 0 to 4, and
     * getFormattedLabelA/B receive the value when the 1RM inputs are built.
     */
    var suggestionStep = 0
    /**
     * Read only when the first-serie 1RM block is about to be shown. It must be assigned before a
     * PAYLOAD_1RM_FIRST_SERIE bind reaches that point, otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lastSerieForFirst1RMSerie: WorkoutExerciseSerie
    var isFirstSerieExpanded = false
    /**
     * While true, the first-serie 1RM suggestion is hidden whatever its other conditions.
     */
    var isFirstSerieDone = false
    /**
     * Used in the 1RM block only once the free-user count is used up: without it, a non-pro user
     * gets the blurred premium message.
     */
    var hasPremiumAccess = false
    /** When set, a free user past the suggestion limit still sees the full smart suggestion. */
    var showPaywallLimitedWorkout = false
    /** The serie before the selected one (the last one done), -1 while none is. */
    val lastCompletedIndex: Int get() = maxOf(selectedPosition, 0) - 1
    /** Stores a row's new values (serie, position): the edit callback. */
    val saveSerie get() = onEditSerie

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes both holders built by onCreateViewHolder extend BaseSerieViewHolder;
        // any other holder type would throw ClassCastException here.
        val viewHolder = holder as BaseSerieViewHolder
        val serie = series[position]
        viewHolder.bind(serie, position)
    }

    /**
     * RecyclerView calls this overload. An empty payload list means a full rebind, as sent by
     * notifyItemChanged without a payload or by refreshItems. Several payloads posted for one row
     * before it rebinds arrive together and are handled in order. A payload that matches no branch
     * is ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BaseSerieViewHolder
        if (payloads.isEmpty()) {
            val serie = series[position]
            viewHolder.bind(serie, position)
        } else {
            for (payload in payloads) {
                when (payload) {
                    "PAYLOAD_UPDATE_SERIE_POSITION" -> {
                        // Sent by setSelectedPosition for both the newly selected row and the
                        // previously selected one.
                        viewHolder.updateSelectionStyle(position)
                    }

                    "PAYLOAD_ONLY_UPDATE_1RM" -> {
                        // Each branch reads series[position] again, so it sees any flags changed
                        // just before the notify call. The new AnimationConfigImpl gets duration
                        // 300 before bindSuggestionDetails receives it.
                        val expandableModel = series[position]

                        val changeConfig = AnimationConfigImpl().apply {
                            this.duration = 300L
                        }

                        viewHolder.bindSuggestionDetails(position, changeConfig, expandableModel)
                    }

                    "PAYLOAD_EXPAND" -> {
                        val expandableModel = series[position]
                        val changeConfig = AnimationConfigImpl().apply {
                            this.duration = 300L
                        }
                        // The last argument is passed as null when a row expands through this
                        // payload.
                        viewHolder.expand(
                            expandableModel,
                            changeConfig,
                            position,
                            null
                        )
                    }

                    "PAYLOAD_COLLAPSE" -> {
                        val expandableModel = series[position]
                        val changeConfig = AnimationConfigImpl().apply {
                            this.duration = 300L
                        }
                        // setSelectedPosition sets isExpanded to false before posting this
                        // payload, so the model already shows the row as collapsed when the holder
                        // animates.
                        viewHolder.collapse(position, changeConfig, expandableModel)
                    }

                    "PAYLOAD_FIRST_INSERT" -> {
                        val model = series[position]
                        // Posted after isStatusToAskFirstInsert has been cleared, so the holder
                        // rebuilds its suggestion from the cleared state.
                        viewHolder.bindSuggestion(model)
                    }

                    "PAYLOAD_1RM_FIRST_SERIE" -> {
                        // Only the view-type-0 holder has the first-serie 1RM views. Rows bound
                        // with the other layout ignore this payload.
                        if (viewHolder is SerieViewHolder3) {
                            val model = series[position]

                            viewHolder.binding.apply {

                                titleText.maxLines = 30


                                // Preferences file named after the app's package name, private
                                // mode.
                                val sharedPreferences =
                                    backButton.context.getSharedPreferences(
                                        backButton.context.packageName, Context.MODE_PRIVATE
                                    )

                                // The -1 default for a missing key keeps hasNotExpiredAccess
                                // false, because the current time in milliseconds is always
                                // greater than -1.
                                val expirationDate =
                                    sharedPreferences.getLong("data_codigo_ativacao", -1L)
                                val currentTimeMillis = Calendar.getInstance().timeInMillis
                                val hasNotExpiredAccess = currentTimeMillis < expirationDate

                                val rawIsPro: Boolean =
                                    sharedPreferences.getBoolean(
                                        "isLifetimePro",
                                        false
                                    ) || sharedPreferences.getBoolean(
                                        "isPRO", false
                                    )

                                // Pro means either an unexpired stored timestamp or one of the two
                                // stored flags set.
                                val isPro: Boolean = hasNotExpiredAccess || rawIsPro

                                val hasFreeUserBeenBlocked =
                                    AppHelpers.getBoolean(
                                        backButton.context,
                                        "FREE_USER_HAS_SEEN_1RM",
                                        false
                                    )

                                // Count of 1RM suggestions already shown to a free user; defaults
                                // to 0. It is compared against the remote-config limit below.
                                val timesShown =
                                    AppHelpers.getInt(
                                        backButton.context,
                                        0,
                                        "SUGGESTION_1RM_FREE_USER_HAS_SEEN"
                                    )

                                val timesShownToFreeUsers =
                                    FirebaseRemoteConfig.getInstance()
                                        .getLong("quantity_1rm_free_users_suggestion")

                                // Catalog flag that gates the whole 1RM block at the check further
                                // down.
                                val show1RMButton =
                                    CatalogProvider.getBoolean(
                                        root.context,
                                        "SHOW_1RM"
                                    )


                                // Local function that captures binding, model, position and the
                                // flags read above. It runs only when the conditions further down
                                // produce a suggestion.
                                fun show1RMSuggestion(suggestion: Suggestion) {
                                    smartSuggestionFirstSerie.visibility =
                                        View.VISIBLE
                                    dividerFirstSerie.visibility =
                                        View.VISIBLE

                                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists
                                    // from API 24 (N); older devices use the deprecated
                                    // single-argument form.
                                    textviewMessageFirstSerie.text =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Html.fromHtml(
                                                suggestion.phrase,
                                                Html.FROM_HTML_MODE_LEGACY
                                            )
                                        } else {
                                            Html.fromHtml(suggestion.phrase)
                                        }


                                    // The info button opens this listener with code 4; the premium
                                    // path below gives the share button one with code 0.
                                    val showAlertDialogListener = DisclaimerClickListener(
                                        viewHolder.adapter,
                                        4
                                    )
                                    buttonInfoFirstSerie2.setOnClickListener(
                                        showAlertDialogListener
                                    )


                                    // The cancel button gets a listener built from this row's
                                    // binding, model and position.
                                    val suggestionClickListener =
                                        SuggestionClickListener(
                                            viewHolder.binding,
                                            model,
                                            viewHolder.adapter,
                                            position
                                        )

                                    cancelButton.setOnClickListener(
                                        suggestionClickListener
                                    )

                                    val doneClickListener =
                                        ExpandClickListener(
                                            suggestion,
                                            viewHolder.binding,
                                            viewHolder.adapter,
                                            model,
                                            position
                                        )
                                    buttonApplyFirstSerie.setOnClickListener(
                                        doneClickListener
                                    )

                                    val click =
                                        ExpandClickListener(
                                            suggestion,
                                            viewHolder.adapter,
                                            viewHolder.binding,
                                            model,
                                            position
                                        )
                                    buttonApplyFirstSerie.setOnClickListener(
                                        click
                                    )


                                    // With the remote flag true, nothing below runs: the container
                                    // and divider are shown and the text is set, but the premium,
                                    // apply and cancel views keep whatever the last bind left.
                                    // Example with the flag false and a limit of 3: timesShown 1
                                    // and not pro gives the full suggestion; timesShown 1 and pro
                                    // leaves those views untouched; timesShown 3 moves to the
                                    // premium checks.
                                    val useFirebaseConditions = FirebaseRemoteConfig.getInstance()
                                        .getBoolean("show_1rm_for_free_users")
                                    if (!useFirebaseConditions) {
                                        if (timesShown < timesShownToFreeUsers) {
                                            if (!isPro) {
                                                linearLayoutPremiumFirstSerie.visibility =
                                                    View.GONE
                                                buttonInfoPremiumFirstSerie.visibility =
                                                    View.GONE
                                                buttonInfoFirstSerie2.visibility =
                                                    View.VISIBLE

                                                // Apply is offered only when the model's suggestion
                                                // difficulty is not IDEAL.
                                                buttonApplyFirstSerie.visibility =
                                                    if (model.suggestionState.difficultyLevel != DifficultyLevel.IDEAL) {
                                                        View.VISIBLE
                                                    } else {
                                                        View.GONE
                                                    }

                                                cancelButton.visibility =
                                                    View.VISIBLE
                                                dividerFirstSerie.visibility =
                                                    View.VISIBLE
                                            }
                                        } else {
                                            // Both premium branches make the same call. Together
                                            // they cover a non-pro user who has either been
                                            // blocked before or lacks hasPremiumAccess; that user
                                            // sees the first line plain and the rest blurred.
                                            if (hasFreeUserBeenBlocked && !isPro) {
                                                showPremiumSuggestionMessage(
                                                    adapter = viewHolder.adapter,
                                                    text = textviewMessageFirstSerie,
                                                    premiumLayout = linearLayoutPremiumFirstSerie,
                                                    editButton = buttonInfoFirstSerie2,
                                                    shareButton = buttonInfoPremiumFirstSerie,
                                                    doneButton = buttonApplyFirstSerie,
                                                    cancelButton = cancelButton,
                                                    divider = dividerFirstSerie,
                                                    footerLayout = constraintFirstSerie,
                                                    suggestionSerieExtra = suggestion.phrase
                                                )
                                            }
                                            else if (!viewHolder.adapter.hasPremiumAccess && !isPro) {
                                                showPremiumSuggestionMessage(
                                                    adapter = viewHolder.adapter,
                                                    text = textviewMessageFirstSerie,
                                                    premiumLayout = linearLayoutPremiumFirstSerie,
                                                    editButton = buttonInfoFirstSerie2,
                                                    shareButton = buttonInfoPremiumFirstSerie,
                                                    doneButton = buttonApplyFirstSerie,
                                                    cancelButton = cancelButton,
                                                    divider = dividerFirstSerie,
                                                    footerLayout = constraintFirstSerie,
                                                    suggestionSerieExtra = suggestion.phrase
                                                )
                                            }
                                            // Premium or unlocked: show message normally
                                            else {
                                                // Reached when the user is pro, or when they have
                                                // not been blocked and the adapter grants
                                                // hasPremiumAccess. The layout matches the
                                                // under-limit free-user case.
                                                linearLayoutPremiumFirstSerie.visibility = View.GONE
                                                buttonInfoPremiumFirstSerie.visibility = View.GONE
                                                buttonInfoFirstSerie2.visibility = View.VISIBLE
                                                buttonApplyFirstSerie.visibility =
                                                    if (model.suggestionState.difficultyLevel != DifficultyLevel.IDEAL) {
                                                        View.VISIBLE
                                                    } else {
                                                        View.GONE
                                                    }
                                                cancelButton.visibility = View.VISIBLE
                                                dividerFirstSerie.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }

                                // All of these must hold: the SHOW_1RM catalog flag, row 0
                                // selected, the model still asking for the first-exercise 1RM,
                                // both values above zero, and the first serie not done.
                                // setSelectedPosition clears the model flag once the selection
                                // passes row 0, so a later payload takes the else branch and hides
                                // the container.
                                if (show1RMButton && viewHolder.adapter.selectedPosition == 0 && model.isStatusToAsk1RmFirstExercise && model.serie.value1 > 0 && model.serie.value2 > 0 && !viewHolder.adapter.isFirstSerieDone) {

                                    val serie =
                                        viewHolder.adapter.lastSerieForFirst1RMSerie

                                    // The stored difficulty is an Int code: 1, 2 and 3 map to
                                    // IDEAL, EASY and HARD, and any other code maps to null.
                                    val getLastDifficulty: DifficultyLevel? =
                                        when (serie.difficultyLevel) {
                                            1 -> DifficultyLevel.IDEAL
                                            2 -> DifficultyLevel.EASY
                                            3 -> DifficultyLevel.HARD
                                            else -> null
                                        }

                                    // No suggestion for an ideal or unknown last difficulty
                                    if (getLastDifficulty != DifficultyLevel.IDEAL && getLastDifficulty != null) {

                                        // The number is taken from the text before the first space
                                        // of the formatted label: for a label like "8 reps",
                                        // substringBefore gives "8", which parses to 8. A label
                                        // without a space is parsed whole, and non-numeric text
                                        // throws NumberFormatException.
                                        val repetitions = serie.getFormattedLabelA(
                                            viewHolder.adapter.suggestionStep,
                                            root.context
                                        ).substringBefore(" ").toInt()

                                        // The load is parsed the same way with toFloat, which goes
                                        // through Java float parsing: "12.5 kg" gives 12.5f, while
                                        // a decimal comma such as "12,5" throws
                                        // NumberFormatException.
                                        val load = serie.getFormattedLabelB(
                                            viewHolder.adapter.suggestionStep,
                                            root.context
                                        ).substringBefore(" ").toFloat()

                                        // The callback gets the last difficulty, reps, load and
                                        // true. Its result is cast to Suggestion, so any other
                                        // return type throws ClassCastException.
                                        val suggestion =
                                            viewHolder.adapter.getSuggestion.invoke(
                                                getLastDifficulty,
                                                repetitions,
                                                load,
                                                true
                                            ) as Suggestion

                                        show1RMSuggestion(suggestion)
                                    }

                                } else {
                                    // Hides the 1RM suggestion whenever the conditions above fail.
                                    smartSuggestionFirstSerie.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the new row and the current row are notified before selectedPosition is reassigned, so
     * the second call still reaches the previously selected row. Example: moving from 1 to 2
     * restyles rows 2 and 1, then stores 2.
     */
    fun setSelectedPosition(newPosition: Int) {
        notifyItemChanged(newPosition, "PAYLOAD_UPDATE_SERIE_POSITION")
        notifyItemChanged(selectedPosition, "PAYLOAD_UPDATE_SERIE_POSITION")
        selectedPosition = newPosition

        // indexOf searches the list for each element, so this loop scans the list once per row and
        // gets each row's position from its first match. Every row except the new selection gets
        // its 1RM details refreshed. An expanded row is flagged collapsed before its payload is
        // posted, and a pending first-insert prompt is cleared the same way. Payloads posted to
        // one row in this pass arrive together in onBindViewHolder.
        series.forEach {
            if (series.indexOf(it) != newPosition) {
                notifyItemChanged(series.indexOf(it), "PAYLOAD_ONLY_UPDATE_1RM")

                if (it.isExpanded) {
                    it.isExpanded = false
                    notifyItemChanged(series.indexOf(it), "PAYLOAD_COLLAPSE")
                }


                if (it.isStatusToAskFirstInsert) {
                    it.isStatusToAskFirstInsert = false
                    notifyItemChanged(series.indexOf(it), "PAYLOAD_FIRST_INSERT")
                }
            }
        }

        // Once the selection moves past row 0, the first row's 1RM prompt is withdrawn, and the
        // payload rebinds its block so the hide branch runs. getOrNull skips this when the list is
        // empty.
        if (selectedPosition > 0) {
            series.getOrNull(0)?.let {
                it.isStatusToAsk1RmFirstExercise = false
                notifyItemChanged(0, "PAYLOAD_1RM_FIRST_SERIE")
            }
        }

        // Scrolling is requested last, after every notification has been posted.
        scrollToPosition.invoke(newPosition)

    }

    /**
     * viewType comes from getItemViewType, so its value follows suggestionStep: 0 builds the edit
     * layout holder, and anything else builds the detail layout holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ExerciseEditBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                SerieViewHolder3(this@SerieAdapter, binding)

            }

            else -> {
                val binding = ExerciseDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                SeriesViewHolder(this@SerieAdapter, binding)
            }
        }
    }

    /**
     * True when every serie is an extra serie, and also when the list is empty. For example,
     * [extra, extra] gives true and [normal, extra] gives false.
     */
    fun hasOnlyExtraSeries(): Boolean {
        return series.map {
            it.serie
        }.filterNot { it.isExtraSerie }.lastOrNull() == null
    }

    /**
     * The new row is appended at the end, so the inserted range starts at the new lastIndex with a
     * count of 1.
     */
    fun addSerie(
        workoutExerciseSerie: WorkoutExerciseSerie,
    ) {
        series.add(ExpandableSerie(workoutExerciseSerie))
        hasPendingInsert = false
        notifyItemRangeInserted(series.lastIndex, 1)
    }

    override fun getItemCount(): Int {
        return series.size
    }

    /**
     * Position is ignored: all rows share the single type chosen by suggestionStep.
     */
    override fun getItemViewType(position: Int): Int {
        return when (suggestionStep) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * These three helpers all forward to notifyItemChanged, so a non-null payload goes to the
     * payload branch of onBindViewHolder. A null payload arrives as an empty list and causes a
     * full bind.
     */
    fun notifyItemWithPayload(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    fun notifySerieChanged(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    // CurrentExerciseFragment's names: one row with a payload, and every row after the list is refilled.
    fun notifyPayload(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    /**
     * Drops all payload handling: every visible row is rebound through the full bind path.
     */
    fun refreshItems() = notifyDataSetChanged()

    /**
     * Instance wrapper that passes this adapter to the companion helper, so holders can call it
     * without naming the adapter.
     */
    fun updateSuggestionVisibility(expandableModel: ExpandableSerie, container: SmartSuggestionView, bottomDivider: View, text: MaterialTextView) =
        updateSuggestionVisibility(this, expandableModel, container, bottomDivider, text)

    /**
     * Instance wrapper over the companion helper with this adapter. The 1RM block calls the
     * companion form directly with an explicit adapter argument.
     */
    fun showPremiumSuggestionMessage(
        text: TextView, premiumLayout: LinearLayoutCompat, editButton: AppCompatImageButton, shareButton: AppCompatImageButton,
        doneButton: MaterialButton, cancelButton: MaterialButton?, divider: MaterialDivider, footerLayout: ConstraintLayout,
        suggestionSerieExtra: String
    ) = showPremiumSuggestionMessage(this, text, premiumLayout, editButton, shareButton, doneButton, cancelButton, divider, footerLayout, suggestionSerieExtra)

    companion object {
        // Zero and negative values count as empty. At step 0 both values are checked: value1 0
        // with value2 10 shows only_value_one_is_empty, and both above zero hides the container
        // and divider. At steps 1 to 4 only value1 is checked. Any step outside 0 to 4 changes no
        // view.
        inline fun updateSuggestionVisibility(
            adapter: SerieAdapter,
            expandableModel: ExpandableSerie,
            container: SmartSuggestionView,
            bottomDivider: View,
            text: MaterialTextView
        ) {
            val serie = expandableModel.serie
            when (adapter.suggestionStep) {
                0 -> {
                    when {
                        serie.value1 <= 0f && serie.value2 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.all_values_are_empty)
                        }

                        serie.value1 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.only_value_one_is_empty)
                        }

                        serie.value2 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.only_value_two_is_empty)
                        }

                        else -> {
                            container.visibility = View.GONE
                            bottomDivider.visibility = View.GONE
                        }
                    }
                }

                1, 2 -> {
                    when {
                        serie.value1 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.mandatory_load)
                        }

                        else -> {
                            container.visibility = View.GONE
                            bottomDivider.visibility = View.GONE
                        }
                    }
                }

                3 -> {
                    when {
                        serie.value1 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.only_value_two_is_empty)
                        }

                        else -> {
                            container.visibility = View.GONE
                            bottomDivider.visibility = View.GONE
                        }
                    }
                }

                4 -> {
                    when {
                        serie.value1 <= 0f -> {
                            container.visibility = View.VISIBLE
                            bottomDivider.visibility = View.VISIBLE
                            text.setText(R.string.only_value_one_is_empty)
                        }

                        else -> {
                            container.visibility = View.GONE
                            bottomDivider.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Takes the suggestion phrase, puts a line break after the first "!", and blurs everything
        // after the first line. Example: "Great set! Try 12 reps" becomes "Great set!<br> Try 12
        // reps", which parses to "Great set!\n Try 12 reps", so the blur starts just after the
        // newline. If the parsed text has no newline, indexOf returns -1 and the span starts at 0,
        // blurring the whole text.
        inline fun showPremiumSuggestionMessage(
            adapter: SerieAdapter,
            text: TextView,
            premiumLayout: LinearLayoutCompat,
            editButton: AppCompatImageButton,
            shareButton: AppCompatImageButton,
            doneButton: MaterialButton,
            cancelButton: MaterialButton?,
            divider: MaterialDivider,
            footerLayout: ConstraintLayout,
            suggestionSerieExtra: String
        ) {
            val fullText = suggestionSerieExtra

            val firstDivision = fullText.indexOf("!")
            // Only the first "!" is replaced; without one the phrase is parsed as given.
            val modifiedText = if (firstDivision >= 0) {
                fullText.replaceRange(
                    startIndex = firstDivision,
                    endIndex = firstDivision + 1,
                    replacement = "!<br>"
                )
            } else {
                fullText // no "!" found, leave original
            }

            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(modifiedText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(modifiedText)
            }

            val spannable = SpannableString(spanned)
            // Normal blur with radius 15; the span applies it only to the chosen character range.
            val blurMask = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)


            val endIndex = spannable.length

            // Blur everything after the first line
            val firstLineRange = spannable.indexOf("\n")
            spannable.setSpan(
                MaskFilterSpan(blurMask),
                firstLineRange + 1,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.text = spannable
            // The layout is switched to its premium form: three lines of text, the premium layout
            // and share button shown, and the edit, done, cancel and divider hidden. cancelButton
            // may be null; the ?. call then skips it.
            text.maxLines = 3
            premiumLayout.visibility = View.VISIBLE
            editButton.visibility = View.GONE
            doneButton.visibility = View.GONE
            cancelButton?.visibility = View.GONE
            divider.visibility = View.GONE
            shareButton.visibility = View.VISIBLE

            // Clicking the footer dispatches code 4 with the done button and adapter; the share
            // button gets a disclaimer listener with code 0.
            footerLayout.setOnClickListener(
                ClickListenerDispatcher(
                    4,
                    doneButton,
                    adapter
                )
            )
            shareButton.setOnClickListener(
                DisclaimerClickListener(
                    adapter,
                    0
                )
            )
        }

    }
}
