/*
 * Calls a remote function over HTTP. call starts a thread that runs post and settles a Task with
 * the outcome. post uses the fixed URL or one built from the name, sends the parameters as JSON
 * under "data" and reads the JSON reply. It turns an "error" object into an IOException and
 * otherwise converts "result" into plain maps and lists.
 */
package X2;

import V6.FunctionClient;
import V6.FunctionOptions;
import V6.FunctionResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A callable function, by name or by URL, called with its client's settings (config). */
public final class CallableRef {
    public final FunctionOptions functions;
    public final String name;
    /**
     * Each public constructor sets one of name and url and leaves the other null; post prefers
     * url.
     */
    public final URL url;
    public final FunctionClient config;

    public CallableRef(FunctionOptions functions, String name, FunctionClient config) {
        this(functions, name, null, config);
    }

    public CallableRef(FunctionOptions functions, URL url, FunctionClient config) {
        this(functions, null, url, config);
    }

    private CallableRef(FunctionOptions functions, String name, URL url, FunctionClient config) {
        this.functions = functions;
        this.name = name;
        this.url = url;
        this.config = config;
    }

    /** Posts {"data": parameters} on another thread; the task gets the reply's result, or fails with its error. */
    public Task<FunctionResult> call(Object parameters) {
        final TaskCompletionSource<FunctionResult> source = new TaskCompletionSource<>();
        // One new thread per call keeps the caller off the network; any Exception, including I/O
        // and JSON ones, fails the task.
        new Thread(() -> {
            try {
                source.setResult(post(parameters));
            }
            catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    private FunctionResult post(Object parameters) throws IOException, JSONException {
        final HttpURLConnection connection = (HttpURLConnection) (url != null ? url : functions.urlFor(name)).openConnection();
        // For example, 70 seconds gives 70000 ms; more than Integer.MAX_VALUE ms (about 24.8 days)
        // wraps when cast.
        final int timeoutMs = (int) config.timeoutUnit.toMillis(config.timeout);
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // JSONObject.wrap converts maps, collections and arrays to JSON types; for example,
            // parameters 5 sends {"data":5}.
            out.write(new JSONObject().put("data", JSONObject.wrap(parameters)).toString().getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the body is read from the error stream, so its "error" object
        // can still be parsed.
        final InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        final JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        final JSONObject error = reply.optJSONObject("error");
        if (error != null) {
            // For example, {"error":{"status":"NOT_FOUND","message":"x"}} throws "NOT_FOUND: x"; a
            // missing field becomes an empty string.
            throw new IOException(error.optString("status") + ": " + error.optString("message"));
        }
        // A reply without "result" makes opt return null, which fromJson passes through, so data
        // is null.
        return new FunctionResult(fromJson(reply.opt("result")));
    }

    /**
     * Converts recursively: JSONObject becomes HashMap, JSONArray becomes ArrayList and
     * JSONObject.NULL becomes null, while other values pass through. For example, {"a":[1,null]}
     * becomes {a=[1, null]}.
     */
    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            final Map<String, Object> map = new HashMap<>();
            for (final Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
                final String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            final List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
