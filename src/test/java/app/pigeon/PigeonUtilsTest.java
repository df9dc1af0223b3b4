/*
 * Tests the PigeonUtils bit and version helpers, string builders, code names, coded logging, the
 * standard message codec, and channel setup for the Google Sign-In and Firebase Storage APIs. The
 * public api and send helpers are also used by CameraUtilsTest. api builds a dynamic proxy that
 * answers each call with its method name and first argument, or throws, and send posts an argument
 * list on a MessageHost channel and waits for the reply.
 */
package app.pigeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import host.MessageHost;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PigeonUtilsTest {
    private static final String SIGN_IN = "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.";
    private static final String STORAGE =
            "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.";

    /** An API whose every call answers its name and arguments, or throws when failing. */
    public static <T> T api(Class<T> type, boolean failing) {
        // Every proxied method needs at least one argument, because args is read at index 0.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (failing) {
                throw new IllegalStateException("refused");
            }
            return method.getName() + args[0];
        }));
    }

    public static Object send(MessageHost host, String channel, Object... args) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        // The reply callback completes the future, and get fails with a TimeoutException after
        // five seconds, so a missing reply fails the test instead of hanging it.
        host.send(channel, Arrays.asList(args), reply::complete);
        return reply.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void flagsAndVersions() {
        // The asserted results are the only specification here. normalizeVersion passes 4 through
        // but throws NullPointerException for 5.
        assertEquals(0x87, PigeonUtils.combineFlags(1, 2, 4));
        assertEquals(0x180, PigeonUtils.maskHighBits(0x1C7));
        assertEquals(64, PigeonUtils.maskFlagBit(0xFF));
        assertEquals(4, PigeonUtils.normalizeVersion(4));
        assertThrows(NullPointerException.class, () -> PigeonUtils.normalizeVersion(5));
    }

    @Test
    public void castFailureIsReturned() {
        // castFailure returns a ClassCastException rather than throwing it, while a null element
        // at the index raises NullPointerException.
        ClassCastException failure = PigeonUtils.castFailure(new ArrayList<>(List.of("x")), 0);
        assertEquals(ClassCastException.class, failure.getClass());
        assertThrows(NullPointerException.class, () -> PigeonUtils.castFailure(new ArrayList<>(Arrays.asList((Object) null)), 0));
    }

    @Test
    public void buildsStrings() {
        assertEquals("id=7", PigeonUtils.appendInt(7, "id="));
        assertEquals("a:b", PigeonUtils.appendBuilder("a:", new StringBuilder("b")));
        assertEquals("[3]", PigeonUtils.startBuilder(3, "[", "]").toString());
        StringBuilder builder = new StringBuilder(">");
        // A null argument is appended as the text "null".
        PigeonUtils.appendAll(builder, "a", null, "c", "d");
        assertEquals(">anullcd", builder.toString());
    }

    @Test
    public void namesCodes() {
        assertEquals("STRING_VALUE", PigeonUtils.valueTypeName(6));
        assertEquals("NAME", PigeonUtils.jsonTokenName(5));
        assertEquals("null", PigeonUtils.jsonTokenName(0));
    }

    @Test
    public void logsCodedMessage() {
        // The code is placed between the prefix and the message with ": ", and the result is
        // logged under the Logger tag.
        PigeonUtils.logMessage(404, "code ", "gone");
        assertEquals("code 404: gone", ShadowLog.getLogsForTag("Logger").get(0).msg);
    }

    @Test
    public void codecCarriesEveryValueType() {
        g8.StandardMessageCodec codec = new g8.StandardMessageCodec();
        // List equality compares element types, so 3 and 4L must decode as Integer and Long. The
        // non-ASCII string checks that text encoding survives the round trip.
        List<Object> values = Arrays.asList(null, true, 3, 4L, 1.5, "é", List.of(1), Map.of("k", "v"));
        assertEquals(values, codec.decode(codec.encode(values)));
        // Byte arrays are checked separately, because List.equals on arrays would compare
        // identity.
        ByteBuffer bytes = codec.encode(new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, (byte[]) codec.decode(bytes));
    }

    @Test
    public void signInChannelsReachTheApi() throws Exception {
        MessageHost host = new MessageHost();
        PigeonUtils.setUpGoogleSignInApi(host, api(signin.SignInApi.class, false));
        assertEquals(List.of("signIn[a, 1]"), send(host, SIGN_IN + "signIn", "a", 1));
        assertEquals(List.of("requestScopes[s]"), send(host, SIGN_IN + "requestScopes", "s"));
        PigeonUtils.setUpGoogleSignInApi(host, null);
        assertNull(send(host, SIGN_IN + "signIn", "a"));
    }

    @Test
    public void storageChannelsReachTheApiAndReplyErrors() throws Exception {
        MessageHost host = new MessageHost();
        PigeonUtils.setUpFirebaseStorageHostApi(host, api(storage.StorageApi.class, false));
        assertEquals(List.of("referenceList[r, 2]"), send(host, STORAGE + "referenceList", "r", 2));
        assertEquals(List.of("taskCancel[7]"), send(host, STORAGE + "taskCancel", 7));
        PigeonUtils.setUpFirebaseStorageHostApi(host, api(storage.StorageApi.class, true));
        // A throwing api is answered with an error list of exception class name, message and null
        // details, instead of a result.
        assertEquals(Arrays.asList("java.lang.IllegalStateException", "refused", null),
                send(host, STORAGE + "referenceDelete", "r"));
        // A null api unregisters the handlers, so the next send gets a null reply.
        PigeonUtils.setUpFirebaseStorageHostApi(host, null);
        assertNull(send(host, STORAGE + "taskCancel", 7));
    }
}
