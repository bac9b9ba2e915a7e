/*
 * Rebuilds many kinds of object from parcel data and allocates typed arrays of them, using a
 * single Parcelable.Creator whose constructor argument fixes the kind. createFromParcel and
 * newArray switch on the same id, so each id must name the same type in both. Any id outside 0 to
 * 28, negative ones included, falls to the authorization-request branch in both. Most branches
 * follow one SafeParcelReader pattern: read the object header to learn where the object ends, then
 * loop over tagged fields up to that end, keeping the known ones and skipping the rest by length.
 * They then check that the position landed exactly on the end before calling the target
 * constructor. The other branches read raw values in a fixed order, or hand the parcel to another
 * type's creator or constructor.
 */
package parcel.creators

import fitness.request.PendingIntentRequest
import fitness.request.UnclaimBleDeviceRequest
import fitness.request.SessionConfig
import fitness.request.SyncRequest
import fitness.request.ListingResponse
import fitness.request.DataUpdateRequest
import fitness.request.DataTypeRequest

import app.location.TextTriple
import app.location.LongIntRecord
import app.location.IntPair
import app.location.StatusRecord

import app.tokens.SourceParcelHolder
import app.tokens.AuthenticationToken

import app.payloads.IdentifiedPayload

import app.records.TimedRecord

import app.intents.SenderIntentRecord

import app.selection.SelectionState

import app.parcel2.DataSourceHandle
import z5.c_2 as FitFieldTypes
import app.parcel2.DataPointInfo
import app.parcel2.MetaRecord

import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.W1_2
import com.google.android.gms.measurement.internal.j_2

import com.google.android.material.internal.h_2
import app.location.TimeRecord as TimeModel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.PlaybackStateCompat

import androidx.fragment.app.b_2
import androidx.fragment.app.c_2
import androidx.fragment.app.e0_2
import androidx.fragment.app.l0_2
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.zat
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import app.location.GeofenceRecord as zzbe

