/*
 * Static wrappers that pass the generated bindings' view lookups to ButterKnife's internal Utils.
 * Several methods are aliases of the same Utils call; only findOptionalView does its own lookup.
 */
package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the *_ViewBinding classes. The required lookups throw with the description
 * when the id is missing or the view has another type; findOptionalView returns null instead.
 */
public final class ButterKnifeUtils {

    private ButterKnifeUtils() {
    }

    /**
     * who is the text put into the exception, naming the field or method the view was wanted for.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Same as findRequiredViewAsType.
     */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Casts a view that was already found; id and who only go into the error message when the cast
     * fails.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Casts a view found by findRequiredView, as castView does.
     */
    public static <T> T castRequiredView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Returns null when the layout has no view with this id.
     */
    public static View findOptionalView(View source, int id, String who) {
        // who is not needed here, since a missing view raises no error.
        return source.findViewById(id);
    }

    /**
     * Same as findRequiredView(View, int, String).
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Same as findRequiredViewAsType: the fields it fills are used without a null check.
     */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
