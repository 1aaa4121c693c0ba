// Stand-in for Facebook's web pages and media CDN: serves a page per file of a media folder, with the og:video / og:image tags of that file.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1:PORT (-Dfacebook.port, default 8470) and holds the media folder it is given. Each file
 * NAME.EXT of the folder is a post:
 * <ul>
 * <li>{@code GET /NAME/} (any query): its HTML page; a video (.mp4) gets an {@code og:video} tag (and an
 * {@code og:image} tag when an image of the same base name, its cover, is there), a photo (.png, .jpg) an
 * {@code og:image} tag, any other file neither; 404 for a name it does not hold;</li>
 * <li>{@code GET /media/NAME.EXT}: the file's bytes.</li>
 * </ul>
 * The tags' URLs are built from the Host the request named, so they come back here through the same host name.
 */
public class FacebookServer {
    public static final int PORT = Integer.getInteger("facebook.port", 8470);
    private static FacebookServer running;

    private FacebookServer() throws IOException {
        // Plain http on the loopback address only, where Facebook itself serves https.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "facebook-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Serves {@code folder} (kept in the setting facebook.media, shared by all class loaders) and starts the server once. */
    public static synchronized void serve(File folder) throws IOException {
        System.setProperty("facebook.media", folder.getAbsolutePath());
        if (running == null) {
            try {
                running = new FacebookServer();
            } catch (BindException e) {
                System.out.println("facebook stand-in: port " + PORT + " already served in this JVM");
            }
        }
    }

    static File folder() {
        return new File(System.getProperty("facebook.media", "target/facebook-media"));
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/media/")) {
                File file = post(path.substring(7), true);
                if (file == null) {
                    InstagramServer.send(ex, 404, "text/plain", "no such media");
                } else {
                    InstagramServer.send(ex, 200, InstagramServer.type(file.getName()), Files.readAllBytes(file.toPath()));
                }
                return;
            }
            File file = post(path.replaceAll("^/+|/+$", ""), false);
            if (file == null) {
                InstagramServer.send(ex, 404, "text/html; charset=utf-8", "<html><head><title>Page not found</title></head></html>");
                return;
            }
            // The page holds just a title and the og tags over an empty body, far less than a real
            // Facebook page.
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>")
                    .append(InstagramServer.baseName(file)).append("</title>")
                    .append(meta("og:title", InstagramServer.baseName(file)));
            if (InstagramServer.isVideo(file)) {
                File cover = InstagramServer.cover(file);
                if (cover != null) {
                    page.append(meta("og:image", url(cover, base)));
                }
                page.append(meta("og:video", url(file, base)));
            } else if (InstagramServer.type(file.getName()) != null) {
                page.append(meta("og:image", url(file, base)));
            }
            InstagramServer.send(ex, 200, "text/html; charset=utf-8", page.append("</head><body></body></html>").toString());
        } catch (RuntimeException e) {
            InstagramServer.send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The held file named {@code name} (a media file by its full name), or the post {@code name} by its base name. */
    static File post(String name, boolean media) {
        for (File f : InstagramServer.files(folder())) {
            if (f.isFile() && (media ? f.getName().equals(name) && InstagramServer.type(name) != null
                    : InstagramServer.baseName(f).equals(name) && (InstagramServer.isVideo(f) || InstagramServer.videoOf(f) == null))) {
                return f;
            }
        }
        return null;
    }

    static String meta(String property, String content) {
        return "<meta property=\"" + property + "\" content=\"" + content + "\">";
    }

    static String url(File f, String base) {
        return base + "/media/" + f.getName().replace(" ", "%20") + "?v=" + f.lastModified();
    }
}
