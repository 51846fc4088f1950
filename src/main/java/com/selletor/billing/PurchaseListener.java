/*
 * Callbacks for a finished purchase and for the startup premium check, each given a success flag
 * and a message.
 */
package com.selletor.billing;

public interface PurchaseListener {

    void onPurchaseFinished(boolean status,String message);

    void onPremiumChecked(boolean status,String message);

}
