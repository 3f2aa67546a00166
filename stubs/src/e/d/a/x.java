// Stand-in for Picasso's RequestCreator: one image request; b holds its options, b(ImageView, callback) loads it.
package e.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class x {
    /** The options (resize, crop). */
    public final w.b b = new w.b();
    /** No fade: the stand-in never fades in. */
    public boolean c;
    /** Fit: without a resize, scale to the ImageView's size. */
    public boolean d;
    private final t loader;
    private final String url;

    x(t loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    /** Downloads and decodes off the main thread, then sets the bitmap on the view (callback may be null). */
    public void b(ImageView view, Runnable callback) {
        loader.latest.put(view, this);
        loader.downloads.execute(() -> {
            Bitmap bitmap = download();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (bitmap == null || loader.latest.get(view) != this) {
                    return;
                }
                loader.latest.remove(view);
                boolean fit = d && b.width == 0 && view.getWidth() > 0 && view.getHeight() > 0;
                view.setImageBitmap(fit ? b.transform(bitmap, view.getWidth(), view.getHeight())
                        : b.transform(bitmap, b.width, b.height));
                if (callback != null) {
                    callback.run();
                }
            });
        });
    }

    private Bitmap download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("ImageLoader", "cannot load " + url, e);
            return null;
        }
    }
}
