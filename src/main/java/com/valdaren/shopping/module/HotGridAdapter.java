/*
 * Fills a grid of highlighted products and opens a product page on tap. onBindViewHolder sets the
 * image, title and sale price, adds a VIP price and label when getJoinVip is true, and picks a
 * corner icon from getSaleIcon. Prices arrive as Long cents; getPrice turns them into two-decimal
 * strings, and the integer part is enlarged with a RelativeSizeSpan. Each item gets its own click
 * listener that opens the React Native "GoodInfo" page with the product's kid.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.SerialItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class HotGridAdapter extends RecyclerView.Adapter<HotGridAdapter.HotGridHolder> {
    Context context;

    List<SerialItem> data;

    public HotGridAdapter(Context context, List<SerialItem> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public HotGridHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        return new HotGridHolder(LayoutInflater.from(context).inflate(R.layout.remarkable_serial_goods_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotGridHolder vh, int position) {
        final SerialItem product = data.get(position);
        vh.draweeView.setImageURI(product.getMainPic());
        vh.titleView.setText(product.getProductName());

        // The span runs from index 1, just after "¥", up to the decimal point, which the "0.00"
        // pattern always produces. For 12345 cents the text is "¥123.45", and characters 1 to 4
        // ("123") are drawn 1.4 times larger.
        SpannableString salePriceText = new SpannableString("¥" + getPrice(product.getSalePrice()));
        salePriceText.setSpan(new RelativeSizeSpan(1.4f),1, salePriceText.toString().indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.price1.setText(salePriceText);

        if (product.getJoinVip() != null && product.getJoinVip()) {
            SpannableString vipPriceText = new SpannableString("¥" + getPrice(product.getVipPrice()));
            // Same split as the sale price, with the integer part enlarged 1.2 times.
            vipPriceText.setSpan(new RelativeSizeSpan(1.2f),1, vipPriceText.toString().indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            vh.price2.setText(vipPriceText);
            vh.price2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.price2, View.VISIBLE);
            vh.viplabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.viplabel, View.VISIBLE);
        }
        else{
            // Recycled holders may still show a VIP price from a previous product, so the text is
            // cleared and the views hidden when this product has none.
            vh.price2.setText("");
            vh.price2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.price2, View.GONE);
            vh.viplabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.viplabel, View.GONE);

        }
        // The icon is reset to GONE first, so codes other than the two handled below leave it
        // hidden.
        vh.iv.setVisibility(View.GONE);

        if (product.getSaleIcon() != null) {
            if (product.getSaleIcon() == 1) {
                vh.iv.setVisibility(View.VISIBLE);
                vh.iv.setImageResource(R.drawable.shop_hot_zhekou);
            } else if (product.getSaleIcon() == 2) {
                vh.iv.setVisibility(View.VISIBLE);
                vh.iv.setImageResource(R.drawable.shop_hot_temai);
            }
        } else {
            // A null code uses INVISIBLE instead of GONE, so the icon still takes its space in the
            // layout.
            vh.iv.setVisibility(View.INVISIBLE);
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Bundle bu = new Bundle();
                // getKid() is unboxed into a primitive long here.
                bu.putLong("kid", product.getKid());

                RNUtil.openRNPage(context,"GoodInfo",bu);

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Locale.ROOT fixes the decimal separator as ".", which the span code in onBindViewHolder
     * looks for with indexOf.
     */
    static DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * A null price shows as "0.00". Otherwise cents are divided by 100 in float and rounded to two
     * places, so 199 becomes "1.99".
     */
    private String getPrice(Long price) {
        if (price == null) return "0.00";

        return priceFormat.format(price * 1.0f / 100);
    }



    class HotGridHolder extends RecyclerView.ViewHolder{

        ImageView iv;
        SimpleDraweeView draweeView;
        TextView titleView;
        TextView price1;
        TextView price2;
        View viplabel;

        public HotGridHolder(@NonNull View itemView) {
            super(itemView);

             iv = itemView.findViewById(R.id.serial_goods_iv);
             draweeView = itemView.findViewById(R.id.serial_goods_thumb);
             titleView = itemView.findViewById(R.id.serial_goods_title);
             price1 = itemView.findViewById(R.id.serial_goods_price1);
             price2 = itemView.findViewById(R.id.serial_goods_price2);
             viplabel = itemView.findViewById(R.id.serial_goods_vip_label);

        }
    }
}
