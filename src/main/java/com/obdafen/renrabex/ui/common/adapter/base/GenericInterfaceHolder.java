/*
 * Package-private contract for binding a model object onto a view holder's views, given a Context.
 */
package com.obdafen.renrabex.ui.common.adapter.base;

import android.content.Context;

interface GenericInterfaceHolder {
    void setDataOnView(Context context, Object object);
}
