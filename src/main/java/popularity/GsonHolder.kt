package popularity

import com.google.gson.Gson

/** The one Gson instance the popularity list is written and read with. */
object GsonHolder {
    @JvmField
    val gson = Gson()
}
