/*
 * Dagger component contract exposing the app-wide objects built from AppModule and ClientModule;
 * @Singleton lets the component hold one instance of each scoped binding for as long as the
 * component lives.
 */
package component;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.di.module.AppModule;
import com.lorsara.arms.di.module.ClientModule;

import dagger.Component;

import api.ApiFactory;

import java.util.Random;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import storage.RetrofitManager;
import storage.RoomDatabaseProvider;

import cache.Cache2;

@Component(modules = {AppModule.class, ClientModule.class})
@Singleton
public interface AppComponent {

    BaseApplication getApplication();

    RetrofitManager getDataManager();

    Cache2 getCache();

    RoomDatabaseProvider getConfig();

    Random getRandom();

    ApiFactory getGson();

    RxErrorHandler getRxErrorHandler();

}
