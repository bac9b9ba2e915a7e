// Stand-in for a renamed digest library internal (a digest's identifier), reached only by app.path.ExerciseTaskDispatcher kind 19.
package crypto

/** Names the digest by its JDK algorithm name, e.g. "SHA-256". */
class DigestId(val algorithm: String)
