// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a pooled item with a buffer and a state that recycle() clears).
package app.picker

class DoublePickerCallback {
    @JvmField var buffer: Any? = null
    @JvmField var state: Any? = null
}
