package ru.simargl.ivlib.display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Stand-in for the maker's ivlib CommonActivity. Flags live in the default SharedPreferences;
 * the ad ids only are kept, as the ad service is not part of this build and shows no ad.
 */
public class CommonActivity extends AppCompatActivity {

    private int idAdContainer;
    private String adId, adIdYandex, adIdYandexInterstitial;

    public boolean LoadBool(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue);
    }

    public void SaveBool(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply();
    }

    public void setIdAdContainer(int idAdContainer, String adId, String adIdYandex) {
        this.idAdContainer = idAdContainer;
        this.adId = adId;
        this.adIdYandex = adIdYandex;
    }

    public void setIdAdYandexInterstitial(String adIdYandexInterstitial) {
        this.adIdYandexInterstitial = adIdYandexInterstitial;
    }
}
