// Stand-in for the callable-functions endpoint: a local HTTP server on 127.0.0.1 at a free port.
package emulator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Answers a POST of {"data": value} to .../name with {"result": value} from the function registered
 * under that name, or with {"error": {"status", "message"}} when it throws or is not registered.
 */
public final class FunctionsEmulator implements AutoCloseable {
    private final Map<String, Function<Object, Object>> functions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FunctionsEmulator() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The origin that calls are given: http://127.0.0.1:port. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The function gets the request's data as org.json values and returns the result. */
    public void register(String name, Function<Object, Object> function) {
        functions.put(name, function);
    }

    private void handle(HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        final String name = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        String reply;
        // Any method, content type or body without a data field is answered as usual here, while
        // the callable protocol answers a request that is not a POST of application/json with data
        // by 400 and INVALID_ARGUMENT.
        try {
            final Function<Object, Object> function = functions.get(name);
            if (function == null) {
                throw new IllegalArgumentException("No function named " + name);
            }
            final Object data = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).opt("data");
            reply = new JSONObject().put("result", JSONObject.wrap(function.apply(data))).toString();
        }
        catch (Exception e) {
            status = 500;
            // The exception's own message is sent here, while Firebase callable functions send
            // only INTERNAL as the message for an error that is not an HttpsError.
            reply = new JSONObject(Map.of("error", Map.of("status", "INTERNAL", "message", String.valueOf(e.getMessage())))).toString();
        }
        final byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
