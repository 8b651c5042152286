/*
 * Callbacks for row actions given by position: remove, delete, edit, and moving a row from one
 * position to another.
 */
package com.obdafen.renrabex.ui.common.adapter.listeners;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface PositionListener extends BaseInterfaceListener {

    void onRemove(int position);
    void onMove(int fromPosition, int toPosition);
    void onDelete(int position);
    void onEdit(int position);
}
