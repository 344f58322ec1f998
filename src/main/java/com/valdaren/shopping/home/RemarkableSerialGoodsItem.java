/*
 * Binds one goods item to a tile showing its image, its name, its sale price and its
 * struck-through original price. A tap opens a page with the item's kid. Prices come in hundredths
 * and are divided by 100, then formatted with two decimals.
 */
package com.valdaren.shopping.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.SerialItem;

import java.text.DecimalFormat;

public class RemarkableSerialGoodsItem extends LinearLayout {

    public static int getRes() {
        return R.layout.remarkable_serial_goods_item;
    }

    public RemarkableSerialGoodsItem(Context context) {
        super(context);
    }

    public RemarkableSerialGoodsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemarkableSerialGoodsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects the tile's layout to be inflated already, since it looks up its child views by id.
     * Each call replaces the click listener, so a tap uses the last product bound.
     */
    public void inflateProduct(final SerialItem product) {
        SimpleDraweeView mainPic = findViewById(R.id.serial_goods_thumb);
        mainPic.setImageURI(product.getMainPic());
        TextView title = findViewById(R.id.serial_goods_title);
        title.setText(product.getProductName());
        TextView salePriceV = findViewById(R.id.serial_goods_price1);
        TextView originalPriceV = findViewById(R.id.serial_goods_price2);
        salePriceV.setText("¥" + getPrice(product.getSalePrice()));
        originalPriceV.setText("¥" + getPrice(product.getOriginalPrice()));
        // The strike-through flag is OR-ed onto the existing paint flags, so the other text flags
        // stay set.
        originalPriceV.getPaint().setFlags(originalPriceV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle param = new Bundle();
                // Only the product's kid is passed to the GoodInfo page opened through
                // RNUtil.openRNPage.
                param.putLong("kid", product.getKid());
                RNUtil.openRNPage(getContext(), "GoodInfo",param);
            }
        });

    }

    static DecimalFormat priceFormat = new DecimalFormat("0.00");
    private String getPrice(Long priceZen) {
        // Unboxing a null price throws a NullPointerException. 12345 becomes 123.45 and is shown
        // as ¥123.45.
        return priceFormat.format(priceZen*1.0f/100);
    }
}
