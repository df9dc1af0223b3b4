/*
 * Runs one delayed step of a focus request in MeteringController: it first detaches the request's
 * result listener, then either ends the request as timed out or cancels metering.
 */
package w;

/**
 * A task scheduled for one focus request (counter): kind 0 ends it as timed out, without success;
 * kind 1 auto-cancels focus and metering. Once a later request has started, it does nothing.
 */
public final class FocusTask implements Runnable {
    private final int kind;
    private final long counter;
    private final MeteringController controller;

    public FocusTask(int kind, long counter, MeteringController controller) {
        this.kind = kind;
        this.counter = counter;
        this.controller = controller;
    }

    @Override
    public void run() {
        // focusCounter moves on with each new request. A late task, say for counter 3 after the
        // counter has reached 4, returns here and leaves the newer request alone.
        if (controller.focusCounter != counter) {
            return;
        }
        // Detached first, so a result that arrives afterwards can no longer end the request a
        // second time.
        controller.camera.sessionCallback.resultListeners.remove(controller.focusListener);
        if (kind == 0) {
            controller.completeFocus(false);
        }
        else {
            controller.cancelFocus();
        }
    }
}
