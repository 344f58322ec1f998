/*
 * Keeps one shared link to the step-counting service and hands its step changes to a single
 * listener. startStep stores the listener, starts the service and binds it through the application
 * context. On connect, the callback stub is registered and the current count is pushed to the
 * listener at once. The getters ask the bound service directly and give 0 while nothing is bound
 * or when the remote call fails.
 */
package com.dorlaria.step;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorlaria.step.sensor.IStepListener;

/**
 * Starts and binds StepService, forwards its step changes to a listener and reads its counts.
 */
public class StepManage {
    /**
     * Built eagerly, so every caller of getStepManage shares this one binding and listener.
     */
    private static final StepManage INSTANCE = new StepManage();

    private IStepAidlInterface mStepService;
    private IStepListener mListener;

    private final ICallBack.Stub mCallBack = new ICallBack.Stub() {
        @Override
        public void onStepChange(int step) {
            // Read once into a local so a listener replaced between the check and the call can't
            // be null at the call.
            IStepListener listener = mListener;
            if (listener != null) {
                listener.onStepChange(step);
            }
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mStepService = IStepAidlInterface.Stub.asInterface(service);
            try {
                mStepService.rigisterCallBack(mCallBack);
                // Sends the current count right after registering, so the listener has a value
                // before the first change arrives.
                mCallBack.onStepChange(mStepService.getCurrentStep());
            } catch (RemoteException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the getters fall back to 0 until the service connects again.
            mStepService = null;
        }
    };

    public static StepManage getStepManage() {
        return INSTANCE;
    }

    private StepManage() {
    }

    public void startStep(Context context, IStepListener listener) {
        // Only one listener is kept, and each call replaces the previous one.
        mListener = listener;
        Context app = context.getApplicationContext();
        Intent intent = new Intent(app, StepService.class);
        // Started as well as bound, so the service keeps running after the binding goes away.
        app.startService(intent);
        app.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public int getCurrentStep() {
        try {
            // A 0 result can mean no steps, no service yet, or a failed call.
            return mStepService == null ? 0 : mStepService.getCurrentStep();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public int getStepCount(String date) {
        try {
            return mStepService == null ? 0 : mStepService.getStepCount(date);
        } catch (RemoteException e) {
            return 0;
        }
    }
}
