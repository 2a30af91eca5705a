/*
 * The app's entry screen, plus a shared battery prompt. onCreate sets no listeners, so the
 * layout's buttons reach ClickOpen through the layout; ClickOpen has the public void (View) shape
 * a layout click handler needs. ShowOptimizationDialog is static and takes any Context, so other
 * screens can raise the same prompt. Its Yes path ends on the same screen as the bt_app_settings
 * button.
 */
package ru.quavera.decoyfur.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ru.quavera.decoyfur.AuthorActivity;
import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.base_util.BaseActivity;
import ru.quavera.decoyfur.settings.SettingsActivity;
import ru.quavera.decoyfur.settings.SettingsAppActivity;

/**
 * Launcher screen with one button per screen of the app.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so what the base class sets up first, such as the theme
        // BaseActivityTest reads back through getThemeResId, applies to the inflated views.
        setContentView(R.layout.activity_main);
    }

    /**
     * A view whose id matches none of the three cases falls through the switch and starts nothing.
     */
    public void ClickOpen(View view) {
        switch (view.getId()) {
            case R.id.bt_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.bt_app_settings:
                startActivity(new Intent(this, SettingsAppActivity.class));
                break;
            case R.id.bt_author:
                startActivity(new Intent(this, AuthorActivity.class));
                break;
        }
    }

    /**
     * Looped playback with the screen off needs the battery optimization exemption. Yes opens
     * the App settings screen, where it is asked for; No only closes the dialog.
     */
    public static void ShowOptimizationDialog(final Context context) {
        // The same Context builds the dialog and later starts the activity. It must therefore be
        // able to host an AppCompat dialog, which in practice means an Activity, and it must still
        // be usable when the user answers.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.set_optimization)
                .setPositiveButton(R.string.set_not_dialog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener uses the captured final context parameter. Being the
                        // positive listener already fixes which button was pressed, so which is
                        // not read.
                        context.startActivity(new Intent(context, SettingsAppActivity.class));
                    }
                })
                .setNegativeButton(R.string.set_not_dialog_no, null)
                .show();
    }

}
