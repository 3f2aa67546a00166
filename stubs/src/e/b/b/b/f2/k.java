// Plain stand-in for the AdMob start-up call (MobileAds.initialize): notes that it ran.
package e.b.b.b.f2;

public final class k {
    public static boolean started;

    private k() {}

    public static void l(android.content.Context context) {
        started = true;
        android.util.Log.i("MobileAds", "ads started (stand-in)");
    }
}
