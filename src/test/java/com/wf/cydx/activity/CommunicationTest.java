/*
 * Walks the messaging flow from ConverActivity's menu to the contacts list, switches tabs, opens a
 * chat with one contact and sends a message. It then checks that the conversation list shows that
 * contact with the message and reopens the same chat. Started intents are read from shadows, and
 * next builds each target after checking its class. The chat and conversation list are fragments
 * whose views are reached by child position.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wf.cydx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {

    /** The screen that the last click on `from` started. */
    private static AppCompatActivity next(Activity from, Class<? extends AppCompatActivity> screen) {
        // Each call consumes the oldest unread started intent of from, so calls must follow the
        // clicks in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void contactsByTabOpenAChatWhoseMessageTheConversationListShows() {
        loginAs("13800000003");
        Activity menu = Robolectric.buildActivity(ConverActivity.class).setup().get();
        menu.findViewById(R.id.rl_textbookaccess).performClick();
        Activity contacts = next(menu, CommunicationActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // The first tab lists two contacts; after ll_tab2 is tapped the list shrinks to one.
        await(() -> list.getChildCount() == 2);
        assertEquals("张三", name(list, 0));
        contacts.findViewById(R.id.ll_tab2).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("赵班主任", name(list, 0));

        list.getChildAt(0).performClick();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        // Resolving through the package manager finds the target whether or not the chat intent
        // names a component.
        assertEquals(ConversationActivity.class.getName(),
                contacts.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        AppCompatActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("赵班主任", ((TextView) conversation.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup chatView = (ViewGroup) conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // Child 0 of the chat view is the message list; child 1 is the input bar, whose first
        // child is the text field and second the send button.
        ViewGroup inputBar = (ViewGroup) chatView.getChildAt(1);
        ((EditText) inputBar.getChildAt(0)).setText("明天上课吗？");
        inputBar.getChildAt(1).performClick();
        assertEquals("明天上课吗？", ((ListView) chatView.getChildAt(0)).getAdapter().getItem(0));

        menu.findViewById(R.id.rl_personnelaudit).performClick();
        AppCompatActivity conversations = next(menu, ConversationListActivity.class);
        ListView rows = (ListView) conversations.getSupportFragmentManager().findFragmentById(R.id.conversationlist).getView();
        // Each conversation row item is the contact's name and the last message joined by a
        // newline.
        assertEquals("赵班主任\n明天上课吗？", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        // Tapping the row must start an intent with the same data URI as the chat opened from the
        // contacts list.
        assertEquals(chat.getData(), shadowOf(conversations).getNextStartedActivity().getData());
    }
}
