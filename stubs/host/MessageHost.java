// Stand-in for the message host: the engine that carries channel messages between a caller's UI code and this library.
package host;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

public class MessageHost implements messaging.HostMessenger {
    private record Channel(g8.StandardMessageCodec codec, Q2.TaskQueue taskQueue, Function<Object, Object> handler) {
    }

    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "message-host");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public Q2.TaskQueue makeBackgroundTaskQueue() {
        return background::execute;
    }

    @Override
    public void setMessageHandler(String name, g8.StandardMessageCodec codec, Q2.TaskQueue taskQueue, Function<Object, Object> handler) {
        if (handler == null) {
            channels.remove(name);
        } else {
            channels.put(name, new Channel(codec, taskQueue, handler));
        }
    }

    /**
     * Sends message on the named channel: it is encoded with the channel's codec, handed to the
     * handler, and its reply is decoded for reply; with no handler, reply gets null.
     */
    public void send(String name, Object message, Consumer<Object> reply) {
        Channel channel = channels.get(name);
        if (channel == null) {
            reply.accept(null);
            return;
        }
        ByteBuffer encoded = channel.codec.encode(message);
        Runnable delivery = () -> {
            Object answer = channel.handler.apply(channel.codec.decode(encoded));
            reply.accept(channel.codec.decode(channel.codec.encode(answer)));
        };
        if (channel.taskQueue == null) {
            delivery.run();
        } else {
            channel.taskQueue.execute(delivery);
        }
    }
}
