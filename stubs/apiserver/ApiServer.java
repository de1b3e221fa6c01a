// Stand-in for the app's API server: a small HTTP server for this machine. It answers the JSON
// {"api": code, "params": {...}} that AppHttpRequest posts from the file stubs/api/<code>.json:
// {"body": ...} is answered as it is; {"records": [...], "where": {param: field}} answers the
// records whose fields equal those parameters, paged by page_no/page_size, or with "one": true
// the first such record (none: return_code 1). GET /img/<name> serves stubs/img/<name>.
// "${server}" in a data file becomes this server's address.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ApiServer implements HttpHandler {
    private final File dir;
    private final HttpServer server;

    private ApiServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts on the port (0: any free one) and points the app's requests at it. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(new File(System.getProperty("api.data", "stubs")), port);
        System.setProperty("api.server", api.address() + "/");
        return api;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = path.startsWith("/img/") ? new File(dir, "img/" + new File(path).getName()) : null;
        byte[] answer;
        if (file != null) {
            answer = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } else {
            answer = answer(JSON.parseObject(new String(read(exchange.getRequestBody()), "UTF-8")));
        }
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        if (answer != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }

    private byte[] answer(JSONObject request) throws IOException {
        File file = new File(dir, "api/" + new File(request.getString("api")).getName() + ".json");
        if (!file.isFile()) return null;
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("${server}", address());
        JSONObject data = JSON.parseObject(text);
        JSONObject params = request.getJSONObject("params");
        JSONObject result = new JSONObject();
        result.put("return_code", 0);
        if (data.containsKey("body")) {
            result.put("body", data.get("body"));
        } else {
            JSONArray found = new JSONArray();
            JSONObject where = data.getJSONObject("where");
            for (Object record : data.getJSONArray("records")) {
                boolean match = true;
                for (String param : where.keySet()) {
                    match &= String.valueOf(params.get(param)).equals(((JSONObject) record).getString(where.getString(param)));
                }
                if (match) found.add(record);
            }
            if (data.getBooleanValue("one")) {
                result.put("return_code", found.isEmpty() ? 1 : 0);
                result.put("body", found.isEmpty() ? null : found.get(0));
            } else {
                int size = params.containsKey("page_size") ? params.getIntValue("page_size") : found.size();
                int from = Math.min(found.size(), Math.max(0, params.getIntValue("page_no") - 1) * size);
                JSONObject body = new JSONObject();
                body.put("list", found.subList(from, Math.min(found.size(), from + size)));
                result.put("body", body);
            }
        }
        return result.toJSONString().getBytes("UTF-8");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }
}
