/*
 * App-level settings: a dim flag, the battery-optimization exemption, and three ways to remove ads
 * (a one-day rewarded ad, a one-time purchase and a subscription). onCreate restores checkbox
 * states and queries purchase state, from billingRuInstance when IsForRU is true and from
 * groupBillingClass otherwise. It then calls checkStateEthernet and registers a connectivity
 * receiver that re-runs it on each change. onResume refreshes the battery checkbox, and onDestroy
 * saves the one-day, global and dim checkboxes and unregisters the receiver. The ad click handlers
 * share a pattern: a row click toggles the checkbox, and a checked result is immediately unchecked
 * before the ad or purchase flow starts.
 */
package ru.quavera.decoyfur.settings;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ru.quavera.decoyfur.R;
import ru.quavera.decoyfur.base_util.BaseActivity;
import ru.quavera.decoyfur.base_util.GlobalFunction;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;
import ru.simargl.ads.AdRewardedAssociation;
import ru.simargl.ads.SaveInfo;
import ru.simargl.decoy.databinding.ActivityAppSettingsBinding;
import ru.simargl.ivlib.CommonStringStatic;
import ru.simargl.ivlib.GlobalFunctionStatic;

public class SettingsAppActivity extends BaseActivity {

    //Binding
    private ActivityAppSettingsBinding root;

    private AdRewardedAssociation adRewarded;

    private final NetworkStateReceiver mNetSateReceiver = new NetworkStateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init
        root = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.asToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The rewarded-ad helper is given the one-day text, checkbox and progress bar, so the ad
        // flow can change those views directly.
        adRewarded = new AdRewardedAssociation(this, root.idContentAppSettings.tvSetNotAd, root.idContentAppSettings.cbNotAd, root.idContentAppSettings.pbNotAd);

        root.idContentAppSettings.cbDim.setChecked(LoadBool(GlobalFunction.GLOBAL_PREFERENCES_DIM_ACTIVITY, false));

        root.idContentAppSettings.tvVersionApp.setText(GlobalFunctionStatic.GetVersionName(this));

        // check ad-off for a day
        root.idContentAppSettings.cbNotAd.setChecked(SaveInfo.IsOfAdOnDayPreferences(this));
        // When the one-day ad-off is active, the text is extended with the formatted time from
        // TimeOfAdPreferences.
        if(root.idContentAppSettings.cbNotAd.isChecked()){
            root.idContentAppSettings.tvSetNotAd.setText(getString(R.string.set_toast_ad_get) + " ( " + getString(R.string.orfo_do) + " " + CommonStringStatic.DateFormatForMillisecond(SaveInfo.TimeOfAdPreferences(this)) + " )");
        }

