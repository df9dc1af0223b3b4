/*
 * Static helpers that combine and mask int flags, map small int codes to constant names, and build
 * strings from a prefix plus a value. The two setUp methods each walk a fixed list of channel
 * names in order. For each name they create a channel on the given messenger with a shared codec
 * instance. They then give it either a call handler that carries the api and the channel's
 * position in the list, or null when no api is supplied. The class declares no fields, so the
 * helpers share no state between calls.
 */
package app.pigeon;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Static helpers: flag masks, string building and Pigeon message channel setup.
 */
public abstract class PigeonUtils {

    /**
     * ORs the three arguments together and always sets bit 0x80 as well, so that bit is present
     * even when every input is zero. For example, combineFlags(0x1, 0x2, 0x4) gives 0x87 and
     * combineFlags(0, 0, 0) gives 0x80; bits shared by inputs simply merge.
     */
    public static int combineFlags(int a, int b, int c) {
        return a | b | c | 0x80;
    }

    /**
     * Keeps only bits 0x100 and 0x80 of the input and clears the rest, so the result is one of 0,
     * 0x80, 0x100 or 0x180. For example, 0x1C5 becomes 0x180. Applied to a combineFlags result,
     * the 0x80 bit always survives.
     */
    public static int maskHighBits(int flags) {
        return flags & 0x180;
    }

    /**
     * Isolates bit 0x40, returning either 0 or 0x40; for example 0xC1 gives 0x40 and 0x87 gives 0.
     * Because 0x40 lies outside the 0x180 mask, this bit and the maskHighBits result can be tested
     * independently of each other.
     */
    public static int maskFlagBit(int flags) {
        return flags & 0x40;
    }

