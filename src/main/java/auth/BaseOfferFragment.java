/*
 * Decodes 24 parcelable types from Android Parcels behind one Parcelable.Creator, and the integer
 * kind fixed at construction chooses which type every call builds. newArray and createFromParcel
 * switch on the same kind values, so an instance that makes RawBucket arrays also decodes
 * RawBucket objects. Kinds 0 through 22 each have their own case, and every other value falls to
 * RawBucket. Most cases read the SafeParcel layout: an object header giving the end offset, then
 * tagged fields in any order, each handled by its field id until that offset, then a check that
 * reading stopped exactly there. Kinds 6, 15 and 16 instead read plain ints straight from the
 * parcel, with no header or field ids.
 */
package auth;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException;
import com.google.android.gms.fido.fido2.api.common.ErrorCode.UnsupportedErrorCodeException;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

import callback.CallbackPayload;

import counter.CounterArray;

import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import fido.BooleanFlag;
import fido.ByteArrayPair;
import fido.ByteBlobRecord;
import fido.ByteMatrix;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import fido.IntShortPair;
import fido.LabeledInteger;
import fido.LongValue;
import fido.StringIntTriple;

import app.parcel2.DataPointInfo;
import app.parcel2.DataSourceHandle;
import app.parcel2.DataSourceRef;
import app.parcel2.DataTypeRef;
import z5.c_2;

import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import u2f.ChannelIdValue;

/**
 * One instance serves one type, and the parcel bytes read here carry no tag naming that type, so
 * the writer and the reader must agree on the kind beforehand.
 */
public final class BaseOfferFragment implements Parcelable.Creator {
    /**
     * Chosen once in the constructor and never changed, so the array type from newArray and the
     * objects from createFromParcel always belong to the same kind.
     */
    public final int kind;

