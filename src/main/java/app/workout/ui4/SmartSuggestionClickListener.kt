/*
 * Reacts to a tap on one of the difficulty buttons of a serie's smart suggestion. On the edit
 * screen (type 0) the work goes to a BindSuggestionJob launched on a coroutine. On the detail
 * screen (type 1) it runs inline: the tapped button's text selects a DifficultyLevel, the serie's
 * formatted label supplies a repetition value, and together they ask the adapter for a
 * SuggestionResponse. The response's phrase is shown and stored in the item's suggestionState. The
 * apply button is wired to ActionClickListener2 or to OneRmClickListener, depending on whether
 * another serie follows the selected one, and a remote-config flag plus the index, limit and
 * premium values decide which controls are shown.
 */
package app.workout.ui4

import android.os.Build
import android.text.Html
import android.view.View
import androidx.viewbinding.ViewBinding
import app.billing2.AppHelpers
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import app.tasks.CoroutineBuilders
import androidx.core.text.HtmlCompat
import androidx.transition.AutoTransition as AnimationConfigImpl
import androidx.transition.TransitionManager
import app.ui.adapters.ClickHandler
import app.util.list.SerieListLookups
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import workout.DifficultyLevel
import workout.ExpandableSerie
import workout.SuggestionResponse

class SmartSuggestionClickListener(
    // 0 builds the suggestion in a coroutine, any other value builds it right away
    private val type: Int,
    private val target: ViewBinding,
    private val transition: AnimationConfigImpl,
    private val button: MaterialButton,
    private val item: ExpandableSerie,
    private val adapter: SerieAdapter,
    private val position: Int,
    private val index: Int,
    private val host: BaseSerieViewHolder,
    private val limit: Long,
    private val premiumUser: Boolean,
    private val premiumEnabled: Boolean,
) : View.OnClickListener {
    /**
     * This is the edit-screen constructor and fixes type 0; remindLaterCount is stored as index,
     * remindLaterMontlyCount as limit, isBasic as premiumUser and isFree as premiumEnabled.
     */
    constructor(
        binding: ExerciseEditBinding,
        transition: AnimationConfigImpl,
        tintedButton: MaterialButton,
        serie: ExpandableSerie,
        adapter: SerieAdapter,
        position: Int,
        remindLaterCount: Int,
        viewHolder: SerieViewHolder3,
        remindLaterMontlyCount: Long,
        isBasic: Boolean,
        isFree: Boolean,
    ) : this(
        0,
        binding,
        transition,
        tintedButton,
        serie,
        adapter,
        position,
        remindLaterCount,
        viewHolder,
        remindLaterMontlyCount,
        isBasic,
        isFree
    )

    /**
     * This is the detail-screen constructor and fixes type 1; host must be a SeriesViewHolder
     * because the premium branch casts it back to that type.
     */
    constructor(
        target: ExerciseDetailBinding,
        transition: AnimationConfigImpl,
        button: MaterialButton,
        item: ExpandableSerie,
        adapter: SerieAdapter,
        position: Int,
        index: Int,
        limit: Long,
        premiumUser: Boolean,
        host: SeriesViewHolder,
        premiumEnabled: Boolean,
    ) : this(
        1,
        target,
        transition,
        button,
        item,
        adapter,
        position,
        index,
        host,
        limit,
        premiumUser,
        premiumEnabled
    )

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val scope = CoroutineBuilders.defaultContext()
                // These casts hold because only the type 0 constructor sets type 0, and it accepts
                // only an ExerciseEditBinding and a SerieViewHolder3.
                val binding = this.target as ExerciseEditBinding
                val holder = this.host as SerieViewHolder3
                // The job receives every field and does the suggestion work itself, so this
                // listener returns right after launching it.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    BindSuggestionJob(
                        binding,
                        this.transition,
                        this.button,
                        this.item,
                        this.adapter,
                        this.position,
                        this.index,
                        holder,
                        this.limit,
                        this.premiumUser,
                        this.premiumEnabled,
                    ),
                    3
                )
            }
            else -> {
                val binding = this.target as ExerciseDetailBinding
                val rootLayout = binding.rootLayout
                // The transition starts before any visibility change, so the layout switch below
                // is animated.
                TransitionManager.beginDelayedTransition(rootLayout, this.transition)
                val context = rootLayout.context
                // The subtitle is a formatted string resource that takes the tapped button's text
                // as its argument and is then parsed as HTML. From API 24 (N) on it is parsed in
                // legacy mode; older versions use the single-argument Html.fromHtml.
                val subtitle = context.getString(
                    2132017476,
                    this.button.text.toString()
                )
                val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(subtitle)
                }
                binding.subtitleText.text = text
                binding.userFeelingLayout.visibility = View.GONE
                binding.userResponseLayout.visibility = View.VISIBLE
                val suggestionState = this.item.suggestionState
                val buttonText = this.button.text.toString()
                // The difficulty comes from comparing the button's visible text with three string
                // resources. Text that matches none leaves difficultyLevel null, which later
                // yields no response.
                suggestionState.difficultyLevel = if (buttonText == context.getString(2132017465)) {
                    DifficultyLevel.EASY
                } else if (buttonText == context.getString(2132017467)) {
                    DifficultyLevel.IDEAL
                } else if (buttonText == context.getString(2132017466)) {
                    DifficultyLevel.HARD
                } else {
                    null
                }
                val impromptuLabel =
                    this.adapter.series[this.position]
                val labelText = impromptuLabel.serie.getFormattedLabelA(
                    this.adapter.suggestionStep,
                    context
                )
                // One trailing space is removed before parsing. "8 " gives the Int 8, while "12,5"
                // fails toInt and becomes 12.5f, so reps is either an Int or a Float.
                val cleanLabel = labelText.removeSuffix(" ")
                val reps = try {
                    cleanLabel.toInt()
                } catch (e: NumberFormatException) {
                    cleanLabel.replace(",", ".").toFloat()
                }
                val difficultyLevel = suggestionState.difficultyLevel
                val one = binding.secondaryButton
                val two = binding.applyButton
                val response = (if (difficultyLevel != null) {
                    // EASY on a list that holds only extra series, with no entry after
                    // selectedPosition, takes its own path: the apply button gets another label,
                    // the secondary button is shown with a ClickHandler in mode 3, and the
                    // response comes from getSuggestionSerieExtra(0, 1.0f, true).
                    if (difficultyLevel == DifficultyLevel.EASY && this.adapter.hasOnlyExtraSeries() &&
                        this.adapter.series.getOrNull(this.adapter.selectedPosition + 1) == null
                    ) {
                        two.setText(2132017333)
                        one.visibility = View.VISIBLE
                        one.setOnClickListener(
                            ClickHandler(
                                binding,
                                this.position,
                                3,
                                this.adapter
                            )
                        )
                        this.adapter.getSuggestionSerieExtra(0, 1.0f, true)
                    } else {
                        // Every other known level asks for a suggestion from the level, the
                        // adapter's suggestionStep and the parsed reps.
                        val step = this.adapter.suggestionStep
                        this.adapter.getSuggestionSingleItem(difficultyLevel, step, reps)
                    }
                } else {
                    null
                }) as SuggestionResponse?
                val phraseText = response?.phrase
                suggestionState.phrase = phraseText
                val title = phraseText?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(it)
                    }
                }
                binding.contentTextview.text = title
                // Whether a serie follows the selected position decides the apply wiring. If one
                // does, the apply view is shown and the apply button gets an ActionClickListener2
                // carrying this response.
                val suggestionOne = this.adapter.series.getOrNull(this.adapter.selectedPosition + 1)
                val notNullSuggestion = binding.smartSuggestionApplyView
                if (suggestionOne != null) {
                    notNullSuggestion.visibility = View.VISIBLE
                    two.setOnClickListener(
                        ActionClickListener2(
                            response,
                            binding,
                            this.adapter,
                            this.transition,
                            this.position
                        )
                    )
                } else {
                    // With no following serie, the difficulty is saved on the adapter. The apply
                    // view stays visible only for EASY on a list of only extra series
                    // (OneRmClickListener mode 0) and is hidden otherwise (mode 1).
                    notNullSuggestion.visibility = View.VISIBLE
                    if (suggestionState.difficultyLevel == DifficultyLevel.EASY && this.adapter.hasOnlyExtraSeries()) {
                        suggestionState.difficultyLevel?.let { this.adapter.saveLastDifficultyLevel(it) }
                        two.setOnClickListener(
                            OneRmClickListener(
                                binding,
                                this.transition,
                                this.adapter,
                                this.position,
                                0
                            )
                        )
                    } else {
                        notNullSuggestion.visibility = View.GONE
                        suggestionState.difficultyLevel?.let { this.adapter.saveLastDifficultyLevel(it) }
                        two.setOnClickListener(
                            OneRmClickListener(
                                binding,
                                this.transition,
                                this.adapter,
                                this.position,
                                1
                            )
                        )
                    }
                }
                // This block runs only when the remote-config flag "show_1rm_for_free_users" is
                // false; when it is true, the controls keep the state set above.
                if (!FirebaseRemoteConfig.getInstance().getBoolean("show_1rm_for_free_users")) {
                    val adapterPosition = this.index.toLong()
                    // index is compared as a Long against limit; for example, index 2 with limit 3
                    // takes this branch, but index 3 does not.
                    if (adapterPosition < this.limit) {
                        val infoButton2 = binding.infoButton2
                        val buttonInfoPremium = binding.buttonInfoPremium
                        val linearLayoutPremium = binding.linearLayoutPremium
                        val divider2 = binding.divider2
                        // Below the limit, only a premiumUser changes the layout; otherwise
                        // nothing in this branch is touched.
                        if (this.premiumUser) {
                            linearLayoutPremium.visibility = View.GONE
                            buttonInfoPremium.visibility = View.GONE
                            infoButton2.visibility = View.VISIBLE
                            two.visibility = View.VISIBLE
                            divider2.visibility = View.VISIBLE
                            // The secondary button is shown only when this row is the first
                            // pending serie in the list.
                            if (SerieListLookups.indexOfFirstPending(this.adapter.series) == this.position) {
                                one.visibility = View.VISIBLE
                            }
                            // Stores index + 1 under "SUGGESTION_1RM_FREE_USER_HAS_SEEN", so index
                            // 2 stores 3. The cast to SeriesViewHolder holds because only the type
                            // 1 constructor reaches this code.
                            val counter = this.index + 1
                            val context = (this.host as SeriesViewHolder).binding.root.context
                            AppHelpers.saveIntPreference(
                                context,
                                counter,
                                "SUGGESTION_1RM_FREE_USER_HAS_SEEN"
                            )
                        }
                    } else {
                        val contentTextview = binding.contentTextview
                        val infoButton2 = binding.infoButton2
                        val buttonInfoPremium = binding.buttonInfoPremium
                        val linearLayoutPremium = binding.linearLayoutPremium
                        val divider2 = binding.divider2
                        val applyLayout = binding.applyLayout
                        // A null phrase is passed on as an empty string.
                        val title2 = phraseText ?: ""
                        // The premium message appears only when premiumUser is true and either
                        // premiumEnabled is true or the adapter reports no premium access. Every
                        // other combination shows the standard controls, as in the branch above.
                        when {
                            this.premiumEnabled && this.premiumUser -> SerieAdapter.showPremiumSuggestionMessage(
                                this.adapter,
                                contentTextview,
                                linearLayoutPremium,
                                infoButton2,
                                buttonInfoPremium,
                                two,
                                one,
                                divider2,
                                applyLayout,
                                title2
                            )

                            !this.adapter.hasPremiumAccess && this.premiumUser -> SerieAdapter.showPremiumSuggestionMessage(
                                this.adapter,
                                contentTextview,
                                linearLayoutPremium,
                                infoButton2,
                                buttonInfoPremium,
                                two,
                                one,
                                divider2,
                                applyLayout,
                                title2
                            )

                            else -> {
                                linearLayoutPremium.visibility = View.GONE
                                buttonInfoPremium.visibility = View.GONE
                                infoButton2.visibility = View.VISIBLE
                                two.visibility = View.VISIBLE
                                divider2.visibility = View.VISIBLE
                                if (SerieListLookups.indexOfFirstPending(this.adapter.series) == this.position) {
                                    one.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
