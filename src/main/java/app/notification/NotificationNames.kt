package app.notification

// The notification helpers under the names the sync service uses.

/** The notification builder with directly settable members (l1.ChipViewHolder). */
typealias ChipViewHolder = l1.ChipViewHolder
