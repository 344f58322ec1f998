/*
 * Drives the bottom input bar of a chat room: it routes the BottomInputLayout's tab and button
 * clicks to sending text, picking and sending images, and recording, previewing and sending voice
 * clips. The constructor runs init, which binds the child views, attaches the EditText listeners
 * and registers a global-layout listener on the activity's decor view to track soft-keyboard
 * visibility. Voice flow is shared state: clicks start or stop the AudioRecorder, and its
 * callbacks fill started, tempAudioFile, tempAudioMessage and audioLength. The send, cancel and
 * preview clicks then act on that state. The host must forward onActivityResult for image picks,
 * and call onPause and onDestroy to end recording and unregister the layout listener.
 */
package com.valdaren.module_chat.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldezo.chat.common.GalleryImageEngine;
import com.blankj.utilcode.util.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.widget.AudioRecordView;
import com.valdaren.module_chat.widget.BottomInputLayout;
import com.valdaren.module_ui.utils.extensions.DensityExtensionsKt;

import java.io.File;
import java.util.List;

/**
 * 底部输入面板
 */
public class CustomChatRoomInputPanel implements IAudioRecordCallback, AitTextChangeListener, BottomInputLayout.OnBottomInputButtonClickListener, OnKeyBoardStateChangeListener {

    /**
     * Zero delay still goes through the Handler, so the keyboard is requested on a later pass of
     * the message loop, after the layout switch has been applied.
     */
    private static final int SHOW_LAYOUT_DELAY = 0;

    private BottomInputLayout mBottomInputLayout;

    protected Container container;
    protected View view;

    protected Handler uiHandler;

    private EditText messageEditText;
    private TextView mAudioTimeLimitText, mAlreadyRecordedText, mAudioTips;
    private TextWatcher aitTextWatcher;

    private AudioRecorder audioMessageHelper;

    /**
     * Seconds counted by timeRecordRunnable, one per tick, rather than the recorder's own length;
     * it is shown as "Ns" and reused as audioLength * 1000 ms after preview playback ends.
     */
    private int audioLength = 0;
    /**
     * Set true only in the onRecordStart callback, not when recording is requested; cleared by
     * onEndAudioRecord before the recorder reports its result.
     */
    private boolean started = false;
    /**
     * Reset to false each time recording starts; onAudioSendClicked only stops and sends a
     * recording while this is false.
     */
    private boolean cancelled = false;

    //是否已经开始听音频
    private boolean startListen = false;
    //音频听音结束
    private boolean listenEnd = false;

    //软键盘显示情况
    private boolean isKeyboardShowed = true;
    //键盘高度
    private int mKeyBoardHeight;
    //是否禁用
    private boolean isMute = true;

    /**
     * Non-null only after a recording succeeded without a pending send; while set, the record
     * button plays a preview instead of recording again. Cleared by resetAudioLength.
     */
    private File tempAudioFile;
    /**
     * Built in onRecordSuccess for every finished clip; this is the object actually sent and
     * played back.
     */
    private IMMessage tempAudioMessage;

    // view
    private View decorView;

