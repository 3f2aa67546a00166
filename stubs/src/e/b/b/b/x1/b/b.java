// Plain stand-in for the data source factory the old player hands to its progressive source.
package e.b.b.b.x1.b;

public class b {
    public b() {}
}
