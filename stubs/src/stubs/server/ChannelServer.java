// Stand-in for the app's channel server: answers GET /channels and GET /advertisment?channel_id=N from the JSON files in stubs/server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain JDK HTTP server on 127.0.0.1. Files: channels.json (the CategoryResponse) and
 * advertisments/N.json (channel N's ads); a channel without a file answers {"status":0}. The folder
 * is the system property channel.server.dir, else stubs/server under the working directory.
 * Run: java -cp ... stubs.server.ChannelServer [port]   (port 8089 by default, base_url's).
 */
public class ChannelServer {

    public static final int PORT = 8089;

    private static final Pattern CHANNEL_ID = Pattern.compile("(?:^|&)channel_id=(\\d+)(?:&|$)");

    private final HttpServer server;
    private final Path dir;

    private ChannelServer(HttpServer server, Path dir) {
        this.server = server;
        this.dir = dir;
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port, see port()). */
    public static ChannelServer start(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("channel.server.dir", "stubs/server"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ChannelServer channelServer = new ChannelServer(http, dir);
        http.createContext("/", channelServer::handle);
        http.start();
        return channelServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        boolean get = exchange.getRequestMethod().equals("GET");
        String body = null;
        if (get && path.equals("/channels")) {
            body = read(dir.resolve("channels.json"));
        } else if (get && path.equals("/advertisment")) {
            Matcher matcher = CHANNEL_ID.matcher(query == null ? "" : query);
            String ads = matcher.find() ? read(dir.resolve("advertisments").resolve(matcher.group(1) + ".json")) : null;
            body = ads != null ? ads : "{\"status\":0}";
        }
        byte[] bytes = (body != null ? body : "{\"status\":0,\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(Path file) throws IOException {
        return Files.isRegularFile(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : null;
    }

    public static void main(String[] args) throws Exception {
        ChannelServer channelServer = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Channel server on http://127.0.0.1:" + channelServer.port() + "/ serving " + channelServer.dir.toAbsolutePath());
        Thread.currentThread().join();
    }
}
