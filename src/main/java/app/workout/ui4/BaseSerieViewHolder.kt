package app.workout.ui4

import D2.g_2
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.viewbinding.ViewBinding
import workout.ExpandableSerie

/**
 * Each serie row layout implements these six steps, so the adapter can drive any row through this
 * type. The binding's root becomes the item view.
 */
abstract class BaseSerieViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    // fun collapse - reverter para o normal / sem "linha"
    // fun bind - exibicao do conteudo basico
    // fun expand - expansao do item de serie para edicao
    // fun bindSuggestion - exibicao em list tb do bottom dentro do adapter do item em si
    // bindSUggestionDetails exibe dentro do bottom do adapter o conteudo detalhado da previsao de carga '1RM"
    // updateSelectionStyle atualiza o foco na lista, ou seja, em qual serie aparece a linha / borda em negrito
    abstract fun collapse(
        position: Int,
        animationConfig: g_2,
        expandableSerie: ExpandableSerie
    )

    abstract fun bind(
        expandableSerie: ExpandableSerie,
        position: Int
    )

    /**
     * swipedInput, when not null, is the field that takes focus after expanding. With null, the
     * implementation picks its default focus.
     */
    abstract fun expand(
        expandableSerie: ExpandableSerie,
        animationConfig: Transition,
        position: Int,
        swipedInput: EditText?
    )

    /**
     * position is compared with the adapter's selection, so only one row fills its details at a
     * time.
     */
    abstract fun bindSuggestionDetails(
        position: Int,
        animationConfig: g_2,
        expandableSerie: ExpandableSerie
    )

    abstract fun bindSuggestion(expandableSerie: ExpandableSerie)

    abstract fun updateSelectionStyle(position: Int)
}
