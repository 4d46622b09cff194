/*
 * Gives the server's numeric code and message for a reply.
 */
package com.lorsara.arms.data.net;

/**
 * The outcome of a request as the server reported it.
 */
public interface NetResult extends BaseModel {

    int getCode();

    String getMessage();
}
