/*
 * Holds one workout's summary figures as a Serializable value, so the whole record can be written
 * out as one.
 */
package workout

import java.io.Serializable
import java.util.ArrayList

data class StatisticsData(
    val progress: Int,
    val exercise: Int,
    val set: Int,
    val rep: Int,
    val load: String,
    val time: Long,
    val calories: Int,
    val exerciseList: ArrayList<*>?,
    val unit: String,
) : Serializable
