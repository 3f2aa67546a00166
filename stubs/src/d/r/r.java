// Stand-in for AndroidX's LiveData Observer: told each new value.
package d.r;

public interface r {
    void a(Object o);
}
