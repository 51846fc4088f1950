/*
 * Part of the billing stand-in (see IabHelper): one purchase of a SKU. The stand-in never hands one
 * out.
 */
package com.selletor.billing;

public class Purchase {
    private String sku;
    private String developerPayload;

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