        if(GlobalFunctionStatic.IsForRU()){
            billingRuInstance.reconnect(getString(R.string.deep_link_scheme_settings));

            // Buy no Ad > Auto Renewable Subscription
            root.idContentAppSettings.tvSetNotAdSubscrible.setText(billingRuInstance.getPrice("ru.quavera.decoyfur.notad_subscribe"));
            billingRuInstance.addDynamicView("ru.quavera.decoyfur.notad_subscribe", this, root.idContentAppSettings.pbNotAdSubscrible, root.idContentAppSettings.cbNotAdSubscrible);
            // A CONFIRMED subscription locks the checkbox as checked and records it in storage.
            // Otherwise the stored flag decides: a CLOSED state shows the info text with the box
            // disabled, and any other state lets the user buy again. If the stored flag is false,
            // the layout defaults remain.
            if(billingRuInstance.getState("ru.quavera.decoyfur.notad_subscribe") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                SaveInfo.SaveOfAdSubscribePreferences(this, true);
                root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_get));
            }else{
                if(SaveInfo.IsOfAdSubscribePreferences(this)){
                    if(billingRuInstance.getState("ru.quavera.decoyfur.notad_subscribe") != PurchaseState.CONFIRMED){
                        if(billingRuInstance.getState("ru.quavera.decoyfur.notad_subscribe") == PurchaseState.CLOSED){
                            root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                            root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                            root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_info));
                        }else{
                            root.idContentAppSettings.cbNotAdSubscrible.setEnabled(true);
                            root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                            root.idContentAppSettings.tvSetNotAdSubscrible.setText(R.string.set_not_ad_detail_glob);
                        }
                    }else{
                        root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                        root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                        root.idContentAppSettings.tvSetNotAdSubscrible.setText(getString(R.string.set_not_ad_subscribe_get));
                    }
                }
            }

            // Buy no Ad > GLOBAL Purchase
            root.idContentAppSettings.tvSetNotAdGlobal.setText(billingRuInstance.getPrice("ru.quavera.decoyfur.notad"));
            billingRuInstance.addDynamicView("ru.quavera.decoyfur.notad", this, root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);
            // A CONFIRMED one-time purchase locks the checkbox and saves the flag. A flag stored
            // locally but not confirmed here unchecks the box and then asks groupBillingClass,
            // which may check it again.
            if(billingRuInstance.getState("ru.quavera.decoyfur.notad") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                SaveInfo.SaveOfAdGlobalPreferences(this, true);
            }else{
                if(SaveInfo.IsOfAdGlobalPreferences(this)){
                    if(billingRuInstance.getState("ru.quavera.decoyfur.notad") != PurchaseState.CONFIRMED){
                        root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                        root.idContentAppSettings.cbNotAdGlobal.setChecked(false);

                        checkOfAdsGooglePlay();
                    }else{
                        root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                        root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                    }
                }
            }
        }else{
            // Buy no Ad

            root.idContentAppSettings.llAdOffSubscrable.setVisibility(View.GONE);
            // Outside the IsForRU case the subscription row and its divider are hidden, so only
            // the one-time purchase is offered.
            root.idContentAppSettings.llDividerSubscrible.setVisibility(View.GONE);

            checkOfAdsGooglePlay();
        }

        // This must run after the billing checks because it reads cbNotAdGlobal to decide whether
        // the one-day option is still needed.
        checkStateEthernet();

        // For observe Ethernet
        registerReceiver(mNetSateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Uses groupBillingClass numeric states: state 1 locks the box as checked and saves the flag.
     * When the stored flag is set, state 2 unlocks and unchecks the box, and any other state keeps
     * it checked and disabled on the strength of the stored flag. With no stored flag and a state
     * other than 1, nothing is changed.
     */
    private void checkOfAdsGooglePlay(){
        // Buy no Ad > GLOBAL Purchase
        root.idContentAppSettings.tvSetNotAdGlobal.setText(groupBillingClass.getPrice("ru.quavera.decoyfur.notad"));
        groupBillingClass.addDynamicView("ru.quavera.decoyfur.notad", this, root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);
        if(groupBillingClass.getState("ru.quavera.decoyfur.notad") == 1) {
            root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
            root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
            SaveInfo.SaveOfAdGlobalPreferences(this, true);
            Log.d("BILING", "!!! PurchasesDetail.PURCHASED1");
        }else{
            if(SaveInfo.IsOfAdGlobalPreferences(this)){
                if(groupBillingClass.getState("ru.quavera.decoyfur.notad") == 2){
                    Log.d("BILING", "!!! PurchasesDetail.NO_PURCHASED2");
                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
                }else{
                    Log.d("BILING", "!!! PurchasesDetail");
                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so after the user returns from the system exemption screen the
        // checkbox reflects the new state.
        checkPreferenceIBO();
    }

    private void checkPreferenceIBO(){ // Check Ignore Battery Optimization
        final String packageName = this.getPackageName();
        final PowerManager pm = getSystemService(PowerManager.class);
        // An exempt app gets a checked, disabled box. A non-exempt app only gets unchecked; its
        // enabled state is not reset here.
        if (pm.isIgnoringBatteryOptimizations(packageName)){
            // IGNORING BATTERY OPTIMIZATION, REMOVE ACTION
            root.idContentAppSettings.cbIbo.setChecked(true);
            root.idContentAppSettings.cbIbo.setEnabled(false);
        }else{
            root.idContentAppSettings.cbIbo.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Checkbox states are saved as they stand, so an unconfirmed purchase that left
        // cbNotAdGlobal unchecked writes false for the global flag.
        super.onDestroy();

        // to save changes
        SaveInfo.SaveOfAdOnDayPreferences(this, root.idContentAppSettings.cbNotAd.isChecked());
        SaveInfo.SaveOfAdGlobalPreferences(this, root.idContentAppSettings.cbNotAdGlobal.isChecked());
        SaveBool(GlobalFunction.GLOBAL_PREFERENCES_DIM_ACTIVITY, root.idContentAppSettings.cbDim.isChecked());

        // Unregister the broadcast receiver
        if(mNetSateReceiver != null){
            // This pairs with the registerReceiver call in onCreate.
            unregisterReceiver(mNetSateReceiver);
        }
    }

    /**
     * --------------------------------------------------------------------------------
     * Listener Button
     * --------------------------------------------------------------------------------
     */

    public void changeStatusAD(View view) {
        // The box is disabled when a one-time purchase is active (see checkStateEthernet), and
        // then clicks are ignored.
        if(!root.idContentAppSettings.cbNotAd.isEnabled()){
            return;
        }
        if(view.getId() != root.idContentAppSettings.cbNotAd.getId()){
            // when CLICK NOT TO CB
            root.idContentAppSettings.cbNotAd.setChecked(!root.idContentAppSettings.cbNotAd.isChecked());
        }
        // Checking never takes effect directly: the box is reverted and the rewarded ad is shown
        // if loaded, or a toast is shown if not. Unchecking keeps the box unchecked, resets the
        // text, and is saved as false in onDestroy.
        if(root.idContentAppSettings.cbNotAd.isChecked()){
            root.idContentAppSettings.cbNotAd.setChecked(false);

            if(adRewarded.isLoaded()) {
                adRewarded.show();
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.ma_txt_ad_toast), Toast.LENGTH_LONG).show();
            }
        }else{
            root.idContentAppSettings.tvSetNotAd.setText(getString(R.string.set_not_ad_one_time_title));
        }
    }

    //  listener back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // observe Ethernet
    private class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // called on each connectivity change
            checkStateEthernet();
        }
    }

    // Show the one-day ad-off option depending on the network state
    public void checkStateEthernet() {
        // An active one-time purchase makes the one-day option pointless: the box stays visible
        // but disabled, and no ad is loaded.
        if(root.idContentAppSettings.cbNotAdGlobal.isChecked()){
            root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
            root.idContentAppSettings.cbNotAd.setEnabled(false);
            root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
            return;
        }

        // When the network is available, the checkbox is hidden behind the progress bar while the
        // rewarded ad loads with two ad unit ids. This runs on every connectivity broadcast, so a
        // load can start again each time the network changes.
        if(GlobalFunctionStatic.IsNetworkAvailable(getApplication())){

            //When the Ads are loading
            root.idContentAppSettings.cbNotAd.setVisibility(View.GONE);
            root.idContentAppSettings.pbNotAd.setVisibility(View.VISIBLE);

            adRewarded.load(getString(R.string.full_screen_ad_video), getString(R.string.full_screen_ad_video_yandex));
        }else{
            root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
            root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
        }
    }

    public void changeStatusDim(View view) {
        if(view.getId() != root.idContentAppSettings.cbDim.getId()){
            // when CLICK NOT TO CB
            root.idContentAppSettings.cbDim.setChecked(!root.idContentAppSettings.cbDim.isChecked());
        }
    }

    public void changeIgnoreBatteryOptimization(View view) {
        // Ask the user to exempt the app from battery optimization
        if(root.idContentAppSettings.cbIbo.isChecked()){
            Toast.makeText(getBaseContext(), getResources().getString(R.string.set_ibo_toast), Toast.LENGTH_LONG).show();
        }else{
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Devices without an activity for this request fall back to a toast instead of
                // crashing.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.set_ibo_toast2), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void changeIgnoreBatteryOptimizationCB(View view) {
        // The checkbox toggled itself on click; when enabled it is forced back to unchecked, so
        // its state changes only through checkPreferenceIBO on resume. Because the box is then
        // unchecked, the delegate below always opens the system request.
        if(root.idContentAppSettings.cbIbo.isEnabled()){ // ignore changed from user
            root.idContentAppSettings.cbIbo.setChecked(false);
        }
        changeIgnoreBatteryOptimization(view);
    }

    public void changeStatusADS(View view) {
        // A disabled box means the subscription is already confirmed or closed, so clicks are
        // ignored.
        if(!root.idContentAppSettings.cbNotAdSubscrible.isEnabled()){
            return;
        }

        if(view.getId() != root.idContentAppSettings.cbNotAdSubscrible.getId()){
            // when CLICK NOT TO CB
            root.idContentAppSettings.cbNotAdSubscrible.setChecked(!root.idContentAppSettings.cbNotAdSubscrible.isChecked());
        }

        if(root.idContentAppSettings.cbNotAdSubscrible.isChecked()){
            root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);

            // Buying a subscription on top of an active one-time purchase first asks for
            // confirmation.
            if(root.idContentAppSettings.cbNotAdGlobal.isChecked()){
                showDialogConfirmation(true);
            }else{
                purchaseAdSubscrible();
            }
        }
    }

    public void changeStatusADG(View view) {
        if(!root.idContentAppSettings.cbNotAdGlobal.isEnabled()){
            return;
        }

        if(view.getId() != root.idContentAppSettings.cbNotAdGlobal.getId()){
            // when CLICK NOT TO CB
            root.idContentAppSettings.cbNotAdGlobal.setChecked(!root.idContentAppSettings.cbNotAdGlobal.isChecked());
        }

        // Mirrors changeStatusADS: an active subscription triggers a confirmation before the
        // one-time purchase.
        if(root.idContentAppSettings.cbNotAdGlobal.isChecked()){
            root.idContentAppSettings.cbNotAdGlobal.setChecked(false);

            // check of subscription
            if(root.idContentAppSettings.cbNotAdSubscrible.isChecked()){
                showDialogConfirmation(false);
            }else{
                purchaseAdGlobal();
            }
        }
    }

    /**
     * The flag selects both the message and which purchase the positive button starts; the
     * negative button only closes the dialog.
     */
    private void showDialogConfirmation(final boolean subscrible) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        if(subscrible){
            builder.setMessage(R.string.set_not_dialog_info_sub);
        }else{
            builder.setMessage(R.string.set_not_dialog_info_g);
        }
        builder.setPositiveButton(getString(R.string.set_not_dialog_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(subscrible){
                    purchaseAdSubscrible();
                }else{
                    purchaseAdGlobal();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.set_not_dialog_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // cancel action
            }
        });
        builder.create().show();
    }

    private void purchaseAdSubscrible(){
        // The subscription can only be bought through billingRuInstance; in the other case the
        // user just sees an error toast.
        if(GlobalFunctionStatic.IsForRU()){
            billingRuInstance.purchaseProduct("ru.quavera.decoyfur.notad_subscribe");
        }else{
            Toast.makeText(getBaseContext(), getResources().getString(R.string.added_toast_error_onli_rustore), Toast.LENGTH_LONG).show();
        }
    }

    private void purchaseAdGlobal(){
        // The one-time purchase goes through billingRuInstance when IsForRU is true and through
        // groupBillingClass otherwise, the same split used when reading its state.
        if(GlobalFunctionStatic.IsForRU()){
            billingRuInstance.purchaseProduct("ru.quavera.decoyfur.notad");
        }else{
            groupBillingClass.purchase("ru.quavera.decoyfur.notad");
        }
    }

}
