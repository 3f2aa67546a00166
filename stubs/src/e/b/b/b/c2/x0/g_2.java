// Plain stand-in for ExoPlayer's DefaultHlsExtractorFactory: keeps its flags.
package e.b.b.b.c2.x0;

public class g_2 {
    public final int flags;
    public final boolean exposeCea608;

    public g_2(int flags, boolean exposeCea608) {
        this.flags = flags;
        this.exposeCea608 = exposeCea608;
    }
}
