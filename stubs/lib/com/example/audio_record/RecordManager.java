// Stub: replaces the local AAR com.example.audio_record (class RecordManager, over android.media.MediaRecorder).
package com.example.audio_record;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/** One shared microphone recorder writing AAC files to the temp dir. */
public class RecordManager {
    /** Told of each state change: the file, the state, its mime type, size, seconds so far, max seconds, and length. */
    public interface RecorderListener {
        void getSatate(String filePath, int state, String mimeType, long fileSize, int seconds, int maxSeconds, int duration);
    }

    public static final int STATE_RECORDING = 1;
    public static final int STATE_STOPPED = 2;

    private static final RecordManager INSTANCE = new RecordManager();

    private IAudioRecordCallback callback;
    private RecorderListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private int maxSeconds;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setAudioRecordCallback(IAudioRecordCallback callback) {
        this.callback = callback;
    }

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    /** maxSeconds 0 records without limit; bitRate 0 keeps the encoder's default. */
    public synchronized void startRecord(int maxSeconds, int bitRate) {
        if (recorder != null) {
            return;
        }
        this.maxSeconds = maxSeconds;
        if (callback != null) {
            callback.onRecordReady();
        }
        file = new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID() + RecordType.AAC.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (bitRate > 0) {
                r.setAudioEncodingBitRate(bitRate);
            }
            r.setOutputFile(file.getPath());
            if (maxSeconds > 0) {
                r.setMaxDuration(maxSeconds * 1000);
                r.setOnInfoListener((mr, what, extra) -> {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        if (callback != null) {
                            callback.onRecordReachedMaxTime(maxSeconds);
                        }
                        stopRecord(false);
                    }
                });
            }
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file.delete();
            if (callback != null) {
                callback.onRecordFail();
            }
            return;
        }
        recorder = r;
        startTime = System.currentTimeMillis();
        report(STATE_RECORDING, 0);
        if (callback != null) {
            callback.onRecordStart(file, RecordType.AAC);
        }
    }

    /** Stops; cancel drops the file, otherwise the callback gets it with its length in ms. */
    public synchronized void stopRecord(boolean cancel) {
        MediaRecorder r = recorder;
        if (r == null) {
            return;
        }
        recorder = null;
        long duration = System.currentTimeMillis() - startTime;
        boolean stopped;
        try {
            r.stop();
            stopped = true;
        } catch (RuntimeException e) {
            stopped = false;
        } finally {
            r.release();
        }
        report(STATE_STOPPED, duration);
        if (cancel) {
            file.delete();
            if (callback != null) {
                callback.onRecordCancel();
            }
        } else if (!stopped || !file.exists()) {
            file.delete();
            if (callback != null) {
                callback.onRecordFail();
            }
        } else if (callback != null) {
            callback.onRecordSuccess(file, duration, RecordType.AAC);
        }
    }

    public synchronized boolean isRecording() {
        return recorder != null;
    }

    private void report(int state, long duration) {
        if (listener != null) {
            listener.getSatate(file.getPath(), state, "audio/aac", file.length(), (int) (duration / 1000), maxSeconds, (int) duration);
        }
    }
}
