// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator): only what this app's code reaches.
package me.yokeyword.fragmentation.anim;

/**
 * Left-right paging for the library's own navigation, which this app does not use.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
