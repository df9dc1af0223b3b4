/*
 * Decides, one capture result at a time, when a focus request ends, and passes the outcome to
 * MeteringController.completeFocus. SessionCallback calls test on every completed capture and
 * drops this listener once it returns true.
 */
package w;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.function.Predicate;

/**
 * The result listener of one focus request. It reads only results of session update
 * sessionUpdateId or later (the request's tag) and ends the request once AF has locked, or at the
 * first such result when AF is not scanning in auto mode. It returns true when it is done.
 */
public final class FocusTimeout implements Predicate<TotalCaptureResult> {
    private final MeteringController controller;
    private final boolean afAutoSupported;
    private final long sessionUpdateId;

    public FocusTimeout(MeteringController controller, boolean afAutoSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afAutoSupported = afAutoSupported;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean test(TotalCaptureResult result) {
        final Object tag = result.getRequest().getTag();
        // Untagged results and results of older configs are skipped, and the listener stays
        // registered. Example: with sessionUpdateId 5, a result tagged 4 returns false, while a
        // result tagged 5 or 6 is read.
        if (!(tag instanceof Long) || (Long) tag < sessionUpdateId) {
            return false;
        }
        // Without auto AF there is no scan to wait for, so the first matching result ends the
        // request as unsuccessful.
        if (!controller.afAutoMode || !afAutoSupported) {
            controller.completeFocus(false);
            return true;
        }
        final Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // Only the two locked states end the wait; a null state or any other state keeps the
        // listener registered.
        if (afState == null || afState != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED && afState != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            return false;
        }
        // FOCUSED_LOCKED reports success, and NOT_FOCUSED_LOCKED reports failure.
        controller.completeFocus(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        return true;
    }
}
