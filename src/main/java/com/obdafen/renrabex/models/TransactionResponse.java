package com.obdafen.renrabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's transactions.
 */
public class TransactionResponse {
    private List<Transaction> content = new ArrayList<>();

    public List<Transaction> getContent() {
        return content;
    }
}
