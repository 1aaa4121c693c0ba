// Stand-in for Instagram's servers (post lookup ?__a=1, stories API, media CDN): serves posts and stories made from a folder of media files.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1:PORT (-Dinstagram.port, default 8460) and holds the media folder it is given:
 * <ul>
 * <li>{@code posts/CODE.png|jpg|mp4}: a single post; {@code posts/CODE/} (a folder): a carousel of its files;</li>
 * <li>{@code stories/FULL NAME/}: a user whose stories are the folder's files (the first image is the profile picture).</li>
 * </ul>
 * An image with the same base name as a video is that video's cover, not an item of its own. Files are taken in
 * name order. Answers:
 * <ul>
 * <li>{@code GET /p|reel|tv/CODE/?__a=1}: {@code {"graphql":{"shortcode_media":{...}}}}, 404 for an unknown code;</li>
 * <li>{@code GET /api/v1/feed/reels_tray/}: {@code {"status":"ok","tray":[{"id","user":{pk,full_name,profile_pic_url}}]}};</li>
 * <li>{@code GET /api/v1/users/PK/full_detail_info}: {@code {"reel_feed":{"id","items":[{id,media_type,image_versions2,video_versions}]}}};</li>
 * <li>{@code GET /media/PATH}: the file's bytes.</li>
 * </ul>
 * The two stories calls need a Cookie with a non-empty {@code sessionid} (else 403 login_required). Media URLs are
 * built from the Host the request named, so they go back to this server through the same host name.
 */
public class InstagramServer {
    public static final int PORT = Integer.getInteger("instagram.port", 8460);
    private static final Pattern POST = Pattern.compile("/(?:p|reel|tv)/([^/]+)/?");
    private static final Pattern DETAIL = Pattern.compile("/api/v1/users/(\\d+)/full_detail_info/?");
    private static InstagramServer running;

    private final HttpServer server;

