// Stand-in for PersistentCookieJar 1.0.x (com.franmontiel.persistentcookiejar): only the members this app calls.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A CookieJar that can forget every cookie it holds.
 */
public interface ClearableCookieJar extends CookieJar {
    void clear();
}
