/*
 * Declares the URL launcher calls a caller implements. Each takes a decoded message's argument
 * list and returns the value sent back as the reply.
 */
package e5;

import java.util.List;

/**
 * The URL launcher calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface UrlLauncherApi {
    Object canLaunchUrl(List<Object> args);

    Object launchUrl(List<Object> args);

    Object openUrlInApp(List<Object> args);

    Object supportsCustomTabs(List<Object> args);

    Object closeWebView(List<Object> args);
}
