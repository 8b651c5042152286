package com.obdafen.renrabex.models;

/**
 * A voucher, by its code.
 */
public class Voucher {
    private String code;

    public String getCode() {
        return code;
    }
}
