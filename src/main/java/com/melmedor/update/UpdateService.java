/*
 * Downloads an APK on the IntentService worker thread and reports on it through an ongoing
 * foreground notification, local broadcasts and EventBus events. onCreate builds the notification
 * and enters the foreground. onHandleIntent reads the "appUrl" and "appVersion" extras and calls
 * downLoadApk, which streams the response body into a file under a "downapk" directory. The worker
 * posts each result as a Message to a Handler on the main looper. That Handler updates or cancels
 * the notification, clears UpdateManager.isDownload when a download ends, broadcasts
 * ACTION_TYPE_SUCCESS with the file path or ACTION_TYPE_FAIL, and posts an UpdateEvent. Progress
 * messages are throttled to at most one per 500 ms.
 */
package com.melmedor.update;

import com.dorlaria.step.notification.NotificationApiCompat;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melmedor.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/***
 * 下载服务
 */

public class UpdateService extends IntentService {
    private static int NOTIFY_ID = 1001;
    private static final String UPDATE_CHANNEL_ID = "updateChannelId";
    private NotificationManager notificationManager ;
    private NotificationApiCompat mNotificationApiCompat;

    /**
     * These codes are both Message.what values and the type field of each posted UpdateEvent.
     */
    private static final int DOWNLOAD_PORGRESS = 0;
    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_FAILED = -1;

