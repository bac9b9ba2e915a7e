/*
 * Rebuilds objects from parcels for 30 layouts: creatorType values 0 to 28 each select one, and
 * any other value reads a ParcelRecord. It also allocates a typed array for the same type. Most
 * branches use the safe-parcel layout. They validate the object header to find where the object
 * ends, loop over tagged fields and dispatch on the field id, skip ids they do not handle, and
 * check that reading stopped exactly at the end before building the object. Other branches read
 * plain positional Parcel data or hand the parcel to another creator or constructor. The companion
 * writer emits the field ids and kinds that the creatorType 22 branch reads back, and
 * createFromParcel and newArray must use the same creatorType so that both refer to one type.
 */
package app.parcel2

import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.parcel.AuthRequest
import auth.ParcelExtra
import auth.ParcelRecord
import auth.ParcelTag
import app.parcel.ReadyFlag
import app.bmi.ImageModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.fitness.data.BleDevice
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.I1_2
import com.google.android.gms.measurement.internal.d_2
import com.google.android.gms.measurement.internal.u_2
import com.google.android.gms.measurement.internal.v
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import display.DisplayState
import intents.IntentRecord
import lists.StringListSet
import records.TimedRecord
import records.TimedRecords
import fitness.request.BleScanRequest
import fitness.request.ClaimBleDeviceRequest
import fitness.request.DataReadRequest
import requests.SensorRegistrationRequest
import fitness.request.SensorUnregistrationRequest
import fitness.request.SessionRequest
import results.DeviceResult
import results.ObserverResult
import sampling.EntryList
import sampling.ListEntry
import sampling.ResultDetails
import sampling.SamplingSettings
import sampling.StatusResult
import state.RestoredState
import values.LabeledValue
import views.SavedViewState
import fitness.model.MuscleFatigueModel
import fitness.model.ShareWorkoutParamsModel
import java.util.Locale

/**
 * Creator shared by several parcelable types; [creatorType] selects which type is read or allocated.
 */
class ParcelCreator(@JvmField val creatorType: Int) : Parcelable.Creator<Any?> {

