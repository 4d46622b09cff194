package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 意见反馈参数. Body of Api.feedBack; no code builds it yet, so it has no members.
 */
public class FeedBackBody {
}
