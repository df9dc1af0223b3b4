/*
 * Dispatches on an integer mode to one of eight jobs that share only the Runnable shape. The jobs
 * are: applying a producer list to a session's state, forwarding a surface-prepared callback,
 * setting camera zoom, starting focus and metering, calling a callable cloud function, delivering
 * a result pair to a capture callback, updating one Firestore document, and committing a batch of
 * Firestore writes. The constructor stores three untyped arguments, and run casts them according
 * to mode, so the caller must pass the types the chosen branch expects or a ClassCastException
 * follows. The blocking branches wait with Tasks.await and report their outcome through the
 * supplied completion source or callback instead of throwing.
 */
package app.worker;

import B5.CameraConfig;

import D.BatchWriter;
import D.MeteringInput;
import D.StatusException;

import K6.DocumentRef;
import K6.FieldKey;
import K6.MergeMode;

import N5.ConfigList;
import N5.Producer;
import N5.ProducerList;

import N6.ParsedData;

import Q6.DocumentKey;

import R6.DeleteMutation;
import R6.SetMutation;
import R6.WritePrecondition;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.Uri;
import android.util.Rational;
import android.view.Surface;

import b4.CaptureSurface;
import b4.ResultSink;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import s1.CaptureCallback;

import w.CameraSession;
import w.FocusTask;
import w.FocusTimeout;
import w.MeteringController;
import w.WriteKind;

import x.CaptureCallbacks;
import x.CaptureWrapper;

import z3.SessionHolder;
import z3.SessionSource;

import A3.ProducerHolder;
import A3.ProducerState;

import e0.CompleterHolder;

import h1.ResultPair;

import H4.CameraHolder;

import L.ZoomResult;

import V6.FunctionClient;
import V6.FunctionOptions;

import T5.AppCheckSetting;

import X2.CallableRef;

import E6.HostAddress;

import F9.ResultUtils;

import I.ArrayUnion;

import h9.ArgChecks;

import n8.ResultCallback;

import t8.FunctionsHolder;

