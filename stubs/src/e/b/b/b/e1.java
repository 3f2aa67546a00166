// Plain stand-in for ExoPlayer's Player interface and its event listener (e1.a); nothing calls the listener.
package e.b.b.b;

public interface e1 {
    /** Removes a listener. */
    void D(a listener);

    /** Player events; every callback does nothing unless overridden. */
    interface a {
        default void W(int playbackState) {}
        default void k(boolean playWhenReady, int playbackState) {}
        default void c() {}
        default void I(boolean isLoading) {}
        default void S(boolean isPlaying) {}
        default void B(int repeatMode) {}
        default void q(boolean shuffleModeEnabled) {}
        default void F(e.b.b.b.c2.s0 trackGroups, e.b.b.b.e2.k trackSelections) {}
        default void C(boolean playWhenReady, int reason) {}
        default void K(b1 playbackParameters) {}
        default void g(int reason) {}
        default void r(s0 mediaItem, int reason) {}
        default void x(p1 timeline, int reason) {}
        default void l(int reason) {}
        default void m(k0 error) {}
    }
}
