package app.ui.actions

/** The merged click listener (kind 10: the old CTA button) under the name that button uses. */
typealias ExpandToggleClickListener = ClickDispatcher
