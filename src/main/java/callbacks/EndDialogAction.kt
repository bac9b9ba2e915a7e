package callbacks

/** What a screen runs when the exercise sheet it opened ends (the same action as ActivityCallback). */
typealias EndDialogAction = ActivityCallback
