/*
 * Gives typed access to the author content: the ru payment row and the price labels for the three
 * gift products. AuthorActivityTest expects the prices to be filled from billing and the row to be
 * shown only in the ru locale.
 */
package ru.simargl.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavera.decoyfur.R;

/**
 * View binding for content_author.xml, written by hand in the shape that view binding generates.
 */
public final class ContentAuthorBinding {
    private final LinearLayout rootView;
    /**
     * AuthorActivityTest expects this row GONE by default and VISIBLE under the ru qualifier.
     */
    public final LinearLayout llPayRu;
    /**
     * The labels tvPrice1, tvPrice2 and tvPrice4 show the prices of ITEM_GIFT, ITEM_GIFT_2X and
     * ITEM_GIFT_4X respectively.
     */
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice4;

    /**
     * Ids missing from the layout leave their fields null.
     */
    private ContentAuthorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llPayRu = rootView.findViewById(R.id.ll_pay_ru);
        tvPrice1 = rootView.findViewById(R.id.tv_price1);
        tvPrice2 = rootView.findViewById(R.id.tv_price2);
        tvPrice4 = rootView.findViewById(R.id.tv_price4);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentAuthorBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.content_author, null, false));
    }

    public static ContentAuthorBinding bind(View rootView) {
        // The cast throws unless rootView is a LinearLayout.
        return new ContentAuthorBinding((LinearLayout) rootView);
    }
}
