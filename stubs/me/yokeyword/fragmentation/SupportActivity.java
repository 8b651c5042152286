package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: an
 * AppCompatActivity whose fragments form one back stack in a container. Starts and pops act on
 * the top fragment; back asks the top fragment first, then pops, then finishes.
 */
public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator fragmentAnimator;

    /** Animates the starts and pops that set no animations of their own. */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    /** Adds the bottom fragment of the back stack; it is in place when this returns. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentStack.add(fm, containerId, null, (Fragment) toFragment, null);
        fm.executePendingTransactions();
    }

    public void start(ISupportFragment toFragment) {
        extraTransaction().start(toFragment);
    }

    /** Starts toFragment in place of the top fragment. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPopTo(getSupportFragmentManager(), toFragment, null, true);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetClass,
                               boolean includeTarget) {
        FragmentStack.startWithPopTo(getSupportFragmentManager(), toFragment, targetClass,
                includeTarget);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this, null);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager(), null, false, null);
    }

    public void popTo(Class<?> targetClass, boolean includeTarget) {
        FragmentStack.pop(getSupportFragmentManager(), targetClass, includeTarget, null);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        Fragment top = FragmentStack.top(getSupportFragmentManager());
        if (top instanceof SupportFragment && ((SupportFragment) top).dispatchBackPressed()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment handled back: pops while more than the root is stacked, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
