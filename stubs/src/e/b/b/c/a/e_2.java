// Plain stand-in for AdMob's AdRequest (and its builder a): carries nothing.
package e.b.b.c.a;

public class e_2 {
    public e_2(a builder) {}

    public static class a {
        public a() {}
    }
}
