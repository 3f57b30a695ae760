// Stand-in for the app's API server, written from the app's clients (com.caldarix.orderim.api).
// It is not the real server: it listens on 127.0.0.1 only, keeps its state in memory and prints
// SMS codes to stdout. Settings come from stubs/server/server.properties (path overridable with
// -Dstubserver.config=...), each key overridable with -Dstubserver.<key>=...
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    private static final String CONTEXT = "/orderim";
    /** Display order and names of the VIN info fields on the car page; other fields follow. */
    private static final Map<String, String> LABELS = new LinkedHashMap<>();
    static {
        String[] pairs = {"PP", "品牌", "CX", "车系", "NK", "年款", "XSMC", "销售名称", "PL", "排量", "BSX", "变速箱", "RYLX", "燃油类型"};
        for (int i = 0; i < pairs.length; i += 2) LABELS.put(pairs[i], pairs[i + 1]);
    }

    private final HttpServer http;
    private final Backend backend;

    private ApiServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Loads the settings and the VIN data and starts serving on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        Properties file = settingsFile();
        Path vinData = Paths.get(setting(file, "vin_data", "stubs/server/vins.json"));
        if (!Files.isRegularFile(vinData)) {
            throw new IOException("VIN data not found at " + vinData.toAbsolutePath()
                    + " (run from the project root or set -Dstubserver.vin_data=...)");
        }
        Backend backend;
        try {
            backend = new Backend(setting(file, "salt", "SIGN_SALT_PLACEHOLDER"),
                    Integer.parseInt(setting(file, "min_version", "0")),
                    Integer.parseInt(setting(file, "start_times_left", "10")),
                    new String(Files.readAllBytes(vinData), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Bad VIN data in " + vinData + ": " + e.getMessage(), e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ApiServer server = new ApiServer(http, backend);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String prefix() {
        return "http://127.0.0.1:" + port() + CONTEXT;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts on the configured port (setting "port", default 18080), prints the prefix and blocks. */
    public static void main(String[] args) throws Exception {
        ApiServer server = start(Integer.parseInt(setting(settingsFile(), "port", "18080")));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in API server listening; prefix: " + server.prefix());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** The properties file (stubs/server/server.properties unless -Dstubserver.config); empty if absent. */
    private static Properties settingsFile() throws IOException {
        Properties file = new Properties();
        Path config = Paths.get(System.getProperty("stubserver.config", "stubs/server/server.properties"));
        if (Files.isRegularFile(config)) {
            try (Reader r = Files.newBufferedReader(config, StandardCharsets.UTF_8)) {
                file.load(r);
            }
        }
        return file;
    }

    /** System property stubserver.<key>, else the properties file, else def. */
    private static String setting(Properties file, String key, String def) {
        String value = System.getProperty("stubserver." + key, file.getProperty(key));
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            int api = path.indexOf("/api/");
            String route = api < 0 ? "" : path.substring(api + 4).replaceAll("/+$", "");
            if (path.endsWith("/static/page/dhwx/inquiry-add.html")) {
                send(ex, 200, "text/html", inquiryPage(params));
            } else if (route.startsWith("/MobilePage/sparePartAndVinInfo/")) {
                vinPage(ex, route.substring("/MobilePage/sparePartAndVinInfo/".length()), params);
            } else if (route.equals("/MobilePage/howToGetMoreTimes")) {
                send(ex, 200, "text/html", moreTimesPage(params.get("tmp_token")));
            } else {
                Backend.Reply reply = api < 0 ? null
                        : backend.call(route, parseJson(params.get("header")), parseJson(params.get("data")));
                if (reply == null) reply = new Backend.Reply("404", new JSONObject());
                JSONObject body = new JSONObject().put("code", reply.code).put("data", reply.data);
                send(ex, reply.code.equals("404") ? 404 : 200, "application/json", body.toString());
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"code\":\"500\",\"data\":{}}");
        } finally {
            ex.close();
        }
    }

    private void vinPage(HttpExchange ex, String idText, Map<String, String> params) throws IOException {
        String token = params.getOrDefault("tmp_token", "");
        if (!backend.signOk(token, params.getOrDefault("tmp_token_sign", ""))) {
            send(ex, 403, "text/html", page("签名错误", "<p>tmp_token_sign does not match tmp_token.</p>"));
            return;
        }
        Backend.Vin vin = idText.matches("\\d{1,9}") ? backend.vinById(Integer.parseInt(idText)) : null;
        if (vin == null) {
            send(ex, 404, "text/html", page("未找到车辆", "<p>No vehicle with id " + esc(idText) + ".</p>"));
            return;
        }
        StringBuilder rows = new StringBuilder("<table>\n<tr><th>VIN</th><td>" + esc(vin.vin) + "</td></tr>\n");
        List<String> keys = new ArrayList<>(LABELS.keySet());
        for (Iterator<?> it = vin.info.keys(); it.hasNext(); ) {
            String key = (String) it.next();
            if (!keys.contains(key)) keys.add(key);
        }
        for (String key : keys) {
            if (!vin.info.has(key)) continue;
            rows.append("<tr><th>").append(esc(LABELS.getOrDefault(key, key))).append("</th><td>")
                    .append(esc(vin.info.optString(key))).append("</td></tr>\n");
        }
        rows.append("</table>\n<p>剩余查询次数: ").append(backend.timesLeft(token)).append("</p>");
        send(ex, 200, "text/html", page("配件与车辆信息 - " + vin.info.optString("XSMC"), rows.toString()));
    }

    private String moreTimesPage(String token) {
        String body = "<p>Each VIN lookup uses one query of this device (tmp_token). A device starts with "
                + backend.startTimesLeft() + " queries.</p>\n"
                + "<p>This stand-in server only counts down; restart it to reset the counts.</p>";
        if (token != null) body += "\n<p>Queries left for this device: " + backend.timesLeft(token) + "</p>";
        return page("如何获得更多查询次数", body);
    }

    private String inquiryPage(Map<String, String> params) {
        String id = params.getOrDefault("vin_info_id", "");
        Backend.Vin vin = id.matches("\\d{1,9}") ? backend.vinById(Integer.parseInt(id)) : null;
        String body = "<p>vin_info_id: " + esc(id) + (vin == null ? "" : " (" + esc(vin.info.optString("XSMC")) + ")") + "</p>\n";
        if (params.containsKey("part")) {
            body += "<p>Inquiry received for part: " + esc(params.get("part")) + "</p>";
        } else {
            body += "<form method=\"get\"><input type=\"hidden\" name=\"vin_info_id\" value=\"" + esc(id) + "\">\n"
                    + "<label>配件 <input name=\"part\"></label> <label>电话 <input name=\"phone\"></label>\n"
                    + "<button type=\"submit\">提交询价</button></form>";
        }
        return page("新建询价单", body);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>\n<body><h1>"
                + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) return out;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A form field's JSON object; a missing or malformed field counts as an empty object. */
    private static JSONObject parseJson(String text) {
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
