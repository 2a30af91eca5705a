package ru.simargl.billing;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's Google Play billing wrapper; the store can't be reached from this
 * build. Every product is unpaid (state 2) with no price unless a test sets them, and a purchase
 * only keeps the product id asked for.
 */
public class GroupBillingClass {

    private final Map<String, String> prices = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private String lastPurchase;

    public String getPrice(String productId) {
        return prices.getOrDefault(productId, "");
    }

    public void purchase(String productId) {
        lastPurchase = productId;
    }

    /** Nothing is pending here, so the progress bar goes at once. */
    public void addDynamicView(String productId, Activity activity, ProgressBar progressBar, CheckBox checkBox) {
        progressBar.setVisibility(View.GONE);
    }

    /** 1 purchased, 2 not purchased. */
    public int getState(String productId) {
        return states.getOrDefault(productId, 2);
    }

    public String getLastPurchase() {
        return lastPurchase;
    }

    public void setPrice(String productId, String price) {
        prices.put(productId, price);
    }

    public void setState(String productId, int state) {
        states.put(productId, state);
    }
}
