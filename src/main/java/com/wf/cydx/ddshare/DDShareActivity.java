/*
 * Subclass of the social library's DingCallBack that adds no members of its own.
 */
package com.wf.cydx.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
