// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package dialogs

interface ConfirmListener {
    fun onConfirm(historyHomeFragment: Boolean)
}
