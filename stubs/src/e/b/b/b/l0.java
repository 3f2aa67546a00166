// Plain stand-in for ExoPlayer's inner player (ExoPlayerImpl): keeps listeners, what to play and the state.
package e.b.b.b;

import java.util.ArrayList;
import java.util.List;

public class l0 implements e1 {
    /** The player's looper (the main one). */
    public final android.os.Looper p = android.os.Looper.getMainLooper();
    public final List<e1.a> listeners = new ArrayList<>();
    /** Media items set by a(list); empty when a media source was given instead. */
    public final List<s0> items = new ArrayList<>();
    /** The media source given to n1.R (HlsMediaSource or c2.k0), null when items were set. */
    public Object source;
    public boolean playWhenReady, prepared, released;

    /** Sets the media items to play (replacing any source). */
    public void a(List<s0> mediaItems) {
        source = null;
        items.clear();
        items.addAll(mediaItems);
    }

    /** Removes a listener. */
    @Override
    public void D(e1.a listener) {
        listeners.remove(listener);
    }
}
