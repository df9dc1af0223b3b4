/*
 * Reads lens facing and sensor orientation from the camera's characteristics and combines the
 * orientation with the display rotation.
 */
package cameraimpl;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's info, read from its characteristics. */
public class CameraCharacteristicsInfo implements CameraInfo {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public int getLensFacing() {
        return characteristics.get(CameraCharacteristics.LENS_FACING);
    }

    /** Surface rotations 0 to 3 are 0 to 270 degrees; a back lens turns against the display. */
    @Override
    public int getSensorRotationDegrees(int displayRotation) {
        int sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int display = displayRotation * 90;
        // For example, sensor 90 with rotation 1 (90 degrees) gives 0 for a back lens,
        // (90-90+360)%360, and 180 for a front lens, (90+90)%360. The added 360 keeps the back
        // result non-negative.
        return getLensFacing() == CameraCharacteristics.LENS_FACING_BACK
                ? (sensor - display + 360) % 360 : (sensor + display) % 360;
    }
}
