// Stand-in for the app's backend server (see BackendServer): the route table, method + path pattern -> handler.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a method and a path pattern to a handler. A pattern segment written "{name}" matches any one
 * segment and is read back with {@link Call#param(String)}. Empty segments are ignored, so "/a/b/"
 * and "/a/b" are the same path. Routes added with get/post/put need a valid token; the
 * openPost ones do not.
 */
public final class Router {

    /** Does the work of one path and returns the data the reply carries (or a {@link Reply}). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A reply with its own message; a handler returns it when the default "成功" won't do. */
    public static final class Reply {
        final Object data;
        final String message;

        public Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.open = open;
            this.handler = handler;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    private Router add(String method, String pattern, boolean open, Handler handler) {
        routes.add(new Route(method, pattern, open, handler));
        return this;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, false, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, false, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, false, handler);
    }

    public Router openPost(String pattern, Handler handler) {
        return add("POST", pattern, true, handler);
    }

    /** The first route whose method and pattern fit, with its path parameters; null when none does. */
    Match match(String method, String path) {
        String[] parts = split(path);
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean fits = true;
            for (int i = 0; i < parts.length && fits; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else {
                    fits = segment.equals(parts[i]);
                }
            }
            if (fits) {
                return new Match(route, params);
            }
        }
        return null;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }
}
