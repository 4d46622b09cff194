/*
 * Callback run after the user's agreement to the clauses is stored.
 */
package app.util;

public interface ClauseCallback
    {

    /**
     * 点击同意按钮
     */
    void onAgree();
    }
