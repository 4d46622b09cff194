/*
 * An envelope subclass that adds a typed getData; success still comes from getCode.
 */
package com.lorsara.arms.data.net;

/**
 * A reply envelope that carries data.
 */
public abstract class NetResponse<T> extends BaseResponse {

    public abstract T getData();
}
