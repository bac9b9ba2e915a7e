/*
 * Rebuilds one request object from a Parcel, choosing the class once by kind. Kind 28 reads a
 * plain count-prefixed map. Every other kind reads a SafeParcel object, storing each known field
 * id in a local and skipping unknown ids, then builds its class from those locals. Fields the
 * parcel omits leave nulls, zeros or false. Nested data sources are read through
 * DataSourceHandle.CREATOR. newArray uses the same kind mapping.
 */
package app.parcel2

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.internal.fitness.zzby
import fitness.request.DataSetRequest
import fitness.request.DataSourceOrTypeRequest
import fitness.request.DisableFitRequest
import fitness.request.NamedServiceRequest
import fitness.request.PendingIntentRequest2
import fitness.request.SensorRegistrationRequest
import onboarding2.OnboardingUserWorkout

/**
 * One Parcelable.Creator for several classes; kind picks the class, and each branch reads the
 * fields in the form that class's writeToParcel writes them: 1 SensorRegistrationRequest,
 * 2 PendingIntentRequest2, 4 DataSourceOrTypeRequest, 5 DataSetRequest, 6 NamedServiceRequest,
 * 7 DisableFitRequest, 28 OnboardingUserWorkout. T is the class the caller's CREATOR field names.
 */
@Suppress("UNCHECKED_CAST")
class EventCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    /**
     * Under erasure the cast to T is unchecked, so a kind that does not match the caller's T fails
     * only where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    private fun read(parcel: Parcel): Any {
        // This branch must run before validateObjectHeader, which would otherwise read the name's
        // bytes as a SafeParcel header.
        if (kind == 28) {
            // The name, the entry count, then each key as an Int and each value as a String.
            val name = parcel.readString() ?: ""
            // A zero or negative count makes repeat run no times, which gives an empty map.
            val count = parcel.readInt()
            val workouts = LinkedHashMap<Int, String?>()
            // A repeated key overwrites its value but keeps its first place. For example, keys 3,
            // 5, 3 with values a, b, c give {3=c, 5=b}.
            repeat(count) { workouts[parcel.readInt()] = parcel.readString() }
            return OnboardingUserWorkout(name, workouts)
        }
        // Returns the position just past this object's body, which is its start plus the size in
        // its header. The loop stops there, so bytes after the object are not read.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // These defaults reach the constructors unchanged for any field the parcel lacks. For
        // example, a kind 1 parcel without id 6 gives intervalMillis 0.
        var dataSource: DataSourceHandle? = null
        var dataType: DataType? = null
        var dataSet: DataSet? = null
        var pendingIntent: PendingIntent? = null
        var firstBinder: IBinder? = null
        var secondBinder: IBinder? = null
        var text: String? = null
        var flag = false
        var intervalMillis = 0L
        var latencyMillis = 0L
        var fastestIntervalMillis = 0L
        var timeoutMillis = 0L
        var accuracyMode = 0
        // Fields are matched by id, not by order, so the writer may emit them in any order. If an
        // id appears twice, the later value wins.
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            val field = SafeParcelReader.getFieldId(header)
            when (kind) {
                // For kind 1, ids 4, 5 and 11 fall to skipUnknownField.
                1 -> when (field) {
                    // The nested object is read through DataSourceHandle.CREATOR, so its CREATOR
                    // must stay a working creator.
                    1 -> dataSource = SafeParcelReader.createParcelable(parcel, header, DataSourceHandle.CREATOR)
                    2 -> dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR)
                    3 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    6 -> intervalMillis = SafeParcelReader.readLong(parcel, header)
                    7 -> latencyMillis = SafeParcelReader.readLong(parcel, header)
                    8 -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                    9 -> fastestIntervalMillis = SafeParcelReader.readLong(parcel, header)
                    10 -> accuracyMode = SafeParcelReader.readInt(parcel, header)
                    12 -> timeoutMillis = SafeParcelReader.readLong(parcel, header)
                    13 -> secondBinder = SafeParcelReader.readIBinder(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
                2 -> when (field) {
                    1 -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                    2 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
                // In kind 4, id 1 is the data type and id 2 the data source, the reverse of kind
                // 1.
                4 -> when (field) {
                    1 -> dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR)
                    2 -> dataSource = SafeParcelReader.createParcelable(parcel, header, DataSourceHandle.CREATOR)
                    3 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
                5 -> when (field) {
                    1 -> dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR)
                    2 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    // Stays false unless id 4 is present.
                    4 -> flag = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
                6 -> when (field) {
                    1 -> text = SafeParcelReader.createString(parcel, header)
                    3 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
                else -> when (field) {
                    // This branch covers kind 7 and every other kind not listed above; it keeps
                    // only id 1 as a binder. A kind such as 3 therefore also builds a
                    // DisableFitRequest.
                    1 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
        }
        // Throws SafeParcelReader.ParseException unless the position is exactly end, for example
        // when a field's size ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end)
        return when (kind) {
            1 -> SensorRegistrationRequest(
                dataSource, dataType, firstBinder, intervalMillis, latencyMillis, pendingIntent,
                fastestIntervalMillis, accuracyMode, timeoutMillis, secondBinder
            )
            2 -> PendingIntentRequest2(pendingIntent, firstBinder)
            // zzby.zzc runs only on a non-null binder. A parcel without id 3 passes null.
            4 -> DataSourceOrTypeRequest(dataType, dataSource, firstBinder?.let { zzby.zzc(it) })
            5 -> DataSetRequest(dataSet, firstBinder, flag)
            6 -> NamedServiceRequest(firstBinder, text)
            else -> DisableFitRequest(firstBinder)
        }
    }

    /**
     * Each array is created with the element class its kind picks, so the unchecked cast holds
     * only when T is that class. Kind 28 needs its own branch here even though read returns early
     * for it; without it, kind 28 would fall to the DisableFitRequest array.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        1 -> arrayOfNulls<SensorRegistrationRequest>(size)
        2 -> arrayOfNulls<PendingIntentRequest2>(size)
        4 -> arrayOfNulls<DataSourceOrTypeRequest>(size)
        5 -> arrayOfNulls<DataSetRequest>(size)
        6 -> arrayOfNulls<NamedServiceRequest>(size)
        28 -> arrayOfNulls<OnboardingUserWorkout>(size)
        else -> arrayOfNulls<DisableFitRequest>(size)
    } as Array<T?>
}
