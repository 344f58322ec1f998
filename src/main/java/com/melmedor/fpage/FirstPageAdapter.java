/*
 * Binds each FirstPageItemInfo to a row inflated from first_page_info_item. FirstPageItemHolder
 * looks up the banner image and two text views once per row, and convert fills them for each item.
 * When the item has a picture, convert loads a thumbnail URL built from it; when it has none,
 * convert clears the image.
 */
package com.melmedor.fpage;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melmedor.R;
import com.valdaren.module_ui.api.FirstPageItemInfo;
import com.valdaren.module_ui.utils.WebPhotoUtil;

public class FirstPageAdapter extends BaseQuickAdapter<FirstPageItemInfo, FirstPageAdapter.FirstPageItemHolder> {


    public FirstPageAdapter() {
        super(R.layout.first_page_info_item);
    }


    @Override
    protected void convert(FirstPageItemHolder helper, FirstPageItemInfo item) {
        // The owner name and tag are joined with one space, so owner "A" and tag "B" show as "A
        // B". The object name is wrapped in hash signs, so "X" shows as "#X#".
        helper.name1.setText(item.getOwnerName() + " " + item.getTag());
        helper.name2.setText("#" + item.getObjectName() + "#");
        String bannerUrl = item.getObjectPic();

        // A null or empty picture URL sets resource 0, which clears the image so a recycled row
        // does not keep the previous item's banner.
        if (TextUtils.isEmpty(bannerUrl)) {
            helper.banner.setImageResource(0);
        } else {
            bannerUrl = WebPhotoUtil.wrapThrumbnail(bannerUrl, 332);
            helper.banner.setImageURI(Uri.parse(bannerUrl));
        }
    }


    class FirstPageItemHolder extends BaseViewHolder {


        SimpleDraweeView banner;
        TextView name1;
        TextView name2;


        /**
         * Looks up the views once per inflated row so that convert only sets their values.
         */
        public FirstPageItemHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_pic);
            name1 = itemView.findViewById(R.id.name);
            name2 = itemView.findViewById(R.id.name2);
        }
    }

}
