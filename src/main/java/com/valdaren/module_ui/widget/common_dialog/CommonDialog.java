/*
 * A two-button confirmation dialog. The constructors that take text store the title, the button
 * labels and the listeners, then build the views at once. Clicking either button runs its
 * listener, if one is set, and then dismisses the dialog. The style-only and cancelable
 * constructors skip initView, so this class gives them no layout or click handling.
 */
package com.valdaren.module_ui.widget.common_dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.valdaren.module_ui.R;

public class CommonDialog extends Dialog {

    private Context context;
    private String title, positive, nagative;// 标题、确认按钮文字、取消按钮文字
    private OnMyPositiveListener onMyPositiveListener;
    private OnMyNegativeListener onMyNegativeListener;

    /**
     * Only the title and the confirm callback are set here, so both button labels keep the
     * layout's defaults.
     */
    public CommonDialog(@NonNull Context context, String title, OnMyPositiveListener onMyPositiveListener) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.onMyPositiveListener = onMyPositiveListener;
        initView();
    }


    public CommonDialog(@NonNull Context context, String title, String positive, String nagative, OnMyPositiveListener onMyPositiveListener,
                        OnMyNegativeListener onMyNegativeListener) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.positive = positive;
        this.nagative = nagative;
        this.onMyPositiveListener = onMyPositiveListener;
        this.onMyNegativeListener = onMyNegativeListener;
        initView();
    }

    /**
     * initView is not called, so no content view or button handlers are attached.
     */
    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Reads the fields once, which is why each constructor assigns them before calling it.
     */
    private void initView() {
        setContentView(R.layout.common_dialog);
        TextView mTitle = findViewById(R.id.tv_info);
        TextView confirmText = findViewById(R.id.confirm_inspect);
        TextView cancelText = findViewById(R.id.cancel_inspect);
        // A null or empty value leaves the layout's own text, for example a title of "" keeps the
        // default.
        if (!TextUtils.isEmpty(this.title))
            mTitle.setText(title);
        if (!TextUtils.isEmpty(this.positive))
            confirmText.setText(positive);
        if (!TextUtils.isEmpty(this.nagative))
            cancelText.setText(nagative);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so if it throws, the dialog stays open.
                if (onMyPositiveListener != null) {
                    onMyPositiveListener.onPositiveListener();
                }
                dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null negative listener, as left by the three-argument constructor, just closes
                // the dialog.
                if (onMyNegativeListener != null)
                    onMyNegativeListener.onNegativeListener();
                dismiss();
            }
        });
    }

    public interface OnMyPositiveListener {
        void onPositiveListener();
    }

    public interface OnMyNegativeListener {
        void onNegativeListener();
    }


}
