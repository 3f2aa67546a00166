// Plain stand-in for the AdMob start-up call (MobileAds.initialize): logs that it ran.
package e.b.b.b.f2;

public final class k {
    private k() {}

    public static void l(android.content.Context context) {
        android.util.Log.i("MobileAds", "ads started (stand-in)");
    }
}
