package com.lorverex.o2o.util;

import android.widget.Toast;

import com.lorverex.o2o.O2oApplication;

public class ShowToast {
    public static void show(String text) {
        Toast.makeText(O2oApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
