package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Replacement for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: the
 * callbacks that the back stack in this package calls on a fragment it started.
 */
public interface ISupportFragment {

    /** Request code of a fragment started without asking for a result. */
    int NO_REQUEST = -1;

    /** Receives what a fragment started with startForResult set before it was popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Returns true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();
}
