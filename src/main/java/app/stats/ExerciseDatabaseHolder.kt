package app.stats

/** The statistics screen's database holder, under the name the injection graph casts it to. */
typealias ExerciseDatabaseHolder = app.holder4.DatabaseHolder
