// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator): only what this app's code reaches.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Left-right paging: on open the new fragment slides in from the right while the old one leaves
 * to the left; on close the reverse.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    @Override
    public Animation createAnimation(boolean pop, boolean enter) {
        float from;
        float to;
        if (!pop) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : -1f;
        } else {
            from = enter ? -1f : 0f;
            to = enter ? 0f : 1f;
        }
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, from, Animation.RELATIVE_TO_PARENT, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
