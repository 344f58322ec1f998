/*
 * Binds product items to list cells through BaseQuickAdapter, using a holder that looks up each
 * cell's views once. For each item, convert hides the four badges, sets the name, and shows the
 * sale price with the whole-unit digits enlarged. It shows the VIP price and label only when the
 * item joins VIP, loads the main picture through WebPhotoUtil, and picks the pre-sale and
 * promotion icons from numeric codes. Prices arrive as integer hundredths and go through one
 * shared two-decimal formatter. Each branch sets visibility both ways, because holders are reused
 * for other items.
 */
package com.valdaren.shopping.adapter;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valdaren.module_ui.utils.WebPhotoUtil;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.GoodsItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 商品adapter
 */
public class ShoppingGoodsAdapter extends BaseQuickAdapter<GoodsItem, ShoppingGoodsAdapter.ShoppingGoodsHolder> {

    public ShoppingGoodsAdapter(@Nullable List<GoodsItem> data) {
        super(R.layout.adapter_shopping_goods_item, data);
    }

    @Override
    protected void convert(ShoppingGoodsHolder helper, GoodsItem item) {
        // Reset on every bind so a reused holder never shows badges from an earlier item.
        helper.badge1.setVisibility(View.GONE);
        helper.badge3.setVisibility(View.GONE);
        helper.badge4.setVisibility(View.GONE);
        helper.badge2.setVisibility(View.GONE);

        helper.name.setText(item.getProductName());

        SpannableString spannableString = new SpannableString("¥"+getPrice(item.getSalePrice()));
        // The span runs from index 1 (just after ¥) up to the decimal point, so whole units are
        // drawn 1.2 times larger. For example, 12345 gives "¥123.45", and "123" at indices 1 to 4
        // is enlarged. The formatter always writes a '.', so indexOf finds one.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 1,spannableString.toString().indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.price1.setText(spannableString);

        // Checks for null before the Boolean is unboxed, and treats null the same as false.
        if(item.getJoinVip()!=null&&item.getJoinVip()){
            SpannableString vipSpannableString = new SpannableString("¥"+getPrice(item.getVipPrice()));
            vipSpannableString.setSpan(new RelativeSizeSpan(1.2f), 1,vipSpannableString.toString().indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.price2.setText(vipSpannableString);

            helper.price2.setVisibility(View.VISIBLE);
            helper.viplabel.setVisibility(View.VISIBLE);
        }else {
            // Cleared and hidden so a reused holder does not keep a VIP price from its previous
            // item.
            helper.price2.setText("");

            helper.price2.setVisibility(View.GONE);
            helper.viplabel.setVisibility(View.GONE);
        }

        //image url
        String url = item.getMainPic();
        if (TextUtils.isEmpty(url)) {
            // Resource 0 clears the image when the item has no picture URL.
            helper.banner.setImageResource(0);
        } else {
            String url_t = WebPhotoUtil.wrapThrumbnail(url, 332);
            Uri uri = Uri.parse(url_t);
            helper.banner.setImageURI(uri);
        }

        // State 1 shows the start icon and states 2 or 3 show the end icon. Any other value, or
        // null, hides the icon with INVISIBLE so its space is kept.
        if (item.getPreSaleState() != null) {
            if (item.getPreSaleState() == 1) {
                helper.paypreView.setVisibility(View.VISIBLE);
                helper.paypreView.setImageResource(R.drawable.paypre_start_icon);
            } else if (item.getPreSaleState() == 2 || item.getPreSaleState() == 3) {
                helper.paypreView.setVisibility(View.VISIBLE);
                helper.paypreView.setImageResource(R.drawable.paypre_end_icon);
            } else {
                helper.paypreView.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.paypreView.setVisibility(View.INVISIBLE);
        }
        if (item.getSaleIcon() != null) {
            // Code 1 and code 2 each pick their own promotion drawable, and other codes or null
            // hide the view with INVISIBLE.
            if (item.getSaleIcon() == 1) {
                helper.activityView.setVisibility(View.VISIBLE);
                helper.activityView.setImageResource(R.drawable.shop_hot_zhekou);
            } else if (item.getSaleIcon() == 2) {
                helper.activityView.setVisibility(View.VISIBLE);
                helper.activityView.setImageResource(R.drawable.shop_hot_temai);
            } else {
                helper.activityView.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.activityView.setVisibility(View.INVISIBLE);
        }
    }


    private String getPrice(int salePrice) {
        // Divides by 100 to get two decimals: 5 formats as "0.05" and 250 as "2.50".
        return priceFormat.format(1.0f * salePrice / 100);
    }

    /**
     * US symbols fix the decimal separator as '.', which the indexOf(".") calls in convert rely on
     * to find the end of the enlarged span.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private void updateLayout(ShoppingGoodsHolder help, int screenWidth) {

    }


    /**
     * Looks up every view once per cell, so convert only sets values on the views it already
     * holds.
     */
    class ShoppingGoodsHolder extends BaseViewHolder {

        public ShoppingGoodsHolder(View view) {
            super(view);
            badge1 = (TextView) view.findViewById(R.id.badge1);
            badge2 = (TextView) view.findViewById(R.id.badge2);
            badge3 = (TextView) view.findViewById(R.id.badge3);
            badge4 = (TextView) view.findViewById(R.id.badge4);
            name = (TextView) view.findViewById(R.id.name);
            price1 = (TextView) view.findViewById(R.id.price1);
            price2 = (TextView) view.findViewById(R.id.price2);
            banner = (SimpleDraweeView) view.findViewById(R.id.banner_pic);
            cardView = view.findViewById(R.id.card_item_view);
            activityView = (ImageView) view.findViewById(R.id.activity_status_view);
            paypreView = (ImageView) view.findViewById(R.id.paypre_status_view);
            viplabel = view.findViewById(R.id.vip_label);
        }

        TextView name;

        TextView badge1;

        TextView badge2;

        TextView badge3;

        TextView badge4;

        TextView price1;

        TextView price2;

        SimpleDraweeView banner;

        View cardView;

        ImageView activityView;

        ImageView paypreView;

        View viplabel;

    }


}
