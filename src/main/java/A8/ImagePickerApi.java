/*
 * Declares the image picker calls as untyped methods. Their declaration order matches
 * ImagePickerCallHandler's indexes, so adding or reordering one means changing that switch too.
 */
package A8;

import java.util.List;

/**
 * The image picker calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface ImagePickerApi {
    Object pickImages(List<Object> args);

    Object pickVideos(List<Object> args);

    Object pickMedia(List<Object> args);

    Object retrieveLostResults(List<Object> args);
}
