/*
 * Each request gathers one answer per permission into a single list, then deliver sorts the
 * refusals and calls exactly one outcome method. The first request form subscribes with a bare
 * Consumer. The RxPermissions forms send errors to the given RxErrorHandler. The
 * PermissionListener form adapts a PermissionCallback. Outcome methods fan out to their other
 * names, so screens can override any spelling.
 */
package com.lorsara.arms.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runtime permission requests through RxPermissions, which answers the permissions already
 * granted at once and asks the user for the others. The callback then hears exactly one outcome:
 * all granted, some refused (may be asked again), or some refused with "don't ask again".
 */
public class PermissionUtils {

    /**
     * The outcome of a request. The screens name the outcomes in several ways, so each outcome
     * also calls its other names: override whichever one you use.
     */
    public static abstract class PermissionCallback {

        /**
         * Every permission asked for is granted. Calls {@link #onGranted()}.
         */
        public void onGranted(List<String> permissions) {
            // A subclass that overrides this list form without calling super stops the no-argument
            // call.
            onGranted();
        }

        public void onGranted() {
        }

        /**
         * These permissions were refused and may be asked for again. Calls
         * {@link #onRequestFailure(List)}.
         */
        public void onDenied(List<String> permissions) {
            // Overriding onDenied without super skips onRequestFailure.
            onRequestFailure(permissions);
        }

        public void onRequestFailure(List<String> permissions) {
        }

        /**
         * These permissions were refused with "don't ask again": only the system settings can
         * grant them now. Calls {@link #onNeverAskAgain(List)}, {@link #onRefused(List)} and
         * {@link #onRequestDenied(List)}.
         */
        public void onNeverAsk(List<String> permissions) {
            // All three spellings get the same list, in this order. Overriding onNeverAsk without
            // super skips them all.
            onNeverAskAgain(permissions);
            onRefused(permissions);
            onRequestDenied(permissions);
        }

        public void onNeverAskAgain(List<String> permissions) {
        }

        public void onRefused(List<String> permissions) {
        }

        public void onRequestDenied(List<String> permissions) {
        }
    }

    /**
     * The outcome of a request, named the other way: {@link #onFailure(List)} for a refusal that
     * may be asked again, {@link #onDenied(List)} for "don't ask again".
     */
    public static abstract class PermissionListener {

        public void onGranted() {
        }

        public void onFailure(List<String> permissions) {
        }

        public void onDenied(List<String> permissions) {
        }
    }

    /**
     * Asks the activity's user for the permissions.
     */
    public static void request(Activity activity, final PermissionCallback callback, final String... permissions) {
        // The Consumer has no error callback, so an error in the request goes to RxJava's global
        // error handling, not to the callback.
        requestEach(new RxPermissions(activity), permissions).subscribe(new Consumer<List<Permission>>() {
            @Override
            public void accept(List<Permission> results) {
                deliver(callback, permissions, results);
            }
        });
    }

    /**
     * Asks through the screen's RxPermissions; an error in the request goes to errorHandler.
     */
    public static void request(final PermissionCallback callback, RxPermissions rxPermissions,
                               RxErrorHandler errorHandler, final String... permissions) {
        // ErrorHandleSubscriber hands onError to errorHandler, whose listener decides what the
        // user sees.
        requestEach(rxPermissions, permissions).subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
            @Override
            public void onNext(List<Permission> results) {
                deliver(callback, permissions, results);
            }
        });
    }

    /**
     * Same as {@link #request(PermissionCallback, RxPermissions, RxErrorHandler, String...)}.
     */
    public static void requestPermissions(PermissionCallback callback, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        request(callback, rxPermissions, errorHandler, permissions);
    }

    /**
     * Same request, reported to a {@link PermissionListener}.
     */
    public static void requestPermissions(final PermissionListener listener, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        // The adapter overrides the three list forms, so the listener hears exactly one of
        // onGranted, onFailure or onDenied, and the other spellings are never called.
        request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted) {
                listener.onGranted();
            }

            @Override
            public void onDenied(List<String> denied) {
                listener.onFailure(denied);
            }

            @Override
            public void onNeverAsk(List<String> neverAsk) {
                listener.onDenied(neverAsk);
            }
        }, rxPermissions, errorHandler, permissions);
    }

    /**
     * All the answers, in one list once every permission is answered.
     */
    private static Observable<List<Permission>> requestEach(RxPermissions rxPermissions, String... permissions) {
        // requestEach emits one Permission per name, and buffer(n) holds them until all n have
        // arrived. An empty permissions array makes buffer throw, since its count must be
        // positive.
        return rxPermissions.requestEach(permissions).buffer(permissions.length);
    }

    /**
     * A refusal without the rationale flag is a "don't ask again"; that outcome wins over a plain
     * refusal.
     */
    private static void deliver(PermissionCallback callback, String[] permissions, List<Permission> results) {
        // Granted answers are skipped, and each refusal goes into one of two lists by its
        // rationale flag.
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (Permission permission : results) {
            if (permission.granted) {
                continue;
            }
            if (permission.shouldShowRequestPermissionRationale) {
                denied.add(permission.name);
            } else {
                neverAsk.add(permission.name);
            }
        }
        // Example: CAMERA granted, STORAGE refused with the rationale flag, LOCATION refused
        // without it; this gives neverAsk [LOCATION] and only onNeverAsk runs, so STORAGE is not
        // reported.
        if (!neverAsk.isEmpty()) {
            callback.onNeverAsk(neverAsk);
        } else if (!denied.isEmpty()) {
            callback.onDenied(denied);
        } else {
            // Granted receives the names as asked, not the names taken from the results.
            callback.onGranted(Arrays.asList(permissions));
        }
    }
}
