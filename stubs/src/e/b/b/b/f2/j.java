// Plain stand-in for ExoPlayer's PlayerControlView: only its controller-visibility listener type is used.
package e.b.b.b.f2;

public class j {
    /** Told when the player controls show or hide (a View visibility). */
    public interface d_2 {
        void s(int visibility);
    }
}
