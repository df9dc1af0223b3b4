/*
 * Implemented by CamcorderProfileProvider, whose getProfiles calls hasProfile itself first.
 */
package cameraimpl;

/** Gives the encoder profiles of each quality. */
public interface ProfileProvider {
    boolean hasProfile(int quality);

    /** The profiles of a quality, or null when it has none. */
    ProfileSet getProfiles(int quality);
}
