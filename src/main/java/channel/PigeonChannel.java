/*
 * Passes its constructor arguments straight to BasicMessageChannel, so the name, codec and task
 * queue behave exactly as they do there.
 */
package channel;

import java.util.function.Function;

/**
 * The channel under the name PigeonUtils uses; setHandler is X2.BasicMessageChannel's
 * setMessageHandler.
 */
public class PigeonChannel extends X2.BasicMessageChannel {
    public PigeonChannel(messaging.HostMessenger messenger, String name, g8.StandardMessageCodec codec, Q2.TaskQueue taskQueue, int flags) {
        super(messenger, name, codec, taskQueue, flags);
    }

    public void setHandler(Function<Object, Object> handler) {
        setMessageHandler(handler);
    }
}
