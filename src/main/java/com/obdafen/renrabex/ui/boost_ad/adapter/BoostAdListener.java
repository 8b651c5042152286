/*
 * Receives taps from the ad rows: a Vas to boost with, or the info key "boost" or "feature".
 */
package com.obdafen.renrabex.ui.boost_ad.adapter;

import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface BoostAdListener extends BaseInterfaceListener {
    void onBoostRequested(Vas vas);
    void onInfoRequested(String infoCase);
}
