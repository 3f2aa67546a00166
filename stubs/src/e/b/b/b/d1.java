// Plain stand-in for the default bodies of ExoPlayer's listener callbacks: each does nothing.
package e.b.b.b;

/**
 * Static methods, each taking the listener first and then one callback's arguments; every body is
 * empty, so no argument is read and nothing is returned.
 */
public final class d1 {
    private d1() {}
    public static void a(e1.a l, boolean shuffleModeEnabled) {}
    public static void b(e1.a l, boolean isPlaying) {}
    public static void c(e1.a l, s0 mediaItem, int reason) {}
    public static void d(e1.a l, boolean playWhenReady, int reason) {}
    public static void e(e1.a l, b1 playbackParameters) {}
    public static void f(e1.a l, int repeatMode) {}
    public static void g(e1.a l, int reason) {}
    public static void h(e1.a l, k0 error) {}
    public static void i(e1.a l, boolean playWhenReady, int playbackState) {}
    public static void j(e1.a l, int reason) {}
    public static void k(e1.a l, int playbackState) {}
    public static void l(e1.a l) {}
    public static void m(e1.a l, boolean isLoading) {}
    public static void n(e1.a l, p1 timeline, int reason) {}
    public static void o(e1.a l, e.b.b.b.c2.s0 trackGroups, e.b.b.b.e2.k trackSelections) {}
}
