/*
 * Test helper that runs a JDK HttpServer on the loopback interface at a free port and answers each
 * path from the responses map. It also provides a waitFor loop that lets background network
 * threads and the paused Robolectric main looper make progress together. serve registers a body
 * and returns its full URL, while url alone gives a URL that answers 404.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A loopback HTTP server that answers each path with given bytes (404 otherwise) and keeps the request bodies. */
public class LocalServer implements AutoCloseable {
    public final Map<String, byte[]> responses = new ConcurrentHashMap<>();
    public final List<String> requestBodies = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request body is recorded, empty ones included, so requestBodies.get(0) is the
            // first request made in the test.
            requestBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = responses.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpExchange that no body follows, which the 404 case needs.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public String serve(String path, String body) {
        responses.put(path, body.getBytes(StandardCharsets.UTF_8));
        return url(path);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms looper time plus 10 ms of real sleep, so about 5 s of real
        // waiting at most, giving network threads time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A final idle runs anything posted during the last sleep before the condition is checked
        // once more.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
