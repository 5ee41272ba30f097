// Stand-in for TUIKit's TUIBaseChatActivity (com.tencent.qcloud.tuikit.tuichat.ui.page): a chat screen over the IM stand-in, its views built in code: title, chat info, messages, text field and send.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extras "chatId", "chatName", "chatType" (and "groupType" for a group). Shows the conversation's
 * messages, oldest first: text, the app's registered custom messages in their rows, group notices
 * ("group_create") as a line; a text that is blank after trimming is not sent. The info button
 * opens the chat's info screen.
 */
public abstract class TUIBaseChatActivity extends AppCompatActivity {

    /** How many of the latest messages are shown. */
    private static final int PAGE = 100;
    private static final int ROW_TEXT = -1;
    private static final int ROW_NOTICE = -2;

    public String chatId;
    public String chatName;
    public TextView titleView;
    public TextView infoButton;
    public RecyclerView messageList;
    public EditText inputEdit;
    public Button sendButton;
    public final List<V2TIMMessage> messages = new ArrayList<>();

    /** Loads up to count of the latest messages, newest first. */
    abstract void loadMessages(int count, V2TIMValueCallback<List<V2TIMMessage>> callback);

    abstract void markAsRead();

    abstract void send(String text, V2TIMValueCallback<V2TIMMessage> callback);

    /** Opens the chat's info screen. */
    abstract void openInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setText(chatName);
        infoButton = new TextView(this);
        infoButton.setText("···");
        infoButton.setOnClickListener(v -> openInfo());
        top.addView(back);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(infoButton);
        root.addView(top);

        messageList = new RecyclerView(this);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(new Rows());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(this);
        inputEdit = new EditText(this);
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        input.addView(inputEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(sendButton);
        root.addView(input);
        setContentView(root);
        TUIChatService.chatOpened(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    @Override
    protected void onDestroy() {
        TUIChatService.chatClosed(this);
        super.onDestroy();
    }

    private void sendText() {
        String text = inputEdit.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        send(text, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                inputEdit.setText("");
                reload();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }

    /** Shows the latest messages and marks them read. */
    public void reload() {
        loadMessages(PAGE, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> latest) {
                messages.clear();
                messages.addAll(latest);
                Collections.reverse(messages);
                messageList.getAdapter().notifyDataSetChanged();
                markAsRead();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }

    static final V2TIMCallback IGNORED = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    private static final class TextRow extends RecyclerView.ViewHolder {
        TextRow(TextView view) {
            super(view);
        }
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            V2TIMMessage message = messages.get(position);
            int custom = TUIChatService.customType(message);
            if (custom >= 0) {
                return custom;
            }
            return message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? ROW_NOTICE : ROW_TEXT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= 0) {
                return TUIChatService.customHolder(viewType, parent);
            }
            return new TextRow(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            V2TIMMessage message = messages.get(position);
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).layoutViews(TUIChatService.customBean(getItemViewType(position), message), position);
            } else if (getItemViewType(position) == ROW_NOTICE) {
                ((TextView) holder.itemView).setText(notice(message));
            } else {
                ((TextView) holder.itemView).setText(message.getTextElem() != null ? message.getTextElem().getText() : "[图片]");
            }
        }
    }

    /** A notice message (such as "group_create"): its operator and content, else the unsupported-message text. */
    private String notice(V2TIMMessage message) {
        try {
            MessageCustom custom = new Gson().fromJson(new String(message.getCustomElem().getData()), MessageCustom.class);
            if (custom != null && custom.content != null) {
                return (custom.opUser == null ? "" : custom.opUser + " ") + custom.content;
            }
        } catch (RuntimeException notJson) {
            // shown as unsupported below
        }
        return getString(com.tencent.qcloud.tuikit.tuichat.R.string.no_support_msg);
    }
}
