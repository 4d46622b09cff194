/*
 * Initializes the app's analytics, share, logging, crash reporting, database and push SDKs once at
 * process start, and supplies the network config that the base application reads through
 * getModuleHolder. onCreate stores the instance in the companion's _context before any other
 * setup, so getContext works from that point on.
 */
package com.lorsara.kServiceApp

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import com.lorsara.arms.base.BaseApplication
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase
import com.tencent.bugly.Bugly
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import app.constants.ApiUrls
import storage.ServiceProvider
import timber.log.Timber

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so getContext is usable for all of the setup that follows.
        _context = this
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",1,"")
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        if (BuildConfig.DEBUG) {
            Timber.plant(object : Timber.DebugTree() {
                override fun isLoggable(tag: String?, priority: Int): Boolean {
                    return BuildConfig.DEBUG
                }
            })
        }

        // Installed only in release builds, the opposite case to the debug-only Timber tree above.
        if (!BuildConfig.DEBUG) {
            CrashHandler.getInstance().init(applicationContext)
        }

        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG)
        AppDatabase.getDatabase(this)

        // 调试模式
        JPushInterface.setDebugMode(false)
        // 初始化推送SDK
        JPushInterface.init(this)
    }

    override fun getModuleHolder(): ServiceProvider.NetConfig {
        return ServiceProvider.NetConfig()
                .setBaseUrl(ApiUrls.apiHost)
                .setConnectTimeout(30)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    companion object {

        var _context: Application? = null

        fun getContext(): Context {
            // Throws NullPointerException if called before onCreate has assigned _context.
            return _context!!
        }
    }


}
