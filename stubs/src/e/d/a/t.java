// Stand-in for Picasso: the image loader; downloads on background threads, sets bitmaps on the main thread.
package e.d.a;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    private static t instance;

    final ExecutorService downloads = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request of each ImageView (main thread only): an older answer is dropped. */
    final Map<ImageView, x> latest = new WeakHashMap<>();

    /** The one instance. */
    public static synchronized t d() {
        if (instance == null) {
            instance = new t();
        }
        return instance;
    }

    /** A request for the image at url. */
    public x e(String url) {
        return new x(this, url);
    }
}
