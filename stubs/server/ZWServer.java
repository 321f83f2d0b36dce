/*
 * Stand-in for the game's report server: listens on 127.0.0.1 (port 8090 unless given), records
 * and prints the path and body of each POST, and answers 200.
 * Run: java stubs/server/ZWServer.java [port]. Not packaged.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZWServer {
    /** Each POST as {path, body}, in arrival order. */
    public final List<String[]> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ZWServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(new String[]{path, body});
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new ZWServer(port);
        System.out.println("ZWServer on http://127.0.0.1:" + port);
    }
}
