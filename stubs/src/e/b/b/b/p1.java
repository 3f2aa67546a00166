// Plain stand-in for ExoPlayer's Timeline: only passed to listener callbacks.
package e.b.b.b;

public class p1 {}