// Shared Parcelable.Creator; [id] picks which parcelable type is read or allocated.
class TypedParcelCreator(@JvmField val id: Int) : Parcelable.Creator<Any> {
    /**
     * Reads one object starting at the parcel's current position and leaves the position after it.
     * The type comes only from id, never from the parcel's bytes, so a creator built with the
     * wrong id misreads the data. In the header-based branches a missing field keeps the default
     * set before its loop. A field assigned twice keeps its last value. A field id the branch does
     * not list is skipped by its length rather than rejected.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (id) {
            0 -> {
                // validateObjectHeader consumes the object's header and returns the absolute
                // position where this object ends. Every loop below stops at that position, so
                // bytes after it are left for whatever the caller reads next.
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // These two lists are filled in place by readList rather than assigned. They are
                // therefore never null and stay empty when fields 1 or 3 are absent, and a
                // repeated field 1 or 3 appends to the same list instead of replacing it.
                val firstValues: ArrayList<Any?> = ArrayList<Any?>()
                val secondValues: ArrayList<Any?> = ArrayList<Any?>()
                var count: Int = 0
                var dataSources: ArrayList<DataSourceHandle?>? = null
                var status: Status? = null
                // Each pass reads one field header, which packs both the field id and the field's
                // length, and dispatches on the id. Every branch must consume exactly that field
                // so that the next header is read from the right place.
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // getFieldId extracts only the id from the packed header; the length part is
                    // used by whichever reader consumes the field.
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        // The class loader of this creator is passed so that list elements of this
                        // app's own parcelable classes can be resolved while reading.
                        SafeParcelReader.readList(parcel, header, firstValues, TypedParcelCreator::class.java.classLoader)
                    } else if (fieldId == 2) {
                        // createParcelable reads a nested object whose bytes are bounded by this
                        // field's length, using Status's own creator; it yields null when the
                        // field's length is zero.
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
                    } else if (fieldId == 3) {
                        SafeParcelReader.readList(parcel, header, secondValues, TypedParcelCreator::class.java.classLoader)
                    } else if (fieldId == 5) {
                        // count keeps 0 if field 5 never appears.
                        count = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        // createTypedList builds a fresh list from this field, so a second field 6
                        // replaces the first rather than adding to it.
                        dataSources = SafeParcelReader.createTypedList(parcel, header, DataSourceHandle.CREATOR)
                    }
                }
                // ensureAtEnd throws a parse exception unless the position equals end, catching
                // any field whose declared length disagrees with what its reader consumed.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor order is not field order: the status from field 2 sits between the
                // two lists, and the count from field 5 comes before the data sources from field
                // 6.
                return ConfirmClickListener(firstValues, status, secondValues, count, dataSources)
            }
            1 -> {
                // Same shape as id 0, with two fields: field 1 is a nested data type and field 2 a
                // binder. Any other id is skipped, and an absent field leaves its value null.
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataType: DataType? = null
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR)
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        // readIBinder returns the raw binder written into the parcel; no interface
                        // is attached to it here.
                        binder = SafeParcelReader.readIBinder(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return DataTypeRequest(dataType, binder)
            }
            2 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field3: Long = 0
                var field4: Long = 0
                var dataTypes: ArrayList<DataType?>? = null
                var dataSources: ArrayList<DataSourceHandle?>? = null
                var field9: ArrayList<String>? = null
                var binder: IBinder? = null
                var field7: Boolean = false
                var field8: Boolean = false
                // field12 is the only flag here that starts true, so a writer that omits field 12
                // produces true, while omitted fields 7, 8 and 13 produce false.
                var field12: Boolean = true
                var field13: Boolean = false
                var field1: String? = null
                var field2: String? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Id 11 and any id above 13 are not listed and go to the skip branch.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.createString(parcel, header)
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.readLong(parcel, header)
                        4 -> field4 = SafeParcelReader.readLong(parcel, header)
                        5 -> dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR)
                        6 -> dataSources = SafeParcelReader.createTypedList(parcel, header, DataSourceHandle.CREATOR)
                        7 -> field7 = SafeParcelReader.readBoolean(parcel, header)
                        8 -> field8 = SafeParcelReader.readBoolean(parcel, header)
                        9 -> field9 = SafeParcelReader.createStringList(parcel, header)
                        10 -> binder = SafeParcelReader.readIBinder(parcel, header)
                        12 -> field12 = SafeParcelReader.readBoolean(parcel, header)
                        13 -> field13 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field order, with id 11 absent; the binder from field 10 sits
                // between the string list from field 9 and the flags from fields 12 and 13.
                return SessionConfig(field1, field2, field3, field4, dataTypes, dataSources, field7, field8, field9, binder, field12, field13)
            }
            3 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // Field 1 is a nested PendingIntent read by its own creator; field 2 reaches
                    // the final else and is read as a binder.
                    if (fieldId == 1) {
                        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Either argument stays null when its field is missing from the parcel.
                return PendingIntentRequest(pendingIntent, binder)
            }
            4 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field2: String? = null
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // Numbering starts at 2 in this object, so a field with id 1 is skipped. The
                    // constructor takes the binder from field 3 before the string from field 2.
                    if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header)
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return UnclaimBleDeviceRequest(binder, field2)
            }
            5 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field1: Long = 0
                var field2: Long = 0
                var dataSources: ArrayList<DataSourceHandle?>? = null
                var dataTypes: ArrayList<DataType?>? = null
                var dataPoints: ArrayList<DataPointInfo?>? = null
                var binder: IBinder? = null
                var field6: Boolean = false
                var field7: Boolean = false
                var field10: Boolean = false
                var field11: Boolean = false
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Ids 9 and any id above 11 are skipped.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readLong(parcel, header)
                        2 -> field2 = SafeParcelReader.readLong(parcel, header)
                        3 -> dataSources = SafeParcelReader.createTypedList(parcel, header, DataSourceHandle.CREATOR)
                        4 -> dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR)
                        5 -> dataPoints = SafeParcelReader.createTypedList(parcel, header, DataPointInfo.CREATOR)
                        6 -> field6 = SafeParcelReader.readBoolean(parcel, header)
                        7 -> field7 = SafeParcelReader.readBoolean(parcel, header)
                        8 -> binder = SafeParcelReader.readIBinder(parcel, header)
                        10 -> field10 = SafeParcelReader.readBoolean(parcel, header)
                        11 -> field11 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The binder arrives as field 8 but is passed last, after the four flags from
                // fields 6, 7, 10 and 11; the two longs default to 0 and the three lists to null.
                return SyncRequest(field1, field2, dataSources, dataTypes, dataPoints, field6, field7, field10, field11, binder)
            }
            6 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                var fieldTypes: ArrayList<FitFieldTypes?>? = null
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // Field 1 is a string, field 2 a typed list built with the aliased class's
                    // CREATOR, and field 3 a binder; any other id is skipped.
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header)
                    } else if (fieldId == 2) {
                        fieldTypes = SafeParcelReader.createTypedList(parcel, header, FitFieldTypes.CREATOR)
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return ListingResponse(field1, fieldTypes, binder)
            }
            7 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataSet: DataSet? = null
                var binder: IBinder? = null
                var field1: Long = 0
                var field2: Long = 0
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // The two longs come first in field order, and both default to 0 when absent.
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readLong(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.readLong(parcel, header)
                    } else if (fieldId == 3) {
                        // The data set is a nested object inside field 3, read from its
                        // length-bounded bytes by DataSet's own creator.
                        dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR)
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return DataUpdateRequest(field1, field2, dataSet, binder)
            }
            8 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataSources: ArrayList<DataSourceHandle?>? = null
                var status: Status? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // Field 1 is a list of data sources and field 2 a nested status; the status is
                    // passed first to the constructor even though it is field 2.
                    if (fieldId == 1) {
                        dataSources = SafeParcelReader.createTypedList(parcel, header, DataSourceHandle.CREATOR)
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return ApplyClickListener(status, dataSources)
            }
            9 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var dataPoints: ArrayList<DataPointInfo?>? = null
                var metaRecords: ArrayList<MetaRecord?>? = null
                var status: Status? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    // Three fields: two typed lists each built with its element type's CREATOR,
                    // then a nested status from field 3; any absent one is null.
                    if (fieldId == 1) {
                        dataPoints = SafeParcelReader.createTypedList(parcel, header, DataPointInfo.CREATOR)
                    } else if (fieldId == 2) {
                        metaRecords = SafeParcelReader.createTypedList(parcel, header, MetaRecord.CREATOR)
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return ActivitiesFragment(dataPoints, metaRecords, status)
            }
            10 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field2: Int = 0
                var field4: String? = null
                var field1: ArrayList<zzbe?>? = null
                // field3 starts as an empty string and is never assigned null from its default, so
                // an absent field 3 gives "" while an absent field 4 gives null.
                var field3: String = ""
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        // The list elements come from the aliased GeofenceRecord creator, one
                        // element per entry in the field.
                        field1 = SafeParcelReader.createTypedList(parcel, header, zzbe.CREATOR)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.createString(parcel, header)
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        field4 = SafeParcelReader.createString(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return StatusRecord(field1, field2, field3, field4)
            }
            11 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // All three strings start empty rather than null, so an absent field 1, 2 or 5
                // gives an empty string. Ids 3 and 4 are skipped, and the constructor takes field
                // 5 first.
                var field5: String? = ""
                var field1: String? = ""
                var field2: String? = ""
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header)
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        field5 = SafeParcelReader.createString(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return TextTriple(field5, field1, field2)
            }
            12 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // Both longs default to -1 and both ints to 1. A parcel holding only field 2 with
                // value 7 yields LongIntRecord(-1, 1, 7, -1), because the constructor takes field
                // 3 first, then fields 1, 2 and 4.
                var field3: Long = -1
                var field1: Int = 1
                var field2: Int = 1
                var field4: Long = -1
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.readLong(parcel, header)
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        field4 = SafeParcelReader.readLong(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return LongIntRecord(field3, field1, field2, field4)
            }
            13 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // Both ints default to 0, and any id other than 1 or 2 is skipped.
                var field1: Int = 0
                var field2: Int = 0
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        field2 = SafeParcelReader.readInt(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return IntPair(field1, field2)
            }
            // This branch reads no header itself; ParcelImpl's creator reads its own format from
            // the current position.
            14 -> return ParcelImpl.CREATOR.createFromParcel(parcel)
            15 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // Field 1 is an int and field 2 a nested object read with zat's creator; the
                // nested value stays null when field 2 is absent.
                var payload: zat? = null
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    val fieldId: Int = SafeParcelReader.getFieldId(header)
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header)
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        payload = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return IdentifiedPayload(field1, payload)
            }
            // These two types read themselves through constructors that take the parcel, so how
            // many bytes they consume is decided there and not here.
            16 -> return AuthenticationToken(parcel)
            17 -> return SourceParcelHolder(parcel)
            // The three media-compat types are read by their own public creators, with no
            // safe-parcel header handled in this class.
            18 -> return MediaItem.CREATOR.createFromParcel(parcel)
            19 -> return QueueItem.CREATOR.createFromParcel(parcel)
            20 -> return PlaybackStateCompat.CREATOR.createFromParcel(parcel)
            // Reads raw values with no header and no length check, in this fixed order: two string
            // lists, a typed array, an int, a string, a string list and two typed lists. A writer
            // must have written exactly this sequence, or every later value is read from the wrong
            // place.
            21 -> return l0_2()
                .also { it.e = null }
                .also { it.f = ArrayList() }
                .also { it.i = ArrayList() }
                .also { it.a = parcel.createStringArrayList() }
                .also { it.b = parcel.createStringArrayList() }
                .also { it.c = parcel.createTypedArray(b_2.CREATOR) }
                .also { it.d = parcel.readInt() }
                .also { it.e = parcel.readString() }
                .also { it.f = parcel.createStringArrayList() }
                .also { it.i = parcel.createTypedArrayList(c_2.CREATOR) }
                .also { it.t = parcel.createTypedArrayList(e0_2.CREATOR) }
            22 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Only field 1 is kept; every other id is skipped, and an absent field leaves
                    // the bundle null.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return j_2(bundle)
            }
            23 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field1: Long = 0
                var field2: ByteArray? = null
                var field3: String? = null
                var field4: Bundle? = null
                var field5: Int = 0
                var field6: Long = 0
                var field7: String? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Fields 1 through 7 map one to one and in order onto the constructor. The
                    // byte array from field 2 is created fresh by createByteArray and stays null
                    // when the field is missing; the int and the two longs default to 0.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readLong(parcel, header)
                        2 -> field2 = SafeParcelReader.createByteArray(parcel, header)
                        3 -> field3 = SafeParcelReader.createString(parcel, header)
                        4 -> field4 = SafeParcelReader.createBundle(parcel, header)
                        5 -> field5 = SafeParcelReader.readInt(parcel, header)
                        6 -> field6 = SafeParcelReader.readLong(parcel, header)
                        7 -> field7 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return G1_2(field1, field2, field3, field4, field5, field6, field7)
            }
            24 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                // Defaults differ by field. Strings 25, 26, 31 and 36 start empty and the other
                // strings null, field 30 starts at 100, and field 11 at Int.MIN_VALUE widened to
                // Long. Flags 9 and 16 start true. A parcel that omits field 30 therefore passes
                // 100, not 0.
                var field25: String? = ""
                var field30: Int = 100
                var field6: Long = 0
                var field7: Long = 0
                var field11: Long = -2147483648L
                var field14: Long = 0
                var field15: Int = 0
                var field22: Long = 0
                var field29: Long = 0
                var field32: Int = 0
                var field34: Long = 0
                var field37: Long = 0
                var field26: String? = ""
                var field31: String? = ""
                var field36: String? = ""
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field8: String? = null
                var field12: String? = null
                var field19: String? = null
                // field21 is read with readBooleanObject and starts null, so an absent field 21
                // stays distinguishable from a written false.
                var field21: Boolean? = null
                var field23: ArrayList<String>? = null
                var field24: String? = null
                var field27: String? = null
                var field35: String? = null
                var field10: Boolean = false
                var field18: Boolean = false
                var field28: Boolean = false
                var field9: Boolean = true
                var field16: Boolean = true
                var field38: Int = 0
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Ids 1, 13, 17, 20 and 33, and any id above 38, are not listed and get
                    // skipped.
                    when (SafeParcelReader.getFieldId(header)) {
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.createString(parcel, header)
                        4 -> field4 = SafeParcelReader.createString(parcel, header)
                        5 -> field5 = SafeParcelReader.createString(parcel, header)
                        6 -> field6 = SafeParcelReader.readLong(parcel, header)
                        7 -> field7 = SafeParcelReader.readLong(parcel, header)
                        8 -> field8 = SafeParcelReader.createString(parcel, header)
                        9 -> field9 = SafeParcelReader.readBoolean(parcel, header)
                        10 -> field10 = SafeParcelReader.readBoolean(parcel, header)
                        11 -> field11 = SafeParcelReader.readLong(parcel, header)
                        12 -> field12 = SafeParcelReader.createString(parcel, header)
                        14 -> field14 = SafeParcelReader.readLong(parcel, header)
                        15 -> field15 = SafeParcelReader.readInt(parcel, header)
                        16 -> field16 = SafeParcelReader.readBoolean(parcel, header)
                        18 -> field18 = SafeParcelReader.readBoolean(parcel, header)
                        19 -> field19 = SafeParcelReader.createString(parcel, header)
                        21 -> field21 = SafeParcelReader.readBooleanObject(parcel, header)
                        22 -> field22 = SafeParcelReader.readLong(parcel, header)
                        23 -> field23 = SafeParcelReader.createStringList(parcel, header)
                        24 -> field24 = SafeParcelReader.createString(parcel, header)
                        25 -> field25 = SafeParcelReader.createString(parcel, header)
                        26 -> field26 = SafeParcelReader.createString(parcel, header)
                        27 -> field27 = SafeParcelReader.createString(parcel, header)
                        28 -> field28 = SafeParcelReader.readBoolean(parcel, header)
                        29 -> field29 = SafeParcelReader.readLong(parcel, header)
                        30 -> field30 = SafeParcelReader.readInt(parcel, header)
                        31 -> field31 = SafeParcelReader.createString(parcel, header)
                        32 -> field32 = SafeParcelReader.readInt(parcel, header)
                        34 -> field34 = SafeParcelReader.readLong(parcel, header)
                        35 -> field35 = SafeParcelReader.createString(parcel, header)
                        36 -> field36 = SafeParcelReader.createString(parcel, header)
                        37 -> field37 = SafeParcelReader.readLong(parcel, header)
                        38 -> field38 = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow ascending field id with the unlisted ids left out. The position
                // in this call is the only thing binding a field to its parameter, so an added
                // field needs its place in both the when above and this call.
                return W1_2(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25,
                    field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38)
            }
            // Four raw ints with no header. Kotlin evaluates arguments left to right, so the first
            // int in the parcel becomes the first argument, and nothing checks that exactly four
            // were written.
            25 -> return TimeModel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            // Reads an int, then a parcelable resolved with SelectionState's class loader, in that
            // order. The parcelable is null when null was written in its place.
            26 -> return SelectionState().also { it.value = parcel.readInt() }.also { it.state = parcel.readParcelable<h_2>(SelectionState::class.java.classLoader) }
            27 -> {
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field2: Long = 0
                var field3: String? = null
                var field6: String? = null
                var field1: Int = 0
                var field4: Int = 0
                var field5: Int = 0
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Fields 1 to 6 map in order onto the constructor; absent ints and the long
                    // default to 0 and absent strings to null.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readInt(parcel, header)
                        2 -> field2 = SafeParcelReader.readLong(parcel, header)
                        3 -> field3 = SafeParcelReader.createString(parcel, header)
                        4 -> field4 = SafeParcelReader.readInt(parcel, header)
                        5 -> field5 = SafeParcelReader.readInt(parcel, header)
                        6 -> field6 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return TimedRecord(field1, field2, field3, field4, field5, field6)
            }
            28 -> {
                // Reads two parcelables, then two ints, in that order. The !! throws
                // NullPointerException when the IntentSender was written as null, while a null
                // Intent is passed through unchanged.
                return SenderIntentRecord(parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!, parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                    parcel.readInt(), parcel.readInt())
            }
            else -> {
                // The position is saved before validateObjectHeader consumes the header, because
                // the creator called at the end of this branch must read that header again itself.
                val start = parcel.dataPosition()
                val end: Int = SafeParcelReader.validateObjectHeader(parcel)
                var field2: String? = null
                var scopes: ArrayList<Scope?>? = null
                var bundle: Bundle? = null
                var account: Account? = null
                var field3: Boolean = false
                var field4: Boolean = false
                var field8: Boolean = false
                var field10: Boolean = false
                var field6: String? = null
                var field7: String? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = SafeParcelReader.readHeader(parcel)
                    // Walking every field here lets ensureAtEnd check the object's bounds before
                    // the rewind. Ids 1 to 10 each consume one field, and any other id is skipped
                    // by its length.
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR)
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.readBoolean(parcel, header)
                        4 -> field4 = SafeParcelReader.readBoolean(parcel, header)
                        5 -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        6 -> field6 = SafeParcelReader.createString(parcel, header)
                        7 -> field7 = SafeParcelReader.createString(parcel, header)
                        8 -> field8 = SafeParcelReader.readBoolean(parcel, header)
                        9 -> bundle = SafeParcelReader.createBundle(parcel, header)
                        10 -> field10 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The request's constructor is the library's own: its public creator reads it again from the start.
                parcel.setDataPosition(start)
                // The parcel's position after this call is wherever AuthorizationRequest's creator
                // stops reading, not the end computed above.
                return AuthorizationRequest.CREATOR.createFromParcel(parcel)
            }
        }
    }

    /**
     * Allocates an array of size i with every slot null, choosing the element type by the same id
     * mapping as createFromParcel; an id outside 0 to 28 gives an AuthorizationRequest array.
     * Parcel calls this when reading arrays of these objects, so if the two switches disagreed,
     * storing the read elements would throw ArrayStoreException.
     */
    override fun newArray(i: Int): Array<out Any?> {
        when (id) {
            0 -> return arrayOfNulls<ConfirmClickListener>(i)
            1 -> return arrayOfNulls<DataTypeRequest>(i)
            2 -> return arrayOfNulls<SessionConfig>(i)
            3 -> return arrayOfNulls<PendingIntentRequest>(i)
            4 -> return arrayOfNulls<UnclaimBleDeviceRequest>(i)
            5 -> return arrayOfNulls<SyncRequest>(i)
            6 -> return arrayOfNulls<ListingResponse>(i)
            7 -> return arrayOfNulls<DataUpdateRequest>(i)
            8 -> return arrayOfNulls<ApplyClickListener>(i)
            9 -> return arrayOfNulls<ActivitiesFragment>(i)
            10 -> return arrayOfNulls<StatusRecord>(i)
            11 -> return arrayOfNulls<TextTriple>(i)
            12 -> return arrayOfNulls<LongIntRecord>(i)
            // arrayOfNulls always returns Array<T?>, so writing IntPair? or IntPair here produces
            // the same array type; the same holds for the other nullable type arguments below.
            13 -> return arrayOfNulls<IntPair?>(i)
            14 -> return arrayOfNulls<ParcelImpl?>(i)
            15 -> return arrayOfNulls<IdentifiedPayload?>(i)
            16 -> return arrayOfNulls<AuthenticationToken?>(i)
            17 -> return arrayOfNulls<SourceParcelHolder>(i)
            18 -> return arrayOfNulls<MediaItem?>(i)
            19 -> return arrayOfNulls<QueueItem?>(i)
            20 -> return arrayOfNulls<PlaybackStateCompat?>(i)
            21 -> return arrayOfNulls<l0_2?>(i)
            22 -> return arrayOfNulls<j_2?>(i)
            23 -> return arrayOfNulls<G1_2>(i)
            24 -> return arrayOfNulls<W1_2?>(i)
            25 -> return arrayOfNulls<TimeModel?>(i)
            26 -> return arrayOfNulls<SelectionState?>(i)
            27 -> return arrayOfNulls<TimedRecord>(i)
            28 -> return arrayOfNulls<SenderIntentRecord?>(i)
            else -> return arrayOfNulls<AuthorizationRequest>(i)
        }
    }
}
