// Plain stand-in for ExoPlayer's MediaSessionConnector: keeps its player; publishes nothing.
package e.b.b.b.x1.a;

import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import e.b.b.b.e1;

public class a {
    /** The looper it runs on (the main one). */
    public final Looper b = Looper.getMainLooper();
    /** Its player listener (does nothing). */
    public final e1.a c = new e1.a() {};
    /** The connected player, or null. */
    public e1 j;

    public a(MediaSessionCompat session) {
    }

    /** Updates the session's playback state: nothing to do here. */
    public void c() {}

    /** Updates the session's metadata: nothing to do here. */
    public void b() {}
}
