/*
 * Runs a single in-app purchase of the "premium" item through an IabHelper and records premium
 * status in AppPreferences. Callers build it with an Activity, may register a PurchaseListener,
 * and then call startSetup with the public key. When setup succeeds, an asynchronous inventory
 * query starts, and its listener marks the user premium if it finds a purchase whose payload
 * matches. launchPurchaseFlow starts the purchase on the UI thread, and the Activity must forward
 * onActivityResult to handleActivityResult so the result reaches purchaseFinishedListener. Both
 * listeners report back through the PurchaseListener when one is set.
 */
package com.selletor.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selletor.customviews.ToastUtils;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.DebugLog;

public class BillingHelper {

    private Activity activity;
    /**
     * Stays null until startSetup runs. The listeners and handleActivityResult check it for null
     * and return early.
     */
    private IabHelper iabHelper;
    /**
     * Created in startSetup. Both listeners read it without a null check, so they rely on setup
     * having run first.
     */
    private AppPreferences premiumStore;
    private PurchaseListener purchaseListener;
    private String publicKey = "";
    /**
     * Every purchase is launched with this same payload, and verifyPayload compares against it. A
     * purchase carrying any other developer payload is not accepted.
     */
    private String payloadString = "MANSETA_PAYLOAD_STRING";

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    // Listener that's called when we finish querying the items and subscriptions we own

    IabHelper.OnQueryInventoryFinishedListener inventoryListener = new IabHelper.OnQueryInventoryFinishedListener() {

        /**
         * Called to notify that an inventory query operation completed.
         *
         * @param result      The result of the operation.
         * @param inventory     The inventory.
         */
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            DebugLog.log("BillGates", "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {

                // A failed query returns without calling onPremiumChecked, so the listener hears
                // nothing in this case.
                return;
            }

            DebugLog.log("BillGates", "Query inventory was successful.");

            // Do we have the premium upgrade?
            Purchase premiumPurchase = inventory.getPurchase("premium");
            // This only ever sets the flag to true and never clears it. If no matching purchase is
            // found, any flag stored earlier is left as it was: a user already stored as premium
            // stays premium even when the inventory has no "premium" purchase.
            if (premiumPurchase != null && verifyPayload(premiumPurchase)) {

                premiumStore.setPremiumUser(true);
            }

            DebugLog.log("isPremium", String.valueOf(premiumStore
                    .isPremiumUser()));
            // The check reads the stored flag rather than this query alone, so premium saved on an
            // earlier run is still reported as true.
            if (premiumStore.isPremiumUser()) {
                grantPremium();
                if (purchaseListener == null) {
                    DebugLog.log("BillGates", "Purchase listener is not set");
                } else {
                    purchaseListener.onPremiumChecked(true, result.getMessage());
                }
            } else {

                if (purchaseListener == null) {
                    DebugLog.log("BillGates", "Purchase listener is not set");
                } else {
                    purchaseListener.onPremiumChecked(false, result.getMessage());
                }
            }

            DebugLog.log("BillGates", "User has "
                    + (premiumStore.isPremiumUser() ? "REMOVED ADS"
                    : "NOT REMOVED ADS"));

            DebugLog.log("BillGates", "Initial inventory query finished; enabling main UI.");
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            DebugLog.log("BillGates", "Purchase finished: " + result + ", purchase: " + purchase);

            // Ignores the callback when no helper exists.
            if (iabHelper == null) return;

            if (result.isFailure()) {
                // A failed purchase shows the cancellation toast and reports false with the
                // result's message.
                notifyPurchaseCancelled("Error purchasing: " + result);
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseFinished(false,result.getMessage());
                } else {
                    DebugLog.log("BillGates", "Purchase listener is not set");
                }

                return;
            }

            // A successful result whose payload does not match is rejected the same way, and the
            // listener receives "Payload not matching".
            if (!verifyPayload(purchase)) {
                notifyPurchaseCancelled("Error purchasing. Authenticity verification failed.");
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseFinished(false,"Payload not matching");
                } else {
                    DebugLog.log("BillGates", "Purchase listener is not set");
                }

                return;
            }

            DebugLog.log("BillGates", "Purchase successful.");

            // Only the "premium" SKU grants anything. Any other SKU passes verification but
            // produces no toast, no flag change and no listener call.
            if (purchase.getSku().equals("premium")) {

                Toast.makeText(activity, "Congratulations...!!! You have successfully upgraded to premium.", Toast.LENGTH_LONG).show();
                grantPremium();

                if (purchaseListener != null) {
                    purchaseListener.onPurchaseFinished(true,result.getMessage());
                } else {
                    DebugLog.log("BillGates", "Purchase listener is not set");
                }
            }

        }
    };

    private void grantPremium() {
        premiumStore.setPremiumUser(true);
    }

    void notifyPurchaseCancelled(String message) {
        ToastUtils.showToast(activity,"Purchase cancelled");
    }

    /**
     * IABUtil needs to be able to handle the result of any purchase flow the
     * Activity started, so IABUtil needs us to forward activity results to it.
     *
     * @param requestCode the requestCode of the activity
     * @param resultCode  the resultCode of the acitivty
     * @param data        the data from with the activity result
     */

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("BillGates", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Before startSetup has created the helper, this returns true, so the caller treats the
        // result as handled.
        if (iabHelper == null) return true;

        // Pass on the activity result to the helper for handling
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {

            // false means the helper did not take this result, and the caller should handle it
            // itself.
            return false;
        } else {
            DebugLog.log("BillGates", "onActivityResult handled by IABUtil.");

            return true;
        }
    }

    public void startSetup(String publicKey) {
        Log.d("BillGates", "Creating IAB helper.");
        this.publicKey = publicKey;
        // The helper and the preferences store are both created here, before setup starts, so the
        // callbacks fired later can use them.
        iabHelper = new IabHelper(activity, publicKey);
        premiumStore = new AppPreferences(activity);


        iabHelper.enableDebugLogging(false);

        DebugLog.log("BillGates", "Starting setup.");

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                DebugLog.log("BillGates", "Setup finished.");

                // If setup fails, this returns quietly: no inventory query runs and the listener
                // is not called.
                if (!result.isSuccess()) {
                    return;
                }

                if (iabHelper == null) return;

                DebugLog.log("BillGates", "Setup successful. Querying inventory.");

                try {
                    iabHelper.queryInventoryAsync(inventoryListener);
                } catch (IabHelper.IabException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void launchPurchaseFlow() {

        // Posts the launch to the UI thread, so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    iabHelper.launchPurchaseFlow(activity, "premium", 10111, purchaseFinishedListener, payloadString);
                } catch (Exception e) {
                    // startSetup must have run first. Any exception thrown while launching ends up
                    // here, and the only result is this toast.
                    Toast.makeText(activity, "Purchase flow in progress. Restart the app", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // The payload must match the one passed to the purchase flow
    boolean verifyPayload(Purchase purchase) {
        if (purchase == null) return false;
        // A null developer payload also gives false here, because equals is called on the constant
        // and the purchase's value is only the argument.
        return payloadString.equals(purchase.getDeveloperPayload());
    }


    /**
     * This may be set before or after startSetup, because the callbacks read the field when they
     * fire. While it is null, they log a message instead of calling it.
     */
    public void setPurchaseListener(PurchaseListener listener) {
        this.purchaseListener = listener;
    }
}
