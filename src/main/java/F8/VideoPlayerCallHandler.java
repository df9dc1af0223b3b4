/*
 * Connects one video player channel to one VideoPlayerApi method, fixed by the index given at
 * construction. call hands the message's argument list to that method unchanged and returns its
 * result.
 */
package F8;

import java.util.List;

/**
 * Handles one video player channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class VideoPlayerCallHandler extends X2.CallHandler<VideoPlayerApi> {
    public VideoPlayerCallHandler(VideoPlayerApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 9 follow VideoPlayerApi's declaration order, for example 8 for play; any
        // other index, negative ones included, reaches seekTo.
        return switch (index) {
            case 0 -> api.initialize(args);
            case 1 -> api.pause(args);
            case 2 -> api.setMixWithOthers(args);
            case 3 -> api.create(args);
            case 4 -> api.dispose(args);
            case 5 -> api.setLooping(args);
            case 6 -> api.setVolume(args);
            case 7 -> api.setPlaybackSpeed(args);
            case 8 -> api.play(args);
            case 9 -> api.position(args);
            default -> api.seekTo(args);
        };
    }
}
