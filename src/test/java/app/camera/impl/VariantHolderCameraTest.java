/*
 * Checks, under Robolectric, the camera behaviours that VariantHolder shows with different
 * constructor arguments. These cover settling futures from callbacks, handing back surfaces,
 * clearing pending requests, reporting capture errors and cancelling timeouts. They also cover
 * tagging reader images, filtering camcorder profiles, relaying LiveData, tracking attached use
 * cases, adding device cameras and mapping metering points. Each test builds its holders directly,
 * drives them through their callbacks or the main looper, and then asserts on the objects it
 * passed in. ShadowLooper.idleMainLooper runs posted work before the asserts that depend on it.
 */
package app.camera.impl;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.media.CamcorderProfile;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import androidx.lifecycle.MutableLiveData;
import camera.*;
import cameraimpl.*;
import capture.*;
import checks.Checks;
import completion.Completer;
import completion.SettableFuture;
import factory.CameraFactory;
import functional.Consumer;
import glue.CaptureCallbackHolder;
import interop.SizeQuirk;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import observers.StateObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import quirklist.QuirkList;
import quirks.Quirk;
import requests.RequestHolder;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderCameraTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * One failure object is reused across tests, so assertSame can tell that it was passed on
     * unchanged.
     */
    private final IOException lost = new IOException("lost");
    /**
     * Tag "tag" with values 7 and 8; the reader test expects the first value, 7, on the image it
     * acquires.
     */
    private final PendingRequest request = new PendingRequest("tag", List.of(7, 8));

    /**
     * Shadow characteristics with only lens facing and sensor orientation set, which is enough for
     * the repository and metering tests.
     */
    private static CameraCharacteristics characteristics(int lensFacing, int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(LENS_FACING, lensFacing);
        shadowOf(characteristics).set(SENSOR_ORIENTATION, sensorOrientation);
        return characteristics;
    }

    /**
     * A real 4x4 YUV reader that holds at most two images, wrapped in a holder.
     */
    private static VariantHolder imageReader() {
        return new VariantHolder(new AndroidImageReader(android.media.ImageReader.newInstance(4, 4, ImageFormat.YUV_420_888, 2)));
    }

    @Test
    public void requestCompletesOnSuccessCancellationAndFailure() throws Exception {
        SettableFuture done = new SettableFuture();
        SettableFuture cancelled = new SettableFuture();
        SettableFuture failed = new SettableFuture();
        // With 8, success completes the future with null and a RequestCancelledException cancels
        // it. Any other failure still completes it with null instead of failing it.
        new VariantHolder(new Completer(done), done, 8, false).onSuccess("frame");
        new VariantHolder(new Completer(cancelled), cancelled, 8, false).onFailure(new RequestCancelledException("stop"));
        new VariantHolder(new Completer(failed), failed, 8, false).onFailure(lost);
        assertNull(done.get());
        assertTrue(cancelled.isCancelled());
        assertNull(failed.get());
    }

    @Test
    public void surfaceSessionGivesBackItsSurface() {
        List<Object> results = new ArrayList<>();
        // With 9, the consumer gets one SurfaceResult per call: code 0 on success and 1 on
        // cancellation. Any other failure throws IllegalStateException instead of being reported.
        VariantHolder session = new VariantHolder((Consumer) results::add, null, 9, false);
        session.onSuccess(null);
        session.onFailure(new RequestCancelledException("stop"));
        assertEquals(0, ((SurfaceResult) results.get(0)).code);
        assertEquals(1, ((SurfaceResult) results.get(1)).code);
        assertThrows(IllegalStateException.class, () -> session.onFailure(lost));
    }

    @Test
    public void failedRequestIsClearedOnlyWhileCurrent() {
        RequestQueue queue = new RequestQueue();
        queue.current = request;
        // With 10, a failure clears queue.current only while it holds the same request, so the
        // second call leaves the newer one in place.
        new VariantHolder(request, queue, 10, false).onFailure(lost);
        assertNull(queue.current);
        PendingRequest newer = new PendingRequest("tag", List.of(9));
        queue.current = newer;
        new VariantHolder(request, queue, 10, false).onFailure(lost);
        assertSame(newer, queue.current);

        // With 12, a failure clears the reader's pending request held in secondary.
        VariantHolder reader = imageReader();
        reader.secondary = request;
        new VariantHolder(request, reader, 12, false).onFailure(lost);
        assertNull(reader.secondary);
    }

    @Test
    public void captureSubmissionReportsErrorsAndCompletes() {
        List<Object> errors = new ArrayList<>();
        RequestTracker tracker = new RequestTracker();
        // The session reports errors through the callback holder into the errors list and marks
        // the tracker complete.
        RequestSession session = new RequestSession(new CaptureCallbackHolder(new CaptureCallbacks(errors::add)), tracker);
        CaptureException own = new CaptureException("own", null);
        VariantHolder submission = new VariantHolder(new RequestHolder(new CaptureRequest(false)), session, 14, false);
        // With 14, a failure that is not a CaptureException is wrapped in one, with the original
        // as its cause. A CaptureException is passed on as the same object.
        submission.onFailure(lost);
        submission.onFailure(own);
        assertSame(lost, ((CaptureException) errors.get(0)).getCause());
        assertSame(own, errors.get(1));
        assertTrue(tracker.complete);

        RequestTracker aborted = new RequestTracker();
        // A request built with true leaves its tracker incomplete after a failure, while success
        // with no request still completes the tracker.
        new VariantHolder(new RequestHolder(new CaptureRequest(true)), new RequestSession(null, aborted), 14, false).onFailure(lost);
        assertFalse(aborted.complete);
        RequestTracker succeeded = new RequestTracker();
        new VariantHolder(null, new RequestSession(null, succeeded), 14, false).onSuccess(null);
        assertTrue(succeeded.complete);
    }

    @Test
    public void listResultCancelsItsTimeout() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = scheduler.schedule(() -> { }, 1, TimeUnit.MINUTES);
        SettableFuture listed = new SettableFuture();
        List<Object> list = new ArrayList<>(List.of("a"));
        // With 3, success copies the list, so "b" added afterwards is not seen, and it cancels the
        // timeout.
        new VariantHolder(new Completer(listed), timeout, 3, false).onSuccess(list);
        list.add("b");
        assertEquals(List.of("a"), listed.get());
        assertTrue(timeout.isCancelled());
        SettableFuture failed = new SettableFuture();
        // A failure also settles the future, with an empty list instead of an exception.
        new VariantHolder(new Completer(failed), scheduler.schedule(() -> { }, 1, TimeUnit.MINUTES), 3, false)
                .onFailure(lost);
        assertEquals(List.of(), failed.get());
        // shutdownNow stops the scheduler thread, so it does not outlive the test.
        scheduler.shutdownNow();
    }

    @Test
    public void readerTagsEachImageWithItsPendingRequest() {
        VariantHolder reader = imageReader();
        List<ImageReader> told = new ArrayList<>();
        // The listener is registered with Checks.executor(); the frame drawn below reaches it
        // after the main looper idles.
        reader.setOnImageAvailableListener(told::add, Checks.executor());
        Surface output = reader.getSurface();
        // Locking and posting a canvas over an empty rectangle queues one frame into the reader.
        output.unlockCanvasAndPost(output.lockCanvas(new Rect()));
        ShadowLooper.idleMainLooper();
        assertSame(reader, told.get(0));
        // Setting secondary before acquiring makes acquireNextImage tag the image with the
        // request's first value and clear the pending request.
        reader.secondary = request;
        ImageProxy image = reader.acquireNextImage();
        assertEquals(7, image.getImageInfo().getTagBundle().getTag("tag"));
        assertNull(reader.secondary);

        // A second frame arrives with no pending request, so acquireLatestImage throws
        // IllegalStateException.
        output.unlockCanvasAndPost(output.lockCanvas(new Rect()));
        assertThrows(IllegalStateException.class, reader::acquireLatestImage);
        reader.close();
    }

    @Test
    public void profilesKeepOnlySizesThatEverySizeQuirkAllows() {
        // Two profiles for camera 0: HIGH at 1920x1080 and LOW at 640x480.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(30, 1, 2, 2, 0, 30, 1920, 1080, 3, 0, 0, 2));
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 0, 30, 640, 480, 3, 0, 0, 2));
        SizeQuirk hd = () -> List.of(new Size(1920, 1080), new Size(1280, 720));
        SizeQuirk fullHd = () -> List.of(new Size(1920, 1080));
        // The plain Quirk is not a SizeQuirk and does not exclude anything. A profile's size must
        // appear in both size lists, and only 1920x1080 does.
        QuirkList quirks = new QuirkList(List.of(hd, new Quirk() { }, fullHd));
        VariantHolder profiles = new VariantHolder(new CamcorderProfileProvider(0), quirks);
        assertTrue(profiles.hasProfile(CamcorderProfile.QUALITY_HIGH));
        assertEquals(1080, profiles.getProfiles(CamcorderProfile.QUALITY_HIGH).getVideoProfiles().get(0).height);
        // 640x480 is in neither list, so LOW is dropped: hasProfile is false and getProfiles gives
        // null.
        assertFalse(profiles.hasProfile(CamcorderProfile.QUALITY_LOW));
        assertNull(profiles.getProfiles(CamcorderProfile.QUALITY_LOW));
    }

    @Test
    public void observersFollowTheValueUntilRemoved() throws Exception {
        // With 19, primary is a MutableLiveData whose values reach observers added through
        // addObserver.
        VariantHolder observable = new VariantHolder(19);
        List<Object> seen = new ArrayList<>();
        StateObserver observer = seen::add;
        observable.addObserver(Checks.executor(), observer);
        ((MutableLiveData) observable.primary).setValue("open");
        // Idling the main looper delivers the value to the observer, and toFuture then gives the
        // current value.
        ShadowLooper.idleMainLooper();
        Future<Object> current = observable.toFuture();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("open"), seen);
        assertEquals("open", current.get());

        // After removeObserver, the "closed" value no longer reaches the observer.
        observable.removeObserver(observer);
        ((MutableLiveData) observable.primary).setValue("closed");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("open"), seen);
    }

    @Test
    public void attachStateListsAttachedUseCases() {
        // With a camera id and 21, secondary is a LinkedHashMap from use-case name to its attach
        // info.
        VariantHolder attach = new VariantHolder("0", 21);
        Surface surface = imageReader().getSurface();
        SessionConfig preview = new SessionConfig(List.of(surface));
        UseCaseConfig previewConfig = new UseCaseConfig();
        UseCaseAttachInfo attached = new UseCaseAttachInfo(preview, previewConfig);
        // Only entries marked attached count, so Preview is active and ImageCapture is not.
        attached.attached = true;
        LinkedHashMap<String, UseCaseAttachInfo> useCases = (LinkedHashMap) attach.secondary;
        useCases.put("Preview", attached);
        useCases.put("ImageCapture", new UseCaseAttachInfo(new SessionConfig(List.of()), new UseCaseConfig()));
        assertTrue(attach.isUseCaseAttached("Preview"));
        assertFalse(attach.isUseCaseAttached("ImageCapture"));
        assertEquals(List.of(preview), new ArrayList<>(attach.getActiveUseCases()));
        assertEquals(List.of(previewConfig), new ArrayList<>(attach.getActiveUseCaseConfigs()));
        // The attach state gathers the surfaces of the active session configs only.
        assertEquals(List.of(surface), attach.buildAttachState().build().surfaces);

        SessionConfig updated = new SessionConfig(List.of());
        // updateUseCase swaps the session config of the named entry, which stays active.
        attach.updateUseCase("Preview", updated, previewConfig);
        assertEquals(List.of(updated), new ArrayList<>(attach.getActiveUseCases()));
    }

    @Test
    public void repositoryAddsTheDevicesCameras() throws Exception {
        CameraManager manager = context.getSystemService(CameraManager.class);
        // Back camera "0" at orientation 90 and front camera "1" at orientation 270.
        shadowOf(manager).addCamera("0", characteristics(LENS_FACING_BACK, 90));
        shadowOf(manager).addCamera("1", characteristics(LENS_FACING_FRONT, 270));
        CameraFactory factory = new CameraFactory(context);
        VariantHolder repository = new VariantHolder(0);
        repository.addCameras(factory);
        // 1 is LENS_FACING_BACK, so the first use case listed is camera "0".
        assertEquals(1, ((CameraInfo) repository.getAllUseCases().iterator().next()).getLensFacing());

        // Id "7" has no camera in the manager, so addCameras fails with CameraInitException caused
        // by CameraUnavailableException. The two cameras added before it stay in the repository.
        factory.availableCameraIds.add("7");
        CameraInitException failure = assertThrows(CameraInitException.class, () -> repository.addCameras(factory));
        assertTrue(failure.getCause() instanceof CameraUnavailableException);
        assertEquals(2, repository.getAllUseCases().size());
    }

    @Test
    public void meteringPointsFollowTheDisplayRotation() {
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        // A back camera at sensor orientation 90, with the display rotation changed in the loop
        // below.
        VariantHolder points = new VariantHolder(display, new CameraCharacteristicsInfo(characteristics(LENS_FACING_BACK, 90)), 0, false);
        // For point (0.2, 0.3) at display rotations 0 to 3 the results are (y, 1 - x), the point
        // unchanged, (1 - y, x), then (1 - x, 1 - y). Each quarter turn of the display turns the
        // mapping by another quarter turn.
        float[][] expected = {{0.3f, 0.8f}, {0.2f, 0.3f}, {0.7f, 0.2f}, {0.8f, 0.7f}};
        for (int rotation = 0; rotation < 4; rotation++) {
            shadowOf(display).setRotation(rotation);
            MeteringPoint point = points.createMeteringPoint(0.2f, 0.3f, 0.1f);
            assertEquals(expected[rotation][0], point.x, 1e-6f);
            assertEquals(expected[rotation][1], point.y, 1e-6f);
        }
        // The front camera at 270 is read while the display stays at rotation 3 from the loop,
        // which gives (x, 1 - y).
        CameraInfo front = new CameraCharacteristicsInfo(characteristics(LENS_FACING_FRONT, 270));
        MeteringPoint mirrored = new VariantHolder(display, front, 0, false).createMeteringPoint(0.2f, 0.3f, 0.1f);
        assertEquals(0.2f, mirrored.x, 1e-6f);
        assertEquals(0.7f, mirrored.y, 1e-6f);
    }
}
