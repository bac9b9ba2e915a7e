/*
 * Rebuilds parcelable objects from a Parcel, choosing the target class by the type number fixed at
 * construction, and allocates typed arrays for the same number in newArray. Most branches read the
 * SafeParcel layout. validateObjectHeader yields the end position, and a loop reads each field
 * header and dispatches on its field id into a local that starts at a default. The loop skips ids
 * it does not know, and ensureAtEnd checks the end before the constructor receives the locals.
 * Branches 4, 6, 10, 12 and 17 instead read raw values in a fixed order. Type 0 builds
 * IntentHolder, and any number without its own case builds Measurement.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue$UnsupportedChannelIdValueTypeException;
import com.google.android.gms.fitness.data.DataPoint;

import java.util.ArrayList;

import app.slider.SliderSavedState;

import p5.BundleHolder;

import u2.IntTriple;

import w5.AttestationPreference;
import w5.BoolFlag;
import w5.BoolOption;
import w5.Channel;
import w5.CredentialResponse;
import w5.PublicKeyCredType;
import w5.ResponseData;
import w5.StringPair;
import w5.TokenHolder;
import w5.ToggleFlag;
import w5.TransportData;

import x5.ChannelIdEntry;
import x5.ChannelIdInfo;
import x5.ChannelIdType;

import app.parcel2.DataSourceHandle;
import app.parcel2.Measurement;
import app.parcel2.SizePair;
import app.parcel2.TimeValue;
import app.parcel2.ValueSet;

/**
 * Declared as a raw Parcelable.Creator, so both methods return plain Object types and callers must
 * cast to the class that matches type. Because the field is final, one instance serves a single
 * type for its whole lifetime.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Any int is accepted without checking; a value outside 0 to 22 is not rejected but lands in
     * the default branches, which build Measurement objects and Measurement arrays.
     */
    public SafeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every branch except case 0 returns or throws inside this switch, so only type 0 reaches
        // the code that follows the switch.
        switch (this.type) {
            default: {
                // Reads the object header and returns the absolute data position where this
                // object's fields end; the loop stops there, so data after the object is left for
                // the caller.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Locals hold the values used for fields absent from the parcel: a missing field 1
                // leaves name null, and a missing field 2 or 3 leaves its double at 0.0.
                String name = null;
                double firstValue = 0.0;
                double secondValue = 0.0;
                // Runs while fields remain before end; an object written with no fields skips the
                // loop entirely and is built from the defaults.
                while (parcel.dataPosition() < end) {
                    // The header encodes the field id together with the field's length; getFieldId
                    // extracts just the id used for dispatch.
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            // Unknown ids, such as a field 4 added by a newer writer, are skipped
                            // using the length from the header so that later fields still line up.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        // Cases match by id, not by position in the stream, so fields may arrive
                        // in any order; a repeated id simply overwrites the value read earlier.
                        case 3: {
                            secondValue = SafeParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case 2: {
                            firstValue = SafeParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case 1: {
                            // This is the last case of the switch, so the missing break is
                            // harmless; a case added below it would need this one to end with
                            // break.
                            name = SafeParcelReader.createString(parcel, header);
                        }
                    }
                }
                // Throws when the position after the loop is not exactly end, for instance when a
                // field's reads went past the object's stated length.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order: field 1 is the name, then field 2 and field 3
                // are the two doubles.
                return new Measurement(name, firstValue, secondValue);
            }
            // One long at field id 1; an object without that field yields a TimeValue of 0.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Any id other than 1 is skipped; this if-form behaves like a switch with a
                    // single case.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    value = SafeParcelReader.readLong(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimeValue(value);
            }
            // Field id 2 has no case here, so if present it is skipped like any unknown field; ids
            // 1 and 3 to 7 fill the six DataPoint constructor arguments in id order.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                DataSourceHandle dataSource = null;
                long timestamp = 0L;
                long startTime = 0L;
                ValueSet[] values = null;
                DataSourceHandle originalDataSource = null;
                long rawTimestamp = 0L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 7: {
                            rawTimestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 6: {
                            // Nested objects are handed to the CREATOR of their class; both data
                            // sources, fields 1 and 6, are decoded by the same DataSourceHandle
                            // creator.
                            originalDataSource = SafeParcelReader.createParcelable(parcel, header, DataSourceHandle.CREATOR);
                            break;
                        }
                        case 5: {
                            // Field 5 is an array whose elements are each built by
                            // ValueSet.CREATOR; when the field is absent, values stays null rather
                            // than becoming an empty array.
                            values = SafeParcelReader.createTypedArray(parcel, header, ValueSet.CREATOR);
                            break;
                        }
                        case 4: {
                            startTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 3: {
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 1: {
                            dataSource = SafeParcelReader.createParcelable(parcel, header, DataSourceHandle.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataPoint(dataSource, timestamp, startTime, values, originalDataSource, rawTimestamp);
            }
            // Eight fields with ids 1 to 8, each of a different kind. For example, a parcel
            // holding only ids 1 and 3 gives a format and a float value, while isSet stays false
            // and the string, bundle and three arrays stay null.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int format = 0;
                boolean isSet = false;
                float floatValue = 0.0F;
                String stringValue = null;
                Bundle bundle = null;
                int[] intArray = null;
                float[] floatArray = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 8: {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case 7: {
                            floatArray = SafeParcelReader.createFloatArray(parcel, header);
                            break;
                        }
                        case 6: {
                            intArray = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        }
                        case 5: {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        }
                        case 4: {
                            stringValue = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 3: {
                            floatValue = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 2: {
                            isSet = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 1: {
                            format = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ValueSet(format, isSet, floatValue, stringValue, bundle, intArray, floatArray, bytes);
            }
            // Two ints from ids 1 and 2; a missing id leaves its int at 0.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 2: {
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            first = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SizePair(first, second);
            }
            // Field ids do not follow the constructor order here. Ids 2 and 4 are the two strings,
            // id 1 is the int and id 3 is the bytes, so the constructor receives them in the order
            // 2, 4, 1, 3.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                String firstString = null;
                byte[] data = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 3: {
                            data = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case 2: {
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ChannelIdEntry(firstString, secondString, intValue, data);
            }
            // Not a SafeParcel object: a raw int is matched against the value field of each
            // ChannelIdType constant, and an existing enum constant is returned rather than a new
            // object.
            case 17: {
                // Reads the int directly at the current position, with no header or length before
                // it.
                int value = parcel.readInt();
                try {
                    Parcelable.Creator<ChannelIdInfo> creator = ChannelIdInfo.CREATOR;
                    for (ChannelIdType channelIdType : ChannelIdType.values()) {
                        // The first constant with an equal value wins; an int that no constant
                        // carries lets the loop finish and reach the throw below.
                        if (value == channelIdType.value) {
                            return channelIdType;
                        }
                    }
                    // Thrown and caught at once so it can leave as an unchecked RuntimeException,
                    // since createFromParcel declares no checked exceptions.
                    throw new ChannelIdValue$UnsupportedChannelIdValueTypeException(value);
                }
                catch (ChannelIdValue$UnsupportedChannelIdValueTypeException unsupportedChannelIdValueTypeException) {
                    throw new RuntimeException(unsupportedChannelIdValueTypeException);
                }
            }
            // A single boolean at field id 1, false when absent. Cases 2, 7 and 13 decode this
            // same layout into other classes, so the type number alone decides which class
            // results.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ToggleFlag(flag);
            }
            // Reads ids 2 to 4, and id 1 has no case so it is skipped. The Uri at id 3 is rebuilt
            // with Uri.CREATOR.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Channel channel = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case 3: {
                            uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 2: {
                            channel = SafeParcelReader.createParcelable(parcel, header, Channel.CREATOR);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResponseData(channel, uri, bytes);
            }
            // Three byte arrays at ids 2, 3 and 4 plus a string array at id 5, passed in id order;
            // id 1 is skipped if present.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 5: {
                            strings = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        }
                        case 4: {
                            thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case 3: {
                            secondBytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        }
                        case 2: {
                            firstBytes = SafeParcelReader.createByteArray(parcel, header);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CredentialResponse(firstBytes, secondBytes, thirdBytes, strings);
            }
            // The same single-boolean layout as case 16, here built as a BoolOption.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BoolOption(flag);
            }
            // A raw string is read, not a SafeParcel object. It is compared with the value string
            // of each AttestationPreference constant, and the first equal one is returned.
            case 12: {
                String name = parcel.readString();
                try {
                    for (AttestationPreference preference : AttestationPreference.values()) {
                        if (name.equals(preference.value)) {
                            return preference;
                        }
                    }
                    // No constant matched; the catch below wraps this checked exception in a
                    // RuntimeException, the same pattern as case 17.
                    throw new AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException(name);
                }
                catch (AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException attestationConveyancePreferenceException) {
                    throw new RuntimeException(attestationConveyancePreferenceException);
                }
            }
            // Written as nested ifs instead of a switch, with the same rules: id 2 is the first
            // string, id 3 the second, and anything else is skipped, including id 1.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        second = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    first = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            // The raw string goes to PublicKeyCredType.fromString; an unsupported name surfaces as
            // a RuntimeException wrapping the checked exception.
            case 10: {
                String name = parcel.readString();
                try {
                    return PublicKeyCredType.fromString(name);
                }
                catch (PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException publicKeyCredTypeException) {
                    throw new RuntimeException(publicKeyCredTypeException);
                }
            }
            // Ids 2, 3 and 4 give the name, the bytes and a list built by Transport.CREATOR; the
            // list stays null, not empty, when id 4 is absent.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                byte[] bytes = null;
                ArrayList<Transport> transports = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            continue;
                        }
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                        continue;
                    }
                    name = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TransportData(name, bytes, transports);
            }
            // A single string at id 1; a parcel without it gives a TokenHolder holding null.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    token = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenHolder(token);
            }
            // The same single-boolean layout as case 16, here built as a BoolFlag.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BoolFlag(flag);
            }
            // Raw layout with no header: two ints, then an int used as a boolean, so the reads
            // must match the writer's order exactly.
            case 6: {
                IntTriple intTriple = new IntTriple();
                intTriple.first = parcel.readInt();
                intTriple.second = parcel.readInt();
                // Only 1 becomes true, so a stored 0 or 2 both give false.
                intTriple.third = parcel.readInt() == 1;
                return intTriple;
            }
            // Ids 1 and 2 are ints and id 3 is a Bundle; absent fields leave 0, 0 and null.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            continue;
                        }
                        second = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    first = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(first, second, bundle);
            }
            // Raw layout read in a fixed sequence. The SliderSavedState constructor receives the
            // parcel first, and then two floats, a list of Floats, a float and a boolean array
            // must follow in exactly the order they were written.
            case 4: {
                SliderSavedState state = new SliderSavedState(parcel);
                state.valueFrom = parcel.readFloat();
                state.valueTo = parcel.readFloat();
                // readList appends into an existing list, so a fresh list is created first;
                // Float's class loader is passed for unmarshalling the elements.
                state.values = new ArrayList();
                parcel.readList(state.values, Float.class.getClassLoader());
                state.stepSize = parcel.readFloat();
                // Only the first element of the boolean array is kept, as hasFocus.
                state.hasFocus = parcel.createBooleanArray()[0];
                return state;
            }
            // Id 1 is an EnvelopePayload built by its CREATOR, id 2 a string and id 3 an int;
            // these reach the Envelope constructor in id order.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                EnvelopePayload payload = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            number = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        text = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    payload = SafeParcelReader.createParcelable(parcel, header, EnvelopePayload.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Envelope(payload, text, number);
            }
            // The same single-boolean layout as case 16, here built as a ReadyFlag.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ReadyFlag(flag);
            }
            // Seven fields with ids 1 to 7: four strings, a boolean, an int and a list of Item.
            // Each reaches ParcelRecord in id order, and missing strings or a missing list stay
            // null.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                int number = 0;
                ArrayList<Item> items = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        if (fieldId != 6) {
                                            if (fieldId != 7) {
                                                SafeParcelReader.skipUnknownField(parcel, header);
                                                continue;
                                            }
                                            // List elements are built by Item.CREATOR; the list is
                                            // null when id 7 is absent.
                                            items = SafeParcelReader.createTypedList(parcel, header, Item.CREATOR);
                                            continue;
                                        }
                                        number = SafeParcelReader.readInt(parcel, header);
                                        continue;
                                    }
                                    flag = SafeParcelReader.readBoolean(parcel, header);
                                    continue;
                                }
                                fourth = SafeParcelReader.createString(parcel, header);
                                continue;
                            }
                            third = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        second = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    first = SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelRecord(first, second, third, fourth, flag, number, items);
            }
            // Empty label with no body: type 0 leaves the switch here and is decoded by the
            // PendingIntent reader that follows.
            case 0: 
        }
        // Type 0 reads one PendingIntent at id 1 through PendingIntent.CREATOR; the holder gets
        // null when that field is absent.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentHolder(pendingIntent);
    }

    /**
     * Must give each type the array class of the object createFromParcel builds for it; a new type
     * needs a case with the same number in both switches.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            // Unlisted types allocate Measurement arrays, matching the default branch of
            // createFromParcel.
            default: {
                return new Measurement[size];
            }
            case 22: {
                return new TimeValue[size];
            }
            case 21: {
                return new DataPoint[size];
            }
            case 20: {
                return new ValueSet[size];
            }
            case 19: {
                return new SizePair[size];
            }
            case 18: {
                return new ChannelIdEntry[size];
            }
            // Case 17's decoder returns one of ChannelIdType.values(), so the array holds that
            // type.
            case 17: {
                return new ChannelIdType[size];
            }
            case 16: {
                return new ToggleFlag[size];
            }
            case 15: {
                return new ResponseData[size];
            }
            case 14: {
                return new CredentialResponse[size];
            }
            case 13: {
                return new BoolOption[size];
            }
            // Case 12's decoder returns one of AttestationPreference.values(), so the array holds
            // that type.
            case 12: {
                return new AttestationPreference[size];
            }
            case 11: {
                return new StringPair[size];
            }
            case 10: {
                return new PublicKeyCredType[size];
            }
            case 9: {
                return new TransportData[size];
            }
            case 8: {
                return new TokenHolder[size];
            }
            case 7: {
                return new BoolFlag[size];
            }
            case 6: {
                return new IntTriple[size];
            }
            case 5: {
                return new BundleHolder[size];
            }
            case 4: {
                return new SliderSavedState[size];
            }
            case 3: {
                return new Envelope[size];
            }
            case 2: {
                return new ReadyFlag[size];
            }
            case 1: {
                return new ParcelRecord[size];
            }
            // Type 0 falls out of the switch to the IntentHolder array that follows, mirroring
            // createFromParcel.
            case 0: 
        }
        return new IntentHolder[size];
    }
}
