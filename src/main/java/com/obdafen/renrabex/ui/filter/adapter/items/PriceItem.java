package com.obdafen.renrabex.ui.filter.adapter.items;

import com.obdafen.renrabex.models.CountryInfo;
import com.obdafen.renrabex.ui.common.adapter.base.Item;

/**
 * Carries the price bounds edited by ViewHolderPrice and the country info whose currency labels
 * both fields; a null bound stands for an empty field.
 */
public class PriceItem extends Item {

    private Long minPrice;
    private Long maxPrice;

    /**
     * Must be set before binding, because ViewHolderPrice reads its currency without a null check.
     */
    private CountryInfo countryInfo;

    public Long getMinPrice() {
        return minPrice;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setMinPrice(Long minPrice) {
        this.minPrice = minPrice;
    }

    public Long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public CountryInfo getCountryInfo()
    {
        return countryInfo;
    }

}
