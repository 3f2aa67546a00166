// Stand-in for AndroidX Fragment: arguments, host activity, view lifecycle owner and the creation/destruction hooks.
package d.n.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class m {
    /** The arguments (set by I0). */
    public Bundle g;
    private e_2 host;
    private Owner viewOwner;

    public void I0(Bundle args) {
        g = args;
    }

    /** The host activity (set when the fragment is added or shown). */
    public e_2 s() {
        return host;
    }

    /** Owner of the current view: destroyed (its listeners run) when i0 runs. */
    public LifecycleOwner C0() {
        if (viewOwner == null) {
            viewOwner = new Owner();
        }
        return viewOwner;
    }

    public void d0(Bundle savedInstanceState) {
    }

    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void x0(View view, Bundle savedInstanceState) {
    }

    public void X(Bundle savedInstanceState) {
    }

    /** The view is destroyed: its owner's destroy listeners run. */
    public void i0() {
        if (viewOwner != null) {
            viewOwner.destroy();
            viewOwner = null;
        }
    }

    void attach(r manager) {
        host = manager.activity;
        if (!manager.fragments.contains(this)) {
            manager.fragments.add(this);
        }
    }

    View createView(LayoutInflater inflater, ViewGroup container) {
        viewOwner = new Owner();
        return g0(inflater, container, null);
    }

    /** The host activity is being destroyed. */
    void hostDestroyed() {
        i0();
    }

    /** A lifecycle owner that is alive until destroy(). */
    static final class Owner implements LifecycleOwner {
        private boolean destroyed;
        private final List<Runnable> listeners = new ArrayList<>();

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }

        @Override
        public void addDestroyListener(Runnable listener) {
            if (destroyed) {
                listener.run();
            } else {
                listeners.add(listener);
            }
        }

        void destroy() {
            if (!destroyed) {
                destroyed = true;
                for (Runnable listener : new ArrayList<>(listeners)) {
                    listener.run();
                }
                listeners.clear();
            }
        }
    }
}
