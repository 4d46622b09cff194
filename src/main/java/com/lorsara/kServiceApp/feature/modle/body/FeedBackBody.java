/*
 * Holds one feedback text, fixed at construction since the class offers no setter.
 */
package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 意见反馈参数. Body of Api.feedBack, built by FeedBackActivity: the text the user wrote.
 */
public class FeedBackBody {
    private String content;

    public FeedBackBody(String content) {
        this.content = content;
    }
}
