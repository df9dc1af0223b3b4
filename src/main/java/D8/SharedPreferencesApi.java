/*
 * Declares the shared preferences calls as untyped methods. Their order matches
 * SharedPreferencesCallHandler's indexes, so changing one means changing the other.
 */
package D8;

import java.util.List;

/**
 * The shared preferences calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface SharedPreferencesApi {
    Object remove(List<Object> args);

    Object setBool(List<Object> args);

    Object setString(List<Object> args);

    Object setInt(List<Object> args);

    Object setDouble(List<Object> args);

    Object setStringList(List<Object> args);

    Object clear(List<Object> args);

    Object getAll(List<Object> args);
}
