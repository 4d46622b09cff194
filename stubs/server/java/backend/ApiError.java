// Stand-in for the app's backend server (see BackendServer): an answer that reports an error.
package backend;

/**
 * Thrown by a handler to answer with an error: the HTTP status and the envelope's code and message.
 * A refused business rule is HTTP 200 with a non-zero code; a missing or unknown token is HTTP 401
 * with code 401 (the status the app's ErrorMappingObserver turns into checkReLogin("401", ...)).
 */
public final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final int code;

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** A refused request: HTTP 200, code 1, the reason as the message. */
    public static ApiError fail(String message) {
        return new ApiError(200, 1, message);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, 401, "登录已失效，请重新登录");
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, 404, "不存在: " + what);
    }
}
