/*
 * Settings screen for playback repetition: a loop checkbox, a delay seek bar with range 0 to 90,
 * and a track-count seek bar whose progress 0 to 3 maps to counts 1 to 4. onCreate wires the value
 * labels and restores saved values from the PLAY_PREFERENCES store. onDestroy compares the
 * controls with what is stored, broadcasts "CHANGE_REPEAT" when something differs and the service
 * check passes, then writes the controls back. Values are persisted only when the activity is
 * destroyed, not on each change.
 */
package ru.quavera.decoyfur.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import java.util.Objects;

import ru.quavera.decoyfur.base_util.BaseActivity;
import ru.quavera.decoyfur.base_util.GlobalFunction;
import ru.quavera.decoyfur.main.MainActivity;
import ru.simargl.decoy.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {

    // Work with Broadcast
    private final Intent intentBroadcastRepeat = new Intent("CHANGE_REPEAT");

    // Preferences
    private SharedPreferences mSettings;

    //Binding
    private ActivitySettingsBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init
        root = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setSupportActionBar(root.asToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mSettings = getSharedPreferences(GlobalFunction.PLAY_PREFERENCES, Context.MODE_PRIVATE);

        // Delay progress is stored and broadcast unchanged, so the stored delay ranges from 0 to
        // 90.
        root.idContentSettings.sbDelay.setMax(90);
        root.idContentSettings.sbMaxCountTrek.setMax(3); //  up to 4 tracks

        // Listeners are attached before the restore block below, so the setProgress calls there
        // can update the text labels.
        root.idContentSettings.sbDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentSettings.tvDelay.setText(String.valueOf(progress));
            }            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        root.idContentSettings.sbMaxCountTrek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the count, not the raw progress: progress 2 displays "3".
                root.idContentSettings.tvMaxCountTrek.setText(String.valueOf(progress+1));
            }            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The loop key marks that settings were saved before; on first launch all three controls
        // keep their layout defaults.
        if(mSettings.contains(GlobalFunction.PLAY_PREFERENCES_LOOP)) {
            boolean enableLoop = mSettings.getBoolean(GlobalFunction.PLAY_PREFERENCES_LOOP, false);
            root.idContentSettings.cbLoop.setChecked(enableLoop);
            int delay = mSettings.getInt(GlobalFunction.PLAY_PREFERENCES_DELAY_TIME, 0);
            root.idContentSettings.sbDelay.setProgress(delay);
            int maxCount = mSettings.getInt(GlobalFunction.PLAY_PREFERENCES_MAX_COUNT_PLAY_TREK, 1);
            // Stored values are counts, so a stored 4 becomes progress 3 and the default 1 becomes
            // progress 0.
            root.idContentSettings.sbMaxCountTrek.setProgress(maxCount-1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This comparison must run before the editor below, because after the write the stored
        // values would equal the controls and no broadcast would be sent. The read defaults
        // (false, 0, 1) are the same ones used when restoring in onCreate.
        if((mSettings.getBoolean(GlobalFunction.PLAY_PREFERENCES_LOOP, false) != root.idContentSettings.cbLoop.isChecked())
                || (mSettings.getInt(GlobalFunction.PLAY_PREFERENCES_DELAY_TIME, 0) != root.idContentSettings.sbDelay.getProgress())
                || (mSettings.getInt(GlobalFunction.PLAY_PREFERENCES_MAX_COUNT_PLAY_TREK, 1) != root.idContentSettings.sbMaxCountTrek.getProgress()+1)){
            // if the loop, delay or max track count was changed,
            // send the new state to the running service
            if(GlobalFunction.IsWorkMyService(this)){
                intentBroadcastRepeat.putExtra("REPEAT_TREK", root.idContentSettings.cbLoop.isChecked());
                intentBroadcastRepeat.putExtra("DELAY_BETWEEN_REPEAT_TIME", root.idContentSettings.sbDelay.getProgress());
                // The extra carries the count (progress + 1), the same value that is stored, not
                // the raw seek bar position.
                intentBroadcastRepeat.putExtra("MAX_COUNT_PLAY_TREK", root.idContentSettings.sbMaxCountTrek.getProgress()+1);
                sendBroadcast(intentBroadcastRepeat);
            }
        }

        SharedPreferences.Editor ed = mSettings.edit();
        ed.putBoolean(GlobalFunction.PLAY_PREFERENCES_LOOP, root.idContentSettings.cbLoop.isChecked());
        ed.putInt(GlobalFunction.PLAY_PREFERENCES_DELAY_TIME, root.idContentSettings.sbDelay.getProgress());
        ed.putInt(GlobalFunction.PLAY_PREFERENCES_MAX_COUNT_PLAY_TREK, root.idContentSettings.sbMaxCountTrek.getProgress()+1);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity can finish without waiting.
        ed.apply();

        super.onDestroy();
    }

    // listener back buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing leads to onDestroy, which is where changes are broadcast and saved.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // LISTENER

    public void changeStatusRepeatSound(View view) {
        // A click on the checkbox itself has already toggled it, so only clicks on the surrounding
        // row flip it here; this avoids a double toggle.
        if (view.getId() != root.idContentSettings.cbLoop.getId()) { // when CLICK NOT TO CB
            root.idContentSettings.cbLoop.setChecked(!root.idContentSettings.cbLoop.isChecked());
        }

        // Only turning looping on calls MainActivity.ShowOptimizationDialog; turning it off shows
        // nothing.
        if(root.idContentSettings.cbLoop.isChecked()){
            MainActivity.ShowOptimizationDialog(this);
        }
    }

}
