package app.dialog

/**
 * Marks the one-time setup the plan screen does per process (it then creates its RenderScript
 * context); kind tells which setup made the instance.
 */
class DialogConfig(val kind: Int) {
    companion object {
        /** Set by the first screen that did the setup; null until then. */
        @JvmStatic
        var instance: DialogConfig? = null
    }
}
