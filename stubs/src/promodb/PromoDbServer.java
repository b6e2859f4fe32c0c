package promodb;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the promo database server, which cannot be had here: a small realtime database
 * server on 127.0.0.1 for the served Firebase client (protocol version 5, over a WebSocket). It
 * holds the JSON tree it is given. It greets each connection with a handshake, answers a listen
 * on a path with the data found at that path, and acknowledges every request. The app reaches it
 * through the "promo.db.url" system property, set to url("/links").
 */
public class PromoDbServer extends WebSocketServer {
    private final ObjectMapper mapper = new ObjectMapper();
    private final Object tree;
    private final CountDownLatch started = new CountDownLatch(1);

    private PromoDbServer(String json) throws IOException {
        super(new InetSocketAddress("127.0.0.1", 0));
        tree = mapper.readValue(json, Object.class);
    }

    /**
     * Serves the given JSON tree on a free port of 127.0.0.1, once it is listening.
     */
    public static PromoDbServer start(String json) throws IOException, InterruptedException {
        PromoDbServer server = new PromoDbServer(json);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("The promo database stand-in did not start");
        }
        return server;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + getPort() + path;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        send(conn, Map.of("t", "c", "d", Map.of("t", "h", "d", Map.of(
                "ts", System.currentTimeMillis(), "v", "5", "h", "127.0.0.1:" + getPort(), "s", "stand-in"))));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // A frame count or a keep-alive is a bare number; requests are JSON objects.
        if (!message.startsWith("{")) {
            return;
        }
        try {
            Map<?, ?> data = (Map<?, ?>) mapper.readValue(message, Map.class).get("d");
            Map<?, ?> body = (Map<?, ?>) data.get("b");
            if ("q".equals(data.get("a"))) {
                String path = (String) body.get("p");
                send(conn, Map.of("t", "d", "d", Map.of("a", "d", "b", Map.of("p", path, "d", at(path)))));
            }
            // Every request gets an ok, a write included, but the held tree never changes, unlike
            // the Firebase server, which keeps writes.
            send(conn, Map.of("t", "d", "d", Map.of("r", data.get("r"), "b", Map.of("s", "ok", "d", Map.of()))));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The node at a slash-separated path; a missing node is JSON null.
     */
    private Object at(String path) {
        Object node = tree;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return node == null ? NullNode.getInstance() : node;
    }

    private void send(WebSocket conn, Object message) {
        try {
            conn.send(mapper.writeValueAsString(message));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
