/*
 * Holds the current zoom ratio, which stays 1.0 until setRatio changes it.
 */
package w;

/** The zoom ratio in use. */
public final class ZoomState {
    public float ratio = 1.0f;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
