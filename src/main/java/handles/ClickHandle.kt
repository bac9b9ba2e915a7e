package handles

/** A target of the shared click listener app.ui.click.ClickRouter (case 12): handles the click itself. */
fun interface ClickHandle {
    fun handleClick()
}
