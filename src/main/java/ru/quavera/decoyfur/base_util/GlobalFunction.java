/*
 * Holds shared preference keys and product ids, plus two static helpers. One checks whether
 * PlayService is among the running services, and the other maps the stored theme preference to a
 * style resource. The theme result is cached in CURRENT_THEME, which starts at -1 so the first
 * call reads preferences; later calls reuse it unless reset is true.
 */
package ru.quavera.decoyfur.base_util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;

import ru.quavera.decoyfur.R;
import ru.simargl.decoy.PlayService;

public class GlobalFunction {

    public static int DEFAULT_CURRENT_THEME = 1;
    /**
     * A negative value marks the theme cache as empty.
     */
    private static int CURRENT_THEME = -1;
    public static final String THEME_PREFERENCES = "UserTheme";

    public static final String PLAY_PREFERENCES = "PlaySetup";
    public static final String GLOBAL_PREFERENCES_DIM_ACTIVITY = "DimActivity";
    public static final String GLOBAL_PREFERENCES_SHOW_IGNORE_BATTERY_OPTIMIZATIONS = "IGNORE_BATTERY_OPTIMIZATIONS";
    public static final String PLAY_PREFERENCES_EX_REPEAT = "PLAY_PREFERENCES_EX_REPEAT";
    public static final String PLAY_PREFERENCES_LOOP = "EnableLoop";
    public static final String PLAY_PREFERENCES_MAX_COUNT_PLAY_TREK = "MAX_COUNT_PLAY_TREK";
    public static final String PLAY_PREFERENCES_DELAY_TIME = "DelayTime";

    public static final String ITEM_NOT_AD = "ru.quavera.decoyfur.notad";
    public static final String ITEM_NOT_AD_SUBSR = "ru.quavera.decoyfur.notad_subscribe";

    public static final String ITEM_GIFT = "ru.quavera.decoyfur.gift";
    public static final String ITEM_GIFT_2X = "ru.quavera.decoyfur.gift_2x";
    public static final String ITEM_GIFT_4X = "ru.quavera.decoyfur.gift_4x";

    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Scans up to 150 running services reported by ActivityManager and returns true on the first
     * whose class name equals PlayService's fully qualified name, ignoring case. It returns false
     * when nothing matches or the list is empty.
     */
    public static boolean IsWorkMyService(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(150);
        boolean IsWork = false;
        for (int i = 0; i < runningServices.size(); i++) {
            if (PlayService.class.getName().equalsIgnoreCase(runningServices.get(i).service.getClassName())) {
                IsWork = true;
                break;
            }
        }
        return IsWork;
    }

    public static int GetUserTheme(Context context, boolean reset) {

        // Recomputes when nothing is cached yet or when the caller asks for a reset, as
        // BaseActivity.onCreate does by passing true.
        if (CURRENT_THEME < 0 || reset) {

            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            String[] items_color = context.getResources().getStringArray(R.array.entry_values_color);

            // With no stored value the default is items_color[DEFAULT_CURRENT_THEME]; while that
            // is 1, it matches the second branch below, so a fresh install gets AppTheme_Gray.
            String TmpUserTheme = mPrefs.getString(THEME_PREFERENCES, items_color[DEFAULT_CURRENT_THEME]);

            // This fallback is used, and cached, when the stored string matches no listed entry.
            // Reaching that case compares against indexes 0 to 12, so items_color must hold at
            // least 13 entries.
            int ColorTheme = R.style.AppTheme_Auto;
            // A null string returns AppTheme_Auto without caching it, so the next call reads
            // preferences again.
            if (TmpUserTheme == null)
                return ColorTheme;
            else if (TmpUserTheme.equals(items_color[0]))
                ColorTheme = R.style.AppTheme_Dark;
            else if (TmpUserTheme.equals(items_color[1]))
                ColorTheme = R.style.AppTheme_Gray;
            else if (TmpUserTheme.equals(items_color[2]))
                ColorTheme = R.style.AppTheme_Khaki;
            else if (TmpUserTheme.equals(items_color[3]))
                ColorTheme = R.style.AppTheme_LightGreen;
            else if (TmpUserTheme.equals(items_color[4]))
                ColorTheme = R.style.AppTheme_DarkLightGreen;
            else if (TmpUserTheme.equals(items_color[5]))
                ColorTheme = R.style.AppTheme_Green;
            else if (TmpUserTheme.equals(items_color[6]))
                ColorTheme = R.style.AppTheme_DarkGreen;
            else if (TmpUserTheme.equals(items_color[7]))
                ColorTheme = R.style.AppTheme_Amber;
            else if (TmpUserTheme.equals(items_color[8]))
                ColorTheme = R.style.AppTheme_Lime;
            else if (TmpUserTheme.equals(items_color[9]))
                ColorTheme = R.style.AppTheme_Teal;
            else if (TmpUserTheme.equals(items_color[10]))
                ColorTheme = R.style.AppTheme_DarkTeal;
            else if (TmpUserTheme.equals(items_color[11]))
                ColorTheme = R.style.AppTheme_Cyan;
            else if (TmpUserTheme.equals(items_color[12]))
                ColorTheme = R.style.AppTheme_BlueGray;

            CURRENT_THEME = ColorTheme;
        }

        return CURRENT_THEME;
    }

}
