/*
 * Wraps one note string as a value. Equality and hash code depend only on the note, so two states
 * with the same text compare equal.
 */
package app.activity

class ScreenState(val note: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenState) return false
        if (note != other.note) return false
        return true
    }

    override fun hashCode(): Int {
        return note.hashCode()
    }

    override fun toString(): String {
        return "ScreenState(note=" + note + ")"
    }
}
