package app.muscle

/** What the exercise note editor does: write a new note, change it, or delete it. */
enum class NoteType {
    CREATE_NOTE,
    EDIT_NOTE,
    DELETE_NOTE
}
