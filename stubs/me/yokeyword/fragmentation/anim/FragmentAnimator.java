// Stand-in for Fragmentation (me.yokeyword.fragmentation): the transition an activity asks for its
// fragment stack. The stand-in's stack switches fragments without animation.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
