package backend;

import com.meltavex.owner.api.BackendUrl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app calls, which can't be had: ApiService's
 * app/index and appApi/index actions, the partner, backend and vendor Retrofit services, the Kotlin
 * view models' api host, the token refresh host, the older version's form actions and REST
 * services, and the door services. One small HTTP server on 127.0.0.1, in memory, seeded from
 * stubs/backend/seed.json (or the file the system property backend.seed names). Every base URL and
 * host the code names is pointed at it through com.meltavex.owner.api.BackendUrl, keeping the path,
 * so this one server answers all of them.
 *
 * <p>Each feature area is a {@link Feature} in FEATURES: it registers an {@link Endpoint} for each
 * app/index or appApi/index action it serves ({@link #action}) and for each other path
 * ({@link #path}), and keeps its records in {@link #store}. Calls are served one at a time.
 */
public final class Backend {

    /** One feature area's endpoints. */
    public interface Feature {
        void register(Backend backend);
    }

    /** Answers one call. */
    public interface Endpoint {
        Reply answer(Request request);
    }

    /** The feature areas, one a line. */
    static final Feature[] FEATURES = {
            new Accounts(),
            new Houses(),
            new Home(),
            new Doors(),
            new Payments(),
            new OlderVersion(),
            new Profiles(),
            new Members(),
            new Life(),
            new Fitment(),
            new Community(),
    };

    public static final String SEED_PROPERTY = "backend.seed";
    static final String SESSION_COOKIE = "session";

    public final Store store;
    private final Map<String, Endpoint> actions = new HashMap<>();
    private final Map<String, Endpoint> paths = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Reply> uploads = new HashMap<>();
    private HttpServer server;

    public Backend(Path seed) {
        store = new Store(seed);
        // the seeded records' pictures: the files in uploads/ beside the seed file
        File[] seeded = seed.toAbsolutePath().resolveSibling("uploads").toFile().listFiles();
        for (File file : seeded == null ? new File[0] : seeded) {
            try {
                uploads.put("/uploads/" + file.getName(), new Reply(200, "image/png", Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                throw new IllegalStateException("seeded upload " + file, e);
            }
        }
        for (Feature feature : FEATURES) {
            feature.register(this);
        }
    }

    /** Starts a backend on a free port (see {@link #start(int)}). */
    public static Backend start() {
        return start(0);
    }

    /**
     * Starts a backend with fresh records on 127.0.0.1 at port (0: a free one), points the app's
     * base URLs at it (system property backend.url) and returns it.
     */
    public static Backend start(int port) {
        Backend backend = new Backend(Paths.get(System.getProperty(SEED_PROPERTY, "stubs/backend/seed.json")));
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend port " + port, e);
        }
        backend.server.createContext("/", backend::serve);
        backend.server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        backend.server.start();
        System.setProperty(BackendUrl.PROPERTY, backend.url());
        return backend;
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (url().equals(System.getProperty(BackendUrl.PROPERTY))) {
            System.clearProperty(BackendUrl.PROPERTY);
        }
        server.stop(0);
    }

    /** Serves an app/index or appApi/index action ("A" or "c_id"). */
    public void action(String name, Endpoint endpoint) {
        if (actions.put(name, endpoint) != null) {
            throw new IllegalStateException("action registered twice: " + name);
        }
    }

    /** Serves a path (without a trailing slash); one ending in "/*" serves every path below it. */
    public void path(String path, Endpoint endpoint) {
        if (paths.put(path, endpoint) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** Answers a call as the server does; features may pass a call on with it. */
    public synchronized Reply answer(Request request) {
        String path = request.path;
        Endpoint endpoint;
        if (path.endsWith("/app/index") || path.endsWith("/appApi/index")) {
            endpoint = actions.get(String.valueOf(request.action()));
            path = path + " " + request.action();
        } else {
            endpoint = paths.get(path);
            for (int slash = path.lastIndexOf('/'); endpoint == null && slash >= 0; slash = path.lastIndexOf('/', slash - 1)) {
                endpoint = paths.get(path.substring(0, slash) + "/*");
            }
        }
        if (endpoint == null) {
            System.err.println("backend: no endpoint for " + request.method + " " + path);
            return Reply.notFound(path);
        }
        return endpoint.answer(request);
    }

    /** Opens a session for a user and returns its cookie value. */
    public String openSession(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A picture of uploads/ beside the seed file, as it is served. */
    Reply seededUpload(String name) {
        return uploads.getOrDefault("/uploads/" + name, Reply.notFound(name));
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String saveUpload(Request.Upload upload) {
        String path = "/uploads/" + store.newId() + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, new Reply(200, "application/octet-stream", upload.bytes));
        return url() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Request request = new Request(this, exchange.getRequestMethod(), path);
            request.readQuery(exchange.getRequestURI().getRawQuery());
            request.readBody(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
            exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String cookie : cookies.split(";")) {
                    int eq = cookie.indexOf('=');
                    if (eq > 0) {
                        request.cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
                    }
                }
            }
            Reply reply;
            synchronized (this) {
                reply = uploads.containsKey(path) ? uploads.get(path) : answer(request);
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            for (String cookie : reply.cookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }
}
