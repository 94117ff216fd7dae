// Local replacement of the app's servers (config, video, news list, activation reports, content feed), plain JDK.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves the app's endpoints from the JSON files of a data folder (see stubs/server/README.md).
 * Every answer is computed from the request (channel, ids, paging) and the files; news lists
 * uploaded with addNewsList and activation reports are kept in memory.
 *
 * <pre>java stubs/server/localserver/LocalServer.java 8765 stubs/server/data</pre>
 * In a test: {@code LocalServer s = LocalServer.start(0, dataDir); s.getPort(); s.stop();}
 */
public final class LocalServer {

    private final HttpServer server;
    private final File dataDir;
    private final List<Object> news = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Integer> adsServed = new LinkedHashMap<>();

    private LocalServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        File newsFile = new File(dataDir, "news.json");
        if (newsFile.isFile()) {
            news.addAll(asList(Json.parse(read(newsFile))));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String data = args.length > 1 ? args[1] : "stubs/server/data";
        LocalServer s = start(port, data);
        System.out.println("LocalServer on http://127.0.0.1:" + s.getPort() + " serving " + new File(data).getAbsolutePath());
    }

    public static LocalServer start(int port, String dataDir) throws IOException {
        return start(port, new File(dataDir));
    }

    /** Starts on 127.0.0.1:port (0 = a free port) serving dataDir. */
    public static LocalServer start(int port, File dataDir) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new IOException("No data folder: " + dataDir.getAbsolutePath());
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LocalServer s = new LocalServer(http, dataDir);
        http.createContext("/router/config/getConfig", s.handler(s::getConfig));
        http.createContext("/router/video/", s.handler(s::video));
        http.createContext("/router/retrieval/retrieval", s.handler(s::retrieval));
        http.createContext("/router/retrieval/records", s.handler(ex -> new ArrayList<Object>(s.getReports())));
        http.createContext("/news", s.handler(s::newsAction));
        http.createContext("/empay/", s.handler(s::empay));
        http.createContext("/youngsters-mode-video/", s::youngsters);
        http.createContext("/cpu/feed", s.handler(s::cpuFeed));
        http.createContext("/ads", s.handler(s::ads));
        http.createContext("/dp/draw", s.handler(ex -> reply(0, "", Json.parse(read(new File(s.dataDir, "videos.json"))))));
        http.createContext("/article/", s::article);
        http.createContext("/static/", s::staticFile);
        http.createContext("/sugrec", s::suggest);
        http.createContext("/s", s::searchPage);
        http.createContext("/", s.handler(ex -> {
            throw new HttpError(404, "no endpoint " + ex.getRequestURI().getPath());
        }));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public HttpServer getServer() {
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    /** The activation reports received so far: method, content type, headers, body as sent. */
    public List<Map<String, Object>> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** How many ads of each kind GET /ads has handed out so far. */
    public Map<String, Integer> getAdsServed() {
        synchronized (adsServed) {
            return new LinkedHashMap<>(adsServed);
        }
    }

    /** The news list (seeded from news.json plus uploads). */
    public List<Object> getNews() {
        synchronized (news) {
            return new ArrayList<>(news);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** GET /router/config/getConfig?channel=&pkg=&version= → ConfigV2 {code,msg,data}. */
    private Object getConfig(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String channel = q.get("channel");
        String pkg = q.get("pkg");
        if (isEmpty(channel) || isEmpty(pkg)) {
            return reply(1, "channel and pkg are required", null);
        }
        Map<String, Object> config = asMap(Json.parse(read(new File(dataDir, "config.json"))));
        Map<String, Object> data = new LinkedHashMap<>(asMap(config.get("default")));
        overlay(data, asMap(asMap(config.get("channels")).get(channel)));
        overlay(data, asMap(asMap(config.get("packages")).get(pkg)));
        overlay(data, asMap(asMap(config.get("versions")).get(q.get("version"))));
        return reply(0, "", data);
    }

    /** GET /router/video/to_feed | to_relation | to_play | to_getvideos. */
    private Object video(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/router/video/".length());
        Map<String, String> q = query(ex);
        List<Object> videos = asList(Json.parse(read(new File(dataDir, "videos.json"))));
        switch (name) {
            case "to_feed": {
                String channelId = q.get("channel_id");
                if (isEmpty(channelId)) {
                    return reply(1, "channel_id is required", Collections.emptyList(), "result");
                }
                List<Object> result = new ArrayList<>();
                for (Object v : videos) {
                    if (channelId.equals(string(asMap(v).get("channel_id")))) {
                        result.add(v);
                    }
                }
                return reply(0, "", result, "result");
            }
            case "to_relation": {
                Map<String, Object> video = findVideo(videos, q.get("id"));
                if (video == null) {
                    return reply(1, "no video " + q.get("id"), Collections.emptyList(), "result");
                }
                List<Object> result = new ArrayList<>();
                for (Object v : videos) {
                    Map<String, Object> m = asMap(v);
                    if (m != video && string(m.get("channel_id")).equals(string(video.get("channel_id")))) {
                        result.add(v);
                    }
                }
                return reply(0, "", result, "result");
            }
            case "to_play": {
                Map<String, Object> video = findVideo(videos, q.get("id"));
                return video == null ? Collections.emptyList() : asList(video.get("play"));
            }
            case "to_getvideos": {
                List<Object> result = new ArrayList<>();
                String ids = q.get("ids");
                if (!isEmpty(ids)) {
                    for (String id : ids.split(",")) {
                        Map<String, Object> video = findVideo(videos, id.trim());
                        if (video != null) {
                            result.add(video);
                        }
                    }
                }
                return reply(0, "", result, "result");
            }
            default:
                throw new HttpError(404, "no video endpoint " + name);
        }
    }

    /** POST /news {action, body}: addNewsList stores body.list, getNewsList pages a channel. */
    private Object newsAction(HttpExchange ex) throws IOException {
        Map<String, Object> req = asMap(Json.parse(new String(body(ex), StandardCharsets.UTF_8)));
        String action = string(req.get("action"));
        Map<String, Object> body = asMap(req.get("body"));
        if ("addNewsList".equals(action)) {
            List<Object> added = new ArrayList<>();
            synchronized (news) {
                for (Object item : asList(body.get("list"))) {
                    String url = string(asMap(item).get("contentClickUrl"));
                    boolean known = false;
                    for (Object n : news) {
                        known |= url.equals(string(asMap(n).get("contentClickUrl")));
                    }
                    if (!known && !url.isEmpty()) {
                        news.add(item);
                        added.add(item);
                    }
                }
            }
            return reply(0, "added " + added.size(), added);
        } else if ("getNewsList".equals(action)) {
            String channelId = string(body.get("channelId"));
            int page = (int) number(body.get("page"), 0);
            int pageSize = (int) number(body.get("pageSize"), 10);
            List<Object> ofChannel = new ArrayList<>();
            synchronized (news) {
                for (Object n : news) {
                    if (channelId.equals(string(asMap(n).get("channelId")))) {
                        ofChannel.add(n);
                    }
                }
            }
            return reply(0, "", page(ofChannel, page * pageSize, pageSize));
        }
        return reply(1, "unknown action " + action, null);
    }

    /** POST /router/retrieval/retrieval (JSON or form body) → ActiveResp {ret}. Recorded. */
    private Object retrieval(HttpExchange ex) throws IOException {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String raw = new String(body(ex), StandardCharsets.UTF_8);
        Map<String, Object> fields = contentType.contains("json")
                ? asMap(Json.parse(raw)) : new LinkedHashMap<>(form(raw));
        Map<String, Object> headers = new LinkedHashMap<>();
        for (String h : new String[]{"signature", "timestamp"}) {
            if (ex.getRequestHeaders().getFirst(h) != null) {
                headers.put(h, ex.getRequestHeaders().getFirst(h));
            }
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("method", ex.getRequestMethod());
        record.put("contentType", contentType);
        record.put("headers", headers);
        record.put("body", fields);
        record.put("raw", raw);
        synchronized (reports) {
            reports.add(record);
        }
        boolean complete = !isEmpty(string(fields.get("pkg"))) && !isEmpty(string(fields.get("dataType")));
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("ret", complete ? 0 : 1);
        return resp;
    }

    /**
     * POST /empay/create_order (form order_params) → a new order waiting for payment, its payment_data the
     * cashier's parameters; POST /empay/query_order (form trade_no) → that order. No billing: nothing is ever paid.
     */
    private Object empay(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = form(new String(body(ex), StandardCharsets.UTF_8));
        Map<String, Object> order = null;
        synchronized (orders) {
            if (path.equals("/empay/create_order") && !isEmpty(form.get("order_params"))) {
                order = new LinkedHashMap<>();
                order.put("trade_no", "LOCAL" + (orders.size() + 1));
                Map<String, Object> payment = new LinkedHashMap<>();
                payment.put("trade_no", order.get("trade_no"));
                payment.put("order_params", form.get("order_params"));
                order.put("payment_data", Json.write(payment));
                order.put("trade_status", 1);
                orders.put(string(order.get("trade_no")), order);
            } else if (path.equals("/empay/query_order")) {
                order = orders.get(form.get("trade_no"));
            } else if (!path.equals("/empay/create_order")) {
                throw new HttpError(404, "no endpoint " + path);
            }
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("err_no", order == null ? 1 : 0);
        resp.put("message", order == null ? "no order for " + form : "");
        resp.put("data", order);
        return resp;
    }

    /** GET /youngsters-mode-video/index.html (child mode's page): a plain HTML list of the videos, each linking to its page. */
    private void youngsters(HttpExchange ex) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>青少年模式</title></head><body><h1>青少年模式</h1><ul>");
        for (Object o : asList(Json.parse(read(new File(dataDir, "videos.json"))))) {
            Map<String, Object> video = asMap(o);
            html.append("<li><a href=\"/article/video/").append(html(string(video.get("video_id")))).append("\">")
                    .append(html(string(video.get("title")))).append("</a></li>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /cpu/feed?appsid=&channel=&page=&pageSize= → {items} from feed/&lt;channel&gt;.json, page from 1. */
    private Object cpuFeed(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String channel = q.get("channel");
        int page = Math.max(1, (int) number(q.get("page"), 1));
        int pageSize = Math.max(1, (int) number(q.get("pageSize"), 10));
        List<Object> all = new ArrayList<>();
        File file = isEmpty(channel) ? null : new File(new File(dataDir, "feed"), new File(channel).getName() + ".json");
        if (file != null && file.isFile()) {
            Object parsed = Json.parse(read(file));
            all = parsed instanceof List ? asList(parsed) : asList(asMap(parsed).get("items"));
        }
        List<Object> items = new ArrayList<>();
        for (Object o : page(all, (page - 1) * pageSize, pageSize)) {
            Map<String, Object> item = new LinkedHashMap<>(asMap(o));
            if (!item.containsKey("channelId")) {
                item.put("channelId", channel);
            }
            items.add(item);
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("items", items);
        return resp;
    }

    /**
     * GET /ads?kind=feed|banner|interstitial&amp;count=n → {code,msg,data:[ad…]}: the next n ads of that kind from
     * ads.json, going round the list (as an ad server rotates its stock); data empty for a kind without ads.
     */
    private Object ads(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String kind = string(q.get("kind"));
        int count = Math.max(0, (int) number(q.get("count"), 1));
        List<Object> ofKind = new ArrayList<>();
        File file = new File(dataDir, "ads.json");
        for (Object o : file.isFile() ? asList(Json.parse(read(file))) : new ArrayList<>()) {
            if (kind.equals(string(asMap(o).get("kind")))) {
                ofKind.add(o);
            }
        }
        List<Object> result = new ArrayList<>();
        synchronized (adsServed) {
            int next = adsServed.getOrDefault(kind, 0);
            for (int k = 0; k < count && !ofKind.isEmpty(); k++) {
                result.add(ofKind.get(next++ % ofKind.size()));
            }
            adsServed.put(kind, next);
        }
        return reply(0, "", result);
    }

    /** GET /article/&lt;channel&gt;/&lt;id&gt; (feed item) or /article/video/&lt;video_id&gt;: a plain HTML page of the item (a video item's holds a &lt;video&gt; of its vUrl). */
    private void article(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Map<String, Object> item = null;
        if (parts.length == 4 && "video".equals(parts[2])) {
            item = findVideo(asList(Json.parse(read(new File(dataDir, "videos.json")))), parts[3]);
        } else if (parts.length == 4) {
            File file = new File(new File(dataDir, "feed"), new File(parts[2]).getName() + ".json");
            if (file.isFile()) {
                Object parsed = Json.parse(read(file));
                for (Object o : parsed instanceof List ? asList(parsed) : asList(asMap(parsed).get("items"))) {
                    if (parts[3].equals(string(asMap(o).get("id")))) {
                        item = asMap(o);
                    }
                }
            }
        }
        int status = item == null ? 404 : 200;
        String html = item == null ? "<html><body><h1>Not found</h1></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + html(string(item.get("title")))
                + "</title></head><body><h1>" + html(string(item.get("title"))) + "</h1><p>"
                + html(string(item.get("author") instanceof Map ? asMap(item.get("author")).get("name") : item.get("author")))
                + "</p><p>" + html(string(item.containsKey("content") ? item.get("content") : item.get("tags")))
                + "</p>" + (item.get("vUrl") == null ? ""
                : "<video controls src=\"" + html(string(absolute(item.get("vUrl"), base(ex)))) + "\"></video>")
                + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /sugrec?wd=&cb= (search suggestions): cb({"q":wd,"p":false,"g":[{"type":"sug","sa":"s_N","q":title}…]}), the news titles containing wd. */
    private void suggest(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String wd = q.getOrDefault("wd", "");
        List<Object> g = new ArrayList<>();
        for (String title : titlesContaining(wd)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", "sug");
            item.put("sa", "s_" + (g.size() + 1));
            item.put("q", title);
            g.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("q", wd);
        data.put("p", false);
        data.put("g", g);
        String cb = isEmpty(q.get("cb")) ? "jsonp" : q.get("cb");
        send(ex, 200, "text/javascript; charset=utf-8", (cb + "(" + Json.write(data) + ")").getBytes(StandardCharsets.UTF_8));
    }

    /** GET /s?wd= (search result page): a plain HTML list of the news titles containing wd. */
    private void searchPage(HttpExchange ex) throws IOException {
        String wd = query(ex).getOrDefault("wd", "");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + html(wd) + "</title></head><body><ul>");
        for (String title : titlesContaining(wd)) {
            html.append("<li>").append(html(title)).append("</li>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Up to 10 titles of the news list that contain wd (none for an empty wd). */
    private List<String> titlesContaining(String wd) {
        List<String> titles = new ArrayList<>();
        for (Object o : getNews()) {
            String title = string(asMap(o).get("title"));
            if (!wd.isEmpty() && title != null && title.contains(wd) && !titles.contains(title) && titles.size() < 10) {
                titles.add(title);
            }
        }
        return titles;
    }

    /** GET /static/... : files of the data folder's static/ (images). */
    private void staticFile(HttpExchange ex) throws IOException {
        File root = new File(dataDir, "static").getCanonicalFile();
        File file = new File(root, ex.getRequestURI().getPath().substring("/static/".length())).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    // ---------------------------------------------------------------- helpers

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** This server's base as the client addressed it (Host header). */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
    }

    /** Paths of this server in the data ("/static/...", "/article/...") become absolute URLs. */
    private static Object absolute(Object o, String base) {
        if (o instanceof String) {
            String v = (String) o;
            return v.startsWith("/static/") || v.startsWith("/article/") ? base + v : v;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                m.put(String.valueOf(e.getKey()), absolute(e.getValue(), base));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<?>) o) {
                l.add(absolute(v, base));
            }
            return l;
        }
        return o;
    }

    interface Endpoint {
        Object answer(HttpExchange ex) throws IOException;
    }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private HttpHandler handler(Endpoint endpoint) {
        return ex -> {
            int status = 200;
            Object answer;
            try {
                answer = endpoint.answer(ex);
            } catch (HttpError e) {
                status = e.status;
                answer = reply(status, e.getMessage(), null);
            } catch (RuntimeException | IOException e) {
                status = 500;
                answer = reply(500, String.valueOf(e), null);
            }
            byte[] bytes = Json.write(absolute(answer, base(ex))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return reply(code, msg, data, "data");
    }

    private static Map<String, Object> reply(int code, String msg, Object data, String key) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put(key, data);
        return m;
    }

    private static Map<String, Object> findVideo(List<Object> videos, String id) {
        if (id == null) {
            return null;
        }
        for (Object v : videos) {
            if (id.equals(string(asMap(v).get("video_id")))) {
                return asMap(v);
            }
        }
        return null;
    }

    private static List<Object> page(List<Object> all, int from, int size) {
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static void overlay(Map<String, Object> target, Map<String, Object> values) {
        target.putAll(values);
    }

    private static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String string(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    private static double number(Object o, double def) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? def : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** A small JSON reader/writer: objects → LinkedHashMap, arrays → ArrayList, numbers → Long/Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) {
                throw new IllegalArgumentException("Trailing characters at " + j.i);
            }
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            ws();
            if (i >= s.length()) {
                throw new IllegalArgumentException("Unexpected end of JSON");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = str();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') {
                return str();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String num = s.substring(start, i);
            if (num.isEmpty()) {
                throw new IllegalArgumentException("Bad JSON at " + start);
            }
            if (num.contains(".") || num.contains("e") || num.contains("E")) {
                return Double.parseDouble(num);
            }
            return Long.parseLong(num);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            }
            i++;
        }

        private String str() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            i++;
            return b.toString();
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        private static void write(StringBuilder b, Object o) {
            if (o == null) {
                b.append("null");
            } else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object v : (List<?>) o) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    write(b, v);
                }
                b.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else {
                quote(b, String.valueOf(o));
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            b.append(String.format("\\u%04x", (int) c));
                        } else {
                            b.append(c);
                        }
                }
            }
            b.append('"');
        }
    }
}
