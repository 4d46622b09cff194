// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.anim.FragmentAnimator): only what this app's code reaches.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/**
 * The animations a SupportFragment plays when a transaction opens or closes it. This one plays
 * none.
 */
public class FragmentAnimator {

    /**
     * pop is true for a close (back) transition and false for an open one; enter is true for the
     * fragment coming in. Returns null for no animation.
     */
    public Animation createAnimation(boolean pop, boolean enter) {
        return null;
    }
}
