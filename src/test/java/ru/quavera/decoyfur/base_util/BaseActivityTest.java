/*
 * Checks two things BaseActivity does for each screen, using MainActivity as the host. It picks
 * the theme from the UserTheme default preference, and in the ru locale it forwards activity
 * intents to the RuStore billing client. The theme test walks every value of entry_values_color
 * against a parallel style list. The billing test follows one activity through launch, recreation
 * and a new intent.
 */
package ru.quavera.decoyfur.base_util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() {
        TestScreens.reset();
    }

    /**
     * A fresh activity is built on each call, so it reads whatever preference was committed just
     * before.
     */
    private int openedTheme() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getThemeResId();
    }

    @Test
    public void screenTakesTheSavedTheme() {
        // With no UserTheme saved, Gray is the expected default.
        assertEquals(R.style.AppTheme_Gray, openedTheme());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String[] values = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.entry_values_color);
        int[] styles = {R.style.AppTheme_Dark, R.style.AppTheme_Gray, R.style.AppTheme_Khaki, R.style.AppTheme_LightGreen,
                R.style.AppTheme_DarkLightGreen, R.style.AppTheme_Green, R.style.AppTheme_DarkGreen, R.style.AppTheme_Amber,
                R.style.AppTheme_Lime, R.style.AppTheme_Teal, R.style.AppTheme_DarkTeal, R.style.AppTheme_Cyan, R.style.AppTheme_BlueGray};
        // Guards the pairing: adding a color value without a style fails this length check instead
        // of misaligning the loop.
        assertEquals(styles.length, values.length);
        for (int i = 0; i < values.length; i++) {
            // commit() writes synchronously, so the next activity created already sees the value.
            preferences.edit().putString("UserTheme", values[i]).commit();
            // values[i] is the failure message, naming the color whose style was wrong.
            assertEquals(values[i], styles[i], openedTheme());
        }

        // A value not in the array falls back to AppTheme_Auto.
        preferences.edit().putString("UserTheme", "Purple").commit();
        assertEquals(R.style.AppTheme_Auto, openedTheme());
    }

    @Test
    @Config(qualifiers = "ru")
    public void ruBillingGetsTheLaunchIntentOnAFreshStartOnlyThenLaterIntents() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("pay://launch"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The list is read once here. The later size checks rely on it growing as more intents are
        // handed over.
        List<Intent> handed = TestScreens.ruStore().getBillingClient().getIntents();
        assertEquals(1, handed.size());
        assertEquals(launch.getData(), handed.get(0).getData());

        // recreate() rebuilds the activity with saved state, and the launch intent must not be
        // handed over a second time.
        controller.recreate();
        assertEquals(1, handed.size());

        // An intent delivered to the running activity must be forwarded and appended after the
        // launch one.
        controller.newIntent(new Intent().setData(Uri.parse("pay://later")));
        assertEquals(2, handed.size());
        assertEquals(Uri.parse("pay://later"), handed.get(1).getData());
    }
}
