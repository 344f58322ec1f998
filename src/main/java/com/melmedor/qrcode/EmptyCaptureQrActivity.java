/*
 * Blank host screen that asks for storage and camera permissions, then launches CaptureQrActivity
 * and passes its result straight back to the caller. If permission is refused or the request
 * fails, a dialog is shown instead. Leaving that dialog, or pressing back, ends the screen with
 * RESULT_OK and a nested state flag of false.
 */
package com.melmedor.qrcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.melmedor.R;

import ydk.core.Ydk;
import ydk.core.utils.StatusBarUtils;

public class EmptyCaptureQrActivity extends AppCompatActivity {

    /**
     * Request code for the scanner launch; onActivityResult does not check it, so any returned
     * result is forwarded.
     */
    private static int QR_REQUEST_CODE = 1000;

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.activity_empty_capture_qr);
        getPermissions();
    }

    private void getPermissions() {
        // A granted flag of true opens the scanner; false or an error both lead to the dialog.
        Ydk.getPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(granted -> {
            if (!granted) {
                EmptyCaptureQrActivity.this.displayFrameworkBugMessageAndExit();
            } else {
                EmptyCaptureQrActivity.this.startCaptureQrActivity();
            }
        }, throwable -> EmptyCaptureQrActivity.this.displayFrameworkBugMessageAndExit());
    }

    private void startCaptureQrActivity() {
        startActivityForResult(new Intent(this, CaptureQrActivity.class), QR_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // Back sends the nested failure payload instead of a plain RESULT_CANCELED.
        setScanResult(false, "");
    }

    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage("没有检测到相机权限，请允许相机权限:设置>应用权限管理>相机");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                EmptyCaptureQrActivity.this.setScanResult(false, "");
            }
        });
        // Cancelling the dialog gives the same failure result as its button, so the screen does
        // not stay open with nothing shown.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                EmptyCaptureQrActivity.this.setScanResult(false, "");
            }
        });
        builder.show();
    }

    /**
     * Reuses the launching intent, keeping its extras, and nests the payload as data, then data,
     * then state and result; for example setScanResult(false, "") gives fromNative=true and
     * data.data.state=false with an empty result, still under RESULT_OK.
     */
    private void setScanResult(boolean state, String result) {
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        Bundle bundle = new Bundle();
        Bundle dataBundle = new Bundle();
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("state", state);
        resultBundle.putString("result", result);
        dataBundle.putBundle("data", resultBundle);
        bundle.putBundle("data", dataBundle);
        intent.putExtra("fromNative", true);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The scanner's result code and data are copied unchanged, so its own payload format
        // reaches the caller.
        setResult(resultCode, data);
        finish();
    }
}
