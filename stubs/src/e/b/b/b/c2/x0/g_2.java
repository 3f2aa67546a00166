// Plain stand-in for ExoPlayer's DefaultHlsExtractorFactory: made with its flags, extracts nothing.
package e.b.b.b.c2.x0;

public class g_2 {
    public g_2(int flags, boolean exposeCea608) {
    }
}
