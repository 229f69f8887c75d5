package com.lorverex.o2o.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lorverex.o2o.util.OkHttpUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayUtilTest {
    private static final String CONFIG = "{\"payment_code\":{\"config\":{\"appid\":\"wx1\",\"noncestr\":\"n1\","
            + "\"prepayid\":\"p1\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\",\"partnerid\":\"m1\"";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    private void installWeChat(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Pays order 42 with each request sent to the mock server, same path and query, and waits for the result. */
    private void pay(MockResponse response) throws InterruptedException {
        server.enqueue(response);
        OkHttpUtil.INSTANCE.setClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder().scheme("http")
                        .host(server.getHostName()).port(server.getPort()).build()).build())).build());
        new WXPayUtil(app).pay("42");
        OkHttpUtil.INSTANCE.getClient().dispatcher().executorService().shutdown();
        OkHttpUtil.INSTANCE.getClient().dispatcher().executorService().awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payStartsWeChatWithTheServersConfig() throws Exception {
        installWeChat(570425345);
        pay(new MockResponse().setBody(CONFIG + ",\"timestamp\":\"1500000000\"}}}"));
        assertEquals("/wap/index.php?ctl=ajax&act=app_done&id=42", server.takeRequest().getPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getPackage());
        String[][] extras = {{"appId", "wx1"}, {"nonceStr", "n1"}, {"prepayId", "p1"}, {"packageValue", "Sign=WXPay"},
                {"sign", "s1"}, {"partnerId", "m1"}, {"timeStamp", "1500000000"}, {"extData", ""}};
        for (String[] extra : extras) {
            assertEquals(extra[1], intent.getStringExtra(extra[0]));
        }
    }

    @Test
    public void payToastsWhyItCannotGoOn() throws Exception {
        installWeChat(570425344);
        new WXPayUtil(app).pay("42");
        assertEquals("不满足微信支付所需条件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        installWeChat(570425345);
        pay(new MockResponse().setBody(CONFIG + "}}}"));
        assertEquals("服务器参数错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        pay(new MockResponse().setResponseCode(500));
        assertEquals("HTTP 500", ShadowToast.getTextOfLatestToast());

        server.shutdown();
        pay(new MockResponse());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net."));
    }
}
