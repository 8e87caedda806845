// Stand-in for the Umeng share SDK's Alipay callback activity (not served by any registry): a plain
// Activity that the app's apshare.ShareEntryActivity extends.
package com.umeng.socialize.media;

import android.app.Activity;

public class ShareCallbackActivity extends Activity {
}
