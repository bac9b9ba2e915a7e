package alert

/** A dialog an alert dialog builder made. */
typealias BuiltDialog = androidx.appcompat.app.AlertDialog
