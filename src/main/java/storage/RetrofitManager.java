/*
 * Builds Retrofit service implementations on top of OkHttp clients configured from a shared
 * NetConfig. getService and getServiceWithClient look a service up in a Cache2 keyed by interface
 * class name. On a miss they go through createServiceWithClient, which resolves the base URL,
 * stores the client and then reuses or rebuilds the shared Retrofit. buildClient and
 * buildAltClient assemble two interceptor stacks over the same cookie, timeout and debug-logging
 * settings. Config, client and Retrofit are static, so every instance reads and replaces the same
 * values.
 */
package storage;

import android.content.Context;
import android.text.TextUtils;

import app.constants.HostSetting;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorsara.arms.data.net.FragmentInjector;
import com.lorsara.arms.data.net.HandlerInterceptor;
import com.lorsara.arms.data.net.HeaderInterceptor;
import com.lorsara.arms.data.net.ResponseConverterFactory;
import com.lorsara.arms.utils.JsonUtils;

import cache.Cache2;

import files.FileUtils;
import common.SystemUtils;
import log.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager implements ServiceProvider {

    /**
     * Set on the first getInstance call; later calls return it and ignore their arguments.
     */
    private static RetrofitManager instance;
    /**
     * Static and shared by all instances; setConfig replaces it, which affects only clients and
     * Retrofit objects built afterwards, not services already cached.
     */
    private static NetConfig config = new NetConfig();
    @Override
    public void setConfig(NetConfig netConfig) {
        config = netConfig;
    }


    /**
     * The most recent client chosen by a create method or built by buildClient or buildAltClient;
     * buildRetrofit reads it instead of taking a client parameter.
     */
    private static OkHttpClient client = null;
    private static Retrofit retrofit = null;

    public static RetrofitManager getInstance(Context context, Cache2 cache2) {
        if (instance == null) {
            instance = new RetrofitManager(context, cache2);
        }
        return instance;
    }

    /**
     * Cached by fully qualified class name; a hit returns the stored object with an unchecked cast
     * to S, and a miss builds through createService, which makes a brand-new default client.
     */
    @Override
    public <S> S getService(Class<S> clazz) {
        if (cache.contains(clazz.getName())) {
            return (S) cache.get(clazz.getName());
        } else {
            S service = createService(clazz);
            cache.put(clazz.getName(), service);
            return service;
        }
    }

    /**
     * The client argument is used only on a miss; the key is the same class name getService uses,
     * so a service already created by either method is returned regardless of which client built
     * it.
     */
    @Override
    public <S> S getServiceWithClient(Class<S> clazz, OkHttpClient client) {
        if (cache.contains(clazz.getName())) {
            return (S) cache.get(clazz.getName());
        } else {
            S service = createServiceWithClient(clazz, client);
            cache.put(clazz.getName(), service);
            return service;
        }
    }

    private Cache2 cache;
    public Context context;
    private Gson gson;

    public RetrofitManager(Context context, final Cache2 cache) {
        this.cache = cache;
        this.context = context;
    }

    /**
     * Each call builds a fresh client, so the identity check in createServiceWithClient fails and
     * a new Retrofit is built every time.
     */
    @Override
    public <S> S createService(Class<S> clazz) {
        return this.createServiceWithClient(clazz, buildClient());
    }

    public <S> S createWithAltClient(Class<S> clazz) {
        return this.createServiceWithClient(clazz, buildAltClient());
    }

    public <S> S createWithBuiltClient(Class<S> clazz) {
        return this.createWithVisitedUrl(clazz, buildAltClient());
    }
    
    /**
     * Same flow as createServiceWithClient: the base URL comes from the service's public static
     * baseURL field.
     */
    public <S> S createWithVisitedUrl(Class<S> clazz, OkHttpClient okHttpClient) {
        String baseUrl = config.baseUrl;
        if (config.checkBaseUrl) {
            // the service interface declares its base URL as a static field
            try {
                Field field = clazz.getField("baseURL");
                baseUrl = (String) field.get(clazz);
            } catch (NoSuchFieldException e) {
                baseUrl = config.baseUrl;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                baseUrl = config.baseUrl;
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(baseUrl))
                throw new RuntimeException("baseUrl is null .please init by NetModule or apiService field BaseUrl");
        }
        client = okHttpClient;
        if (retrofit != null && retrofit.callFactory() == client && retrofit.baseUrl().host().equals(baseUrl)) {
            return retrofit.create(clazz);
        }

        return buildRetrofit(baseUrl).create(clazz);
    }

    /**
     * With checkBaseUrl on (the default), a public baseURL field on the interface wins over
     * config.baseUrl, and a missing or inaccessible field falls back to it. Example:
     * config.baseUrl is empty and the interface has no baseURL field, so the RuntimeException is
     * thrown. A non-String field value throws ClassCastException, which is not caught.
     */
    @Override
    public <S> S createServiceWithClient(Class<S> clazz, OkHttpClient okHttpClient) {
        String baseUrl = config.baseUrl;
        if (config.checkBaseUrl) {
            // the service interface declares its base URL as a static field
            try {
                // getField also finds public fields inherited from superinterfaces; for a static
                // field, get ignores the object passed.
                Field field = clazz.getField("baseURL");
                baseUrl = (String) field.get(clazz);
            } catch (NoSuchFieldException e) {
                baseUrl = config.baseUrl;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                baseUrl = config.baseUrl;
                e.printStackTrace();
            }
            // TextUtils.isEmpty treats null and empty alike, so a baseURL field holding null also
            // throws here.
            if (TextUtils.isEmpty(baseUrl))
                throw new RuntimeException("baseUrl is null .please init by NetModule or apiService field BaseUrl");
        }
        // Must be assigned before buildRetrofit, which reads the static field; it also makes
        // getClient return this client afterwards.
        client = okHttpClient;
        // Reuse needs the very same client object, compared by reference, and a host equal to the
        // resolved string; otherwise buildRetrofit makes a new Retrofit and replaces the shared
        // one.
        if (retrofit != null && retrofit.callFactory() == client && retrofit.baseUrl().host().equals(baseUrl)) {
            return retrofit.create(clazz);
        }

        return buildRetrofit(baseUrl).create(clazz);
    }

    /**
     * Returns the last client stored by any build or create call; when none exists yet,
     * buildClient makes and stores one.
     */
    @Override
    public OkHttpClient getClient() {
        if (null != client) {
            return client;
        }
        return buildClient();
    }

    public Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().create();
        return gson;
    }

    /**
     * Fills in Gson and client lazily, so calling this before any create uses a default client.
     * Retrofit consults converter factories in the order added: ResponseConverterFactory first,
     * then Gson, then config.converterFactories. The result becomes the shared Retrofit.
     */
    public Retrofit buildRetrofit(String baseUrl) {

        if (gson == null)
            gson = getGson();
        if (client == null)
            client = buildClient();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);

        builder.addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson));

        if (config.converterFactories != null) {
            for (int i = 0; i < config.converterFactories.length; i++) {
                builder.addConverterFactory(config.converterFactories[i]);
            }
        }

        if (config.callAdapterEnabled) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        retrofit = builder.build();

        return retrofit;
    }

    /**
     * Builds the default client and stores it as the current one. Cookies persist through
     * SharedPreferences unless config supplies a jar. A config timeout of 0 means unset:
     * connectTimeout 0 gives 15 seconds, 20 gives 20; the write timeout is fixed at 30 seconds.
     */
    public OkHttpClient buildClient() {
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(context));

        File cacheFile = FileUtils.ensureDir(new File(FileUtils.getDiskCacheDir(context), "Cache"));
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        com.lorsara.arms.data.net.NetInitializer sRetrofitInitializer =
                new com.lorsara.arms.data.net.NetInitializer(context);


        HeaderInterceptor headerInterceptor = new HeaderInterceptor(context);

        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new HostSetting())
                .connectTimeout(config.connectTimeout == 0 ? 15 : config.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout == 0 ? 15 : config.readTimeout, TimeUnit.SECONDS)
                .cookieJar(config.cookieJar != null ? config.cookieJar : cookieJar);

        // Runs after the defaults above, so the customizer can override timeouts or the cookie
        // jar, but runs before the handler and config interceptors are appended.
        if(config.customizer != null){
            config.customizer.customize(builder);
        }

        if (config.handler != null) {
            builder.addInterceptor(new HandlerInterceptor(config.handler));
        }

        if (config.interceptors != null) {
            for (int i = 0; i < config.interceptors.length; i++) {
                builder.addInterceptor(config.interceptors[i]);
            }
        }
        // Logging is added last, and application interceptors run in the order added, so it
        // records requests as changed by all earlier ones.
        if (SystemUtils.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                private StringBuilder buffer = new StringBuilder();

                @Override
                public void log(String message) {
                    try {
                        // A request start line clears the buffer, so each log entry begins at its
                        // own request.
                        if (message.startsWith("--> POST") || message.startsWith("--> PUT") || message.startsWith("--> GET")) {
                            buffer.setLength(0);
                        }
                        // Lines that look like a JSON object or array are pretty-printed; an
                        // exception from parsing lands in the catch below and that line is not
                        // appended.
                        if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                            message = JsonUtils.format(JsonUtils.parse(message));
                        }
                        buffer.append(message.concat("\n"));
                        // The end marker flushes the whole buffered exchange as one entry under
                        // the okhttp tag.
                        if (message.startsWith("<-- END HTTP")) {
                            Logger.forTag("okhttp").debug(buffer.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(loggingInterceptor);
        }

        client = builder.build();

        return client;
    }

    /**
     * Same assembly as buildClient but with FragmentInjector in place of the header interceptor, a
     * 15-second write timeout, and the log flushed at error level; it too replaces the current
     * client.
     */
    public OkHttpClient buildAltClient() {
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(context));

        File cacheFile = FileUtils.ensureDir(new File(FileUtils.getDiskCacheDir(context), "Cache"));
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        com.lorsara.arms.data.net.NetInitializer sRetrofitInitializer =
                new com.lorsara.arms.data.net.NetInitializer(context);


        FragmentInjector fragmentInjector = new FragmentInjector();

        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .addInterceptor(fragmentInjector)
                .addInterceptor(new HostSetting())
                .connectTimeout(config.connectTimeout == 0 ? 15 : config.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout == 0 ? 15 : config.readTimeout, TimeUnit.SECONDS)
                .cookieJar(config.cookieJar != null ? config.cookieJar : cookieJar);

        if(config.customizer != null){
            config.customizer.customize(builder);
        }

        if (config.handler != null) {
            builder.addInterceptor(new HandlerInterceptor(config.handler));
        }

        if (config.interceptors != null) {
            for (int i = 0; i < config.interceptors.length; i++) {
                builder.addInterceptor(config.interceptors[i]);
            }
        }
        if (SystemUtils.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                private StringBuilder buffer = new StringBuilder();

                @Override
                public void log(String message) {
                    try {
                        if (message.startsWith("--> POST") || message.startsWith("--> PUT") || message.startsWith("--> GET")) {
                            buffer.setLength(0);
                        }
                        if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                            message = JsonUtils.format(JsonUtils.parse(message));
                        }
                        buffer.append(message.concat("\n"));
                        if (message.startsWith("<-- END HTTP")) {
                            Logger.forTag("okhttp").error(buffer.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(loggingInterceptor);
        }

        client = builder.build();

        return client;
    }
}
