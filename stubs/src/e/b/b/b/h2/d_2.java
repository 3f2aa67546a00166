// Plain stand-in for ExoPlayer's Assertions: state and argument checks.
package e.b.b.b.h2;

public final class d_2 {
    private d_2() {}

    /** Throws IllegalStateException when false. */
    public static void s(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /** Throws IllegalArgumentException when false. */
    public static void d(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
