// Part of the stand-in for the hospital servers (see StandIn).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the app sends it: query parameters, form fields, multipart parts (text and files),
 * and from the part requestData its TX and its parameters (the nested params object, or the flat
 * keys beside TX, T and V).
 */
public class Request {

    public final String path;
    /** Scheme and host that the app used, ending in /, for URLs that point back here. */
    public final String base;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> fields = new HashMap<>();
    /** Uploaded files by part name; fileNames gives each one's file name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public String tx;
    public JsonObject params = new JsonObject();

    Request(HttpExchange exchange) throws IOException {
        path = exchange.getRequestURI().getPath();
        base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        String requestData = fields.get("requestData");
        if (requestData != null) {
            JsonObject json = new JsonParser().parse(requestData).getAsJsonObject();
            tx = json.has("TX") ? json.get("TX").getAsString() : null;
            if (json.has("params") && json.get("params").isJsonObject()) {
                params = json.getAsJsonObject("params");
            } else {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (!e.getKey().equals("TX") && !e.getKey().equals("T") && !e.getKey().equals("V")) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    /** A parameter of requestData, or of the query or form when there is no requestData; "" if absent. */
    public String param(String key) {
        if (params.has(key) && !params.get(key).isJsonNull()) return params.get(key).getAsString();
        if (query.containsKey(key)) return query.get(key);
        return fields.containsKey(key) ? fields.get(key) : "";
    }

    public int intParam(String key, int otherwise) {
        try {
            return Integer.parseInt(param(key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headersEnd + 4)]; // the part ends in CRLF
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            // a part without a file name but of a type other than text or JSON is a file too
            boolean binary = headers.contains("Content-Type: ") && !headers.contains("Content-Type: text/")
                    && !headers.contains("Content-Type: application/json");
            if (fileName == null && !binary) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.put(name, content);
                fileNames.put(name, fileName == null ? name : fileName);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
