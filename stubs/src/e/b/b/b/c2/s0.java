// Plain stand-in for ExoPlayer's TrackGroupArray: only passed to listener callbacks.
package e.b.b.b.c2;

public class s0 {}
