// Stand-in for the Umeng share SDK's Weibo callback screen: closes as the WeChat one does.
package com.umeng.socialize.media;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WBShareCallBackActivity extends WXCallbackActivity {
}
