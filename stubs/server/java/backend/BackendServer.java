// Stand-in for the app's own backend server (the REST service under /maapi/... at ApiUrls.apiHost) and for the
// sign-in (SSO) service's token, SMS code and bind calls: a small working replacement that keeps its state in
// memory, seeded from the backend/seed*.json files on the class path, for runs and tests on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Every answer is the envelope the app's InfoResponse reads: {"code": 0, "message": "成功", "data": ...};
 * code 0 is success, any other code is an error whose message the app shows. Routes that are not
 * open need the token handed out at sign-in, sent as the header "k-saas-token", the query parameter
 * "k-saas-token" or the cookie "k_saas_token"; without a valid one the answer is HTTP 401, code 401.
 *
 * Each module adds its paths in {@link #routes(Router, Store)}.
 *
 * Start on its own: java -cp <classes>:<gson jar> backend.BackendServer [port]  (port 7012 unless given).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 7012;
    public static final String SEED = "/backend/seed.json";
    public static final String TOKEN_HEADER = "k-saas-token";
    public static final String TOKEN_COOKIE = "k_saas_token";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();
    private volatile boolean log;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        routes(router, store);
        http.createContext("/", this::serve);
        http.createContext("/checklogin", exchange -> EquipmentRoutes.iotLogin(exchange, store));
        http.createContext(ModelRoutes.FILES, exchange -> ModelRoutes.serveFile(exchange, store));
    }

    /** Every module's paths. */
    private static void routes(Router router, Store store) {
        AccountRoutes.register(router, store);
        SsoRoutes.register(router, store);
        ModelRoutes.register(router, store);
        EquipmentRoutes.register(router, store);
        MediaRoutes.register(router, store);
        WorkItemRoutes.register(router, store);
        SpecialRoutes.register(router, store);
        OrderSheetRoutes.register(router, store);
        CoreRoutes.register(router, store);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.log = true;
        System.out.println("backend stand-in listening on " + server.url()
                + " (point the app at it with -Dkservice.host=" + server.url() + ")");
    }

    /** Starts a server on 127.0.0.1 with fresh seed data; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, Store.fromResource(SEED));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's kservice.host setting, e.g. http://127.0.0.1:7012 . */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status;
        JsonObject envelope = new JsonObject();
        try {
            Router.Match match = router.match(method, path);
            if (match == null) {
                throw ApiError.notFound(method + " " + path);
            }
            Call call = new Call(exchange, match.params);
            Object result;
            synchronized (store) {
                if (!match.route.open) {
                    call.session = signedIn(call);
                    if (call.session == null) {
                        throw ApiError.unauthorized();
                    }
                }
                result = match.route.handler.handle(call);
            }
            Router.Reply reply = result instanceof Router.Reply ? (Router.Reply) result : new Router.Reply(result, "成功");
            status = 200;
            envelope.addProperty("code", 0);
            envelope.addProperty("message", reply.message);
            envelope.add("data", GSON.toJsonTree(reply.data));
        } catch (ApiError e) {
            status = e.status;
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("message", "服务器错误: " + e);
            envelope.add("data", null);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        if (log) {
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The session of the token the request carries, or null. */
    private Store.Session signedIn(Call call) {
        String[] sent = {call.header(TOKEN_HEADER), call.query(TOKEN_HEADER), call.cookie(TOKEN_COOKIE)};
        for (String token : sent) {
            if (token == null) {
                continue;
            }
            // a cookie comes URL-encoded; a '+' decoded as a space by a careless client is put back
            String[] forms = {token, Call.decode(token), token.replace(' ', '+')};
            for (String form : forms) {
                Store.Session session = store.session(form);
                if (session != null) {
                    return session;
                }
            }
        }
        return null;
    }
}
