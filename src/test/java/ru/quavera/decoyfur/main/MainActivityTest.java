/*
 * Clicks each of MainActivity's three buttons in turn and checks, by class name, which screen each
 * one started.
 */
package ru.quavera.decoyfur.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavera.decoyfur.AuthorActivity;
import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.settings.SettingsActivity;
import ru.quavera.decoyfur.settings.SettingsAppActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] buttons = {R.id.bt_settings, R.id.bt_app_settings, R.id.bt_author};
        Class<?>[] screens = {SettingsActivity.class, SettingsAppActivity.class, AuthorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each started intent is taken off the queue before the next click, so a button that
            // started nothing gives null and fails on getComponent.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
