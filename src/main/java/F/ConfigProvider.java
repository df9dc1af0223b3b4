package F;

/**
 * A holder of options.
 */
public interface ConfigProvider {
    /** The live option set, not a copy. */
    Config getConfig();
}
