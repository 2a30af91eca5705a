package ru.simargl.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Stand-in for the maker's ads SaveInfo: the "ads off" flags, kept in the default
 * SharedPreferences. Ads off for a day ends at the time saved when it started.
 */
public class SaveInfo {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final String AD_ON_DAY_END = "OfAdOnDayEnd";
    private static final String AD_GLOBAL = "OfAdGlobal";
    private static final String AD_SUBSCRIBE = "OfAdSubscribe";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** true starts a day without ads unless one is running; false ends it. */
    public static void SaveOfAdOnDayPreferences(Context context, boolean value) {
        if (!value) {
            preferences(context).edit().remove(AD_ON_DAY_END).apply();
        } else if (!IsOfAdOnDayPreferences(context)) {
            preferences(context).edit().putLong(AD_ON_DAY_END, System.currentTimeMillis() + DAY_MS).apply();
        }
    }

    public static boolean IsOfAdOnDayPreferences(Context context) {
        return TimeOfAdPreferences(context) > System.currentTimeMillis();
    }

    public static long TimeOfAdPreferences(Context context) {
        return preferences(context).getLong(AD_ON_DAY_END, 0);
    }

    public static void SaveOfAdGlobalPreferences(Context context, boolean value) {
        preferences(context).edit().putBoolean(AD_GLOBAL, value).apply();
    }

    public static boolean IsOfAdGlobalPreferences(Context context) {
        return preferences(context).getBoolean(AD_GLOBAL, false);
    }

    public static void SaveOfAdSubscribePreferences(Context context, boolean value) {
        preferences(context).edit().putBoolean(AD_SUBSCRIBE, value).apply();
    }

    public static boolean IsOfAdSubscribePreferences(Context context) {
        return preferences(context).getBoolean(AD_SUBSCRIBE, false);
    }
}
