/*
 * Wraps a single boost-info entry for a product. It has no default, so it reads null until set.
 */
package com.obdafen.renrabex.models;

public class ProductViews {

    private ProductBoostInfo productBoostInfo;

    public ProductBoostInfo getProductBoostInfo() {
        return productBoostInfo;
    }

    public void setProductBoostInfo(ProductBoostInfo productBoostInfo) {
        this.productBoostInfo = productBoostInfo;
    }

}
