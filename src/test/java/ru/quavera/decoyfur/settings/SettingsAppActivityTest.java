/*
 * Covers SettingsAppActivity's ad-off options and its dim and battery boxes, using billing objects
 * seeded through TestScreens and Robolectric system shadows. Outside ru only the global option is
 * offered, bought through the Google Play object. In ru the subscription row appears and purchases
 * go through RuStore; buying one option while the other is already confirmed asks for confirmation
 * first. Store states seeded before open() decide which boxes come up checked and locked, and
 * confirmed states are written into SaveInfo flags. The reset() in setUp matters because those
 * objects are static.
 */
package ru.quavera.decoyfur.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.base_util.GlobalFunction;
import ru.quavera.decoyfur.base_util.TestScreens;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;
import ru.simargl.ads.SaveInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsAppActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestScreens.reset();
    }

    private SettingsAppActivity open() {
        // setup() runs through resume, so store state and saved flags are already applied to the
        // boxes when this returns.
        return Robolectric.buildActivity(SettingsAppActivity.class).setup().get();
    }

    private static CheckBox box(SettingsAppActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Presses Yes on the newest dialog, then drains the main looper so the posted click is
     * handled.
     */
    private static void clickYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notRuHidesTheSubscriptionAndBuysThroughGooglePlay() {
        SettingsAppActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ad_off_subscrable).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_divider_subscrible).getVisibility());

        // The click records a purchase of ITEM_NOT_AD, yet the box stays unchecked because no
        // state has been reported for the item.
        box(activity, R.id.cb_not_ad_global).performClick();
        assertEquals(GlobalFunction.ITEM_NOT_AD, TestScreens.google().getLastPurchase());
        assertFalse(box(activity, R.id.cb_not_ad_global).isChecked());
    }

    @Test
    public void googlePlayStateLocksTheGlobalBoxOnOrUnlocksASavedFlag() {
        // With state 1, the global box must come up checked and disabled and the global SaveInfo
        // flag must be set. With state 2 it stays unchecked and enabled.
        TestScreens.google().setState(GlobalFunction.ITEM_NOT_AD, 1);
        SettingsAppActivity activity = open();
        assertTrue(box(activity, R.id.cb_not_ad_global).isChecked());
        assertFalse(box(activity, R.id.cb_not_ad_global).isEnabled());
        assertTrue(SaveInfo.IsOfAdGlobalPreferences(app));
        // Once global is on, the rewarded box is disabled as well.
        assertFalse(box(activity, R.id.cb_not_ad).isEnabled());

        TestScreens.google().setState(GlobalFunction.ITEM_NOT_AD, 2);
        activity = open();
        assertFalse(box(activity, R.id.cb_not_ad_global).isChecked());
        assertTrue(box(activity, R.id.cb_not_ad_global).isEnabled());
    }

    @Test
    @Config(qualifiers = "ru")
    public void ruSubscriptionIsBoughtThroughRuStoreConfirmedFirstWhenGlobalIsOn() {
        box(open(), R.id.cb_not_ad_subscrible).performClick();
        assertEquals(GlobalFunction.ITEM_NOT_AD_SUBSR, TestScreens.ruStore().getLastPurchase());

        // The mid-test reset clears the purchase recorded above, so the assertNull below shows
        // that the second click bought nothing yet.
        TestScreens.reset();
        TestScreens.ruStore().setState(GlobalFunction.ITEM_NOT_AD, PurchaseState.CONFIRMED);
        SettingsAppActivity activity = open();
        assertFalse(box(activity, R.id.cb_not_ad_global).isEnabled());
        // With global CONFIRMED, the subscription click only opens a dialog, and the purchase is
        // made after Yes.
        box(activity, R.id.cb_not_ad_subscrible).performClick();
        assertNull(TestScreens.ruStore().getLastPurchase());
        clickYes();
        assertEquals(GlobalFunction.ITEM_NOT_AD_SUBSR, TestScreens.ruStore().getLastPurchase());
    }

    @Test
    @Config(qualifiers = "ru")
    public void ruConfirmedSubscriptionLocksItAndGlobalAsksFirst() {
        // A CONFIRMED subscription comes up checked and locked, and it is written to the SaveInfo
        // subscription flag.
        TestScreens.ruStore().setState(GlobalFunction.ITEM_NOT_AD_SUBSR, PurchaseState.CONFIRMED);
        SettingsAppActivity activity = open();
        assertTrue(box(activity, R.id.cb_not_ad_subscrible).isChecked());
        assertFalse(box(activity, R.id.cb_not_ad_subscrible).isEnabled());
        assertTrue(SaveInfo.IsOfAdSubscribePreferences(app));

        // The reverse case: with the subscription confirmed, the global click also waits for Yes.
        box(activity, R.id.cb_not_ad_global).performClick();
        assertNull(TestScreens.ruStore().getLastPurchase());
        clickYes();
        assertEquals(GlobalFunction.ITEM_NOT_AD, TestScreens.ruStore().getLastPurchase());
    }

    @Test
    @Config(qualifiers = "ru")
    public void ruSavedFlagsTheStoreDoesNotConfirmAreCheckedAgain() {
        // Both flags are saved, but RuStore reports the subscription as CLOSED. The subscription
        // box is still locked and its label switches to set_not_ad_subscribe_info, while global,
        // backed by Google state 1, stays checked and locked.
        SaveInfo.SaveOfAdSubscribePreferences(app, true);
        SaveInfo.SaveOfAdGlobalPreferences(app, true);
        TestScreens.ruStore().setState(GlobalFunction.ITEM_NOT_AD_SUBSR, PurchaseState.CLOSED);
        TestScreens.google().setState(GlobalFunction.ITEM_NOT_AD, 1);
        SettingsAppActivity activity = open();
        assertFalse(box(activity, R.id.cb_not_ad_subscrible).isEnabled());
        assertEquals(app.getString(R.string.set_not_ad_subscribe_info),
                ((TextView) activity.findViewById(R.id.tv_set_not_ad_subscrible)).getText().toString());
        assertTrue(box(activity, R.id.cb_not_ad_global).isChecked());
        assertFalse(box(activity, R.id.cb_not_ad_global).isEnabled());
    }

    @Test
    public void rewardedAdTurnsAdsOffUntilADayLater() {
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        // The rewarded option's progress bar must be hidden once setup finishes.
        assertEquals(View.GONE, controller.get().findViewById(R.id.pb_not_ad).getVisibility());
        // The box is expected to be checked straight after the click. The teardown that follows
        // shows the state survives the screen.
        box(controller.get(), R.id.cb_not_ad).performClick();
        assertTrue(box(controller.get(), R.id.cb_not_ad).isChecked());
        controller.pause().stop().destroy();

        SettingsAppActivity activity = open();
        assertTrue(box(activity, R.id.cb_not_ad).isChecked());
        // Only the bracket and the orfo_do prefix are matched, so the time text after them may
        // vary.
        assertTrue(((TextView) activity.findViewById(R.id.tv_set_not_ad)).getText().toString()
                .contains("( " + app.getString(R.string.orfo_do) + " "));
    }

    @Test
    public void offlineAClickGivesTheToastUntilTheNetworkComesBack() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The original network info is kept so it can be restored later in the test.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what the screen must treat as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SettingsAppActivity activity = open();
        // Offline, the box stays visible; the click is refused with a toast instead.
        assertEquals(View.VISIBLE, box(activity, R.id.cb_not_ad).getVisibility());
        box(activity, R.id.cb_not_ad).performClick();
        assertFalse(box(activity, R.id.cb_not_ad).isChecked());
        assertEquals(app.getString(R.string.ma_txt_ad_toast), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the shadow alone is not enough. The screen learns of it through a
        // CONNECTIVITY_CHANGE broadcast, delivered once the looper is idled.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        box(activity, R.id.cb_not_ad).performClick();
        assertTrue(box(activity, R.id.cb_not_ad).isChecked());
    }

    @Test
    public void dimIsKeptAcrossReopeningAndTheVersionShows() {
        // The first pass turns dim on and the second turns it off. Each pass clicks the parent row
        // and tears the screen down, so both values must survive a reopen.
        for (boolean dim : new boolean[]{true, false}) {
            ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
            ((View) box(controller.get(), R.id.cb_dim).getParent()).performClick();
            controller.pause().stop().destroy();
            assertEquals(dim, box(open(), R.id.cb_dim).isChecked());
        }
        // 1.0 is the version name the test build is expected to show.
        assertEquals("1.0", ((TextView) open().findViewById(R.id.tv_version_app)).getText().toString());
    }

    @Test
    public void batteryExemptionIsAskedForUntilGranted() {
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity activity = controller.get();
        // Without the exemption the click leaves the box unchecked. It asks the system through
        // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS for this package.
        box(activity, R.id.cb_ibo).performClick();
        assertFalse(box(activity, R.id.cb_ibo).isChecked());
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:ru.quavera.decoyfur", asked.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The next row click must then fall back to the set_ibo_toast2 toast.
        shadowOf(app).checkActivities(true);
        ((View) box(activity, R.id.cb_ibo).getParent()).performClick();
        assertEquals(app.getString(R.string.set_ibo_toast2), ShadowToast.getTextOfLatestToast());

        // Once the power shadow reports the exemption, pause and resume make the screen read it
        // again, so the box becomes checked and disabled.
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        controller.pause().resume();
        assertTrue(box(activity, R.id.cb_ibo).isChecked());
        assertFalse(box(activity, R.id.cb_ibo).isEnabled());
        ((View) box(activity, R.id.cb_ibo).getParent()).performClick();
        // When the exemption is granted, the row click gives set_ibo_toast instead of asking
        // again.
        assertEquals(app.getString(R.string.set_ibo_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowClosesTheScreen() {
        SettingsAppActivity activity = open();
        // Finishing must follow from the toolbar navigation button alone.
        TestScreens.clickUpArrow(activity.findViewById(R.id.as_toolbar));
        assertTrue(activity.isFinishing());
    }
}
