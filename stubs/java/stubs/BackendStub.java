/*
 * Stand-in for the app's WordPress back end, the "presstech" plug-in under
 * /newmusicapp/wp-content/plugins/presstech/app/, which can't be had. It answers each endpoint the
 * app calls, with the seed data of stubs/*.txt and state kept in memory: paging, category and
 * search filters, bookmarks, users who register and log in with a session cookie, comments, likes
 * and play counts. Images are generated one-colour PNG placeholders; media files are not served.
 * HTTP on port 80, HTTPS on 443 with target/stub.jks (made by resources/aapt.sh); stubs/hosts
 * points the app's *.example names at this machine.
 * Alone, from the project root (as root, for the ports): java stubs/java/stubs/BackendStub.java
 * Tests call BackendStub.start(), which starts it once per JVM.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every request through handle, which merges the query string and, for a POST, the form
 * body (the body's value wins on a shared key) into one map, then calls answer while holding the
 * instance's lock, so the in-memory maps change for one request at a time. answer picks a reply by
 * the path's last segment: image names are answered under any path, all else only under APP, and
 * an unknown name gives null, sent as 404. Lists go out as JSON arrays paged by list, with
 * "nomoreexist" past the end, and a stubsession cookie picks the logged-in User from sessions.
 */
public class BackendStub {
    static final String APP = "/newmusicapp/wp-content/plugins/presstech/app/";
    static final String UPLOADS = "http://www.newmusic.example/newmusicapp/wp-content/uploads/";
    static final int PAGE = 5, COMMENT_PAGE = 10;
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    record Post(String id, Instant date, List<String> cats, String kind, String artist, String title,
                List<String> tracks, List<String> times, String author, String content) {}

    record Comment(int id, String post, String parent, String author, String text, String avatar,
                   Instant date, boolean approved) {}

    static class User {
        final int id;
        final String name, email, first, last, display, role;
        final int level;
        String password;

        User(int id, String name, String password, String email, String first, String last,
             String display, String role, int level) {
            this.id = id; this.name = name; this.password = password; this.email = email; this.first = first;
            this.last = last; this.display = display; this.role = role; this.level = level;
        }
    }

    final Map<String, String[]> cats = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final List<String[]> pages;
    final List<User> users = new ArrayList<>();
    final Map<String, String> settings = new TreeMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Integer> plays = new HashMap<>();

