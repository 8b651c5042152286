package com.obdafen.renrabex.models;

import com.obdafen.renrabex.model.VasType;

/**
 * A paid service for one product (boost, feature, turbo), found by its key.
 */
public class Vas extends Plan {
    private String key;
    private String smsCode;
    private int smsPrice;
    private VasType vasBoostType;

    public String getKey() {
        return key;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /** What the SMS that pays this service costs, in DH, tax included. */
    public int getSmsPrice() {
        return smsPrice;
    }

    public VasType getVasBoostType() {
        return vasBoostType;
    }
}
