package com.lorverex.o2o;

import android.app.Application;
import android.content.Context;

/**
 * 应用的Application，保存全局Context，供不在Activity里的工具类使用
 */
public class O2oApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
