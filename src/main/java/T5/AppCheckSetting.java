/*
 * Immutable pair of values fixed at construction; FunctionClient holds one per call.
 */
package T5;

/** A call's App Check setting: whether it uses a limited-use token, and the setting's value. */
public final class AppCheckSetting {
    public final boolean limitedUseAppCheckToken;
    /**
     * Stored as given, with no range check.
     */
    public final int value;

    public AppCheckSetting(boolean limitedUseAppCheckToken, int value) {
        this.limitedUseAppCheckToken = limitedUseAppCheckToken;
        this.value = value;
    }
}
