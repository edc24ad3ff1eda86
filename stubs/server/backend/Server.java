// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The replacement backend: a loopback HTTP server answering every POST endpoint of the app with
 * the envelope {"resultCode","resultCodeMsg","msg","data"}, serving generated media under /media/*
 * and uploaded objects under /oss/bucket/key.
 * State lives in memory, seeded from the file in system property server.seed.
 */
public class Server {
    private final HttpServer http;
    private final Store store;
    private final String base;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(base, System.getProperty("server.seed", "stubs/server/backend/seed.json"));
        Account.register(apis);
        Courses.register(apis);
        Shop.register(apis);
        Events.register(apis);
        Service.register(apis);
        http.createContext("/", this::handle);
    }

    /** Starts a fresh server (fresh state) on the port; 0 takes any free port. */
    public static Server start(int port) {
        try {
            Server s = new Server(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the phone, as printed on the console. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.sent.get(mobile);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/oss/")) {
                oss(ex, path.substring(5), method);
            } else if (path.startsWith("/media/")) {
                sendBytes(ex, media(path.substring(7)), type(path));
            } else if ("POST".equals(method)) {
                api(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JSONObject p;
        if (ct.contains("json")) {
            p = lenient(body);
        } else {
            Map<String, String> form = form(body);
            p = lenient(form.get("param"));
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (!e.getKey().equals("param") && !e.getKey().equals("sign") && !p.containsKey(e.getKey())) {
                    p.put(e.getKey(), e.getValue());
                }
            }
        }
        JSONObject env = new JSONObject(true);
        synchronized (store) {
            Api api = apis.get(path);
            try {
                if (api == null) {
                    throw new Fail("1", "接口不存在");
                }
                Req r = new Req(store, p, ex.getRequestHeaders().getFirst("token"));
                Object data = api.call(r);
                env.put("resultCode", "0");
                env.put("resultCodeMsg", "");
                env.put("msg", r.msg);
                env.put("data", data == null ? "" : data);
            } catch (Fail f) {
                env.put("resultCode", f.code);
                env.put("resultCodeMsg", "");
                env.put("msg", f.getMessage());
                env.put("data", "");
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("resultCode", "1");
                env.put("resultCodeMsg", "");
                env.put("msg", "参数错误");
                env.put("data", "");
            }
        }
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
    }

    private void oss(HttpExchange ex, String key, String method) throws IOException {
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = read(ex.getRequestBody());
            synchronized (store) {
                store.oss.put(key, bytes);
            }
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.oss.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        } else {
            sendBytes(ex, bytes, type(key));
        }
    }

    /** Generated media: a small solid image for .jpg/.png, otherwise 8 KB of fixed bytes. */
    private synchronized byte[] media(String name) {
        byte[] b = media.get(name);
        if (b != null) {
            return b;
        }
        int h = name.hashCode();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(h & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            b = out.toByteArray();
        } else {
            b = new byte[8192];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (h >> (i % 4 * 8) ^ i);
            }
        }
        media.put(name, b);
        return b;
    }

    private static String type(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /** Sends bytes, honouring "Range: bytes=a-b" (206) for downloads. */
    private static void sendBytes(HttpExchange ex, byte[] bytes, String type) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            int from = ab[0].isEmpty() ? 0 : Integer.parseInt(ab[0].trim());
            int to = ab.length < 2 || ab[1].trim().isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(ab[1].trim()));
            if (from > to || from >= bytes.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, type, part);
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Parses JSON text leniently: anything unreadable is an empty object. */
    static JSONObject lenient(String text) {
        try {
            JSONObject o = text == null || text.trim().isEmpty() ? null : JSON.parseObject(text);
            return o == null ? new JSONObject() : o;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
