package com.renrabex.baseutility;

/**
 * A screen drawn from its layout alone, with no presenter behind it.
 */
public abstract class BaseLayoutFragment extends CoreFragment {
}
