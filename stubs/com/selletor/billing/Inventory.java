/*
 * Part of the billing stand-in (see IabHelper): the purchases the store holds for this user, which
 * here are none.
 */
package com.selletor.billing;

public class Inventory {

    /** Returns null: no purchase of any SKU is held. */
    public Purchase getPurchase(String sku) {
        return null;
    }
}
