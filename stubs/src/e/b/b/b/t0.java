// Plain stand-in for ExoPlayer's MediaMetadata: carries nothing the app reads.
package e.b.b.b;

public class t0 {
    public t0(String title, Object extra) {}
}
