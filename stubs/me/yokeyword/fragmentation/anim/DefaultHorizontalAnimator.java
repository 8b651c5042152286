package me.yokeyword.fragmentation.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: a
 * started fragment slides in from the right over the one it covers, which drifts left; a popped
 * one slides out to the right.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    private static final long DURATION = 300;

    @Override
    public Animator createAnimator(boolean push, boolean enter, int width) {
        float from;
        float to;
        if (push) {
            from = enter ? width : 0;
            to = enter ? 0 : -width / 4f;
        } else {
            from = enter ? -width / 4f : 0;
            to = enter ? 0 : width;
        }
        return ObjectAnimator.ofFloat(null, View.TRANSLATION_X, from, to).setDuration(DURATION);
    }
}
