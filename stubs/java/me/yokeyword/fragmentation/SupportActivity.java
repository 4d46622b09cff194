// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportActivity): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * An AppCompatActivity whose back key is first offered to the visible SupportFragments (the last
 * added first, children before their parent). When none of them takes it, onBackPressedSupport
 * runs.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).dispatchBackPressed()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /**
     * The back key that no fragment took: pops the fragment back stack, or finishes the activity
     * when the back stack is empty.
     */
    public void onBackPressedSupport() {
        // Pops even the last back-stack entry here; the library's version finishes the activity
        // once the back stack holds one entry or none.
        super.onBackPressed();
    }
}
