package app.picture

/**
 * The bundled background pictures the share screen offers (id = the key of its last use in the
 * share preferences, numeric; resource = its drawable). The tree holds none of their drawables yet,
 * so the list is empty: callers' maxBy needs at least one entry, to be added with the drawables.
 */
object PhotoTemplates {
    val templates: List<DefaultPicture> = listOf()

    /** The name the workout-assistant finish screen reads them under. */
    val defaultPictures: List<DefaultPicture> get() = templates
}
