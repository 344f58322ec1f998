/*
 * Shows a dialog pinned to the bottom of the screen, with a comment box and a send label built in
 * code. The hint and both listeners come in through the constructor and are held in final fields.
 * onCreate closes a re-created instance, and onCreateDialog sets up the window and calls
 * createContent, which builds the views and keeps the edit box in mEditText for send. send passes
 * non-empty trimmed text to the send listener, hides the keyboard and dismisses. Any dismissal
 * then reaches the dismiss listener through onDismiss.
 */
package com.valdaren.module_ui.widget.comment_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;

/**
 * Comment input at the bottom of the screen: an edit box showing the hint and a send button.
 * Send hands the trimmed text to {@link SendListener} and closes; empty text is not sent.
 */
public class CommentDialog extends DialogFragment {

    public interface SendListener {
        void sendComment(String comment);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final String mHint;
    private final SendListener mSendListener;
    private final OnDismissListener mDismissListener;
    private EditText mEditText;

    /**
     * Leaves the hint and both listeners null; send and onDismiss check the listeners for null
     * before calling them.
     */
    public CommentDialog() {
        this(null, null, null);
    }

    public CommentDialog(String hint, SendListener sendListener) {
        this(hint, sendListener, null);
    }

    public CommentDialog(String hint, SendListener sendListener, OnDismissListener dismissListener) {
        mHint = hint;
        mSendListener = sendListener;
        mDismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hint and listeners cannot be restored after re-creation, so close the dialog.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is transparent, so only the white padded row shows, without
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard with the dialog and resizes the window for it, so the row stays
            // visible above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    private View createContent() {
        // 12 dp converted to pixels, used for the row padding and, halved, for the send label's
        // vertical padding.
        int pad = DensityExtensionsKt.dp2px(12);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        mEditText = new EditText(requireContext());
        mEditText.setHint(mHint);
        mEditText.setMaxLines(4);
        // Width 0 with weight 1 makes the edit box take all the width the send label leaves.
        root.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(requireContext());
        send.setText("发送");
        send.setTextColor(Color.parseColor("#41D282"));
        send.setPadding(pad, pad / 2, 0, pad / 2);
        send.setOnClickListener(v -> send());
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Focus goes to the edit box, so the keyboard opened by the soft input mode types into it.
        mEditText.requestFocus();
        return root;
    }

    private void send() {
        String text = mEditText.getText().toString().trim();
        // Blank or all-space input returns here, leaving the dialog open and nothing sent.
        if (TextUtils.isEmpty(text)) return;
        if (mSendListener != null) mSendListener.sendComment(text);
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden while the edit box still has its window token, before dismissal
        // removes the window.
        if (imm != null) imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether by send, the back key or a touch outside.
        if (mDismissListener != null) mDismissListener.onDismiss();
    }
}
