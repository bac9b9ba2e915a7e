/*
 * Describes one chart row; fields a row leaves unset default to -1, a (-1f, "") pair or an empty
 * record list.
 */
package app.workout3

data class HistoricExerciseModel(
    val type: ChartRowType,
    val exerciseType: Int = -1,
    val date: Long = -1,
    val position: Int = -1,
    val data1: Pair<Float, String> = Pair(-1f, ""),
    val data2: Pair<Float, String> = Pair(-1f, ""),
    @JvmField val recordList: ArrayList<RecordListModel> = arrayListOf()
) {
    /**
     * Returns type itself, so both names read the same row type.
     */
    val historicType: ChartRowType get() = type
}
