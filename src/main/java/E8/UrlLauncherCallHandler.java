/*
 * Connects one URL launcher channel to one UrlLauncherApi method, chosen by the index given at
 * construction, and passes the message's argument list through unchanged.
 */
package E8;

import java.util.List;

/**
 * Handles one URL launcher channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class UrlLauncherCallHandler extends X2.CallHandler<e5.UrlLauncherApi> {
    /**
     * The index comes first in this constructor, unlike the other call handlers, which take the
     * API first.
     */
    public UrlLauncherCallHandler(int index, e5.UrlLauncherApi api) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 3 pick one method each; any other index, negative ones included, reaches
        // closeWebView.
        return switch (index) {
            case 0 -> api.canLaunchUrl(args);
            case 1 -> api.launchUrl(args);
            case 2 -> api.openUrlInApp(args);
            case 3 -> api.supportsCustomTabs(args);
            default -> api.closeWebView(args);
        };
    }
}
