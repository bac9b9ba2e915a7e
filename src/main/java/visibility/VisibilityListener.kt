package visibility

/** Told to show or hide what it controls. */
interface VisibilityListener {
    fun setVisible(visible: Boolean)
}
