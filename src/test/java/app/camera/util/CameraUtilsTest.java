package app.camera.util;

import static app.pigeon.PigeonUtilsTest.api;
import static app.pigeon.PigeonUtilsTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import F.E_2;
import F.a0_2;
import F.c_2;
import F.y0_2;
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
    private static final String PIGEON = "dev.flutter.pigeon.";

    /** Sets up a channel set, sends on two of its channels, then sets it up with a null api. */
    private static <T> void checkChannels(BiConsumer<g8.BinaryMessenger, T> setUp, Class<T> type, String prefix,
            String first, String second) throws Exception {
        MessageHost host = new MessageHost();
        setUp.accept(host, api(type, false));
        assertEquals(List.of(first + "[1, a]"), send(host, PIGEON + prefix + first, 1, "a"));
        assertEquals(List.of(second + "[2.5]"), send(host, PIGEON + prefix + second, 2.5));
        setUp.accept(host, null);
        assertNull(send(host, PIGEON + prefix + first, 1));
    }

    @Test
    public void imagePickerChannels() throws Exception {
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
        assertEquals("n-3", CameraUtils.concatWithLong("n", -3));
        assertEquals("ab", CameraUtils.concatTwo("a", "b"));
        assertEquals("abc", CameraUtils.concatThree("a", "b", "c"));
        assertEquals("abcd", CameraUtils.concatFour("a", "b", "c", "d"));
        assertEquals("xab", CameraUtils.appendTwo(new StringBuilder("x"), "a", "b"));
        assertEquals("[2,5]", CameraUtils.buildMixedStringBuilder("[", 2, ",", 5, "]").toString());
        assertEquals("[2,5]", CameraUtils.buildIndexedString("[", 2, ",", 5, "]"));
        assertEquals("id=7;", CameraUtils.buildLongStringBuilder("id=", ";", 7).toString());
        assertEquals("REALTIME", CameraUtils.timestampTypeName(2));
        assertEquals("null", CameraUtils.timestampTypeName(3));
    }

    private static Parcel parcelOf(IBinder binder) {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsBinderInterface() {
        r5.b_2 local = new r5.b_2() {};
        assertSame(local, CameraUtils.readBinderInterface(parcelOf(local)));
        Binder remote = new Binder();
        assertSame(remote, CameraUtils.readBinderInterface(parcelOf(remote)).asBinder());
    }

    @Test
    public void mergesTwoOptionSets() {
        c_2 shared = new c_2();
        c_2 baseOnly = new c_2();
        c_2 overrideOnly = new c_2();
        Q.a_2 eis = new Q.a_2() {};
        Q.c_2 ois = new Q.c_2() {};
        k8.V_2 token = new k8.V_2() {};
        a0_2 base = a0_2.k();
        base.s(shared, E_2.LOW, "base");
        base.s(baseOnly, E_2.HIGH, 1);
        base.s(F.T_2.y, E_2.HIGH, new Q.b_2(eis, null, null));
        a0_2 override = a0_2.k();
        override.s(shared, E_2.HIGH, "override");
        override.s(overrideOnly, E_2.LOW, 2);
        override.s(F.T_2.y, E_2.HIGH, new Q.b_2(null, ois, token));

        F.g0_2 merged = CameraUtils.mergeCaptureSettings(base, override);
        Q.b_2 stabilisation = (Q.b_2) merged.b(F.T_2.y);
        assertSame(eis, stabilisation.a);
        assertSame(ois, stabilisation.b);
        assertSame(token, stabilisation.c);
        assertEquals(Set.of(E_2.LOW, E_2.HIGH), merged.A(shared));
        assertEquals("base", merged.J(shared, E_2.LOW));
        assertEquals(1, merged.b(baseOnly));
        assertEquals(2, merged.b(overrideOnly));
        assertEquals(2, CameraUtils.mergeCaptureSettings(null, override).b(overrideOnly));
        assertSame(eis, ((Q.b_2) CameraUtils.mergeCaptureSettings(base, null).b(F.T_2.y)).a);
        assertSame(F.g0_2.c, CameraUtils.mergeCaptureSettings(null, null));
    }

    @Test
    public void queriesAndChangesAState() {
        a0_2 options = a0_2.k();
        F.j0_2 state = () -> options;
        c_2 key = new c_2();
        CameraUtils.applyRequestOption(state, new A3.c_2(key, E_2.LOW, "low"));
        options.s(key, E_2.HIGH, "high");
        assertTrue(CameraUtils.hasKey(state, key));
        assertEquals(E_2.HIGH, CameraUtils.getSettingValue(state, key));
        assertEquals(Set.of(E_2.LOW, E_2.HIGH), CameraUtils.getSettingKeys(state, key));
        assertEquals(Set.of(key), CameraUtils.getAllKeys(state));
        assertEquals("high", CameraUtils.getSettingObject(state, key));
        assertEquals("low", CameraUtils.applySettingObject(state, key, E_2.LOW));
        assertEquals("high", CameraUtils.setSettingObject(state, key, "other"));
        assertEquals("other", CameraUtils.setSettingObject(state, new c_2(), "other"));
        assertFalse(CameraUtils.hasKey(state, new c_2()));
    }

    private static y0_2 config(Object... pairs) {
        a0_2 options = a0_2.k();
        for (int i = 0; i < pairs.length; i += 2) {
            options.s((c_2) pairs[i], E_2.NORMAL, pairs[i + 1]);
        }
        Class<?>[] types = {y0_2.class};
        return (y0_2) Proxy.newProxyInstance(y0_2.class.getClassLoader(), types, (proxy, method, args) -> {
            try {
                return method.invoke(options, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    @Test
    public void readsTypedConfigValues() {
        D.q_2 device = new D.q_2() {};
        F.A0_2 metering = new F.A0_2() {};
        F.q0_2 af = new F.q0_2() {};
        D.y_2 burst = new D.y_2();
        w.N_2 lens = new w.N_2() {};
        Range<Integer> range = new Range<>(1, 2);
        y0_2 full = config(y0_2.F_3, device, y0_2.J, metering, y0_2.A, af, F.Q_2.p, burst, y0_2.C, lens,
                y0_2.E, 5, y0_2.G, range, L.j_2.M, "s", y0_2.I, true, y0_2.H, true);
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

        y0_2 empty = config();
        assertNull(CameraUtils.getDeviceState(empty));
        assertNull(CameraUtils.getAfState(empty));
        assertSame(D.y_2.c, CameraUtils.getBurstState(empty));
        assertNull(CameraUtils.getLensState(empty));
        assertEquals(0, CameraUtils.getIntOrZero(empty));
        assertNull(CameraUtils.getRangeValue(empty));
        assertEquals("d", CameraUtils.getStringValueOrDefault(empty, "d"));
        assertFalse(CameraUtils.getBooleanFalseDefault(empty) || CameraUtils.getBooleanFlag(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getRequiredInt(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getMeteringState(empty));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.getStringValue(empty));
        assertNull(CameraUtils.getCaptureResult());
    }

    private static String flashTags(int flag) {
        I.m_2 builder = new I.m_2();
        CameraUtils.addFlashExifTags(() -> flag, builder);
        return builder.a.toString();
    }

    @Test
    public void addsFlashTagsForEachState() {
        assertEquals("[]", flashTags(1));
        assertEquals("[Flash=32]", flashTags(2));
        assertEquals("[Flash=0]", flashTags(3));
        assertEquals("[LightSource=4, Flash=1]", flashTags(4));
        assertEquals("[]", flashTags(0));
        assertEquals("Unknown flash state: null", ShadowLog.getLogsForTag("ExifData").get(0).msg);
    }

    @Test
    public void forwardsToTargetAndRecipient() {
        List<Object> seen = new ArrayList<>();
        Y0.o_2 arg = new Y0.o_2() {};
        CameraUtils.dispatchToTarget((value, code, flags) -> seen.addAll(List.of(value, code, flags)), arg, 7);
        u4.o_2 other = new u4.o_2() {};
        CameraUtils.dispatchToRecipient((code, value) -> seen.addAll(List.of(code, value)), other, 8);
        assertEquals(List.of(arg, 7, 0, 8, other), seen);
    }

    @Test
    public void preparesSession() {
        List<String> seen = new ArrayList<>();
        B5.n1_2 session = new B5.n1_2() {
            public void z() {
                seen.add("z");
            }

            public void D() {
                seen.add("D");
            }
        };
        assertSame(session, CameraUtils.prepareSession(() -> session));
        assertEquals(List.of("z", "D"), seen);
    }
}
