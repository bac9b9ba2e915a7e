// Stand-in for a renamed kotlin-reflect value that WorkoutHelpers' overriding strategy receives in onState.
package app.state

interface StateSnapshot
