package dialogs

/** The sheet that tells the user a purchase is still being processed (title and message). */
typealias LoadingDialogFragment = MessageBottomSheet
