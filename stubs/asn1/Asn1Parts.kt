// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package asn1

/** The ASN.1 NULL parameters value. */
class ExerciseCoroutineLoad private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExerciseCoroutineLoad()
    }
}
