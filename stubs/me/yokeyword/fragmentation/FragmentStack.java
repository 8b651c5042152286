package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: the
 * back stack shared by SupportActivity, SupportFragment and ExtraTransaction. Every started
 * fragment is added over the one that starts it, which is hidden, in one back stack entry named
 * and tagged with the started fragment's class name. Pops go through the FragmentManager; once
 * they have run, each popped fragment started for a result hands it to the fragment that started
 * it.
 */
final class FragmentStack {

    private FragmentStack() {
    }

    /** The ISupportFragments of a FragmentManager, bottom first. */
    static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ISupportFragment) {
                result.add(fragment);
            }
        }
        return result;
    }

    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fragments(fm);
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fragments(fm);
        int index = lastIndexOf(fragments, fragmentClass);
        return index < 0 ? null : (T) fragments.get(index);
    }

    private static int lastIndexOf(List<Fragment> fragments, Class<?> fragmentClass) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the fragment over from, in from's container, and hides from. The four animations, when
     * given, replace the activity's FragmentAnimator for this transaction and its pop.
     */
    static void start(Fragment from, ISupportFragment to, int requestCode, int[] animations) {
        Fragment fragment = (Fragment) to;
        if (requestCode != ISupportFragment.NO_REQUEST) {
            fragment.setTargetFragment(from, requestCode);
        }
        add(from.getFragmentManager(), from.getId(), from, fragment, animations);
    }

    /** Adds the fragment in one back stack entry, hiding the given one (none for a root). */
    static void add(FragmentManager fm, int containerId, Fragment hide, Fragment fragment,
                    int[] animations) {
        // Reordering lets a pop and the start queued after it run as one batch (startWithPopTo).
        FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);
        if (animations != null) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        } else if (hide != null && hide.getActivity() instanceof SupportActivity
                && ((SupportActivity) hide.getActivity()).getFragmentAnimator() != null) {
            // The transit tells SupportFragment.onCreateAnimator a push from a pop.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        String tag = fragment.getClass().getName();
        transaction.add(containerId, fragment, tag);
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.addToBackStack(tag).commit();
    }

    /** Pops the top entry, or down to the newest entry of targetClass, then runs afterPop. */
    static void pop(FragmentManager fm, Class<?> targetClass, boolean includeTarget,
                    final Runnable afterPop) {
        final List<Fragment> before = fragments(fm);
        if (targetClass == null) {
            fm.popBackStack();
        } else {
            fm.popBackStack(targetClass.getName(),
                    includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
        final List<Fragment> targets = new ArrayList<>();
        for (Fragment fragment : before) {
            targets.add(fragment.getTargetFragment());
        }
        // Posted after the FragmentManager's own pending commit, so it sees the pop done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < before.size(); i++) {
                    Fragment popped = before.get(i);
                    Fragment target = targets.get(i);
                    if (!popped.isAdded() && target instanceof ISupportFragment && target.isAdded()
                            && popped instanceof SupportFragment) {
                        ((SupportFragment) popped).deliverResult((ISupportFragment) target);
                    }
                }
                if (afterPop != null) {
                    afterPop.run();
                }
            }
        });
    }

    /**
     * Pops down to targetClass (the top entry when it is null), then starts the fragment over the
     * one that the pop leaves on top. Both run in one batch, so that one is not shown in between.
     * When no entry of targetClass is found nothing is popped.
     */
    static void startWithPopTo(FragmentManager fm, ISupportFragment to, Class<?> targetClass,
                               boolean includeTarget) {
        List<Fragment> fragments = fragments(fm);
        Fragment top = fragments.get(fragments.size() - 1);
        int found = targetClass == null ? fragments.size() - 1 : lastIndexOf(fragments, targetClass);
        Fragment newTop = top;
        if (found >= 0) {
            pop(fm, targetClass, includeTarget, null);
            int index = targetClass == null || includeTarget ? found - 1 : found;
            newTop = index < 0 ? null : fragments.get(index);
        }
        add(fm, top.getId(), newTop, (Fragment) to, null);
    }
}
