/*
 * Binds one workout set row in a list: it toggles between a collapsed summary and an expanded
 * editor, and shows a smart-suggestion card driven by a saved difficulty level. The list's adapter
 * holds the shared state the row reads: selected position, suggestion step, pending-insert flag,
 * series list and paywall flag. bind decides expand or collapse from the item's isExpanded flag.
 * expand and collapse each rewire the click listeners the other installs, so the listeners in
 * place at any time match the visible state. bindSuggestionDetails gates the suggestion text on
 * remote config, premium status and a stored per-user view counter.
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
import app.catalog.CatalogProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.binding2.ExerciseDetailBinding
import app.discovery.IndexedClickListener
import app.exercise.ClickHandler
import app.ixvovik.handlers.WorkoutEditorActionListener
import app.billing2.AppHelpers
import app.billing2.AppHelpers as PreferenceStore
import app.util6.WorkoutUtils
import androidx.transition.AutoTransition
import D2.g_2
import androidx.transition.Transition
import androidx.transition.TransitionManager
import g0.b_2
import m1.h_2
import workout.DifficultyLevel
import workout.ExpandableSerie
import java.util.Calendar

/**
 * Row holder whose views all come from one ExerciseDetailBinding; it keeps the adapter so click
 * listeners can report back to the list and read its selection state.
 */
