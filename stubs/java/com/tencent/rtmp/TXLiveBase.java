// Stand-in for the Tencent live SDK's TXLiveBase (com.tencent.rtmp, not served by any registry):
// only the version string LiveDetailActivity logs.
package com.tencent.rtmp;

public class TXLiveBase {
    /**
     * Fixed text here; the SDK returns its version.
     */
    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
