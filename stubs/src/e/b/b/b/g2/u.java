// Plain stand-in for ExoPlayer's DefaultHttpDataSourceFactory: keeps its user agent.
package e.b.b.b.g2;

public class u {
    public final String userAgent;

    public u(String userAgent, Object transferListener) {
        this.userAgent = userAgent;
    }
}
