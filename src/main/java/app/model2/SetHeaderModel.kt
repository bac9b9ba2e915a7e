package app.model2

/** One set header: string resources for its title and subtitle (HTML allowed) and a drawable icon. */
data class SetHeaderModel(val titleRes: Int, val subtitleRes: Int, val iconRes: Int)
