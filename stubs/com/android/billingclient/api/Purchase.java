// Stand-in for a Play Billing purchase (com.android.billingclient:billing, not served here): the
// store's JSON record and the product ids it names.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        try {
            JSONArray ids = new JSONObject(originalJson).optJSONArray("productIds");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                products.add(ids.getString(i));
            }
        } catch (JSONException e) {
            return products;
        }
        return products;
    }
}
