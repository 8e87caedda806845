// Stand-in for the Umeng share SDK's DingTalk callback activity (not served by any registry): a
// plain Activity that the app's ddshare.DDShareActivity extends.
package com.umeng.socialize.media;

import android.app.Activity;

public class DingCallBack extends Activity {
}
