package app.workout.history

/** The retrospective's page kinds: the same enum the retrospective view model uses. */
typealias RetrospectivePageType = retrospective.PageType
