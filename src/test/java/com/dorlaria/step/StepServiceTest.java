/*
 * Robolectric tests of the step service and of the React HealthModule that reads from it, with
 * sensor readings injected through the shadow SensorManager. The step counter tests feed
 * cumulative totals, and the accelerometer test feeds rising and falling z values. Each test reads
 * counts back through the service's AIDL binder or the module's promise. RxJava's computation
 * scheduler is swapped for a TestScheduler, so timed saves run only when a test advances it, and
 * the scheduler hooks are reset after each test.
 */
package com.dorlaria.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.dorlaria.step.time.SensorTimeFormat;
import com.dorlaria.step.white.WhiteUtile;
import com.facebook.react.bridge.ReactApplicationContext;
import com.melmedor.react.module.HealthModule;

import ydk.RecordingPromise;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    /**
     * Scheduler hooks are global, so without this one test's TestScheduler or trampoline would
     * leak into the next.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sends one step counter event whose single value is the cumulative total, stamped with the
     * current elapsed time.
     */
    private static void feed(ShadowSensorManager sensors, Sensor sensor, float total) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{total})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** Step counter totals 1000 then 1050: JS's HealthModule.getStepCount gives today's 50 once stored. */
    @Test
    public void healthModuleReadsTodaysStepsFromTheStepService() throws Exception {
        TestScheduler timer = new TestScheduler();
        // Computation-scheduled work runs only when this TestScheduler is advanced, so the save
        // timer fires only at advanceTimeBy; io and main-thread work run at once on the calling
        // thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());

        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        ServiceController<StepService> controller = Robolectric.buildService(StepService.class).create();
        // Makes bindService for StepService return this service's binder, so the module reaches
        // the same service instance the test feeds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                controller.get().onBind(new Intent()));

        HealthModule health = new HealthModule(new ReactApplicationContext(app));
        shadowOf(Looper.getMainLooper()).idle();
        // Building the module started StepService.
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        feed(sensors, counter, 1000);
        feed(sensors, counter, 1050);
        // The first total, 1000, is taken as the start; 1050 - 1000 gives 50 current steps.
        assertEquals(50, StepManage.getStepManage().getCurrentStep());

        String today = SensorTimeFormat.getCurrentDate("yyyy-MM-dd");
        // The second reading is only buffered until the save timer fires.
        assertEquals(0, stepCount(health, today));
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        // Five seconds on the test clock run the save, so today's stored count becomes 50; another
        // day has nothing stored and gives 0.
        assertEquals(50, stepCount(health, today));
        assertEquals(0, stepCount(health, "2019-07-10"));
    }

    /**
     * Reads the promise's value as soon as getStepCount returns, so the answer has to arrive
     * synchronously, which the trampolined schedulers allow.
     */
    private static Object stepCount(HealthModule health, String date) {
        RecordingPromise promise = new RecordingPromise();
        health.getStepCount(date, promise);
        return promise.value;
    }

    /** A counter total below the stored baseline (a reboot) starts the day again from that total. */
    @Test
    public void counterRestartResetsTodaysBaseline() throws Exception {
        // A fresh TestScheduler that nothing advances, so no timed save runs in this test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        ServiceController<StepService> first = Robolectric.buildService(StepService.class).create();
        feed(sensors, counter, 1000);
        // The first service records a total of 1000 and is destroyed; the second service starts
        // with that stored state.
        first.destroy();

        ServiceController<StepService> second = Robolectric.buildService(StepService.class).create();
        IStepAidlInterface binder = IStepAidlInterface.Stub.asInterface(second.get().onBind(new Intent()));
        feed(sensors, counter, 20);
        feed(sensors, counter, 35);
        // 20 is below the stored 1000, so 20 becomes the new start and 35 - 20 gives 15.
        assertEquals(15, binder.getCurrentStep());
        second.destroy();
        // Read after destroy, with no timer ever run, today's stored count is 15.
        assertEquals(15, binder.getStepCount(SensorTimeFormat.getCurrentDate("yyyy-MM-dd")));
    }

    /** Without a step counter the accelerometer counts: 10 close peaks make the day's start, later peaks are steps. */
    @Test
    public void accelerometerCountsStepsAfterTenPeaks() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ServiceController<StepService> controller = Robolectric.buildService(StepService.class).create();
        IStepAidlInterface binder = IStepAidlInterface.Stub.asInterface(controller.get().onBind(new Intent()));
        String today = SensorTimeFormat.getCurrentDate("yyyy-MM-dd");

        // Each pass of the loop is one peak: z rises through 10, 12 and 14, then falls to 8.
        for (int peak = 1; peak <= 21; peak++) {
            for (float g : new float[]{10f, 12f, 14f, 8f}) { // rising to a peak, then falling
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[]{0f, 0f, g}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            }
            Thread.sleep(260); // the detector takes peaks at least 250 ms apart, by the wall clock
            // After nine peaks the start is not yet set, and nothing is stored for today.
            if (peak == 9) {
                assertEquals(0, binder.getStepCount(today));
            }
        }
        // Of 21 peaks, the first 10 make the start, leaving 21 - 10 = 11 steps.
        assertEquals(11, binder.getCurrentStep());
        controller.destroy();
        assertEquals(11, binder.getStepCount(today));
    }

    /** Without a step counter or an accelerometer the service still starts and reports 0. */
    @Test
    public void serviceWithoutSensorsReportsZero() throws Exception {
        // No sensor is added here, so neither a counter nor an accelerometer is available.
        ServiceController<StepService> controller = Robolectric.buildService(StepService.class).create();
        IStepAidlInterface binder = IStepAidlInterface.Stub.asInterface(controller.get().onBind(new Intent()));
        assertEquals(0, binder.getCurrentStep());
        assertEquals(0, binder.getStepCount(SensorTimeFormat.getCurrentDate("yyyy-MM-dd")));
        controller.destroy();
    }

    /** JS's whiteSetting opens the brand's autostart screen, or the system settings for other brands. */
    @Test
    public void whiteListSettingOpensTheBrandsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // Resuming the host gives the module a current activity to start the settings screen from.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        // StepService is made unbindable, so building the module does not bind the service in this
        // test.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, StepService.class));
        // Build.BRAND is set by reflection because the brand decides which settings screen opens.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        new HealthModule(context).whiteSetting();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"), intent.getComponent());

        // A brand with no known screen falls back to the general system settings action.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "acme");
        WhiteUtile.enterWhiteListSetting(app);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
