package app.path

/** Collects key=value parameters (the value form-encoded). */
interface Params {
    fun addEncodedParam(key: String, value: String)
}
