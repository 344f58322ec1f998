/*
 * Fills a category grid and opens a page when a cell is tapped. onBindViewHolder puts a name and
 * icon into each cell and stores the bound CategoryClassInfo as the cell's tag. A single
 * adapter-wide onClick reads that tag back. An entry flagged getAsMore opens the React Native
 * "Category" page; any other entry opens CategoryDetailActivity for its kid.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valdaren.module_ui.utils.RNUtil;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.CategoryClassInfo;
import com.valdaren.shopping.category.CategoryDetailActivity;

import java.util.List;

public class CatGridAdapter extends RecyclerView.Adapter<CatGridAdapter.CatGridHolder> implements View.OnClickListener {

    Context context;

    /**
     * The list is held by reference, not copied; getItemCount and onBindViewHolder read it live,
     * so the caller must notify the adapter after changing it.
     */
    List<CategoryClassInfo> data;

    public CatGridAdapter(Context context, List<CategoryClassInfo> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public CatGridHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        return new CatGridHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cat_page_layout_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatGridHolder vh, int position) {
        final CategoryClassInfo info = data.get(position);

        // getAsMore is a Boolean, so a null counts as false and the entry is drawn as a normal
        // category with its own name and remote icon.
        if(info.getAsMore()!=null && info.getAsMore()){
            vh.catClassName.setText("全部分类");
            vh.catClassIcon.setActualImageResource(R.drawable.icon_shop_more);

        }
        else{
            vh.catClassName.setText(info.getCategoryName());
            vh.catClassIcon.setImageURI(Uri.parse(info.getIcon()));

        }

        // The tag is rewritten on every bind, so a recycled cell always reports the item it
        // currently shows; the adapter itself is the one shared click listener.
        vh.itemView.setTag(info);
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CategoryClassInfo item = (CategoryClassInfo)v.getTag();
        // A view without a tag was not bound here, so the click is dropped instead of failing on
        // the cast result.
        if(item ==null)return;

        // 如果是全部分类
        if(item!=null && item.getAsMore()!=null && item.getAsMore()){
            //打开react 页面
            RNUtil.openRNPage(context,"Category",null);


        }
        else{
            // The entry's kid and category name are passed, together with the fixed flag true.
            CategoryDetailActivity.openCategoryPage(context,item.getKid(),item.getCategoryName(),true);


        }

    }

    class CatGridHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView catClassIcon;
        TextView catClassName;

        public CatGridHolder(@NonNull View itemView) {
            super(itemView);
            catClassIcon = itemView.findViewById(R.id.cat_class_icon);
            catClassName = itemView.findViewById(R.id.cat_class_name);
        }
    }
}
