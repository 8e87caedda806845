// Stand-in for the Umeng share SDK's image media (not served by any registry): a share thumb given
// by url or by drawable resource; the system share sheet that stands in for the platforms shows none.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
