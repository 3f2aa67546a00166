// Plain stand-in for ExoPlayer's Util: the SDK level and a user agent string.
package e.b.b.b.h2;

import android.content.Context;
import android.os.Build;

public final class c0 {
    /** The SDK level (a test may change it). */
    public static int a_4 = Build.VERSION.SDK_INT;

    private c0() {}

    /** A user agent: "name version, Android release". */
    public static String C(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "?";
        }
        return applicationName + " " + version + ", Android " + Build.VERSION.RELEASE;
    }
}
