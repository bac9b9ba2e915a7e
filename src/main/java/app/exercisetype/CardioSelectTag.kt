package app.exercisetype

/** Which cardio exercises a generated freestyle workout may use; the generator uses all of them. */
enum class CardioSelectTag {
    CARDIO_ALL
}
