/*
 * Provides many unrelated behaviours in one final class: the integer type, fixed by the
 * constructor, selects which one an instance provides, and two untyped slots, primary and
 * secondary, hold that behaviour's collaborators. The callback methods onFailure and onSuccess
 * branch on type to finish trigger-URI registration with retry and backoff, settle completers and
 * futures, report surface results, or clear a pending request. The other methods each assume a
 * slot layout set up by one constructor: a camera map, use-case attach state, size-filtered video
 * profiles, an image-reader wrapper that tags images, an observer registry, cached extension
 * constructors, cached permission checks and a review request. Calling a method on an instance
 * built for another type fails with a ClassCastException from the slot casts.
 */
package app.camera.impl;

import extractor.ConstructorSupplier;
import extractor.Extractor;
import extractor.Strings;

import tasks.IndexedRunnable;

import measurement.TaggedValue;
import measurement.TriggerUriInfo;
import measurement.EventInterceptor;
import measurement.MeasurementLog;
import measurement.TriggerRegistrar;
import measurement.LogArg;
import measurement.DelayedRunnable;
import measurement.Flags;
import measurement.ServiceHandle;
import measurement.MeasurementApp;

import camera.CaptureException;
import camera.ImageProxy;
import camera.MeteringPoint;
import camera.SurfaceResult;
import camera.SettableImageProxy;
import camera.RequestCancelledException;
import camera.ImageReaderProxy;
import camera.CameraLog;
import camera.CameraInitException;
import camera.CameraUnavailableException;

import capture.PendingRequest;
import capture.RequestSession;
import capture.RequestQueue;

import cameraimpl.ObserverUpdate;
import cameraimpl.ProfileProvider;
import cameraimpl.ProfileSet;
import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReader;
import cameraimpl.ObserverWrapper;
import cameraimpl.Observer;
import cameraimpl.Observable;
import cameraimpl.SessionConfigBuilder;
import cameraimpl.SessionConfig;
import cameraimpl.TagBundle;
import cameraimpl.CameraInfo;
import cameraimpl.UseCaseAttachInfo;
import cameraimpl.UseCaseConfig;
import cameraimpl.VideoProfile;
import cameraimpl.ProfileSets;

import webview.InstanceManager;
import webview.CompatWebViewClient;
import webview.PlatformWebViewClient;

import futures.ResultCallback;
import futures.PendingFuture;

import pipeline.FutureSource;

import glue.ListenerAdapter;
import glue.ExtensionLoader;
import glue.CaptureCallbackHolder;

import adapters.FutureAdapter;

import resolvers.CompleterTask;
import resolvers.CameraIdKey;

import threading.Threads;

import decoders.ExtensionExtractor;

import review.ReviewClient;
import review.ReviewException;
import review.RequestReviewTask;

import playcore.PlayLogger;
import playcore.ServiceConnector;
import playcore.ServiceTask;

import reviewcodes.ErrorCodes;

import quirklist.QuirkList;

import executors.Scheduler;

import observers.StateObserver;

import images.ImageInfoHolder;

import info.CaptureResultInfo;

import completion.Completer;
import completion.SettableFuture;

import functional.Consumer;

import requests.RequestHolder;

import factory.CameraFactory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import checks.Checks;

import interop.CameraQuirk;
import interop.DeviceQuirks;
import interop.SizeQuirk;

/**
 * The type is final, but primary and secondary stay mutable: the image reader wrapper, the
 * permission checks and several callbacks overwrite or clear them after construction.
 */
public final class VariantHolder implements EventInterceptor, ResultCallback, FutureSource, ImageReader, Observable, ProfileProvider {

    /**
     * Lazily created by getInstance with type 0 and both slots null.
     */
    public static VariantHolder instance = null;

    // Selects which of the merged behaviours this instance provides.
    public final int type;
    /**
     * Meaning depends on type, for example a registrar's trigger info, a completer, a wrapped
     * reader or a lock object.
     */
    public Object primary;
    /**
     * Meaning depends on type; for type 11 it holds the pending request that the next acquired
     * image consumes.
     */
    public Object secondary;

