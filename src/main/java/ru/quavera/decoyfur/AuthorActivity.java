/*
 * Screen offering three gift purchases plus contact, share and payment links. onCreate inflates
 * the view binding and wires the toolbar back arrow to close the screen. It then fills three price
 * labels from one of the two billing objects inherited from BaseActivity, picked by
 * GlobalFunctionStatic.IsForRU(). The gift handler makes the same choice when starting a purchase,
 * and the other click handlers branch on the clicked view's id and hand off to
 * GlobalFunctionStatic helpers.
 */
package ru.quavera.decoyfur;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import ru.quavera.decoyfur.base_util.BaseActivity;
import ru.quavera.decoyfur.base_util.GlobalFunction;
import ru.simargl.ivlib.GlobalFunctionStatic;
import ru.simargl.ivlib.databinding.ActivityAuthorBinding;

public class AuthorActivity extends BaseActivity {

    private ActivityAuthorBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityAuthorBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        // The toolbar becomes the action bar here, so the getSupportActionBar() calls below
        // configure it.
        setSupportActionBar(root.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        root.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // BaseActivity.onCreate creates billingRuInstance only when IsForRU() is true, so it is
        // used only on this branch. reconnect gets this screen's deep link scheme before prices
        // are read, and the llPayRu row is shown only in this mode.
        if (GlobalFunctionStatic.IsForRU()) {
            billingRuInstance.reconnect(getString(R.string.deep_link_scheme_autor));
            root.idContentAuthor.llPayRu.setVisibility(View.VISIBLE);
            root.idContentAuthor.tvPrice1.setText(billingRuInstance.getPrice(GlobalFunction.ITEM_GIFT));
            root.idContentAuthor.tvPrice2.setText(billingRuInstance.getPrice(GlobalFunction.ITEM_GIFT_2X));
            root.idContentAuthor.tvPrice4.setText(billingRuInstance.getPrice(GlobalFunction.ITEM_GIFT_4X));
        } else {
            root.idContentAuthor.llPayRu.setVisibility(View.GONE);
            root.idContentAuthor.tvPrice1.setText(groupBillingClass.getPrice(GlobalFunction.ITEM_GIFT));
            root.idContentAuthor.tvPrice2.setText(groupBillingClass.getPrice(GlobalFunction.ITEM_GIFT_2X));
            root.idContentAuthor.tvPrice4.setText(groupBillingClass.getPrice(GlobalFunction.ITEM_GIFT_4X));
        }
    }

    /**
     * Maps each of the three gift buttons to its product id (single, 2x, 4x) and starts the
     * purchase on the billing object for the current mode. Any other view id throws
     * IllegalStateException, so attaching this handler to another view crashes on click.
     */
    public void btGiftClick(View view) {
        switch (view.getId()) {
            case R.id.mybt_gift1:
                if (GlobalFunctionStatic.IsForRU()) {
                    billingRuInstance.purchaseProduct(GlobalFunction.ITEM_GIFT);
                } else {
                    groupBillingClass.purchase(GlobalFunction.ITEM_GIFT);
                }
                break;
            case R.id.mybt_gift2:
                if (GlobalFunctionStatic.IsForRU()) {
                    billingRuInstance.purchaseProduct(GlobalFunction.ITEM_GIFT_2X);
                } else {
                    groupBillingClass.purchase(GlobalFunction.ITEM_GIFT_2X);
                }
                break;
            case R.id.mybt_gift4:
                if (GlobalFunctionStatic.IsForRU()) {
                    billingRuInstance.purchaseProduct(GlobalFunction.ITEM_GIFT_4X);
                } else {
                    groupBillingClass.purchase(GlobalFunction.ITEM_GIFT_4X);
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    public void ClickSendMessage(View view) {
        GlobalFunctionStatic.SendMessageToEmail(this, getString(R.string.app_name), getString(R.string.app_name));
    }

    /**
     * Ids not listed do nothing. The share text is added_app, app_name, added_download and a store
     * page URL for this package, joined by spaces, with the store chosen by IsForRU().
     */
    public void ClickLink(View view) {
        switch (view.getId()) {
            case R.id.iv_vk:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_vk));
                break;
            case R.id.iv_tg:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_telegram));
                break;
            case R.id.iv_site:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_site));
                break;
            case R.id.iv_share:
                GlobalFunctionStatic.SendMessage(this, getString(R.string.added_app) + " " + getString(R.string.app_name) + " " + getString(R.string.added_download) + " " +
                        (GlobalFunctionStatic.IsForRU() ? "https://apps.rustore.ru/app/" + getPackageName() : "https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
        }
    }

    /**
     * Reacts only to iv_money; other ids are ignored.
     */
    public void ClickPay(View view) {
        if (view.getId() == R.id.iv_money) {
            GlobalFunctionStatic.Link(this, getString(R.string.added_text_money));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button closes the screen, the same as the toolbar navigation
        // listener.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
