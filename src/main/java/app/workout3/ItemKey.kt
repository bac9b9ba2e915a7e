package app.workout3

/**
 * Key of an exercise search filter: the type filters, the muscles (GM_, in the order of the app
 * muscle tags 0..16) and the equipment (CA_). The order is fixed: ExerciseSearchViewModel maps
 * equipment by ordinals 20..33.
 */
enum class ItemKey {
    ALL,
    FAVORITES,
    CUSTOM,
    GM_SHOULDERS,
    GM_CHEST,
    GM_BICEPS,
    GM_FOREARM,
    GM_ABDOMEN,
    GM_OBLIQUES,
    GM_QUADS,
    GM_ADDUCTORS,
    GM_ABDUCTORS,
    GM_TRAPS,
    GM_TRICEPS,
    GM_LATS,
    GM_LOWER_BACK,
    GM_GLUTES,
    GM_HAMSTRINGS,
    GM_CALVES,
    GM_CARDIO,
    CA_APARELHO,
    CA_BARRA,
    CA_BARRA_FIXA,
    CA_BOLA,
    CA_CANELEIRA,
    CA_HALTER,
    CA_LIVRE,
    CA_POLIA,
    CA_SMITH,
    CA_TRX,
    CA_ANILHA,
    CA_BARRA_W,
    CA_BARRA_HEXAGONAL,
    CA_KETTLEBEL,
    MY_EXERCISES,
    FREE_EXERCISE,
    HELP_FAVORITE_EMPTY
}
