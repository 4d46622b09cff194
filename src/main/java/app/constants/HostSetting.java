/*
 * Points the app's server addresses at a host named in a JVM system property, in two ways: of
 * rewrites a url string, and intercept rewrites each outgoing request. Both read the property
 * again on every call, so a null or empty value leaves every address as it is.
 */
package app.constants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置: the system property "kservice.host" (e.g. http://127.0.0.1:7012, where the backend
 * stand-in of stubs/server listens) points the app at another server. Unset, every address stays as
 * written in ApiUrls and Api.
 */
public class HostSetting implements Interceptor {

    public static final String PROPERTY = "kservice.host";

    /**
     * The url with its scheme, host and port replaced by the configured host; the url itself when no
     * host is configured. ApiUrls reads it once, when the class is loaded.
     */
    public static String of(String url) {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z]+://[^/?#]+", host.replaceAll("/+$", ""));
    }

    /**
     * Sends every request to the configured host, the absolute addresses written in Api's annotations
     * included.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = System.getProperty(PROPERTY);
        // HttpUrl.parse gives null for text it cannot read as an http or https url, and the
        // request then goes out unchanged.
        HttpUrl target = host == null || host.isEmpty() ? null : HttpUrl.parse(host);
        if (target == null) {
            return chain.proceed(request);
        }
        // Only scheme, host and port change; path, query and headers stay as the request had them.
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
