// Stand-in for AndroidX FragmentActivity: an android.app.Activity owning its view models, fragments and destroy listeners.
package d.n.b;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class e_2 extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Map<Class<?>, Object> viewModels = new HashMap<>();
    private final m.Owner destroyListeners = new m.Owner();
    private final r fragmentManager = new r(this);

    /** This activity's fragment manager. */
    public r y() {
        return fragmentManager;
    }

    @Override
    public Map<Class<?>, Object> getViewModelStore() {
        // Models stay in this map after destroy; AndroidX clears its store when the activity is
        // destroyed for good.
        return viewModels;
    }

    @Override
    public void addDestroyListener(Runnable listener) {
        if (isDestroyed()) {
            listener.run();
        } else {
            destroyListeners.addDestroyListener(listener);
        }
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroyAll();
        destroyListeners.destroy();
        super.onDestroy();
    }
}
