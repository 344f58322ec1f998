/*
 * Shows contact entries in a RecyclerView, one inflated item_contacts row per ContactsBean, with
 * the wrapped IMUser's name and avatar. RecyclerView creates rows through onCreateViewHolder,
 * which caches the two child views in ViewHolder, then fills them per position in
 * onBindViewHolder. The list is held by reference, so callers who change it must notify the
 * adapter themselves.
 */
package com.bravavel.module_imui.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bravavel.module_imui.R;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader;

import java.util.List;

/**
 * 联系人RvAdapter
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private Context mContext;

    private List<ContactsBean> mDatas;

    private LayoutInflater mInflater;

    public ContactsAdapter(Context context, List<ContactsBean> datas){
        this.mContext = context;
        this.mDatas = datas;
        // The inflater is built once from the same context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies its layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_contacts,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IMUser imUser = mDatas.get(position).getIMUser();
        holder.tvUserName.setText(imUser.getUserName());

        ImageLoader.loadImage(holder.ivUsetImg, imUser.getUserAvatar());

        // Each bind replaces the row's listener, so a recycled row uses the position it was last
        // bound to; a click shows that position in a short toast and passes the click and the
        // toast to VdsAgent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Toast toast = Toast.makeText(mContext, "pos:" + position, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView ivUsetImg;
        TextView tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUsetImg = itemView.findViewById(R.id.iv_person_img);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
