package app.components

/** The old CTA button's click listener. */
fun interface DoublePickerCallback {
    fun onCompCtaClick()
}
