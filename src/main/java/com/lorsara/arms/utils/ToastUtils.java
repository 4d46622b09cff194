/*
 * Every public method funnels into one of two private toast helpers: text or resource id, short or
 * long. Only showLong uses the long duration. showWarning and showError look exactly like show.
 * Each call builds and shows a new Toast on the context from AppContextHolder, so rapid calls
 * queue up rather than replace one another.
 */
package com.lorsara.arms.utils;

import android.content.Context;
import android.widget.Toast;

import util.AppContextHolder;

/**
 * Toasts on the application context, so they can be shown from any class. The many method names
 * are the ones the screens call; they differ only in the duration, and text or string resource.
 * Must be called on the main thread, after AppContextHolder.init.
 */
public class ToastUtils {

    private static void toast(CharSequence text, int duration) {
        Context context = AppContextHolder.getContext();
        // makeText is given the application context, so no activity is held by the toast.
        Toast.makeText(context, text, duration).show();
    }

    private static void toast(int resId, int duration) {
        Context context = AppContextHolder.getContext();
        // The id is resolved against the application's resources; an id that is not a string
        // resource throws Resources.NotFoundException.
        Toast.makeText(context, resId, duration).show();
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    /**
     * Overloads are chosen by static type, so an int meant as text lands here and is read as a
     * resource id.
     */
    public static void show(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public static void showRes(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortText(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showInfo(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    /**
     * The only long-duration variant; there is no long form for resource ids.
     */
    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }
}
