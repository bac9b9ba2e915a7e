// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package callbacks

interface ActionCallback {
    fun onAction()
}
