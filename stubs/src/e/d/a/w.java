// Stand-in for Picasso's Request: only its builder b (resize size, centre crop and its gravity) is used.
package e.d.a;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;

public final class w {
    private w() {
    }

    public static final class b {
        int width;
        int height;
        /** Centre crop to the resize size (instead of stretching to it). */
        public boolean e;
        /** Where the crop is taken from. */
        public int f = Gravity.CENTER;

        /** Resize to width x height; ignored unless both are above 0. */
        public b a(int width, int height) {
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
            }
            return this;
        }

        Bitmap transform(Bitmap source, int targetWidth, int targetHeight) {
            if (targetWidth <= 0 || targetHeight <= 0) {
                return source;
            }
            if (e) {
                float scale = Math.max(targetWidth / (float) source.getWidth(), targetHeight / (float) source.getHeight());
                int cropWidth = Math.max(1, Math.min(source.getWidth(), Math.round(targetWidth / scale)));
                int cropHeight = Math.max(1, Math.min(source.getHeight(), Math.round(targetHeight / scale)));
                Rect crop = new Rect();
                Gravity.apply(f, cropWidth, cropHeight, new Rect(0, 0, source.getWidth(), source.getHeight()), crop);
                source = Bitmap.createBitmap(source, crop.left, crop.top, cropWidth, cropHeight);
            }
            return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        }
    }
}
