package ru.quavera.decoyfur.base_util;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import ru.simargl.billing.GroupBillingClass;
import ru.simargl.billing_ru.BillingRuInstance;

/**
 * Test access to BaseActivity's shared billing objects, which outlive a test: reset() gives each
 * test fresh ones, ruStore() makes the RuStore one before a screen would. clickUpArrow() clicks a
 * toolbar's navigation button, which Toolbar keeps private.
 */
public class TestScreens {

    public static void reset() {
        BaseActivity.billingRuInstance = null;
        BaseActivity.groupBillingClass = new GroupBillingClass();
    }

    public static GroupBillingClass google() {
        return BaseActivity.groupBillingClass;
    }

    public static BillingRuInstance ruStore() {
        if (BaseActivity.billingRuInstance == null) {
            BaseActivity.billingRuInstance = new BillingRuInstance(null, "", "");
        }
        return BaseActivity.billingRuInstance;
    }

    public static void clickUpArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }
}
