package callbacks

/** A target of the shared click listener app.ui.click.ClickRouter (case 7): told of the click. */
fun interface ClickCallback {
    fun onClicked()
}
