/*
 * Renders one exercise set as a card in a RecyclerView list and switches it between a collapsed
 * read-only row and an expanded edit form with numeric inputs, action buttons and the soft
 * keyboard. bind runs on each rebind. It picks expand or collapse from the set's isExpanded flag,
 * restyles the card against the adapter's selectedPosition, and reattaches listeners that capture
 * the current position. bindSuggestion and bindSuggestionDetails fill the suggestion area from the
 * SHOW_1RM flag, remote config values, stored preferences and the set's suggestionState. Much of
 * the state lives in SerieAdapter, such as selectedPosition, hasPendingInsert, suggestionStep and
 * series, so the holder reads it at bind time instead of keeping its own copy.
 */
package app.workout.ui4

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.binding2.ExerciseEditBinding
import app.billing2.AppHelpers
import app.catalog.CatalogProvider
import app.discovery.IndexedClickListener
import app.util6.WorkoutUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import D2.g_2
import download.WorkoutUiUtils
import workout.DifficultyLevel
import workout.ExpandableSerie
import java.util.Calendar

/**
 * Keeps the adapter so that bind logic and listeners can read and change shared list state. The
 * binding is the one card layout, and its views are reused for whichever position this holder is
 * bound to.
 */
class SerieViewHolder3(
    val adapter: SerieAdapter,
    val binding: ExerciseEditBinding
) : BaseSerieViewHolder(binding) {

    /**
     * Holds the watcher currently attached to nameInput so the next bind can remove it first.
     * Holders are recycled, so without this every bind would add one more watcher to the same
     * EditText.
     */
    private var textWatcher: DecimalTextWatcher? = null

    override fun bind(expandableSerie: ExpandableSerie, position: Int) {
        // One transition is built per bind with a duration of 300 ms. expand or collapse uses it,
        // and it is also handed to ActionClickListener2 on lineThree.
        val animationConfig = g_2().apply { setDuration(300L) }

        // The expanded state is stored on the ExpandableSerie, not on the holder, so a recycled
        // holder shows whatever this item last recorded. expand gets null here, so it falls back
        // to focusing the default inputs.
        if (expandableSerie.isExpanded) {
            expand(expandableSerie, animationConfig, position, null)
        } else {
            collapse(position, animationConfig, expandableSerie)
        }

        updateSelectionStyle(position)

        // The check view is hidden for the selected set and every set after it, unless the adapter
        // has a pending insert. Example: with selectedPosition 2 and no pending insert, positions
        // 2, 3 and 4 get GONE, while positions 0 and 1 get VISIBLE.
        val visibilityState =
            if (adapter.selectedPosition <= position && !adapter.hasPendingInsert) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.check.visibility = visibilityState

        // The new watcher is attached before the setText calls below, so it also receives the text
        // filled in for this item.
        textWatcher?.let { binding.nameInput.removeTextChangedListener(it) }
        val watcher = DecimalTextWatcher(binding, 0)
        textWatcher = watcher

        binding.nameInput.addTextChangedListener(watcher)

        // nameInput takes at most 7 characters, and that count includes any comma or dot allowed
        // by the key listener set in expand. For example, 1234.56 fits exactly.
        val maxLoadLength = 7
        binding.nameInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLoadLength))

        val stepCalculator = adapter.suggestionStep

        val series = expandableSerie.serie

        // Each formatted label is a value, then a space, then more text. The part before the first
        // space goes into the input, and for label B the part after it goes into subtitleText. If
        // a label has no space, substringBefore and substringAfter both return the whole label.
        binding.noteInput.setText(
            series.getFormattedLabelA(stepCalculator, itemView.context)
                .substringBefore(" ")
        )

        binding.nameInput.setText(
            series.getFormattedLabelB(stepCalculator, itemView.context)
                .substringBefore(" ")
        )

        val textToUpdate =
            series.getFormattedLabelB(stepCalculator, itemView.context)
                .substringAfter(" ")


        binding.subtitleText.setText(textToUpdate)

        binding.closeButton.setOnClickListener(DisclaimerClickListener(adapter, 3))

        // Both inputs use the same listener class and differ only in the last argument.
        binding.noteInput.setOnFocusChangeListener(InputFocusChangeListener(binding, this, 0))

        binding.nameInput.setOnFocusChangeListener(InputFocusChangeListener(binding, this, 1))

        // These listeners receive the position as it was at this bind, so the item must be bound
        // again after positions shift.
        binding.lineTwo.setOnClickListener(
            SuggestionClickListener2(
                this,
                adapter,
                position,
                binding
            )
        )

        binding.lineThree.setOnClickListener(
            ActionClickListener2(
                adapter,
                position,
                binding,
                this,
                animationConfig
            )
        )
    }

    /**
     * Both guarded branches make the same adapter call, and the remote flag only changes which
     * sets qualify. When ask_to_insert_data_1RM_only_first_time is true, only the last set in
     * adapter.series that asks for a first insert gets the prompt. When it is false, any such set
     * does. If SHOW_1RM is off or the set is not asking, the suggestion button and the history
     * text are hidden.
     */
    override fun bindSuggestion(expandableSerie: ExpandableSerie) {
        val context = binding.root.context
        val showEstimatedMaxWeight = CatalogProvider.getFlag(context, "SHOW_1RM")
        val loadingView = binding.textviewMessageFirstData
        val weightHistoryText = binding.viewSpace
        val smartSuggestionButton = binding.smartSuggestionFirstData

        if (showEstimatedMaxWeight &&
            expandableSerie == adapter.series.last() &&
            expandableSerie.isStatusToAskFirstInsert &&
            FirebaseRemoteConfig.getInstance().getBoolean("ask_to_insert_data_1RM_only_first_time")
        ) {
            adapter.updateSuggestionVisibility(
                expandableSerie,
                smartSuggestionButton,
                weightHistoryText,
                loadingView
            )
        } else if (showEstimatedMaxWeight &&
            expandableSerie.isStatusToAskFirstInsert &&
            !FirebaseRemoteConfig.getInstance().getBoolean("ask_to_insert_data_1RM_only_first_time")
        ) {
            adapter.updateSuggestionVisibility(
                expandableSerie,
                smartSuggestionButton,
                weightHistoryText,
                loadingView
            )
        } else {
            smartSuggestionButton.visibility = View.GONE
            weightHistoryText.visibility = View.GONE
        }
    }

    /**
     * Marks the item collapsed first, so later binds of this item take the collapse path. It then
     * removes focus and the keyboard before the inputs stop being focusable by touch.
     */
    override fun collapse(
        position: Int,
        animationConfig: g_2,
        expandableSerie: ExpandableSerie
    ) {
        expandableSerie.isExpanded = false

        binding.noteInput.clearFocus()
        binding.nameInput.clearFocus()

        val imm = itemView.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // The keyboard is hidden using this holder's window token, with no extra flags.
        imm.hideSoftInputFromWindow(itemView.windowToken, 0)

        // While collapsed, taps on the inputs and on groupOne go to row-level listeners instead of
        // starting an edit. expand replaces all three of these listeners.
        binding.nameInput.setOnClickListener(ActionClickListener(binding, 1))

        binding.noteInput.setOnClickListener(ActionClickListener(binding, 2))

        binding.groupOne.setOnClickListener(
            SerieRowExpandClickListener(
                adapter,
                position,
                0
            )
        )

        // Without touch focus the inputs cannot raise the keyboard while collapsed. expand turns
        // touch focus back on.
        binding.noteInput.setFocusableInTouchMode(false)
        binding.nameInput.setFocusableInTouchMode(false)

        // beginDelayedTransition must run before the visibility changes below, so that the card
        // animates from its current layout to the collapsed one. The g_2 value is accepted here
        // where a Transition is expected.
        TransitionManager.beginDelayedTransition(
            binding.cardView,
            animationConfig
        )

        binding.expandableEditLayout.visibility = View.GONE

        binding.repsUnderline.visibility = View.GONE

        binding.loadUnderline.visibility = View.GONE

        // The edit buttons lose their listeners while hidden. lineTwo becomes INVISIBLE and
        // lineThree is raised to z 10; expand sets it back to 0.
        binding.skipButton.setOnClickListener(null)
        binding.removeButton.setOnClickListener(null)
        binding.saveButton.setOnClickListener(null)
        binding.lineTwo.visibility = View.INVISIBLE
        binding.lineThree.z = 10f

        val series = expandableSerie.serie

        // The inputs are refilled from the stored set, so any text typed but not saved is replaced
        // by the stored values.
        binding.noteInput.setText(
            series.getFormattedLabelA(adapter.suggestionStep, itemView.context)
                .substringBefore(" ")
        )

        binding.nameInput.setText(
            series.getFormattedLabelB(adapter.suggestionStep, itemView.context)
                .substringBefore(" ")
        )
    }

    /**
     * Works as the mirror of collapse. It animates the card open, makes both inputs numeric and
     * focusable, attaches the edit-mode listeners, then focuses an input and asks for the
     * keyboard.
     */
    override fun expand(
        expandableSerie: ExpandableSerie,
        animationConfig: Transition,
        position: Int,
        swipedInput: EditText?
    ) {
        TransitionManager.beginDelayedTransition(binding.cardView, animationConfig)

        binding.expandableEditLayout.visibility = View.VISIBLE

        // noteInput takes digits only. nameInput also accepts comma and dot through
        // DigitsKeyListener, and setRawInputType shows the numeric keyboard without replacing that
        // key listener.
        binding.noteInput.inputType = InputType.TYPE_CLASS_NUMBER

        val reps = "1234567890,."
        binding.nameInput.keyListener = DigitsKeyListener.getInstance(reps)
        binding.nameInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)

        binding.noteInput.setFocusableInTouchMode(true)
        binding.nameInput.setFocusableInTouchMode(true)

        // skipButton and removeButton both use SerieClickListener2 but pass the arguments in
        // different orders, which selects different constructors of that class.
        binding.skipButton.setOnClickListener(
            SerieClickListener2(
                binding,
                adapter,
                this,
                expandableSerie,
                position
            )
        )

        binding.groupOne.setOnClickListener(ActionClickListener(binding, 0))

        binding.noteInput.setOnEditorActionListener(
            EditorActionListener(
                binding, 0
            )
        )

        binding.nameInput.setOnEditorActionListener(
            EditorActionListener(
                binding, 1
            )
        )

        binding.removeButton.setOnClickListener(
            SerieClickListener2(
                binding,
                adapter,
                expandableSerie,
                position,
                this
            )
        )

        binding.saveButton.setOnClickListener(
            SuggestionClickListener(
                expandableSerie,
                binding,
                adapter,
                position
            )
        )

        // In edit mode both inputs share IndexedClickListener with the same index, 1.
        binding.nameInput.setOnClickListener(IndexedClickListener(1))
        binding.noteInput.setOnClickListener(IndexedClickListener(1))

        binding.lineTwo.visibility = View.VISIBLE
        binding.lineThree.z = 0f

        binding.repsUnderline.visibility = View.VISIBLE
        binding.loadUnderline.visibility = View.VISIBLE

        // When the expand came from a swipe, the swiped input gets focus. Otherwise noteInput is
        // requested last, so it ends up focused, which matches the showSoftInput call below that
        // targets noteInput.
        if (swipedInput != null) {
            swipedInput.requestFocus()
        } else {
            binding.nameInput.requestFocus()
            binding.noteInput.requestFocus()
        }

        val imm = binding.root.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        imm.showSoftInput(
            binding.noteInput,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Fills the suggestion card for the selected set and chooses between the full suggestion and a
     * premium prompt. A user counts as pro if the saved activation timestamp is still in the
     * future or either stored purchase flag is true. The free-user counter
     * SUGGESTION_1RM_FREE_USER_HAS_SEEN is read once here and compared against the remote limit
     * quantity_1rm_free_users_suggestion.
     */
    override fun bindSuggestionDetails(
        position: Int,
        animationConfig: g_2,
        expandableSerie: ExpandableSerie
    ) {

        val sharedPref = binding.applyButton.context.getSharedPreferences(
            binding.applyButton.context.packageName,
            Context.MODE_PRIVATE
        )

        val savedTimestamp = WorkoutUtils.readLongPref(
            binding.applyButton.context,
            0,
            "data_codigo_ativacao",
            -1L
        )

        // Example: a saved timestamp later than now makes isPro true even when both flags are
        // false. The default of -1 is always earlier than now, so with nothing saved the result
        // rests on the two flags alone.
        val isPro = Calendar.getInstance().timeInMillis < savedTimestamp ||
                sharedPref.getBoolean("isLifetimePro", false) ||
                sharedPref.getBoolean("isPRO", false)


        val is1TMFreeUsers = !isPro

        val has1TMFreeUsersAccess = AppHelpers.getBooleanPreference(
            binding.applyButton.context,
            "FREE_USER_HAS_SEEN_1RM",
            false
        )

        val quantity1RMTimePAudSession = AppHelpers.getIntPreference(
            binding.applyButton.context,
            0,
            "SUGGESTION_1RM_FREE_USER_HAS_SEEN"
        )

        val quantity1RMTimePAudSessionFirebase =
            FirebaseRemoteConfig.getInstance().getLong(
                "quantity_1rm_free_users_suggestion"
            )


        binding.contentTextview.maxLines = 30


        val series = expandableSerie.serie

        // The first token of label A is parsed as an Int and that of label B as a Float. toInt
        // expects a plain whole number and toFloat a decimal written with a dot.
        val weight = series.getFormattedLabelA(
            adapter.suggestionStep,
            itemView.context
        )
            .substringBefore(" ")
            .toInt()

        val reps = series.getFormattedLabelB(
            adapter.suggestionStep,
            itemView.context
        )
            .substringBefore(" ")
            .toFloat()

        val selectedPosition = adapter.selectedPosition
        val secondButtonView = binding.smartSuggestionDifficultyLevelView


        val mainButtonView = binding.smartSuggestionApplyView


        // The card is built only for the selected set, only when isSuggestionShown is true (null
        // counts as not shown), and only when both parsed values are above zero. In every other
        // case both suggestion views are hidden at the end.
        if (position == selectedPosition &&
            adapter.isSuggestionShown == true &&
            weight > 0 &&
            reps > 0
        ) {


            // A dismissed card hides both views, but the button listeners below are still
            // attached.
            if (expandableSerie.dismissedSuggestionCard) {
                mainButtonView.isVisible = false
                secondButtonView.isVisible = false
            } else {

                val difficultyLevelSuggestion = expandableSerie.suggestionState.difficultyLevel

                val secondContainerLayoutVisibility = binding.userResponseLayout
                val contentTextLayoutVisibility = binding.userFeelingLayout

                // If a difficulty has been chosen, the answer layout is shown. Without one, the
                // else branch shows the feeling-question layout instead.
                if (difficultyLevelSuggestion != null) {

                    secondButtonView.isVisible = true

                    // The apply view is hidden on the last set. For example, with 4 sets it shows
                    // only for positions 0 to 2.
                    mainButtonView.isVisible = adapter.series.lastIndex != position

                    contentTextLayoutVisibility.isVisible = false

                    secondContainerLayoutVisibility.isVisible = true

                    val difficultyString = when (expandableSerie.suggestionState.difficultyLevel) {
                        DifficultyLevel.EASY -> itemView.context.getString(R.string.difficultyLevel_easy)
                        DifficultyLevel.HARD -> itemView.context.getString(R.string.difficultyLevel_hard)
                        DifficultyLevel.IDEAL -> itemView.context.getString(R.string.difficultyLevel_ideal)
                        null -> ""
                    }

                    val suggestionDetailText =
                        itemView.context.getString(R.string.goalViewTitle, difficultyString)

                    val suggestionDetailSpanned: Spanned =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                suggestionDetailText,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(suggestionDetailText)
                        }
                    binding.suggestionTitleText.text = suggestionDetailSpanned

                    // Only IDEAL gets the load-suggestion action and raises the seen counter. EASY
                    // and HARD show the keep label with no listener, and for them applyButton is
                    // made visible instead.
                    if (expandableSerie.suggestionState.difficultyLevel != DifficultyLevel.IDEAL) {
                        binding.addButton.setText(R.string.keepLabel)
                        binding.addButton.setOnClickListener(null)
                    } else {
                        binding.addButton.setText(R.string.loadSuggestedWorkoutLabel)
                        binding.addButton.setOnClickListener(
                            SuggestionClickListener(
                                binding,
                                adapter,
                                position,
                                expandableSerie
                            )
                        )
                        AppHelpers.saveIntPreference(
                            binding.root.context,
                            quantity1RMTimePAudSession + 1,
                            "SUGGESTION_1RM_FREE_USER_HAS_SEEN"
                        )
                    }

                    binding.applyButton.isVisible =
                        expandableSerie.suggestionState.difficultyLevel != DifficultyLevel.IDEAL

                    // Without a message the method returns here. That skips the premium gating and
                    // also the listeners set at the end of the selected-set branch.
                    val suggestionMessage = expandableSerie.suggestionState.message ?: return

                    val spannedMessage: Spanned? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                suggestionMessage,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(suggestionMessage)
                        }

                    if (spannedMessage == null) {
                        return
                    }

                    binding.contentTextview.text = spannedMessage

                    // Free-user gating runs only when show_1rm_for_free_users is false. Below the
                    // remote limit, a non-pro user sees the plain button set and the counter is
                    // saved as the read value plus one. At or above the limit, the premium message
                    // replaces the content unless the user is pro or the adapter grants premium
                    // access. Example: with limit 3 and stored count 2, the suggestion shows and 3
                    // is stored, so the next bind takes the premium path.
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("show_1rm_for_free_users")) {

                        if (quantity1RMTimePAudSession < quantity1RMTimePAudSessionFirebase) {

                            if (!isPro) {

                                binding.groupThree.visibility = View.GONE
                                binding.shareButton.visibility = View.GONE
                                binding.editButton.visibility =
                                    View.VISIBLE
                                binding.buttonApplyFirstSerie.visibility = if(expandableSerie.suggestionState.difficultyLevel != DifficultyLevel.IDEAL) View.VISIBLE else View.GONE
                                binding.cancelButton.visibility = View.VISIBLE
                                binding.bottomDivider.visibility = View.VISIBLE

                                // Both saves in this method write the value read at the start plus
                                // one. One bind therefore raises the stored count by at most one,
                                // even when both saves run.
                                AppHelpers.saveIntPreference(
                                    binding.root.context,
                                    quantity1RMTimePAudSession + 1,
                                    "SUGGESTION_1RM_FREE_USER_HAS_SEEN"
                                )
                            }
                        } else {

                            val contentLabel = binding.applyLayout
                            val topDividerVisibility = binding.divider2
                            val thirdButtonView = binding.buttonInfoPremium
                            val buttonGroupView = binding.linearLayoutPremium

                            // Both premium branches make the same call. A non-pro user reaches it
                            // either after having seen the free suggestion or when the adapter has
                            // no premium access.
                            if (has1TMFreeUsersAccess && !isPro) {

                                adapter.showPremiumSuggestionMessage(
                                    binding.contentTextview,
                                    buttonGroupView,
                                    binding.infoButton2,
                                    thirdButtonView,
                                    binding.applyButton,
                                    binding.addButton,
                                    topDividerVisibility,
                                    contentLabel,
                                    expandableSerie.suggestionState.message ?: ""
                                )
                            } else if (!adapter.hasPremiumAccess && !isPro) {

                                adapter.showPremiumSuggestionMessage(
                                    binding.contentTextview,
                                    buttonGroupView,
                                    binding.infoButton2,
                                    thirdButtonView,
                                    binding.applyButton,
                                    binding.addButton,
                                    topDividerVisibility,
                                    contentLabel,
                                    expandableSerie.suggestionState.message ?: ""
                                )
                            } else {

                                // Pro users, and users whose adapter grants premium access, get
                                // the full button set. Here applyButton is shown only for
                                // difficulty levels other than IDEAL.
                                buttonGroupView.visibility = View.GONE
                                thirdButtonView.visibility = View.GONE
                                binding.infoButton2.visibility =  View.VISIBLE

                                binding.applyButton.visibility = if(expandableSerie.suggestionState.difficultyLevel != DifficultyLevel.IDEAL) View.VISIBLE else View.GONE
                                binding.addButton.visibility = View.VISIBLE
                                topDividerVisibility.visibility = View.VISIBLE
                                mainButtonView.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    secondButtonView.isVisible = true
                    contentTextLayoutVisibility.isVisible = true
                    secondContainerLayoutVisibility.isVisible = false
                    mainButtonView.isVisible = false
                }
            }

            // The disclaimer, feeling and suggestion listeners are set each time the selected-set
            // branch completes, including for dismissed cards.
            val oneTintedButtons = listOf(
                binding.startButton,
                binding.secondFeelingButton,
                binding.thirdFeelingButton
            )

            binding.topButton.setOnClickListener(
                DisclaimerClickListener(
                    adapter, 1
                )
            )

            binding.infoButton2.setOnClickListener(
                DisclaimerClickListener(
                    adapter, 2
                )
            )

            binding.moreButton.setOnClickListener(
                UserFeelingClickListener(
                    binding,
                    animationConfig,
                    expandableSerie,
                    adapter,
                    0
                )
            )

            // Each feeling button gets its own listener. It receives the counter as it was read at
            // the start (before any save above), the remote limit and the pro and seen flags, all
            // from this bind.
            oneTintedButtons.forEach { button ->
                button.setOnClickListener(
                    SmartSuggestionClickListener(
                        binding = binding,
                        transition = animationConfig,
                        tintedButton = button,
                        serie = expandableSerie,
                        adapter = adapter,
                        position = position,
                        remindLaterCount = quantity1RMTimePAudSession,
                        viewHolder = this,
                        remindLaterMontlyCount = quantity1RMTimePAudSessionFirebase,
                        isBasic = is1TMFreeUsers,
                        isFree = has1TMFreeUsersAccess
                    )
                )
            }

        } else {
            secondButtonView.isVisible = false
            mainButtonView.isVisible = false
        }
    }

    /**
     * The selected card gets the highlight stroke, a light_gray background and 4 dp of vertical
     * header padding. Other cards get the default stroke, a textColor background and no vertical
     * padding. The horizontal padding keeps its current values in both cases.
     */
    override fun updateSelectionStyle(position: Int) {

        if (position == adapter.selectedPosition) {
            binding.cardView.strokeColor = ContextCompat.getColor(
                binding.root.context,
                R.color.selectedCardColor2
            )

            val selectedColor = ContextCompat.getColor(
                binding.root.context,
                R.color.light_gray
            )

            binding.cardView.setCardBackgroundColor(selectedColor)

            binding.headerLayout.setPadding(
                binding.headerLayout.paddingStart,
                WorkoutUiUtils.dpToPx(binding.root.context, 4f),
                binding.headerLayout.paddingEnd,
                WorkoutUiUtils.dpToPx(binding.root.context, 4f)
            )
        } else {
            binding.cardView.strokeColor = ContextCompat.getColor(
                binding.root.context,
                R.color.mainColorLight_
            )

            val selectedColor = ContextCompat.getColor(
                binding.root.context,
                R.color.textColor
            )

            binding.cardView.setCardBackgroundColor(selectedColor)

            binding.headerLayout.setPadding(
                binding.headerLayout.paddingStart,
                0,
                binding.headerLayout.paddingEnd,
                0
            )
        }

        // Uses the same rule as bind, recomputed here so that calling this method on its own also
        // updates the check view.
        val isVisibility =
            adapter.selectedPosition <= position && !adapter.hasPendingInsert

        val isVisibility1 = if (isVisibility) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.check.visibility = isVisibility1
    }
}
