/*
 * Holds the package name sent with review requests, the connector whose handler runs them, and a
 * shared logger tagged ReviewService.
 */
package review;

import playcore.PlayLogger;
import playcore.ServiceConnector;

/** Asks the app store's review service for an app's review flow; without a connector it cannot. */
public class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector;

    public ReviewClient(String packageName, ServiceConnector connector) {
        this.packageName = packageName;
        this.connector = connector;
    }
}
