/*
 * Runs a foreground service that counts steps with the hardware step-counter sensor if the device
 * has one, or else the accelerometer, by registering an IStepSensor wrapper as the sensor
 * listener. Each count the wrapper reports reaches onStepChange. That method stores the count,
 * posts a message so the handler refreshes the ongoing notification, and forwards the count to the
 * one registered remote callback. Bound clients read the current count and per-day totals through
 * the AIDL binder. onCreate must create the storage helpers before it picks a sensor, because the
 * wrappers take them in their constructors. onDestroy stops the listener and asks the wrapper to
 * save its buffer.
 */
package com.dorlaria.step;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dorlaria.step.database.IStepDBHelper;
import com.dorlaria.step.database.IStepPreHelper;
import com.dorlaria.step.database.StepDBHelper;
import com.dorlaria.step.database.StepPreHelper;
import com.dorlaria.step.notification.NotificationApiCompat;
import com.dorlaria.step.sensor.IStepListener;
import com.dorlaria.step.sensor.IStepSensor;
import com.dorlaria.step.sensor.StepSensorAccelerometer;
import com.dorlaria.step.sensor.StepSensorCounter;

/**
 * 计步器服务
 */
public class StepService extends Service implements IStepListener {
    private static final String STEP_CHANNEL_ID = "stepChannelId";
    /**
     * The same id is used for startForeground, notify and every update, so all of them replace a
     * single notification.
     */
    private static int NOTIFY_ID = 1000;
    //返回计步数据

    private ICallBack mICallBack;

    /**
     * 计步传感器类型 Sensor.TYPE_STEP_COUNTER or Sensor.TYPE_ACCELEROMETER
     */
    private IStepSensor mIStepSensor;
    private SensorManager mSensorManager;
    /**
     * Written from the sensor callback and read by getCurrentStep during binder calls.
     */
    private int mCurrentStep = 0;//当前步数
    /**
     * Handler (关联NotificationApiCompat，更新通知栏)
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only UPDATE_NOTI messages are handled, and arg1 carries the step count to show.
            if (msg.what == UPDATE_NOTI) {
               updateNotification(msg.arg1);
            }
        }
    };
    private IStepDBHelper iStepDBHelper;
    private IStepPreHelper iStepPreHelper;
    private static final int UPDATE_NOTI = 100;
    private NotificationManager nm;
    private NotificationApiCompat mNotificationApiCompat;
    /**
     * Passed to registerListener as the sampling period; 0 equals
     * SensorManager.SENSOR_DELAY_FASTEST.
     */
    private static final int SAMPLING_PERIOD_US = 0;
    /**
     * 绑定Service时返回的Binder
     */
    private final IStepAidlInterface.Stub mIBinder = new IStepAidlInterface.Stub() {
        @Override
        public int getCurrentStep() throws RemoteException {
            return mCurrentStep;
        }


        @Override
        public int getStepCount(String data) throws RemoteException {
            int everydayStep =0;
            // Returns 0 when neither sensor type was found and no wrapper exists.
            if(mIStepSensor!=null){
                everydayStep=   mIStepSensor.getEverydayStep(data);
            }
            return everydayStep;
        }

        @Override
        public void rigisterCallBack(ICallBack iCallBack) throws RemoteException {
            // Only one callback is kept: a new registration replaces the previous one, and
            // unregistering clears it whoever registered it.
            mICallBack = iCallBack;
        }

        @Override
        public void unRigisterCallBack() throws RemoteException {
            mICallBack = null;
        }
    };

