/*
 * Empty list item that carries meaning only through its type.
 */
package com.obdafen.renrabex.ui.payment.adapter.option;

import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class PaymentOptionPlaceholderItem extends Item {
}
