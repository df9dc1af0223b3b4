package V6;

import T5.TimeoutSetting;

import java.util.concurrent.TimeUnit;

/** A call's client settings: App Check use, and the timeout (70 seconds unless set). */
public final class FunctionClient {
    public final TimeoutSetting setting;
    public long timeout = 70;
    public TimeUnit timeoutUnit = TimeUnit.SECONDS;

    public FunctionClient(TimeoutSetting setting) {
        this.setting = setting;
    }
}
