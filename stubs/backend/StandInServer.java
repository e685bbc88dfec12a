// Stand-in for the app's backend API (the real server can't be had): a small HTTP server on
// 127.0.0.1 serving every endpoint the app calls, computed from stubs/backend/catalog.json and the
// files beside it (placeholder images, fonts copied from this machine). Image and font addresses are
// encrypted with the same AES setting as the Verify stand-in; what the app posts is recorded.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import google.encryp.credential.Verify;

public final class StandInServer {
    private final Gson gson = new Gson();
    private final Path dataDir;
    /** What the server answers from; a test may change it to serve another config or drop an endpoint. */
    public final JsonObject catalog;
    private final HttpServer server;
    /** Every body the app posted, as "path body", in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.catalog = gson.fromJson(Files.readString(dataDir.resolve("catalog.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the port and data folder the settings name (backend.port, backend.data). */
    public static StandInServer startFromSettings() throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", "9999"));
        StandInServer s = new StandInServer(port, Paths.get(System.getProperty("backend.data", "stubs/backend")));
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("POST".equals(ex.getRequestMethod())) {
            received.add(path + " " + new String(body, StandardCharsets.UTF_8));
        }
        try {
            if (path.startsWith("/files/")) {
                Path file = dataDir.resolve("files").resolve(path.substring(7)).normalize();
                if (!file.startsWith(dataDir.resolve("files")) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(file.toString()), Files.readAllBytes(file));
                }
                return;
            }
            JsonElement data = answer(path, query);
            if (data == null) {
                sendJson(ex, 404, "没有这个接口", null);
            } else {
                sendJson(ex, 200, "success", data);
            }
        } catch (NumberFormatException e) {
            sendJson(ex, 400, "参数错误", null);
        }
    }

    private JsonElement answer(String path, Map<String, String> q) {
        switch (path) {
            case "/app-centre/app/fonts/v1":
                return fonts();
            case "/resource/app/face/type":
                return faceTypes();
            case "/resource/app/face/package":
                return facePackage(Integer.parseInt(q.getOrDefault("typeId", "0")));
            case "/resource/app/wallpaper/type":
                return wallpaperTypes(q.getOrDefault("type", ""));
            case "/resource/app/wallpaper/list":
                return wallpaperList(Integer.parseInt(q.getOrDefault("typeId", "0")),
                        Integer.parseInt(q.getOrDefault("page", "1")), Integer.parseInt(q.getOrDefault("size", "10")));
            case "/app-centre/app/ad/config":
                return catalog.get("adConfig");
            case "/app-centre/app/behavior":
            case "/app-centre/app/behavior/config":
                JsonObject behavior = new JsonObject();
                behavior.add("tracks", new JsonArray());
                return behavior;
            case "/app-centre/app/earnings":
            case "/app-centre/app/risk":
            case "/app-centre/app/feedback":
                return gson.toJsonTree(true);
            case "/app-centre/app/switch":
                return gson.toJsonTree(false);
            case "/app-centre/app/agreement":
                JsonObject policy = catalog.getAsJsonObject("policy").deepCopy();
                for (String key : policy.keySet()) policy.addProperty(key, base() + policy.get(key).getAsString());
                return policy;
            default:
                return null;
        }
    }

    private JsonObject fonts() {
        JsonArray cn = new JsonArray();
        JsonArray en = new JsonArray();
        for (JsonElement f : catalog.getAsJsonArray("fonts")) {
            cn.add(f.getAsJsonObject().get("name"));
            en.add(f.getAsJsonObject().get("file"));
        }
        JsonObject resolve = new JsonObject();
        resolve.add("fontsCN", cn);
        resolve.add("fontsEN", en);
        resolve.addProperty("prefix", encrypt(base() + "files/"));
        byte[] iv = new byte[8];
        new SecureRandom().nextBytes(iv);
        StringBuilder ivText = new StringBuilder();
        for (byte b : iv) ivText.append(String.format("%02x", b));
        JsonObject out = new JsonObject();
        out.addProperty("d", cbc(gson.toJson(resolve), ivText.toString()));
        out.addProperty("i", ivText.toString());
        return out;
    }

    private JsonObject faceTypes() {
        JsonArray top = new JsonArray();
        for (JsonElement t : catalog.getAsJsonArray("faceTypes")) {
            JsonObject type = t.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", type.get("id"));
            item.add("name", type.get("name"));
            item.add("packages", packages(type));
            top.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("prefix", encrypt(base() + "files/"));
        out.add("top", top);
        return out;
    }

    private JsonObject facePackage(int typeId) {
        JsonArray found = new JsonArray();
        for (JsonElement t : catalog.getAsJsonArray("faceTypes")) {
            if (t.getAsJsonObject().get("id").getAsInt() == typeId) found = packages(t.getAsJsonObject());
        }
        JsonObject out = new JsonObject();
        out.addProperty("prefix", encrypt(base() + "files/"));
        out.add("packages", found);
        return out;
    }

    private JsonArray packages(JsonObject type) {
        JsonArray packages = new JsonArray();
        for (JsonElement p : type.getAsJsonArray("packages")) {
            JsonObject pack = p.getAsJsonObject();
            JsonArray contents = new JsonArray();
            for (JsonElement c : pack.getAsJsonArray("contents")) {
                JsonObject content = new JsonObject();
                content.add("id", c.getAsJsonObject().get("id"));
                content.add("typeId", type.get("id"));
                content.add("url", c.getAsJsonObject().get("file"));
                contents.add(content);
            }
            JsonObject item = new JsonObject();
            item.add("id", pack.get("id"));
            item.add("name", pack.get("name"));
            item.add("typeId", type.get("id"));
            item.add("contents", contents);
            packages.add(item);
        }
        return packages;
    }

    private JsonObject wallpaperTypes(String type) {
        JsonArray typeList = new JsonArray();
        for (JsonElement t : catalog.getAsJsonArray("wallpaperTypes")) {
            if (t.getAsJsonObject().get("type").getAsString().equals(type)) {
                JsonObject item = new JsonObject();
                item.add("id", t.getAsJsonObject().get("id"));
                item.add("name", t.getAsJsonObject().get("name"));
                typeList.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("typeList", typeList);
        int firstType = typeList.size() > 0 ? typeList.get(0).getAsJsonObject().get("id").getAsInt() : -1;
        out.add("contents", wallpaperList(firstType, 1, 10).get("contents"));
        return out;
    }

    /** One page (from 1) of the wallpapers of a type; total counts the whole type. */
    private JsonObject wallpaperList(int typeId, int page, int size) {
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonElement w : catalog.getAsJsonArray("wallpapers")) {
            if (w.getAsJsonObject().get("typeId").getAsInt() == typeId) ofType.add(w.getAsJsonObject());
        }
        JsonArray contents = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(ofType.size(), from + size); i++) {
            JsonObject w = ofType.get(i);
            String url = encrypt(base() + "files/" + w.get("file").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", w.get("id"));
            item.addProperty("url", url);
            item.addProperty("screenshotUrl", url);
            item.addProperty("page", page);
            item.addProperty("size", size);
            contents.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", ofType.size());
        out.add("contents", contents);
        return out;
    }

    private static String encrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Verify.Companion.key().getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String cbc(String text, String iv) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Verify.Companion.key().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".ttf")) return "font/ttf";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private void sendJson(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
