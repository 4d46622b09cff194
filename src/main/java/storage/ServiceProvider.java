/*
 * Declares the contract for handing out HTTP service implementations and the settings that shape
 * their clients. NetConfig holds those settings with chaining setters, and the two nested
 * interfaces let callers adjust the OkHttp builder or handle requests and responses.
 */
package storage;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public interface ServiceProvider {
    <S> S getService(Class<S> clazz) ;
    <S> S getServiceWithClient(Class<S> clazz, OkHttpClient okHttpClient);
    <S> S createService(Class<S> clazz) ;
    <S> S createServiceWithClient(Class<S> clazz, OkHttpClient okHttpClient) ;
    OkHttpClient getClient() ;
    void setConfig(NetConfig netConfig);

    /**
     * Defaults are an empty baseUrl with checkBaseUrl on, the RxJava2 call adapter enabled, and
     * timeouts of 0, which RetrofitManager reads as 15 seconds. Each setter returns this for
     * chaining; the array setters keep the caller's array, so later edits to it show up in clients
     * built afterwards.
     */
    class NetConfig{
        public String baseUrl;
        /**
         * When true, a service's public baseURL field overrides baseUrl, and an empty result is
         * rejected.
         */
        public boolean checkBaseUrl;
        public CookieJar cookieJar;
        public boolean retryEnabled;
        public RequestResponseHandler handler;
        public Interceptor[] interceptors;
        public Converter.Factory[] converterFactories;
        public boolean callAdapterEnabled = true;
        public long connectTimeout;
        public long readTimeout;
        public ClientCustomizer customizer;


        public NetConfig() {
            baseUrl = "";
            checkBaseUrl = true;
        }

        public NetConfig setInterceptors(final Interceptor[] interceptors){
            this.interceptors = interceptors;
            return this;
        }

        public NetConfig setConverterFactories(final Converter.Factory[] converterFactories){
            this.converterFactories = converterFactories;
            return this;
        }

        public NetConfig setCheckBaseUrl(boolean checkBaseUrl) {
            this.checkBaseUrl = checkBaseUrl;
            return this;
        }

        public NetConfig setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public NetConfig setCookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public NetConfig setHandler(RequestResponseHandler handler) {
            this.handler = handler;
            return this;
        }

        public NetConfig setConnectTimeout(long timeout){
            this.connectTimeout = timeout;
            return this;
        }

        public NetConfig setReadTimeout(long timeout){
            this.readTimeout = timeout;
            return this;
        }

        public NetConfig setRetryEnabled(boolean enabled){
            this.retryEnabled = enabled;
            return this;
        }

        public NetConfig setCallAdapterEnabled(final boolean enabled){
            this.callAdapterEnabled = enabled;
            return this;
        }

        public NetConfig setCustomizer(final ClientCustomizer customizer){
            this.customizer = customizer;
            return this;
        }
    }

    /**
     * Receives the OkHttp builder after the default interceptors, timeouts and cookie jar are set
     * and before the remaining interceptors are added.
     */
    interface ClientCustomizer {
        void customize(OkHttpClient.Builder builder);
    }

    /**
     * RetrofitManager wraps an instance in HandlerInterceptor whenever one is configured.
     */
    interface RequestResponseHandler {
        Request handleRequest(Request request, Interceptor.Chain chain);
        Response handleResponse(Response rawRespose, ResponseBody responseBody, Interceptor.Chain chain);
    }
}
