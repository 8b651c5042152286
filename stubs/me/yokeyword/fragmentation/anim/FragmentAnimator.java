package me.yokeyword.fragmentation.anim;

import android.animation.Animator;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: the
 * animation a SupportActivity gives the fragments it starts and pops. This base animates nothing.
 */
public class FragmentAnimator {

    /**
     * push is true when a fragment is started over another, false when one is popped; enter is
     * true for the fragment coming into view. The animator's target is the fragment's view.
     */
    public Animator createAnimator(boolean push, boolean enter, int width) {
        return null;
    }
}
