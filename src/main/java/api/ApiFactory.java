package api;

/**
 * Makes an implementation of an API interface, such as the cache API built over a Retrofit
 * service.
 */
public interface ApiFactory {

    <T> T create(Class<T> service);
}
