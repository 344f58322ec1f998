/*
 * Test screen for the step counter. The start button begins tracking through the shared StepManage
 * instance and shows each reported count in a text view. The second button logs the current count
 * and the stored counts for five fixed dates. The third opens a brand-specific settings screen
 * through WhiteUtile. onCreate must run first, because it registers this activity as the click
 * listener for all three views and caches tvStep, which the step callback writes to.
 */
package com.dorlaria.step.test;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorlaria.step.R;
import com.dorlaria.step.StepManage;
import com.dorlaria.step.white.WhiteUtile;

public class StepTestActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any click can arrive; the start callback writes each new count
     * into it.
     */
    private TextView tvStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_test);

        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_get_step).setOnClickListener(this);
        findViewById(R.id.tv_white).setOnClickListener(this);
        tvStep = findViewById(R.id.tv_step);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent first; then each branch compares the clicked view's id,
        // and an id with no matching branch does nothing.
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == R.id.btn_start) {
            StepManage.getStepManage().startStep(this, step -> tvStep.setText("当前步数 " + step));

        } else if (viewId == R.id.btn_get_step) {
            // These counts go only to the log; none of them reach the screen.
            int currentStep = StepManage.getStepManage().getCurrentStep();
            int stepCount10 = StepManage.getStepManage().getStepCount("2019-07-10");
            int stepCount11 = StepManage.getStepManage().getStepCount("2019-07-11");
            int stepCount12 = StepManage.getStepManage().getStepCount("2019-07-12");
            int stepCount15 = StepManage.getStepManage().getStepCount("2019-07-15");
            int stepCount16 = StepManage.getStepManage().getStepCount("2019-07-16");
            Log.e("hh", "currentStep " + currentStep);
            Log.e("hh", "stepCount10 " + stepCount10);
            Log.e("hh", "stepCount11 " + stepCount11);
            Log.e("hh", "stepCount12 " + stepCount12);
            Log.e("hh", "stepCount15 " + stepCount15);
            Log.e("hh", "stepCount16 " + stepCount16);
        } else if (viewId == R.id.tv_white) {
            WhiteUtile.enterWhiteListSetting(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
