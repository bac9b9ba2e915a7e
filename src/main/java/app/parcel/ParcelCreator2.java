/*
 * Rebuilds objects from Parcel data for more than twenty types, with the integer kind given to the
 * constructor choosing the type, and sizes matching arrays in newArray. Most kinds read the
 * SafeParcel layout: an object header gives the end offset, tagged fields are then read by field
 * id in whatever order they appear until that offset, unknown ids are skipped, and the final
 * position is checked before the collected values reach the target's constructor or builder. Kinds
 * 4, 5 and 16 instead read plain Parcel values in a fixed order, so the writer must emit them in
 * exactly that order. Kinds 6, 10 and 17 read one string and map it onto an enum constant. Both
 * methods switch on the same kind, so one instance builds and sizes the same type every time.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.MapValue;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

import app.holder3.FlagHolder;

import app.workout.ByteBundle;
import fido.ByteMatrix;
import app.workout.ChannelEndpoint;
import app.workout.ChannelRecord;
import app.workout.CredentialEnvelope;
import app.workout.CredentialResponse;
import app.workout.ErrorDetails;
import app.workout.ExerciseDetailListener;
import app.workout.ExercisePopupDismissAction;
import app.workout.ExercisePopupItemClickAction;
import app.workout.ExerciseViewAction;
import app.workout.ExerciseFilter;
import fido.IntShortPair;
import fido.LongValue;
import app.workout.ScanFragment;
import fido.StringIntTriple;
import app.workout.TokenBindingStatus;
import app.workout.TokenHolder;
import app.workout.ToggleFlag;
import app.workout.TrainingFragment;
import app.workout.WorkoutFilter;
import app.workout.WorkoutFilterOption;
import app.workout.AuthenticationExtras;

import app.model.SensorSettings;

import app.intent.IntentFlagPair;
import app.intent.IntentHolder;

import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

import app.parcel2.DataPointInfo;
import app.parcel2.DataSourceHandle;
import app.parcel2.DataSubscription;
import app.parcel2.DataTypeRef;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object and callers must
 * cast to the type their kind selects; a creator whose kind is out of range uses the default
 * branch in both methods rather than failing.
 */
