// Stand-in for RongCloud IMKit's entry point (io.rong.imkit.RongIM, not served by any registry):
// keeps the conversations of this device in memory and opens a conversation by starting the
// rong://<package>/conversation/<type>?targetId=…&title=… uri that the app's conversation screen
// handles.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM instance = new RongIM();

    /** Every conversation opened on this device, the one with the latest message first. */
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIM getInstance() {
        return instance;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The conversation of that type with that target; a new, empty one the first time. */
    public Conversation getConversation(Conversation.ConversationType type, String targetId, String title) {
        for (Conversation conversation : conversations) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                return conversation;
            }
        }
        Conversation conversation = new Conversation(type, targetId, title);
        conversations.add(conversation);
        return conversation;
    }

    /** Adds a message typed on this device; its conversation moves to the top of the list. */
    public void sendMessage(Conversation conversation, String text) {
        conversation.getMessages().add(text);
        conversations.remove(conversation);
        conversations.add(0, conversation);
    }

    /** The conversations that hold messages, the latest first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (!conversation.getMessages().isEmpty()) {
                list.add(conversation);
            }
        }
        return list;
    }
}