    companion object{
        /** Writes [event] as a safe-parcel object (fields 2 to 5). */
        @JvmStatic
        fun writeEvent(event: v, parcel: Parcel, flags : Int){
            // A null name makes the writer leave out field 2 entirely, so a reader of this layout,
            // such as the creatorType 22 branch, keeps its own null starting value for that field.
            val name: String? = event.a
            // beginObjectHeader writes a header placeholder and returns its position.
            // finishObjectHeader must receive that same value after the last field so the object
            // size gets filled in, and every field written in between counts towards that size.
            val beginObjectHeader: Int = SafeParcelWriter.beginObjectHeader(parcel)
            if (name != null) SafeParcelWriter.writeString(parcel, 2, name, false)
            // flags are passed on to the nested parcelable's own writing. The final false means a
            // null value is left out rather than written as an explicit empty field.
            SafeParcelWriter.writeParcelable(parcel, 3, event.b, flags, false)
            SafeParcelWriter.writeString(parcel, 4, event.c, false)
            // The long is always written, even when it is zero, unlike the string and parcelable
            // fields before it, which can be left out.
            SafeParcelWriter.writeLong(parcel, 5, event.d)
            SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader)
        }
    }

    /**
     * Picks a branch by creatorType and returns the object it builds. In the safe-parcel branches,
     * a field id that never appears leaves its local at the starting value, and a scalar field
     * that appears twice keeps the later value. A malformed header, or a read that stops short of
     * or runs past the object end, makes SafeParcelReader throw instead of returning a partial
     * object.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when(creatorType){
            0 -> {
                // validateObjectHeader checks the object header and returns the parcel position
                // where this object ends. That value bounds the loop below and is checked again by
                // ensureAtEnd; every safe-parcel branch follows the same steps.
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                val items = ArrayList<Any?>()
                var endTime = 0L
                var fixedSizeBundle: FixedSizeBundle? = null
                var extraBundle: ExtraBundle? = null
                var bundle: Bundle? = null
                var variableSizeBundle: VariableSizeBundle? = null
                var type = 0
                var startTime = 0L
                // Fields may arrive in any order. Each header carries the id used to choose the
                // target local and the size used to read or skip that field.
                while (parcel.dataPosition() < objectHeader) {
                    // The same header value goes to the typed reader, so it knows how many bytes
                    // belong to this field, and to skipUnknownField, which jumps over those bytes.
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> startTime = SafeParcelReader.readLong(parcel, readHeader)
                        2 -> endTime = SafeParcelReader.readLong(parcel, readHeader)
                        // readList appends into items instead of replacing it, so a repeated field
                        // 3 adds up its elements. This creator's class loader is used to resolve
                        // any parcelable elements in the list.
                        3 -> SafeParcelReader.readList(parcel, readHeader, items, javaClass.classLoader)
                        4 -> fixedSizeBundle =
                            SafeParcelReader.createParcelable(parcel, readHeader, FixedSizeBundle.CREATOR)
                        5 -> type = SafeParcelReader.readInt(parcel, readHeader)
                        6 -> extraBundle =
                            SafeParcelReader.createParcelable(parcel, readHeader, ExtraBundle.CREATOR)
                        7 -> bundle =
                            SafeParcelReader.createParcelable(parcel, readHeader, Bundle.CREATOR)
                        8 -> variableSizeBundle =
                            SafeParcelReader.createParcelable(parcel, readHeader, VariableSizeBundle.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                // ensureAtEnd throws when the position is not exactly at objectHeader. This
                // catches a field whose declared size disagrees with what its reader consumed.
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                // The constructor arguments follow field ids 1 to 8 in order. A new field should
                // be placed the same way so the id order and the argument order stay easy to
                // match.
                ObserverLambda(
                    startTime,
                    endTime,
                    items,
                    fixedSizeBundle,
                    type,
                    extraBundle,
                    bundle,
                    variableSizeBundle
                )
            }
            // Fields 1 and 3 are both binders and go to different constructor slots. Swapping
            // their ids would hand each binder to the other's role without any error, because both
            // have the same type.
            1 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                var iBinder: IBinder? = null
                var iBinder2: IBinder? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        2 -> pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            PendingIntent.CREATOR
                        )
                        3 -> iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                // Any of the three fields may be absent and then reaches the request as null.
                return SensorUnregistrationRequest(iBinder, pendingIntent, iBinder2)
            }
            // A parcelable in field 1 and a binder in field 2. Either may be missing, and the
            // missing one is passed to SessionRequest as null.
            2 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataPointInfo: DataPointInfo? = null
                var iBinder: IBinder? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> dataPointInfo = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            DataPointInfo.CREATOR
                        )
                        2 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return SessionRequest(dataPointInfo, iBinder)
            }
            // Two binders only. Field 1 goes first and field 2 second in the BleScanRequest
            // constructor, and an absent one stays null.
            3 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var iBinder: IBinder? = null
                var iBinder2: IBinder? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        2 -> iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return BleScanRequest(iBinder, iBinder2)
            }
            // Field 1 is a plain string, field 2 a BleDevice and field 3 a binder. A sender that
            // sets only the address or only the device still produces a request, with the other
            // value null.
            4 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var iBinder: IBinder? = null
                var bleDevice: BleDevice? = null
                var deviceAddress: String? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> deviceAddress = SafeParcelReader.createString(parcel, readHeader)
                        2 -> bleDevice =
                            SafeParcelReader.createParcelable(parcel, readHeader, BleDevice.CREATOR)
                        3 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return ClaimBleDeviceRequest(deviceAddress, bleDevice, iBinder)
            }
            // The largest field set in this creator. Ids 11 and 15 to 17 have no case and go to
            // skipUnknownField like any other unknown id.
            5 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                // A list stays null rather than empty when its field is absent, so DataReadRequest
                // receives null for every list the sender left out.
                var dataTypes: ArrayList<DataType>? = null
                var dataSources: ArrayList<DataSourceHandle>? = null
                var aggregatedDataTypes: ArrayList<DataType>? = null
                var aggregatedDataSources: ArrayList<DataSourceHandle>? = null
                var dataSourceHandle: DataSourceHandle? = null
                var iBinder: IBinder? = null
                var longList: ArrayList<Long>? = null
                var otherLongList: ArrayList<Long>? = null
                // When absent, ints and longs default to 0 and both booleans to false, so a
                // missing field cannot be told apart from one written as zero or false.
                var bucketType = 0
                var limit = 0
                var serverQueriesEnabled = false
                var flushBuffer = false
                var startTime = 0L
                var endTime = 0L
                var bucketDuration: Long = 0
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> dataTypes = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            DataType.CREATOR
                        )
                        2 -> dataSources = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            DataSourceHandle.CREATOR
                        )
                        3 -> startTime = SafeParcelReader.readLong(parcel, readHeader)
                        4 -> endTime = SafeParcelReader.readLong(parcel, readHeader)
                        5 -> aggregatedDataTypes = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            DataType.CREATOR
                        )
                        6 -> aggregatedDataSources = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            DataSourceHandle.CREATOR
                        )
                        7 -> bucketType = SafeParcelReader.readInt(parcel, readHeader)
                        8 -> bucketDuration = SafeParcelReader.readLong(parcel, readHeader)
                        9 -> dataSourceHandle =
                            SafeParcelReader.createParcelable(
                                parcel,
                                readHeader,
                                DataSourceHandle.CREATOR
                            )
                        10 -> limit = SafeParcelReader.readInt(parcel, readHeader)
                        12 -> serverQueriesEnabled = SafeParcelReader.readBoolean(parcel, readHeader)
                        13 -> flushBuffer = SafeParcelReader.readBoolean(parcel, readHeader)
                        14 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        // createLongList builds an ArrayList of boxed longs. Fields 18 and 19 are
                        // kept separate and passed last, in that order.
                        18 -> longList = SafeParcelReader.createLongList(parcel, readHeader)
                        19 -> otherLongList = SafeParcelReader.createLongList(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                // The arguments follow the field ids in ascending order (1 to 10, then 12, 13, 14,
                // 18 and 19), not the order in which the locals were declared.
                return DataReadRequest(
                    dataTypes,
                    dataSources,
                    startTime,
                    endTime,
                    aggregatedDataTypes,
                    aggregatedDataSources,
                    bucketType,
                    bucketDuration,
                    dataSourceHandle,
                    limit,
                    serverQueriesEnabled,
                    flushBuffer,
                    iBinder,
                    longList,
                    otherLongList
                )
            }
            // Field 3 is a PendingIntent and field 4 a binder. The constructor takes the
            // PendingIntent before the binder, matching the field order.
            6 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataSourceHandle: DataSourceHandle? = null
                var dataType: DataType? = null
                var iBinder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> dataSourceHandle = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            DataSourceHandle.CREATOR
                        )
                        2 -> dataType = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            DataType.CREATOR
                        )
                        3 -> pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            PendingIntent.CREATOR
                        )
                        4 -> iBinder = SafeParcelReader.readIBinder(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return SensorRegistrationRequest(dataSourceHandle, dataType, pendingIntent, iBinder)
            }
            // Field 1 is a BleDevice list and field 2 a Status, but DeviceResult takes the status
            // first. Here the constructor order and the field order differ.
            7 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var createTypedList: ArrayList<BleDevice>? = null
                var status: Status? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> createTypedList = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            BleDevice.CREATOR
                        )
                        2 -> status =
                            SafeParcelReader.createParcelable(parcel, readHeader, Status.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return DeviceResult(status, createTypedList)
            }
            // The status is field 1 and the list is field 2, which reverses the creatorType 7
            // layout, although both result constructors take the status first.
            8 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                var createTypedList: ArrayList<ObserverLambda>? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> status =
                            SafeParcelReader.createParcelable(parcel, readHeader, Status.CREATOR)
                        2 -> createTypedList = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            ObserverLambda.CREATOR
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return ObserverResult(status, createTypedList)
            }
            // Plain positional data: two strings read in the order they were written, with no
            // header, size check or skipping. An extra or missing value shifts every later read.
            9 -> ImageModel(parcel.readString(), parcel.readString())
            10 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                // These starting values are passed to the setters below unchanged when the
                // matching field is absent from the parcel.
                var priority = 102
                var explicitFastestInterval = false
                var interval = 3600000L
                var fastestInterval = 600000L
                var expirationTime = Long.MAX_VALUE
                var maxUpdates = Int.MAX_VALUE
                var minDisplacement = 0.0f
                var maxWaitTime: Long = 0
                var waitForAccurateLocation = false
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> priority = SafeParcelReader.readInt(parcel, readHeader)
                        2 -> interval = SafeParcelReader.readLong(parcel, readHeader)
                        3 -> fastestInterval = SafeParcelReader.readLong(parcel, readHeader)
                        // Only a true field 4 applies field 3. For example, a parcel with field 3
                        // set to 5000 and no field 4 leaves the flag false, setFastestInterval is
                        // never called, and the 5000 is discarded.
                        4 -> explicitFastestInterval = SafeParcelReader.readBoolean(parcel, readHeader)
                        5 -> expirationTime = SafeParcelReader.readLong(parcel, readHeader)
                        6 -> maxUpdates = SafeParcelReader.readInt(parcel, readHeader)
                        7 -> minDisplacement = SafeParcelReader.readFloat(parcel, readHeader)
                        8 -> maxWaitTime = SafeParcelReader.readLong(parcel, readHeader)
                        9 -> waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                // The request is built through setters only after the whole loop has run, so the
                // order of fields in the parcel has no effect on the order the setters are called.
                val locationRequest = LocationRequest()
                locationRequest.setPriority(priority)
                locationRequest.setInterval(interval)

                // The served class marks the fastest interval explicit when it is set.
                if (explicitFastestInterval) locationRequest.setFastestInterval(fastestInterval)
                // The remaining setters are called every time. An absent field therefore passes
                // its starting value, for example Long.MAX_VALUE for the expiration time or
                // Int.MAX_VALUE for the update count.
                locationRequest.setExpirationTime(expirationTime)
                locationRequest.setNumUpdates(maxUpdates)
                locationRequest.setSmallestDisplacement(minDisplacement)
                locationRequest.setMaxWaitTime(maxWaitTime)
                locationRequest.setWaitForAccurateLocation(waitForAccurateLocation)
                return locationRequest
            }
            // The status is in field 1 and the details in field 2. Both are optional, and
            // StatusResult takes the status first.
            11 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var details: ResultDetails? = null
                var status: Status? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> status =
                            SafeParcelReader.createParcelable(parcel, readHeader, Status.CREATOR)
                        2 -> details =
                            SafeParcelReader.createParcelable(parcel, readHeader, ResultDetails.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return StatusResult(status, details)
            }
            12 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var i: Int = 0
                var arrayList: ArrayList<ListEntry>? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        // EntryList takes the int first and the list second, which is the reverse
                        // of field ids 1 and 2 as read here.
                        1 -> arrayList = SafeParcelReader.createTypedList(parcel, readHeader, ListEntry.CREATOR)
                        2 -> i = SafeParcelReader.readInt(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return EntryList(i, arrayList)
            }
            // Unlike the other branches, enabled starts as true, so a parcel without field 1
            // yields settings with enabled set. The other starting values likewise apply whenever
            // their field is absent.
            13 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var enabled = true
                var periodMillis = 50L
                var threshold = 0.0f
                var expiryTime = Long.MAX_VALUE
                var maxEvents = Int.MAX_VALUE
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> enabled = SafeParcelReader.readBoolean(parcel, readHeader)
                        2 -> periodMillis = SafeParcelReader.readLong(parcel, readHeader)
                        3 -> threshold = SafeParcelReader.readFloat(parcel, readHeader)
                        4 -> expiryTime = SafeParcelReader.readLong(parcel, readHeader)
                        5 -> maxEvents = SafeParcelReader.readInt(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return SamplingSettings(enabled, periodMillis, threshold, expiryTime, maxEvents)
            }
            // Field 1 is the request code and field 2 the result code. IntentRecord takes them in
            // that order followed by the intent, which stays null when field 3 is absent.
            14 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var intent: Intent? = null
                var resultCode: Int = 0
                var requestCode = 0
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> requestCode = SafeParcelReader.readInt(parcel, readHeader)
                        2 -> resultCode = SafeParcelReader.readInt(parcel, readHeader)
                        3 -> intent = SafeParcelReader.createParcelable(parcel, readHeader, Intent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return IntentRecord(requestCode, resultCode, intent)
            }
            // Positional read with no safe-parcel header. Values must be read in exactly the order
            // and kinds the writer used, because nothing here checks boundaries or skips data.
            15 -> {
                // The assignments before resourceId set starting values. The reads further down
                // reassign alpha, number, maxCharacterCount and visible from the parcel.
                DisplayState(0).apply {
                    alpha = 255
                    number = -2
                    maxCharacterCount = -2
                    visible = true
                    resourceId = parcel.readInt()
                    // readSerializable returns null for a value written as null, and the nullable
                    // cast keeps that null. A value of another type makes the cast throw
                    // ClassCastException.
                    backgroundColor = parcel.readSerializable() as Int?
                    textColor = parcel.readSerializable() as Int?
                    textAppearanceId = parcel.readSerializable() as Int?
                    textAppearanceWithTextId = parcel.readSerializable() as Int?
                    shapeAppearanceId = parcel.readSerializable() as Int?
                    shapeAppearanceOverlayId = parcel.readSerializable() as Int?
                    shapeAppearanceWithTextId = parcel.readSerializable() as Int?
                    alpha = parcel.readInt()
                    // alpha, number, maxCharacterCount and contentDescriptionId are read as plain
                    // ints, so they are never null, unlike the serializable fields around them.
                    number = parcel.readInt()
                    maxCharacterCount = parcel.readInt()
                    text = parcel.readString()
                    contentDescriptionId = parcel.readInt()
                    // Gravity and the offsets follow as nullable Integers, then visibility as a
                    // nullable Boolean and finally the Locale. A null written for visibility
                    // replaces the true assigned above.
                    gravity = parcel.readSerializable() as Int?
                    horizontalOffset = parcel.readSerializable() as Int?
                    verticalOffset = parcel.readSerializable() as Int?
                    horizontalOffsetWithText = parcel.readSerializable() as Int?
                    verticalOffsetWithText = parcel.readSerializable() as Int?
                    additionalHorizontalOffset = parcel.readSerializable() as Int?
                    additionalVerticalOffset = parcel.readSerializable() as Int?
                    visible = parcel.readSerializable() as Boolean?
                    locale = parcel.readSerializable() as Locale?
                }
            }
            16 -> {
                // The constructor reads its own values from the parcel, so the parcel position on
                // return depends only on that constructor.
                RestoredState(parcel)
            }
            17 -> {
                // The constructor consumes its part of the parcel first, and only then does
                // readValue take the one extra value that follows. The two reads must stay in this
                // order, and a null written value leaves storedValue null.
                val state = SavedViewState(parcel)
                state.storedValue = parcel.readValue(SavedViewState::class.java.classLoader) as Int?
                state
            }
            // These branches delegate to the library's own creators, so the parcel must hold
            // exactly what those types wrote.
            18 -> MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            19 -> MediaSessionCompat.Token.CREATOR.createFromParcel(parcel)
            20 -> androidx.fragment.app.c_2(parcel)
            21 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var i = 0
                var startTime = 0L
                var endTime = 0L
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        // Fields 1 and 3 are longs and field 2 an int. The constructor takes them
                        // in field order, and absent fields reach it as 0.
                        1 -> startTime = SafeParcelReader.readLong(parcel, readHeader)
                        2 -> i = SafeParcelReader.readInt(parcel, readHeader)
                        3 -> SafeParcelReader.readLong(parcel, readHeader).also { endTime = it }
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return d_2(startTime, i, endTime)
            }
            // Reads back the layout that writeEvent produces: a string in field 2, a nested
            // parcelable in field 3, a string in field 4 and a long in field 5. No field 1 is
            // expected, and one would be skipped.
            22 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                var origin: String? = null
                var params: u_2? = null
                var time = 0L
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        // When writeEvent left the name out, field 2 never appears and name
                        // reaches the constructor as null.
                        2 -> name = SafeParcelReader.createString(parcel, readHeader)
                        3 -> params = SafeParcelReader.createParcelable(parcel, readHeader, u_2.CREATOR)
                        4 -> origin = SafeParcelReader.createString(parcel, readHeader)
                        5 -> time = SafeParcelReader.readLong(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return com.google.android.gms.measurement.internal.v(name, params, origin, time)
            }
            23 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var arrayList: ArrayList<G1_2>? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    // Only field 1 is handled. Every other id is skipped, and a repeated field 1
                    // replaces the earlier list instead of adding to it.
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader)
                    } else {
                        arrayList = SafeParcelReader.createTypedList(parcel, readHeader, G1_2.CREATOR)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return I1_2(arrayList)
            }
            // A single long is the only value read, positional and with no header.
            24 -> com.google.android.material.datepicker.f_2(parcel.readLong())
            // Positional read of one string, six ints, a second string, a count-prefixed list and
            // a trailing parcelable. The order must mirror the writer exactly, because a single
            // misplaced value shifts everything after it.
            25 -> {
                val readString: String? = parcel.readString()
                val readInt = parcel.readInt()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val readInt4 = parcel.readInt()
                val readInt5 = parcel.readInt()
                val readInt6 = parcel.readInt()
                val readString2: String? = parcel.readString()
                // The count written before the list sets its capacity. A count of 0 gives an empty
                // list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                val muscleCount = parcel.readInt()
                val arrayList = java.util.ArrayList<MuscleFatigueModel>(muscleCount)
                var i = 0
                // Each element is read with MuscleFatigueModel's creator until exactly muscleCount
                // have been taken. For example, a count of 3 reads three elements and leaves the
                // position at the trailing photo item.
                while (i != muscleCount) {
                    arrayList.add(MuscleFatigueModel.CREATOR.createFromParcel(parcel))
                    i++
                }
                // The !! operators throw NullPointerException when either string was written as
                // null, so both strings must be present. The photo item is read last with this
                // class's loader and may be null.
                ShareWorkoutParamsModel(
                    readString!!,
                    readInt,
                    readInt2,
                    readInt3,
                    readInt4,
                    readInt5,
                    readInt6,
                    readString2!!,
                    arrayList,
                    parcel.readParcelable<PhotoItemModel>(ShareWorkoutParamsModel::class.java.classLoader)
                )
            }
            // LabeledValue takes the label and then the value, matching field ids 1 and 2. An
            // absent value reads as 0 and an absent label as null.
            26 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var value: Int = 0
                var label: String? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> label = SafeParcelReader.createString(parcel, readHeader)
                        2 -> value = SafeParcelReader.readInt(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return LabeledValue(label, value)
            }
            27 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var i: Int = 0
                var arrayList: ArrayList<TimedRecord>? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        // TimedRecords takes the int from field 1 and the list from field 2. The
                        // list stays null when absent, and the int stays 0.
                        1 -> i = SafeParcelReader.readInt(parcel, readHeader)
                        2 -> arrayList = SafeParcelReader.createTypedList(
                            parcel,
                            readHeader,
                            TimedRecord.CREATOR
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return TimedRecords(i, arrayList)
            }
            // An int in field 1 is followed by five string lists in fields 2 to 6. Each absent
            // list stays null, and all reach StringListSet in field order.
            28 -> {
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var i: Int = 0
                var stringList1: ArrayList<String>? = null
                var stringList2: ArrayList<String>? = null
                var stringList3: ArrayList<String>? = null
                var stringList4: ArrayList<String>? = null
                var stringList5: ArrayList<String>? = null
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> i = SafeParcelReader.readInt(parcel, readHeader)
                        2 -> stringList1 = SafeParcelReader.createStringList(parcel, readHeader)
                        3 -> stringList2 =
                            SafeParcelReader.createStringList(parcel, readHeader)
                        4 -> stringList3 =
                            SafeParcelReader.createStringList(parcel, readHeader)
                        5 -> stringList4 =
                            SafeParcelReader.createStringList(parcel, readHeader)
                        6 -> stringList5 =
                            SafeParcelReader.createStringList(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                return StringListSet(
                    i,
                    stringList1,
                    stringList2,
                    stringList3,
                    stringList4,
                    stringList5
                )
            }
            else -> {
                // Any creatorType outside 0 to 28, negative values included, lands here and parses
                // the parcel with the ParcelRecord layout.
                val objectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                var readyFlag: ReadyFlag? = null
                var authRequest: AuthRequest? = null
                var str: String? = null
                var parcelExtra: ParcelExtra? = null
                var parcelTag: ParcelTag? = null
                var readBoolean = false
                var i = 0
                var readBoolean2 = false
                while (parcel.dataPosition() < objectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> readyFlag = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            ReadyFlag.CREATOR
                        )
                        2 -> authRequest = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            AuthRequest.CREATOR
                        )
                        3 -> str = SafeParcelReader.createString(parcel, readHeader)
                        4 -> readBoolean = SafeParcelReader.readBoolean(parcel, readHeader)
                        5 -> i = SafeParcelReader.readInt(parcel, readHeader)
                        6 -> parcelExtra = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            ParcelExtra.CREATOR
                        )
                        7 -> parcelTag = SafeParcelReader.createParcelable(
                            parcel,
                            readHeader,
                            ParcelTag.CREATOR
                        )
                        8 -> readBoolean2 = SafeParcelReader.readBoolean(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectHeader)
                // ParcelRecord takes its values in field id order 1 to 8, so the boolean from
                // field 4 comes before the int from field 5, and the second boolean from field 8
                // comes last.
                return ParcelRecord(
                    readyFlag,
                    authRequest,
                    str,
                    readBoolean,
                    i,
                    parcelExtra,
                    parcelTag,
                    readBoolean2
                )
            }
        }
    }

    /**
     * Returns an array whose runtime element type matches the type of the corresponding
     * createFromParcel branch, including the else case mapping to ParcelRecord. The unchecked cast
     * changes only the static type, so storing an object of another type in the array throws
     * ArrayStoreException. This mapping must stay in step with createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when(creatorType){
            // arrayOfNulls gives size slots that are all null, and a negative size throws
            // NegativeArraySizeException.
            0 -> arrayOfNulls<ObserverLambda>(size)
            1 -> arrayOfNulls<SensorUnregistrationRequest>(size)
            2 -> arrayOfNulls<SessionRequest>(size)
            3 -> arrayOfNulls<BleScanRequest>(size)
            4 -> arrayOfNulls<ClaimBleDeviceRequest>(size)
            5 -> arrayOfNulls<DataReadRequest>(size)
            6 -> arrayOfNulls<SensorRegistrationRequest>(size)
            7 -> arrayOfNulls<DeviceResult>(size)
            8 -> arrayOfNulls<ObserverResult>(size)
            9 -> arrayOfNulls<ImageModel>(size)
            10 -> arrayOfNulls<LocationRequest>(size)
            11 -> arrayOfNulls<StatusResult>(size)
            12 -> arrayOfNulls<EntryList>(size)
            13 -> arrayOfNulls<SamplingSettings>(size)
            14 -> arrayOfNulls<IntentRecord>(size)
            15 -> arrayOfNulls<DisplayState>(size)
            16 -> arrayOfNulls<RestoredState>(size)
            17 -> arrayOfNulls<SavedViewState>(size)
            18 -> arrayOfNulls<MediaMetadataCompat>(size)
            19 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            20 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            21 -> arrayOfNulls<d_2>(size)
            22 -> arrayOfNulls<v>(size)
            23 -> arrayOfNulls<I1_2>(size)
            24 -> arrayOfNulls<com.google.android.material.datepicker.f_2>(size)
            25 -> arrayOfNulls<ShareWorkoutParamsModel>(size)
            26 -> arrayOfNulls<LabeledValue>(size)
            27 -> arrayOfNulls<TimedRecords>(size)
            28 -> arrayOfNulls<StringListSet>(size)
            else -> arrayOfNulls<ParcelRecord>(size)
        } as Array<Any?>
    }
}
