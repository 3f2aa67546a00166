// Plain stand-in for ExoPlayer's DefaultRenderersFactory: keeps its context and extension mode b.
package e.b.b.b;

public class j0 {
    public final android.content.Context a;
    /** Extension renderer mode. */
    public int b;

    public j0(android.content.Context context) {
        a = context;
    }
}
