// Plain stand-in for ExoPlayer's BehindLiveWindowException: the stream fell behind its live window.
package e.b.b.b.c2;

public class l extends java.io.IOException {
    public l() {}
}
