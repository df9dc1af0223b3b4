package C8;

import java.util.List;
import java.util.function.Function;

/**
 * Handles one path provider channel: calls the API method that its index selects with the message
 * as the argument list, and replies with the result or the error.
 */
public class a_2 implements Function<Object, Object> {
    private final d_2 api;
    private final int index;

    public a_2(d_2 api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public Object apply(Object message) {
        List<Object> args = (List<Object>) message;
        return X2.g_2.reply(() -> switch (index) {
            case 0 -> api.getTemporaryPath(args);
            case 1 -> api.getApplicationSupportPath(args);
            case 2 -> api.getApplicationDocumentsPath(args);
            case 3 -> api.getApplicationCachePath(args);
            case 4 -> api.getExternalStoragePath(args);
            case 5 -> api.getExternalCachePaths(args);
            default -> api.getExternalStoragePaths(args);
        });
    }
}
