/*
 * View contract for typed findView lookups, a layout id and data setup.
 */
package contract;

import android.os.Bundle;
import android.view.View;

public interface ViewFinder {

    <T extends View> T findView(int id);
    void initData(Bundle savedInstanceState);
    int getLayoutId2();
}