    private List cacheList = new ArrayList<>();

    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Runs on the main thread, so notification updates and broadcasts happen there while the
     * download blocks the worker. Failure and success both clear the shared download flag; the
     * failure's message text is not used.
     */
    private Handler downLoadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_FAILED) {
                UpdateManager.isDownload = false;
                cancelNotification();

                Intent intent = new Intent(UpdateManager.ACTION_TYPE_FAIL);
                mLocalBroadcastManager.sendBroadcast(intent);

                EventBus.getDefault().post(new UpdateEvent(DOWNLOAD_FAILED, 0));
                return;
            } else if (msg.what == DOWNLOAD_PORGRESS) {
                int progress = msg.arg1;
                updateNotification(progress);
                EventBus.getDefault().post(new UpdateEvent(DOWNLOAD_PORGRESS, progress));

            } else if (msg.what == DOWNLOAD_SUCCESS) {
                UpdateManager.isDownload = false;
                cancelNotification();
                // The absolute APK path set by sendSuccessMsg.
                String filePath = (String) msg.obj;
                Intent intent = new Intent(UpdateManager.ACTION_TYPE_SUCCESS);
                intent.putExtra("filePath", filePath);
                mLocalBroadcastManager.sendBroadcast(intent);

                EventBus.getDefault().post(new UpdateEvent(DOWNLOAD_SUCCESS, 100));
                return;
            } else {
                return;
            }
        }
    };

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public UpdateService(String name) {
        super(name);
    }

    /**
     * The system creates the service through this no-argument constructor.
     */
    public UpdateService() {
        this("UpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);  //实例化
        // Runs before onHandleIntent; entering the foreground here meets the
        // startForegroundService deadline on API 26 and later.
        showNotification(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String url = intent.getStringExtra("appUrl");
        String newVersion = intent.getStringExtra("appVersion");
        if (cacheList.contains(url)) return;
        // The constant DOWNLOAD_PORGRESS (0) is passed as the progress value, so listeners see 0%
        // before the first byte arrives.
        sendProgressMsg(DOWNLOAD_PORGRESS);
        downLoadApk(url, newVersion);
    }

    private void showNotification(Context mContext) {
        notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        // The app name is used as the channel name for UPDATE_CHANNEL_ID.
        NotificationApiCompat.Builder builder = new NotificationApiCompat.Builder(mContext, notificationManager, UPDATE_CHANNEL_ID, mContext.getString(R.string.app_name), R.mipmap.np_launcher_notice);
        mNotificationApiCompat = builder.setContentTitle(mContext.getString(R.string.update_title))
                .setContentText(mContext.getString(R.string.update_notification_bar, "0"))
                .setTicker(mContext.getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.np_launcher))
                .setOnlyAlertOnce(true)
                .builder();
        mNotificationApiCompat.startForeground(this, NOTIFY_ID);
        mNotificationApiCompat.notify(NOTIFY_ID);
    }

    private void updateNotification(int progress) {
        if (mNotificationApiCompat != null) {
            mNotificationApiCompat.updateNotification(NOTIFY_ID, getString(R.string.update_title), getString(R.string.update_notification_bar, String.valueOf(progress)));
        }
    }

    private void cancelNotification() {
        if (mNotificationApiCompat != null) {
            mNotificationApiCompat.cancel();
        }
    }

    /**
     * Time of the last progress message sent; starting at 0 lets the first call through.
     */
    private long sendTime = 0;

    private void sendProgressMsg(int progress) {
        // Calls within 500 ms of the last sent one are dropped. The 100 sent after the loop can be
        // dropped this way, but the success message that follows still ends the download.
        if (System.currentTimeMillis() - sendTime < 500) return;
        sendTime = System.currentTimeMillis();
        Message msg = Message.obtain();
        msg.what = DOWNLOAD_PORGRESS;
        msg.arg1 = progress;
        downLoadHandler.sendMessage(msg);
    }

    private void sendFailedMsg(String msg) {
        Message message = Message.obtain();
        message.what = DOWNLOAD_FAILED;
        message.obj = msg;
        downLoadHandler.sendMessage(message);
    }

    private void sendSuccessMsg(String msg) {
        Message message = Message.obtain();
        message.what = DOWNLOAD_SUCCESS;
        message.obj = msg;
        downLoadHandler.sendMessage(message);
    }

    /**
     * Blocking call on the worker thread. Progress is sum * 100 / total, so 512000 of 2048000
     * bytes gives 25. When the length is unknown (-1) or 0, no progress is sent until the final
     * 100.
     */
    private void downLoadApk(String url, String newVersion) {
        OkHttpClient client = new OkHttpClient();
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        int progress;
        String fileName = getString(R.string.app_name) + newVersion + ".apk";
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            MediaType mediaType = body.contentType();
            // Only the octet-stream and Android package archive types are accepted; any other type
            // closes the response and throws into the catch below, which reports failure.
            if(!MediaType.parse("application/octet-stream").equals(mediaType) &&
                    !MediaType.parse("application/vnd.android.package-archive").equals(mediaType)){
                response.close();
                throw new IllegalStateException("apk流异常mediaType##" +mediaType.toString());
            }
            is = body.byteStream();
            long total = body.contentLength();

            File file = createFile(fileName);
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    progress = (int) (sum * 100.0f / total);
                    // 下载中
                    sendProgressMsg(progress);
                }
            }
            // The file is flushed before the path is reported so the receiver sees the complete
            // APK.
            fos.flush();
            sendProgressMsg(100);
            sendSuccessMsg(file.getAbsolutePath());
        } catch (Exception e) {
            // Every exception, including a rejected media type, is logged through BuglyLog and
            // reported as failure with an empty message.
            BuglyLog.e("update", "跟新下载出错", e);
            sendFailedMsg("");
        } finally {
            // Closes both streams whether the download succeeded or not; an error while closing is
            // only printed.
            try {
                if (is != null)
                    is.close();
                if (fos != null) {
                    fos.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private File createFile(String fileName) {
        File file = new File(getPath(), fileName);
        // An existing file with the same name is deleted so the download always starts from an
        // empty file; null is returned if creation throws IOException.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 获取下载目录，优先使用外部缓存目录
    private String getPath() {
        // Prefers the app's external cache directory, which needs no storage permission, and falls
        // back to "downapk" at the root of external storage when that directory is unavailable or
        // could not be created.
        File sdDir = getExternalCacheDir();
        if (sdDir != null) {
            File file = new File(sdDir, "downapk");
            file.mkdirs();
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }

        File file = new File(Environment.getExternalStorageDirectory().getPath(), "downapk");
        file.mkdirs();
        return file.getAbsolutePath();
    }

}
