// Stand-in for AndroidX MutableLiveData: a LiveData anyone may set (j, on the main thread) or post to (g, from any thread).
package d.r;

import androidx.lifecycle.LiveData;

public class q<T> extends LiveData<T> {
    public void j(T v) {
        setValue(v);
    }

    public void g(T v) {
        postValue(v);
    }
}
