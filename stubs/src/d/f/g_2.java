// Stand-in for AndroidX LongSparseArray: values kept by long key in key order; hands on to android.util.LongSparseArray.
package d.f;

import android.util.LongSparseArray;

public class g_2<E> {
    private final LongSparseArray<E> array;

    public g_2(int capacity) {
        array = new LongSparseArray<>(capacity);
    }

    public int j() {
        return array.size();
    }

    public long h(int index) {
        return array.keyAt(index);
    }

    public E k(int index) {
        return array.valueAt(index);
    }

    public void i(long key, E value) {
        array.put(key, value);
    }

    public E f(long key) {
        return array.get(key);
    }
}
