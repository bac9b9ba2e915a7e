package app.exercise.detail

/** Entry point of the filter sheet: FilterDialogFragment checks that its component is one (it injects nothing). */
interface PremiumClickListener
