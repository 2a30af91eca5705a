package ru.simargl.ivlib.display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Stand-in for the maker's ivlib CommonActivity. Flags live in the default SharedPreferences;
 * the ad ids are taken and not used, as the ad service is not part of this build and shows no ad.
 */
public class CommonActivity extends AppCompatActivity {

    public boolean LoadBool(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue);
    }

    public void SaveBool(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply();
    }

    public void setIdAdContainer(int idAdContainer, String adId, String adIdYandex) {
    }

    public void setIdAdYandexInterstitial(String adIdYandexInterstitial) {
    }
}
