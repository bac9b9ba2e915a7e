package app.workout.history

/** The retrospective's story animation events: the same enum its view model sends. */
typealias StoryAnimation = retrospective.AnimationEvent
