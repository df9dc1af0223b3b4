/*
 * Checks, under Robolectric, the VariantHolder behaviours outside the camera. These are trigger
 * registration with retry backoff, permission checks, extractor creation by reflection,
 * output-file option text, review flow requests and event interception. They also include WebView
 * override results set through InstanceManager. Each test hands the holder the collaborator under
 * test and asserts through that collaborator's state, idling the main looper where work is posted.
 */
package app.camera.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adservices.TriggerRegistrationService;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import decoders.ExtensionExtractor;
import extractor.ConstructorSupplier;
import extractor.ExtensionConstructor;
import extractor.Extractor;
import glue.ExtensionLoader;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import measurement.Flags;
import measurement.MeasurementApp;
import measurement.TriggerRegistrar;
import measurement.TriggerUriInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import playcore.ServiceConnector;
import review.ReviewClient;
import review.ReviewException;
import webview.CompatWebViewClient;
import webview.InstanceManager;
import webview.PlatformWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Public with a one-String constructor, so ExtensionConstructor can find the class by name and
     * call that constructor; name keeps the argument it was given.
     */
    public static class CallerExtractor implements Extractor, ExtensionExtractor {
        public final String name;

        public CallerExtractor(String name) {
            this.name = name;
        }
    }

    @Test
    public void triggerRegistrationRecordsRetriesBacksOffAndDrops() {
        // The permission and both flags are set up front; the last part of the test denies the
        // permission again.
        shadowOf(context).grantPermissions(TriggerRegistrationService.PERMISSION);
        MeasurementApp app = new MeasurementApp("app1", Looper.getMainLooper(), new TriggerRegistrationService(context, 1));
        app.config.enabledFlags.add(Flags.TRIGGER_REGISTRATION);
        app.config.enabledFlags.add(Flags.ERROR_CLASSIFICATION);
        TriggerRegistrar registrar = new TriggerRegistrar(app);
        TriggerUriInfo overLimit = new TriggerUriInfo("https://b.test/t", 200, 2);
        registrar.pendingTriggers().add(new TriggerUriInfo("https://a.test/t", 100, 1));
        registrar.pendingTriggers().add(overLimit);
        registrar.processQueue();
        ShadowLooper.idleMainLooper();
        // After one pass, the first trigger's timestamp 100 is stored under key 1. overLimit stays
        // at the head of the queue, the delay is 1 and nothing is registering.
        assertEquals(Long.valueOf(100), registrar.settings().getTriggerTimestamps().get(1));
        assertSame(overLimit, registrar.pendingTriggers().peek());
        assertEquals(1, registrar.retryDelaySeconds);
        assertFalse(registrar.registering);

        registrar.pendingTriggers().clear();
        // The http trigger is kept and the delay doubles to 2; one second later the retry runs and
        // doubles it again to 4.
        registrar.pendingTriggers().add(new TriggerUriInfo("http://c.test/t", 300, 3));
        registrar.processQueue();
        ShadowLooper.idleMainLooper();
        assertEquals(2, registrar.retryDelaySeconds);
        assertEquals(1, registrar.pendingTriggers().size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, registrar.retryDelaySeconds);

        registrar.pendingTriggers().clear();
        // With the permission denied, the trigger is still recorded with its timestamp under key
        // 4. It is then dropped from the queue, and the delay goes back to 1.
        shadowOf(context).denyPermissions(TriggerRegistrationService.PERMISSION);
        registrar.pendingTriggers().add(new TriggerUriInfo("https://d.test/t", 400, 4));
        registrar.processQueue();
        ShadowLooper.idleMainLooper();
        assertEquals(Long.valueOf(400), registrar.settings().getTriggerTimestamps().get(4));
        assertTrue(registrar.pendingTriggers().isEmpty());
        assertEquals(1, registrar.retryDelaySeconds);
    }

    @Test
    public void permissionChecksFollowTheAppsPermissions() {
        shadowOf(context).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // getInstance returns one shared holder. Its checks follow the permissions granted to the
        // app, and the wake-lock permission was never granted.
        VariantHolder checks = VariantHolder.getInstance();
        assertSame(checks, VariantHolder.getInstance());
        assertTrue(checks.hasNetworkStatePermission(context));
        assertFalse(checks.hasWakeLockPermission(context));
    }

    @Test
    public void extractorsComeFromLoadedConstructors() {
        String name = CallerExtractor.class.getName();
        // The cast picks the constructor: a ConstructorSupplier serves createExtractor and an
        // ExtensionLoader serves createExtensionExtractor. Each passes its argument to the String
        // constructor.
        VariantHolder extractors = new VariantHolder((ConstructorSupplier) new ExtensionConstructor(name, String.class));
        assertEquals("mp4", ((CallerExtractor) extractors.createExtractor("mp4")).name);
        VariantHolder extensions = new VariantHolder((ExtensionLoader) new ExtensionConstructor(name, String.class));
        assertEquals("flac", ((CallerExtractor) extensions.createExtensionExtractor("flac")).name);

        // A class that cannot be found gives null. A class that is found but lacks the no-argument
        // constructor asked for throws RuntimeException.
        VariantHolder missing = new VariantHolder((ConstructorSupplier) new ExtensionConstructor("absent.Extractor"));
        assertNull(missing.createExtractor());
        VariantHolder noSuchConstructor = new VariantHolder((ExtensionLoader) new ExtensionConstructor(name));
        assertThrows(RuntimeException.class, noSuchConstructor::createExtensionExtractor);
    }

    @Test
    public void outputFileOptionsNameTheirFile() {
        // toString names the file and a null content resolver first; the rest of the text is not
        // checked.
        String text = new VariantHolder(new File("/data/photo.jpg")).toString();
        assertTrue(text.startsWith("OutputFileOptions{mFile=/data/photo.jpg, mContentResolver=null,"));
    }

    @Test
    public void reviewFlowIsAskedOfTheStoreThroughTheConnector() throws Exception {
        // The connector uses a main-looper Handler; the three tasks are awaited only after the
        // looper idles.
        ServiceConnector connector = new ServiceConnector(context, new Handler(Looper.getMainLooper()));
        Task flow = new VariantHolder(new ReviewClient(context.getPackageName(), connector)).requestReviewFlow();
        Task unknown = new VariantHolder(new ReviewClient("not.installed", connector)).requestReviewFlow();
        Task noConnector = new VariantHolder(new ReviewClient(context.getPackageName(), null)).requestReviewFlow();
        ShadowLooper.idleMainLooper();
        // The installed package's task yields an Intent for that package's details page in the
        // store. An unknown package fails with code -2, and a null connector fails with code -1
        // and the full not-installed message.
        assertEquals("market://details?id=" + context.getPackageName(), ((Intent) Tasks.await(flow)).getDataString());
        assertReviewError(unknown, "Review Error(-2): ");
        assertReviewError(noConnector, "Review Error(-1): The app store is not installed, or is not the official version."
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html"
                + "#PLAY_STORE_NOT_FOUND)");
    }

    /**
     * Tasks.await wraps a failed task in ExecutionException; the cause must be a ReviewException
     * whose message starts with the given text.
     */
    private static void assertReviewError(Task task, String message) {
        ExecutionException failure = assertThrows(ExecutionException.class, () -> Tasks.await(task));
        assertTrue(failure.getCause() instanceof ReviewException);
        assertTrue(failure.getCause().getMessage().startsWith(message));
    }

    @Test
    public void eventsReachTheInterceptorAndItsFailuresAreLogged() {
        List<String> events = new ArrayList<>();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = new MeasurementApp("app1", Looper.getMainLooper(), null);
        // The interceptor gets origin, name and time exactly as passed to logEvent.
        new VariantHolder((zzdp) (origin, name, params, time) -> events.add(origin + ":" + name + "@" + time), service, 0, false)
                .logEvent("app", "level_up", null, 5);
        assertEquals(List.of("app:level_up@5"), events);

        // An interceptor that throws RemoteException does not stop logEvent; the failure is logged
        // under the Measurement tag instead.
        new VariantHolder((zzdp) (origin, name, params, time) -> {
            throw new RemoteException("interceptor gone");
        }, service, 0, false).logEvent("app", "level_up", null, 6);
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.startsWith("Event interceptor threw exception"));
    }

    @Test
    public void overrideResultIsSetOnTheRegisteredClient() {
        InstanceManager manager = new InstanceManager();
        CompatWebViewClient compat = new CompatWebViewClient();
        PlatformWebViewClient platform = new PlatformWebViewClient();
        // The clients registered under 1 and 2 take the result. A plain WebViewClient under 3
        // makes the setter throw IllegalStateException.
        manager.addInstance(compat, 1);
        manager.addInstance(platform, 2);
        manager.addInstance(new WebViewClient(), 3);
        VariantHolder holder = new VariantHolder(manager, null, null, 0);
        holder.setShouldOverrideUrlLoadingResult(true, 1L);
        holder.setShouldOverrideUrlLoadingResult(true, 2L);
        // Both clients now answer true for any request.
        assertTrue(compat.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
        assertTrue(platform.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
        assertThrows(IllegalStateException.class, () -> holder.setShouldOverrideUrlLoadingResult(true, 3L));
    }
}
