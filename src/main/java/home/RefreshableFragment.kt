package home

/** The main screen's name for a tab that can be refreshed: the same contract as workout.stats.Refreshable. */
typealias RefreshableFragment = workout.stats.Refreshable
