// Stand-in for a kotlin-reflect deserialization part under the renamed name app.editor.SwitchDelegate (type 21) uses; no caller builds one.
package app.reflect.providers

object NoOpProviders {
    @JvmField val partsProvider: Any? = null
    @JvmField val declarationFilter: Any? = null
}
