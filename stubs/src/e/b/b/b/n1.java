// Plain stand-in for ExoPlayer's SimpleExoPlayer: keeps what it is given (in its inner player c), decodes nothing.
package e.b.b.b;

public class n1 implements e1 {
    /** The inner player: it keeps the listeners, the items or source to play and the state. */
    public final l0 c = new l0();

    public n1(b builder) {
    }

    /** Sets play-when-ready. */
    public void e(boolean playWhenReady) {
        c.playWhenReady = playWhenReady;
    }

    /** Play-when-ready. */
    public boolean m() {
        return c.playWhenReady;
    }

    /** Adds a listener. */
    public void u(e1.a listener) {
        c.listeners.add(listener);
    }

    @Override
    public void D(e1.a listener) {
        c.D(listener);
    }

    /** Plays this media source: keeps it and counts as prepared. */
    public void R(Object mediaSource) {
        c.items.clear();
        c.source = mediaSource;
        G();
    }

    /** Prepares what it was given. */
    public void G() {
        c.prepared = true;
    }

    /** Stops, keeping what it was given. */
    public void b0() {
        o(false);
    }

    /** Stops; with reset it also forgets what it was given. */
    public void o(boolean reset) {
        c.prepared = false;
        if (reset) {
            c.items.clear();
            c.source = null;
        }
    }

    /** Releases the player. */
    public void S() {
        c.prepared = false;
        c.released = true;
    }

    /** Builder: made with a context, renderers factory and extractors factory. */
    public static class b {
        /** Set once the builder has built its player. */
        public boolean o;

        public b(android.content.Context context, j0 renderersFactory, e.b.b.b.y1.f_2 extractorsFactory) {
        }
    }
}
