package me.yokeyword.fragmentation;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: a
 * support-library Fragment that starts and pops fragments on its FragmentManager's back stack,
 * returns results to the fragment that started it, hosts tab fragments in its child
 * FragmentManager, and reports when the user can see it (onSupportVisible, onSupportInvisible,
 * and onLazyInitView the first time).
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible();
    }

    /**
     * Visible while resumed, not hidden, the current page of a pager, and inside a visible parent.
     * Children follow their parent.
     */
    private void dispatchSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible);
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchSupportVisible();
                }
            }
        }
    }

    /** Called once, the first time the fragment becomes visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Slides with the activity's FragmentAnimator on pushes and pops that set no animations. */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        FragmentAnimator animator = _mActivity instanceof SupportActivity
                ? ((SupportActivity) _mActivity).getFragmentAnimator() : null;
        if (animator == null || nextAnim != 0 || transit == 0) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        return animator.createAnimator(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter,
                getResources().getDisplayMetrics().widthPixels);
    }

    public void start(ISupportFragment toFragment) {
        FragmentStack.start(this, toFragment, NO_REQUEST, null);
    }

    /** The started fragment's setFragmentResult reaches onFragmentResult here when it is popped. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        FragmentStack.start(this, toFragment, requestCode, null);
    }

    /** Pops down to targetClass (and it too when includeTarget), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetClass,
                               boolean includeTarget) {
        FragmentStack.startWithPopTo(getFragmentManager(), toFragment, targetClass, includeTarget);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(null, this);
    }

    /** Pops the top entry of the FragmentManager this fragment is in. */
    public void pop() {
        FragmentStack.pop(getFragmentManager(), null, false, null);
    }

    public void popTo(Class<?> targetClass, boolean includeTarget) {
        popTo(targetClass, includeTarget, null);
    }

    /** afterPopTransactionRunnable runs once the pop is done, whether or not targetClass was found. */
    public void popTo(Class<?> targetClass, boolean includeTarget,
                      Runnable afterPopTransactionRunnable) {
        FragmentStack.pop(getFragmentManager(), targetClass, includeTarget,
                afterPopTransactionRunnable);
    }

    /** The newest fragment of that class in this fragment's FragmentManager, else in its children. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        T found = FragmentStack.find(getFragmentManager(), fragmentClass);
        return found != null ? found : FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    /** The top fragment of the FragmentManager this fragment is in. */
    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getFragmentManager());
    }

    /** Loads the tab fragments into containerId of the child FragmentManager, showing one. */
    public void loadMultipleRootFragment(int containerId, int showPosition,
                                         ISupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        // One bottom entry, so the child back stack pops only what is started over the tabs.
        transaction.addToBackStack(toFragments[showPosition].getClass().getName()).commit();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .show((Fragment) showFragment)
                .hide((Fragment) hideFragment)
                .commit();
    }

    /** Kept until this fragment is popped, then handed to the fragment that started it. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    void deliverResult(ISupportFragment target) {
        target.onFragmentResult(getTargetRequestCode(), resultCode, resultData);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The visible child is asked first, then this fragment, then what was started over this
     * fragment's children is popped.
     */
    boolean dispatchBackPressed() {
        FragmentManager children = getChildFragmentManager();
        List<Fragment> fragments = FragmentStack.fragments(children);
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof SupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                if (((SupportFragment) child).dispatchBackPressed()) {
                    return true;
                }
                break;
            }
        }
        if (onBackPressedSupport()) {
            return true;
        }
        if (children.getBackStackEntryCount() > 1) {
            FragmentStack.pop(children, null, false, null);
            return true;
        }
        return false;
    }

    public void hideSoftInput() {
        View focus = _mActivity == null ? null : _mActivity.getCurrentFocus();
        View view = focus != null ? focus : getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
