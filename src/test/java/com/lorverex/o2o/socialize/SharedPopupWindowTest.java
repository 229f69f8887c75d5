package com.lorverex.o2o.socialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.lorverex.o2o.R;
import com.lorverex.o2o.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPopupWindowTest {
    @Test
    public void sheetDimsTheScreenReportsEachRowAndCancelCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<View> clicked = new ArrayList<>();
        SharedPopupWindow popup = new SharedPopupWindow(activity, clicked::add);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.001f);

        int[] rows = {R.id.weixin_rl, R.id.friend_rl, R.id.sina_rl, R.id.qq_rl, R.id.qzone_rl};
        for (int row : rows) {
            popup.getContentView().findViewById(row).performClick();
            assertEquals(row, clicked.get(clicked.size() - 1).getId());
        }
        assertEquals(rows.length, clicked.size());

        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
        assertEquals(rows.length, clicked.size());
    }
}
