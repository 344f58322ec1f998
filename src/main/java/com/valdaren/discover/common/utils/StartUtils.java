/*
 * Starts the home wrap screen from a Context, passing one entity along as an intent extra.
 */
package com.valdaren.discover.common.utils;

import android.content.Context;
import android.content.Intent;

import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.module_core.model.NpHomeWrapEntity;

public class StartUtils {

    /**
     * 启动 HomeWrapActivity，并传入列表数据
     */
    public static void startHomeWrapActivity(Context context, NpHomeWrapEntity entity){
        Intent intent = new Intent(context, HomeWrapActivity.class);
        // HomeWrapActivity must read the extra under this exact key string, or it will find
        // nothing there.
        intent.putExtra("common_wrap_key", entity);
        context.startActivity(intent);
    }

}
