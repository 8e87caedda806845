// Stand-in for RongCloud IMKit's conversation list (io.rong.imkit.fragment, not served by any
// registry): lists the conversations held on this device with their latest message; a tap opens
// one through RongIM.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {

    private ListView listView;
    private List<Conversation> conversations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getConversationTitle());
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows hold only conversations typed into on this device and are rebuilt only on
        // resume, whereas IMKit's list also shows received messages with unread counts.
        conversations = RongIM.getInstance().getConversationList();
        List<String> rows = new ArrayList<>();
        for (Conversation conversation : conversations) {
            String title = conversation.getConversationTitle() == null ? conversation.getTargetId()
                    : conversation.getConversationTitle();
            List<String> messages = conversation.getMessages();
            rows.add(title + "\n" + messages.get(messages.size() - 1));
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
