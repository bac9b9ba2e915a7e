// Stand-in for Google Fit's DataReadRequest.Builder (play-services-fitness is not served): it collects the data types
// to read and the time range; GoogleFitViewModel checks the lists and builds the DataReadRequest from them.
package fitness.request

import com.google.android.gms.fitness.data.DataType

class DataReadRequestBuilder {
    val dataTypes = ArrayList<DataType>()
    val dataSources = ArrayList<Any>()
    val aggregatedDataTypes = ArrayList<DataType>()
    val aggregatedDataSources = ArrayList<Any>()
    val intervalStartTimes = ArrayList<Long>()
    val intervalEndTimes = ArrayList<Long>()
    var startTime = 0L
    var endTime = 0L

    fun read(dataType: DataType): DataReadRequestBuilder {
        if (!dataTypes.contains(dataType)) dataTypes.add(dataType)
        return this
    }
}
