// Stand-in for the WeChat SDK's factory: its IWXAPI talks to the WeChat client installed on the
// device as the package com.tencent.mm, by broadcast and by starting it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String registeredId = appId;

            @Override
            public boolean registerApp(String appId) {
                registeredId = appId;
                context.sendBroadcast(new Intent(PACKAGE + ".REGISTER").setPackage(PACKAGE).putExtra("appId", appId));
                return getWXAppSupportAPI() > 0;
            }

            /** The client's versionCode, 0 when it isn't installed. */
            @Override
            public int getWXAppSupportAPI() {
                try {
                    return context.getPackageManager().getPackageInfo(PACKAGE, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (registeredId == null || getWXAppSupportAPI() == 0) {
                    return false;
                }
                context.startActivity(new Intent(Intent.ACTION_MAIN).setPackage(PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", req.appId)
                        .putExtra("partnerId", req.partnerId)
                        .putExtra("prepayId", req.prepayId)
                        .putExtra("nonceStr", req.nonceStr)
                        .putExtra("timeStamp", req.timeStamp)
                        .putExtra("packageValue", req.packageValue)
                        .putExtra("sign", req.sign)
                        .putExtra("extData", req.extData));
                return true;
            }
        };
    }
}
