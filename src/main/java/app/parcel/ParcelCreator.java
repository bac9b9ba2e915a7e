/*
 * Rebuilds parcelled objects of twenty-four different types from one Parcelable.Creator, with the
 * type chosen by the integer fixed at construction. createFromParcel switches on that integer.
 * Most branches walk a SafeParcel-framed object: they read each field header, dispatch on its
 * field id, skip ids they do not know, and check that reading ended exactly at the object's end.
 * Two branches read a bare Parcel sequence in a fixed order, and two look up an enum-like value
 * from a string. newArray switches on the same integer, so an instance's arrays hold the element
 * type it builds. Values 0 to 22 select named branches, and any other value falls to the raw data
 * point branch.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawDataPoint;

import java.util.ArrayList;

import counters.CData;
import counters.KeyItem;
import fido.AttachedCredential;
import fido.BoolOption;
import fido.BundleDetails;
import fido.BundleFlags;
import fido.BundleHeader;
import fido.BytesFlag;
import fido.CompositeRecord;
import fido.ConfirmOption;
import fido.CredentialDescriptor;
import fido.CredentialParameter;
import fido.ExtendedRecord;
import fido.NamedFlag;
import fido.OptionBundle;
import fido.PreferenceCode;
import fido.RpEntity;
import fido.TextRecord;
import fido.TimedBytes;
import fido.TokenBindingInfo;
import fido.UserEntity;
import fitness.DataField;
import fitness.DataValue;
import fitness.ServiceData;
import fitness.SessionEntry;
import fitness.SessionInfo;
import keys.ChallengeInfo;
import keys.TransportInfo;
import state.KeyData;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object and callers must
 * cast the result to the type their constructor argument selects.
 */
