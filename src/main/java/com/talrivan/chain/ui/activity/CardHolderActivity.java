/*
 * Shows the user's saved business cards in a searchable list and lets each card be opened,
 * forwarded or deleted. initViews binds the views and creates the adapter, and initEvents relies
 * on those fields when it wires listeners and starts the first load. Every edit of the search box
 * reloads the list from the server through loadCardList, which drops any response whose keyword no
 * longer matches the box. Row taps lead to showCardMenu, then to either the forward sheet or
 * showDeleteDialog and deleteCard. A static helper wraps a card as a custom chat message with
 * offline-push data and sends it.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.bean.OfflineMessageBean;
import com.tencent.qcloud.tuicore.bean.OfflineMessageContainerBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MemberCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import app.adapter.CardHolderAdapter;
import app.forward.ForwardSheetFragment;
import app.util.InputValidator;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CardHolderActivity extends BaseActivity {
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView returnButton;
    public RecyclerView recyclerView;
    public ConstraintLayout notSearchLayout;
    public EditText searchEdit;
    public TextView countText;
    public TextView notSearchText;
    public ConstraintLayout notDataLayout;
    public ImageView clearSearchButton;
    /**
     * Shared by the list load, the row listener and the delete callback; the list load always
     * passes it the current keyword before handing it new cards.
     */
    public CardHolderAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_holder;
    }

    @Override
    public void initEvents() {
        titleView.setText("名片夹");
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closeActivity();
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself, trimmed, so a box holding only spaces counts as empty: it
                // hides the clear button and reloads the full list.
                String search = searchEdit.getText().toString().trim();
                if (search.equals("")) {
                    clearSearchButton.setVisibility(View.INVISIBLE);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
                // Each keystroke sends its own request, and responses may arrive in any order; the
                // keyword check in onSuccess discards the outdated ones.
                loadCardList(search, "搜索无结果");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The initial load uses the empty keyword, which matches the empty box, so its response
        // passes the staleness check.
        loadCardList("", "你还没有保存名片");

        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, and the item is cast to the card
                // bean type.
                CardHolderBean.DataBean card = (CardHolderBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.more) {
                    // Passes the row position as it is at tap time; the delete path later finds
                    // the card again by id instead of trusting this index.
                    showCardMenu(card.getId(), cardAdapter, position);
                } else if (view.getId() == R.id.layout) {
                    // A tap on the row body opens the card detail by card id, while a tap on the
                    // logo or nickname opens the owner's page by user id.
                    Intent intent = new Intent(CardHolderActivity.this, CardDetailActivity.class);
                    intent.putExtra("id", card.getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.logo || view.getId() == R.id.nick) {
                    Intent intent = new Intent(CardHolderActivity.this, SCardActivity.class);
                    intent.putExtra("userid", card.getUserId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);

        recyclerView = findViewById(R.id.recycler);
        cardAdapter = new CardHolderAdapter(CardHolderActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cardAdapter);

        notSearchLayout = findViewById(R.id.not_search);

        searchEdit = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchEdit);
        countText = findViewById(R.id.group_num);

        notSearchText = findViewById(R.id.not_search_txt);
        notDataLayout = findViewById(R.id.not_data);

        clearSearchButton = findViewById(R.id.group_name_close);
        // Clearing the text fires onTextChanged, which hides this button and reloads the
        // unfiltered list.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public final void showDeleteDialog(CardHolderAdapter adapter, int position, BottomSheetDialog sheet) {
        // The card is read once, when the dialog opens, using the position captured by the menu;
        // its name goes into the prompt.
        CardHolderBean.DataBean card = adapter.getData().get(position);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null, false);
        TextView title = view.findViewById(R.id.tv_delete_record);
        title.setTextColor(getResources().getColor(R.color.dialog_msg));
        title.setText("将名片“" + card.getUserName() + "”删除?");
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button delete = view.findViewById(R.id.btn_confirm);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        // The window size is set after show() so it applies to the shown window; on a 1080 px wide
        // screen the width is (int)(1080 * 0.7) = 756 px and the height wraps the content.
        dialog.show();

        // Dialog takes 70% of the screen width
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Cancel closes the confirm dialog and the menu sheet underneath it.
        RxViewUtil.RxViewOnclick(cancel, () -> {
            dialog.dismiss();
            sheet.dismiss();
        });

        RxViewUtil.RxViewOnclick(delete, () -> {
            // deleteCard closes this dialog at once, but the menu sheet stays open until the
            // server confirms the removal.
            deleteCard(dialog, card, sheet, adapter, position);
        });
    }

    /**
     * Asks the server for the cards matching search and redraws the list, count and empty-state
     * layouts from the result.
     */
    public final void loadCardList(String search, String label) {
        HttpGetMessage.getInstance().getVcardListInMyHolder(search, new ModelCallback<CardHolderBean>() {
            @Override
            public void onSuccess(CardHolderBean data) {
                // Drops the response if the box changed while the request was in flight; otherwise
                // a slow reply for "ab" could overwrite the results for "abc".
                if (!search.equals(searchEdit.getText().toString().trim())) {
                    return;
                }
                // No cards: an empty keyword shows the no-saved-cards layout, a non-empty one
                // shows the no-results layout. With results, both are hidden and the count is
                // shown, e.g. 3 cards gives "3张名片".
                if (data.getData().size() == 0) {
                    if (TextUtils.isEmpty(search)) {
                        notSearchLayout.setVisibility(View.VISIBLE);
                    } else {
                        notDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    notDataLayout.setVisibility(View.GONE);
                    notSearchLayout.setVisibility(View.GONE);
                    countText.setText(data.getData().size() + "张名片");
                }

                // The keyword is set before the cards, and notifyDataSetChanged then redraws the
                // whole list.
                cardAdapter.setKeyword(search);
                cardAdapter.setCards(data.getData());
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {
                // onError and onFailure only show the message; the list, count and placeholders
                // keep their previous state.
                ToastUtil.toastLongMessage(errorMessage);
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);
            }
        });
    }

    /**
     * Opens a bottom sheet for one card with close, forward and delete actions; position is the
     * row that was tapped.
     */
    public void showCardMenu(String id, CardHolderAdapter adapter, int position) {
        View photoView = getLayoutInflater().inflate(R.layout.card_dele, null, false);
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        sheet.setContentView(photoView);
        sheet.show();

        Button close = photoView.findViewById(R.id.photo_close);
        Button forward = photoView.findViewById(R.id.photo_take);
        Button delete = photoView.findViewById(R.id.photo_book);

        RxViewUtil.RxViewOnclick(delete, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showDeleteDialog(adapter, position, sheet);
            }
        });

        RxViewUtil.RxViewOnclick(forward, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Reads the card again at click time from the adapter at the captured position.
                CardHolderBean.DataBean card = adapter.getData().get(position);
                // Forwarding is blocked when the card is private ("0") or deleted (1). The private
                // check comes first, so a card that is both private and deleted reports the
                // private message.
                if (card.getIfOpened().equals("0")) {
                    ToastUtil.toastShortMessage("转发失败，对方已将此名片设为私密");
                } else if (card.getIsDeleted() == 1) {
                    ToastUtil.toastShortMessage("转发失败，对方已删除此名片");
                } else {
                    sheet.dismiss();
                    // The sheet is dismissed only on this path; in both blocked cases it stays
                    // open after the toast.
                    ForwardSheetFragment fragment = ForwardSheetFragment.newCardInstance("card", card);
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                }
            }
        });

        RxViewUtil.RxViewOnclick(close, () -> sheet.dismiss());
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Sends the removal request and, on success, removes the card from the adapter and refreshes
     * the count and the placeholder.
     */
    private void deleteCard(AlertDialog dialog, CardHolderBean.DataBean item, BottomSheetDialog sheet, CardHolderAdapter adapter, int position) {
        dialog.dismiss();
        HttpGetMessage.getInstance().removecard(item.getId(), new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                // The sheet closes only on success; on error or failure it stays open and a toast
                // is shown.
                sheet.dismiss();

                // Removal finds the deleted card's current row by id. The count and the empty
                // placeholder are then recomputed from what remains.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(item.getId(), adapter.getData().get(i).getId())) {
                        adapter.removeCard(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // Recomputed from the remaining data, e.g. deleting the last of 1 card shows
                // "0张名片" and makes the no-saved-cards layout visible.
                countText.setText(adapter.getData().size() + "张名片");
                if (adapter.getData().size() == 0) {
                    notSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    notSearchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);
            }
        });
    }

    // Sends to the user when not a group chat, otherwise to the group
    public static void sendMemberCard(MemberCardMessage cardMessage, Boolean isGroupChat, String sendId, String groupId, String nickName) {
        // The card is serialized to JSON as the custom message body; the description string is
        // passed to the builder both as text and as bytes in the platform default charset.
        String data = new Gson().toJson(cardMessage);
        String description = "[电子名片]";
        TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(data, description, description.getBytes());
        V2TIMMessage v2TIMMessage = message.getV2TIMMessage();
        // Both flags come from the shared chat general config, so a card counts toward unread
        // counts and the last-message preview like any other chat message.
        v2TIMMessage.setExcludedFromUnreadCount(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromUnreadCount());
        v2TIMMessage.setExcludedFromLastMessage(TUIChatConfigs.getConfigs().getGeneralConfig().isExcludedFromLastMessage());

        // The offline-push payload is a container around an entity holding the message extra, the
        // sender, the given nickname and the configured face URL, and it is stored as JSON bytes
        // in the push extension.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = message.getExtra();
        entity.sender = message.getSender();
        entity.nickname = nickName;
        entity.faceUrl = TUIChatConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        // Routing example: isGroupChat true passes a null receiver and groupId, while false passes
        // sendId and a null group. The message goes at default priority and is not limited to
        // online users.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroupChat ? null : sendId, isGroupChat ? groupId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        // Only a failure gives feedback, a short toast; success and progress
                        // callbacks do nothing.
                        ToastUtil.toastShortMessage("名片发送失败");
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }
}
