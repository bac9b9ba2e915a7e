package alert

/** A dialog that can be dismissed. */
typealias BaseDialog = android.app.Dialog
