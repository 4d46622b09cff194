/*
 * Base reply envelope in which success depends only on getCode being 0, so any other code is a
 * refusal.
 */
package com.lorsara.arms.data.net;

/**
 * A reply envelope; code 0 means the server accepted the request.
 */
public abstract class BaseResponse implements NetResult {

    public boolean isSuccess() {
        return getCode() == 0;
    }
}
