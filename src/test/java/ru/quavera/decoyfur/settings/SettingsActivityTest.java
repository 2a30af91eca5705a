/*
 * Exercises SettingsActivity against the PlaySetup preferences file. Saved values load into the
 * views. Changes made on screen are saved, and while PlayService is listed as running they go out
 * as one CHANGE_REPEAT broadcast by the time the screen is destroyed. setUp lists that service
 * with the shadow ActivityManager before every test, so the broadcast path is always the one
 * exercised. The remaining tests cover the loop row's battery dialog and the up arrow.
 */
package ru.quavera.decoyfur.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.base_util.TestScreens;
import ru.simargl.decoy.PlayService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * PlaySetup is a private preferences file, separate from the default preferences. EnableLoop,
     * DelayTime and MAX_COUNT_PLAY_TREK are the keys the screen is expected to read and write
     * there.
     */
    private final SharedPreferences playSetup = app.getSharedPreferences("PlaySetup", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        TestScreens.reset();
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        // The entry names PlayService, which is what the screen looks for when deciding whether to
        // broadcast.
        service.service = new ComponentName(app, PlayService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(service));
    }

    private List<Intent> repeatBroadcasts() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Other broadcasts sent during the test are filtered out, so only CHANGE_REPEAT intents
        // are counted.
        sent.removeIf(intent -> !"CHANGE_REPEAT".equals(intent.getAction()));
        return sent;
    }

    @Test
    public void savedValuesComeBackIntoTheViews() {
        playSetup.edit().putBoolean("EnableLoop", true).putInt("DelayTime", 30).putInt("MAX_COUNT_PLAY_TREK", 3).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_loop)).isChecked());
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.sb_delay)).getProgress());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_delay)).getText().toString());
        // The bar stores the count minus one: a saved count of 3 gives progress 2 and the label
        // "3".
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.sb_max_count_trek)).getProgress());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_max_count_trek)).getText().toString());
    }

    @Test
    public void changeIsBroadcastToTheRunningServiceAndSaved() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((SeekBar) controller.get().findViewById(R.id.sb_delay)).setProgress(45);
        ((SeekBar) controller.get().findViewById(R.id.sb_max_count_trek)).setProgress(3);
        // The broadcast is only checked after teardown. The two seek bar changes must yield a
        // single broadcast between them.
        controller.pause().stop().destroy();

        List<Intent> sent = repeatBroadcasts();
        assertEquals(1, sent.size());
        // Loop was never turned on, so REPEAT_TREK must be false. The default of true makes a
        // missing extra fail.
        assertEquals(false, sent.get(0).getBooleanExtra("REPEAT_TREK", true));
        assertEquals(45, sent.get(0).getIntExtra("DELAY_BETWEEN_REPEAT_TIME", 0));
        // Progress 3 becomes a count of 4 in both the extra and the saved value, the same offset
        // as on load.
        assertEquals(4, sent.get(0).getIntExtra("MAX_COUNT_PLAY_TREK", 0));
        assertEquals(45, playSetup.getInt("DelayTime", 0));
        assertEquals(4, playSetup.getInt("MAX_COUNT_PLAY_TREK", 0));
    }

    @Test
    public void nothingChangedSendsNoBroadcast() {
        Robolectric.buildActivity(SettingsActivity.class).setup().pause().stop().destroy();
        // With no change, teardown sends nothing even though the service is listed as running.
        assertTrue(repeatBroadcasts().isEmpty());
    }

    @Test
    public void loopRowTurnsLoopOnAndTheDialogOpensAppSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The whole ll_loop row is clickable: it checks the box and raises the optimization
        // dialog.
        activity.findViewById(R.id.ll_loop).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_loop)).isChecked());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button click through a posted message, so the main looper is
        // idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upArrowClosesTheScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Only the toolbar's navigation button is clicked, and finishing must follow from it.
        TestScreens.clickUpArrow(activity.findViewById(R.id.as_toolbar));
        assertTrue(activity.isFinishing());
    }
}