    /**
     * Accepts only the values 1 through 4 and returns each unchanged, so the method acts as a
     * range check rather than a conversion; 0, negatives and anything above 4 fall to the default
     * branch and throw.
     */
    public static int normalizeVersion(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                // Callers see a NullPointerException rather than an IllegalArgumentException.
                throw new NullPointerException();
        }
    }

    /**
     * Looks up the element at index and, when it is non-null, returns a new ClassCastException
     * without throwing it, leaving the throw to the caller. An index outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException before the null check runs, and a null list
     * throws NullPointerException at the get call.
     */
    public static ClassCastException castFailure(ArrayList<?> list, int index) {
        // throws NullPointerException for a null element
        Objects.requireNonNull(list.get(index));
        // The returned exception carries no message and no cause, so neither the index nor the
        // element is recorded in it.
        return new ClassCastException();
    }

    /**
     * Builds prefix followed by the decimal form of value, so appendInt(7, "id=") yields "id=7"
     * and appendInt(-3, "id=") yields "id=-3". The parameters come value first, prefix second, the
     * reverse of their order in the result; a null prefix makes the StringBuilder constructor
     * throw NullPointerException.
     */
    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The cast to Object selects append(Object), which appends String.valueOf(nested): the nested
     * builder's current contents, or the text "null" when nested is null. The nested builder is
     * only read, not changed.
     */
    public static String appendBuilder(String prefix, StringBuilder nested) {
        return new StringBuilder(prefix).append((Object) nested).toString();
    }

    /**
     * Returns the builder itself rather than a string so the caller can keep appending;
     * startBuilder(3, "size=", ";") holds "size=3;". A null suffix is appended as the text "null",
     * while a null prefix throws NullPointerException.
     */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Composes prefix plus code, for example "err " and 404 giving "err 404", and passes it as the
     * second argument to logging.Logger.log, with the raw message as the first; keep that argument
     * order when editing either side.
     */
    public static void logMessage(int code, String prefix, String message) {
        logging.Logger.log(message, new StringBuilder(prefix).append(code).toString());
    }

    /**
     * Appends the four strings in argument order onto the caller's builder, changing it in place
     * and returning nothing; a null argument is appended as the text "null" by
     * StringBuilder.append(String).
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Creates nine channels in a fixed order, one per sign-in operation name, all on the same
     * messenger and all passing SignInCodec.INSTANCE, null and 26 as the remaining constructor
     * arguments. Each channel is built even when api is null; only the value given to setHandler
     * differs between the two cases.
     */
    public static void setUpGoogleSignInApi(messaging.HostMessenger binaryMessenger, signin.SignInApi api) {
        // Each handler receives the api plus an integer equal to the channel's position in this
        // method, from 0 for this first channel up to 8 for requestScopes. The integer and the
        // channel name must stay paired, so inserting or reordering a block means renumbering the
        // blocks after it.
        channel.PigeonChannel initChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.init",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        // The null check is repeated per channel, so a null api gives every channel a null handler
        // rather than a handler wrapping a null api.
        if (api != null) {
            initChannel.setHandler(new signin.SignInCallHandler(api, 0));
        } else {
            initChannel.setHandler(null);
        }

        channel.PigeonChannel signInSilentlyChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signInSilently",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            signInSilentlyChannel.setHandler(new signin.SignInCallHandler(api, 1));
        } else {
            signInSilentlyChannel.setHandler(null);
        }

        channel.PigeonChannel signInChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signIn",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            signInChannel.setHandler(new signin.SignInCallHandler(api, 2));
        } else {
            signInChannel.setHandler(null);
        }

        channel.PigeonChannel getAccessTokenChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.getAccessToken",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            getAccessTokenChannel.setHandler(new signin.SignInCallHandler(api, 3));
        } else {
            getAccessTokenChannel.setHandler(null);
        }

        channel.PigeonChannel signOutChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signOut",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            signOutChannel.setHandler(new signin.SignInCallHandler(api, 4));
        } else {
            signOutChannel.setHandler(null);
        }

        channel.PigeonChannel disconnectChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.disconnect",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            disconnectChannel.setHandler(new signin.SignInCallHandler(api, 5));
        } else {
            disconnectChannel.setHandler(null);
        }

        channel.PigeonChannel isSignedInChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.isSignedIn",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            isSignedInChannel.setHandler(new signin.SignInCallHandler(api, 6));
        } else {
            isSignedInChannel.setHandler(null);
        }

        channel.PigeonChannel clearAuthCacheChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.clearAuthCache",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            clearAuthCacheChannel.setHandler(new signin.SignInCallHandler(api, 7));
        } else {
            clearAuthCacheChannel.setHandler(null);
        }

        // Last sign-in block, with index 8; a channel added after it would take index 9.
        channel.PigeonChannel requestScopesChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.requestScopes",
                signin.SignInCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            requestScopesChannel.setHandler(new signin.SignInCallHandler(api, 8));
        } else {
            requestScopesChannel.setHandler(null);
        }
    }

    /**
     * Follows the same pattern as the sign-in setup for the storage host operations: nineteen
     * channels, with indexes 0 through 18 in the order written. Each is built on the shared
     * messenger with StorageCodec.INSTANCE, null and 26.
     */
    public static void setUpFirebaseStorageHostApi(messaging.HostMessenger binaryMessenger, storage.StorageApi api) {
        channel.PigeonChannel getReferencebyPathChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.getReferencebyPath",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        // StorageCallHandler is given the api and index 0 here; the index is the only constructor
        // argument that differs from one channel to the next.
        if (api != null) {
            getReferencebyPathChannel.setHandler(new storage.StorageCallHandler(api, 0));
        } else {
            getReferencebyPathChannel.setHandler(null);
        }

        channel.PigeonChannel setMaxOperationRetryTimeChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxOperationRetryTime",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            setMaxOperationRetryTimeChannel.setHandler(new storage.StorageCallHandler(api, 1));
        } else {
            setMaxOperationRetryTimeChannel.setHandler(null);
        }

        channel.PigeonChannel setMaxUploadRetryTimeChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxUploadRetryTime",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            setMaxUploadRetryTimeChannel.setHandler(new storage.StorageCallHandler(api, 2));
        } else {
            setMaxUploadRetryTimeChannel.setHandler(null);
        }

        channel.PigeonChannel setMaxDownloadRetryTimeChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxDownloadRetryTime",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            setMaxDownloadRetryTimeChannel.setHandler(new storage.StorageCallHandler(api, 3));
        } else {
            setMaxDownloadRetryTimeChannel.setHandler(null);
        }

        channel.PigeonChannel useStorageEmulatorChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.useStorageEmulator",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            useStorageEmulatorChannel.setHandler(new storage.StorageCallHandler(api, 4));
        } else {
            useStorageEmulatorChannel.setHandler(null);
        }

        channel.PigeonChannel referenceDeleteChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDelete",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceDeleteChannel.setHandler(new storage.StorageCallHandler(api, 5));
        } else {
            referenceDeleteChannel.setHandler(null);
        }

        channel.PigeonChannel referenceGetDownloadURLChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetDownloadURL",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceGetDownloadURLChannel.setHandler(new storage.StorageCallHandler(api, 6));
        } else {
            referenceGetDownloadURLChannel.setHandler(null);
        }

        channel.PigeonChannel referenceGetMetaDataChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetMetaData",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceGetMetaDataChannel.setHandler(new storage.StorageCallHandler(api, 7));
        } else {
            referenceGetMetaDataChannel.setHandler(null);
        }

        channel.PigeonChannel referenceListChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceList",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceListChannel.setHandler(new storage.StorageCallHandler(api, 8));
        } else {
            referenceListChannel.setHandler(null);
        }

        channel.PigeonChannel referenceListAllChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceListAll",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceListAllChannel.setHandler(new storage.StorageCallHandler(api, 9));
        } else {
            referenceListAllChannel.setHandler(null);
        }

        // Indexes continue without gaps, so referenceGetData is 10 and the put and download
        // operations that follow take 11 through 14.
        channel.PigeonChannel referenceGetDataChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetData",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceGetDataChannel.setHandler(new storage.StorageCallHandler(api, 10));
        } else {
            referenceGetDataChannel.setHandler(null);
        }

        channel.PigeonChannel referencePutDataChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutData",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referencePutDataChannel.setHandler(new storage.StorageCallHandler(api, 11));
        } else {
            referencePutDataChannel.setHandler(null);
        }

        channel.PigeonChannel referencePutStringChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutString",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referencePutStringChannel.setHandler(new storage.StorageCallHandler(api, 12));
        } else {
            referencePutStringChannel.setHandler(null);
        }

        channel.PigeonChannel referencePutFileChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutFile",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referencePutFileChannel.setHandler(new storage.StorageCallHandler(api, 13));
        } else {
            referencePutFileChannel.setHandler(null);
        }

        channel.PigeonChannel referenceDownloadFileChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDownloadFile",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceDownloadFileChannel.setHandler(new storage.StorageCallHandler(api, 14));
        } else {
            referenceDownloadFileChannel.setHandler(null);
        }

        channel.PigeonChannel referenceUpdateMetadataChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceUpdateMetadata",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            referenceUpdateMetadataChannel.setHandler(new storage.StorageCallHandler(api, 15));
        } else {
            referenceUpdateMetadataChannel.setHandler(null);
        }

        channel.PigeonChannel taskPauseChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskPause",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            taskPauseChannel.setHandler(new storage.StorageCallHandler(api, 16));
        } else {
            taskPauseChannel.setHandler(null);
        }

        channel.PigeonChannel taskResumeChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskResume",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            taskResumeChannel.setHandler(new storage.StorageCallHandler(api, 17));
        } else {
            taskResumeChannel.setHandler(null);
        }

        // Final storage block, with index 18; with a null api this channel, like the others, is
        // still constructed and set to a null handler.
        channel.PigeonChannel taskCancelChannel = new channel.PigeonChannel(
                binaryMessenger,
                "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskCancel",
                storage.StorageCodec.INSTANCE,
                null,
                26);
        if (api != null) {
            taskCancelChannel.setHandler(new storage.StorageCallHandler(api, 18));
        } else {
            taskCancelChannel.setHandler(null);
        }
    }

    /**
     * Maps codes 1 through 12 to fixed value-type names in order, so valueTypeName(6) returns
     * "STRING_VALUE" and valueTypeName(12) returns "VALUETYPE_NOT_SET".
     */
    public static String valueTypeName(int typeCode) {
        switch (typeCode) {
            case 1:
                return "NULL_VALUE";
            case 2:
                return "BOOLEAN_VALUE";
            case 3:
                return "INTEGER_VALUE";
            case 4:
                return "DOUBLE_VALUE";
            case 5:
                return "TIMESTAMP_VALUE";
            case 6:
                return "STRING_VALUE";
            case 7:
                return "BYTES_VALUE";
            case 8:
                return "REFERENCE_VALUE";
            case 9:
                return "GEO_POINT_VALUE";
            case 10:
                return "ARRAY_VALUE";
            case 11:
                return "MAP_VALUE";
            case 12:
                return "VALUETYPE_NOT_SET";
            // Codes outside 1 through 12, including 0 and negatives, return the four-character
            // string "null" rather than a null reference. Callers can concatenate the result
            // without a null check, but cannot detect an unknown code by testing for null.
            default:
                return "null";
        }
    }

    /**
     * Maps codes 1 through 10 to token names, for example 5 to "NAME" and 10 to "END_DOCUMENT";
     * the table has no entry for 0.
     */
    public static String jsonTokenName(int tokenCode) {
        switch (tokenCode) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            // As in valueTypeName, an unknown code yields the literal text "null" rather than a
            // null reference or an exception.
            default:
                return "null";
        }
    }
}
