package ru.rustore.sdk.billingclient.model.purchase;

/**
 * Stand-in for the RuStore billing SDK's purchase states, which no registry serves: the states
 * this app tells apart.
 */
public enum PurchaseState {
    CONFIRMED,
    CLOSED
}
