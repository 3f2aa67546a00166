// Plain stand-in for ExoPlayer's DefaultRenderersFactory: the app sets its extension mode b; renders nothing.
package e.b.b.b;

public class j0 {
    /** Extension renderer mode. */
    public int b;

    public j0(android.content.Context context) {
    }
}
