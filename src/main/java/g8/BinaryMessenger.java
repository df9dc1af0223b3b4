package g8;

import java.util.function.Function;

/**
 * The messenger that carries channel messages; the host that loads this library implements it.
 */
public interface BinaryMessenger {
    /** A new task queue for one channel's handler. */
    Q2.TaskQueue makeBackgroundTaskQueue();

    /**
     * Sets the handler of the channel called name, whose messages and replies pass through codec;
     * the handler runs on taskQueue unless it is null. A null handler removes the channel's one.
     */
    void setMessageHandler(String name, StandardMessageCodec codec, Q2.TaskQueue taskQueue, Function<Object, Object> handler);
}
