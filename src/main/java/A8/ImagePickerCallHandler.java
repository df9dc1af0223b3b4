/*
 * Connects one channel to one ImagePickerApi method: the index given at construction fixes the
 * method, and call passes the message's argument list straight to it.
 */
package A8;

import java.util.List;

/**
 * Handles one image picker channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class ImagePickerCallHandler extends X2.CallHandler<ImagePickerApi> {
    public ImagePickerCallHandler(ImagePickerApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 2 each pick one method; any other index, negative ones included, falls to
        // retrieveLostResults.
        return switch (index) {
            case 0 -> api.pickImages(args);
            case 1 -> api.pickVideos(args);
            case 2 -> api.pickMedia(args);
            default -> api.retrieveLostResults(args);
        };
    }
}
