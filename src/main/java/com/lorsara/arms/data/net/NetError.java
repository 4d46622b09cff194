/*
 * An exception that carries a string code next to its message, so callers branch on the code
 * instead of the type.
 */
package com.lorsara.arms.data.net;

/**
 * A failed request: the message to show and a code. Server refusals carry the server's code
 * ("1", "401" ...); failures found on the client carry the codes of ErrorMappingObserver ("-1" no
 * network, "0" unreadable reply, "-3" empty reply, "-5" other, "-6" socket, "-7" HTTP error).
 */
public class NetError extends Exception {

    private final String code;

    public NetError(String message, String code) {
        super(message);
        this.code = code;
    }

    public NetError(Throwable cause, String code) {
        // Takes the cause's message, which may be null, and keeps the cause for the stack trace.
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
