/*
 * Keeps the raw JSON of one SKU entry and exposes its product id, which is parsed once when the
 * object is built.
 */
package com.selletor.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String mSku;
    private final String mJson;
    /**
     * Throws JSONException if the string is not a valid JSON object.
     */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        // optString returns an empty string when "productId" is absent, so getProductId never
        // returns null for parsed input.
        mSku = o.optString("productId");
        o.optString("type");
        o.optString("price");
        o.optLong("price_amount_micros");
        o.optString("price_currency_code");
        o.optString("title");
        o.optString("description");
    }

    public String getProductId() {
        return mSku;
    }
    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
