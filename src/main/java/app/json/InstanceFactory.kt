package app.json

/** Builds a new instance of the type it was made for (JSON deserialization). */
interface InstanceFactory {
    fun construct(): Any
}
