// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the activity for runtime permissions. Permissions already granted are answered at once;
 * the others are requested through a headless fragment added to the activity, which hands the
 * grant results back when the system dialog returns.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;
    private RxPermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per requested name, in the order given.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            RxPermissionsFragment f = getFragment();
            PublishSubject<Permission> subject = f.getSubject(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                unrequested.add(permission);
                f.setSubject(permission, subject);
            }
            results.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // The request is made when requestEach is called, whether or not anything subscribes.
            // RxPermissions itself asks only on subscription, and it reports a permission revoked
            // by policy as denied without asking.
            getFragment().requestPermissions(unrequested.toArray(new String[unrequested.size()]),
                    RxPermissionsFragment.REQUEST_CODE);
        }
        return Observable.concat(Observable.fromIterable(results));
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        if (fragment == null) {
            FragmentManager fm = activity.getFragmentManager();
            RxPermissionsFragment found = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (found == null) {
                found = new RxPermissionsFragment();
                fm.beginTransaction().add(found, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            fragment = found;
        }
        return fragment;
    }
}
