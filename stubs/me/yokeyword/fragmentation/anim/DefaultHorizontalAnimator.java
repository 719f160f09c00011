// Stand-in for Fragmentation (me.yokeyword.fragmentation): the horizontal slide transition.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
