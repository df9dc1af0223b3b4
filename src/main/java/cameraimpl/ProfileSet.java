/*
 * Read-only view of one quality's profiles. The constructor is package-private, so code outside
 * the package gets sets through ProfileSets.create, which stores unmodifiable copies of both
 * lists.
 */
package cameraimpl;

import java.util.List;

/** A quality's encoder profiles: its default duration, file format, audio and video profiles. */
public class ProfileSet {
    private final int defaultDuration;
    private final int fileFormat;
    /**
     * Elements are untyped; CamcorderProfileProvider always passes an empty list.
     */
    private final List<Object> audioProfiles;
    private final List<VideoProfile> videoProfiles;

    ProfileSet(int defaultDuration, int fileFormat, List<Object> audioProfiles, List<VideoProfile> videoProfiles) {
        this.defaultDuration = defaultDuration;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public List<Object> getAudioProfiles() {
        return audioProfiles;
    }

    public List<VideoProfile> getVideoProfiles() {
        return videoProfiles;
    }
}
