/*
 * Tests the static helpers in CameraUtils under Robolectric: channel registration for six plugin
 * APIs, string builders and timestamp names, reading a binder from a parcel, merging option
 * bundles, typed config reads with their defaults and failures, flash EXIF tags, and small
 * forwarding helpers. The channel tests reuse PigeonUtilsTest's api and send helpers. A proxy api
 * answers each call with its method name and first argument, and send blocks until the MessageHost
 * replies. Every test builds its own options, hosts and proxies, so no state carries over between
 * tests.
 */
package app.camera.util;

import static app.pigeon.PigeonUtilsTest.api;
import static app.pigeon.PigeonUtilsTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import F.OptionPriority;
import F.MutableOptionsBundle;
import F.OptionKey;
import F.ReadableConfig;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Range;
import host.MessageHost;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    /**
     * Every channel name is this prefix, then the API prefix, then the method name, e.g. PIGEON +
     * "image_picker_android.ImagePickerApi." + "pickImages".
     */
    private static final String PIGEON = "dev.flutter.pigeon.";

    /** Sets up a channel set, sends on two of its channels, then sets it up with a null api. */
    private static <T> void checkChannels(BiConsumer<g8.BinaryMessenger, T> setUp, Class<T> type, String prefix,
            String first, String second) throws Exception {
        // A fresh host per call keeps handlers registered by one API's setUp from answering
        // another API's channels.
        MessageHost host = new MessageHost();
        setUp.accept(host, api(type, false));
        // The proxy appends its first argument to the method name, so the reply "pickImages[1, a]"
        // shows that the handler passed the whole decoded list [1, a] to the API as one argument.
        // The result comes back wrapped in a one-element list.
        assertEquals(List.of(first + "[1, a]"), send(host, PIGEON + prefix + first, 1, "a"));
        // The second method is sent a single double, so a different argument shape and value type
        // also reach the API unchanged.
        assertEquals(List.of(second + "[2.5]"), send(host, PIGEON + prefix + second, 2.5));
        // Setting up again with a null api must unregister the handlers; a later send then gets a
        // null reply instead of a call result.
        setUp.accept(host, null);
        assertNull(send(host, PIGEON + prefix + first, 1));
    }

    @Test
    public void imagePickerChannels() throws Exception {
        // Each channel test names two methods of the API, and both must be registered under the
        // same API prefix.
        checkChannels(CameraUtils::setUpImagePickerApi, A8.ImagePickerApi.class,
                "image_picker_android.ImagePickerApi.", "pickImages", "pickMedia");
    }

    @Test
    public void inAppPurchaseChannels() throws Exception {
        checkChannels(CameraUtils::setUpInAppPurchaseApi, B8.InAppPurchaseApi.class,
                "in_app_purchase_android.InAppPurchaseApi.", "startConnection", "consumeAsync");
    }

    @Test
    public void pathProviderChannels() throws Exception {
        checkChannels(CameraUtils::setUpPathProviderApi, C8.PathProviderApi.class,
                "path_provider_android.PathProviderApi.", "getTemporaryPath", "getExternalStoragePaths");
    }

    @Test
    public void sharedPreferencesChannels() throws Exception {
        checkChannels(CameraUtils::setUpSharedPreferencesApi, D8.SharedPreferencesApi.class,
                "shared_preferences_android.SharedPreferencesApi.", "setBool", "getAll");
    }

    @Test
    public void videoPlayerChannels() throws Exception {
        checkChannels(CameraUtils::setUpVideoPlayerApi, F8.VideoPlayerApi.class,
                "video_player_android.AndroidVideoPlayerApi.", "create", "seekTo");
    }

    @Test
    public void urlLauncherChannels() throws Exception {
        checkChannels(CameraUtils::setUpUrlLauncherApi, e5.UrlLauncherApi.class,
                "url_launcher_android.UrlLauncherApi.", "launchUrl", "closeWebView");
    }

    @Test
    public void buildsStringsAndNames() {
        // The long is printed with its sign, so "n" and -3 give "n-3".
        assertEquals("n-3", CameraUtils.concatWithLong("n", -3));
        assertEquals("ab", CameraUtils.concatTwo("a", "b"));
        assertEquals("abc", CameraUtils.concatThree("a", "b", "c"));
        assertEquals("abcd", CameraUtils.concatFour("a", "b", "c", "d"));
        // appendTwo adds to whatever the builder already holds, so the existing "x" stays first.
        assertEquals("xab", CameraUtils.appendTwo(new StringBuilder("x"), "a", "b"));
        // Both forms take alternating strings and ints in call order; one returns the builder and
        // the other a String, and both give "[2,5]".
        assertEquals("[2,5]", CameraUtils.buildMixedStringBuilder("[", 2, ",", 5, "]").toString());
        assertEquals("[2,5]", CameraUtils.buildIndexedString("[", 2, ",", 5, "]"));
        // The arguments run prefix, suffix, then number, yet the number is placed between them:
        // ("id=", ";", 7) gives "id=7;".
        assertEquals("id=7;", CameraUtils.buildLongStringBuilder("id=", ";", 7).toString());
        // Code 2 maps to "REALTIME", while an unmapped code such as 3 gives the four-letter string
        // "null", not a null reference.
        assertEquals("REALTIME", CameraUtils.timestampTypeName(2));
        assertEquals("null", CameraUtils.timestampTypeName(3));
    }

    /**
     * Writes one binder and rewinds to position 0 so the reader starts at that binder; without the
     * rewind the read would begin past the written data.
     */
    private static Parcel parcelOf(IBinder binder) {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsBinderInterface() {
        // A local BinderStub is returned as the same object, while a plain Binder comes back
        // wrapped and only its asBinder() is the original.
        r5.BinderStub local = new r5.BinderStub() {};
        assertSame(local, CameraUtils.readBinderInterface(parcelOf(local)));
        Binder remote = new Binder();
        assertSame(remote, CameraUtils.readBinderInterface(parcelOf(remote)).asBinder());
    }

    @Test
    public void mergesTwoOptionSets() {
        OptionKey shared = new OptionKey();
        OptionKey baseOnly = new OptionKey();
        OptionKey overrideOnly = new OptionKey();
        Q.StabilizationMode eis = new Q.StabilizationMode() {};
        Q.OpticalStabilization ois = new Q.OpticalStabilization() {};
        k8.StabilizationToken token = new k8.StabilizationToken() {};
        // Both bundles set shared and the stabilization option, at different priorities, and each
        // also holds one key the other lacks.
        MutableOptionsBundle base = MutableOptionsBundle.create();
        base.insertOption(shared, OptionPriority.LOW, "base");
        base.insertOption(baseOnly, OptionPriority.HIGH, 1);
        base.insertOption(F.StabilizationConfig.STABILIZATION, OptionPriority.HIGH, new Q.StabilizationSetting(eis, null, null));
        MutableOptionsBundle override = MutableOptionsBundle.create();
        override.insertOption(shared, OptionPriority.HIGH, "override");
        override.insertOption(overrideOnly, OptionPriority.LOW, 2);
        override.insertOption(F.StabilizationConfig.STABILIZATION, OptionPriority.HIGH, new Q.StabilizationSetting(null, ois, token));

        // The merged stabilization setting is combined field by field. mode comes from base, where
        // override's is null, and optical and token come from override, so a null field on one
        // side never erases the other side's value.
        F.OptionsBundle merged = CameraUtils.mergeCaptureSettings(base, override);
        Q.StabilizationSetting stabilisation = (Q.StabilizationSetting) merged.retrieveOption(F.StabilizationConfig.STABILIZATION);
        assertSame(eis, stabilisation.mode);
        assertSame(ois, stabilisation.optical);
        assertSame(token, stabilisation.token);
        // shared keeps both priorities, LOW from base and HIGH from override, and the LOW slot
        // still reads "base".
        assertEquals(Set.of(OptionPriority.LOW, OptionPriority.HIGH), merged.getPriorities(shared));
        assertEquals("base", merged.retrieveOptionWithPriority(shared, OptionPriority.LOW));
        assertEquals(1, merged.retrieveOption(baseOnly));
        assertEquals(2, merged.retrieveOption(overrideOnly));
        // A null argument on either side yields the other side's options, and two nulls return the
        // shared EMPTY instance itself.
        assertEquals(2, CameraUtils.mergeCaptureSettings(null, override).retrieveOption(overrideOnly));
        assertSame(eis, ((Q.StabilizationSetting) CameraUtils.mergeCaptureSettings(base, null).retrieveOption(F.StabilizationConfig.STABILIZATION)).mode);
        assertSame(F.OptionsBundle.EMPTY, CameraUtils.mergeCaptureSettings(null, null));
    }

    @Test
    public void queriesAndChangesAState() {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        // The provider hands back the same bundle on every call, so values inserted through
        // CameraUtils and those inserted directly are both visible.
        F.ConfigProvider state = () -> options;
        OptionKey key = new OptionKey();
        CameraUtils.applyRequestOption(state, new A3.OptionValue(key, OptionPriority.LOW, "low"));
        options.insertOption(key, OptionPriority.HIGH, "high");
        assertTrue(CameraUtils.hasKey(state, key));
        // getSettingValue returns a priority, not a value: with LOW and HIGH both set, it gives
        // HIGH.
        assertEquals(OptionPriority.HIGH, CameraUtils.getSettingValue(state, key));
        assertEquals(Set.of(OptionPriority.LOW, OptionPriority.HIGH), CameraUtils.getSettingKeys(state, key));
        assertEquals(Set.of(key), CameraUtils.getAllKeys(state));
        assertEquals("high", CameraUtils.getSettingObject(state, key));
        // applySettingObject reads the value stored at the given priority, so LOW gives "low" even
        // though HIGH holds "high".
        assertEquals("low", CameraUtils.applySettingObject(state, key, OptionPriority.LOW));
        // setSettingObject returns the stored value when the key is present, and the given value
        // when it is not.
        assertEquals("high", CameraUtils.setSettingObject(state, key, "other"));
        assertEquals("other", CameraUtils.setSettingObject(state, new OptionKey(), "other"));
        assertFalse(CameraUtils.hasKey(state, new OptionKey()));
    }

    /**
     * Builds a ReadableConfig whose every interface call is forwarded to a bundle of
     * NORMAL-priority options given as alternating key/value pairs. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ReadableConfig config(Object... pairs) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        for (int i = 0; i < pairs.length; i += 2) {
            options.insertOption((OptionKey) pairs[i], OptionPriority.NORMAL, pairs[i + 1]);
        }
        Class<?>[] types = {ReadableConfig.class};
        return (ReadableConfig) Proxy.newProxyInstance(ReadableConfig.class.getClassLoader(), types, (proxy, method, args) -> {
            try {
                return method.invoke(options, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets callers see the bundle's own exception, e.g. the
                // IllegalArgumentException for a missing key that the empty-config asserts expect,
                // instead of a reflection wrapper.
                throw e.getCause();
            }
        });
    }

    @Test
    public void readsTypedConfigValues() {
        D.DeviceState device = new D.DeviceState() {};
        F.MeteringState metering = new F.MeteringState() {};
        F.AfState af = new F.AfState() {};
        D.BurstState burst = new D.BurstState();
        w.LensState lens = new w.LensState() {};
        Range<Integer> range = new Range<>(1, 2);
        ReadableConfig full = config(ReadableConfig.DEVICE_STATE, device, ReadableConfig.METERING_STATE, metering, ReadableConfig.AF_STATE, af, F.BurstConfig.BURST_STATE, burst, ReadableConfig.LENS_STATE, lens,
                ReadableConfig.INTEGER_VALUE, 5, ReadableConfig.RANGE_VALUE, range, L.StringConfig.STRING_VALUE, "s", ReadableConfig.BOOLEAN_VALUE, true, ReadableConfig.BOOLEAN_FLAG, true);
        assertSame(device, CameraUtils.getDeviceState(full));
        assertSame(metering, CameraUtils.getMeteringState(full));
        assertSame(af, CameraUtils.getAfState(full));
        assertSame(burst, CameraUtils.getBurstState(full));
        assertSame(lens, CameraUtils.getLensState(full));
        assertEquals(5, CameraUtils.getRequiredInt(full));
        assertEquals(5, CameraUtils.getIntOrZero(full));
        assertSame(range, CameraUtils.getRangeValue(full));
        assertEquals("s", CameraUtils.getStringValue(full));
        assertEquals("s", CameraUtils.getStringValueOrDefault(full, "d"));
        assertTrue(CameraUtils.getBooleanFalseDefault(full) && CameraUtils.getBooleanFlag(full));

        // The empty config separates the getters into groups. The nullable ones give null,
        // getBurstState falls back to the DEFAULT constant, getIntOrZero gives 0, both booleans
        // give false, and getRequiredInt, getMeteringState and getStringValue throw.
        ReadableConfig empty = config();
        assertNull(CameraUtils.getDeviceState(empty));
        assertNull(CameraUtils.getAfState(empty));
        assertSame(D.BurstState.DEFAULT, CameraUtils.getBurstState(empty));
        assertNull(CameraUtils.getLensState(empty));
        assertEquals(0, CameraUtils.getIntOrZero(empty));
        assertNull(CameraUtils.getRangeValue(empty));
        assertEquals("d", CameraUtils.getStringValueOrDefault(empty, "d"));
        assertFalse(CameraUtils.getBooleanFalseDefault(empty) || CameraUtils.getBooleanFlag(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getRequiredInt(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getMeteringState(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getStringValue(empty));
        // getCaptureResult takes no config and returns null.
        assertNull(CameraUtils.getCaptureResult());
    }

    /**
     * Runs addFlashExifTags with a provider fixed to one flag and returns the collected
     * attributes, whose toString keeps insertion order.
     */
    private static String flashTags(int flag) {
        I.ExifDataBuilder builder = new I.ExifDataBuilder();
        CameraUtils.addFlashExifTags(() -> flag, builder);
        return builder.attributes.toString();
    }

    @Test
    public void addsFlashTagsForEachState() {
        // States 1 and 0 add nothing, 2 and 3 each add one Flash value, and 4 adds LightSource
        // before Flash.
        assertEquals("[]", flashTags(1));
        assertEquals("[Flash=32]", flashTags(2));
        assertEquals("[Flash=0]", flashTags(3));
        assertEquals("[LightSource=4, Flash=1]", flashTags(4));
        assertEquals("[]", flashTags(0));
        // The first ExifData log is the unknown-state warning, with the state printed as null.
        assertEquals("Unknown flash state: null", ShadowLog.getLogsForTag("ExifData").get(0).msg);
    }

    @Test
    public void forwardsToTargetAndRecipient() {
        List<Object> seen = new ArrayList<>();
        Y0.TargetArgument arg = new Y0.TargetArgument() {};
        // dispatchToTarget passes value, code and a flags value of 0, while dispatchToRecipient
        // passes code before value. The combined list [arg, 7, 0, 8, other] pins both orders.
        CameraUtils.dispatchToTarget((value, code, flags) -> seen.addAll(List.of(value, code, flags)), arg, 7);
        u4.RecipientArgument other = new u4.RecipientArgument() {};
        CameraUtils.dispatchToRecipient((code, value) -> seen.addAll(List.of(code, value)), other, 8);
        assertEquals(List.of(arg, 7, 0, 8, other), seen);
    }

    @Test
    public void preparesSession() {
        List<String> seen = new ArrayList<>();
        B5.Session session = new B5.Session() {
            public void z() {
                seen.add("z");
            }

            public void D() {
                seen.add("D");
            }
        };
        // prepareSession obtains the session from the supplier, calls z and then D in that order,
        // and returns the same session.
        assertSame(session, CameraUtils.prepareSession(() -> session));
        assertEquals(List.of("z", "D"), seen);
    }
}
