// Plain stand-in for ExoPlayer's PlaybackPreparer: the player view's retry hook.
package e.b.b.b;

public interface c1 {
    void o();
}
