/*
 * Stand-in for the daily-words server that the app's DailyActivity posts to (Config.synonym_URL).
 * Plain JDK: run it from the checkout with `java stubs/server/DailyWordsServer.java`. It answers
 * every POST to /dailywords with the JSON array of {"word","word_mean","word_sent"} objects in
 * daily-words.json beside it, read anew for each request so that edits show at once.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class DailyWordsServer {

    public static void main(String[] args) throws Exception {
        Path data = Path.of("stubs/server/daily-words.json");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/dailywords", exchange -> {
            byte[] body = "POST only".getBytes();
            int status = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                body = Files.readAllBytes(data);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Daily words on http://localhost:8089/dailywords from " + data);
    }
}
