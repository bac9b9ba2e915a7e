package training.model

/**
 * Equality stays generated over all four fields, and the custom hashCode uses those same fields.
 */
data class HeaderTypeTrainingModel(
    val image: Int,
    val idCategory: Int,
    val title: String,
    val subtitle: String
) {
    // Hash and text follow the order title, subtitle, image, idCategory.
    override fun hashCode(): Int =
        ((title.hashCode() * 31 + subtitle.hashCode()) * 31 + image) * 31 + idCategory

    override fun toString(): String =
        "HeaderTypeTrainingModel(title=$title, subtitle=$subtitle, image=$image, idCategory=$idCategory)"
}
