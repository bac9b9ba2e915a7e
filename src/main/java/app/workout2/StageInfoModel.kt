/*
 * Describes one stage of a plan: its tag, texts, current week, length and progress, as an
 * immutable value whose equality, hash and string form all cover these six constructor properties.
 */
package app.workout2

class StageInfoModel(
    val tagStage: Int,
    val stageTitle: String,
    val stageDescription: String,
    val currentWeek: Int,
    val stagePeriod: Int,
    val stageProgressValue: Int,
) {
    /** The stage's zero-based position in the plan, as the phase card reads it. */
    val stageIndex: Int get() = tagStage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageInfoModel) return false

        if (tagStage != other.tagStage) return false
        if (stageTitle != other.stageTitle) return false
        if (stageDescription != other.stageDescription) return false
        if (currentWeek != other.currentWeek) return false
        if (stagePeriod != other.stagePeriod) return false
        if (stageProgressValue != other.stageProgressValue) return false

        return true
    }

    /**
     * Folds each field as 31 * result + next in declaration order; Int.hashCode() returns the
     * value itself, so with tagStage 2 and a title hashing to 5 the running result is 31 * 2 + 5 =
     * 67.
     */
    override fun hashCode(): Int {
        var result = tagStage.hashCode()
        result = 31 * result + stageTitle.hashCode()
        result = 31 * result + stageDescription.hashCode()
        result = 31 * result + currentWeek
        result = 31 * result + stagePeriod
        result = 31 * result + stageProgressValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "StageInfoModel(tagStage=$tagStage, stageTitle=$stageTitle, stageDescription=$stageDescription, currentWeek=$currentWeek, stagePeriod=$stagePeriod, stageProgressValue=$stageProgressValue)"
    }


}
