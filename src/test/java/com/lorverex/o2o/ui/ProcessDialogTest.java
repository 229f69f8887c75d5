package com.lorverex.o2o.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProcessDialogTest {
    @Test
    public void showsOneProgressDialogUntilDismissed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.mProcessDialog.dismiss();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        activity.mProcessDialog.show();
        activity.mProcessDialog.show();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);

        activity.mProcessDialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
