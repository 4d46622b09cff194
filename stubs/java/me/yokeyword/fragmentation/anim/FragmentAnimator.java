// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.anim.FragmentAnimator): only what this app's code reaches.
package me.yokeyword.fragmentation.anim;

/**
 * The animations of the library's own start/pop navigation, which this app does not use; the
 * type is returned by SupportFragment.onCreateFragmentAnimator.
 */
public class FragmentAnimator {
}
