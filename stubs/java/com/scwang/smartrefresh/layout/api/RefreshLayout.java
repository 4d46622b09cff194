// Stand-in for SmartRefreshLayout 1.0.5.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the refresh and load-more listeners. The app calls nothing on it.
 */
public interface RefreshLayout {
}
