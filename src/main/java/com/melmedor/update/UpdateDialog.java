/*
 * Shows the version and release notes in a non-cancelable dialog sized to the screen, and shows
 * download progress on its positive button. newIntance stores the texts and force flag in the
 * arguments bundle, which onCreate reads back so they survive recreation. onViewCreated binds the
 * views and registers with EventBus; updateEvent then rewrites the positive button on the main
 * thread for each UpdateEvent, until onDestroyView unregisters. With forceUpgrade the negative
 * button is hidden, leaving the positive button as the only way out.
 */
package com.melmedor.update;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmedor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Update prompt. Clicks are forwarded to the listener with which = 0 for the negative button and 1
 * for the positive. A dialog recreated without it (e.g. on rotation) closes on either button; the
 * update check that the recreated home runs again replaces it while the update is still offered.
 */
public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    private String version;
    private String content;
    /**
     * Null until onViewCreated runs; updateEvent checks it before use.
     */
    private TextView tvPositive;
    /**
     * Kept only in this field, unlike the values put in the arguments bundle.
     */
    private DialogInterface.OnClickListener mOnClickListener;
    private boolean forceUpgrade;

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public static UpdateDialog newIntance(String version, String content,boolean forceUpgrade, DialogInterface.OnClickListener onClickListener) {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setOnClickListener(onClickListener);
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("content", content);
        bundle.putBoolean("forceUpgrade", forceUpgrade);
        updateDialog.setArguments(bundle);
        return updateDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            version = getArguments().getString("version");
            content = getArguments().getString("content");
            // A missing key reads as not forced.
            forceUpgrade = getArguments().getBoolean("forceUpgrade", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar; requesting a window feature has to happen before the dialog's
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout width is not applied; onStart sets the
        // window width instead.
        return inflater.inflate(R.layout.layout_dialog_app_update, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 72% of the screen width, truncated: a 1080 px wide display gives 1080 * 0.72 = 777.6, so
        // 777 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.72);
        window.setAttributes(layoutParams);
        // Back key and outside taps cannot close the dialog; closing is left to the buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvVersion = view.findViewById(R.id.tv_app_version);
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        tvPositive = view.findViewById(R.id.tv_positive);
        TextView tvNegative = view.findViewById(R.id.tv_negative);
        if(forceUpgrade){
            // The text is set even though the button is hidden.
            tvNegative.setText("退出软件");
            tvNegative.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNegative, View.GONE);
        } else {
            tvNegative.setText("取消");
            tvNegative.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvNegative, View.VISIBLE);
        }
        tvNegative.setOnClickListener(this);
        // Same view as tvPositive.
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        tvVersion.setText("v" + version);
        tvContent.setText(content);
        // Paired with the unregister in onDestroyView so each created view holds exactly one
        // registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(UpdateEvent event) {
        if (tvPositive == null) {
            return;
        }
        int type = event.type;
        int progress = event.progress;
        // Type 0 puts the progress number into the update_notification_bar string; any other type
        // restores the plain label. Exceptions, such as getString on a detached fragment, are
        // dropped and the label keeps its old text.
        try {
            if (type == 0) {
                tvPositive.setText(getString(R.string.update_notification_bar, String.valueOf(progress)));
            } else {
                tvPositive.setText("立即更新");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_negative) {
            if (mOnClickListener != null) {
                // The dialog itself is passed as the DialogInterface, so the listener can dismiss
                // it.
                mOnClickListener.onClick(getDialog(), 0);
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_positive) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(getDialog(), 1);
            } else {
                dismiss();
            }
        }
    }
}
