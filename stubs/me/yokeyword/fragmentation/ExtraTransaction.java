package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: a
 * start with its own four animations (enter, exit, and popEnter, popExit for its pop), from a
 * fragment or from the top fragment of an activity.
 */
public class ExtraTransaction {

    private final SupportActivity activity;
    private final Fragment fragment;
    private int[] animations;

    ExtraTransaction(SupportActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public ExtraTransaction setCustomAnimations(int targetFragmentEnter, int currentFragmentPopExit,
                                                int currentFragmentPopEnter,
                                                int targetFragmentExit) {
        animations = new int[]{targetFragmentEnter, currentFragmentPopExit, currentFragmentPopEnter,
                targetFragmentExit};
        return this;
    }

    public void start(ISupportFragment toFragment) {
        startForResult(toFragment, ISupportFragment.NO_REQUEST);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment from = fragment != null ? fragment
                : FragmentStack.top(activity.getSupportFragmentManager());
        FragmentStack.start(from, toFragment, requestCode, animations);
    }
}
