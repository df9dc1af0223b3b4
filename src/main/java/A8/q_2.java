package A8;

import java.util.List;

/**
 * Handles one image picker channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class q_2 extends X2.CallHandler<k_2> {
    public q_2(k_2 api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (index) {
            case 0 -> api.pickImages(args);
            case 1 -> api.pickVideos(args);
            case 2 -> api.pickMedia(args);
            default -> api.retrieveLostResults(args);
        };
    }
}
