/*
 * Names the feed callback type and declares nothing beyond BaseInterfaceListener.
 */
package com.obdafen.renrabex.ui.feed.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface FeedListener extends BaseInterfaceListener {
}