class SeriesViewHolder(
    val adapter: SerieAdapter,
    val binding: ExerciseDetailBinding
) : BaseSerieViewHolder(binding) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Called for each rebind, so every listener and text set here replaces what an earlier item
     * left on this recycled view. The object built here is passed to expand, collapse and the
     * share button's handler.
     */
    override fun bind(expandableSerie: ExpandableSerie, position: Int) {
        val transition = g_2().apply {
            c = 300L
        }

        // The left panel first gets a record listener here, but expand or collapse below reassign
        // it, so that later listener is the one that stays.
        binding.leftPanel.setOnClickListener(
            RecordClickListener(expandableSerie, binding, adapter, position, 0)
        )

        // The item's isExpanded flag is the only input for the choice; collapse also writes it
        // back to false.
        if (expandableSerie.isExpanded) {
            expand(expandableSerie, transition, position, null)
        } else {
            collapse(position, transition, expandableSerie)
        }

        // Rows at or after the selected one hide the check unless an insert is pending. With
        // selectedPosition 2, row 1 shows the check, and rows 2 and 3 hide it.
        binding.check.visibility = if (adapter.selectedPosition <= position && !adapter.hasPendingInsert) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateSelectionStyle(position)

        // Suggestion step 3 accepts decimal input.
        val keyboardStep = adapter.suggestionStep
        with(binding.inputField) {
            if (keyboardStep == 3) {
                // setRawInputType keeps the number keyboard without replacing this key listener,
                // which then allows digits plus comma and period. Plain inputType in the other
                // branch resets the key listener to whole numbers only.
                keyListener = DigitsKeyListener.getInstance("1234567890,.")
                setRawInputType(InputType.TYPE_CLASS_NUMBER)
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        binding.shareButton.setOnClickListener(
            ClickHandler(binding, transition, expandableSerie, 5)
        )


        binding.inputField.addTextChangedListener(
            DecimalTextWatcher2(adapter, binding, 0)
        )

        // Caps the typed value at seven characters.
        binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
        // Only the part before the last space is shown, so a label such as "12.5 kg" puts "12.5"
        // in the field; the unit is shown by collapse's suffix view.
        val formattedLabel =
            expandableSerie.serie.getFormattedLabelA(adapter.suggestionStep, binding.rootLayout.context)
        binding.inputField.setText(
            formattedLabel.substringBeforeLast(" ")
        )


    }

    /**
     * Shows the first-insert suggestion only when the SHOW_1RM flag is set. If remote config asks
     * only once, only the last set in the adapter's list may show it. Otherwise any set still
     * waiting for a first insert shows it. Every other case hides the view and its separator.
     */
    override fun bindSuggestion(expandableSerie: ExpandableSerie) {
        val carregaCatalogo = CatalogProvider.getFlag(binding.rootLayout.context,"SHOW_1RM")
        val suggestionCardView = binding.textviewMessageFirstData
        val suggestionSeparator = binding.viewSpace
        val smartSuggestionView = binding.smartSuggestionFirstData
        if (carregaCatalogo) {
            if (expandableSerie == adapter.series.last() && expandableSerie.isStatusToAskFirstInsert && FirebaseRemoteConfig.getInstance().getBoolean("ask_to_insert_data_1RM_only_first_time")){
                adapter.updateSuggestionVisibility(expandableSerie, smartSuggestionView, suggestionSeparator, suggestionCardView)
            }else if (expandableSerie.isStatusToAskFirstInsert && !FirebaseRemoteConfig.getInstance().getBoolean("ask_to_insert_data_1RM_only_first_time")){
                adapter.updateSuggestionVisibility(expandableSerie, smartSuggestionView, suggestionSeparator, suggestionCardView)
            } else {
                smartSuggestionView.visibility = View.GONE
                suggestionSeparator.visibility = View.GONE
            }
        } else{
            smartSuggestionView.visibility = View.GONE
            suggestionSeparator.visibility = View.GONE
        }
        // The back button's listener is set on every call, whatever branch ran above.
        binding.backButton.setOnClickListener(DisclaimerClickListener(adapter,5))
    }

    /**
     * Shrinks the row to its summary. It also installs listeners that expand it again on tap and
     * strips the listeners from the editor's buttons, so hidden controls cannot fire.
     */
    override fun collapse(position: Int, transition: g_2, expandableSerie: ExpandableSerie) {
        expandableSerie.isExpanded = false

        binding.apply {
            with(inputField) {
                // Focus is cleared and the keyboard hidden before the editor disappears, so no
                // input stays attached to a hidden field.
                clearFocus()
                val inputMethodManager =
                    rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rootLayout.windowToken, 0)

                // With focus in touch mode turned off below, a tap on the field reaches this click
                // listener instead of starting an edit.
                setOnClickListener(FocusClickListener(binding, 0))
            }

            leftPanel.setOnClickListener(SerieRowExpandClickListener(adapter, position, 1))

            inputField.isFocusableInTouchMode = false

            // Starts an AutoTransition on the root layout so the visibility changes that follow
            // are animated.
            TransitionManager.beginDelayedTransition(rootLayout, AutoTransition())

            expandableEditLayout.visibility = View.GONE
            underline.visibility = View.GONE

            endButton.setOnClickListener(null)
            menuButton.setOnClickListener(null)
            saveButton.setOnClickListener(null)

            // Gives the collapsed field a colorPrimary background.
            val colorPrimary =
                h_2.getColor(rootLayout.context, R.color.colorPrimary)
            inputField.setBackgroundColor(colorPrimary)

            val keyboardStep = adapter.suggestionStep
            inputField.setText(expandableSerie.serie.getFormattedLabelA(keyboardStep, rootLayout.context).substringBeforeLast(" "))


            val formattedLabelB = expandableSerie.serie.getFormattedLabelB(adapter.suggestionStep, rootLayout.context)
            // Takes the unit word after the last space, or the whole label when it has no space.
            // For example, "45 s" gives "s".
            val labelLast = formattedLabelB.substringAfterLast(" ", formattedLabelB)
            // Singular only when the unit is "min" and the value text is exactly "1"; "1.0" or
            // "01" count as plural.
            val isSingular = labelLast == "min" && expandableSerie.serie.getFormattedLabelA(adapter.suggestionStep, rootLayout.context).substringBeforeLast(" ") == "1"
            if (labelLast == "min") {
                val baseLabel = rootLayout.context.getString(R.string.min).lowercase()
                // For the singular form, every 's' is removed from the lowercased min string.
                val labelText = if (isSingular) baseLabel.replace("s", "") else baseLabel
                labelText.also { suffixTextview.text = it }
            } else if (labelLast == h_2.getString(rootLayout.context, R.string.unit)){
                val unitsLabel = if (expandableSerie.serie.getFormattedLabelA(adapter.suggestionStep, rootLayout.context).substringBeforeLast(" ") == "1") {
                    rootLayout.context.getString(R.string.unidade).lowercase()
                } else {
                    rootLayout.context.getString(R.string.unidades).lowercase()
                }
                suffixTextview.text = unitsLabel
            } else if (labelLast == "s") {
                // Seconds use the same exact "1" test to pick the singular or plural string.
                val stringLabel1 = if (expandableSerie.serie.getFormattedLabelA(adapter.suggestionStep, rootLayout.context).substringBeforeLast(" ") == "1") {
                    rootLayout.context.getString(R.string.segundo).lowercase()
                } else {
                    rootLayout.context.getString(R.string.segundos).lowercase()
                }
                suffixTextview.text = stringLabel1
            } else {
                // Any other unit is shown as it stands.
                suffixTextview.text = formattedLabelB.substringAfterLast(" ", formattedLabelB)
            }

        }
    }

    /**
     * Opens the editor for this set. When the caller passes an inputField, that field gets focus;
     * otherwise the row's own field does. The soft keyboard is then requested for the row's field.
     */
    override fun expand(expandableSerie: ExpandableSerie, transition: Transition,
                        position: Int, inputField: EditText?) {
        binding.apply {
            expandableEditLayout.visibility = View.VISIBLE
            TransitionManager.beginDelayedTransition(rootLayout, transition)
            underline.visibility = View.VISIBLE
            suffixTextview.visibility = View.VISIBLE

            with(this@SeriesViewHolder.binding.inputField) {
                // Focus in touch mode must be on so a tap puts the cursor in the field instead of
                // only firing the click listener.
                isFocusableInTouchMode = true
                endButton.setOnClickListener(
                    ActionClickListener2(binding,adapter, position, expandableSerie,this@SeriesViewHolder)
                )

                // The field's click listener and editor-action listener replace the expand-on-tap
                // listener that collapse installed.
                setOnClickListener(IndexedClickListener(2))
                setOnEditorActionListener(WorkoutEditorActionListener(binding, 3))
            }

            menuButton.setOnClickListener(
                RecordClickListener(binding,adapter,expandableSerie,position)
            )

            saveButton.setOnClickListener(
                RecordClickListener(expandableSerie,binding,adapter,position,2)

            )

            // Left panel now gets the same focus listener type collapse gave the field,
            // constructed with 1 instead of 0.
            leftPanel.setOnClickListener(FocusClickListener(binding, 1))
            if (inputField != null) {
                inputField.requestFocus()

            } else {
                binding.inputField.requestFocus()

            }
            val inputMethodManager =
                rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard only as a soft request.
            inputMethodManager.showSoftInput(
                binding.inputField,
                InputMethodManager.SHOW_IMPLICIT
            )

        }
    }

    /**
     * Fills the smart-suggestion area of the selected row and hides it on every other row. With no
     * difficulty level saved, it shows the "how did it feel" prompt. With a level saved, it shows
     * the feedback and message, limited for non-premium users by the remote free-user quota and
     * the stored seen counter.
     */
    override fun bindSuggestionDetails(
        position: Int,
        transition: g_2,
        expandableSerie: ExpandableSerie
    ) {
        binding.apply {
            val context = applyButton.context
            val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
            // A stored timestamp still in the future counts as premium. The default -1 never
            // passes, so a missing key leaves the user not premium by this test.
            val activationCodeExpiry = PreferenceStore.getLong(context, 0, "data_codigo_ativacao", -1L)
            // Premium also follows from either lifetime or PRO flag in the shared preferences file
            // named after the package.
            val isPremiumUser = Calendar.getInstance().timeInMillis < activationCodeExpiry ||
                    sharedPreferences.getBoolean("isLifetimePro", false) ||
                    sharedPreferences.getBoolean("isPRO", false)
            val isFreeUser = !isPremiumUser
            val shouldSlowlyIntroducePremiumFeatures = AppHelpers.getBooleanPreference(applyButton.context,"FREE_USER_HAS_SEEN_1RM",false)
            // Count of suggestions already shown to a free user, compared against the remote limit
            // below and raised by one on each display.
            val amountSmartSuggestionSeenByFreeUser = AppHelpers.getIntPreference(applyButton.context,0,"SUGGESTION_1RM_FREE_USER_HAS_SEEN")
            val freeUserSuggestionLimit = FirebaseRemoteConfig.getInstance().getLong("quantity_1rm_free_users_suggestion")
            contentTextview.maxLines = 30
            val serie = adapter.series[position].serie

            // Turns the load text into a number, with comma read as decimal point. "12" parses as
            // Int 12. "12,5" becomes "12.5", fails toInt, and becomes Float 12.5.
            val expandableSerieLoad = serie.getFormattedLabelA(adapter.suggestionStep, rootLayout.context)
                .substringBeforeLast(" ").replace(",", ".")
            val serieCount: Number = try {
                expandableSerieLoad.toInt()
            } catch (e: NumberFormatException) {
                expandableSerieLoad.toFloat()
            }

            val bottomBarLayout = userResponseLayout
            val iaLayout = userFeelingLayout
            val smartSuggestionView = smartSuggestionDifficultyLevelView
            val primaryActionButton = smartSuggestionApplyView
            if(position == adapter.selectedPosition){
                // A zero load shows no suggestion even on the selected row.
                if (adapter.isSuggestionShown && serieCount.toFloat() > 0f) {
                    val digitalCoachCardView = infoButton2
                    // A card the user dismissed stays hidden until the flag changes.
                    if (expandableSerie.dismissedSuggestionCard){
                        primaryActionButton.visibility = View.GONE
                        smartSuggestionView.visibility = View.GONE
                    } else {
                        // A saved difficulty level means feedback was already given, so the result
                        // view is shown and the feeling prompt hidden.
                        val level = expandableSerie.suggestionState.difficultyLevel
                        if (level != null) {
                            smartSuggestionView.visibility = View.VISIBLE
                            // The last set in the list hides the primary action here; the
                            // free-user branches below may show it again together with the cancel
                            // button.
                            primaryActionButton.visibility = if (adapter.series.lastIndex == position) View.GONE else View.VISIBLE
                            iaLayout.visibility = View.GONE
                            bottomBarLayout.visibility = View.VISIBLE
                            val levelText = when (expandableSerie.suggestionState.difficultyLevel) {
                                DifficultyLevel.EASY -> rootLayout.context.getString(R.string.easy)
                                DifficultyLevel.IDEAL -> rootLayout.context.getString(R.string.medium)
                                DifficultyLevel.HARD -> rootLayout.context.getString(R.string.hard)
                                null -> ""
                            }
                            val htmlString = rootLayout.context.getString(R.string.suggestion_feedback_provided, levelText)
                            // On API N and above the HTML goes through b_2.h; older versions use
                            // Html.fromHtml.
                            val spannedSuggestion: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                b_2.h(htmlString)
                            } else {
                                Html.fromHtml(htmlString)
                            }
                            suggestionText.text = spannedSuggestion
                            applyButton.setText(R.string.reiniciar_smart_suggestion)
                            // Without a suggestion message nothing further is bound
                            val spannedMessage = expandableSerie.suggestionState.message?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    b_2.h(it)
                                } else {
                                    Html.fromHtml(it)
                                }
                            } ?: return
                            contentTextview.text = spannedMessage
                            // The free-user gating runs only when remote config does not open the
                            // feature to free users; if it does, the visibility left from above
                            // stays.
                            if (!FirebaseRemoteConfig.getInstance().getBoolean("show_1rm_for_free_users")){
                                val cancelButton = secondaryButton
                                val divider = divider2
                                val buttonInfoPremiumFeature = buttonInfoPremium
                                val linearLayoutPremiumFeature = linearLayoutPremium
                                // Example with a limit of 3: a non-premium user who has seen 2
                                // gets the full card and the counter becomes 3. On the next bind 3
                                // is not below 3, so the else branch runs. Premium users change
                                // nothing in this branch.
                                if (freeUserSuggestionLimit > amountSmartSuggestionSeenByFreeUser) {
                                    if (!isPremiumUser){
                                        linearLayoutPremiumFeature.visibility = View.GONE
                                        buttonInfoPremiumFeature.visibility = View.GONE
                                        digitalCoachCardView.visibility = View.VISIBLE
                                        applyButton.visibility = View.VISIBLE
                                        divider.visibility = View.VISIBLE
                                        if (adapter.series.lastIndex == position) {
                                            cancelButton.visibility = View.VISIBLE
                                            primaryActionButton.visibility = View.VISIBLE
                                            applyButton.setText(R.string.send)
                                        }
                                        // Written on every bind that reaches here, so rebinding
                                        // the same row also counts as another view.
                                        AppHelpers.saveIntPreference(rootLayout.context,amountSmartSuggestionSeenByFreeUser + 1, "SUGGESTION_1RM_FREE_USER_HAS_SEEN")
                                    }
                                } else {
                                    // After the quota, a user who has not seen the feature yet or
                                    // is premium reaches the inner check. There a non-premium user
                                    // sees the premium message when the limited-workout paywall is
                                    // off, and everyone else sees the full card.
                                    if (!shouldSlowlyIntroducePremiumFeatures || isPremiumUser) {
                                        if (!adapter.showPaywallLimitedWorkout && !isPremiumUser){
                                            adapter.showPremiumSuggestionMessage(contentTextview, linearLayoutPremiumFeature,digitalCoachCardView,buttonInfoPremiumFeature,applyButton,cancelButton,divider,applyLayout, expandableSerie.suggestionState.message ?: "")
                                        }else {
                                            linearLayoutPremiumFeature.visibility = View.GONE
                                            buttonInfoPremiumFeature.visibility = View.GONE
                                            digitalCoachCardView.visibility = View.VISIBLE
                                            applyButton.visibility = View.VISIBLE
                                            divider.visibility = View.VISIBLE
                                            if (adapter.series.lastIndex == position) {
                                                cancelButton.visibility = View.VISIBLE
                                                primaryActionButton.visibility = View.VISIBLE
                                                applyButton.setText(R.string.send)
                                            }
                                        }
                                    } else {
                                        // A non-premium user who has already seen the feature gets
                                        // the premium message.
                                        adapter.showPremiumSuggestionMessage(contentTextview, linearLayoutPremiumFeature,digitalCoachCardView,buttonInfoPremiumFeature,applyButton,cancelButton,divider,applyLayout, expandableSerie.suggestionState.message ?: "")
                                    }
                                }
                            }

                        } else {
                            // No level yet: show the feeling prompt and hide the answer area and
                            // primary action.
                            smartSuggestionView.visibility = View.VISIBLE
                            iaLayout.visibility = View.VISIBLE
                            bottomBarLayout.visibility = View.GONE
                            primaryActionButton.visibility = View.GONE
                        }
                    }
                    editButton.setOnClickListener(
                        DisclaimerClickListener(adapter,6)
                    )
                    digitalCoachCardView.setOnClickListener(DisclaimerClickListener(adapter,7))
                    } else {
                    smartSuggestionView.visibility = View.GONE
                    primaryActionButton.visibility = View.GONE
                }

                // Share button is rewired with a user-feeling listener on the selected row,
                // replacing the handler bind set.
                shareButton.setOnClickListener(UserFeelingClickListener(binding, transition, expandableSerie, adapter, 1))

                // All three buttons share one listener type. Each receives its own button, plus
                // the free-user counter, limit and flags captured above, so the handler sees the
                // same values this bind used.
                for (button in listOf(
                    addButton,
                    cancelButton,
                    startButton
                )) {
                    button.setOnClickListener(
                        SmartSuggestionClickListener(binding, transition, button, expandableSerie, adapter, position, amountSmartSuggestionSeenByFreeUser, freeUserSuggestionLimit, isFreeUser, this@SeriesViewHolder, shouldSlowlyIntroducePremiumFeatures)
                    )
                }
            } else {
                // Non-selected rows never show the suggestion views.
                smartSuggestionView.visibility = View.GONE
                primaryActionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Marks the selected row with its own stroke and background colors and 24dp vertical header
     * padding. Other rows get the normal colors and 20dp padding.
     */
    override fun updateSelectionStyle(position: Int) {
        if (position == adapter.selectedPosition) {
            binding.cardView.setStrokeColor(h_2.getColor(binding.rootLayout.context, R.color.workoutSelectedCardStrokeColor))
            val currentBackgroundColor = h_2.getColor(binding.rootLayout.context, R.color.workoutSelectedCardBackgroundColor)
            binding.cardView.setCardBackgroundColor(currentBackgroundColor)
            binding.headerLayout.setPadding(
                binding.headerLayout.paddingStart,
                WorkoutUtils.dpToPx(binding.rootLayout.context, 24f),
                binding.headerLayout.paddingEnd,
                WorkoutUtils.dpToPx(binding.rootLayout.context, 24f)
            )
        } else {
            binding.cardView.setStrokeColor(h_2.getColor(binding.rootLayout.context, R.color.workoutCardStrokeColor))
            val currentBackgroundColor = h_2.getColor(binding.rootLayout.context, R.color.workoutCardBackgroundColor)
            binding.cardView.setCardBackgroundColor(currentBackgroundColor)
            binding.headerLayout.setPadding(
                binding.headerLayout.paddingStart,
                WorkoutUtils.dpToPx(binding.rootLayout.context, 20f),
                binding.headerLayout.paddingEnd,
                WorkoutUtils.dpToPx(binding.rootLayout.context, 20f)
            )
        }
        // Same check rule as in bind, recomputed here so a selection change updates the check
        // without a full rebind.
        binding.check.visibility = if (adapter.selectedPosition <= position && !adapter.hasPendingInsert) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
