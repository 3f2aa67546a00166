// Plain stand-in for the support library's MediaSessionCompat: hands on to android.media.session.MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import java.util.ArrayList;
import java.util.List;

public class MediaSessionCompat {
    /** The session's implementation; a_4.a(active) switches it on or off, a_4.b() releases it. */
    public final Impl a_4;
    /** Listeners told when the session's active state changes. */
    public final List<h_2> c = new ArrayList<>();

    public MediaSessionCompat(Context context, String tag) {
        a_4 = new Impl(new MediaSession(context, tag));
    }

    public static class Impl {
        public final MediaSession session;

        Impl(MediaSession session) {
            this.session = session;
        }

        public void a(boolean active) {
            session.setActive(active);
        }

        public void b() {
            session.release();
        }
    }

    /** Active-state listener. */
    public interface h_2 {
        void a();
    }
}
