package updateresources

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The texts of the update screen's two options. */
object UpdateStrings {
    val TITLE_ONE = R.string.new_update
    val DESC_ONE = R.string.new_update_feature
    val TITLE_TWO = R.string.inf_atualizacao_notificacao_titulo
    val DESC_TWO = R.string.inf_atualizacao_notificacao_texto
}
