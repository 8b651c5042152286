/*
 * Callback for unblock requests; the fragment's implementation forwards position and user to the
 * presenter.
 */
package com.obdafen.renrabex.ui.blocked_users.adapter;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface BlockedUserListener extends BaseInterfaceListener {
    void onUnblock(int targetItemId, User object);
}
