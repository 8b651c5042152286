/*
 * Callbacks from report rows: the chosen tile's text on selection, and a signal on an enabled
 * submit tap.
 */
package com.obdafen.renrabex.ui.report_product.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface ReportProductListener extends BaseInterfaceListener {
    void onReportSelected(String report);
    void onSubmit();
}
