/*
 * Stores the zoom ratio that applyZoom sets and derives from it the crop rectangle that
 * cropSensorRegion returns.
 */
package w;

import android.graphics.Rect;

import e0.CompleterHolder;

/** Zooms by cropping the sensor's active array around its centre. */
public final class ZoomHandler {
    public final Rect activeArray;
    public float ratio = 1.0f;

    public ZoomHandler(Rect activeArray) {
        this.activeArray = activeArray;
    }

    /** Records the ratio that the next session config crops to, and completes the caller. */
    public void applyZoom(float ratio, CompleterHolder completer) {
        this.ratio = ratio;
        // The completer is set to null at once; the new ratio shows only in crops computed later.
        completer.set(null);
    }

    public Rect cropSensorRegion() {
        // Example: an active array 0,0 to 4000x3000 at ratio 2 gives a 2000x1500 crop with left
        // 1000 and top 750. At ratio 1 the crop is the whole array.
        final int width = (int) (activeArray.width() / ratio);
        final int height = (int) (activeArray.height() / ratio);
        final int left = activeArray.centerX() - width / 2;
        final int top = activeArray.centerY() - height / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
