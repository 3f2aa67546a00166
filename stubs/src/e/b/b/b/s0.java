// Plain stand-in for ExoPlayer's MediaItem: the URI and MIME type to play.
package e.b.b.b;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

public class s0 {
    /** Where to play from (uri, mimeType); null when none was given. */
    public final e_2 properties;

    public s0(String mediaId, c_2 clipping, e_2 properties, t0 metadata, Object liveConfiguration) {
        this.properties = properties;
    }

    /** The URI to play, or null. */
    public Uri uri() {
        return properties == null ? null : properties.uri;
    }

    /** A media item for this URI. */
    public static s0 b(Uri uri) {
        List<Object> none = Collections.emptyList();
        return new s0(String.valueOf(uri), null, new e_2(uri, null, null, none, null, none, null, null, null), null, null);
    }

    /** Clipping properties (start, end and flags): nothing is clipped here. */
    public static class c_2 {
        public c_2(long start, long end, boolean relativeToLive, boolean relativeToDefault, boolean startsAtKeyFrame, Object extra) {
        }
    }

    /** Playback properties: the URI and MIME type. */
    public static class e_2 {
        public final Uri uri;
        public final String mimeType;

        public e_2(Uri uri, String mimeType, Object drm, List<?> streamKeys, String customCacheKey,
                   List<?> subtitles, Object adTagUri, Object tag, Object extra) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }
}
