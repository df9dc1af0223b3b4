/*
 * The configs are fixed at construction; attached and active start false and are set directly,
 * with nothing tying one flag to the other.
 */
package cameraimpl;

/** A use case's configs and whether it is attached and active. */
public class UseCaseAttachInfo {
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;
    public boolean attached;
    public boolean active;

    public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
    }
}
