package common;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

import o.ObservableListAdapter;

/** A chat window's messages of one day, each row laid out and bound by the window's item binding. */
public class ChatMessageAdapter extends ObservableListAdapter<ChatMessageVM> {
}
