package A8;

import java.util.List;
import java.util.function.Function;

/**
 * Handles one image picker channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class q_2 implements Function<Object, Object> {
    private final k_2 api;
    private final int index;

    public q_2(k_2 api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public Object apply(Object message) {
        List<Object> args = (List<Object>) message;
        return X2.g_2.reply(() -> switch (index) {
            case 0 -> api.pickImages(args);
            case 1 -> api.pickVideos(args);
            case 2 -> api.pickMedia(args);
            default -> api.retrieveLostResults(args);
        });
    }
}
