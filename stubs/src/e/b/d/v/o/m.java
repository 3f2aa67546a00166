// Stand-in for Remote Config's value lookup: c the active container, d the defaults; static helpers read them.
package e.b.d.v.o;

import android.util.Log;

public class m {

    /** Active values (fetched and activated; set by tests here). */
    public final e c = new e();

    /** Default values (from the defaults XML). */
    public final e d = new e();

    /** The container's value for key, or null. */
    public static String c(e container, String key) {
        return container == null ? null : container.values.get(key);
    }

    /** The container whose values a lookup used. */
    public static e b(e container) {
        return container;
    }

    /** Tells that key was served from the container. */
    public void a(String key, e container) {
        Log.v("FirebaseRemoteConfig", "Value of '" + key + "' from " + (container == c ? "active" : "default") + " config");
    }

    /** Logs that no value of the type exists for key. */
    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
