/*
 * Empty marker interface; every adapter listener interface here extends it, so GenericViewHolder
 * can hold any of them.
 */
package com.obdafen.renrabex.ui.common.adapter.base;

public interface BaseInterfaceListener {
}
