// Stand-in for AndroidX LiveData: holds a value and hands each new one, on the main thread, to the observers whose owner is not destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import d.r.r;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<r, Watch> observers = new LinkedHashMap<>();
    private T value;
    // Counts the values set; 0 means none yet. Each observer remembers the last one it got.
    private int version;

    private static final class Watch {
        final LifecycleOwner owner;
        int seen;

        Watch(LifecycleOwner owner) {
            this.owner = owner;
        }
    }

    /** Observes until the owner is destroyed; the current value, if any, follows on the main looper. */
    public void d(LifecycleOwner owner, r observer) {
        if (owner.isDestroyed() || observers.containsKey(observer)) {
            return;
        }
        Watch watch = new Watch(owner);
        observers.put(observer, watch);
        owner.addDestroyListener(() -> drop(observer, watch));
        if (observers.size() == 1) {
            onActive();
        }
        main.post(() -> deliver(observer, watch));
    }

    /** Stops the observer getting values. */
    public void h(r observer) {
        Watch watch = observers.get(observer);
        if (watch != null) {
            drop(observer, watch);
        }
    }

    /** The first observer came in. */
    protected void onActive() {
    }

    /** The last observer went out. */
    protected void onInactive() {
    }

    protected void setValue(T v) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot set a LiveData value off the main thread; post it");
        }
        value = v;
        version++;
        for (Map.Entry<r, Watch> e : new ArrayList<>(observers.entrySet())) {
            deliver(e.getKey(), e.getValue());
        }
    }

    protected void postValue(T v) {
        main.post(() -> setValue(v));
    }

    private void drop(r observer, Watch watch) {
        if (observers.remove(observer, watch) && observers.isEmpty()) {
            onInactive();
        }
    }

    private void deliver(r observer, Watch watch) {
        if (observers.get(observer) != watch || watch.owner.isDestroyed() || watch.seen >= version) {
            return;
        }
        watch.seen = version;
        observer.a(value);
    }
}
