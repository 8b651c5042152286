/*
 * Extends the shared NavigationBar with a no-connection banner that is added after inflation and
 * can be removed once.
 */
package com.obdafen.renrabex.ui.common.views.navigation_bar;

import android.content.Context;
import android.util.AttributeSet;

import com.renrabex.baseutility.utils.NavigationBar;
import com.obdafen.renrabex.ui.common.views.NoConnectionTopView;

public class RenrabexNavigationBar extends NavigationBar {

    private NoConnectionTopView noConnectionTopView;
    private boolean noConnectionHidden;

    public RenrabexNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addNoConnectionView() {
        if (noConnectionTopView == null) {
            noConnectionTopView = new NoConnectionTopView(getContext());
            // Index getChildCount() appends the banner after the children inflated from XML, which
            // all exist by the time onFinishInflate runs.
            addView(noConnectionTopView, getChildCount());
        }
    }

    public void removeNoConnectionView() {
        // The flag makes removal happen only once. The banner stays referenced, so
        // addNoConnectionView will not add a new one afterwards.
        if (getChildCount() > 0 && !noConnectionHidden) {
            removeView(noConnectionTopView);
            noConnectionHidden = true;
        }
    }

    public NoConnectionTopView getNoConnectionTopView() {
        return noConnectionTopView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addNoConnectionView();
    }
}
