// Plain stand-in for the shrunk library helper the player tells its picture-in-picture state: keeps the last value.
package i.a;

public final class f {
    public static boolean pictureInPicture;

    private f() {}

    public static void t(boolean inPictureInPicture) {
        pictureInPicture = inPictureInPicture;
    }
}
