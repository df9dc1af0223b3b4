// Stand-in for the app store's in-app review service: in process, it answers from the apps installed on the device and grants nothing paid.
package appstore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ReviewService {
    private final PackageManager packageManager;

    public ReviewService(Context context) {
        packageManager = context.getPackageManager();
    }

    /** The review flow of an installed app, an intent that opens its store page; null for an app not installed. */
    public Intent requestReviewFlow(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
