/*
 * Common base for the app's activities. It applies the saved locale, keeps the billing objects in
 * static fields shared by all subclasses, and forwards intents to the billing client in IsForRU()
 * mode. It sets the user theme and ad ids after the parent onCreate, so subclasses must call
 * super.onCreate before using these.
 */
package ru.quavera.decoyfur.base_util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import ru.quavera.decoyfur.R;
import ru.simargl.billing.GroupBillingClass;
import ru.simargl.billing_ru.BillingRuInstance;
import ru.simargl.ivlib.GlobalFunctionStatic;
import ru.simargl.ivlib.LocaleManager;
import ru.simargl.ivlib.display.CommonActivity;

public class BaseActivity extends CommonActivity {

    /**
     * The first activity created while IsForRU() is true builds the one instance that every later
     * activity uses; it stays null otherwise.
     */
    protected static BillingRuInstance billingRuInstance;
    protected static GroupBillingClass groupBillingClass = new GroupBillingClass();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (GlobalFunctionStatic.IsForRU() && billingRuInstance == null) {
            billingRuInstance = new BillingRuInstance(this, getString(R.string.id_application_console_ru_store), "");
        }
        MultiDex.install(this);
        super.onCreate(savedInstanceState);

        if (GlobalFunctionStatic.IsForRU()) {
            // Only a fresh start, not a recreation, hands the launching intent to the billing
            // client, so a restored activity does not pass it again.
            if (savedInstanceState == null && billingRuInstance != null)
                billingRuInstance.getBillingClient().onNewIntent(getIntent());
        }

        setTheme(GlobalFunction.GetUserTheme(this, true));
        setIdAdContainer(R.id.ad_view_container, getString(R.string.banner_ad_id_main), getString(R.string.banner_ad_id_main_yandex));
        setIdAdYandexInterstitial(getString(R.string.full_screen_ad_interstitial_yandex));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (GlobalFunctionStatic.IsForRU() && billingRuInstance != null)
            billingRuInstance.getBillingClient().onNewIntent(intent);
    }

}
