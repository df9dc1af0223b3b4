package X2;

import java.util.function.Function;

/**
 * A message channel: a name on the messenger, with the codec its messages pass through and the
 * task queue (or null) its handler runs on. The last constructor argument has no use here.
 */
public class g_2 {
    private final g8.f messenger;
    private final String name;
    private final g8.w_2 codec;
    private final Q2.b_2 taskQueue;

    public g_2(g8.f messenger, String name, g8.w_2 codec, Q2.b_2 taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** Registers handler for this channel's name on the messenger; null removes it. */
    public void c0(Function<Object, Object> handler) {
        messenger.setMessageHandler(name, codec, taskQueue, handler);
    }
}
