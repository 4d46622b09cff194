/*
 * The server's reply envelope as it is deserialized field by field. ResponseSubscriber reads the
 * code, message and data through the NetResponse getters to choose between success and onFail.
 */
package com.lorsara.kServiceApp.base;

import com.lorsara.arms.data.net.NetResponse;

/**
 * The envelope of every reply of the server: {"code": 0, "message": "...", "data": ...}. Code 0 is
 * success; any other code is a refusal whose message is shown.
 */
public class InfoResponse<T> extends NetResponse<T> {

    private int code;
    private String message;
    /**
     * When the envelope is parsed with the raw class, as toNetError does, data is not of type T;
     * only code and message are read there.
     */
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
