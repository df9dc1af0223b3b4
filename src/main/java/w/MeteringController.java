/*
 * Keeps one camera session's focus and metering state: the AF, AE and AWB regions, whether AF runs
 * in auto mode, and the single pending focus request. That request comes with its completer, its
 * result listener and its scheduled futures. FocusTask and FocusTimeout check focusCounter and end
 * the request through completeFocus or cancelFocus. Each of these nulls focusCompleter, so the
 * caller's future is settled only once. toMeteringRectangles turns normalised points into
 * rectangles in crop coordinates.
 */
package w;

import D.StatusException;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import camera.MeteringPoint;

import e0.CompleterHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Predicate;

/** Focus and metering of a camera session: the regions in use and the pending focus request. */
public final class MeteringController {
    /**
     * One empty array, shared by all three region fields while no regions are in use.
     */
    public static final MeteringRectangle[] NO_RECTANGLES = new MeteringRectangle[0];

    public final CameraSession camera;
    public final ScheduledExecutorService executor;
    public boolean active;
    public Rational previewAspectRatio;
    /**
     * The pending request's listener; FocusTask takes it out of the session's result listeners.
     */
    public FocusTimeout focusListener;
    public Predicate<TotalCaptureResult> cancelListener;
    /**
     * Null once the pending request has been completed or failed, which keeps a later call from
     * settling it again.
     */
    public CompleterHolder focusCompleter;
    public CompleterHolder cancelCompleter;
    public Future<?> autoCancelFuture;
    public Future<?> timeoutFuture;
    public MeteringRectangle[] afRectangles = NO_RECTANGLES;
    public MeteringRectangle[] aeRectangles = NO_RECTANGLES;
    public MeteringRectangle[] awbRectangles = NO_RECTANGLES;
    public boolean afAutoMode;
    public boolean focusCompleted;
    public boolean focusSucceeded;
    public int focusResult;
    /**
     * Identifies the pending request; a FocusTask that holds a different value does nothing.
     */
    public long focusCounter;

    public MeteringController(CameraSession camera, ScheduledExecutorService executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /**
     * Maps up to maxCount points of one kind (1 AF, 2 AE, 4 AWB; all are mapped alike) to rectangles
     * in crop. A point is normalised to the preview frame: the largest rectangle of the given aspect
     * centred in crop, and its size is the rectangle's side as a share of the frame's shorter side.
     * Points outside 0 to 1 are left out.
     */
    public List<MeteringRectangle> toMeteringRectangles(List<MeteringPoint> points, int maxCount, Rational aspect, Rect crop, int kind) {
        final List<MeteringRectangle> rectangles = new ArrayList<>();
        float width = crop.width();
        float height = crop.height();
        // Fits the preview frame inside crop: a wider aspect keeps crop's width, and any other
        // aspect keeps crop's height. Example: crop 4000x3000 with aspect 16:9 gives a 4000x2250
        // frame.
        if (aspect.floatValue() > width / height) {
            height = width / aspect.floatValue();
        }
        else {
            width = height * aspect.floatValue();
        }
        for (final MeteringPoint point : points) {
            // Only valid points count towards maxCount, and the loop stops as soon as it is
            // reached.
            if (rectangles.size() >= maxCount) {
                break;
            }
            if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
                continue;
            }
            // Example: a 4000x2250 frame and size 0.1 give half = (int)(2250 * 0.1 / 2) = 112.
            final int half = (int) (Math.min(width, height) * point.size / 2);
            // Point 0.5 lands on crop's centre. Example: crop 0,0 to 4000x3000 with x 0.25 gives
            // 2000 + (0.25 - 0.5) * 4000 = 1000.
            final int x = (int) (crop.exactCenterX() + (point.x - 0.5f) * width);
            final int y = (int) (crop.exactCenterY() + (point.y - 0.5f) * height);
            final Rect rect = new Rect(x - half, y - half, x + half, y + half);
            // Clips a rectangle that reaches past crop; for example, a point at x 0 loses its left
            // half.
            rect.intersect(crop);
            rectangles.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rectangles;
    }

    /** Sets the AF trigger that the next request carries: start a scan, or cancel one. */
    public void triggerAf(boolean start) {
        camera.afTrigger = start ? CaptureRequest.CONTROL_AF_TRIGGER_START : CaptureRequest.CONTROL_AF_TRIGGER_CANCEL;
    }

    /** Ends the pending focus request with its outcome; its timeout is no longer needed. */
    void completeFocus(boolean succeeded) {
        // The flags are set before the completer fires, so any code the completer runs reads the
        // final outcome.
        focusCompleted = true;
        focusSucceeded = succeeded;
        // cancel(false) lets a timeout task that is already running finish, and that task's
        // counter check still applies.
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
            timeoutFuture = null;
        }
        if (focusCompleter != null) {
            focusCompleter.set(succeeded);
            focusCompleter = null;
        }
    }

    /** Cancels focus and metering: the regions are dropped and the pending request fails. */
    void cancelFocus() {
        // The regions go back to the shared empty array, and auto AF is switched off.
        afRectangles = NO_RECTANGLES;
        aeRectangles = NO_RECTANGLES;
        awbRectangles = NO_RECTANGLES;
        afAutoMode = false;
        triggerAf(false);
        camera.updateSessionConfig();
        // The pending request fails with StatusException instead of completing, and the completer
        // is nulled so nothing settles it again.
        if (focusCompleter != null) {
            focusCompleter.fail(new StatusException("Cancelled by cancelFocusAndMetering()"));
            focusCompleter = null;
        }
    }
}
