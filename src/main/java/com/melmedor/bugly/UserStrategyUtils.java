/*
 * Builds a Bugly CrashReport.UserStrategy for the calling process: getProcessName reads the
 * process name from /proc/<pid>/cmdline, and getUserStrategy allows report upload only when that
 * name equals the app's package name or cannot be read, then always turns on Bugly log upload.
 */
package com.melmedor.bugly;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class UserStrategyUtils {
    public static CrashReport.UserStrategy getUserStrategy(Context context, BuglyConfig buglyConfig) {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        String currentPackageName = context.getPackageName();
        // A null name from a failed read counts as the main process in the check below, so upload
        // stays on; under package "com.app", a process named "com.app:push" gets upload off.
        String currentProcessName = getProcessName(Process.myPid());

        // Only the main process uploads reports
        userStrategy.setUploadProcess(currentProcessName == null || currentProcessName.equals(currentPackageName));

        userStrategy.setBuglyLogUpload(true);
        return userStrategy;
    }

    @Nullable
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // The cmdline entry ends in NUL bytes that readLine keeps, and trim strips them
            // because NUL sorts below space; a null or empty line skips the trim and is returned
            // as is.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
