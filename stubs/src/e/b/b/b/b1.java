// Plain stand-in for ExoPlayer's PlaybackParameters: only passed to listener callbacks.
package e.b.b.b;

public class b1 {}
