/*
 * Reuses the social SDK's share callback activity unchanged under this package.
 */
package com.lorverex.o2o;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
