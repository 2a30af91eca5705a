/*
 * Drives AuthorActivity in both locales. The default config uses the Google Play billing object
 * and hides the ru pay row, while the ru qualifier switches to the RuStore object and shows the
 * row. Each test starts from TestScreens.reset(), because the billing objects are static and would
 * carry prices and purchases from one test into the next. Prices are seeded before open() so the
 * screen reads them when it is created. Started intents are taken one at a time off the activity
 * shadow's queue.
 */
package ru.quavera.decoyfur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

import ru.quavera.decoyfur.base_util.GlobalFunction;
import ru.quavera.decoyfur.base_util.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class AuthorActivityTest {

    /**
     * GIFTS, PRICES and ITEMS are parallel arrays. Index i pairs a gift button, its price label
     * and the product it must buy, so their orders must match.
     */
    private static final int[] GIFTS = {R.id.mybt_gift1, R.id.mybt_gift2, R.id.mybt_gift4};
    private static final int[] PRICES = {R.id.tv_price1, R.id.tv_price2, R.id.tv_price4};
    private static final String[] ITEMS = {GlobalFunction.ITEM_GIFT, GlobalFunction.ITEM_GIFT_2X, GlobalFunction.ITEM_GIFT_4X};

    @Before
    public void setUp() {
        TestScreens.reset();
    }

    private static AuthorActivity open() {
        // setup() runs create, start, postCreate, resume and visible, so views and seeded prices
        // are in place when it returns.
        return Robolectric.buildActivity(AuthorActivity.class).setup().get();
    }

    private static Intent click(AuthorActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns. If a click starts nothing, the
        // next read gets null or an older unread intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String shared(AuthorActivity activity) {
        // The share button starts a chooser whose EXTRA_INTENT is the real send intent. The shared
        // text is read from that inner intent.
        return click(activity, R.id.iv_share).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Each price shows and each gift button asks for its own product. */
    private static void assertGifts(AuthorActivity activity, String currency, Supplier<String> lastPurchase) {
        for (int i = 0; i < GIFTS.length; i++) {
            // The label must equal the seeded price exactly, which is the item id plus the
            // currency suffix, for example ITEM_GIFT + " $".
            assertEquals(ITEMS[i] + currency, ((TextView) activity.findViewById(PRICES[i])).getText().toString());
            activity.findViewById(GIFTS[i]).performClick();
            // A button that bought nothing would leave the previous item as the last purchase, so
            // the check fails at that index.
            assertEquals(ITEMS[i], lastPurchase.get());
        }
    }

    @Test
    public void notRuGiftsGoThroughGooglePlay() {
        // Prices must be set before open(), because the screen reads them during setup.
        for (String item : ITEMS) TestScreens.google().setPrice(item, item + " $");
        AuthorActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay_ru).getVisibility());
        assertGifts(activity, " $", () -> TestScreens.google().getLastPurchase());
        // The shared text must end with this package's Google Play store page.
        assertTrue(shared(activity).endsWith("https://play.google.com/store/apps/details?id=ru.quavera.decoyfur"));
    }

    /**
     * The ru qualifier sets the resource locale. That is what switches the screen to RuStore
     * billing and makes ll_pay_ru visible.
     */
    @Test
    @Config(qualifiers = "ru")
    public void ruGiftsGoThroughRuStore() {
        for (String item : ITEMS) TestScreens.ruStore().setPrice(item, item + " RUB");
        AuthorActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay_ru).getVisibility());
        assertGifts(activity, " RUB", () -> TestScreens.ruStore().getLastPurchase());
        assertTrue(shared(activity).endsWith("https://apps.rustore.ru/app/ru.quavera.decoyfur"));
    }

    @Test
    public void linksAndMailStartTheirIntents() {
        AuthorActivity activity = open();
        // The vk and money buttons must open exactly the URIs stored in their string resources.
        assertEquals(activity.getString(R.string.added_text_vk), click(activity, R.id.iv_vk).getDataString());
        assertEquals(activity.getString(R.string.added_text_money), click(activity, R.id.iv_money).getDataString());
        Intent mail = click(activity, R.id.bt_send_message);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the bare mailto scheme is asserted; any recipient or subject is not checked.
        assertEquals("mailto:", mail.getDataString());
    }

    @Test(expected = IllegalStateException.class)
    public void giftHandlerThrowsForAnotherView() {
        AuthorActivity activity = open();
        activity.btGiftClick(activity.findViewById(R.id.iv_vk));
    }

    @Test
    public void upArrowAndHomeItemCloseTheScreen() {
        AuthorActivity activity = open();
        // The up arrow and the home menu item are separate paths to finishing. A fresh activity is
        // opened for the second path because the first one is already finishing.
        TestScreens.clickUpArrow(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
        activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
