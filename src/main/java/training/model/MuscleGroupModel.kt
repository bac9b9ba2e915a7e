package training.model

/**
 * groupMuscleList is compared by its contents, so separate but equal lists match.
 */
data class MuscleGroupModel(
    val groupMuscleList: ArrayList<*>,
    val resTitle: Int,
    val muscleGroup: Int
) {
    // Hash and text follow the order resTitle, groupMuscleList, muscleGroup.
    override fun hashCode(): Int =
        (resTitle * 31 + groupMuscleList.hashCode()) * 31 + muscleGroup

    override fun toString(): String =
        "MuscleGroupModel(resTitle=$resTitle, groupMuscleList=$groupMuscleList, muscleGroup=$muscleGroup)"
}
