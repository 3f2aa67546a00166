// Plain stand-in for Firebase Crashlytics: a(): the instance; b(t) writes the error to Logcat (tag "Crashlytics").
package e.b.d.m;

import android.util.Log;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {}

    public static d_2 a() {
        return INSTANCE;
    }

    /** Records a non-fatal error. */
    public void b(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal", throwable);
    }
}
