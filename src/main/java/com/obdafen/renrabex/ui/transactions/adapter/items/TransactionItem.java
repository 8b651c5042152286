/*
 * Wraps one Transaction for a list row; the field stays null until setTransaction, and the view
 * holders dereference it without checks.
 */
package com.obdafen.renrabex.ui.transactions.adapter.items;

import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

public class TransactionItem extends Item {
    private Transaction transaction;

    public Transaction getTransaction() {
        return this.transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
