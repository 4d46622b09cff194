/*
 * A generic wrapper that pairs a status code with the data for one locally answered H5 call.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Answer handed to the offline H5 page for an RPC served from the local database: code 0 on
 * success, -1 on failure, and the data.
 */
public class CacheDataResponse<T> {
    /**
     * Write-only here: no getter is shown, so the code is read only where the object is
     * serialized.
     */
    private int code;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
