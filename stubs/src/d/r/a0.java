// Stand-in for AndroidX ViewModelProvider: gives an owner's one instance of a view model class, made with its (Application) constructor.
package d.r;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Map;

public class a0 {
    private final ViewModelStoreOwner owner;

    public a0(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public <T> T a(Class<T> type) {
        Map<Class<?>, Object> store = owner.getViewModelStore();
        Object model = store.get(type);
        if (model == null) {
            try {
                model = type.getConstructor(Application.class).newInstance(owner.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type, e);
            }
            store.put(type, model);
        }
        return type.cast(model);
    }
}
