package app.profiledialog

/** The profile name dialog, under the name its save action uses for it. */
typealias EditNameDialog = app.dialogs.NameEditFragment
