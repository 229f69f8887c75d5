// Stand-in for the Umeng share SDK's WeChat callback screen (no registry serves the SDK): it takes
// the callback intent and closes, returning to the app.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
