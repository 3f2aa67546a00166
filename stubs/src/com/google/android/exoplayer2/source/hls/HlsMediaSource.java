// Plain stand-in for ExoPlayer's HlsMediaSource: keeps the media item it was made for.
package com.google.android.exoplayer2.source.hls;

import e.b.b.b.s0;

public class HlsMediaSource {
    public final s0 item;

    public HlsMediaSource(s0 item) {
        this.item = item;
    }

    public static class Factory {
        /** Extractor factory. */
        public e.b.b.b.c2.x0.g_2 c;
        /** Allow chunkless preparation. */
        public boolean i;

        public Factory(e.b.b.b.g2.u dataSourceFactory) {
        }

        /** An HLS source for this media item. */
        public HlsMediaSource c(s0 mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
