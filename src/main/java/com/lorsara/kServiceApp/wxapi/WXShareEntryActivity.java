/*
 * Empty subclass; all of its WeChat callback handling comes from UMeng's WXCallbackActivity.
 */
package com.lorsara.kServiceApp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXShareEntryActivity extends WXCallbackActivity {
}
