// Stand-in for Retrofit's Callback: a(call, response) on an answer, b(call, error) on a failure, both on the main thread.
package i;

public interface d_2<T> {

    void a(b<T> call, a0<T> response);

    void b(b<T> call, Throwable t);
}
