/*
 * Declares the path provider calls as untyped methods, each returning the raw reply value. Their
 * declaration order matches PathProviderCallHandler's indexes, so changes here need the switch
 * changed too.
 */
package C8;

import java.util.List;

/**
 * The path provider calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface PathProviderApi {
    Object getTemporaryPath(List<Object> args);

    Object getApplicationSupportPath(List<Object> args);

    Object getApplicationDocumentsPath(List<Object> args);

    Object getApplicationCachePath(List<Object> args);

    Object getExternalStoragePath(List<Object> args);

    Object getExternalCachePaths(List<Object> args);

    Object getExternalStoragePaths(List<Object> args);
}
