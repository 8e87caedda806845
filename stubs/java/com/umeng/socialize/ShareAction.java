// Stand-in for the Umeng share SDK's ShareAction (not served by any registry): open() offers the
// display list; the chosen platform hands the web page's title and link to Android's ACTION_SEND
// chooser and reports onStart then onResult; dismissing the list reports onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(null);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getUrl());
        activity.startActivity(Intent.createChooser(send, platform.toString()));
        // Reported as soon as the chooser opens, whatever the user then does; Umeng reports the
        // result once the platform answers, and onError is never called here.
        listener.onResult(platform);
    }
}
