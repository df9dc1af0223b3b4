package interop;

import quirks.Quirk;

/** A device quirk of a camera. */
public interface CameraQuirk extends Quirk {
}
