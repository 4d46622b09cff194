/*
 * Extracts the title, subtitle, image URL and link strings from a message.
 */
package app.callback;

public interface TextMapper<T> {
    String toTitle(T message);

    String toSubtitle(T message);

    String toImageUrl(T message);

    String toLink(T message);
}
