// Plain stand-in for the shrunk library helper the player tells its picture-in-picture state: does nothing with it.
package i.a;

public final class f {
    private f() {}

    public static void t(boolean inPictureInPicture) {
    }
}
