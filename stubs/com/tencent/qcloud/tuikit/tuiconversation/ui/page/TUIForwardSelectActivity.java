// Stand-in for TUIKit's TUIForwardSelectActivity (com.tencent.qcloud.tuikit.tuiconversation.ui.page): picks a conversation to forward to, from the IM stand-in's list or through the app's TransmitSearchActivity; views built in code.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's conversations; a tap hands the picked one back with result 101 and extra
 * "forward_select_conversation_key" (id to whether it is a group). The search row opens the app's
 * TransmitSearchActivity (request 103), whose pick (result 103, same extra) is handed back the same
 * way.
 */
public class TUIForwardSelectActivity extends AppCompatActivity {

    public static final int RESULT_FORWARD = 101;
    public static final int SEARCH = 103;
    private static final String KEY = "forward_select_conversation_key";

    public TextView searchRow;
    public RecyclerView conversationList;
    public final List<V2TIMConversation> conversations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择聊天");
        root.addView(title);
        searchRow = new TextView(this);
        searchRow.setText("搜索");
        searchRow.setOnClickListener(v -> TUICore.startActivity(this, "TransmitSearchActivity", null, SEARCH));
        root.addView(searchRow);
        conversationList = new RecyclerView(this);
        conversationList.setLayoutManager(new LinearLayoutManager(this));
        conversationList.setAdapter(new Rows());
        root.addView(conversationList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Only the first batch of up to 100 conversations is fetched here, and more are never
        // loaded on scroll.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
                conversationList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }

    private void pick(V2TIMConversation conversation) {
        HashMap<String, Boolean> picked = new HashMap<>();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        // The result map holds only the tapped conversation here, while TUIKit's screen can also
        // pick several conversations at once.
        picked.put(group ? conversation.getGroupID() : conversation.getUserID(), group);
        setResult(RESULT_FORWARD, new Intent().putExtra(KEY, picked));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH && resultCode == SEARCH && data != null) {
            setResult(RESULT_FORWARD, new Intent().putExtra(KEY, data.getSerializableExtra(KEY)));
            finish();
        }
    }

    private static final class Row extends RecyclerView.ViewHolder {
        Row(TextView view) {
            super(view);
        }
    }

    private final class Rows extends RecyclerView.Adapter<Row> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            V2TIMConversation conversation = conversations.get(position);
            ((TextView) row.itemView).setText(conversation.getShowName());
            row.itemView.setOnClickListener(v -> pick(conversation));
        }
    }
}