public final class ParcelCreator2 implements Parcelable.Creator {

    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * The kind is final and read on every call, so the type chosen here holds for the creator's
     * whole life; any int is accepted, and values outside 0 to 22, negatives included, select the
     * RawDataSet branch.
     */
    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch consumes the bytes of one object from the current parcel position and returns a
     * new instance; every branch either returns or throws, so no path leaves the switch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // Java tries the numbered cases regardless of where default sits, so this branch only
            // runs for kinds outside 0 to 22.
            default: {
                // Reads the object header and returns the absolute end offset of this object's
                // payload, computed as payload start plus size; for a 40-byte payload starting at
                // position 16 the end is 56, and the loop below stops there.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // Fields missing from the parcel keep these defaults, so an object written without
                // field 3 arrives with a null list and index 0.
                ArrayList points = null;
                int index = 0;
                // Reading by field id rather than by position lets fields arrive in any order and
                // lets unknown ones be skipped; if an id repeats, the later value overwrites the
                // earlier one.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The header carries the field id plus the size information that the typed
                    // readers and skipUnknownField use to know how many bytes the field spans.
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            // Field 1 is read as an int; its value goes into the constructor's
                            // first argument.
                            index = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        // Field 2 shares the skip path with unknown ids, so anything written under
                        // id 2 is discarded rather than read.
                        case 2:
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                        case 3:
                            // Each list element is rebuilt by passing its bytes to
                            // RawDataPoint.CREATOR.
                            points = SafeParcelReader.createTypedList(parcel, readHeader, RawDataPoint.CREATOR);
                            break;
                    }
                }
                // Fails when the position is not exactly at the recorded end offset, which catches
                // a field reader that ran past this object; it must follow the loop so that
                // skipped trailing fields are already consumed.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // For example fields {1: 4, 3: [p1, p2]} build RawDataSet(4, [p1, p2]), and an
                // empty payload builds RawDataSet(0, null).
                return new RawDataSet(index, points);
            }
            case 0: {
                // Only field 1 is read, as an int; anything else is skipped, so an empty payload
                // yields IntValue(0).
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        value = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new IntValue(value);
            }
            case 1: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String text = null;
                boolean flag = false;
                // The wire order here is boolean at 1, bytes at 2, string at 3, which differs from
                // the constructor's argument order.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            // A boolean field set to true here stays true even if later fields are
                            // absent, since only this case assigns flag.
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments are reordered into the constructor's (bytes, text, flag) order; e.g.
                // fields {1: true, 3: "x"} build ApplyClickListener(null, "x", true).
                return new ApplyClickListener(bytes, text, flag);
            }
            case 2: {
                // Field 1 carries a PendingIntent; without it the event is built with null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        // The platform's own PendingIntent.CREATOR decodes the field's bytes.
                        pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new DeleteSeriesTutorialEvent(pendingIntent);
            }
            case 3: {
                // Field 1 fills the first constructor argument even though its local is declared
                // second; a missing field leaves that slot null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                String firstString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new Request(firstString, secondString);
            }
            case 4: {
                // No SafeParcel header here: after the constructor has taken the parcel, three
                // floats, five ints and one byte are read in this fixed order, and the writer must
                // have written the same order and count, since any shift would misassign every
                // later value.
                SensorSettings sensorSettings = new SensorSettings(parcel);
                sensorSettings.firstFloat = parcel.readFloat();
                sensorSettings.secondFloat = parcel.readFloat();
                sensorSettings.thirdFloat = parcel.readFloat();
                sensorSettings.firstInt = parcel.readInt();
                sensorSettings.secondInt = parcel.readInt();
                sensorSettings.thirdInt = parcel.readInt();
                sensorSettings.fourthInt = parcel.readInt();
                sensorSettings.fifthInt = parcel.readInt();
                // The flag travels as a byte and any non-zero value reads as true, e.g. 2 gives
                // true and 0 gives false.
                sensorSettings.flag = parcel.readByte() != 0;
                return sensorSettings;
            }
            case 5: {
                // Same plain layout as kind 4, reduced to one trailing byte read after the
                // constructor has taken the parcel.
                FlagHolder flagHolder = new FlagHolder(parcel);
                flagHolder.flag = parcel.readByte() != 0;
                return flagHolder;
            }
            case 6: {
                // The enum travels as its string value and is matched against each constant's
                // toString (that value), not its name.
                String readString = parcel.readString();
                // Wrapping in RuntimeException lets the failure leave createFromParcel, whose
                // signature declares no checked exceptions; a string matching no constant
                // therefore reaches the caller as an unchecked exception.
                try {
                    // Linear scan over the constants in declaration order; the first whose
                    // toString equals the string is returned.
                    for (Attachment t : Attachment.values()) {
                        if (readString.equals(t.toString())) {
                            return t;
                        }
                    }
                    // Reached only after every constant has been compared without a match; the
                    // exception carries the unmatched string.
                    throw new Attachment.UnsupportedAttachmentException(readString);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            case 7: {
                // Single boolean field at id 1; every other id is skipped.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // An absent field 1 gives ToggleFlag(false).
                return new ToggleFlag(flag);
            }
            case 8: {
                // Eight fields with ids 1 to 8: three strings, a byte array and four nested
                // parcelables, each nested value decoded by passing its field to that type's
                // CREATOR.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String thirdString = null;
                String secondString = null;
                byte[] bytes = null;
                CredentialResponse credentialResponse = null;
                ByteBundle byteBundle = null;
                StringIntTriple stringIntTriple = null;
                AuthenticationExtras authenticationExtras = null;
                String firstString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 4:
                            // Nested fields are read by the same loop as plain ones, so their
                            // position among the other fields in the stream does not matter.
                            credentialResponse = SafeParcelReader.createParcelable(parcel, readHeader, CredentialResponse.CREATOR);
                            break;
                        case 5:
                            byteBundle = SafeParcelReader.createParcelable(parcel, readHeader, ByteBundle.CREATOR);
                            break;
                        case 6:
                            stringIntTriple = SafeParcelReader.createParcelable(parcel, readHeader, StringIntTriple.CREATOR);
                            break;
                        case 7:
                            authenticationExtras = SafeParcelReader.createParcelable(parcel, readHeader, AuthenticationExtras.CREATOR);
                            break;
                        case 8:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor order matches field ids 1 through 8, with the field-8 string last
                // even though its local is declared first.
                return new CredentialEnvelope(firstString, secondString, bytes, credentialResponse, byteBundle, stringIntTriple, authenticationExtras, thirdString);
            }
            case 9: {
                // Only ids 2 to 4 are read, all as strings; an id 1 field is skipped as unknown.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String thirdString = null;
                String secondString = null;
                String firstString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Field ids 2, 3 and 4 map in order onto the three constructor arguments; any
                // missing one arrives as null.
                return new ErrorDetails(firstString, secondString, thirdString);
            }
            case 10: {
                // Unlike kind 6, the string is compared with each constant's value field rather
                // than its toString; the exception type comes from TokenBinding while the
                // constants belong to TokenBindingStatus.
                String readString = parcel.readString();
                try {
                    for (TokenBindingStatus tokenBindingStatus : TokenBindingStatus.values()) {
                        if (readString.equals(tokenBindingStatus.value)) {
                            return tokenBindingStatus;
                        }
                    }
                    throw new TokenBinding.UnsupportedTokenBindingStatusException(readString);
                } catch (TokenBinding.UnsupportedTokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            }
            case 11: {
                // One list field at id 1 whose elements are IntShortPair values; a missing field
                // gives TrainingFragment(null).
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList pairs = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        pairs = SafeParcelReader.createTypedList(parcel, readHeader, IntShortPair.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new TrainingFragment(pairs);
            }
            case 12: {
                // Ten nested parcelables at ids 2 to 11; the locals are declared in a different
                // order from the ids, but the constructor call below takes them in id order.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ExerciseFilter exerciseFilter = null;
                ToggleFlag toggleFlag = null;
                ByteMatrix byteMatrix = null;
                TokenHolder tokenHolder = null;
                LongValue longValue = null;
                WorkoutFilterOption workoutFilterOption = null;
                ExercisePopupItemClickAction exercisePopupItemClickAction = null;
                ScanFragment scanFragment = null;
                ExerciseDetailListener exerciseDetailListener = null;
                ExercisePopupDismissAction exercisePopupDismissAction = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            exerciseFilter = SafeParcelReader.createParcelable(parcel, readHeader, ExerciseFilter.CREATOR);
                            break;
                        case 3:
                            exercisePopupDismissAction = SafeParcelReader.createParcelable(parcel, readHeader, ExercisePopupDismissAction.CREATOR);
                            break;
                        case 4:
                            exerciseDetailListener = SafeParcelReader.createParcelable(parcel, readHeader, ExerciseDetailListener.CREATOR);
                            break;
                        case 5:
                            scanFragment = SafeParcelReader.createParcelable(parcel, readHeader, ScanFragment.CREATOR);
                            break;
                        case 6:
                            exercisePopupItemClickAction = SafeParcelReader.createParcelable(parcel, readHeader, ExercisePopupItemClickAction.CREATOR);
                            break;
                        case 7:
                            workoutFilterOption = SafeParcelReader.createParcelable(parcel, readHeader, WorkoutFilterOption.CREATOR);
                            break;
                        case 8:
                            longValue = SafeParcelReader.createParcelable(parcel, readHeader, LongValue.CREATOR);
                            break;
                        case 9:
                            tokenHolder = SafeParcelReader.createParcelable(parcel, readHeader, TokenHolder.CREATOR);
                            break;
                        case 10:
                            toggleFlag = SafeParcelReader.createParcelable(parcel, readHeader, ToggleFlag.CREATOR);
                            break;
                        case 11:
                            byteMatrix = SafeParcelReader.createParcelable(parcel, readHeader, ByteMatrix.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor argument k comes from field id k plus 1, e.g. the fourth argument,
                // scanFragment, comes from field 5, and the last, byteMatrix, from field 11.
                return new WorkoutFilter(exerciseFilter, exercisePopupDismissAction, exerciseDetailListener, scanFragment, exercisePopupItemClickAction, workoutFilterOption, longValue, tokenHolder, toggleFlag, byteMatrix);
            }
            case 13: {
                // Five byte arrays at ids 2 to 6; each absent one stays null, so a parcel holding
                // only field 4 yields ByteBundle(null, null, bytes, null, null).
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            firstBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 3:
                            secondBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 4:
                            thirdBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 5:
                            fourthBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 6:
                            fifthBytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ByteBundle(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 14: {
                // An endpoint at id 2, a Uri at id 3 and bytes at id 4; id 1 and any others are
                // skipped.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ChannelEndpoint channelEndpoint = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            channelEndpoint = SafeParcelReader.createParcelable(parcel, readHeader, ChannelEndpoint.CREATOR);
                            break;
                        case 3:
                            // The platform's Uri.CREATOR rebuilds the Uri from the field's bytes.
                            uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ChannelRecord(channelEndpoint, uri, bytes);
            }
            case 15: {
                // One list field at id 1 whose elements are decoded by ExerciseViewAction.CREATOR;
                // an absent field gives ExercisePopupDismissAction(null).
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList actions = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        actions = SafeParcelReader.createTypedList(parcel, readHeader, ExerciseViewAction.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ExercisePopupDismissAction(actions);
            }
            case 16: {
                // Plain layout with no header: a parcelable read with the class loader of
                // IntentHolder, then an int; the cast requires the stored parcelable to be a
                // PendingIntent, and any other type fails with ClassCastException.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(IntentHolder.class.getClassLoader());
                // Any non-zero int reads as true, e.g. 1 or -1 give true and 0 gives false.
                boolean flag = parcel.readInt() != 0;
                return new IntentFlagPair(pendingIntent, flag);
            }
            case 17: {
                String readString = parcel.readString();
                try {
                    // fromString maps the string onto a ProtocolVersion constant and throws
                    // UnsupportedProtocolException for strings it does not accept; the wrap keeps
                    // that failure unchecked.
                    return ProtocolVersion.fromString(readString);
                } catch (ProtocolVersion.UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                // Fields at ids 2 to 8 feed a SignRequestParams builder instead of a constructor;
                // an id 1 field is skipped.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                ChannelIdValue channelIdValue = null;
                ArrayList challenges = null;
                byte[] bytes = null;
                Uri uri = null;
                // The boxed Double and Integer keep null for absent fields, so the builder
                // receives null rather than 0 for a missing request id or timeout.
                Double doubleValue = null;
                Integer intValue = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            intValue = SafeParcelReader.readIntegerObject(parcel, readHeader);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(parcel, readHeader);
                            break;
                        case 4:
                            uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                            break;
                        case 6:
                            // Each element of the registered-key list is decoded by
                            // RegisteredKey.CREATOR.
                            challenges = SafeParcelReader.createTypedList(parcel, readHeader, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = SafeParcelReader.createParcelable(parcel, readHeader, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Setters receive the field values in id order 2 to 8; build() runs only after
                // ensureAtEnd, so a stream that does not end exactly at the offset fails before
                // any builder logic runs.
                return new SignRequestParams.Builder().setRequestId(intValue).setTimeoutSeconds(doubleValue).setAppId(uri).setDefaultSignChallenge(bytes).setRegisteredKeys(challenges).setChannelIdValue(channelIdValue).setDisplayHint(text).build();
            }
            case 19: {
                // Five fields at ids 1 to 5 in constructor order: two nested parcelables, a long
                // at 3 and ints at 4 and 5; missing numbers stay 0 and missing objects null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                DataSourceHandle dataSourceHandle = null;
                DataType dataType = null;
                long longValue = 0;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            dataSourceHandle = SafeParcelReader.createParcelable(parcel, readHeader, DataSourceHandle.CREATOR);
                            break;
                        case 2:
                            dataType = SafeParcelReader.createParcelable(parcel, readHeader, DataType.CREATOR);
                            break;
                        case 3:
                            // The long at id 3 is read with readLong, so the writer must have
                            // stored a long there for the size to match.
                            longValue = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 4:
                            firstInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 5:
                            secondInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new DataSubscription(dataSourceHandle, dataType, longValue, firstInt, secondInt);
            }
            case 20: {
                // Bucket fields at ids 1 to 6 map onto the constructor in id order, with the
                // DataSet list at id 5 placed between the two ints.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                DataPointInfo dataPointInfo = null;
                ArrayList dataSets = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstLong = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 2:
                            secondLong = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 3:
                            dataPointInfo = SafeParcelReader.createParcelable(parcel, readHeader, DataPointInfo.CREATOR);
                            break;
                        case 4:
                            firstInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 5:
                            // Each element of the list is rebuilt by DataSet.CREATOR.
                            dataSets = SafeParcelReader.createTypedList(parcel, readHeader, DataSet.CREATOR);
                            break;
                        case 6:
                            secondInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // For example fields {1: 100, 2: 200, 4: 1} with the rest absent build Bucket(100,
                // 200, null, 1, null, 0).
                return new Bucket(firstLong, secondLong, dataPointInfo, firstInt, dataSets, secondInt);
            }
            case 21: {
                // Ids 1, 2, 4, 5 and 6 are read; id 3 has no case and is skipped as unknown.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int secondInt = 0;
                String thirdString = null;
                int firstInt = 0;
                String secondString = null;
                String firstString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            firstInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 6:
                            secondInt = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor order differs from id order: field 5, field 1, field 6, field 2,
                // field 4; e.g. {1: "a", 2: "b", 4: "c", 5: 7, 6: 9} gives DataTypeRef(7, "a", 9,
                // "b", "c").
                return new DataTypeRef(firstInt, firstString, secondInt, secondString, thirdString);
            }
            case 22: {
                // An int at id 1 and a float at id 2 become MapValue(intValue, floatValue); an
                // empty payload gives MapValue(0, 0.0f).
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                float floatValue = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            intValue = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            // The float is read with readFloat, so the writer must have stored a
                            // float under id 2 for the size to match.
                            floatValue = SafeParcelReader.readFloat(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new MapValue(intValue, floatValue);
            }
        }
    }

    /**
     * Returns an array of the type createFromParcel builds for the same kind, with every slot
     * null; a negative size throws NegativeArraySizeException, as for any Java array creation.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            // Mirrors the default branch of createFromParcel, so out-of-range kinds get a
            // RawDataSet array to match the RawDataSet objects they build.
            default: {
                return new RawDataSet[size];
            }
            case 0: {
                return new IntValue[size];
            }
            case 1: {
                return new ApplyClickListener[size];
            }
            case 2: {
                return new DeleteSeriesTutorialEvent[size];
            }
            case 3: {
                return new Request[size];
            }
            case 4: {
                return new SensorSettings[size];
            }
            case 5: {
                return new FlagHolder[size];
            }
            case 6: {
                // Holds the enum constants that kind 6 returns from its string lookup.
                return new Attachment[size];
            }
            case 7: {
                return new ToggleFlag[size];
            }
            case 8: {
                return new CredentialEnvelope[size];
            }
            case 9: {
                return new ErrorDetails[size];
            }
            case 10: {
                return new TokenBindingStatus[size];
            }
            case 11: {
                return new TrainingFragment[size];
            }
            case 12: {
                return new WorkoutFilter[size];
            }
            case 13: {
                return new ByteBundle[size];
            }
            case 14: {
                return new ChannelRecord[size];
            }
            case 15: {
                return new ExercisePopupDismissAction[size];
            }
            case 16: {
                return new IntentFlagPair[size];
            }
            case 17: {
                // Matches kind 17, whose objects come from ProtocolVersion.fromString rather than
                // a constructor.
                return new ProtocolVersion[size];
            }
            case 18: {
                // Matches kind 18, whose objects come from the SignRequestParams builder.
                return new SignRequestParams[size];
            }
            case 19: {
                return new DataSubscription[size];
            }
            case 20: {
                return new Bucket[size];
            }
            case 21: {
                return new DataTypeRef[size];
            }
            case 22: {
                return new MapValue[size];
            }
        }
    }
}
