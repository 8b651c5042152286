package com.renrabex.baseutility;

/**
 * A fragment that names its layout: getLayoutId() is inflated and bound, then
 * onViewCreated(Bundle) sets up the views.
 */
public abstract class CoreFragment extends BaseFragment {

    @Override
    public abstract int getLayoutId();
}
