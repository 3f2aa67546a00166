// Plain stand-in for ExoPlayer's TrackSelectionArray: only passed to listener callbacks.
package e.b.b.b.e2;

public class k {}
