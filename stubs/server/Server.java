// Stand-in for the app's own backend (not in the tree, can't be had): a small HTTP server on this machine that answers the app's calls from an in-memory store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each call of the app is {@code POST <base>/<RetrofitInterface method name>}; the handler is
 * found by that name. An answer is JSON in the shape of the bean the method returns. A name with no
 * handler answers 404 and is logged. A handler may answer a file (a Store.StoredFile), sent as
 * it is. Uploaded files are served back at {@code <base>files/<id>}.
 * The area classes ({@link AccountApi} and the others) register their handlers.
 */
public final class Server {

    /** Answers one call; what it returns is written as JSON. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A refusal the real service would give: answered as {@code {"code":..,"msg":..}} with HTTP
     * 200, so the app takes its onFailure path (or its own path for the code).
     */
    public static final class Refusal extends RuntimeException {
        public final Object code;

        public Refusal(Object code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Code the app logs out on: a call that needs a user came without a known token. */
    public static final int NOT_SIGNED_IN = 90001;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static Server running;

    public final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> handlers = new HashMap<>();

    private Server(int port) throws IOException {
        store = Store.seeded(baseUrl());
        AccountApi.register(this);
        SearchApi.register(this);
        CompanyApi.register(this);
        CardApi.register(this);
        ContactApi.register(this);
        ImApi.register(this);
        PublishApi.register(this);
        OrderApi.register(this);
        SettingApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** The app's server address: the system property chain.base.url, as RetrofitUtil reads it. */
    public static String baseUrl() {
        return System.getProperty("chain.base.url", "http://127.0.0.1:8080/");
    }

    /** Starts a server with a fresh store on the port of chain.base.url, stopping one this JVM runs. */
    public static synchronized Server start() throws IOException {
        stopRunning();
        running = new Server(URI.create(baseUrl()).getPort());
        return running;
    }

    /** Starts one only when nothing answers at chain.base.url yet. */
    public static synchronized void startUnlessAnswering() throws IOException {
        URI uri = URI.create(baseUrl());
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return;
        } catch (IOException nothingListens) {
            start();
        }
    }

    /** The server this JVM runs, or null. */
    public static synchronized Server get() {
        return running;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Registers the handler of one RetrofitInterface method name; each name has one. */
    public void on(String name, Handler handler) {
        if (handlers.put(name, handler) != null) {
            throw new IllegalStateException("two handlers for " + name);
        }
    }

    /** The handler registered under the name, or null: for a call that answers as another does. */
    Handler handler(String name) {
        return handlers.get(name);
    }

    /** The usual answer: code 200 with the data. */
    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.addProperty("msg", "操作成功");
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    /** One page of the rows (1-based) with its counts, in the shape of the paged lists. */
    public static JsonObject pageOf(List<JsonObject> rows, int current, int size) {
        JsonObject data = new JsonObject();
        data.add("records", Store.array(page(rows, current, Math.max(size, 1))));
        data.addProperty("total", rows.size());
        data.addProperty("current", current);
        data.addProperty("size", size);
        data.addProperty("pages", size <= 0 ? 0 : (rows.size() + size - 1) / size);
        return data;
    }

    /** The records of one page, 1-based; a page past the end is empty. */
    public static <T> List<T> page(List<T> rows, int current, int size) {
        int from = Math.max(0, (current - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try {
            if (name.startsWith("files/") && store.file(name.substring(6)) != null) {
                Store.StoredFile file = store.file(name.substring(6));
                exchange.getResponseHeaders().set("Content-Type", file.contentType);
                send(exchange, 200, file.bytes);
                return;
            }
            Handler handler = handlers.get(name);
            if (handler == null) {
                System.out.println("[server] no handler for " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                send(exchange, 404, new byte[0]);
                return;
            }
            Call call = new Call(name, exchange, store);
            Object answer;
            try {
                synchronized (store) {
                    answer = handler.handle(call);
                }
            } catch (Refusal refusal) {
                JsonObject json = new JsonObject();
                json.add("code", GSON.toJsonTree(refusal.code));
                json.addProperty("success", false);
                json.addProperty("msg", refusal.getMessage());
                answer = json;
            }
            if (answer instanceof Store.StoredFile) {
                exchange.getResponseHeaders().set("Content-Type", ((Store.StoredFile) answer).contentType);
                send(exchange, 200, ((Store.StoredFile) answer).bytes);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[server] " + name + " failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Runs the server alone, on the port of chain.base.url, until the process ends. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[server] listening at " + baseUrl());
        Thread.currentThread().join();
    }
}
