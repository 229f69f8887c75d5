/*
 * In onCreate, sets up fields that subclass activities share: the context and activity both point
 * to this activity, and a progress dialog is created; fragmentManager is not assigned here.
 */
package com.lorverex.o2o.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity的基类，用于全局状态的初始化
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ProcessDialog mProcessDialog;
    protected Activity mActivity;
    protected FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mProcessDialog = new ProcessDialog(this);
        // With a null background the window draws nothing under the layout, so subclass layouts
        // must paint their own background.
        getWindow().setBackgroundDrawable(null);
    }
}
