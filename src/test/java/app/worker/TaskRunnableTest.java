/*
 * Drives TaskRunnable through the mode number given as its last constructor argument. Mode 0 runs
 * batched Firestore writes, 1 a field update, 2 hands a result pair to a sink, 3 calls a function
 * on a local emulator, 4 starts focus and metering, 5 zooms on an inactive camera, 6 reports a
 * prepared surface, and 9 falls to the branch that refreshes a producer's list state. Each test
 * calls run() on the test thread and then checks in-memory documents, callbacks, completers or
 * state objects. The single scheduled executor backs the metering controller and is shut down
 * after each test.
 */
package app.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import A3.ProducerHolder;
import A3.ProducerState;
import B5.CameraConfig;
import D.MeteringInput;
import D.StatusException;
import H4.CameraHolder;
import L.ZoomResult;
import N5.Producer;
import N5.ProducerList;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import b4.CaptureSurface;
import b4.ResultSink;
import camera.MeteringPoint;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import e0.CompleterHolder;
import emulator.FunctionsEmulator;
import h1.ResultPair;
import java.net.SocketTimeoutException;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import n8.ResultCallback;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import s1.CaptureCallback;
import w.CameraSession;
import w.MeteringController;
import x.CaptureWrapper;
import z3.SessionHolder;
import z3.SessionSource;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Records success only as a flag and an error only by its message; succeeded stays false after
     * an error.
     */
    static class Recorder implements ResultCallback {
        boolean succeeded;
        String message;

        public void success(Object result) {
            succeeded = true;
        }

        public void error(String code, String message, Object details) {
            this.message = message;
        }
    }

    @After
    public void stop() {
        executor.shutdownNow();
    }

    /**
     * Starts the client so its document map exists, then stores the map directly under the
     * document key without running a write. Tests seed through one call and read through another
     * call's instance, so one database name must reach one store.
     */
    private static FirebaseFirestore seed(String database, String path, Map<String, Object> document) {
        FirebaseFirestore firestore = FirestoreHelper.getFirestore(new FirestoreRef(database));
        firestore.client.ensureStarted();
        firestore.client.documents.put(firestore.document(path).key, document);
        return firestore;
    }

    private static Map<String, Object> doc(FirebaseFirestore firestore, String path) {
        return firestore.client.documents.get(firestore.document(path).key);
    }

    private static Recorder batch(String database, WriteOp... writes) {
        Recorder callback = new Recorder();
        new TaskRunnable(new FirestoreRef(database), List.of(writes), callback, 0).run();
        return callback;
    }

    @Test
    public void mode0CommitsUpdateMergeSetAndDelete() {
        FirebaseFirestore db = seed("batch", "c/a", Map.of("x", 1, "y", 1, "p", Map.of("q", 1, "r", 1)));
        seed("batch", "c/b", Map.of("n", 0, "o", 5));
        seed("batch", "c/d", Map.of("z", 1));
        // Kind 2 updates dotted paths, so "p.q" changes only the nested q. Kind 3 with mergeFields
        // [m] writes only m, so n stays 0. Kind 4 deletes the document.
        assertTrue(batch("batch", new WriteOp(2, "c/a", Map.of("x", 2, "p.q", 2), null),
                new WriteOp(3, "c/b", Map.of("m", 1, "n", 2), new MergeOptions(null, List.of("m"))),
                new WriteOp(4, "c/d", null, null)).succeeded);
        assertEquals(Map.of("x", 2, "y", 1, "p", Map.of("q", 2, "r", 1)), doc(db, "c/a"));
        assertEquals(Map.of("m", 1, "n", 0, "o", 5), doc(db, "c/b"));
        assertNull(doc(db, "c/d"));
    }

    @Test
    public void mode0UpdateOfMissingDocumentAppliesNoWrite() {
        FirebaseFirestore db = seed("atomic", "c/a", Map.of("x", 1));
        // The batch applies all or nothing: the update of the missing second document fails it, so
        // the valid first set leaves x at 1.
        Recorder callback = batch("atomic", new WriteOp(3, "c/a", Map.of("x", 9), new MergeOptions(false, null)),
                new WriteOp(2, "c/missing", Map.of("x", 2), null));
        assertFalse(callback.succeeded);
        assertEquals("No document to update: c/missing", callback.message);
        assertEquals(Map.of("x", 1), doc(db, "c/a"));
        assertNull(doc(db, "c/missing"));
    }

    @Test
    public void mode0MergeFlagWinsOverMergeFieldsAndOtherKindsAreSkipped() {
        FirebaseFirestore db = seed("rules", "r/a", Map.of("n", 0, "o", 5, "h", Map.of("mon", "9-5"), "e", Map.of("x", 1)));
        seed("rules", "r/b", Map.of("o", 5));
        // merge=true wins over mergeFields [m], so every given field merges. h keeps mon and gains
        // sun, while the empty map e replaces {x: 1}. r/b's set with no options replaces the whole
        // document, dropping o. Kinds 1 and 5 write nothing, which leaves two documents.
        assertTrue(batch("rules", new WriteOp(3, "r/a", Map.of("m", 1, "n", 2, "h", Map.of("sun", "10-2"), "e", Map.of()),
                        new MergeOptions(true, List.of("m"))),
                new WriteOp(3, "r/b", Map.of("m", 1), new MergeOptions(null, null)),
                new WriteOp(1, "r/c", Map.of("m", 1), null), new WriteOp(5, "r/d", null, null)).succeeded);
        assertEquals(Map.of("m", 1, "n", 2, "o", 5, "h", Map.of("mon", "9-5", "sun", "10-2"), "e", Map.of()), doc(db, "r/a"));
        assertEquals(Map.of("m", 1), doc(db, "r/b"));
        assertEquals(2, db.client.documents.size());
    }

    @Test
    public void mode1UpdatesTwoFields() {
        FirebaseFirestore db = seed("update", "u/a", Map.of("name", "a", "address", Map.of("city", "X", "zip", "1"), "keep", true));
        // The update map holds field paths, and "address.city" changes only city, keeping zip and
        // the untouched keep field.
        Map<Object, Object> data = new HashMap<>(Map.of("name", "b", "address.city", "Y"));
        Recorder callback = new Recorder();
        new TaskRunnable(new FirestoreRef("update"), new UpdateOp("u/a", data), callback, 1).run();
        assertTrue(callback.succeeded);
        assertEquals(Map.of("name", "b", "address", Map.of("city", "Y", "zip", "1"), "keep", true), doc(db, "u/a"));
    }

    @Test
    public void mode2DeliversPairToSink() {
        Object[] got = new Object[2];
        ResultSink sink = (code, value) -> {
            got[0] = code;
            got[1] = value;
        };
        // Mode 2 reads the code and value from the first argument and hands them to the sink in
        // the third.
        new TaskRunnable(new ResultPair(7, "v"), new CaptureCallback(), sink, 2).run();
        assertArrayEquals(new Object[] {7, "v"}, got);
    }

    /**
     * Builds the argument map that mode 3 reads: function name, parameters, the emulator's origin,
     * the app-check flag and an optional timeout. put is used for the timeout because Map.of
     * rejects null. Tasks.await blocks and wraps failures in ExecutionException.
     */
    private static Object call(FunctionsEmulator endpoint, String name, Object parameters, Integer timeout) throws Exception {
        Map<String, Object> arguments = new HashMap<>(Map.of("functionName", name, "parameters", parameters,
                "origin", endpoint.origin(), "limitedUseAppCheckToken", false));
        arguments.put("timeout", timeout);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new TaskRunnable(null, arguments, source, 3).run();
        return Tasks.await(source.getTask());
    }

    private static Throwable root(Throwable failure) {
        // Follows causes down to the innermost one, where the function error or socket timeout
        // sits.
        return failure.getCause() == null ? failure : root(failure.getCause());
    }

    @Test
    public void mode3CallsFunctionByNameAtOrigin() throws Exception {
        try (FunctionsEmulator endpoint = new FunctionsEmulator()) {
            endpoint.register("sum", data -> ((JSONObject) data).optInt("a") + ((JSONObject) data).optInt("b"));
            assertEquals(5, call(endpoint, "sum", Map.of("a", 2, "b", 3), null));
        }
    }

    @Test
    public void mode3ReportsFailingFunctionAndTimeout() throws Exception {
        try (FunctionsEmulator endpoint = new FunctionsEmulator()) {
            endpoint.register("fail", data -> {
                throw new IllegalStateException("boom");
            });
            endpoint.register("slow", data -> {
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return 1;
            });
            Exception failed = assertThrows(ExecutionException.class, () -> call(endpoint, "fail", 1, null));
            // The function's exception reaches the caller as the message "INTERNAL: boom".
            assertEquals("INTERNAL: boom", root(failed).getMessage());
            // A timeout of 100 against a function that sleeps for 1000 ms ends in a
            // SocketTimeoutException.
            Exception late = assertThrows(ExecutionException.class, () -> call(endpoint, "slow", 1, 100));
            assertTrue(root(late) instanceof SocketTimeoutException);
        }
    }

    private static CameraSession camera(Integer maxAf, Integer maxAe) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The active array is 4000x3000. Null region counts make that region kind unsupported.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxAf);
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, maxAe);
        return new CameraSession(characteristics);
    }

    private static MeteringPoint point(float x, float y) {
        MeteringPoint point = new MeteringPoint();
        point.x = x;
        point.y = y;
        point.size = 0.15f;
        return point;
    }

    private static Throwable failure(CompleterHolder completer) {
        return assertThrows(ExecutionException.class, completer.future::get).getCause();
    }

    @Test
    public void mode4StartsFocusAndMeteringThenTimesOut() throws Exception {
        MeteringController controller = new MeteringController(camera(1, 1), executor);
        controller.active = true;
        CompleterHolder earlier = new CompleterHolder();
        controller.focusCompleter = earlier;
        CompleterHolder completer = new CompleterHolder();
        List<MeteringPoint> points = List.of(point(0.5f, 0.5f), point(0.1f, 0.1f));
        // One AF region is allowed, so only the first point is kept. The size 0.15 scales by the
        // shorter side, 3000, giving a half-size of 225. Center (2000, 1500) then gives (1775,
        // 1275, 2225, 1725). The AE point (1, 1) centers at (4000, 3000) and is clipped to (3775,
        // 2775, 4000, 3000). No AWB count is set, so no AWB regions are made.
        new TaskRunnable(controller, completer, new MeteringInput(points, List.of(point(1, 1)), points, 0), 4).run();
        // Starting a new request fails the previous focusCompleter with this cancellation message.
        assertEquals("Cancelled by another startFocusAndMetering()", failure(earlier).getMessage());
        assertEquals(1, controller.afRectangles.length);
        assertEquals(new Rect(1775, 1275, 2225, 1725), controller.afRectangles[0].getRect());
        assertEquals(new Rect(3775, 2775, 4000, 3000), controller.aeRectangles[0].getRect());
        assertEquals(0, controller.awbRectangles.length);
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, controller.camera.afTrigger);
        assertTrue(controller.camera.sessionCallback.resultListeners.contains(controller.focusListener));
        // With 0 as the last MeteringInput value, autoCancelFuture stays null and only the timeout
        // is scheduled.
        assertNull(controller.autoCancelFuture);
        assertFalse(completer.future.isDone());
        ((Runnable) controller.timeoutFuture).run();
        assertEquals(false, completer.future.get());
        assertTrue(controller.camera.sessionCallback.resultListeners.isEmpty());
    }

    @Test
    public void mode4FailsWithoutSupportedRegion() {
        MeteringController controller = new MeteringController(camera(null, null), executor);
        controller.active = true;
        CompleterHolder completer = new CompleterHolder();
        List<MeteringPoint> points = List.of(point(0.5f, 0.5f));
        // With no AF, AE or AWB region supported, the request fails with IllegalArgumentException.
        new TaskRunnable(controller, completer, new MeteringInput(points, points, points, 0), 4).run();
        assertTrue(failure(completer) instanceof IllegalArgumentException);
    }

    @Test
    public void mode5OnInactiveCameraResetsZoomAndFails() {
        CameraHolder zoom = camera(1, 1).zoomControl;
        zoom.zoomState.setRatio(3f);
        CompleterHolder completer = new CompleterHolder();
        // active was never set, so the zoom to 2 resets both ratios to 1 and fails with
        // StatusException.
        new TaskRunnable(zoom, completer, new ZoomResult(2f), 5).run();
        assertEquals(1f, zoom.zoomState.ratio, 0f);
        assertEquals(1f, zoom.zoom.ratio, 0f);
        Throwable failure = failure(completer);
        assertTrue(failure instanceof StatusException);
        assertEquals("Camera is not active.", failure.getMessage());
    }

    @Test
    public void mode6NotifiesSurfacePrepared() {
        Surface surface = new Surface(new SurfaceTexture(false));
        Surface[] got = new Surface[1];
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) {
            }

            public void onConfigureFailed(CameraCaptureSession session) {
            }

            public void onSurfacePrepared(CameraCaptureSession session, Surface prepared) {
                got[0] = prepared;
            }
        };
        // Mode 6 forwards the surface to onSurfacePrepared of the wrapped callback.
        new TaskRunnable(new CaptureWrapper(callback), null, surface, 6).run();
        assertSame(surface, got[0]);
        surface.release();
    }

    /**
     * snapshot returns on, which the test flips to choose the surface reported as current.
     */
    static class Player implements CameraConfig, SessionSource {
        CaptureSurface on;

        public CaptureSurface snapshot() {
            return on;
        }
    }

    @Test
    public void defaultModeRefreshesListState() {
        CaptureSurface a = new CaptureSurface();
        CaptureSurface b = new CaptureSurface();
        CaptureSurface chosen = new CaptureSurface();
        Player player = new Player();
        player.on = b;
        SessionHolder session = new SessionHolder(new ProducerHolder(player));
        ProducerList built = new ProducerList();
        built.addAll(List.of(a, b));
        Producer producer = () -> built;
        new TaskRunnable(session, producer, chosen, 9).run();
        // Clearing built after the run leaves state.items as [a, b], so the state keeps its own
        // copy of the list.
        built.clear();
        ProducerState state = session.holder.state;
        assertEquals(List.of(a, b), state.items);
        assertSame(a, state.head);
        assertSame(chosen, state.selected);
        assertSame(b, state.current);
        player.on = a;
        // The producer now yields an empty list, which empties items while head and current keep
        // their values; playing takes the player's new surface a.
        new TaskRunnable(session, producer, null, 9).run();
        assertTrue(state.items.isEmpty());
        assertSame(a, state.head);
        assertSame(b, state.current);
        assertSame(a, state.playing);
    }
}
