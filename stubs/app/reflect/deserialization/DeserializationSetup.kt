// Stand-in for a kotlin-reflect deserialization part under the renamed name app.editor.SwitchDelegate (type 21) uses; no caller builds one.
package app.reflect.deserialization

/** Holds the components it is built from, in order. */
class DeserializationSetup(vararg components: Any?) {
    @JvmField val components: List<Any?> = components.toList()
}
