package E8;

import java.util.List;
import java.util.function.Function;

/**
 * Handles one URL launcher channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class d_2 implements Function<Object, Object> {
    private final e5.k_2 api;
    private final int index;

    public d_2(int index, e5.k_2 api) {
        this.api = api;
        this.index = index;
    }

    @Override
    public Object apply(Object message) {
        List<Object> args = (List<Object>) message;
        return X2.g_2.reply(() -> switch (index) {
            case 0 -> api.canLaunchUrl(args);
            case 1 -> api.launchUrl(args);
            case 2 -> api.openUrlInApp(args);
            case 3 -> api.supportsCustomTabs(args);
            default -> api.closeWebView(args);
        });
    }
}
