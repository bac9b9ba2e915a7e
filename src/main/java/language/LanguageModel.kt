/*
 * Pairs a language code and display name with a mutable checked flag. Equality and hash cover all
 * three fields, so toggling isChecked changes both.
 */
package language

class LanguageModel(val id: LanguageCode, val name: String) {

    var isChecked: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LanguageModel) return false

        return if (id != o.id) false else if (name != o.name) false else isChecked == o.isChecked
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean hashes true and false to.
        result = 31 * result + if (isChecked) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "LanguageModel(id=" + id + ", name=" + name + ", isChecked=" + isChecked + ")"
    }
}
