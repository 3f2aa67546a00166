// Stand-in for AndroidX LifecycleOwner: something (an activity, a fragment's view) that is destroyed once and says so to listeners.
package androidx.lifecycle;

public interface LifecycleOwner {
    boolean isDestroyed();

    void addDestroyListener(Runnable r);
}
