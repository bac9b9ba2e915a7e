package app.ui.dialogs

/** Entry point of the reminder-frequency dialog: ReminderFrequencyDialog checks that its component is one. */
interface ReminderFragmentEntryPoint
