// Stand-in for a renamed library view that keeps the window insets it is given.
package app.widget

open class InsetsTarget {
    @JvmField var leftInset = 0
    @JvmField var topInset = 0
    @JvmField var rightInset = 0

    open fun updateInsets() {
    }
}
