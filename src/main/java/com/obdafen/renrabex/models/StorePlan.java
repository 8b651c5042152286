/*
 * Extends Plan with store-subscription details: when the user became a store, a discount, a
 * best-deal flag, renewal and expiration dates kept as strings, an auto-renew flag and an
 * expires-in count. No method here derives or checks a value; each only stores or returns its
 * field. User reads becomeAsStoreAt to decide store-trial availability, and Transaction.getVasPlan
 * builds this class when the plan's vas type is STORE_PLAN.
 */
package com.obdafen.renrabex.models;

public class StorePlan extends Plan {
    /**
     * Null here is what User.isStoreTrialAvailable takes as the trial still being open for a
     * ROLE_USER.
     */
    private String becomeAsStoreAt;
    private int discount;
    private boolean isBestDeal;
    private String renewDate;
    private boolean storeAutoRenew;
    private String storeExpirationDate;
    private int storeExpiresIn;

    public String getBecomeAsStoreAt() {
        return this.becomeAsStoreAt;
    }

    public int getDiscount() {
        return this.discount;
    }

    public String getRenewDate() {
        return this.renewDate;
    }

    public String getStoreExpirationDate() {
        return this.storeExpirationDate;
    }

    public int getStoreExpiresIn() {
        return this.storeExpiresIn;
    }

    public boolean isBestDeal() {
        return this.isBestDeal;
    }

    public boolean isStoreAutoRenew() {
        return this.storeAutoRenew;
    }

    public void setBecomeAsStoreAt(String becomeAsStoreAt) {
        this.becomeAsStoreAt = becomeAsStoreAt;
    }

    public void setBestDeal(boolean bestDeal) {
        this.isBestDeal = bestDeal;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public void setStoreAutoRenew(boolean storeAutoRenew) {
        this.storeAutoRenew = storeAutoRenew;
    }

    public void setStoreExpirationDate(String storeExpirationDate) {
        this.storeExpirationDate = storeExpirationDate;
    }

    public void setStoreExpiresIn(int storeExpiresIn) {
        this.storeExpiresIn = storeExpiresIn;
    }
}
