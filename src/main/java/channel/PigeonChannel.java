package channel;

import java.util.function.Function;

/**
 * The channel under the name PigeonUtils uses; setHandler is X2.g_2's c0.
 */
public class PigeonChannel extends X2.g_2 {
    public PigeonChannel(messaging.HostMessenger messenger, String name, g8.w_2 codec, Q2.b_2 taskQueue, int flags) {
        super(messenger, name, codec, taskQueue, flags);
    }

    public void setHandler(Function<Object, Object> handler) {
        c0(handler);
    }
}
