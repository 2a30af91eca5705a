package ru.simargl.billing_ru;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

/**
 * Stand-in for the maker's RuStore billing wrapper; the store can't be reached from this build.
 * Every product has no PurchaseState and no price unless a test sets them, and a purchase only
 * keeps the product id asked for.
 */
public class BillingRuInstance {

    private final RuStoreBillingClient billingClient = new RuStoreBillingClient();
    private final Map<String, String> prices = new HashMap<>();
    private final Map<String, PurchaseState> states = new HashMap<>();
    private String lastPurchase;

    public BillingRuInstance(Activity activity, String consoleApplicationId, String deeplinkScheme) {
    }

    /** With no store to reach, the scheme that payment returns would come back through goes unused. */
    public void reconnect(String deeplinkScheme) {
    }

    public String getPrice(String productId) {
        return prices.getOrDefault(productId, "");
    }

    public void purchaseProduct(String productId) {
        lastPurchase = productId;
    }

    /** Nothing is pending here, so the progress bar goes at once. */
    public void addDynamicView(String productId, Activity activity, ProgressBar progressBar, CheckBox checkBox) {
        progressBar.setVisibility(View.GONE);
    }

    public PurchaseState getState(String productId) {
        return states.get(productId);
    }

    public RuStoreBillingClient getBillingClient() {
        return billingClient;
    }

    public String getLastPurchase() {
        return lastPurchase;
    }

    public void setPrice(String productId, String price) {
        prices.put(productId, price);
    }

    public void setState(String productId, PurchaseState state) {
        states.put(productId, state);
    }
}
