package dialogs

/** The confirm dialog (title, description, positive button; allowClickListener runs on confirm). */
typealias ConfirmDialog = app.ui.dialogs.ConfirmDialogFragment
