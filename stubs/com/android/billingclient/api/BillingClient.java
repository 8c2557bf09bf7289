// Stand-in for the Play Billing client (com.android.billingclient:billing, not served here). This
// device has no store: the connection sets up, the catalogue is empty, no purchase is owned and
// none can be made, so every purchase check answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;

    /**
     * The store's catalogue and the purchases this device owns. The app leaves both empty; only a
     * test, from this package, may fill them.
     */
    static final List<ProductDetails> catalogue = new CopyOnWriteArrayList<>();
    static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    private int connectionState = DISCONNECTED;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    /**
     * Connects at once and answers OK on the calling thread; the real client binds to the Play
     * service and answers later.
     */
    public void startConnection(BillingClientStateListener listener) {
        connectionState = CONNECTED;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Goes back to DISCONNECTED; the real client becomes CLOSED and cannot reconnect.
     */
    public void endConnection() {
        connectionState = DISCONNECTED;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No purchase can be made on this device");
    }

    ProductDetailsResult findProductDetails(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : catalogue) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        return new ProductDetailsResult(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    PurchasesResult findPurchases(QueryPurchasesParams params) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            for (ProductDetails details : catalogue) {
                if (details.getProductType().equals(params.productType) && purchase.getProducts().contains(details.getProductId())) {
                    found.add(purchase);
                    break;
                }
            }
        }
        return new PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * The listener is dropped, so no purchase update arrives, and build skips the real
         * client's check for a listener.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
