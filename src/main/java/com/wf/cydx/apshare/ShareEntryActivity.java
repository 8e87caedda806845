/*
 * Subclasses the Umeng share callback activity and adds no members, so it behaves exactly like its
 * parent.
 */
package com.wf.cydx.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
