/*
 * Callbacks each bound option row can fire: dismissal, a tapped position, or an entered voucher
 * code.
 */
package com.obdafen.renrabex.ui.payment.adapter;

import com.obdafen.renrabex.ui.common.adapter.base.BaseInterfaceListener;

public interface PaymentOptionListener extends BaseInterfaceListener {
    void onDismiss();

    void onOptionSelected(int position);

    void onVoucherEntered(String voucherCode);
}
