// Plain stand-in for ExoPlayer's ProgressiveMediaSource: keeps the media item it was made for.
package e.b.b.b.c2;

import android.net.Uri;
import e.b.b.b.s0;

public class k0 {
    public final s0 item;

    public k0(s0 item) {
        this.item = item;
    }

    /** Factory: made with a data source factory (g2.u or x1.b.b) and an extractors factory. */
    public static class b {
        public b(Object dataSourceFactory, e.b.b.b.y1.f_2 extractorsFactory) {
        }

        /** A progressive source for this URI. */
        public k0 e(Uri uri) {
            return new k0(s0.b(uri));
        }
    }
}
