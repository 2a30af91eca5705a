package ru.simargl.ads;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.simargl.ivlib.CommonStringStatic;

/**
 * Stand-in for the maker's rewarded-ad service, which is not part of this build: an ad is ready
 * as soon as it is asked for, and showing it counts as watched to the end.
 */
public class AdRewardedAssociation {

    private final Activity activity;
    private final TextView textView;
    private final CheckBox checkBox;
    private final ProgressBar progressBar;
    private boolean loaded;

    public AdRewardedAssociation(Activity activity, TextView textView, CheckBox checkBox, ProgressBar progressBar) {
        this.activity = activity;
        this.textView = textView;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
    }

    public void load(String adId, String adIdYandex) {
        loaded = true;
        progressBar.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The reward: ads off for a day, shown on the box and in the text with its end time. */
    public void show() {
        loaded = false;
        SaveInfo.SaveOfAdOnDayPreferences(activity, true);
        checkBox.setChecked(true);
        textView.setText(CommonStringStatic.DateFormatForMillisecond(SaveInfo.TimeOfAdPreferences(activity)));
    }
}
