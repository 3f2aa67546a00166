// Plain stand-in for ExoPlayer's DefaultHttpDataSourceFactory: made with a user agent, fetches nothing.
package e.b.b.b.g2;

public class u {
    public u(String userAgent, Object transferListener) {
    }
}
