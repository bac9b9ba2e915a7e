package databinding

/** ResumeStageViewHolder's name for the phase summary card's data binding. */
typealias ItemWorkoutResumeBinding = app.phase.AbstractWorkoutCardBinding
