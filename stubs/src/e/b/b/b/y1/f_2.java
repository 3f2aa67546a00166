// Plain stand-in for ExoPlayer's DefaultExtractorsFactory: only passed around.
package e.b.b.b.y1;

public class f_2 {
    public f_2() {}
}
