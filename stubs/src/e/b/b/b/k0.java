// Plain stand-in for ExoPlayer's ExoPlaybackException: a type code and the cause.
package e.b.b.b;

import java.io.IOException;

public class k0 extends Exception {
    /** Type: 0 source, 1 renderer, 2 unexpected, 3 remote, 4 out of memory, 5 timeout. */
    public final int c;
    public final Throwable k;

    public k0(int type, Throwable cause) {
        super(cause);
        c = type;
        k = cause;
    }

    /** The out-of-memory cause. */
    public OutOfMemoryError b() {
        return (OutOfMemoryError) k;
    }

    /** The renderer cause. */
    public Exception c() {
        return (Exception) k;
    }

    /** The source cause. */
    public IOException d() {
        return (IOException) k;
    }

    /** The unexpected (or remote) cause. */
    public RuntimeException e() {
        return (RuntimeException) k;
    }
}
