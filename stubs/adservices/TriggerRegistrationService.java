// Stand-in for the ad-services measurement service that registers trigger URIs: in process, it answers from its input.
package adservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import futures.ResultCallback;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TriggerRegistrationService {
    public static final String PERMISSION = "android.permission.ACCESS_ADSERVICES_ATTRIBUTION";
    private final Context context;
    private final int maxPerSecond;
    private final ArrayDeque<Long> recent = new ArrayDeque<>();

    public TriggerRegistrationService(Context context, int maxPerSecond) {
        this.context = context;
        this.maxPerSecond = maxPerSecond;
    }

    /**
     * Registers an https trigger URI for an app that holds the permission, at most maxPerSecond a
     * second, and reports the outcome to the callback on the executor.
     */
    public void registerTrigger(Uri uri, Executor executor, ResultCallback callback) {
        long now = SystemClock.uptimeMillis();
        while (!recent.isEmpty() && now - recent.peek() >= 1000) {
            recent.poll();
        }
        // This stub never contacts the trigger URI, while the real ad-services measurement service
        // fetches the trigger registration from it over the network.
        Exception failure = null;
        if (context.checkCallingOrSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            failure = new SecurityException("Caller is not authorized to call this API. Missing " + PERMISSION);
        } else if (!"https".equals(uri.getScheme())) {
            failure = new IllegalArgumentException("Trigger URI must use https: " + uri);
        } else if (recent.size() >= maxPerSecond) {
            failure = new IllegalStateException("Rate limit reached");
        } else {
            recent.add(now);
        }
        Exception result = failure;
        executor.execute(() -> {
            if (result == null) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(result);
            }
        });
    }
}
