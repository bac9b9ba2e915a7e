package user.profile.load

/** Outcome of a profile repository call that returns nothing: done, or failed with the error. */
sealed class LoadResult

object LoadEmpty : LoadResult()

class LoadFailure(val error: Throwable?) : LoadResult()
