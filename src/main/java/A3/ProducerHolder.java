/*
 * Pairs one player with its own ProducerState, which is created together with the holder and is
 * never replaced, since the field is final.
 */
package A3;

import B5.CameraConfig;

/** A player and its producer list state. */
public final class ProducerHolder {
    public final CameraConfig player;
    public final ProducerState state = new ProducerState();

    public ProducerHolder(CameraConfig player) {
        this.player = player;
    }
}
