package callbacks

/**
 * What the in-app update helper calls when its request fails or the user cancels the update; the
 * main screen passes a MainActivityAction for each.
 */
interface UpdateCallback : () -> Unit
