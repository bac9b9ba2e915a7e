package muscles

/** The muscle picker that hands a tapped muscle to its e_2 listener. */
typealias MuscleAdapter = app.muscle.MuscleSelector