// Runs one of several unrelated tasks; mode selects which one and how the three arguments are read.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 6 pick a numbered case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int mode;
    /**
     * The meaning of these arguments depends on mode. For example, in mode 4 first is the metering
     * controller, second the completer to settle and third the metering request, while mode 3
     * never reads first.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given, with mode last. Nothing is validated or cast until run.
     */
    public TaskRunnable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // Fallback branch: it builds the producer list and stores a copy in the shared
                // state. Only a non-empty list sets head to its first item and selected to the
                // surface from third, so an empty list leaves both at their previous values.
                final SessionHolder sessionHolder = (SessionHolder) this.first;
                final ProducerList items = ((Producer) this.second).build();
                final ProducerHolder holder = sessionHolder.holder;
                final CameraConfig player = holder.player;
                final ProducerState state = holder.state;
                state.items = ConfigList.copyOf(items);
                if (!items.isEmpty()) {
                    state.head = items.get(0);
                    state.selected = (CaptureSurface) this.third;
                }
                // current is resolved only while it is null. Later runs keep the existing value
                // even when items or head have changed.
                if (state.current == null) {
                    state.current = ProducerState.resolve(player, state.items, state.head, state.period);
                }
                // The state is refreshed from the player's snapshot on every run, after items and
                // current are settled.
                state.update(((SessionSource) player).snapshot());
                return;
            }
            case 6: {
                // Forwards the session and surface directly to the callback held by the wrapper,
                // and touches no other state.
                CaptureCallbacks.notifySurfacePrepared(((CaptureWrapper) this.first).callback, (CameraCaptureSession) this.second, (Surface) this.third);
                return;
            }
            case 5: {
                final CameraHolder cameraHolder = (CameraHolder) this.first;
                final CompleterHolder completerHolder = (CompleterHolder) this.second;
                final ZoomResult zoomResult = (ZoomResult) this.third;
                // When the camera is inactive, the requested zoom is dropped. The ratio is reset
                // to 1.0 under the zoomState lock so the result built from it is taken
                // consistently, and the completer fails instead of being left unsettled.
                if (!cameraHolder.active) {
                    ZoomResult resetResult;
                    synchronized (cameraHolder.zoomState) {
                        cameraHolder.zoomState.setRatio(1.0f);
                        resetResult = ZoomResult.from(cameraHolder.zoomState);
                    }
                    cameraHolder.updateZoom(resetResult);
                    completerHolder.fail(new StatusException("Camera is not active."));
                }
                else {
                    // With an active camera, the zoom implementation receives the ratio and the
                    // completer, and then the session configuration is updated.
                    cameraHolder.zoomImpl.applyZoom(zoomResult.ratio, completerHolder);
                    cameraHolder.camera.updateSessionConfig();
                }
                return;
            }
            case 4: {
                final MeteringController meteringController = (MeteringController) this.first;
                final CompleterHolder completerHolder = (CompleterHolder) this.second;
                final MeteringInput meteringInput = (MeteringInput) this.third;
                // Metering requires an active camera; otherwise the completer fails at once.
                if (!meteringController.active) {
                    completerHolder.fail(new StatusException("Camera is not active."));
                }
                else {
                    // The crop region is passed to every rectangle conversion. The aspect ratio
                    // falls back to the crop region's width over height when no preview ratio is
                    // set, so a 4000 by 3000 crop gives 4/3.
                    final Rect cropRegion = meteringController.camera.zoomControl.zoomImpl.cropSensorRegion();
                    Rational aspectRatio;
                    if (meteringController.previewAspectRatio != null) {
                        aspectRatio = meteringController.previewAspectRatio;
                    }
                    else {
                        final Rect region = meteringController.camera.zoomControl.zoomImpl.cropSensorRegion();
                        aspectRatio = new Rational(region.width(), region.height());
                    }
                    final List afPoints = meteringInput.afPoints;
                    // Each of AF, AE and AWB is limited by the camera's reported maximum region
                    // count, and a missing characteristic is passed as a limit of 0. The trailing
                    // 1, 2 and 4 are passed per kind as given.
                    final Integer maxAfRegions = meteringController.camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    int afCount;
                    if (maxAfRegions == null) {
                        afCount = 0;
                    }
                    else {
                        afCount = maxAfRegions.intValue();
                    }
                    final List afRects = meteringController.toMeteringRectangles(afPoints, afCount, aspectRatio, cropRegion, 1);
                    final List aePoints = meteringInput.aePoints;
                    final Integer maxAeRegions = meteringController.camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    int aeCount;
                    if (maxAeRegions == null) {
                        aeCount = 0;
                    }
                    else {
                        aeCount = maxAeRegions.intValue();
                    }
                    final List aeRects = meteringController.toMeteringRectangles(aePoints, aeCount, aspectRatio, cropRegion, 2);
                    final List awbPoints = meteringInput.awbPoints;
                    final Integer maxAwbRegions = meteringController.camera.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    int awbCount;
                    if (maxAwbRegions == null) {
                        awbCount = 0;
                    }
                    else {
                        awbCount = maxAwbRegions.intValue();
                    }
                    final List awbRects = meteringController.toMeteringRectangles(awbPoints, awbCount, aspectRatio, cropRegion, 4);
                    // If none of the three kinds yields a rectangle, the request is rejected with
                    // IllegalArgumentException through the completer, and no earlier request is
                    // disturbed.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completerHolder.fail(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    }
                    else {
                        // A new request supersedes any in-flight one. Both listeners are detached,
                        // their pending completers fail with the cancellation message and are
                        // cleared, and a scheduled auto-cancel is cancelled before the new
                        // completer is stored.
                        meteringController.camera.sessionCallback.resultListeners.remove(meteringController.focusListener);
                        CompleterHolder pending = meteringController.focusCompleter;
                        if (pending != null) {
                            pending.fail(new StatusException("Cancelled by another startFocusAndMetering()"));
                            meteringController.focusCompleter = null;
                        }
                        meteringController.camera.sessionCallback.resultListeners.remove(meteringController.cancelListener);
                        pending = meteringController.cancelCompleter;
                        if (pending != null) {
                            pending.fail(new StatusException("Cancelled by another startFocusAndMetering()"));
                            meteringController.cancelCompleter = null;
                        }
                        final Future autoCancel = meteringController.autoCancelFuture;
                        if (autoCancel != null) {
                            autoCancel.cancel(true);
                            meteringController.autoCancelFuture = null;
                        }
                        // Stored only after the previous completers were failed and cleared, so an
                        // earlier caller never receives this request's outcome.
                        meteringController.focusCompleter = completerHolder;
                        final MeteringRectangle[] noRectangles = MeteringController.NO_RECTANGLES;
                        final MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(noRectangles);
                        final MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(noRectangles);
                        final MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(noRectangles);
                        // The listener and auto-cancel checks run again against the fields as they
                        // now stand, and the focus timeout future is cancelled as well. After
                        // this, no timer from an earlier request remains scheduled through these
                        // fields.
                        final FocusTimeout oldListener = meteringController.focusListener;
                        final CameraSession camera = meteringController.camera;
                        camera.sessionCallback.resultListeners.remove(oldListener);
                        final Future pendingAutoCancel = meteringController.autoCancelFuture;
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true);
                            meteringController.autoCancelFuture = null;
                        }
                        final Future pendingTimeout = meteringController.timeoutFuture;
                        if (pendingTimeout != null) {
                            pendingTimeout.cancel(true);
                            meteringController.timeoutFuture = null;
                        }
                        // The new arrays are stored before the session configuration is updated
                        // below.
                        meteringController.afRectangles = afArray;
                        meteringController.aeRectangles = aeArray;
                        meteringController.awbRectangles = awbArray;
                        final boolean hasAfRegions = 0 < afArray.length;
                        long sessionUpdateId;
                        // With at least one AF rectangle, auto mode is set, focus is marked
                        // pending, the session is updated and an AF trigger is sent. With none,
                        // focus is marked completed but not succeeded and no trigger is sent.
                        // Either way, the id returned by updateSessionConfig is kept for the
                        // listener.
                        if (hasAfRegions) {
                            meteringController.afAutoMode = true;
                            meteringController.focusCompleted = false;
                            meteringController.focusSucceeded = false;
                            sessionUpdateId = camera.updateSessionConfig();
                            meteringController.triggerAf(true);
                        }
                        else {
                            meteringController.afAutoMode = false;
                            meteringController.focusCompleted = true;
                            meteringController.focusSucceeded = false;
                            sessionUpdateId = camera.updateSessionConfig();
                        }
                        // focusResult is reset to 0 for the new request.
                        meteringController.focusResult = 0;
                        // The new listener receives the controller, whether the camera reports
                        // CONTROL_AF_MODE_AUTO when asked for that mode, and the session update
                        // id. It is then registered for capture results.
                        final FocusTimeout focusListener = new FocusTimeout(meteringController, camera.supportedAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO) == CameraMetadata.CONTROL_AF_MODE_AUTO, sessionUpdateId);
                        meteringController.focusListener = focusListener;
                        camera.addResultListener(focusListener);
                        // The counter is incremented and captured by both scheduled tasks, so each
                        // task holds its own request's value; for example, a counter at 6 becomes
                        // 7 for this request.
                        final long counter = meteringController.focusCounter + 1L;
                        meteringController.focusCounter = counter;
                        // A task of kind 0 is always scheduled after a fixed 5000 ms. A task of
                        // kind 1 is added only when autoCancelDurationMs is positive, so 0 or a
                        // negative value schedules no auto-cancel.
                        meteringController.timeoutFuture = meteringController.executor.schedule(new FocusTask(0, counter, meteringController), 5000L, TimeUnit.MILLISECONDS);
                        final long autoCancelMs = meteringInput.autoCancelDurationMs;
                        if (autoCancelMs > 0L) {
                            meteringController.autoCancelFuture = meteringController.executor.schedule(new FocusTask(1, counter, meteringController), autoCancelMs, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return;
            }
            case 3: {
                // All inputs come from the map. limitedUseAppCheckToken must be present and
                // Boolean, otherwise requireNonNull or the cast throws, and that exception is sent
                // to the completion source.
                final Map arguments = (Map) this.second;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    final FunctionOptions functions = FunctionsHolder.getFunctions(arguments);
                    final String functionName = (String) arguments.get("functionName");
                    final String functionUri = (String) arguments.get("functionUri");
                    final String origin = (String) arguments.get("origin");
                    final Integer timeout = (Integer) arguments.get("timeout");
                    final Object limitedUseToken = arguments.get("limitedUseAppCheckToken");
                    Objects.requireNonNull(limitedUseToken);
                    final boolean limitedUseAppCheckToken = (Boolean) limitedUseToken;
                    final Object parameters = arguments.get("parameters");
                    // An origin string is parsed as a URI, and its host must be non-null. The host
                    // and the port, which Uri.getPort reports as -1 when absent, become the
                    // emulator address on the functions instance.
                    if (origin != null) {
                        final Uri originUri = Uri.parse(origin);
                        final String host = originUri.getHost();
                        final int port = originUri.getPort();
                        ArgChecks.checkNotNull(host, "host");
                        functions.emulator = new HostAddress(host, port);
                    }
                    // The App Check setting is built from the limited-use flag and a fixed 8
                    // passed as given, and a new client is built from it for the callable.
                    final AppCheckSetting appCheckSetting = new AppCheckSetting(limitedUseAppCheckToken, 8);
                    CallableRef callable;
                    // functionName takes precedence over functionUri. With neither set, the call
                    // fails with IllegalArgumentException, and a malformed functionUri makes new
                    // URL throw MalformedURLException; both are caught below.
                    if (functionName != null) {
                        callable = new CallableRef(functions, functionName, new FunctionClient(appCheckSetting));
                    }
                    else {
                        if (functionUri == null) {
                            throw new IllegalArgumentException("Either functionName or functionUri must be set");
                        }
                        callable = new CallableRef(functions, new URL(functionUri), new FunctionClient(appCheckSetting));
                    }
                    // A timeout from the map is read as milliseconds and written into the
                    // callable's client config. When it is absent, the client keeps whatever
                    // timeout it already had.
                    if (timeout != null) {
                        final long timeoutMs = timeout.longValue();
                        final TimeUnit unit = TimeUnit.MILLISECONDS;
                        ArgChecks.checkNotNull(unit, "units");
                        final FunctionClient client = callable.config;
                        client.timeout = timeoutMs;
                        client.timeoutUnit = unit;
                    }
                    // Blocks this thread until the call finishes and then sets only the data field
                    // of its result. Any failure, including one from the awaited task, goes to
                    // setException.
                    taskCompletionSource.setResult(Tasks.await(callable.call(parameters)).data);
                }
                catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            }
            case 2: {
                // Unpacks the pair's code and value and passes them, with the sink from third, to
                // the callback.
                final ResultPair resultPair = (ResultPair) this.first;
                ((CaptureCallback) this.second).deliver(resultPair.code, resultPair.value, (ResultSink) this.third);
                return;
            }
            case 1: {
                final FirestoreRef firestoreRef = (FirestoreRef) this.first;
                final UpdateOp updateOp = (UpdateOp) this.second;
                final ResultCallback resultCallback = (ResultCallback) this.third;
                try {
                    // Updates the single document at updateOp.path. String keys are parsed into
                    // field paths and FieldKey keys are used as they are. Any other key type
                    // throws before the update is sent, so a bad key means no field is written.
                    final DocumentRef documentRef = FirestoreHelper.getFirestore(firestoreRef).document(updateOp.path);
                    final Map data = updateOp.data;
                    Objects.requireNonNull(data);
                    final HashMap<FieldKey, Object> fields = new HashMap<>();
                    for (final Object key : data.keySet()) {
                        if (key instanceof String) {
                            fields.put(FieldKey.parse((String) key), data.get(key));
                        }
                        else {
                            if (!(key instanceof FieldKey)) {
                                throw new IllegalArgumentException("Invalid key type in update data. Supported types are String and FieldPath.");
                            }
                            fields.put((FieldKey) key, data.get(key));
                        }
                    }
                    // The update call takes the first field and value separately and the rest as
                    // alternating field and value entries. For example, data of a to 1 and b to 2
                    // becomes a, 1 plus the array b, 2, with the order set by HashMap iteration.
                    // Empty data makes next() throw NoSuchElementException, which is reported like
                    // any other error.
                    final FieldKey firstField = fields.keySet().iterator().next();
                    final Object firstValue = fields.get(firstField);
                    final ArrayList<Object> rest = new ArrayList<>();
                    for (final FieldKey field : fields.keySet()) {
                        if (field.equals(firstField)) {
                            continue;
                        }
                        rest.add(field);
                        rest.add(fields.get(field));
                    }
                    // Blocks until the update completes and passes its result to success.
                    resultCallback.success(Tasks.await(documentRef.update(firstField, firstValue, rest.toArray())));
                }
                catch (Exception e) {
                    // Every exception, including the key and empty-data errors above, is reported
                    // to the callback through ResultUtils.
                    ResultUtils.reportError(resultCallback, e);
                }
                return;
            }
            case 0: {
                final FirestoreRef firestoreRef = (FirestoreRef) this.first;
                final List<WriteOp> writes = (List<WriteOp>) this.second;
                final ResultCallback resultCallback = (ResultCallback) this.third;
                try {
                    // Commits all writes as one batch. The client is started first, and every
                    // mutation is collected in the batch's list before a single commit.
                    final FirebaseFirestore firestore = FirestoreHelper.getFirestore(firestoreRef);
                    firestore.client.ensureStarted();
                    final BatchWriter writeBatch = new BatchWriter(firestore);
                    final ArrayList mutations = writeBatch.mutations;
                    final FirebaseFirestore batchFirestore = writeBatch.firestore;
                    for (final WriteOp writeOp : writes) {
                        final int type = writeOp.type;
                        final String path = writeOp.path;
                        Objects.requireNonNull(path);
                        final Map data = writeOp.data;
                        final DocumentRef documentRef = firestore.document(path);
                        // Kind 1 is an update that requires the document to exist, kind 2 a set
                        // whose merge behaviour comes from its options, and kind 3 a delete with
                        // no precondition. Any other kind is skipped without error.
                        final int kind = WriteKind.ordinal(type);
                        final DocumentKey key = documentRef.key;
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    continue;
                                }
                                // Delete and update append their mutation straight to the batch's
                                // list, after the reference check and the not-committed check,
                                // rather than going through a batch method.
                                batchFirestore.checkReference(documentRef);
                                writeBatch.verifyNotCommitted();
                                mutations.add(new DeleteMutation(key, WritePrecondition.NONE));
                            }
                            else {
                                // Options must be present for every set. A merge value of true
                                // wins over mergeFields, mergeFields is converted to field paths
                                // for a partial merge, and with neither the document is
                                // overwritten.
                                final MergeOptions options = writeOp.options;
                                Objects.requireNonNull(options);
                                final Boolean merge = options.merge;
                                if (merge != null && merge) {
                                    Objects.requireNonNull(data);
                                    writeBatch.set(documentRef, data, MergeMode.MERGE_ALL);
                                }
                                else {
                                    final List mergeFields = options.mergeFields;
                                    if (mergeFields != null) {
                                        final ArrayList fieldPaths = ArrayUnion.toFieldPathList(mergeFields);
                                        Objects.requireNonNull(data);
                                        writeBatch.set(documentRef, data, MergeMode.fields(fieldPaths));
                                    }
                                    else {
                                        Objects.requireNonNull(data);
                                        writeBatch.set(documentRef, data, MergeMode.OVERWRITE);
                                    }
                                }
                            }
                        }
                        else {
                            Objects.requireNonNull(data);
                            // Update data is parsed into data, mask and transforms and combined
                            // with an exists(true) precondition, so this write requires the
                            // document to already exist when the batch commits.
                            final ParsedData parsed = batchFirestore.dataReader.parseUpdateData(data);
                            batchFirestore.checkReference(documentRef);
                            writeBatch.verifyNotCommitted();
                            final WritePrecondition precondition = WritePrecondition.exists(true);
                            mutations.add(new SetMutation(key, parsed.data, parsed.mask, precondition, parsed.transforms));
                        }
                    }
                    // A failure in any write or in the commit goes to reportError. success is
                    // called with null only after the whole batch has committed.
                    Tasks.await(writeBatch.commit());
                    resultCallback.success(null);
                }
                catch (Exception e) {
                    ResultUtils.reportError(resultCallback, e);
                }
                return;
            }
        }
    }
}
