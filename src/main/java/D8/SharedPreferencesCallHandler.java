/*
 * Connects one shared preferences channel to one SharedPreferencesApi method, fixed by the index
 * given at construction; call passes the message's argument list through unchanged.
 */
package D8;

import java.util.List;

/**
 * Handles one shared preferences channel: calls the API method that its index selects with the
 * message as the argument list, and replies with the result or the error.
 */
public class SharedPreferencesCallHandler extends X2.CallHandler<SharedPreferencesApi> {
    public SharedPreferencesCallHandler(SharedPreferencesApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 6 follow SharedPreferencesApi's declaration order; any other index,
        // negative ones included, reaches getAll.
        return switch (index) {
            case 0 -> api.remove(args);
            case 1 -> api.setBool(args);
            case 2 -> api.setString(args);
            case 3 -> api.setInt(args);
            case 4 -> api.setDouble(args);
            case 5 -> api.setStringList(args);
            case 6 -> api.clear(args);
            default -> api.getAll(args);
        };
    }
}
