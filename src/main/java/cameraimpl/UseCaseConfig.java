package cameraimpl;

/** A use case's configuration. */
public class UseCaseConfig {
}
