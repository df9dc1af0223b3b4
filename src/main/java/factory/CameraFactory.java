/*
 * Queries the system CameraManager. The constructor reads the device's camera ids once into the
 * list, and getCamera wraps one camera's characteristics, turning lookup failures into
 * CameraUnavailableException.
 */
package factory;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import camera.CameraUnavailableException;
import cameraimpl.CameraCharacteristicsInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the device's camera ids and opens a camera's info by id. */
public class CameraFactory {
    public final List<String> availableCameraIds = new ArrayList<>();
    private final CameraManager manager;

    public CameraFactory(Context context) throws CameraAccessException {
        manager = context.getSystemService(CameraManager.class);
        availableCameraIds.addAll(Arrays.asList(manager.getCameraIdList()));
    }

    public Object getCamera(String cameraId) throws CameraUnavailableException {
        try {
            return new CameraCharacteristicsInfo(manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraUnavailableException("Camera " + cameraId + " is unavailable", e);
        }
    }
}
