/*
 * Reads the platform camcorder profile for one camera id and quality. It repackages the duration,
 * file format and frame size as an unmodifiable ProfileSet with an empty audio list and a single
 * video profile.
 */
package cameraimpl;

import android.media.CamcorderProfile;
import java.util.Collections;

/** The profiles that a camera's camcorder profile gives for each quality; audio is not read. */
public class CamcorderProfileProvider implements ProfileProvider {
    private final int cameraId;

    public CamcorderProfileProvider(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public boolean hasProfile(int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public ProfileSet getProfiles(int quality) {
        // Checking first avoids asking the platform for a profile this camera lacks.
        if (!hasProfile(quality)) {
            return null;
        }
        CamcorderProfile profile = CamcorderProfile.get(cameraId, quality);
        return ProfileSets.create(profile.duration, profile.fileFormat, Collections.emptyList(),
                Collections.singletonList(new VideoProfile(profile.videoFrameWidth, profile.videoFrameHeight)));
    }
}