    BackendStub(Path dir) throws IOException {
        for (String[] c : rows(dir, "categories.txt")) cats.put(c[0], c);
        rows(dir, "posts.txt").stream().sorted(Comparator.comparing((String[] r) -> -Integer.parseInt(r[0])))
                .forEach(r -> posts.put(r[0], new Post(r[0], LocalDateTime.parse(r[1].replace(' ', 'T')).toInstant(ZoneOffset.UTC),
                        List.of(r[2].split(",")), r[3], r[4], r[5],
                        r[3].startsWith("video") ? List.of() : List.of((r[6].isEmpty() ? r[5] : r[6]).split(";")),
                        List.of(r[7].split(";")), r[8], r[9])));
        pages = rows(dir, "pages.txt");
        for (String[] u : rows(dir, "users.txt"))
            users.add(new User(Integer.parseInt(u[0]), u[1], u[2], u[3], u[4], u[5], u[6], u[7], Integer.parseInt(u[8])));
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("settings.txt"))) {
            p.load(in);
        }
        p.forEach((k, v) -> settings.put((String) k, (String) v));
    }

    static List<String[]> rows(Path dir, String file) throws IOException {
        return Files.readAllLines(dir.resolve(file), UTF_8).stream().filter(l -> !l.isBlank() && !l.startsWith("#"))
                .map(l -> l.trim().split("\\s*\\|\\s*", -1)).collect(Collectors.toList());
    }

    /** Starts the stand-in once per JVM, however many class loaders (Robolectric sandboxes) call it. */
    public static synchronized void start() {
        if (System.getProperty("stubs.backend") != null) return;
        System.setProperty("stubs.backend", "started");
        try {
            BackendStub stub = new BackendStub(Path.of(System.getProperty("stubs.dir", "stubs")));
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            KeyStore keys = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(Path.of("target/stub.jks"))) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS sets up its EC groups once, at the first engine, through the first
            // provider; Robolectric puts Conscrypt first during each test, which can't set up some
            // of them. An engine made now, in a @BeforeClass or alone, keeps later handshakes working.
            ssl.createSSLEngine();
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer server : List.of(http, https)) {
                server.createContext("/", stub::handle);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
        } catch (BindException e) {
            System.out.println("Back end stand-in: ports taken, it is already running");
        } catch (Exception e) {
            throw new IllegalStateException("Back end stand-in could not start", e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Back end stand-in listening on ports 80 and 443");
    }

    void handle(HttpExchange x) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> p = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            if ("POST".equals(x.getRequestMethod())) form(new String(x.getRequestBody().readAllBytes(), UTF_8), p);
            synchronized (this) {
                body = answer(x, x.getRequestURI().getPath(), p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = "Server error";
        }
        if (body == null) {
            status = 404;
            body = "Not found";
        }
        byte[] out = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : "text/html; charset=utf-8");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    Object answer(HttpExchange x, String path, Map<String, String> p) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.matches(".*\\.(png|jpe?g)") || name.equals("imageindex.php") || name.equals("photoresizer.php"))
            return image(number(p.get("sizew"), 300), number(p.get("sizeh"), 300), p.getOrDefault("id", p.getOrDefault("path", path)));
        if (!path.startsWith(APP)) return null;
        User user = sessions.get(cookie(x));
        Post post = posts.get(p.getOrDefault("postid", p.getOrDefault("page_id", p.getOrDefault("comment_post_ID", ""))));
        String liker = user != null ? "user" + user.id : x.getRemoteAddress().getAddress().getHostAddress();
        switch (name) {
            case "postslistjson.php":
                return postsList(p, number(p.get("userid"), 0) > 0 ? "user" + p.get("userid") : liker);
            case "categoriesjson.php":
                return list(cats.values().stream().filter(c -> c[1].equals(p.getOrDefault("categoryid", "0")))
                        .map(c -> json("id", c[0], "title", c[2], "thumbnail", "../../../uploads/categories/" + c[0] + ".png")), 0, Integer.MAX_VALUE);
            case "pageslistjson.php":
                return list(pages.stream().map(g -> json("id", g[0], "title", g[1], "thumbnail", "../../../uploads/pages/" + g[0] + ".png",
                        "postcontent", g[2])), 0, Integer.MAX_VALUE);
            case "allcommentsjson.php":
                return list(comments.stream().filter(c -> post != null && c.post.equals(post.id) && c.approved)
                        .sorted(Comparator.comparing(Comment::id).reversed())
                        .map(c -> json("id", c.id, "author", c.author, "comment", c.text, "thumbnail", c.avatar,
                                "timeago", ago(c.date), "parent", c.parent)), number(p.get("pagenumber"), 1), COMMENT_PAGE);
            case "commenter.php":
                return comment(p, user, post);
            case "login.php":
                return login(x, p);
            case "settingsjson.php": {
                if (p.containsKey("username")) user = check(p) instanceof User u ? open(x, u, p) : null;
                Map<String, Object> reply = new LinkedHashMap<>(settings);
                reply.put("loginstatus", user != null);
                if (user != null) reply.putAll(account(user));
                return json(reply);
            }
            case "logout.php":
                if (sessions.remove(cookie(x)) == null) return "nouser";
                x.getResponseHeaders().add("Set-Cookie", "stubsession=; Path=/; Max-Age=0");
                return "logout";
            case "register.php":
                return register(p);
            case "recoverpassword.php": {
                String who = p.getOrDefault("user_login", "").trim();
                if (who.isEmpty()) return "INPUTEMPTY";
                User u = users.stream().filter(v -> v.name.equals(who) || v.email.equalsIgnoreCase(who)).findFirst().orElse(null);
                if (u == null) return "ERROR";
                mail(u, u.password = UUID.randomUUID().toString().substring(0, 8));
                return "SUCCESS";
            }
            case "likeunlike.php": {
                if (post == null) return "error";
                Set<String> by = likes.computeIfAbsent(post.id, k -> new HashSet<>());
                boolean liked = by.add(liker) || !by.remove(liker);
                return (liked ? "1," : "0,") + by.size();
            }
            case "plusplaycounter.php":
                return post == null ? "error" : String.valueOf(plays.merge(post.id, 1, Integer::sum));
            case "viewpostappweb.php": {
                String[] page = pages.stream().filter(g -> g[0].equals(p.get("page_id"))).findFirst()
                        .orElse(post == null ? null : new String[]{post.id, post.artist + " – " + post.title, post.content});
                if (page == null) return null;
                boolean night = "1".equals(p.get("nightstudy"));
                // The app calls the page's fontsize(n) after each load.
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title><script>"
                        + "function fontsize(n){document.body.style.fontSize=n+'px'}"
                        + "</script></head><body style=\""
                        + (night ? "background:#000;color:#ddd" : "background:#fff;color:#222") + "\"><h1>" + page[1] + "</h1>"
                        + page[2] + "</body></html>";
            }
            default:
                return null;
        }
    }

    /** One page of posts, newest first, by category (a list of ids, or bookmarks as a JSON object of ids), search text and filter. */
    String postsList(Map<String, String> p, String liker) {
        String cat = p.getOrDefault("categoryid", "all"), shown = p.getOrDefault("catssettings", "");
        String s = p.getOrDefault("s", "").trim().toLowerCase(Locale.ROOT), mode = p.getOrDefault("editmode", "");
        Set<String> bookmarks = new HashSet<>();
        for (Matcher m = Pattern.compile("\"(\\d+)\"").matcher(cat); m.find(); ) bookmarks.add(m.group(1));
        List<String> in = cat.startsWith("{") || cat.equals("all") || cat.isEmpty()
                ? (shown.matches("[\\d,]+") ? List.of(shown.split(",")) : List.of()) : List.of(cat.split(","));
        return list(posts.values().stream()
                .filter(q -> !cat.startsWith("{") || bookmarks.contains(q.id))
                .filter(q -> in.isEmpty() || q.cats.stream().anyMatch(in::contains))
                .filter(q -> (q.artist + " " + q.title + " " + q.tracks).toLowerCase(Locale.ROOT).contains(s))
                // The right menu's filters: 2 is the user's own posts; every seed post is published,
                // so there are no drafts (3) or pending posts (4).
                .filter(q -> !mode.equals("2") || q.author.equals(p.get("userid")))
                .filter(q -> !mode.equals("3") && !mode.equals("4"))
                .map(q -> post(q, liker)), number(p.get("pagenumber"), 1), PAGE);
    }

    String post(Post q, String liker) {
        boolean video = q.kind.startsWith("video");
        Map<String, Object> m = new LinkedHashMap<>();
        m.putAll(Map.of("id", Integer.parseInt(q.id), "title", q.artist + " – " + q.title,
                "thumbnail", "../../../uploads/covers/" + q.id + ".png", "fullthumbnail", "wp-content/uploads/covers/" + q.id + ".png",
                "countcomments", String.valueOf(comments.stream().filter(c -> c.post.equals(q.id) && c.approved).count()),
                "timeago", ago(q.date), "categoryname", cats.get(q.cats.get(0))[2], "poststatus", "publish", "postcontent", q.content));
        User author = users.stream().filter(u -> String.valueOf(u.id).equals(q.author)).findFirst().orElse(users.get(0));
        m.put("authorname", author.display);
        m.put("authorid", String.valueOf(author.id));
        for (String kbps : List.of("320", "128", "64", "32"))
            m.put("album" + kbps + "kbsurls", join(q.tracks, i -> UPLOADS + "music/" + q.id + "-" + (i + 1) + "-" + kbps + ".mp3"));
        m.put("480pxurl", q.kind.equals("video") ? UPLOADS + "video/" + q.id + "-480.mp4" : "");
        m.put("1080pxurl", video ? UPLOADS + "video/" + q.id + "-1080.mp4" : "");
        m.put("albumtitlesen", join(q.tracks, i -> q.artist + " – " + q.tracks.get(i)));
        m.put("albumtitlesfa", m.get("albumtitlesen"));
        m.put("artistsen", q.artist);
        m.put("artistsfa", q.artist);
        m.put("albumruntimes", video ? "" : String.join(",", q.times));
        m.put("archivealbumurl", q.tracks.size() > 1 ? UPLOADS + "archive/" + q.id + ".zip" : "");
        Set<String> by = likes.getOrDefault(q.id, Set.of());
        m.put("postlikecount", by.size());
        m.put("postlikestatus", by.contains(liker));
        m.put("postviewscount", String.valueOf(plays.getOrDefault(q.id, 0)));
        return json(m);
    }

    static String join(List<String> items, java.util.function.IntFunction<String> each) {
        return Stream.iterate(0, i -> i < items.size(), i -> i + 1).map(each::apply).collect(Collectors.joining(","));
    }

    /** The user whose name and password were posted, or the login.php status word that says why not. */
    Object check(Map<String, String> p) {
        String name = p.getOrDefault("username", "").trim(), password = p.getOrDefault("password", "");
        if (name.isEmpty()) return "empty_username";
        User u = users.stream().filter(v -> v.name.equals(name)).findFirst().orElse(null);
        if (u == null) return "invalid_username";
        if (password.isEmpty()) return "empty_password";
        return u.password.equals(password) ? u : "incorrect_password";
    }

    Object login(HttpExchange x, Map<String, String> p) {
        Object u = check(p);
        return u instanceof User ? json(account(open(x, (User) u, p))) : u;
    }

    User open(HttpExchange x, User u, Map<String, String> p) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        x.getResponseHeaders().add("Set-Cookie", "stubsession=" + token + "; Path=/" + ("1".equals(p.get("remember")) ? "; Max-Age=1209600" : ""));
        return u;
    }

    Map<String, Object> account(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.putAll(Map.of("loginstatus", true, "ID", u.id, "username", u.name, "email", u.email, "firstname", u.first,
                "lastname", u.last, "displayname", u.display, "role", u.role, "level", u.level, "userthumbnail", avatar(u.name)));
        return m;
    }

    static String avatar(String name) {
        return UPLOADS + "avatars/" + Math.abs(name.toLowerCase(Locale.ROOT).hashCode()) + ".png";
    }

    static String cookie(HttpExchange x) {
        for (String header : x.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : header.split(";\\s*"))
                if (c.startsWith("stubsession=")) return c.substring(12);
        return "";
    }

    String register(Map<String, String> p) {
        String name = p.getOrDefault("username", "").trim(), email = p.getOrDefault("email", "").trim();
        if (name.isEmpty()) return "empty_username";
        if (users.stream().anyMatch(u -> u.name.equalsIgnoreCase(name))) return "username_exists";
        if (email.isEmpty()) return "empty_email";
        if (!email.matches(EMAIL)) return "invalid_email";
        if (users.stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) return "email_exists";
        String password = p.getOrDefault("password", "");
        User u = new User(users.stream().mapToInt(v -> v.id).max().orElse(0) + 1, name,
                password.isEmpty() ? UUID.randomUUID().toString().substring(0, 8) : password, email, "", "", name, "subscriber", 0);
        users.add(u);
        mail(u, u.password);
        return "registersuccessful";
    }

    /** Stands in for the e-mail that gives a new user, or one who forgot it, the password. */
    static void mail(User u, String password) {
        System.out.println("Back end stand-in mail to " + u.email + ": user " + u.name + ", password " + password);
    }

    String comment(Map<String, String> p, User user, Post post) {
        if (post == null) return "errorinsavecomment";
        if (!"open".equals(settings.get("default_comment_status"))) return "commentgateisclosed";
        if (user == null && "1".equals(settings.get("comment_registration"))) return "errorinlog";
        String text = p.getOrDefault("comment", "").trim();
        String author = user != null ? user.display : p.getOrDefault("author", "").trim();
        String email = user != null ? user.email : p.getOrDefault("email", "").trim();
        if (text.isEmpty()) return "errorcommentnotexist";
        if (user == null && "1".equals(settings.get("require_name_email"))) {
            if (author.isEmpty()) return "errorinnameexist";
            if (email.isEmpty()) return "errorinemail";
        }
        if (!email.isEmpty() && !email.matches(EMAIL)) return "erroremailnotvalid";
        boolean held = user == null && "1".equals(settings.get("comment_moderation"));
        comments.add(new Comment(comments.size() + 1, post.id, p.getOrDefault("comment_parent", "0"), author, text,
                avatar(user != null ? user.name : author), Instant.now(), !held));
        return held ? "commentawaitingmoderation" : "commentsent";
    }

    /** One page (counted from 1) of a JSON array, or "nomoreexist" past the end, as the app expects. */
    static String list(Stream<String> items, int page, int size) {
        List<String> all = items.skip(page < 1 ? 0 : (long) (page - 1) * size).limit(size).collect(Collectors.toList());
        return all.isEmpty() ? "nomoreexist" : "[" + String.join(",", all) + "]";
    }

    static String json(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json(m);
    }

    static String json(Map<String, ?> m) {
        return m.entrySet().stream().map(e -> quote(e.getKey()) + ":" + value(e.getValue())).collect(Collectors.joining(",", "{", "}"));
    }

    static String value(Object v) {
        return v instanceof Number || v instanceof Boolean ? v.toString() : quote(String.valueOf(v));
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static String ago(Instant t) {
        long minutes = Duration.between(t, Instant.now()).toMinutes();
        if (minutes < 1) return "just now";
        long[] sizes = {525600, 43200, 1440, 60, 1};
        String[] units = {"year", "month", "day", "hour", "minute"};
        int i = 0;
        while (minutes < sizes[i]) i++;
        long n = minutes / sizes[i];
        return n + " " + units[i] + (n == 1 ? "" : "s") + " ago";
    }

    /** A plain one-colour placeholder, its colour taken from what it shows. */
    static byte[] image(int width, int height, String key) throws IOException {
        BufferedImage img = new BufferedImage(Math.min(Math.max(width, 1), 2000), Math.min(Math.max(height, 1), 2000), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
