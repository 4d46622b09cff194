package com.lorsara.arms.data.net;

/**
 * A reply of the server: what RetryTransformers accept.
 */
public interface BaseModel {
}