    private InstagramServer() throws IOException {
        // Plain http on the loopback address only, where Instagram serves https.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "instagram-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Serves {@code folder} (kept in the setting instagram.media, which all class loaders of this JVM share) and starts
     * the server unless it already runs: the port is taken when another class loader (a Robolectric sandbox) started it.
     */
    public static synchronized void serve(File folder) throws IOException {
        System.setProperty("instagram.media", folder.getAbsolutePath());
        if (running == null) {
            try {
                running = new InstagramServer();
            } catch (BindException e) {
                System.out.println("instagram stand-in: port " + PORT + " already served in this JVM");
            }
        }
    }

    static File folder() {
        return new File(System.getProperty("instagram.media", "target/instagram-media"));
    }

    void handle(HttpExchange ex) throws IOException {
        File folder = folder();
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Matcher post = POST.matcher(path);
            Matcher detail = DETAIL.matcher(path);
            if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring(7)).getCanonicalFile();
                if (!file.isFile() || !file.getPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    send(ex, 404, "text/plain", "no such media");
                } else {
                    send(ex, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
                }
            } else if (post.matches() && query != null && Arrays.asList(query.split("&")).contains("__a=1")) {
                JsonObject media = shortcodeMedia(post.group(1), base);
                if (media == null) {
                    send(ex, 404, "text/plain", "no such post");
                } else {
                    JsonObject graphql = new JsonObject();
                    graphql.add("shortcode_media", media);
                    JsonObject body = new JsonObject();
                    body.add("graphql", graphql);
                    sendJson(ex, 200, body);
                }
            } else if (path.startsWith("/api/v1/") && !loggedIn(ex.getRequestHeaders().getFirst("Cookie"))) {
                JsonObject body = new JsonObject();
                body.addProperty("message", "login_required");
                body.addProperty("status", "fail");
                sendJson(ex, 403, body);
            } else if (path.matches("/api/v1/feed/reels_tray/?")) {
                sendJson(ex, 200, tray(base));
            } else if (detail.matches() && Integer.parseInt(detail.group(1)) >= 1 && Integer.parseInt(detail.group(1)) <= users().size()) {
                sendJson(ex, 200, fullDetail(Integer.parseInt(detail.group(1)), base));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    static boolean loggedIn(String cookie) {
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                // Any non-empty sessionid counts as logged in, whereas Instagram checks that the
                // session is valid.
                if (kv.length == 2 && kv[0].equals("sessionid") && !kv[1].isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The post CODE as a single file or a carousel folder under posts/, or null. */
    JsonObject shortcodeMedia(String code, String base) {
        File posts = new File(folder(), "posts");
        for (File f : files(posts)) {
            if (f.isDirectory() && f.getName().equals(code) && !items(f).isEmpty()) {
                JsonArray edges = new JsonArray();
                for (File child : items(f)) {
                    JsonObject edge = new JsonObject();
                    edge.add("node", node(child, base));
                    edges.add(edge);
                }
                JsonObject sidecar = new JsonObject();
                sidecar.add("edges", edges);
                JsonObject media = node(items(f).get(0), base);
                // Instagram's shortcode_media also carries fields such as __typename, id and
                // owner, which this object lacks.
                media.addProperty("shortcode", code);
                media.add("edge_sidecar_to_children", sidecar);
                return media;
            }
        }
        for (File f : items(posts)) {
            if (baseName(f).equals(code)) {
                JsonObject media = node(f, base);
                media.addProperty("shortcode", code);
                return media;
            }
        }
        return null;
    }

    /** One photo or video: is_video, video_url, display_resources (the photo, or the video's cover). */
    JsonObject node(File f, String base) {
        JsonObject node = new JsonObject();
        boolean video = isVideo(f);
        node.addProperty("is_video", video);
        if (video) {
            node.addProperty("video_url", url(f, base));
        }
        JsonArray resources = new JsonArray();
        File image = video ? cover(f) : f;
        if (image != null) {
            JsonObject res = new JsonObject();
            // Each resource gives only src, without the config_width and config_height that
            // Instagram's display_resources entries carry.
            res.addProperty("src", url(image, base));
            resources.add(res);
        }
        node.add("display_resources", resources);
        return node;
    }

    /** Users with stories: folders under stories/, numbered from 1 in name order (their pk). */
    List<File> users() {
        List<File> users = new ArrayList<>();
        for (File f : files(new File(folder(), "stories"))) {
            if (f.isDirectory()) {
                users.add(f);
            }
        }
        return users;
    }

    JsonObject tray(String base) {
        JsonArray tray = new JsonArray();
        List<File> users = users();
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = new JsonObject();
            // The pk is the folder's 1-based position, and the user has no username, which
            // Instagram's tray users carry.
            user.addProperty("pk", i + 1);
            user.addProperty("full_name", users.get(i).getName());
            for (File item : items(users.get(i))) {
                if (!isVideo(item)) {
                    user.addProperty("profile_pic_url", url(item, base));
                    break;
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(i + 1));
            entry.add("user", user);
            tray.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.add("tray", tray);
        return body;
    }

    /** User pk's story items: id "N_pk", media_type 2 for a video (1 for a photo), the image or cover, the video. */
    JsonObject fullDetail(int pk, String base) {
        JsonArray items = new JsonArray();
        List<File> files = items(users().get(pk - 1));
        for (int n = 0; n < files.size(); n++) {
            File f = files.get(n);
            JsonObject item = new JsonObject();
            // Instagram's item ids pair a long media id with the pk, whereas here the first part
            // only counts from 1.
            item.addProperty("id", (n + 1) + "_" + pk);
            item.addProperty("media_type", isVideo(f) ? 2 : 1);
            JsonArray candidates = new JsonArray();
            File image = isVideo(f) ? cover(f) : f;
            if (image != null) {
                JsonObject candidate = new JsonObject();
                // Candidates and video versions carry only a url, without the width and height
                // Instagram gives.
                candidate.addProperty("url", url(image, base));
                candidates.add(candidate);
            }
            JsonObject versions = new JsonObject();
            versions.add("candidates", candidates);
            item.add("image_versions2", versions);
            if (isVideo(f)) {
                JsonArray videos = new JsonArray();
                JsonObject video = new JsonObject();
                video.addProperty("url", url(f, base));
                videos.add(video);
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("id", pk);
        feed.add("items", items);
        JsonObject body = new JsonObject();
        body.add("reel_feed", feed);
        return body;
    }

    static List<File> files(File dir) {
        File[] files = dir.listFiles();
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort(null);
        return list;
    }

    /** The media files of a folder, without the videos' covers. */
    static List<File> items(File dir) {
        List<File> items = new ArrayList<>();
        for (File f : files(dir)) {
            if (f.isFile() && type(f.getName()) != null && (isVideo(f) || videoOf(f) == null)) {
                items.add(f);
            }
        }
        return items;
    }

    static File cover(File video) {
        for (File f : files(video.getParentFile())) {
            if (!isVideo(f) && type(f.getName()) != null && baseName(f).equals(baseName(video))) {
                return f;
            }
        }
        return null;
    }

    static File videoOf(File image) {
        for (File f : files(image.getParentFile())) {
            if (isVideo(f) && baseName(f).equals(baseName(image))) {
                return f;
            }
        }
        return null;
    }

    String url(File f, String base) {
        String rel = folder().toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        return base + "/media/" + rel.replace(" ", "%20") + "?v=" + f.lastModified();
    }

    static String baseName(File f) {
        String name = f.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    static boolean isVideo(File f) {
        return "video/mp4".equals(type(f.getName()));
    }

    static String type(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return null;
    }

    static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString());
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
