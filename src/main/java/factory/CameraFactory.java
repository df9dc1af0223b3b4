package factory;

import camera.CameraUnavailableException;
import java.util.ArrayList;
import java.util.List;

/** Lists the device's camera ids and opens a camera by id. */
public class CameraFactory {
    public final List<String> availableCameraIds = new ArrayList<>();

    public Object getCamera(String cameraId) throws CameraUnavailableException {
        throw new CameraUnavailableException("Camera " + cameraId + " is unavailable", null);
    }
}
