/*
 * Shows a workout's exercises as draggable cards in a RecyclerView. The rows live in workoutModels
 * and the user's chosen muscle focus lives in muscleFocusList. setItems or setWorkout fill both
 * lists and trigger a full redraw. onCreateViewHolder gathers every view of the row layout into a
 * FreestyleItemBinding. onBindViewHolder then fills it with the series text, the image, up to two
 * ranked muscle chips, the note badge, the superseries connector views and, under some flags, a
 * Compose card. Drags reorder workoutModels through onMoveItem, and both edits and reorders report
 * the whole list back through updatePositions.
 */
package app.workout5

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import app.freestyle.LambdaHolder
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.text.HtmlCompat
import app.exercise.ClickHandler
import app.exercise.listeners.SwitchedFunction0
import app.helpers.AppUtils
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.workout.exercises.ConsumingLongClickListener
import app.workout.support.WorkoutHelpers
import app.workout.ui3.ClickListenerDispatcher

import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

import java.util.Locale

/**
 * Adapter responsável por exibir a lista de exercícios do treino.
 */
class FreestyleWorkoutAdapter(
    val disableComposeCards: Boolean,
    val enableComposeCards: Boolean,
    val oldPremiumVersionV2: String,
    val itemOptions: LambdaHolder,
    val itemClicked: (FreestyleWorkoutModel) -> Unit,
    val updatePositions: (List<FreestyleWorkoutModel>) -> Unit,
    val itemLockedClicked: () -> Unit
) : BaseAdapter2(), DraggableItemAdapter<BaseViewHolder> {

    /**
     * These are the rows by position. getItemCount, getItemId, onMoveItem and the neighbour checks
     * in onBindViewHolder all index straight into this list, so any outside change to it needs a
     * matching notify call before the shown rows follow.
     */
    val workoutModels = ArrayList<FreestyleWorkoutModel>()
    /**
     * These are the user's focus muscles. A tag found here gets the largest chipsMap weight added
     * to its own in onBindViewHolder, so a focused tag ranks ahead of every unfocused one.
     */
    val muscleFocusList = ArrayList<MuscleFocusTag>()
    /**
     * This is read once, when the adapter is constructed. It picks the compact series summary over
     * the full bullet list for every row, and a later remote config change reaches the rows only
     * through a new adapter.
     */
    val showCompactExerciseInfo: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("show_compact_exercise_info")

    companion object {
        // Define o texto e a cor do chip conforme o grupo muscular
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun bindMuscleChip(adapter: FreestyleWorkoutAdapter, context: Context, chip: Chip, tag: MuscleFocusTag) {
            // The seven tags from SHOULDERS to ABDOMEN share one colour resource, LEG to CALVES
            // share a second and CARDIO a third. The else branch leaves the chip's previous text
            // and colour as they were. The adapter parameter is not read.
            when (tag) {
                MuscleFocusTag.SHOULDERS -> {
                    chip.text = context.getString(2132020157)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.CHEST -> {
                    chip.text = context.getString(2132020151)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.BICEPS -> {
                    chip.text = context.getString(2132020148)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.FOREARM -> {
                    chip.text = context.getString(2132020153)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.BACK -> {
                    chip.text = context.getString(2132020147)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.TRICEPS -> {
                    chip.text = context.getString(2132020159)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.ABDOMEN -> {
                    chip.text = context.getString(2132020145)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099908))
                }
                MuscleFocusTag.LEG -> {
                    chip.text = context.getString(2132020155)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099909))
                }
                MuscleFocusTag.LEG_LAT -> {
                    chip.text = context.getString(2132020146)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099909))
                }
                MuscleFocusTag.GLUTEOS -> {
                    chip.text = context.getString(2132020154)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099909))
                }
                MuscleFocusTag.CALVES -> {
                    chip.text = context.getString(2132020149)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099909))
                }
                MuscleFocusTag.CARDIO -> {
                    chip.text = context.getString(2132020150)
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorResolver.getColor(context, 2131099910))
                }
                else -> {
                }
            }
        }
    }

    // --- Atualização de Estado ---

    fun setItems(list: List<FreestyleWorkoutModel>, muscleFocusTagList: List<MuscleFocusTag>) {
        // Both lists are replaced as a whole.
        workoutModels.clear()
        workoutModels.addAll(list)

        muscleFocusList.clear()
        muscleFocusList.addAll(muscleFocusTagList)

        // A full refresh is needed, not per-item notifications, because a change to
        // muscleFocusList can reorder the chips of every row, including rows whose model did not
        // change.
        notifyDataSetChanged()
    }

    /** Locked rows (the plan needs premium) send their taps to itemLockedClicked. */
    var isLock = false

    /** The rows of a workout, keeping the muscle focus of the chips. */
    fun setWorkout(list: List<FreestyleWorkoutModel>, isLock: Boolean) {
        this.isLock = isLock
        // The copy is required. setItems clears muscleFocusList before adding from its second
        // argument, so passing muscleFocusList itself would empty it and leave every row without
        // focus ranking.
        setItems(list, ArrayList(muscleFocusList))
    }

    /**
     * position must lie in 0..lastIndex, or the assignment throws IndexOutOfBoundsException. Only
     * this row is rebound, but the whole list goes to updatePositions, so the caller always
     * receives the full order.
     */
    fun updateItem(position: Int, newItem: FreestyleWorkoutModel) {
        workoutModels[position] = newItem
        notifyItemChanged(position)
        // Notifica a lista atualizada
        updatePositions(workoutModels)
    }

    // --- Lógica de Drag and Drop ---

    // Move o item arrastado e zera a super-série dos dois itens envolvidos
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Both flags are cleared before the move, so neither the dragged row nor the row at the
        // target keeps its superseries link. For example, with flags [1,1,0], dragging 0 to 2
        // clears rows 0 and 2; the list then becomes [row1, row2, row0] with flags [1,0,0].
        workoutModels[fromPosition].flagSuperSeries = 0
        workoutModels[toPosition].flagSuperSeries = 0

        // removeAt followed by add shifts every row between the two positions by one place; it
        // does not swap only the two rows.
        val item = workoutModels.removeAt(fromPosition)
        workoutModels.add(toPosition, item)

        // No notify call is made here; the redraw comes from onItemDragFinished.
        updatePositions(workoutModels)
    }

    // --- Ciclo de Vida ViewHolder ---

    override fun onViewRecycled(holder: BaseViewHolder) {
    }

    /**
     * Returning true lets RecyclerView reuse the holder even when its view still reports transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        return true
    }

    // --- Bind Inteligente (Onde a mágica acontece) ---

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Every holder is created in onCreateViewHolder as SettingsCodes, so this cast holds for
        // rows of this adapter.
        val viewHolder = holder as SettingsCodes
        val item = workoutModels[position]
        val binding = viewHolder.binding

        // 1. CONFIGURAÇÃO DE TEXTOS E IMAGEM (Essencial, faz sempre)
        binding.recyclerList.text = item.exercise.nome

        // The name holder is reused here for the adapter stored in the view holder. From this
        // point on, holder means this adapter, and it is what bindMuscleChip and the click helpers
        // receive.
        val holder = viewHolder.adapter
        val showCompactInfo = holder.showCompactExerciseInfo

        // Texto das séries (Resumo ou Detalhado)
        val seriesTextView = binding.countText
        val cardContext = binding.rootLayout.context
        // The stored series are decoded once, and both branches below format the same list.
        val detailedSeries = WorkoutExerciseSerie.getListSeries(item.listSeries)

        // The compact branch leaves the whole summary to WorkoutHelpers.
        if (showCompactInfo) {
            seriesTextView.text = WorkoutHelpers.buildSeriesSummary(
                detailedSeries,
                item.typeSeries,
                cardContext
            )
        } else {
            val seriesStrings = detailedSeries.map { series ->
                "${series.getFormattedLabelA(
                    item.typeSeries,
                    cardContext
                )} ${series.getFormattedLabelB(item.typeSeries, cardContext)}"
            }

            // Each series becomes "labelA labelB", and entries are joined by a grey bullet. Two
            // series give "A1 B1<font…> &#8226 </font> A2 B2".
            val joinedSeries = seriesStrings.joinToString("<font color='#BDBDBD'> &#8226 </font> ")

            // On API 24 and above HtmlCompat is used with legacy mode; below that, the deprecated
            // Html.fromHtml runs. Both produce styled text, so the grey bullets between series
            // show as coloured separators.
            seriesTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(joinedSeries, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(joinedSeries)
            }
        }

        // Imagem do Exercício
        Glide.with(binding.rootLayout.context).load(item.exercise.id_imagem).into(binding.tagImage)

        // 2. --- LÓGICA DE FOCOS MUSCULARES (APLICADA A CADA BIND) ---
        // Recalculamos isso sempre que o card é vinculado

        // Reset dos Chips
        binding.chipOne.visibility = View.GONE
        // Every bind hides both chips and the "+X" card first, because a recycled row may still
        // show those of another exercise. The when further down shows only what this row needs.
        binding.chipTwo.visibility = View.GONE
        binding.bottomCard.visibility = View.GONE

        // These are fixed weights per tag. The largest value, 4, is also the bonus added to a
        // focused tag, so any focused tag scores at least 5 while an unfocused one scores at most
        // 4.
        val chipsMap = mapOf(
            MuscleFocusTag.CHEST to 4, MuscleFocusTag.SHOULDERS to 2, MuscleFocusTag.BACK to 4,
            MuscleFocusTag.TRICEPS to 3, MuscleFocusTag.FOREARM to 1, MuscleFocusTag.BICEPS to 3,
            MuscleFocusTag.ABDOMEN to 1, MuscleFocusTag.LEG to 4, MuscleFocusTag.LEG_LAT to 2,
            MuscleFocusTag.GLUTEOS to 3, MuscleFocusTag.CALVES to 1, MuscleFocusTag.CARDIO to 1
        )

        // Extração dos Grupos Musculares
        val grupoMuscular = item.exercise.stringGruposMusculares
        // stringGruposMusculares must hold at least 17 characters, since indices 0 to 16 are read;
        // a shorter string throws StringIndexOutOfBoundsException. Several positions map to one
        // tag: 4 and 5 to ABDOMEN, 6 and 14 to LEG, 7 and 8 to LEG_LAT, and 9, 11 and 12 to BACK.
        val groupList = ArrayList<MuscleFocusTag>()

        // Mapeamento manual por posição ('2' ou '3' marcam o grupo)
        if (grupoMuscular[0] == '3' || grupoMuscular[0] == '2') groupList.add(MuscleFocusTag.SHOULDERS)
        if (grupoMuscular[1] == '3' || grupoMuscular[1] == '2') groupList.add(MuscleFocusTag.CHEST)
        if (grupoMuscular[2] == '3' || grupoMuscular[2] == '2') groupList.add(MuscleFocusTag.BICEPS)
        if (grupoMuscular[3] == '3' || grupoMuscular[3] == '2') groupList.add(MuscleFocusTag.FOREARM)
        if (grupoMuscular[4] == '3' || grupoMuscular[4] == '2') groupList.add(MuscleFocusTag.ABDOMEN)
        if (grupoMuscular[5] == '3' || grupoMuscular[5] == '2') groupList.add(MuscleFocusTag.ABDOMEN)
        if (grupoMuscular[6] == '3' || grupoMuscular[6] == '2') groupList.add(MuscleFocusTag.LEG)
        if (grupoMuscular[7] == '3' || grupoMuscular[7] == '2') groupList.add(MuscleFocusTag.LEG_LAT)
        if (grupoMuscular[8] == '3' || grupoMuscular[8] == '2') groupList.add(MuscleFocusTag.LEG_LAT)
        if (grupoMuscular[9] == '3' || grupoMuscular[9] == '2') groupList.add(MuscleFocusTag.BACK)
        if (grupoMuscular[10] == '3' || grupoMuscular[10] == '2') groupList.add(MuscleFocusTag.TRICEPS)
        if (grupoMuscular[11] == '3' || grupoMuscular[11] == '2') groupList.add(MuscleFocusTag.BACK)
        if (grupoMuscular[12] == '3' || grupoMuscular[12] == '2') groupList.add(MuscleFocusTag.BACK)
        if (grupoMuscular[13] == '3' || grupoMuscular[13] == '2') groupList.add(MuscleFocusTag.GLUTEOS)
        if (grupoMuscular[14] == '3' || grupoMuscular[14] == '2') groupList.add(MuscleFocusTag.LEG)
        if (grupoMuscular[15] == '3' || grupoMuscular[15] == '2') groupList.add(MuscleFocusTag.CALVES)
        if (grupoMuscular[16] == '3' || grupoMuscular[16] == '2') groupList.add(MuscleFocusTag.CARDIO)

        // Duplicates from the shared positions are dropped, keeping first appearance. For example,
        // '2' at both positions 4 and 5 yields a single ABDOMEN.
        val uniqueMuscles = groupList.distinctBy { it.name }

        // Lógica de Ponderação (Foco Principal do Usuário vs Peso do App)
        val finalValueMap = mutableMapOf<MuscleFocusTag, Int>().apply {
            // mutableMapOf keeps insertion order, so the map lists tags in the order their
            // positions appear in the string.
            uniqueMuscles.forEach { tag ->
                val isMainFocus = holder.muscleFocusList.any { it.name.lowercase(Locale.ROOT) == tag.name.lowercase(Locale.ROOT) }

                // For example, with SHOULDERS as the user's focus and an exercise marking CHEST
                // and SHOULDERS, CHEST scores 4 and SHOULDERS 2 + 4 = 6, so SHOULDERS becomes the
                // first chip. The name check is case-insensitive.
                if (isMainFocus) {
                    val baseWeight = chipsMap.getValue(tag)
                    val appWeight = chipsMap.values.max()
                    this[tag] = baseWeight + appWeight
                } else {
                    this[tag] = chipsMap.getValue(tag)
                }
            }
        }

        // sortedByDescending is stable, so tags with equal weight keep their string order. For
        // example, CHEST (position 1) stays ahead of BACK (position 9) when both score 4.
        val sortedMapList = finalValueMap.toList().sortedByDescending { it.second }
        val sortedTags = sortedMapList.map { it.first }

        // Renderização dos Chips na Tela
        when (sortedTags.size) {
            // No tags are found when no position holds '2' or '3'.
            0 -> {
                // Lista vazia
                binding.chipOne.visibility = View.GONE
                binding.chipTwo.visibility = View.GONE
            }
            1 -> {
                binding.chipOne.visibility = View.VISIBLE
                binding.chipTwo.visibility = View.GONE
                bindMuscleChip(holder, binding.rootLayout.context, binding.chipOne, sortedTags[0])
            }
            2 -> {
                binding.chipOne.visibility = View.VISIBLE
                binding.chipTwo.visibility = View.VISIBLE
                bindMuscleChip(holder, binding.rootLayout.context, binding.chipOne, sortedTags[0])
                bindMuscleChip(holder, binding.rootLayout.context, binding.chipTwo, sortedTags[1])
            }
            else -> {
                // 3 ou mais: Mostra os dois primeiros e o +X com o restante
                binding.chipOne.visibility = View.VISIBLE
                binding.chipTwo.visibility = View.VISIBLE

                bindMuscleChip(holder, binding.rootLayout.context, binding.chipOne, sortedTags[0])
                bindMuscleChip(holder, binding.rootLayout.context, binding.chipTwo, sortedTags[1])

                binding.bottomCard.visibility = View.VISIBLE
                // For example, five ranked tags show the first two as chips and pass 3 to
                // weekly_focus_plus_count.
                val remainingCount = sortedTags.size - 2
                binding.titleText.text = binding.rootLayout.context.getString(
                    com.galdeVik.pedro.gymWorkoutPlan.R.string.weekly_focus_plus_count, remainingCount
                )
            }
        }

        // 3. --- ESTADOS E CLIQUES ---

        // Configura os listeners (Isso roda sempre)
        binding.logoImage.setOnClickListener(ClickHandler(holder, item, viewHolder, 6))
        binding.cardView.setOnLongClickListener(ConsumingLongClickListener(1))
        // These listeners are rebuilt on every bind. Each receives this adapter and the current
        // item, so a recycled card never acts on the exercise it showed before.
        binding.cardView.setOnClickListener(ClickListenerDispatcher(6, holder, item))

        Log.d("TAG_note", "notes: ${item.notes}")

        // Atualização de Textos Dinâmicos (Nota)
        val notes = item.notes
        // The match is a case-sensitive substring test on the three phrases. Any other non-empty
        // note keeps the badge hidden.
        val isPyramidOrNote = notes.isNotEmpty() && (
                notes.contains("Pyramid Weight Training") ||
                        notes.contains("Pirámides") ||
                        notes.contains("Pirâmide")
                )

        // Only the exact empty string takes this branch. A note of spaces goes to the else branch,
        // which hides the badge but still applies margin_left_2.
        if (notes == "") {
            binding.adView.visibility = View.GONE
            // Ajusta margem sem o card de anotação
            val marginStart = binding.rootLayout.context.resources.getDimensionPixelSize(com.galdeVik.pedro.gymWorkoutPlan.R.dimen.margin_left)
            binding.countText.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.marginStart = marginStart }
        } else {
            // Mostra nota se for relevante (Pirâmide) ou oculta se for irrelevante
            binding.adView.visibility = if (isPyramidOrNote) View.VISIBLE else View.GONE
            if (isPyramidOrNote) {
                // The subtitle is written only when the badge is shown; otherwise it keeps
                // whatever text it had.
                binding.subtitleText.text = binding.rootLayout.context.getString(com.galdeVik.pedro.gymWorkoutPlan.R.string.pyramid_weight_training)
            }
            // Ajusta margem padrão
            val marginStart = binding.rootLayout.context.resources.getDimensionPixelSize(com.galdeVik.pedro.gymWorkoutPlan.R.dimen.margin_left_2)
            binding.countText.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.marginStart = marginStart }
        }

        // 4. --- if-else-if ---
        // Reseta visibilidade (Garantia contra bugs de reciclagem)
        binding.sectionD.visibility = View.INVISIBLE
        // All three connector views start hidden on each bind. INVISIBLE keeps their space, so the
        // card does not shift between linked and single rows.
        binding.toolbarView.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.INVISIBLE

        // TEM SUPERSÉRIE? (Lista > 1)
        // CASO 1: Item 0 em uma super --> Ativa CONTENT e TOOLBAR
        if (workoutModels.size > 1 && position == 0 && item.flagSuperSeries == 1) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.toolbarView.visibility = View.VISIBLE

            // CASO 2: Item em super, não é o último, e o item de cima também está em super --> Ativa TUDO (Inclusive Sidebar D)
        } else if (workoutModels.size > 1 && position != workoutModels.lastIndex && item.flagSuperSeries == 1 && workoutModels[position - 1].flagSuperSeries == 1) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.toolbarView.visibility = View.VISIBLE
            binding.sectionD.visibility = View.VISIBLE

            // CASO 3: Item em super, não é o último, e o item de cima não está em super --> Ativa CONTENT e TOOLBAR (Mas não a barra lateral cinza)
        } else if (workoutModels.size > 1 && position != workoutModels.lastIndex && item.flagSuperSeries == 1 && workoutModels[position - 1].flagSuperSeries != 1) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.toolbarView.visibility = View.VISIBLE

            // CASO 4: Item avulso, mas o item de cima está em super --> Ativa CONTENT e a Barra Lateral (D)
        } else if (workoutModels.size > 1 && position != 0 && item.flagSuperSeries != 1 && workoutModels[position - 1].flagSuperSeries == 1) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.sectionD.visibility = View.VISIBLE

            // CASO 5 (Padrão): Item avulso comum --> Tudo invisível
        } else {
            binding.contentLayout.visibility = View.INVISIBLE
            binding.sectionD.visibility = View.INVISIBLE
            binding.toolbarView.visibility = View.INVISIBLE
        }

        // --- LÓGICA DE SWAP (LAYOUT 2 / COMPOSE) ---
        val oldLayout = binding.toolbarLayout

        // Condição mestre
        val shouldEnableNewCard = !holder.disableComposeCards &&
                holder.enableComposeCards &&
                holder.oldPremiumVersionV2 == "V1" &&
                position > 0

        if (shouldEnableNewCard) {
            // The Compose card is used only on API 31 and above. Below that, toolbarLayout is
            // shown and cardView hidden instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                oldLayout.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE

                // --- BLINDAGEM CONTRA INJEÇÃO DUPLICADA ---
                // Verifica se já existe algum filho ComposeView dentro do cardView.
                var alreadyInjected = false
                // The scan keeps a single ComposeView per card. Without it, each rebind of a
                // recycled card would add another one.
                for (i in 0 until binding.cardView.childCount) {
                    if (binding.cardView.getChildAt(i) is ComposeView) {
                        alreadyInjected = true
                        break
                    }
                }

                // Só executa a injeção se ainda não tiver sido feito
                if (!alreadyInjected) {
                    // The inner layout is taken out of cardView and handed to createComposeView,
                    // which receives it together with the context and the other arguments.
                    val oldLayoutCardView = binding.constraintLayoutCardView

                    // Remove o layout antigo
                    binding.cardView.removeView(oldLayoutCardView)

                    // Cria e adiciona o novo Compose
                    val composeView = AppUtils.createComposeView(
                        binding.rootLayout.context,
                        oldLayoutCardView,
                        12,
                        false,
                        SwitchedFunction0(holder, 13)::invoke
                    )

                    // The new ComposeView is added to cardView in place of the inner layout that
                    // was removed.
                    binding.cardView.addView(composeView)
                }
                // ----------------------------------------------

            } else {
                // Fallback API < 31
                oldLayout.visibility = View.VISIBLE
                binding.cardView.visibility = View.GONE
            }
        } else {
            // Comportamento Padrão
            oldLayout.visibility = View.GONE
            // The default path shows cardView and hides toolbarLayout.
            binding.cardView.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up each view of the recycler_items row by id and packs them into a
     * FreestyleItemBinding. Lookups whose result is discarded only assert that the view exists and
     * has the cast type, so a mismatched layout fails here rather than during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = a_2.f(parent, com.galdeVik.pedro.gymWorkoutPlan.R.layout.recycler_items, parent, false)

        // Busca uma view obrigatória do layout; se faltar, falha indicando o ID ausente
        fun requireChild(id: Int): View = e_2.o(inflater, id)
            ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(id))

        // Each cast throws ClassCastException if the id resolves to a view of another type.
        requireChild(2131361936) as Barrier
        val cardOne = requireChild(2131362025) as MaterialCardView
        val cardTwo = requireChild(2131362059) as MaterialCardView
        val cardThree = requireChild(2131362147) as MaterialCardView
        val cardFour = requireChild(2131362157) as MaterialCardView
        requireChild(2131362285) as ChipGroup
        val chipOne = requireChild(2131362287) as Chip
        val chipTwo = requireChild(2131362288) as Chip
        val constraintLayoutCardView = requireChild(2131362345) as ConstraintLayout
        requireChild(2131362346) as ConstraintLayout
        val logoImage = requireChild(2131362843) as AppCompatImageView
        val tagImage = requireChild(2131362890) as ShapeableImageView
        requireChild(2131362892) as AppCompatImageView
        requireChild(2131363334) as MaterialCardView
        requireChild(2131363335) as MaterialCardView
        val cardFive = requireChild(2131363336) as MaterialCardView
        requireChild(2131363704) as HorizontalScrollView
        val textOne = requireChild(2131364206) as MaterialTextView
        val textTwo = requireChild(2131364229) as MaterialTextView
        val textThree = requireChild(2131364268) as MaterialTextView
        val textFour = requireChild(2131364346) as MaterialTextView
        val viewOne = requireChild(2131364738)
        val viewTwo = requireChild(2131364739)
        val viewThree = requireChild(2131364741)
        val viewFour = requireChild(2131364748)

        // The inflated root must be a ConstraintLayout, and the arguments follow
        // FreestyleItemBinding's constructor order.
        val binding = FreestyleItemBinding(
            inflater as ConstraintLayout, cardOne, cardTwo, cardThree, cardFour,
            chipOne, chipTwo, constraintLayoutCardView, logoImage, tagImage, cardFive,
            textOne, textTwo, textThree, textFour, viewOne, viewTwo, viewThree, viewFour
        )

        // The holder keeps this adapter, and onBindViewHolder reads it back as viewHolder.adapter.
        return SettingsCodes(this, binding)
    }

    override fun getItemCount(): Int = workoutModels.size

    /** The click actions under the names ClickHandler, ClickListenerDispatcher and SwitchedFunction0 read. */
    val itemOptionsHandler: LambdaHolder get() = itemOptions
    /**
     * This is evaluated each time it is read. While isLock is set, it ignores the item and runs
     * itemLockedClicked; otherwise it returns itemClicked.
     */
    val itemClickHandler: (FreestyleWorkoutModel) -> Unit get() = if (isLock) { _ -> itemLockedClicked() } else itemClicked
    val itemLockedHandler: () -> Unit get() = itemLockedClicked

    /**
     * Any row can start a drag, from any touch point.
     */
    override fun onCheckCanStartDrag(holder: BaseViewHolder, position: Int, x: Int, y: Int): Boolean = true

    /**
     * A null range places no limit on where a row may be dragged.
     */
    override fun onGetItemDraggableRange(holder: BaseViewHolder, position: Int): ItemDraggableRange? = null

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    /**
     * A full redraw at the start and end of a drag recomputes every row's connector views, which
     * depend on neighbours and on the flags onMoveItem clears.
     */
    override fun onItemDragStarted(position: Int) = notifyDataSetChanged()

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) = notifyDataSetChanged()

    /**
     * The id comes from the model's idKey, so it follows the exercise through moves instead of
     * staying tied to a position.
     */
    override fun getItemId(position: Int): Long {
        return workoutModels[position].idKey
    }
}
