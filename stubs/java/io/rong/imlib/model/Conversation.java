// Stand-in for RongCloud IMLib's conversation model (io.rong.imlib.model, not served by any
// registry): one conversation held on this device, its type, target, title and the messages
// typed into it.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    /**
     * Only two types here; RongCloud's enum also has GROUP, SYSTEM and more.
     */
    public enum ConversationType {
        PRIVATE("private"),
        CHATROOM("chatroom");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name the rong:// uri carries as its last path segment. */
        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private final List<String> messages = new ArrayList<>();

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    /** The messages, oldest first. */
    public List<String> getMessages() {
        return messages;
    }
}
