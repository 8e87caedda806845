/*
 * Rong IM conversation fragment for a live room chat, created with its conversation Uri already
 * set.
 */
package com.wf.cydx.rong;

import android.net.Uri;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 直播聊天室会话：打开传入的会话地址
 */
public class ConversationFragment2 extends ConversationFragment {

    public static ConversationFragment2 newInstance(Uri uri) {
        ConversationFragment2 fragment = new ConversationFragment2();
        fragment.setUri(uri);
        return fragment;
    }
}
