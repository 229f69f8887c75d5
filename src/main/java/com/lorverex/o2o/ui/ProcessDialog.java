/*
 * Builds a styled dialog whose window content is replaced by an inflated progress layout. The last
 * shown dialog is kept, so show and dismiss act on the same instance.
 */
package com.lorverex.o2o.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorverex.o2o.R;

/**
 * 显示进度的自定义AlertDialog，复用了AlertDialog#Builder，方便调用
 */
public class ProcessDialog extends AlertDialog.Builder {
    private AlertDialog alertDialog;
    private Context context;

    ProcessDialog(Context context) {
        super(context, R.style.ProcessDialog);
        this.context = context;
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public AlertDialog show() {
        // Calling show again while the dialog is visible changes nothing, so repeated show calls
        // never stack dialogs.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = super.show();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_process_dialog, null);
            alertDialog.getWindow().setContentView(view);

        }
        return null;
    }
}
