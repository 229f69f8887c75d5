package com.lorverex.o2o.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorverex.o2o.WBShareActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshBroadcastRegistersTheAppWithWeChat() {
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent register = sent.get(sent.size() - 1);
        assertEquals("com.tencent.mm", register.getPackage());
        assertEquals("WX_APP_ID_PLACEHOLDER", register.getStringExtra("appId"));
    }

    @Test
    public void callbackScreensAreExportedAndClose() {
        for (Class<? extends Activity> screen : List.of(WXEntryActivity.class, WBShareActivity.class)) {
            Intent intent = new Intent(app, screen);
            assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
            assertTrue(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
        }
    }
}
