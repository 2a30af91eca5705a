package ru.rustore.sdk.billingclient;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RuStore billing SDK's client, which no registry serves: it keeps the intents
 * handed to it, where the SDK would read payment results from them.
 */
public class RuStoreBillingClient {

    private final List<Intent> intents = new ArrayList<>();

    public void onNewIntent(Intent intent) {
        intents.add(intent);
    }

    public List<Intent> getIntents() {
        return intents;
    }
}