    public BaseOfferFragment(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Item[i];
            case 1:
                return new AuthRequest[i];
            case 2:
                return new RevokeAccessRequest[i];
            case 3:
                return new PendingIntentHolder[i];
            case 4:
                return new CallbackPayload[i];
            case 5:
                return new SignInConfiguration[i];
            case 6:
                return new CounterArray[i];
            case 7:
                return new LongValue[i];
            case 8:
                return new ByteMatrix[i];
            case 9:
                return new LabeledInteger[i];
            case 10:
                return new ByteBlobRecord[i];
            case 11:
                return new BooleanFlag[i];
            case 12:
                return new IntShortPair[i];
            case 13:
                return new ByteArrayPair[i];
            case 14:
                return new StringIntTriple[i];
            case 15:
                return new COSEAlgorithmIdentifier[i];
            case 16:
                return new ErrorCode[i];
            case 17:
                return new ChannelIdValue[i];
            case 18:
                return new RegisterRequestParams[i];
            case 19:
                return new DataPointInfo[i];
            case 20:
                return new DataSourceRef[i];
            case 21:
                return new DataSourceHandle[i];
            case 22:
                return new c_2[i];
            // Any kind outside 0 to 22, such as 23 or -1, gets a RawBucket array, matching the
            // default branch of createFromParcel.
            default:
                return new RawBucket[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // validateObjectHeader reads the object header and returns the absolute end
                // offset; the loop uses it as its bound, so skipped fields never cause the reader
                // to lose track of where this object stops.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                // Fields may arrive in any order; a field id absent from the parcel keeps the
                // default set above (null or false), and when an id repeats, the last value read
                // wins.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                // ensureAtEnd checks that the position landed exactly on end; a field whose size
                // ran past the object fails here instead of shifting every later read.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Item(text, flag);
            }
            case 1: {
                // Field ids 1 to 8 map in id order onto the AuthRequest constructor arguments, so
                // firstFlag (id 1) comes first and items (id 8) comes last.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                boolean thirdFlag = false;
                ArrayList<String> stringList = null;
                String thirdString = null;
                ArrayList items = null;
                boolean secondFlag = false;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            stringList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            // Each nested entry is decoded by Item.CREATOR, which reads its own
                            // header and end offset inside this field's span.
                            items = SafeParcelReader.createTypedList(parcel, header, Item.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // An empty object (end right after the header) still builds an AuthRequest, with
                // all three strings, stringList and items null and all three flags false.
                return new AuthRequest(firstFlag, firstString, secondString, secondFlag, thirdString, stringList, thirdFlag, items);
            }
            case 2: {
                // Only ids 1, 2 and 3 are read; the result comes from the RevokeAccessRequest
                // builder rather than a constructor.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<Scope> scopes = null;
                Account account = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    } else if (field == 2) {
                        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The builder gets whatever was read, so a parcel without id 1 or id 2 hands null
                // to setScopes or setAccount; the string from id 3 passes through zba.
                return RevokeAccessRequest.builder().setScopes(scopes).setAccount(account).zba(text).build();
            }
            case 3: {
                // One field: id 1 holds the PendingIntent, and an object without it yields a
                // PendingIntentHolder wrapping null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolder(pendingIntent);
            }
            case 4: {
                // Besides ids 1 to 5, id 1000 carries version, which the constructor takes first;
                // ids 6 to 999 are skipped. For example, a parcel with only ids 1 and 1000 gives
                // intValue 0, longValue 0, and null bytes and bundle.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Bundle bundle = null;
                byte[] bytes = null;
                long longValue = 0;
                int version = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 4) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 5) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else if (field != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CallbackPayload(version, text, intValue, longValue, bytes, bundle);
            }
            case 5: {
                // Only ids 2 and 5 are read, so ids 1, 3 and 4, if present, are skipped like
                // unknown fields.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 2) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The options object is decoded by GoogleSignInOptions.CREATOR within this
                        // field's span.
                        googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(text, googleSignInOptions);
            }
            case 6: {
                // Plain parcel layout: two ints, a boolean stored as int, then a length-prefixed int array
                CounterArray counterArray = new CounterArray();
                // With no header or field ids, these reads must match the writer's order exactly,
                // and nothing checks where the object ends.
                counterArray.first = parcel.readInt();
                counterArray.second = parcel.readInt();
                // Only a stored 1 gives true; 0, 2 or -1 all read as false.
                counterArray.flag = parcel.readInt() == 1;
                int size = parcel.readInt();
                // A size of 0 or less skips the array read entirely and leaves counts as the
                // CounterArray constructor set it.
                if (size > 0) {
                    counterArray.counts = new int[size];
                    // Parcel.readIntArray(int[]) reads its own length int and throws if it differs
                    // from counts.length, so the writer must store the count again before the
                    // elements. With size 3, the parcel holds 3, then 3 again, then three ints.
                    parcel.readIntArray(counterArray.counts);
                }
                return counterArray;
            }
            case 7: {
                // One long field under id 1; when it is absent, the LongValue holds 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LongValue(value);
            }
            case 8: {
                // Id 1 holds an array of byte arrays; when it is absent, ByteMatrix gets null
                // rather than an empty array.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[][] matrix = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        matrix = SafeParcelReader.createByteArrayArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteMatrix(matrix);
            }
            case 9: {
                // Ids 2 and 3 are read, and id 1 is skipped; readIntegerObject boxes the value, so
                // a missing id 3 stays null, not 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String label = null;
                Integer number = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 2) {
                        label = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = SafeParcelReader.readIntegerObject(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LabeledInteger(label, number);
            }
            case 10: {
                // Ids 2 to 5 are read, but the constructor takes the three strings (ids 3, 4, 5)
                // before the bytes from id 2.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field == 3) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        second = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        third = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteBlobRecord(first, second, third, bytes);
            }
            case 11: {
                // One boolean under id 1, false when absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BooleanFlag(flag);
            }
            case 12: {
                // Id 1 is an int, and ids 2 and 3 are read as shorts; absent fields stay 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        firstShort = SafeParcelReader.readShort(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondShort = SafeParcelReader.readShort(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntShortPair(intValue, firstShort, secondShort);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        first = SafeParcelReader.createByteArray(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteArrayPair(first, second);
            }
            case 14: {
                // Id 2 and id 4 are ints around the string at id 3, and the constructor takes them
                // in id order: first, text, second.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 2) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringIntTriple(first, text, second);
            }
            case 15: {
                // A plain int with no SafeParcel header; fromCoseValue maps it to an algorithm
                // identifier.
                int code = parcel.readInt();
                try {
                    return COSEAlgorithmIdentifier.fromCoseValue(code);
                } catch (UnsupportedAlgorithmIdentifierException e) {
                    // createFromParcel cannot declare checked exceptions, so an unsupported code
                    // is rethrown wrapped in an unchecked RuntimeException.
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                int code = parcel.readInt();
                try {
                    // Scans ErrorCode.values() linearly and returns the first constant whose
                    // getCode equals the int read.
                    for (ErrorCode errorCodeValue : ErrorCode.values()) {
                        if (code == errorCodeValue.getCode()) {
                            return errorCodeValue;
                        }
                    }
                    // When no constant matches, this throw is caught just below and rethrown as
                    // IllegalArgumentException, so the caller sees an unchecked exception whose
                    // cause carries the unsupported code.
                    throw new UnsupportedErrorCodeException(code);
                } catch (UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 17: {
                // Id 2 is the int, and ids 3 and 4 are strings; the constructor takes the int
                // first, then the two strings in id order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                int number = 0;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 2) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ChannelIdValue(number, first, second);
            }
            case 18: {
                // Ids 2 to 8 are read, and id 1 is skipped; the result comes from the
                // RegisterRequestParams builder.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Integer number = null;
                Double doubleValue = null;
                Uri uri = null;
                ArrayList entries = null;
                ArrayList challenges = null;
                // Written fully qualified because the import of u2f.ChannelIdValue already claims
                // that simple name in this file.
                com.google.android.gms.fido.u2f.api.common.ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // The boxed readers for ids 2 and 3 leave the request id and timeout
                            // null when absent, rather than 0.
                            number = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // entries holds the RegisterRequest list from id 5, and challenges
                            // holds the RegisteredKey list from id 6; they go to
                            // setRegisterRequests and setRegisteredKeys respectively.
                            entries = SafeParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            challenges = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.fido.u2f.api.common.ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // build runs only after ensureAtEnd has passed, so the builder never sees a partly
                // read object.
                return new RegisterRequestParams.Builder().setRequestId(number).setTimeoutSeconds(doubleValue).setAppId(uri).setRegisterRequests(entries).setRegisteredKeys(challenges).setChannelIdValue(channelIdValue).setDisplayHint(text).build();
            }
            case 19: {
                // Ids 1 to 5 and 7 to 9 are read; id 8 is a nested DataSourceRef, and id 9 is a
                // boxed long.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long secondLong = 0;
                String first = null;
                String second = null;
                String third = null;
                DataSourceRef dataSourceRef = null;
                Long optionalLong = null;
                int intValue = 0;
                long firstLong = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            third = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                        // Id 6 shares the skip path, so a value under id 6 is discarded just like
                        // an unknown id.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        case 7:
                            intValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            dataSourceRef = SafeParcelReader.createParcelable(parcel, header, DataSourceRef.CREATOR);
                            break;
                        case 9:
                            // readLongObject boxes the value, so optionalLong stays null when id 9
                            // is absent.
                            optionalLong = SafeParcelReader.readLongObject(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order follows the ids, apart from the skipped id 6: the two longs,
                // the three strings, then intValue (id 7), dataSourceRef (id 8) and optionalLong
                // (id 9).
                return new DataPointInfo(firstLong, secondLong, first, second, third, intValue, dataSourceRef, optionalLong);
            }
            case 20: {
                // One string under id 1; when it is absent, the DataSourceRef holds null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataSourceRef(text);
            }
            case 21: {
                // Ids 1 and 3 to 6 are read, and id 2 is skipped; the int from id 3 is the second
                // constructor argument, after dataType.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                DataType dataType = null;
                DataTypeRef dataTypeRef = null;
                DataSourceRef dataSourceRef = null;
                String text = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        // Nested objects here and under ids 4 and 5 are each decoded by their own
                        // CREATOR, each with its own header and end check inside the field's span.
                        dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    } else if (field == 3) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        dataTypeRef = SafeParcelReader.createParcelable(parcel, header, DataTypeRef.CREATOR);
                    } else if (field == 5) {
                        dataSourceRef = SafeParcelReader.createParcelable(parcel, header, DataSourceRef.CREATOR);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataSourceHandle(dataType, intValue, dataTypeRef, dataSourceRef, text);
            }
            case 22: {
                // Ids 1 to 3 are read; c_2 receives the string, the int, and a Boolean that stays
                // null when id 3 is absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Boolean boolValue = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        boolValue = SafeParcelReader.readBooleanObject(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new c_2(text, intValue, boolValue);
            }
            default: {
                // Reached for every kind outside 0 to 22; ids 1 to 6 are read, and anything else
                // is skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                DataPointInfo dataPointInfo = null;
                ArrayList dataSets = null;
                long secondLong = 0;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // The nested DataPointInfo is decoded by DataPointInfo.CREATOR within
                            // this field's span.
                            dataPointInfo = SafeParcelReader.createParcelable(parcel, header, DataPointInfo.CREATOR);
                            break;
                        case 4:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // Id 5 is a list of RawDataSet entries, each decoded by
                            // RawDataSet.CREATOR; when the id is absent, dataSets stays null.
                            dataSets = SafeParcelReader.createTypedList(parcel, header, RawDataSet.CREATOR);
                            break;
                        case 6:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order differs from declaration order: the two longs, dataPointInfo,
                // firstInt (id 4), dataSets (id 5), then secondInt (id 6).
                return new RawBucket(firstLong, secondLong, dataPointInfo, firstInt, dataSets, secondInt);
            }
        }
    }
}
