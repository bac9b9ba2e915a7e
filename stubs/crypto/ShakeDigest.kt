// Stand-in for a renamed digest library internal (an extendable-output sponge digest); no instance is made here, only app.path.ExerciseTaskDispatcher kind 19 names it.
package crypto

abstract class ShakeDigest : SpongeDigest(), HashDigest
