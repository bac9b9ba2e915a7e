// Stand-in for the Facebook SDK's operational data of app events (not in the served facebook-core 17.0.0).
package operational

enum class OperationalDataType { IAPParameters }

/** Event parameters kept apart from the custom-event bundle, by type. */
class OperationalData {
    @JvmField
    val params: HashMap<OperationalDataType, HashMap<String, Any?>> = HashMap()

    fun put(type: OperationalDataType, key: String, value: Any?) {
        params.getOrPut(type) { HashMap() }[key] = value
    }

    companion object {
        /**
         * Per type, the parameter names kept only in operational data (first) and those kept in
         * both (second). None are listed here, so every parameter goes to the event bundle.
         */
        @JvmField
        val parameterSets: Map<OperationalDataType, Pair<Set<String>?, Set<String>?>> = emptyMap()
    }
}
