/*
 * Concrete page activity that push starts, adding back-key rules on top of BaseRNPageActivity.
 * Back first exits a full-screen video. A page launched with action "feature" moves the task to
 * the background instead of closing, and otherwise the base handling applies.
 */
package com.melmedor.react;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.melmedor.ui.HomePageActivity;
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager;

public class RNPageActivity extends BaseRNPageActivity {

    @Override
    protected String getRNComponentName() {
        return getIntent().getStringExtra("Component");
    }

    private boolean isLoginRootPage(){
        return "feature".equals(getIntent().getStringExtra("action"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onLoginSuccess() {
        // Opens HomePageActivity without finishing this page.
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if(isLoginRootPage()){
            moveTaskToBack(true);
            Log.i("xxx", "root page back task");
            return;
        }
        super.onBackPressed();
    }
}
