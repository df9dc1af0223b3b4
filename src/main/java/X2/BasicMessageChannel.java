/*
 * Binds a channel name on a messenger to a handler. setMessageHandler hands the name, codec and
 * task queue to the messenger together with the handler, so the messenger does all registering and
 * dispatching.
 */
package X2;

import java.util.function.Function;

/**
 * A message channel: a name on the messenger, with the codec its messages pass through and the
 * task queue (or null) its handler runs on. The last constructor argument has no use here.
 */
public class BasicMessageChannel {
    private final g8.BinaryMessenger messenger;
    private final String name;
    private final g8.StandardMessageCodec codec;
    private final Q2.TaskQueue taskQueue;

    public BasicMessageChannel(g8.BinaryMessenger messenger, String name, g8.StandardMessageCodec codec, Q2.TaskQueue taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** Registers handler for this channel's name on the messenger; null removes it. */
    public void setMessageHandler(Function<Object, Object> handler) {
        // This object keeps no handler of its own; each call only forwards to the messenger.
        messenger.setMessageHandler(name, codec, taskQueue, handler);
    }
}
