package app.callbacks2

import androidx.activity.OnBackPressedCallback

/** The app's base of back-press callbacks: an OnBackPressedCallback made enabled or not. */
abstract class BackCallbackBase(enabled: Boolean) : OnBackPressedCallback(enabled)
