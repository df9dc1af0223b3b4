/*
 * Connects one path provider channel to one PathProviderApi method, fixed by the index given at
 * construction; call passes the message's argument list through unchanged.
 */
package C8;

import java.util.List;

/**
 * Handles one path provider channel: calls the API method that its index selects with the message
 * as the argument list, and replies with the result or the error.
 */
public class PathProviderCallHandler extends X2.CallHandler<PathProviderApi> {
    public PathProviderCallHandler(PathProviderApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 5 follow the declaration order of PathProviderApi; every other index,
        // negative ones included, reaches getExternalStoragePaths.
        return switch (index) {
            case 0 -> api.getTemporaryPath(args);
            case 1 -> api.getApplicationSupportPath(args);
            case 2 -> api.getApplicationDocumentsPath(args);
            case 3 -> api.getApplicationCachePath(args);
            case 4 -> api.getExternalStoragePath(args);
            case 5 -> api.getExternalCachePaths(args);
            default -> api.getExternalStoragePaths(args);
        };
    }
}
