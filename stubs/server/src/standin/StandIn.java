// Stand-in for the hospital network's servers (login, news, referrals, consultations, records,
// pathology, imaging, ultrasound), which cannot be had here. Written from the app's callers: it keeps
// the seed data of data.json in memory and answers with the field names that the app's models read.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One HTTP server for all the app's base URLs. Routes are looked up by the end of the path; on the
 * paths that carry a TX (api/exec/1.htm and the news path) by the TX of the part requestData.
 * Start it alone with: mvn -q test-compile exec:java -Dexec.mainClass=standin.StandIn
 * -Dexec.classpathScope=test [-Dexec.args=PORT]
 */
public class StandIn {

    /** Answers one request with an object that is sent back as JSON, or with raw bytes. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    static final Gson GSON = new Gson();
    public final JsonObject data;
    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Handler> txs = new HashMap<>();
    /** Files that the app uploaded, served back under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** A path end or TX that answers HTTP 500 with no body while it is set, as a failing server does. */
    public volatile String failing;
    private HttpServer server;

    public StandIn(JsonObject data) {
        this.data = data;
        MainModule.register(this);
        SonicModule.register(this);
        NewsModule.register(this);
        TransModule.register(this);
        RecordModule.register(this);
        ImageModule.register(this);
        PathologyModule.register(this);
        ConsultModule.register(this);
    }

    public static JsonObject seed() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Starts a stand-in with fresh seed data on the port (0: any free port) of 127.0.0.1. */
    public static StandIn start(int port) throws IOException {
        StandIn standIn = new StandIn(seed());
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/", standIn::serve);
        standIn.server.setExecutor(Executors.newCachedThreadPool());
        standIn.server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void path(String suffix, Handler handler) {
        paths.put(suffix, handler);
    }

    void tx(String tx, Handler handler) {
        txs.put(tx, handler);
    }

    /** Keeps an uploaded file and gives the URL that serves it back. */
    String keepFile(Request request, String name, byte[] bytes) {
        String key = files.size() + 1 + "_" + name;
        files.put(key, bytes);
        return request.base + "files/" + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            String path = request.path;
            Handler handler = null;
            if (path.startsWith("/files/")) {
                answer = files.get(path.substring("/files/".length()));
                // A file that the seed data names (slides, PACS views, attachments): a grey picture
                // for an image, otherwise a page with the file name.
                if (answer == null && data.toString().contains("\"" + path.substring(1) + "\"")) {
                    answer = path.matches(".*\\.(png|jpg)$") ? NewsModule.png(0xB2B2B2)
                            : ("<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
            } else if (failing != null && (path.endsWith(failing) || failing.equals(request.tx))) {
                answer = null;
                status = 500;
            } else {
                for (Map.Entry<String, Handler> route : paths.entrySet()) {
                    if (path.endsWith(route.getKey())) handler = route.getValue();
                }
                if (handler == null && request.tx != null) handler = txs.get(request.tx);
                answer = handler == null ? null : handler.handle(request);
            }
            if (answer == null && status == 200) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = null;
            status = 500;
        }
        byte[] body;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            body = (answer == null ? "" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in listening on http://127.0.0.1:" + standIn.port()
                + "/  (run the app with -Dfjzl.server=http://127.0.0.1:" + standIn.port() + "/)");
    }
}
