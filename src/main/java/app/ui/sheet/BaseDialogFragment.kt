package app.ui.sheet

/** The bottom-sheet dialog fragment base the dialogs extend (app.base.BaseFragment). */
typealias BaseDialogFragment = app.base.BaseFragment
