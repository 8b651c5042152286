package com.renrabex.baseutility;

import ma.renrabex.R;

/**
 * The layouts the base screens use unless a screen names its own.
 */
public class AppResources {

    public static class Layout {
        /** A screen holding one fragment container, R.id.contentPanel. */
        public static final int activity = R.layout.activity;
        /** The loading view laid over a screen while it loads. */
        public static final int loading_view = R.layout.loading_view;
    }
}