public final class ParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   /**
    * The value is fixed once, so every call on one instance builds the same type. Values outside 0
    * to 22, including negatives, are accepted and make the instance build RawDataPoint objects and
    * arrays.
    */
   public ParcelCreator(int type) {
      super();
      this.type = type;
   }

   /**
    * Reads one object starting at the parcel's current position and leaves the position after it.
    * A caller reading several objects in a row from one parcel can therefore call this repeatedly
    * with the same parcel.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each case keeps its own local defaults. A field absent from the parcel leaves its variable
      // at null, 0 or false, and that default is passed to the builder or constructor unchanged.
      switch (this.type) {
         case 0: {
            // validateObjectHeader reads the object's header and returns the absolute position
            // where its body ends. The loop below consumes fields until the data position reaches
            // that end.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            // The test uses <, so a body of zero length reads no fields and the request is built
            // from two nulls.
            while (parcel.dataPosition() < end) {
               // Each field starts with a header int that carries both its id and its length.
               // getFieldId extracts the id, and the whole header is passed to the read call so it
               // can use the length.
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // Fields may arrive in any order, and a repeated id overwrites the earlier value.
               // For example, ids 2 then 1 fill secondString then firstString, giving the same
               // result as 1 then 2.
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     // Unknown ids are skipped using the length in their header, so parcels with
                     // extra ids remain readable. Without the skip, the next readHeader would
                     // start inside that field's body.
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  secondString = SafeParcelReader.createString(parcel, header);
                  continue;
               }
               firstString = SafeParcelReader.createString(parcel, header);
            }
            // The loop stops once the position reaches or passes end, and ensureAtEnd throws
            // unless it landed exactly on end. A field whose declared length runs past the object
            // is therefore rejected instead of shifting the next read.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return ClearTokenRequest.builder().setToken(firstString).zba(secondString).build();
         }
         case 1: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text = null;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               // Here id 1 is the boolean and id 2 the JSON text. A parcel carrying neither passes
               // false and null to the builder.
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  text = SafeParcelReader.createString(parcel, header);
                  continue;
               }
               flag = SafeParcelReader.readBoolean(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BeginSignInRequest.PasskeyJsonRequestOptions.Builder().setSupported(flag).setRequestJson(text).build();
         }
         // Reads six fields into the account-linking builder. Field 6 is a primitive int that
         // stays 0 when absent, and the other five stay null.
         case 2: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int intValue = 0;
            PendingIntent pendingIntent = null;
            String firstString = null;
            String secondString = null;
            ArrayList<String> stringList = null;
            String thirdString = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               // A switch replaces the nested ifs of the smaller branches but keeps the same rule:
               // each known id reads its value and loops, and the default skips the field.
               switch (SafeParcelReader.getFieldId(header)) {
                  case 1:
                     // createParcelable decodes the nested PendingIntent with its CREATOR, then
                     // moves the position to the field end given by its header.
                     pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                     continue;
                  case 2:
                     firstString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 3:
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 4:
                     // createStringList returns the list stored in field 4, or leaves scopes null
                     // when that field is absent.
                     stringList = SafeParcelReader.createStringList(parcel, header);
                     continue;
                  case 5:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 6:
                     intValue = SafeParcelReader.readInt(parcel, header);
                     continue;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Ids map to setters as follows: 1 is the consent intent, 2 the token type, 3 the
            // service id, 4 the scopes, 5 goes to zba and 6 to zbb.
            return SaveAccountLinkingTokenRequest.builder().setConsentPendingIntent(pendingIntent).setTokenType(firstString).setServiceId(secondString).setScopes(stringList).zba(thirdString).zbb(intValue).build();
         }
         // Nine fields with ids 1 to 9 are passed to the constructor in id order. The Uri from id
         // 5 sits between the four leading strings and the three following ones, and the attached
         // credential from id 9 comes last.
         case 3: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            Uri uri = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            AttachedCredential credential = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch (SafeParcelReader.getFieldId(header)) {
                  case 1:
                     firstString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 2:
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 3:
                     thirdString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 4:
                     fourthString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 5:
                     uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     continue;
                  case 6:
                     fifthString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 7:
                     sixthString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 8:
                     seventhString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 9:
                     // The attached credential is decoded by its own CREATOR inside this branch,
                     // so its inner framing is checked separately from the outer object's.
                     credential = SafeParcelReader.createParcelable(parcel, header, AttachedCredential.CREATOR);
                     continue;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ApplySuggestionCoroutine(firstString, secondString, thirdString, fourthString, uri, fifthString, sixthString, seventhString, credential);
         }
         // The nested ifs test ids 1 to 5 and then 1000. The ids are not contiguous, so any id
         // from 6 to 999, or above 1000, goes to the skip.
         case 4: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PendingIntent pendingIntent = null;
            Bundle extras = null;
            byte[] data = null;
            int versionCode = 0;
            int firstInt = 0;
            int secondInt = 0;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           if (fieldId != 5) {
                              // Id 1000 is read with readInt like the other int fields, which
                              // keeps the position in step even though the value lands in its own
                              // local.
                              if (fieldId != 1000) {
                                 SafeParcelReader.skipUnknownField(parcel, header);
                                 continue;
                              }
                              versionCode = SafeParcelReader.readInt(parcel, header);
                              continue;
                           }
                           data = SafeParcelReader.createByteArray(parcel, header);
                           continue;
                        }
                        extras = SafeParcelReader.createBundle(parcel, header);
                        continue;
                     }
                     secondInt = SafeParcelReader.readInt(parcel, header);
                     continue;
                  }
                  pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                  continue;
               }
               firstInt = SafeParcelReader.readInt(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The public constructor takes fields 1 to 5 in order; the library sets the field-1000
            // version itself.
            return new ProxyResponse(firstInt, pendingIntent, secondInt, extras, data);
         }
         // Unlike the SafeParcel branches, this reads one bare int with no header or length. The
         // writer must have put exactly that int at the current position, and nothing checks a
         // size or an end.
         case 5: {
            KeyData keyData = new KeyData();
            keyData.value = parcel.readInt();
            return keyData;
         }
         // Reads a fixed sequence with no field ids: two ints, a size and array, a second size and
         // array, three flag ints, then a list. The writer must follow the same order, since one
         // missing or extra value shifts every later read.
         case 6: {
            CData state = new CData();
            state.firstValue = parcel.readInt();
            state.secondValue = parcel.readInt();
            int firstSize = parcel.readInt();
            state.firstArraySize = firstSize;
            // A size of zero or less allocates nothing and reads no array, so the array keeps
            // whatever CData holds after construction while firstArraySize records the size read.
            // A positive size such as 3 creates a 3-element array. Parcel.readIntArray reads its
            // own length from the parcel and throws if it differs from 3.
            if (firstSize > 0) {
               parcel.readIntArray(state.firstArray = new int[firstSize]);
            }
            int secondSize = parcel.readInt();
            state.secondArraySize = secondSize;
            // The second array follows the same rule as the first, and its size int is read only
            // after the first array has been consumed.
            if (secondSize > 0) {
               parcel.readIntArray(state.secondArray = new int[secondSize]);
            }
            // Only a stored 1 becomes true; 0, 2 and -1 all become false. The three flags are read
            // in the fixed order first, second, third.
            state.firstFlag = parcel.readInt() == 1;
            state.secondFlag = parcel.readInt() == 1;
            state.thirdFlag = parcel.readInt() == 1;
            // readArrayList resolves element classes through KeyItem's class loader, so every
            // element in the list must be of a class that loader can find.
            state.items = parcel.readArrayList(KeyItem.class.getClassLoader());
            return state;
         }
         // A single boolean at id 1 is kept, and it stays false when the field is absent.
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
            return new BoolOption(flag);
         }
         // Ids here start at 2, so a field with id 1 is treated as unknown and skipped. The eleven
         // values, ids 2 to 12, are passed to CompositeRecord in id order.
         case 8: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            RpEntity rpEntity = null;
            UserEntity userEntity = null;
            byte[] challenge = null;
            ArrayList parameters = null;
            // timeout and requestId use boxed types, so an absent field stays null, which is kept
            // apart from a written 0.
            Double timeout = null;
            ArrayList descriptors = null;
            NamedFlag namedFlag = null;
            Integer requestId = null;
            TokenBindingInfo tokenBinding = null;
            String text = null;
            ConfirmOption confirmOption = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch (SafeParcelReader.getFieldId(header)) {
                  case 2:
                     rpEntity = SafeParcelReader.createParcelable(parcel, header, RpEntity.CREATOR);
                     continue;
                  case 3:
                     userEntity = SafeParcelReader.createParcelable(parcel, header, UserEntity.CREATOR);
                     continue;
                  case 4:
                     challenge = SafeParcelReader.createByteArray(parcel, header);
                     continue;
                  case 5:
                     // createTypedList rebuilds each list element through
                     // CredentialParameter.CREATOR and returns an ArrayList, or leaves the local
                     // null when id 5 is absent.
                     parameters = SafeParcelReader.createTypedList(parcel, header, CredentialParameter.CREATOR);
                     continue;
                  case 6:
                     timeout = SafeParcelReader.readDoubleObject(parcel, header);
                     continue;
                  case 7:
                     descriptors = SafeParcelReader.createTypedList(parcel, header, CredentialDescriptor.CREATOR);
                     continue;
                  case 8:
                     namedFlag = SafeParcelReader.createParcelable(parcel, header, NamedFlag.CREATOR);
                     continue;
                  case 9:
                     requestId = SafeParcelReader.readIntegerObject(parcel, header);
                     continue;
                  case 10:
                     tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBindingInfo.CREATOR);
                     continue;
                  case 11:
                     text = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 12:
                     confirmOption = SafeParcelReader.createParcelable(parcel, header, ConfirmOption.CREATOR);
                     continue;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CompositeRecord(rpEntity, userEntity, challenge, parameters, timeout, descriptors, namedFlag, requestId, tokenBinding, text, confirmOption);
         }
         // Ids 2 to 10 are passed to ExtendedRecord in id order. An id of 1 is skipped as unknown,
         // as in the branch above.
         case 9: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] challenge = null;
            Double timeout = null;
            String firstString = null;
            ArrayList descriptors = null;
            Integer requestId = null;
            TokenBindingInfo tokenBinding = null;
            String secondString = null;
            ConfirmOption confirmOption = null;
            Long longValue = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch (SafeParcelReader.getFieldId(header)) {
                  case 2:
                     challenge = SafeParcelReader.createByteArray(parcel, header);
                     continue;
                  case 3:
                     timeout = SafeParcelReader.readDoubleObject(parcel, header);
                     continue;
                  case 4:
                     firstString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 5:
                     descriptors = SafeParcelReader.createTypedList(parcel, header, CredentialDescriptor.CREATOR);
                     continue;
                  case 6:
                     requestId = SafeParcelReader.readIntegerObject(parcel, header);
                     continue;
                  case 7:
                     tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBindingInfo.CREATOR);
                     continue;
                  case 8:
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  case 9:
                     confirmOption = SafeParcelReader.createParcelable(parcel, header, ConfirmOption.CREATOR);
                     continue;
                  case 10:
                     // readLongObject returns a boxed Long, so the last argument is null whenever
                     // id 10 was not written.
                     longValue = SafeParcelReader.readLongObject(parcel, header);
                     continue;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ExtendedRecord(challenge, timeout, firstString, descriptors, requestId, tokenBinding, secondString, confirmOption, longValue);
         }
         // Reads a bare string, not a SafeParcel object, and returns the ResidentKeyRequirement
         // constant whose toString equals it. The comparison uses equals, so it is exact and
         // case-sensitive.
         case 10: {
            String value = parcel.readString();
            try {
               // A null string is replaced before the loop so that value.equals is never called on
               // null; the replacement is then compared like any other value.
               if (value == null) {
                  value = "";
               }
               for (ResidentKeyRequirement preference : ResidentKeyRequirement.values()) {
                  if (value.equals(preference.toString())) {
                     return preference;
                  }
               }
               // Reached only when no constant matched. The checked exception is caught just below
               // and rethrown as RuntimeException, because createFromParcel cannot declare checked
               // exceptions.
               throw new ResidentKeyRequirement.UnsupportedResidentKeyRequirementException(value);
            } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException exception) {
               throw new RuntimeException(exception);
            }
         }
         // Leaves the string lookup, including how a null string is handled, to
         // PreferenceCode.fromString. Its checked zzax failure is wrapped in RuntimeException for
         // the same reason as in the branch above.
         case 11: {
            String value = parcel.readString();
            try {
               return PreferenceCode.fromString(value);
            } catch (zzax exception) {
               throw new RuntimeException(exception);
            }
         }
         // Four nested parcelables at ids 1 to 4, each decoded by its own CREATOR. A missing one
         // is passed to OptionBundle as null.
         case 12: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            BundleHeader bundleHeader = null;
            BundleFlags bundleFlags = null;
            BundleDetails bundleDetails = null;
            BytesFlag bytesFlag = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        bytesFlag = SafeParcelReader.createParcelable(parcel, header, BytesFlag.CREATOR);
                        continue;
                     }
                     bundleDetails = SafeParcelReader.createParcelable(parcel, header, BundleDetails.CREATOR);
                     continue;
                  }
                  bundleFlags = SafeParcelReader.createParcelable(parcel, header, BundleFlags.CREATOR);
                  continue;
               }
               bundleHeader = SafeParcelReader.createParcelable(parcel, header, BundleHeader.CREATOR);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OptionBundle(bundleHeader, bundleFlags, bundleDetails, bytesFlag);
         }
         // Id 1 is the boolean and id 2 the byte array, but the constructor takes the bytes first.
         // Argument order therefore differs from id order here.
         case 13: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] bytes = null;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  bytes = SafeParcelReader.createByteArray(parcel, header);
                  continue;
               }
               flag = SafeParcelReader.readBoolean(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BytesFlag(bytes, flag);
         }
         // Ids 2 to 5 are used and id 1 is skipped. Id 3 uses the boxed Boolean reader, so an
         // absent field passes null rather than false.
         case 14: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String firstString = null;
            Boolean flag = null;
            String secondString = null;
            String thirdString = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        if (fieldId != 5) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        thirdString = SafeParcelReader.createString(parcel, header);
                        continue;
                     }
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  }
                  flag = SafeParcelReader.readBooleanObject(parcel, header);
                  continue;
               }
               firstString = SafeParcelReader.createString(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new NamedFlag(firstString, flag, secondString, thirdString);
         }
         // Id 1 is a long that stays 0 when absent, and ids 2 to 4 are byte arrays. The
         // constructor takes the long first, then the arrays in id order.
         case 15: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            byte[] thirdBytes = null;
            long time = 0L;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        thirdBytes = SafeParcelReader.createByteArray(parcel, header);
                        continue;
                     }
                     secondBytes = SafeParcelReader.createByteArray(parcel, header);
                     continue;
                  }
                  firstBytes = SafeParcelReader.createByteArray(parcel, header);
                  continue;
               }
               time = SafeParcelReader.readLong(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TimedBytes(time, firstBytes, secondBytes, thirdBytes);
         }
         // Only id 2 is kept; id 1 and every other id are skipped. An object without id 2 yields a
         // TextRecord built from null.
         case 16: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               if (SafeParcelReader.getFieldId(header) != 2) {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               text = SafeParcelReader.createString(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TextRecord(text);
         }
         // Id 1 is an int, 2 bytes, 3 a string and 4 a Transport list rebuilt through
         // Transport.CREATOR. The constructor takes them in id order 1 to 4.
         case 17: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] bytes = null;
            ArrayList transports = null;
            int version = 0;
            String text = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                        continue;
                     }
                     text = SafeParcelReader.createString(parcel, header);
                     continue;
                  }
                  bytes = SafeParcelReader.createByteArray(parcel, header);
                  continue;
               }
               version = SafeParcelReader.readInt(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TransportInfo(version, bytes, text, transports);
         }
         // The TransportInfo at id 2 is decoded by TransportInfo.CREATOR within this object's
         // bounds, and ids 3 and 4 are strings. The constructor order is 2, 3, 4.
         case 18: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            TransportInfo transportInfo = null;
            String firstString = null;
            String secondString = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                     }
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  }
                  firstString = SafeParcelReader.createString(parcel, header);
                  continue;
               }
               transportInfo = SafeParcelReader.createParcelable(parcel, header, TransportInfo.CREATOR);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ChallengeInfo(transportInfo, firstString, secondString);
         }
         // Id 1 is the session entry and id 2 the data set, each decoded through its own CREATOR
         // and passed in that order.
         case 19: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            SessionEntry session = null;
            DataSet dataSet = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
                  continue;
               }
               session = SafeParcelReader.createParcelable(parcel, header, SessionEntry.CREATOR);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ServiceData(session, dataSet);
         }
         // Ids 1 and 2 are strings, 3 a string list and 4 a list whose elements are rebuilt by
         // DataType.CREATOR. All four go to BleDevice in id order.
         case 20: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String address = null;
            String name = null;
            ArrayList<String> profiles = null;
            ArrayList dataTypes = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                        continue;
                     }
                     profiles = SafeParcelReader.createStringList(parcel, header);
                     continue;
                  }
                  name = SafeParcelReader.createString(parcel, header);
                  continue;
               }
               address = SafeParcelReader.createString(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BleDevice(address, name, profiles, dataTypes);
         }
         // Id 1 is the name, 2 a list whose elements are rebuilt by DataField.CREATOR, and 3 and 4
         // are strings. They are passed to DataType in id order.
         case 21: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            ArrayList fields = null;
            String secondString = null;
            String thirdString = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               int fieldId = SafeParcelReader.getFieldId(header);
               if (fieldId != 1) {
                  if (fieldId != 2) {
                     if (fieldId != 3) {
                        if (fieldId != 4) {
                           SafeParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        thirdString = SafeParcelReader.createString(parcel, header);
                        continue;
                     }
                     secondString = SafeParcelReader.createString(parcel, header);
                     continue;
                  }
                  fields = SafeParcelReader.createTypedList(parcel, header, DataField.CREATOR);
                  continue;
               }
               name = SafeParcelReader.createString(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataType(name, fields, secondString, thirdString);
         }
         // A single int at id 1 that becomes 0 when absent.
         case 22: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int intValue = 0;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               if (SafeParcelReader.getFieldId(header) != 1) {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               intValue = SafeParcelReader.readInt(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SessionInfo(intValue);
         }
         // Catches every type value not listed above, including negatives and values above 22. Ids
         // 1, 2 and 6 are longs, 3 a DataValue array, and 4 and 5 ints. The constructor takes ids
         // 1 to 6 in order, so the id-6 long comes last.
         default: {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long startTime = 0L;
            long endTime = 0L;
            long thirdLong = 0L;
            int firstIndex = 0;
            int secondIndex = 0;
            DataValue[] values = null;
            while (parcel.dataPosition() < end) {
               int header = SafeParcelReader.readHeader(parcel);
               switch (SafeParcelReader.getFieldId(header)) {
                  case 1:
                     startTime = SafeParcelReader.readLong(parcel, header);
                     continue;
                  case 2:
                     endTime = SafeParcelReader.readLong(parcel, header);
                     continue;
                  case 3:
                     // createTypedArray rebuilds each element through DataValue.CREATOR and leaves
                     // values null when id 3 is absent.
                     values = SafeParcelReader.createTypedArray(parcel, header, DataValue.CREATOR);
                     continue;
                  case 4:
                     firstIndex = SafeParcelReader.readInt(parcel, header);
                     continue;
                  case 5:
                     secondIndex = SafeParcelReader.readInt(parcel, header);
                     continue;
                  case 6:
                     thirdLong = SafeParcelReader.readLong(parcel, header);
                     continue;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RawDataPoint(startTime, endTime, values, firstIndex, secondIndex, thirdLong);
         }
      }
   }

   /**
    * Returns an array of the same element type that createFromParcel builds for this type value,
    * so storing decoded objects in it never raises ArrayStoreException. Every slot starts null,
    * and a negative size makes the array creation throw NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      // The cases must stay in step with createFromParcel. A type added there without a matching
      // case here would fall to the default and get RawDataPoint arrays.
      switch (this.type) {
         case 0:
            return new ClearTokenRequest[size];
         case 1:
            return new BeginSignInRequest.PasskeyJsonRequestOptions[size];
         case 2:
            return new SaveAccountLinkingTokenRequest[size];
         case 3:
            return new ApplySuggestionCoroutine[size];
         case 4:
            return new ProxyResponse[size];
         case 5:
            return new KeyData[size];
         case 6:
            return new CData[size];
         case 7:
            return new BoolOption[size];
         case 8:
            return new CompositeRecord[size];
         case 9:
            return new ExtendedRecord[size];
         case 10:
            return new ResidentKeyRequirement[size];
         case 11:
            return new PreferenceCode[size];
         case 12:
            return new OptionBundle[size];
         case 13:
            return new BytesFlag[size];
         case 14:
            return new NamedFlag[size];
         case 15:
            return new TimedBytes[size];
         case 16:
            return new TextRecord[size];
         case 17:
            return new TransportInfo[size];
         case 18:
            return new ChallengeInfo[size];
         case 19:
            return new ServiceData[size];
         case 20:
            return new BleDevice[size];
         case 21:
            return new DataType[size];
         case 22:
            return new SessionInfo[size];
         // Mirrors the default decoding branch, so unlisted type values get RawDataPoint arrays.
         default:
            return new RawDataPoint[size];
      }
   }
}
