/*
 * Declares the video player calls as untyped methods, each returning the raw reply value. Their
 * declaration order matches VideoPlayerCallHandler's indexes, so adding or reordering methods
 * means changing that switch.
 */
package F8;

import java.util.List;

/**
 * The video player calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface VideoPlayerApi {
    Object initialize(List<Object> args);

    Object pause(List<Object> args);

    Object setMixWithOthers(List<Object> args);

    Object create(List<Object> args);

    Object dispose(List<Object> args);

    Object setLooping(List<Object> args);

    Object setVolume(List<Object> args);

    Object setPlaybackSpeed(List<Object> args);

    Object play(List<Object> args);

    Object position(List<Object> args);

    Object seekTo(List<Object> args);
}
