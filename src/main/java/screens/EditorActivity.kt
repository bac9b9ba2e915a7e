package screens

/** The context the series rows of the exercise dialogs are built in (the fragment's injected context wrapper). */
typealias EditorActivity = injection.FragmentContextWrapper
