/*
 * Contract for objects that fill the injected fields of a given instance.
 */
package injection;

/**
 * Sets the injected fields of an instance; the special-task fragment injectors implement it.
 */
public interface FieldInjector<T> {
    void inject(T instance);
}
