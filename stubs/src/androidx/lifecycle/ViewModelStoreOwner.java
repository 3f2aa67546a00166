// Stand-in for AndroidX ViewModelStoreOwner: keeps one view model per class for as long as it lives.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    java.util.Map<Class<?>, Object> getViewModelStore();

    android.app.Application getApplication();
}