    /**
     * 监听步数变化
     *
     * @param currentStep
     */
    @Override
    public void onStepChange(int currentStep) {
        mCurrentStep = currentStep;
        // The notification update is posted to the handler instead of done here, so it runs on the
        // handler's thread.
        Message message = Message.obtain();
        message.what = UPDATE_NOTI;
        message.arg1 = currentStep;
        mHandler.sendMessage(message);

        // Copying the field to a local means an unregister between the null check and the call
        // cannot cause a null dereference.
        ICallBack callBack = mICallBack;
        if (callBack != null) {
            // A RemoteException, for example from a dead client process, is ignored and the
            // callback stays registered.
            try {
                callBack.onStepChange(currentStep);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The helpers must exist before addStepCounterListener, because the sensor wrappers are
        // built with them.
        iStepDBHelper = StepDBHelper.factory(this);
//      每日最小步数，
        iStepPreHelper = StepPreHelper.factory(this);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        addStepCounterListener();
        // The starting count comes from the wrapper, or is 0 when no suitable sensor exists.
        mCurrentStep = mIStepSensor == null ? 0 : mIStepSensor.getInitStep();
        startForegroundService(mCurrentStep);
    }

    /**
     * 启动前台通知
     * 更新通知栏
     *
     * @param currentStep
     */
    private void startForegroundService(int currentStep) {
        CharSequence notiName = getString(R.string.step_channel_name);
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String appName = getPackageName();
        // The app's own launch intent, so tapping the notification opens the app.
        Intent notifyIntent = getPackageManager().getLaunchIntentForPackage(appName);
        Context applicationContext = getApplicationContext();
        VdsAgent.onPendingIntentGetActivityShortBefore(applicationContext, 0, notifyIntent, 0);
        PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, 0,
                notifyIntent, 0);
        VdsAgent.onPendingIntentGetActivityShortAfter(applicationContext, 0, notifyIntent, 0, contentIntent);
        mNotificationApiCompat = new NotificationApiCompat.Builder(this, nm, STEP_CHANNEL_ID,
                notiName, R.mipmap.step_ic_launcher)
                .setContentIntent(contentIntent)
                .setContentTitle(notiName)
                .setContentText(getString(R.string.title_notification_bar,
                        String.valueOf(currentStep)))
                .setTicker(getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MIN)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.step_ic_launcher))
                .setOnlyAlertOnce(true)
                .builder();
        // The service is promoted to the foreground first, then the same notification id is
        // posted.
        mNotificationApiCompat.startForeground(this, NOTIFY_ID);
        mNotificationApiCompat.notify(NOTIFY_ID);
    }

    /**
     * 更新通知栏
     *
     * @param currentStep
     */
    private void updateNotification(int currentStep) {
        // Skips updates handled before the notification has been built.
        if (mNotificationApiCompat != null) {
            mNotificationApiCompat.updateNotification(NOTIFY_ID,
                    getString(R.string.step_channel_name),
                    getString(R.string.title_notification_bar, String
                            .valueOf(currentStep)));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder.asBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    // The listener is unregistered before the buffer is saved, so no sensor event arrives after
    // the final save.
    if (mIStepSensor != null) mSensorManager.unregisterListener(mIStepSensor);
    if (mIStepSensor != null) mIStepSensor.saveLastBuffer();
    }

    private Sensor getDefaultSensor(int type) {
        return mSensorManager.getDefaultSensor(type);
    }
    /**
     * 添加计步传感器监听
     */
    private void addStepCounterListener() {
        // Repeated calls do nothing once a wrapper exists.
        if (mIStepSensor != null) { return; }
        // The hardware step counter is preferred. If it is absent the accelerometer is tried, and
        // if both are absent no listener is registered and the wrapper stays null.
        Sensor sensor = getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            mIStepSensor = new StepSensorCounter(iStepDBHelper, iStepPreHelper, this);
        } else {
            sensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mIStepSensor = new StepSensorAccelerometer(iStepDBHelper, iStepPreHelper, StepService.this);
            }
        }
        if (mIStepSensor != null) {
            // sensor here is whichever of the two types matched the chosen wrapper.
            mSensorManager.registerListener(mIStepSensor, sensor,
                    SAMPLING_PERIOD_US);
        }
    }
}
