/*
 * Starts a WeChat payment for an order. The constructor registers the app ID once. pay checks the
 * installed client's API level, fetches signed payment parameters for the order from the shop
 * server, and hands them to the WeChat client as a PayReq. A failed client check, request or parse
 * is reported as a toast, while the send result is only logged.
 */
package com.lorverex.o2o.wxapi;

import android.content.Context;
import android.util.Log;

import com.lorverex.o2o.util.OkHttpUtil;
import com.lorverex.o2o.util.ShowToast;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayUtil {

    private IWXAPI api ;
    public WXPayUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context,null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public void pay(String orderId){
        // 微信客户端支持支付所需的最低API版本
        if (api.getWXAppSupportAPI() < 570425345) {
            ShowToast.show("不满足微信支付所需条件");
        } else {
            // The request is asynchronous, so pay returns at once and the outcome arrives only
            // through these callbacks.
            OkHttpUtil.INSTANCE.getEnqueue("https://www.shop.example/wap/index.php?ctl=ajax&act=app_done&id=" + orderId, new OkHttpUtil.NetCallBack() {
                @Override
                public void onSucceed(String result) {
                    try {
                        // A missing payment_code or config object, or any missing key below,
                        // throws JSONException and ends in the catch.
                        JSONObject resultObj = new JSONObject(result).getJSONObject("payment_code")
                                .getJSONObject("config");
                        String appId = resultObj.getString("appid");
                        String nonceStr = resultObj.getString("noncestr");
                        String prepayId = resultObj.getString("prepayid");
                        String packageValue = resultObj.getString("package");
                        String sign = resultObj.getString("sign");
                        String partnerId = resultObj.getString("partnerid");
                        long timeStamp = Long.valueOf(resultObj.getString("timestamp"));

                        PayReq req = new PayReq();
                        req.appId = appId;
                        req.nonceStr = nonceStr;
                        req.partnerId = partnerId;
                        req.prepayId = prepayId;
                        req.packageValue = packageValue;
                        req.timeStamp = timeStamp + "";
                        req.sign = sign;
                        req.extData = "";

                        // sendReq only reports whether the request was handed to the WeChat
                        // client, not whether the payment succeeded.
                        Log.d("WX_PAY",api.sendReq(req)?"请求成功":"请求失败");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors take the same toast path as network failures.
                        onFailed("服务器参数错误");
                    }
                }

                @Override
                public void onFailed(String reason) {
                    ShowToast.show(reason);
                }
            });
        }
    }

}
