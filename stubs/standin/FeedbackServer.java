// Stand-in for the app's feedback API (http://app-services.example/api/feedback): stores each post in a file and answers from what it stored.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens on 127.0.0.1:PORT (-Dfeedback.port, default 80, the port the app's http URL implies; stubs/hosts names
 * 127.0.0.1 for app-services.example). {@code POST /api/feedback} with a form body is appended, as one line, to the
 * store file (-Dfeedback.store, default target/standin/feedback.txt) and answered with
 * {@code {"status":true,"message":"Feedback #N received: TITLE"}}, N being the stored post's line and TITLE its title.
 */
public class FeedbackServer {
    public static final int PORT = Integer.getInteger("feedback.port", 80);
    public static final File STORE = new File(System.getProperty("feedback.store", "target/standin/feedback.txt"));
    private static HttpServer server;

    /** Starts the server once per JVM (a port already bound by a start from another class loader of this JVM is kept). */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException alreadyServing) {
            return;
        }
        server.createContext("/api/feedback", FeedbackServer::handle);
        server.start();
    }

    /** The posts stored so far, oldest first, each as its form fields. */
    public static synchronized List<Map<String, String>> posts() throws IOException {
        List<Map<String, String>> posts = new ArrayList<>();
        if (STORE.exists()) {
            for (String line : Files.readAllLines(STORE.toPath(), StandardCharsets.UTF_8)) {
                posts.add(fields(line));
            }
        }
        return posts;
    }

    static void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        int code = 200;
        if (!"POST".equals(ex.getRequestMethod())) {
            code = 405;
            reply.addProperty("status", false);
            reply.addProperty("message", "POST a form to /api/feedback");
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            List<Map<String, String>> posts;
            synchronized (FeedbackServer.class) {
                STORE.getAbsoluteFile().getParentFile().mkdirs();
                Files.write(STORE.toPath(), (body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                posts = posts();
            }
            reply.addProperty("status", true);
            reply.addProperty("message", "Feedback #" + posts.size() + " received: " + posts.get(posts.size() - 1).get("title"));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> fields(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
