/*
 * Reuses the social SDK's WeChat callback activity unchanged.
 */
package com.lorverex.o2o.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
