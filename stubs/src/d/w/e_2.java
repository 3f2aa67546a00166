// Stand-in for Room's InvalidationLiveDataContainer: ties the live queries made through a tracker to their database (field b).
package d.w;

public class e_2 {
    public final g_2 b;

    public e_2(g_2 b) {
        this.b = b;
    }
}