    /**
     * Gets the shared instance.
     *
     * @return shared instance
     */
    public static synchronized VariantHolder getInstance() {
        // The synchronized method makes concurrent first calls create only one instance; its null
        // slots are the state the permission checks below treat as not yet computed.
        if (instance == null) {
            instance = new VariantHolder(0, false);
        }
        return instance;
    }

    @Override
    public void onFailure(Throwable th) {
        // Types 4, 8, 9, 10, 12 and 14 have their own branches; every other type falls to the
        // default branch, which needs a Completer in primary and a ScheduledFuture in secondary.
        switch (this.type) {
            case 4: {
                // Type 4 keeps the trigger registrar in secondary and the trigger URI info being
                // registered in primary.
                final TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
                registrar.checkOnWorkerThread();
                // The in-progress flag is cleared before any branch, so every failure path leaves
                // the registrar free to start another registration.
                registrar.registering = false;
                final MeasurementApp app = registrar.app;
                // With trigger registration disabled the failure is only logged and the queue
                // advanced; the URI is not requeued.
                if (!app.config.isEnabled(null, Flags.TRIGGER_REGISTRATION)) {
                    registrar.processQueue();
                    registrar.log().error.log("registerTriggerAsync failed with throwable", th);
                    return;
                }
                // 1 means retry soon with the delay reset, 2 means requeue with exponential
                // backoff, 3 means drop the URI.
                int failureClass;
                // Without the classification flag every failure is class 2; a null message also
                // gives class 2, even for an IllegalStateException.
                if (app.config.isEnabled(null, Flags.ERROR_CLASSIFICATION)) {
                    final String message = th.getMessage();
                    registrar.backgroundRestricted = false;
                    if (message != null) {
                        // IllegalStateException, a "garbage collected" message or a class named
                        // ServiceUnavailableException make the failure retriable; a message also
                        // containing "Background" sets the background-restricted flag, which is
                        // reset to false above on each classified failure.
                        if (th instanceof IllegalStateException || message.contains("garbage collected")
                                || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (message.contains("Background")) {
                                registrar.backgroundRestricted = true;
                            }
                            failureClass = 1;
                        } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                            failureClass = 3;
                        } else {
                            failureClass = 2;
                        }
                    } else {
                        failureClass = 2;
                    }
                } else {
                    failureClass = 2;
                }
                final TriggerUriInfo info = (TriggerUriInfo) this.primary;
                // Class 1 requeues the URI and resets the delay to 1 second but schedules nothing
                // here.
                if (failureClass == 1) {
                    registrar.log().warn.logForApp(MeasurementLog.safeArg(app.identity().getAppId()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", MeasurementLog.safeArg(th.toString()));
                    registrar.retryDelaySeconds = 1;
                    registrar.pendingTriggers().add(info);
                    return;
                } else if (failureClass == 2) {
                    registrar.pendingTriggers().add(info);
                    // The delay starts at 1 and doubles after each scheduled retry: 1, 2, 4, 8,
                    // 16, 32 seconds. After the 32 second retry it becomes 64, so the next class 2
                    // failure resets it to 1 and schedules no retry.
                    if (registrar.retryDelaySeconds > 32) {
                        registrar.retryDelaySeconds = 1;
                        registrar.log().warn.logForApp(MeasurementLog.safeArg(app.identity().getAppId()), "registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLog.safeArg(th.toString()));
                        return;
                    } else {
                        registrar.log().warn.logThreeArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLog.safeArg(app.identity().getAppId()), MeasurementLog.safeArg(String.valueOf(registrar.retryDelaySeconds)), MeasurementLog.safeArg(th.toString()));
                        final int delay = registrar.retryDelaySeconds;
                        // The retry task is created once and reused for later schedules.
                        if (registrar.retryTask == null) {
                            registrar.retryTask = new DelayedRunnable(registrar, app, 0);
                        }
                        // Seconds are converted to milliseconds, so a delay of 4 schedules 4000.
                        registrar.retryTask.schedule(delay * 1000);
                        registrar.retryDelaySeconds <<= 1;
                        return;
                    }
                } else if (failureClass == 3) {
                    final MeasurementLog log = registrar.log();
                    final LogArg appId = MeasurementLog.safeArg(app.identity().getAppId());
                    log.error.logForApp(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", th);
                    // A dropped URI gets the same timestamp bookkeeping as a successful one,
                    // recording the trigger timestamp under its source before the queue moves on.
                    final SparseArray array = registrar.settings().getTriggerTimestamps();
                    final Long timestamp = info.timestamp;
                    array.put(info.source, timestamp);
                    registrar.settings().setTriggerTimestamps(array);
                    registrar.retryDelaySeconds = 1;
                    registrar.processQueue();
                }
                return;
            }
            case 8:
                // Cancellation cancels the future in secondary; any other error still completes
                // the completer in primary with null. Each boolean result is passed to
                // Checks.checkState.
                if (th instanceof RequestCancelledException) {
                    Checks.checkState(null, ((SettableFuture) this.secondary).cancel(false));
                } else {
                    Checks.checkState(null, ((Completer) this.primary).set(null));
                }
                return;
            case 9:
                // Result code 1 marks the surface as failed here; onSuccess reports code 0 for the
                // same surface.
                Checks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, th instanceof RequestCancelledException);
                ((Consumer) this.primary).accept(new SurfaceResult(1, (Surface) this.secondary));
                return;
            case 10: {
                Threads.checkMainThread();
                final RequestQueue queue = (RequestQueue) this.secondary;
                // Only clears the queue's current request if it is still this one, so a newer
                // request started since then is left in place.
                if (this.primary == queue.current) {
                    queue.current = null;
                }
                return;
            }
            // Same rule as case 10, applied to the pending request that the type 11 reader keeps in
            // its secondary slot.
            case 12: {
                Threads.checkMainThread();
                final VariantHolder holder = (VariantHolder) this.secondary;
                if (this.primary == holder.secondary) {
                    holder.secondary = null;
                }
                return;
            }
            case 14:
                // Failures of an aborted request are not reported and do not mark the tracker
                // complete.
                if (!((RequestHolder) this.primary).request.aborted) {
                    final RequestSession session = (RequestSession) this.secondary;
                    if (th instanceof CaptureException) {
                        final CaptureCallbackHolder callbackHolder = session.callbackHolder;
                        Threads.checkMainThread();
                        callbackHolder.callbacks.errorListener.accept((CaptureException) th);
                    } else {
                        final CaptureCallbackHolder callbackHolder = session.callbackHolder;
                        // Errors that are not already CaptureException are wrapped so the error
                        // listener only ever receives CaptureException.
                        final CaptureException exception = new CaptureException("Failed to submit capture request", th);
                        Threads.checkMainThread();
                        callbackHolder.callbacks.errorListener.accept(exception);
                    }
                    session.tracker.markComplete();
                }
                return;
            default: {
                // On failure the completer receives an empty unmodifiable list, and the scheduled
                // future is cancelled with interruption allowed.
                final List list = Collections.unmodifiableList(Collections.emptyList());
                ((Completer) this.primary).set(list);
                ((ScheduledFuture) this.secondary).cancel(true);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.type) {
            case 4: {
                final TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
                registrar.checkOnWorkerThread();
                // Both paths clear the in-progress flag and advance the queue; only with trigger
                // registration enabled is the timestamp recorded and the backoff delay reset to 1.
                final boolean enabled = registrar.app.config.isEnabled(null, Flags.TRIGGER_REGISTRATION);
                final TriggerUriInfo info = (TriggerUriInfo) this.primary;
                final String uri = info.uri;
                if (enabled) {
                    final SparseArray timestamps = registrar.settings().getTriggerTimestamps();
                    final Long timestamp = info.timestamp;
                    timestamps.put(info.source, timestamp);
                    registrar.settings().setTriggerTimestamps(timestamps);
                    registrar.registering = false;
                    registrar.retryDelaySeconds = 1;
                    registrar.log().verbose.log("Successfully registered trigger URI", uri);
                    registrar.processQueue();
                    return;
                }
                registrar.registering = false;
                registrar.processQueue();
                registrar.log().verbose.log("registerTriggerAsync ran. uri", uri);
                return;
            }
            case 8:
                // The same completion as a non-cancelled failure, so the completer sees null
                // either way.
                Checks.checkState(null, ((Completer) this.primary).set(null));
                return;
            case 9:
                ((Consumer) this.primary).accept(new SurfaceResult(0, (Surface) this.secondary));
                return;
            // Types 10 and 12 only act on failure.
            case 10:
                return;
            case 12:
                return;
            case 14:
                ((RequestSession) this.secondary).tracker.markComplete();
                return;
            default: {
                // The result must be a List; it is copied so the completer does not hold the
                // caller's list.
                final ArrayList results = new ArrayList((List) result);
                ((Completer) this.primary).set(results);
                ((ScheduledFuture) this.secondary).cancel(true);
                return;
            }
        }
    }

    public VariantHolder(ReviewClient client) {
        // Type 25 holds the review client used by requestReviewFlow and a Handler bound to the
        // main looper.
        this.type = 25;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = client;
    }

    /**
     * Wraps a profile provider together with a type 18 holder built from the device's size
     * quirks.
     */
    public VariantHolder(ProfileProvider provider, QuirkList quirks) {
        this.type = 20;
        this.primary = provider;
        // The inner type 18 holder keeps the quirk list in primary and the intersection of their
        // supported sizes in secondary; hasProfile and getProfiles read both.
        this.secondary = new VariantHolder(quirks.getAll(SizeQuirk.class));
    }

    public VariantHolder(String value, int type) {
        this.type = type;
        switch (type) {
            // Type 21 is use-case attach state: primary is the camera id used in logs and
            // secondary maps use-case names to attach info in insertion order.
            case 21:
                this.secondary = new LinkedHashMap();
                this.primary = value;
                return;
            default:
                // Every other type gets the registered camera quirk in primary and a CameraIdKey
                // for the given value in secondary.
                this.primary = (CameraQuirk) DeviceQuirks.registry.get(CameraQuirk.class);
                this.secondary = new CameraIdKey(value);
                return;
        }
    }

    public VariantHolder(ServiceHandle handle) {
        // Type 5 leaves primary null.
        this.type = 5;
        this.secondary = handle;
    }

    public VariantHolder(ArrayList quirks) {
        this.type = 18;
        // The quirks are copied, so later changes to the caller's list do not affect the filter.
        ArrayList copy = new ArrayList();
        this.primary = copy;
        copy.addAll(quirks);
        Set sizes;
        // An empty quirk list yields an empty size set, but hasProfile and getProfiles test the
        // quirk list first and then skip filtering.
        if (quirks.isEmpty()) {
            sizes = Collections.emptySet();
        } else {
            // Only sizes every quirk supports survive: {A, B, C} retained against {B, C, D} leaves
            // {B, C}.
            sizes = new HashSet(((SizeQuirk) quirks.get(0)).getSupportedSizes());
            for (int i = 1; i < quirks.size(); i++) {
                sizes.retainAll(((SizeQuirk) quirks.get(i)).getSupportedSizes());
            }
        }
        this.secondary = sizes;
    }

    public VariantHolder(int type) {
        this.type = type;
        switch (type) {
            // Type 19 is an observable: the LiveData in primary and a map from observer to wrapper
            // in secondary, which addObserver and removeObserver lock on.
            case 19:
                this.primary = new MutableLiveData();
                this.secondary = new HashMap();
                return;
            default:
                // Any other type gets a plain lock object and an insertion-ordered map, the layout
                // addCameras and getAllUseCases expect.
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                return;
        }
    }

    /**
     * The boolean only selects this overload; the slots take the arguments unchanged.
     */
    public VariantHolder(Object first, Object second, int type, boolean marker) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    public VariantHolder(int type, boolean marker) {
        // Both slots stay null until a method fills them.
        this.type = type;
    }

    public VariantHolder(File file) {
        this.type = 7;
        this.primary = file;
        // Type 7 is printed by toString as output file options: the file and this metadata value.
        this.secondary = new TaggedValue(15);
    }

    /**
     * Note the argument order: secondary is given before primary.
     */
    public VariantHolder(int type, Object second, Object first) {
        this.type = type;
        this.secondary = second;
        this.primary = first;
    }

    public VariantHolder(ConstructorSupplier supplier) {
        this.type = 2;
        this.primary = supplier;
        // False means the extension class has not yet been found missing; createExtractor flips it
        // on ClassNotFoundException.
        this.secondary = new AtomicBoolean(false);
    }

    public VariantHolder(ExtensionLoader loader) {
        this.type = 15;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * The second argument only selects this overload and is not stored.
     */
    public VariantHolder(InstanceManager manager, Object ignored, Object second, int type) {
        this.type = type;
        this.primary = manager;
        this.secondary = second;
    }

    public VariantHolder(ImageReaderProxy reader) {
        this.type = 11;
        // Secondary starts null; wrapImageProxy requires a pending request to be stored there
        // before an image is acquired.
        this.primary = reader;
    }

    /**
     * Forwards the event to the binder object in primary; a RemoteException is logged as a warning
     * only when the service in secondary has an app, and is otherwise dropped.
     */
    public void logEvent(final String origin, final String name, final Bundle params, final long timestamp) {
        try {
            ((zzdp) this.primary).zza(origin, name, params, timestamp);
        }
        catch (final RemoteException ex) {
            final MeasurementApp app = ((AppMeasurementDynamiteService) this.secondary).a;
            if (app != null) {
                final MeasurementLog log = app.logger;
                MeasurementApp.checkInitialized(log);
                log.warn.log("Event interceptor threw exception", ex);
            }
        }
    }

    public void addCameras(final CameraFactory factory) throws CameraInitException {
        // All access to the camera map is guarded by the lock object in primary.
        synchronized (this.primary) {
            try {
                // The LinkedHashSet drops repeated ids and keeps their order: ids "0", "1", "0"
                // add cameras "0" then "1".
                final Iterator iterator = new LinkedHashSet((ArrayList) factory.availableCameraIds).iterator();
                while (iterator.hasNext()) {
                    final String cameraId = (String)iterator.next();
                    CameraLog.debug("CameraRepository", "Added camera: " + cameraId);
                    ((LinkedHashMap)this.secondary).put(cameraId, factory.getCamera(cameraId));
                }
            }
            catch (final CameraUnavailableException cause) {
                // An unavailable camera aborts the loop; cameras added for earlier ids stay in the
                // map.
                throw new CameraInitException(cause);
            }
        }
    }

    public LinkedHashSet getAllUseCases() {
        synchronized (this.primary) {
            // Returns a snapshot of the map values, so callers can iterate it without holding the
            // lock.
            return new LinkedHashSet(((LinkedHashMap) this.secondary).values());
        }
    }

    @Override
    public boolean hasProfile(final int quality) {
        // A quality must first be supported by the wrapped provider.
        if (!((ProfileProvider)this.primary).hasProfile(quality)) {
            return false;
        }
        final VariantHolder filter = (VariantHolder)this.secondary;
        // With no size quirks the wrapped provider's answer is final; otherwise at least one video
        // profile must have a size in the quirks' common set, for example 1920x1080 matching a set
        // that holds it.
        if (!((ArrayList)filter.primary).isEmpty()) {
            final ProfileSet profiles = ((ProfileProvider)this.primary).getProfiles(quality);
            if (profiles == null) {
                return false;
            }
            if (((ArrayList)filter.primary).isEmpty()) {
                return !profiles.getVideoProfiles().isEmpty();
            }
            for (final Object item : profiles.getVideoProfiles()) {
                final VideoProfile profile = (VideoProfile) item;
                if (((Set) filter.secondary).contains(new Size(profile.width, profile.height))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void setOnImageAvailableListener(final ImageAvailableListener listener, final Executor executor) {
        ((ImageReaderProxy)this.primary).setOnImageAvailableListener(new ListenerAdapter(8, this, listener), executor);
    }

    @Override
    public PendingFuture toFuture() {
        return FutureAdapter.create(new CompleterTask(this, 18));
    }

    @Override
    public void removeObserver(final Observer observer) {
        // Registration changes are serialized on the observer map itself.
        synchronized ((HashMap) this.secondary) {
            final ObserverWrapper wrapper = (ObserverWrapper)((HashMap)this.secondary).remove(observer);
            if (wrapper != null) {
                // The wrapper is deactivated before the follow-up work is posted on
                // Checks.executor(); unknown observers are ignored.
                wrapper.active.set(false);
                Checks.executor().execute(new IndexedRunnable(16, this, wrapper));
            }
        }
    }

    public Collection getActiveUseCaseConfigs() {
        // Only attached entries count, and the caller gets an unmodifiable view of a fresh list,
        // not of the map.
        ArrayList value = new ArrayList();
        for (final Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                value.add(((UseCaseAttachInfo) entry.getValue()).useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(value);
    }

    public Collection getActiveUseCases() {
        // Collects session configs rather than use-case configs, again only for attached entries.
        ArrayList value = new ArrayList();
        for (final Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                value.add(((UseCaseAttachInfo) entry.getValue()).sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(value);
    }

    public SessionConfigBuilder buildAttachState() {
        // Adds the session config of each attached use case to one builder, in map insertion
        // order, and logs their names with the camera id held in primary.
        final SessionConfigBuilder builder = new SessionConfigBuilder();
        final ArrayList list = new ArrayList();
        for (final Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            final UseCaseAttachInfo value = (UseCaseAttachInfo) entry.getValue();
            if (value.attached) {
                builder.add(value.sessionConfig);
                list.add((String) entry.getKey());
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: " + list + " for camera: " + (String) this.primary);
        return builder;
    }

    public void updateUseCase(final String name, final SessionConfig sessionConfig, final UseCaseConfig useCaseConfig) {
        // Unknown names are ignored, so an update never adds a use case.
        if (!((LinkedHashMap)this.secondary).containsKey(name)) {
            return;
        }
        final UseCaseAttachInfo info = new UseCaseAttachInfo(sessionConfig, useCaseConfig);
        final UseCaseAttachInfo previous = (UseCaseAttachInfo)((LinkedHashMap)this.secondary).get(name);
        // The attached and active flags are carried over, so replacing the configs does not change
        // attach state.
        info.attached = previous.attached;
        info.active = previous.active;
        ((LinkedHashMap)this.secondary).put(name, info);
    }

    @Override
    public ProfileSet getProfiles(final int quality) {
        // Unsupported qualities give null, matching hasProfile.
        if (!((ProfileProvider)this.primary).hasProfile(quality)) {
            return null;
        }
        final ProfileSet profiles = ((ProfileProvider)this.primary).getProfiles(quality);
        final VariantHolder filter = (VariantHolder)this.secondary;
        // Without size quirks, or when the provider has no set, the provider's result is returned
        // unchanged.
        if (((ArrayList) filter.primary).isEmpty() || profiles == null) {
            return profiles;
        }
        final ArrayList list = new ArrayList();
        // Keeps only video profiles whose width and height are in the quirks' common size set.
        for (final VideoProfile profile : (List<VideoProfile>) profiles.getVideoProfiles()) {
            if (((Set) filter.secondary).contains(new Size(profile.width, profile.height))) {
                list.add(profile);
            }
        }
        // If no profile survives the filter the quality is reported as missing rather than as an
        // empty set.
        if (list.isEmpty()) {
            return null;
        }
        // The rebuilt set keeps the original default duration, file format and audio profiles.
        return ProfileSets.create(profiles.getDefaultDuration(), profiles.getFileFormat(), profiles.getAudioProfiles(), list);
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderProxy)this.primary).getMaxImages();
    }

    @Override
    public ImageProxy acquireNextImage() {
        // Both acquire methods go through wrapImageProxy, so each returned image consumes the
        // stored pending request.
        return this.wrapImageProxy(((ImageReaderProxy)this.primary).acquireNextImage());
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return this.wrapImageProxy(((ImageReaderProxy)this.primary).acquireLatestImage());
    }

    public SettableImageProxy wrapImageProxy(final ImageProxy imageProxy) {
        // A null image is passed through without touching the pending request.
        if (imageProxy == null) {
            return null;
        }
        // Acquiring an image without a stored pending request fails this state check.
        Checks.checkState("Pending request should not be null", this.secondary != null);
        final PendingRequest request = (PendingRequest) this.secondary;
        // Only the first tag value of the request is attached, under the request's tag key.
        final Pair pair = new Pair(request.tagKey, request.tagValues.get(0));
        final ArrayMap arrayMap = new ArrayMap();
        arrayMap.put((String) pair.first, pair.second);
        final TagBundle tagBundle = new TagBundle(arrayMap);
        // The request is consumed here, so each pending request tags exactly one image and the
        // next image needs a new request.
        this.secondary = null;
        // The wrapper keeps the image's width, height and timestamp but replaces its tag bundle
        // with the request's tag.
        return new SettableImageProxy(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()), new ImageInfoHolder(new CaptureResultInfo(null, tagBundle, imageProxy.getImageInfo().getTimestamp())));
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderProxy)this.primary).getImageFormat();
    }

    @Override
    public void close() {
        ((ImageReaderProxy)this.primary).close();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderProxy)this.primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderProxy)this.primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((ImageReaderProxy)this.primary).getWidth();
    }

    @Override
    public void addObserver(final Executor executor, final Observer observer) {
        synchronized ((HashMap) this.secondary) {
            // Re-adding an observer deactivates its previous wrapper so that wrapper stops
            // delivering; the update receives the old wrapper, possibly null, and the new one.
            final ObserverWrapper previous = (ObserverWrapper)((HashMap)this.secondary).get(observer);
            if (previous != null) {
                previous.active.set(false);
            }
            // Callers must pass a Scheduler and a StateObserver, or these casts throw.
            final ObserverWrapper value = new ObserverWrapper((Scheduler) executor, (StateObserver) observer);
            ((HashMap)this.secondary).put(observer, value);
            Checks.executor().execute(new ObserverUpdate(this, previous, value, 1));
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderProxy)this.primary).clearOnImageAvailableListener();
    }

    /**
     * Maps normalized (x, y) into sensor coordinates using the sensor rotation. For the front lens
     * the rotation is mirrored, so 90 becomes 270, and x is flipped at the end. Back lens examples
     * with (0.2, 0.3): rotation 0 gives (0.2, 0.3); rotation 90 gives (0.3, 0.8).
     */
    public MeteringPoint createMeteringPoint(float x, float y, final float size) {
        // Secondary holds the camera info and primary the display whose rotation is converted.
        final CameraInfo cameraInfo = (CameraInfo) this.secondary;
        final boolean isFrontLens = cameraInfo.getLensFacing() == CameraCharacteristics.LENS_FACING_FRONT;
        int rotation;
        try {
            rotation = cameraInfo.getSensorRotationDegrees(((Display)this.primary).getRotation());
            if (isFrontLens) {
                // Mirroring for the front lens: 90 becomes 270, 0 stays 0.
                rotation = (360 - rotation) % 360;
            }
        }
        catch (final Exception ex) {
            // Any failure to read the rotation falls back to 0.
            rotation = 0;
        }
        // At 0 and 180 degrees the coordinates are pre-swapped. The final point is built as
        // (mappedX, x), which swaps them back.
        if (rotation != 90 && rotation != 270) {
            final float swap = y;
            y = x;
            x = swap;
        }
        // Back lens (0.2, 0.3) at 270: y becomes 0.7, giving (0.7, 0.2). At 180 the pre-swap gives
        // x 0.3, y 0.2, both flip to 0.7 and 0.8, giving (0.8, 0.7). Other values take the 0 path.
        if (rotation != 90) {
            if (rotation != 180) {
                if (rotation == 270) {
                    y = 1.0f - y;
                }
            }
            else {
                y = 1.0f - y;
                x = 1.0f - x;
            }
        }
        else {
            x = 1.0f - x;
        }
        // Front lens with sensor rotation 90, mirrored to 270, and (0.2, 0.3): y becomes 0.7,
        // mappedX becomes 0.3, giving (0.3, 0.2).
        final float mappedX = isFrontLens ? 1.0f - y : y;
        final MeteringPoint meteringPoint = new MeteringPoint();
        meteringPoint.x = mappedX;
        meteringPoint.y = x;
        meteringPoint.size = size;
        return meteringPoint;
    }

    @Override
    public String toString() {
        switch (this.type) {
            default:
                return super.toString();
            case 7:
                // Only the file and metadata come from the slots; the other fields are printed as
                // fixed null text.
                return "OutputFileOptions{mFile=" + this.primary + ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" + this.secondary + "}";
        }
    }

    public boolean hasNetworkStatePermission(Context context) {
        // The permission result is computed once and cached as a Boolean in secondary; later calls
        // reuse it.
        if (this.secondary == null) {
            this.secondary = context
                    .checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        if (((Boolean) this.secondary).booleanValue()) {
            return true;
        }
        // A missing permission is only logged when debug logging is enabled for that tag.
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return false;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Same caching as the network-state check, but in primary, so the two results share one
        // holder without clashing.
        if (this.primary == null) {
            this.primary = context
                    .checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (((Boolean) this.primary).booleanValue()) {
            return true;
        }
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return false;
    }

    /**
     * Sets the value the registered WebViewClient returns from shouldOverrideUrlLoading.
     */
    public void setShouldOverrideUrlLoadingResult(Boolean returnValue, Long nativeRef) {
        // Resolves the client from the instance manager by its identifier; an unknown identifier
        // throws NullPointerException at requireNonNull.
        Object nativeObject = ((InstanceManager) this.primary).getInstance(nativeRef);
        Objects.requireNonNull(nativeObject);
        WebViewClient webViewClient = (WebViewClient) nativeObject;
        if (webViewClient instanceof CompatWebViewClient) {
            ((CompatWebViewClient) webViewClient).shouldOverrideUrlLoadingResult = returnValue;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && webViewClient instanceof PlatformWebViewClient) {
            ((PlatformWebViewClient) webViewClient).shouldOverrideUrlLoadingResult = returnValue;
        } else {
            // This default WebViewClient doesn't know what to do with this call.
            throw new IllegalStateException(
                "This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.");
        }
    }

    public boolean isUseCaseAttached(String name) {
        LinkedHashMap map = (LinkedHashMap) this.secondary;
        // Unknown names report false rather than throwing.
        if (!map.containsKey(name)) {
            return false;
        }
        return ((UseCaseAttachInfo) map.get(name)).attached;
    }

    public Extractor createExtractor(Object... args) {
        AtomicBoolean failed = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        // The constructor lookup and the failure flag are guarded by the AtomicBoolean's monitor,
        // so concurrent callers see one consistent outcome.
        synchronized (failed) {
            // A missing extension class is remembered so that loading is not retried.
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ConstructorSupplier) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    // Other lookup errors do not set the flag, so a later call tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // After the class was found missing, this and every later call return null.
        if (constructor == null) {
            return null;
        }
        try {
            // The instance is created outside the lock; constructor errors surface as
            // IllegalStateException.
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public ExtensionExtractor createExtensionExtractor(Object... args) {
        // Same lookup and caching as createExtractor, with the constructor obtained from the
        // extension loader.
        AtomicBoolean failed = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (failed) {
            // A missing extension class is remembered so that loading is not retried.
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ExtensionExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public Task requestReviewFlow() {
        ReviewClient client = (ReviewClient) this.primary;
        Object[] args = {client.packageName};
        PlayLogger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", args);
        ServiceConnector connector = client.connector;
        Task task;
        // Without a service connector the task fails at once with a ReviewException of status -1
        // and no service call is made.
        if (connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer code = -1;
            HashMap messages = ErrorCodes.messages;
            // The message detail comes from the error-code tables when they hold -1; otherwise it
            // stays empty, giving "Review Error(-1): ".
            String message = String.format(locale, "Review Error(%d): %s", code,
                    !messages.containsKey(code) ? ""
                    : Strings.concat((String) messages.get(code),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ErrorCodes.names.get(code), ")"));
            Status status = new Status(-1, message, null, null);
            task = Tasks.forException(new ReviewException(status));
        } else {
            // The same completion source is given to both the request and the service task, so
            // either can complete the returned task.
            TaskCompletionSource source = new TaskCompletionSource<>();
            RequestReviewTask request = new RequestReviewTask(client, source, source);
            ServiceTask serviceTask = new ServiceTask(connector, source, source, request);
            // The work runs on the connector's handler; the caller gets the source's task at once
            // and it completes later.
            connector.getHandler().post(serviceTask);
            task = source.getTask();
        }
        return task;
    }
}
