/*
 * Mutable per-call settings; CallableRef.post converts timeout with timeoutUnit to milliseconds
 * and uses the result for both connect and read timeouts.
 */
package V6;

import T5.AppCheckSetting;

import java.util.concurrent.TimeUnit;

/** A call's client settings: App Check use, and the timeout (70 seconds unless set). */
public final class FunctionClient {
    public final AppCheckSetting setting;
    public long timeout = 70;
    public TimeUnit timeoutUnit = TimeUnit.SECONDS;

    public FunctionClient(AppCheckSetting setting) {
        this.setting = setting;
    }
}