    /**
     * Kept so onDestroy removes the listener from the same observer it was added to.
     */
    private ViewTreeObserver viewTreeObserver;

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Compares the visible window frame with the full decor height; the keyboard counts as
            // showing when less than 80% is visible. Example: decor 2000 px, visible 1400 px gives
            // 0.7, so showing, with keyboardHeight = 2000 - 1400 - status bar height.
            Rect rect = new Rect();
            // 获取当前页面窗口的显示范围
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = rect.bottom - rect.top;
            int allHeight = decorView.getHeight();
            int keyboardHeight = allHeight - screenHeight - DensityExtensionsKt.STATUS_BAR_HEIGHT();
            boolean isKeyboardShowing = ((double) screenHeight / allHeight) < 0.8;
            // Only transitions are reported; repeated layouts with the same state do not call
            // onSoftKeyBoardState again. The third argument is the visible height minus 47 dp.
            if (isKeyboardShowing != isVisibleForLast) {
                // 当软键盘显示或隐藏变化时回调
                onSoftKeyBoardState(isKeyboardShowing, keyboardHeight, screenHeight - DensityExtensionsKt.dp2px(47));
            }
            isVisibleForLast = isKeyboardShowing;
        }
    };

    /**
     * Starts false, so a first layout with the keyboard hidden reports nothing and
     * isKeyboardShowed keeps its initial true until a real change occurs.
     */
    private boolean isVisibleForLast = false;

    public CustomChatRoomInputPanel(Container container, View view) {
        this.container = container;
        this.view = view;
        // The no-argument Handler binds to the constructing thread's Looper, so the panel must be
        // built on the UI thread for the posted runnables to touch views.
        uiHandler = new Handler();
        // Created before init so the playback listener has a controller once the views exist.
        audioControl = MessageAudioControl.getInstance(container.activity);
        init();
    }

    /**
     * Once a recorder exists, pausing ends it with cancel = true, so a recording in progress is
     * discarded rather than kept.
     */
    public void onPause() {
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    /**
     * Releases the recorder and unregisters the keyboard listener; without the removal the decor
     * view would keep calling into this panel.
     */
    public void onDestroy() {
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Always returns true; unless immediately is set, the hide happens after the double-tap
     * timeout.
     */
    public boolean collapse(boolean immediately) {
        hideAllInputLayout(immediately);
        return true;
    }

    /**
     * Holds a single watcher; a later call replaces the earlier one. The EditText watcher below
     * forwards every callback to it.
     */
    public void addAitTextWatcher(TextWatcher watcher) {
        this.aitTextWatcher = watcher;
    }

    /**
     * initViews must run first because initTextEdit uses messageEditText; restoreText(false)
     * leaves the text unchanged.
     */
    private void init() {
        initViews();
        initTextEdit();
        restoreText(false);
        addOnSoftKeyBoardVisibleListener(container.activity);

    }

    /**
     * Only the container reference is replaced; views and listeners stay bound from init.
     */
    public void reload(Container container, SessionCustomization custom) {
        this.container = container;
    }

    public void toggleInputPanel(BottomInputLayout.UserMode mode) {
        mBottomInputLayout.toggleUserModeAndLocation(mode, BottomInputLayout.UseLocation.CHAT_ROOM);
    }

    private void initViews() {
        Log.e("animator---", "initViews");
        mBottomInputLayout = (BottomInputLayout) view.findViewById(R.id.base_bottom_input);
        mBottomInputLayout.setOnBottomInputButtonClickListener(this);
        messageEditText = mBottomInputLayout.getInputEditText();
        mAudioTimeLimitText = mBottomInputLayout.getRecordTimeLimitText();
        mAlreadyRecordedText = mBottomInputLayout.getAlreadyRecordedText();
        mAudioTips = mBottomInputLayout.getAudioTipsText();
        // Resets the recorded-time label to "0s" before any recording.
        mAlreadyRecordedText.setText(String.format("%ss", 0));
        mAudioTips.setText("点击开始录音");
    }

    private void addOnSoftKeyBoardVisibleListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    // 输入框相关
    private void initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Touch-down switches to the text layout and schedules the keyboard; returning false lets
        // the EditText still handle the touch for focus and cursor placement.
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switchToTextLayout(true);
                }
                return false;
            }
        });
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Runs on both gaining and losing focus, so the hint is cleared either way.
                messageEditText.setHint("");
                checkSendButtonEnable(messageEditText);
            }
        });
        messageEditText.addTextChangedListener(new TextWatcher() {

            // start and count are captured in onTextChanged so afterTextChanged can limit emoticon
            // replacement to the span that just changed.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (aitTextWatcher != null) {
                    aitTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (aitTextWatcher != null) {
                    aitTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSendButtonEnable(messageEditText);
                MoonUtil.replaceEmoticons(container.activity, editable, start, count);
                int editEnd = messageEditText.getSelectionEnd();
                // The watcher removes itself while trimming, so its own deletions do not re-enter
                // afterTextChanged; it is re-added after the cursor is placed.
                messageEditText.removeTextChangedListener(this);
                // Deletes the character just before the cursor, one per pass, until
                // StringUtil.counterChars is within the UIKit maxInputTextLength or the cursor
                // reaches 0. A paste in the middle therefore loses its own tail first, and text
                // can stay over the limit if the cursor is at 0.
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editEnd > 0) {
                    editable.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);

                if (aitTextWatcher != null) {
                    aitTextWatcher.afterTextChanged(editable);
                }

                // Called on every edit; sendTypingCommand throttles and filters the actual sends.
                sendTypingCommand();
            }
        });
    }

    private long typingTime = 0;

    /**
     * Sends nothing for the user's own account or for Team and ChatRoom sessions; otherwise at
     * most one notice per 5000 ms. Example: edits at 0, 3000 and 6000 ms send at 0 and 6000 only.
     */
    private void sendTypingCommand() {
        if (container.account.equals(NimUIKit.getAccount())) {
            return;
        }

        if (container.sessionType == SessionTypeEnum.Team) {
            return;
        }

        if (container.sessionType == SessionTypeEnum.ChatRoom) {
            return;
        }

        if (System.currentTimeMillis() - typingTime > 5000L) {
            typingTime = System.currentTimeMillis();
            // send
            CustomNotification command = new CustomNotification();
            command.setSessionId(container.account);
            command.setSessionType(container.sessionType);
            // The typing notice is silent, with no push and no unread-count increment, and carries
            // {"id":"1"} as its content.
            CustomNotificationConfig config = new CustomNotificationConfig();
            config.enablePush = false;
            config.enableUnreadCount = false;
            command.setConfig(config);
            JSONObject json = new JSONObject();
            json.put("id", "1");
            command.setContent(json.toString());
            NIMClient.getService(MsgService.class).sendCustomNotification(command);
        }
    }

    // 切换到文本输入
    private void switchToTextLayout(boolean needShowInput) {
        mBottomInputLayout.toggleInputPannel(BottomInputLayout.InputMode.MODE_TEXT);

        if (needShowInput) {
            // The keyboard is shown through the shared showTextRunnable so hideInputMethod can
            // cancel a pending show.
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        } else {
            hideInputMethod();
        }
    }

    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };


    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        // Whitespace-only input is not sent. The text is cleared only when the proxy reports that
        // it accepted the message, so a failed send keeps what was typed.
        if (text.trim().isEmpty()) {
            return;
        }

        IMMessage textMessage = createTextMessage(text);
        if (container.proxy.sendMessage(textMessage)) {
            restoreText(true);
        }
    }

    private IMMessage createTextMessage(String text) {
        return ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
    }

    /**
     * ***************************** 语音 *********************************
     */

    private void switchToAudioLayout() {
        mBottomInputLayout.toggleInputPannel(BottomInputLayout.InputMode.MODE_AUDIO);
        hideInputMethod();
    }

    // 隐藏键盘
    private void hideInputMethod() {
        // Cancels any pending keyboard show first; otherwise a queued showTextRunnable could
        // reopen the keyboard right after this hide.
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager inputMethodManager = (InputMethodManager) container.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    // 打开键盘
    private void showInputMethod(EditText editTextView) {
        editTextView.requestFocus();
        // When the keyboard is tracked as hidden, the cursor is moved to the end of the text
        // before it opens.
        if (!isKeyboardShowed) {
            editTextView.setSelection(editTextView.getText().length());
        }

        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextView, 0);

        // Tells the container's proxy the panel expanded, after the keyboard request.
        container.proxy.onInputPanelExpand();
    }

    private Runnable hideAllInputLayoutRunnable;

    private void hideAllInputLayout(boolean immediately) {
        // One runnable is created lazily and reused for every hide request.
        if (hideAllInputLayoutRunnable == null) {
            hideAllInputLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    hideInputMethod();
                    mBottomInputLayout.toggleInputPannel(BottomInputLayout.InputMode.MODE_NULL);
                }
            };
        }
        // A non-immediate hide waits the system double-tap timeout before the keyboard is hidden
        // and the layout is set to MODE_NULL.
        long delay = immediately ? 0 : ViewConfiguration.getDoubleTapTimeout();
        uiHandler.postDelayed(hideAllInputLayoutRunnable, delay);
    }

    private void restoreText(boolean clearText) {
        if (clearText) {
            messageEditText.setText("");
        }
    }

    private void checkSendButtonEnable(EditText editTextMessage) {
        editTextMessage.getText().toString();
    }

    /**
     * Inserts text from the mention handler at start. If the EditText is hidden it switches to the
     * text layout first; either way the keyboard is scheduled.
     */
    @Override
    public void onTextAdd(String content, int start, int length) {
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        }
        messageEditText.getEditableText().insert(start, content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Same layout and keyboard handling as onTextAdd before the deletion.
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        }
        int end = start + length - 1;
        messageEditText.getEditableText().replace(start, end, "");
    }

    // 语音

    private Runnable timeRecordRunnable = new Runnable() {

        @Override
        public void run() {
            audioLength++;
            mAlreadyRecordedText.setText(String.format("%ss", audioLength));
            //延迟调用自身
            uiHandler.postDelayed(timeRecordRunnable, 1000);
        }
    };

    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {
            // Progress past the clip's duration is ignored.
            if (curPosition > playable.getDuration()) {
                return;
            }
            // After playback ends, late progress updates do not overwrite the total shown by
            // onEndPlay.
            if (!listenEnd) {
                updateTime(curPosition);
            }
        }

        @Override
        public void onAudioControllerReady(Playable playable) {
            listenEnd = false;
            // The recording status icon doubles as the "playing" indicator during preview.
            mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_RECORDING);
            startListen = true;
        }

        @Override
        public void onEndPlay(Playable playable) {
            mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_FINISH);
            // At the end of preview the label returns to the counted length, audioLength seconds.
            updateTime(audioLength * 1000);
            startListen = false;
            listenEnd = true;
            mAudioTips.setText("点击试听");
        }
    };

    private MessageAudioControl audioControl;

    @Override
    public void onTextTabClicked() {
        // While isMute (initially true) holds, only the audience mode is blocked, with a toast;
        // the picture and audio tabs apply the same check. toggleMuteMode(false) lifts it.
        if (mBottomInputLayout.getCurrentUserMode() == BottomInputLayout.UserMode.MODE_AUDIENCE
                && isMute) {
            ToastUtils.showShort("当前为禁言模式，您还不能发言哦！");
            return;
        }
        switchToTextLayout(true);
    }

    @Override
    public void onPictureTabClicked() {
        if (mBottomInputLayout.getCurrentUserMode() == BottomInputLayout.UserMode.MODE_AUDIENCE
                && isMute) {
            ToastUtils.showShort("当前为禁言模式，您还不能发言哦！");
            return;
        }
        // Opens the gallery for up to 9 still images, with camera and compression on and GIFs off.
        // Request code 4 must match the case in onActivityResult.
        PictureSelector.create(container.activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GalleryImageEngine.INSTANCE)
                .theme(R.style.picture_style)
                .maxSelectNum(9)
                .compress(true)
                .isCamera(true)
                .isGif(false)
                .scaleEnabled(true)
                .isZoomAnim(true)
                .rotateEnabled(false)
                .freeStyleCropEnabled(false)
                .hideBottomControls(true)
                .forResult(4, PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation, com.luck.picture.lib.R.anim.picture_anim_fade_in);
    }

    @Override
    public void onAudioTabClicked() {
        if (mBottomInputLayout.getCurrentUserMode() == BottomInputLayout.UserMode.MODE_AUDIENCE
                && isMute) {
            ToastUtils.showShort("当前为禁言模式，您还不能发言哦！");
            return;
        }
        switchToAudioLayout();
    }

    /**
     * Three states: with a finished clip it plays a preview, while recording it stops and keeps
     * the clip, and when idle it starts recording.
     */
    @Override
    public void onAudioRecordClicked() {
        if (tempAudioFile != null && tempAudioMessage != null) {
            // If a preview is already playing, its end state is applied at once; the tips text is
            // then set to the listening state.
            if (startListen) {
                mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_FINISH);
                updateTime(audioLength * 1000);
                startListen = false;
                listenEnd = true;
                mAudioTips.setText("点击试听");
            }
            mAudioTips.setText("试听中");
            audioControl.startPlayAudioDelay(300, tempAudioMessage, onPlayListener);
            return;
        }
        if (started) {
            // completeRecord(false) keeps the audio. When onRecordSuccess follows, it stores the
            // clip for preview because isAudioSendBtnClicked is false.
            onEndAudioRecord(false);
            mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_FINISH);
            Log.e("record_", "pause_click");
        } else {
            initAudioRecord();
            mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_RECORDING);
            Log.e("record_", "start_click");
        }
    }

    /**
     * Sends tempAudioMessage, not the file passed in. On success the send flag and all clip state
     * are reset. On failure the clip stays, so a retry is possible.
     */
    private void sendAudioMsg(File audioFile) {
        if (container.proxy.sendMessage(tempAudioMessage)) {
            isAudioSendBtnClicked = false;
            resetAudioLength();
        }
    }

    private void sendImageMsg(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /**
     * Returns the voice UI to idle: counter, temp clip, preview flags, tips, cancel/send view and
     * record icon.
     */
    private void resetAudioLength() {
        audioLength = 0;
        tempAudioFile = null;
        tempAudioMessage = null;
        startListen = false;
        listenEnd = false;
        mAlreadyRecordedText.setText(String.format("%ss", audioLength));
        mAudioTips.setText("点击开始录音");
        mBottomInputLayout.showOrHideCancelAndSendView(true);
        mBottomInputLayout.getRecordImageView().toggleAudioStatus(AudioRecordView.AudioStatus.STATUS_IDLE);
        Log.e("record_", "resetAudioLength");
    }

    /**
     * With a finished clip it sends it, first calling the audio control on that message if a
     * preview is playing. While recording, it stops and sets isAudioSendBtnClicked, so
     * onRecordSuccess sends directly. Otherwise it asks the user to record first.
     */
    @Override
    public void onAudioSendClicked() {
        if (tempAudioFile != null) {
            if (startListen) {
                audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener);
            }
            sendAudioMsg(tempAudioFile);
            return;
        }
        if (started && !cancelled) {
            onEndAudioRecord(false);
            isAudioSendBtnClicked = true;
        } else {
            ToastUtils.showShort("请先录制");
        }
    }

    /**
     * Calls the audio control on the clip if a preview is playing, completes the recorder with
     * cancel = true, then resets the UI.
     */
    @Override
    public void onAudioCancelClicked() {
        if (startListen) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener);
        }
        onEndAudioRecord(true);
        Log.e("record_", "onAudioCancelClicked");
        resetAudioLength();
    }

    @Override
    public void onTextSendClicked() {
        onTextMessageSendButtonPressed();
    }

    @Override
    public void onAudioTipsClicked() {

    }

    /**
     * The recorder is created once, with the UIKit options' record type and maximum time, and this
     * panel as its callback.
     */
    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioMessageHelper = new AudioRecorder(container.activity, options.audioRecordType, options.audioRecordMaxTime, this);
        }
        onStartAudioRecord();
    }

    private void onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the flag by passing 0 under
        // the same mask.
        container.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        cancelled = false;
    }

    private void onEndAudioRecord(boolean cancel) {
        // started is cleared at once, so further clicks no longer take the stop branch while the
        // recorder finishes.
        started = false;
        container.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.completeRecord(cancel);
    }

    @Override
    public void onRecordReady() {
        Log.e("record_", "onRecordReady");
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        started = true;
        mAudioTips.setText("点击停止录音");
        Log.e("record_", "onRecordStart");
        // The first counter tick comes one second after the recorder reports that it started.
        uiHandler.postDelayed(timeRecordRunnable, 1000);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // If send was pressed while recording, the clip is sent immediately and tempAudioFile
        // stays null. Otherwise the clip is kept for preview and the cancel/send view is switched.
        tempAudioMessage = ChatRoomMessageBuilder.createChatRoomAudioMessage(container.account, audioFile, audioLength);
        if (isAudioSendBtnClicked) {
            sendAudioMsg(audioFile);
        } else {
            tempAudioFile = audioFile;
            mAudioTips.setText("点击试听");
            mBottomInputLayout.showOrHideCancelAndSendView(false);
        }
        // Stops the seconds counter now that the recording is final.
        uiHandler.removeCallbacks(timeRecordRunnable);
        Log.e("record_", "onRecordSuccess");
    }

    private boolean isAudioSendBtnClicked = false;

    @Override
    public void onRecordFail() {
        // The error toast is shown only when started is still true at failure time; the UI is
        // reset either way.
        if (started) {
            ToastHelper.showToast(container.activity, R.string.recording_error);
        }
        Log.e("record_", "onRecordFail");
        uiHandler.removeCallbacks(timeRecordRunnable);
        resetAudioLength();
    }

    @Override
    public void onRecordCancel() {
        Log.e("record_", "onRecordCancel");
        resetAudioLength();
        uiHandler.removeCallbacks(timeRecordRunnable);
    }

    /**
     * Stops the counter and asks for confirmation. OK ends the recording through
     * handleEndRecord(true, maxTime); cancel does nothing.
     */
    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        EasyAlertDialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(container.activity, "",
                container.activity.getString(R.string.recording_max_time), false,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        audioMessageHelper.handleEndRecord(true, maxTime);
                    }
                });
        dialog.show();
        VdsAgent.showDialog(dialog);
        uiHandler.removeCallbacks(timeRecordRunnable);
        Log.e("record_", "onRecordReachedMaxTime");
    }

    public boolean isRecording() {
        // False until the first recording creates the recorder.
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }

    public void toggleMuteMode(boolean isMute) {
        // Only the tab-click checks read this flag.
        this.isMute = isMute;
    }

    /**
     * 显示或隐藏底部输入面板
     */
    public void hideInputPanelWhenNotStart(boolean isShown) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space; VdsAgent is told of
        // the change.
        int visibility = isShown ? View.VISIBLE : View.GONE;
        mBottomInputLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBottomInputLayout, visibility);
    }

    // 图片选择结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Request code 4 sends each selected image as its
        // own message, using the compressed path when the item was compressed and the file name as
        // the display name.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4:
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mSelectList) {
                    ChatRoomMessage imageMessage;
                    if (media.isCompressed()) {
                        File imageFile = new File(media.getCompressPath());
                        imageMessage = ChatRoomMessageBuilder.createChatRoomImageMessage(container.account, imageFile, imageFile.getName());
                    } else {
                        File imageFile = new File(media.getPath());
                        imageMessage = ChatRoomMessageBuilder.createChatRoomImageMessage(container.account, imageFile, imageFile.getName());
                    }
                    sendImageMsg(imageMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSoftKeyBoardState(boolean isKeyboardShowed, int keyboardHeight, int screenHeight) {
        // keyboardHeight is stored only while showing, so the last shown height is kept after the
        // keyboard hides.
        this.isKeyboardShowed = isKeyboardShowed;
        if (isKeyboardShowed) {
            mKeyBoardHeight = keyboardHeight;
        }
    }

    @Override
    public boolean isKeyboardShowing() {
        // showInputMethod reads the same flag to decide whether to move the cursor.
        return isKeyboardShowed;
    }

    private void updateTime(long milliSecond) {
        // TimeUtil converts milliseconds to seconds; a negative result blanks the label instead of
        // showing a time.
        long second = TimeUtil.getSecondsByMilliseconds(milliSecond);
        if (second >= 0) {
            mAlreadyRecordedText.setText(String.format("%ds", second));
        } else {
            mAlreadyRecordedText.setText("");
        }
    }
}
