/*
 * Keeps the mutable list state of one player's producers; every field is public and starts null.
 * resolve works out the current surface from the player's snapshot and the list, while update only
 * records the latest snapshot in playing and leaves items, head, selected, current and period as
 * they were.
 */
package A3;

import B5.CameraConfig;

import N5.ConfigList;

import b4.CaptureSurface;

import z3.CameraRequest;
import z3.SessionSource;

/** The producers' list state: the items, their head, the selected and current surfaces, and the player's latest. */
public final class ProducerState {
    public ConfigList items;
    public CaptureSurface head;
    public CaptureSurface selected;
    public CaptureSurface current;
    public CameraRequest period;
    /** The surface the player was on at the latest update. */
    public CaptureSurface playing;

    /** The current surface: the one the player is on when the list holds it, else the head. */
    public static CaptureSurface resolve(CameraConfig player, ConfigList items, CaptureSurface head, CameraRequest period) {
        // The player must also implement SessionSource; any other CameraConfig fails this cast
        // with a ClassCastException.
        final CaptureSurface playing = ((SessionSource) player).snapshot();
        // contains compares by equals, so the snapshot is returned only when the list holds an
        // equal surface; otherwise head is returned, even when head is null.
        return items.contains(playing) ? playing : head;
    }

    /** Refreshes the state from the player's snapshot; current is kept. */
    public void update(CaptureSurface snapshot) {
        playing = snapshot;
    }
}
