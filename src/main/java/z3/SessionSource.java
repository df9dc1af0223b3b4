/*
 * Lets callers read, through one call, the surface a player is on.
 */
package z3;

import b4.CaptureSurface;

/** A player whose snapshot is the surface it is on now. */
public interface SessionSource {
    CaptureSurface snapshot();
}
