package com.obdafen.renrabex.models;

/**
 * What a country sets for listings: the currency, whether it stands before the price, and the allowed price range.
 */
public class CountryInfo {
    private String currency;
    private Boolean placeBefore;
    private Integer priceMin;
    private Integer priceMax;

    public String getCurrency() {
        return currency;
    }

    public Boolean getPlaceBefore() {
        return placeBefore;
    }

    public Integer getPriceMin() {
        return priceMin;
    }

    public Integer getPriceMax() {
        return priceMax;
    }
}
