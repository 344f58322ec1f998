// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.media.record.AudioRecorder (over android.media.MediaRecorder).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.UUID;

/** Records the microphone to an AAC file under the cache dir, at most maxDuration seconds; the callbacks come later, through the main thread. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        main.post(callback::onRecordReady);
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID() + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            // This stub always encodes AAC in an ADTS stream and takes only the file suffix from
            // recordType. The NIM SDK records AMR when the type asks for it.
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getPath());
            if (maxDuration > 0) {
                r.setMaxDuration(maxDuration * 1000);
                r.setOnInfoListener((mr, what, extra) -> {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        main.post(() -> callback.onRecordReachedMaxTime(maxDuration));
                    }
                });
            }
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file.delete();
            main.post(callback::onRecordFail);
            return;
        }
        recorder = r;
        startTime = System.currentTimeMillis();
        File started = file;
        main.post(() -> callback.onRecordStart(started, recordType));
    }

    /** Stops; cancel drops the file, otherwise the recording is handed to onRecordSuccess. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        boolean stopped = stop();
        File done = file;
        if (cancel) {
            file.delete();
            main.post(callback::onRecordCancel);
        } else if (!stopped || !file.exists()) {
            file.delete();
            main.post(callback::onRecordFail);
        } else {
            main.post(() -> callback.onRecordSuccess(done, duration, recordType));
        }
    }

    /** After the maximum time is reached: keep the take (its length is maxTime seconds) or drop it. */
    public void handleEndRecord(boolean isSuccess, int maxTime) {
        if (recorder == null) {
            return;
        }
        boolean stopped = stop();
        File done = file;
        if (isSuccess && stopped && file.exists()) {
            main.post(() -> callback.onRecordSuccess(done, maxTime * 1000L, recordType));
        } else {
            file.delete();
            main.post(callback::onRecordCancel);
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void destroyAudioRecorder() {
        if (recorder != null) {
            stop();
            file.delete();
        }
    }

    private boolean stop() {
        MediaRecorder r = recorder;
        recorder = null;
        try {
            r.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            r.release();
        }
    }
}
