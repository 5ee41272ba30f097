/*
 * Shows the signed-in user's business cards in a pull-to-refresh list and lets the user open, add,
 * edit, forward, delete, reorder and change the visibility of each card. The shared cards list is
 * the one data source: the adapter and the drag callback both read it, reloadCards and the refresh
 * listener refill it in place from the server, and drag steps swap its entries. Each drag step
 * sets cardsMoved, and letting go of the card runs saveCardOrder, which sends the order and then
 * reloads. Each card's menu is a bottom dialog built fresh by showCardMenu. Its actions open other
 * screens, the forward sheet, changePrivacy or showDeleteDialog, and every successful server
 * change ends in reloadCards.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.adapter.BusinessCardAdapter;
import app.card.adapter.ItemDragCallback;
import app.forward.ForwardSheetFragment;
import app.event.ClickEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.RequestSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BusinessCardActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public BusinessCardAdapter cardAdapter;
    public SmartRefreshLayout refreshLayout;
    // layouts
    public ConstraintLayout noCardsLayout, cardListLayout;
    public ImageView backImage;
    public AVLoadingIndicatorView loadingView;
    /**
     * Signed-in user's id, read from shared preferences in initViews with an empty string as
     * default; it is the key for every card-list request.
     */
    public String userId;
    public ImageView editImage;
    /**
     * Number of cards in the last reloadCards response; the add button will not open the add
     * screen at 5 or more. The pull-to-refresh path does not update it.
     */
    public int cardCount;
    /**
     * Signed-in user's name and avatar, used as fallbacks when a forwarded card has no centre
     * avatar.
     */
    public String userName, userAvatar;
    public ItemTouchHelper itemTouchHelper;
    // Set by a drag step, cleared when the drag's end saves the order.
    private boolean cardsMoved;
    // dialog
    public Dialog cardDialog;
    /**
     * Reset to 1 by pull-to-refresh.
     */
    public int pageIndex = 1;

    /**
     * One list shared by reference with the adapter and the drag callback; it is refilled with
     * clear and addAll rather than reassigned, since neither of them would see a new list.
     */
    public List<BussinessCardBean.DataBean> cards = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card;
    }

    @Override
    public void initViews() {
        // Preference reads default to empty strings, so with nothing stored the card-list requests
        // are sent with an empty user id.
        userId = ShareUtils.getString(BusinessCardActivity.this, ConstantUtil.USER_ID, "");
        userName = ShareUtils.getString(BusinessCardActivity.this, ConstantUtil.USER_NAME, "");
        userAvatar = ShareUtils.getString(BusinessCardActivity.this, ConstantUtil.USER_IMG, "");
        backImage = findViewById(R.id.iv_back);
        noCardsLayout = findViewById(R.id.ctl_no_cards);
        cardListLayout = findViewById(R.id.ctl_card_list);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);
        editImage = findViewById(R.id.iv_edit);
        // init smart view
        refreshLayout.setRefreshHeader(new ClassicsHeader(BusinessCardActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(BusinessCardActivity.this));
        // create card adapter
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(BusinessCardActivity.this));
        // The adapter is given the cards list itself, so the list shows whatever cards holds after
        // the next notify call.
        cardAdapter = new BusinessCardAdapter(cards, BusinessCardActivity.this);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnMenuClickListener(new BusinessCardAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position, String cardId,int ifOpened, String avatar,
                          String name, String orgName,
                          String post, String dept,
                          String email, String address, String phone, String beanId, String type,String orgId,String nickName,String centerAvatar) {
                // showCardMenu must run before show(), because it creates the Dialog that
                // cardDialog then refers to.
                showCardMenu(cardId,ifOpened,avatar,name,orgName,post,dept,email,address,phone, beanId, type,orgId,nickName,centerAvatar);
                cardDialog. show();
            }
        });
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if(view.getId()==R.id.layout){
                    // The clicked row's bean supplies the id and type extras for the detail
                    // screen.
                    BussinessCardBean.DataBean bean=(BussinessCardBean.DataBean)adapter.getData().get(position);
                    //跳转名片信息页面
                    Intent intent = new Intent(BusinessCardActivity.this, CardDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", bean.getType());
                    startActivity(intent);
                }
            }
        });
        //  名片拖拽排序操作
        Handler handler = new Handler();
        // The drag callback receives the same cards list and adapter; each move step it reports
        // goes to onCardMoved.
        itemTouchHelper = new ItemTouchHelper(new ItemDragCallback<BussinessCardBean.DataBean>(BusinessCardActivity.this, cards, cardAdapter, (fromPosition, toPosition) -> {
            onCardMoved(handler, fromPosition, toPosition);
        }) {
            // Runs once the dragged card is let go, so a drag across several places saves once.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The flag keeps a card that is picked up and dropped without moving from being
                // saved; it is cleared before saving, so a later release without movement does not
                // save again.
                if (cardsMoved) {
                    cardsMoved = false;
                    saveCardOrder();
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // add new card click handler
        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limit of five cards per user, checked against cardCount from the last
                // reloadCards.
                if(cardCount >= 5){
                    showToast("1个用户最多只能添加5张电子名片");
                    return;
                }
                Intent intent = new Intent(BusinessCardActivity.this, AddCardActivity.class);
                startActivity(intent);
            }
        });
        // back image click handler
        RxViewUtil.RxViewOnclick(backImage, ()->{exitPage();});

    }

    @Override
    public void initData() {
        // load user card list
        loadingView.show();
        // The spinner is shown only for this first load; reloadCards hides it whether the request
        // succeeds or fails.
        reloadCards();
        // smart refresh layout code
       refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh repeats the card-list request itself instead of calling
                // reloadCards, so it neither touches the spinner nor updates cardCount.
                pageIndex = 1;
                HttpGetMessage.getInstance().getMyValidCardBasicInfoList(userId, new ModelCallback<BussinessCardBean>() {
                    @Override
                    public void onSuccess(BussinessCardBean bean) {
                        // The refresh header is closed after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        if(bean.getData().size() == 0){
                            noCardsLayout.setVisibility(View.VISIBLE);
                        } else {
                            noCardsLayout.setVisibility(View.GONE);
                        }
                        // Refilled in place for the same reason as in reloadCards.
                        cards.clear();
                        cards.addAll(bean.getData());
                        cardAdapter.notifyDataSetChanged();
                        // Once the adapter holds at least as many cards as the response, the
                        // footer is told there is no more data; otherwise load-more is simply
                        // finished.
                        if (cardAdapter.getData().size() >= bean.getData().size()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.toastLongMessage(s);
                        // finishRefresh(false) ends the refresh marked as failed.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastLongMessage(s);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
    }
    /**
     * Closes the confirm dialog before sending the removal. On success the list is reloaded from
     * the server; errors and failures only show their message and leave the list as it was.
     */
    private void deleteCard(AlertDialog alertDialog , String beanId){
        alertDialog.dismiss();
        HttpGetMessage.getInstance().removeCard(beanId, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean bean) {
                showToast("删除成功");
                reloadCards();
            }

            @Override
            public void onError(String s) {
                showToast(s);
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
            }
        });
    }


    /**
     * Called for each move step of a drag. A position of -1 on either side means no valid adapter
     * position, and the step changes nothing.
     */
    private void onCardMoved(Handler handler, Integer fromPosition,Integer toPosition) {
        if (fromPosition == -1) {
            return;
        }
        if (toPosition == -1) {
            return;
        }

        // Swaps the two entries in the shared list; for cards [A, B, C] a step from 0 to 1 gives
        // [B, A, C].
        Collections.swap(cards, fromPosition, toPosition);
        // The notify call is posted to the handler built in initViews, so it runs later on that
        // handler's looper, after the current drag callback has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                cardAdapter.notifyDataSetChanged();
            }
        });
        // The order is saved when the drag ends (clearView above), and each successful save
        // reloads the whole list from the server.
        cardsMoved = true;
    }
    private void exitPage() {
        finish();
    }

    /**
     * show delete dialog here
     * @param cardId
     */
    public final void showDeleteDialog(String cardId){
        // load the delete dialog screen here
        View view = LayoutInflater.from(BusinessCardActivity.this).inflate(R.layout.dialog_clear_history, null, false);
        // Reuses the clear-history dialog layout, replacing its message text and colour with the
        // delete warning.
        TextView tv_delete_record = view.findViewById(R.id.tv_delete_record);
        tv_delete_record.setTextColor(getResources().getColor(R.color.dialog_msg));
        tv_delete_record.setText("您是否确认删除，删除后名片无法恢复");
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_confirm);
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        AlertDialog alertDialog = new AlertDialog.Builder(BusinessCardActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        // The width is set after show(), since the dialog applies its own window size when shown;
        // at 70 percent, a 1080-pixel-wide screen gives a 756-pixel dialog.
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(BusinessCardActivity.this) * 0.7),  ViewGroup.LayoutParams.WRAP_CONTENT);
        // cancel handler
        RxViewUtil.RxViewOnclick(cancel, ()->{
            alertDialog.dismiss();
        });
        // confirm click event
        RxViewUtil.RxViewOnclick(confirm, ()->{
            // The id goes on to deleteCard, which closes this dialog itself before sending the
            // removal.
            deleteCard(alertDialog, cardId);
        });
    }


    /**
     * Fetches the user's valid cards and replaces the shared list with them; called for the first
     * load and after deletes, privacy changes, order saves and add or edit events.
     */
    public final void reloadCards(){
        // reload cards here
        HttpGetMessage.getInstance().getMyValidCardBasicInfoList(userId, new ModelCallback<BussinessCardBean>() {
            @Override
            public void onSuccess(BussinessCardBean bean) {
                // update total card size
                if(bean.getData().size() == 0){
                    noCardsLayout.setVisibility(View.VISIBLE);
                } else {
                    noCardsLayout.setVisibility(View.GONE);
                }
                // cardCount is updated only here and feeds the five-card limit on the add button.
                cardCount = bean.getData().size();
                Log.i("dong", "cardSize==" + cardCount);
                // clear and addAll keep the list instance that the adapter and drag callback hold.
                cards.clear();
                cards.addAll(bean.getData());
                cardAdapter.notifyDataSetChanged();
                loadingView.hide();
            }
            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
                // The spinner is hidden on every outcome, so a failed first load does not leave it
                // running.
                loadingView.hide();
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
                loadingView.hide();
            }
        });
    }

    /**
     * Builds a new bottom action sheet for one card and wires each action; it does not show the
     * sheet, which the menu listener does right after.
     */
    public final void showCardMenu(String cardId,int ifOpened,String avatar,String name,String orgName,String post,String dept,
                              String email,String address, String phone, String beanId, String type, String orgId,String nickName,String centerAvatar){
        // Show dialog at the bottom of the screen
        View contentView = LayoutInflater.from(BusinessCardActivity.this).inflate(R.layout.dialog_select_card, null);
        cardDialog = new Dialog(BusinessCardActivity.this, R.style.no_animation_dialog);
        cardDialog.setContentView(contentView);
        //Set parameters
        cardDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = cardDialog.getWindow().getAttributes();
        // Full display width in pixels, so the sheet spans the screen.
        params.width = getResources().getDisplayMetrics().widthPixels;
        cardDialog.getWindow().setAttributes(params);
        TextView cancel = contentView.findViewById(R.id.tvCancel);
        TextView tv_edit_card = contentView.findViewById(R.id.tv_edit_card);
        TextView tv_privacy = contentView.findViewById(R.id.tv_privacy);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        TextView tv_organization_members = contentView.findViewById(R.id.tv_organization_members);
        TextView tv_transpond_card = contentView.findViewById(R.id.tv_transpond_card);
        // The privacy item keeps its layout text unless the card is hidden (ifOpened 0), when it
        // offers making the card public.
        if (ifOpened == 0) tv_privacy.setText("设置公开");
        // Organization members are hidden when the card has no organization name, no type, or type
        // "3".
        if(TextUtils.isEmpty(orgName) || Objects.isNull(type) || type.equals("3")) tv_organization_members.setVisibility(View.GONE);
        tv_transpond_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("====img","===" + userAvatar);
                Log.d("====nick","===" + userName);
                // Forwarding packs the card's fields into a CardHolderBean for the forward sheet.
                CardHolderBean.DataBean bean=new CardHolderBean.DataBean();
                bean.setPost(post);
                bean.setOrgName(orgName);
                bean.setAvatar(avatar);
                bean.setUserId(userId);
                // When centerAvatar is empty, both the avatar and the nick name fall back to the
                // signed-in user's stored values; otherwise the card's own centerAvatar and
                // nickName are used.
                bean.setUserCenterAvatar(TextUtils.isEmpty(centerAvatar)?userAvatar:centerAvatar);
                bean.setId(beanId);
                bean.setNickName(TextUtils.isEmpty(centerAvatar)? userName:nickName);
                bean.setDept(dept);
                bean.setEmail(email);
                bean.setPhone(phone);
                bean.setAddress(address);
                bean.setUserName(name);
                // ifOpened is passed as text, so 1 becomes "1".
                bean.setIfOpened(ifOpened + "");
                ForwardSheetFragment forwardFragment =   ForwardSheetFragment.newCardInstance("card",bean);
                forwardFragment.show(getSupportFragmentManager(), forwardFragment.getTag());
                cardDialog.dismiss();
            }
        });
        //点击查看查看组织人员
        tv_organization_members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到组织成员
                Intent  intent=new Intent(BusinessCardActivity.this, UserOrgIdActivity.class);
                intent.putExtra("orgid",orgId);
                intent.putExtra("companyName",orgName);
                startActivity(intent);
                cardDialog.dismiss();
            }
        });
        tv_edit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //跳转到编辑名片页面
                Intent intent = new Intent(BusinessCardActivity.this, EditCardActivity.class);
                intent.putExtra("Avatar",avatar);
                intent.putExtra("UserName",name);
                intent.putExtra("OrgName",orgName);
                intent.putExtra("Post",post);
                intent.putExtra("Dept",dept);
                intent.putExtra("Email",email);
                intent.putExtra("Address",address);
                intent.putExtra("Phone",phone);
                // The edit screen gets beanId as its id extra, not cardId.
                intent.putExtra("id",beanId);
                intent.putExtra("type",type);
                startActivity(intent);
                cardDialog.dismiss();
            }
        });
        //名片设置隐私
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送请求切换名片公开隐藏
                cardDialog.dismiss();
                // Toggles visibility: 1 asks for 0 and 0 asks for 1; any other value does nothing
                // beyond closing the sheet.
                if (ifOpened == 1) {
                    changePrivacy(cardId, 0);
                } else if(ifOpened == 0){
                    changePrivacy(cardId, 1);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认是否删除名片提示框
                cardDialog.dismiss();
                // The sheet is closed first, then the separate delete confirmation opens for this
                // card.
                showDeleteDialog(cardId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardDialog.dismiss();
            }
        });
    }
    /**
     * Making a card public (privacy 1) is sent at once. Any other value is sent only after the
     * user confirms a dialog explaining what a private card means, and cancelling sends nothing.
     * On success either request reloads the list; otherwise it only shows the message.
     */
    public final void changePrivacy(String cardId, int privacy) {
        if (privacy == 1) {
            HttpGetMessage.getInstance().setCardPrivacy(cardId, privacy, new ModelCallback<CardPrivacyBean>() {
                @Override
                public void onSuccess(CardPrivacyBean bean) {
                    showToast("设置公开成功");
                    reloadCards();
                }

                @Override
                public void onError(String s) {
                    showToast(s);
                }

                @Override
                public void onFailure(String s) {
                    showToast(s);
                }
            });
        } else {
            PopUtil.dialogSet("设为私密后，在组织中无法找到您，已经有您电子名片的朋友依旧可以看到私密名片的更新，同时您也可以转发私密的电子名片给朋友", BusinessCardActivity.this, new PopUtil.Confirm() {
                @Override
                public void dothing() {
                    HttpGetMessage.getInstance().setCardPrivacy(cardId, privacy, new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean bean) {
                            showToast("设置私密成功");
                            reloadCards();
                        }

                        @Override
                        public void onError(String s) {
                            showToast(s);
                        }

                        @Override
                        public void onFailure(String s) {
                            showToast(s);
                        }
                    });
                }

                @Override
                public void cancle() {

                }
            });

        }
    }



    /**
     * Sends the current order of the shared list to the server after a drag ends.
     */
    public final void saveCardOrder() {
        // save the new card order here
        RequestSortBean bean = new RequestSortBean();
        List<RequestSortBean.OrderedVcardDTOListBean> list = new ArrayList<>();
        boolean searchingFirstOpened = true;
        // update the primary flag for the card list
        int index = 0;
        // Cards before the first one with ifOpened 1 are left out of the request. That first open
        // card is sent with flag 1, and every card after it with flag 0 whatever its own ifOpened.
        // index counts every card, skipped ones included. For [X hidden, Y open, Z hidden] the
        // request is (Y, 1, 1) and (Z, 0, 2); if no card is open the list is empty.
        for (BussinessCardBean.DataBean item : cards) {
            if(searchingFirstOpened){
                if (item.getIfOpened() == 1) {
                    list.add(new RequestSortBean.OrderedVcardDTOListBean(item.getId(), 1, index));
                    searchingFirstOpened = false;
                }
            }else {
                list.add(new RequestSortBean.OrderedVcardDTOListBean(item.getId(), 0, index));
            }
            index += 1;
        }
        bean.setOrderedVcardDTOList(list);
        // Failed saves are reported, and the list is then reloaded to show the stored order.
        HttpGetMessage.getInstance().saveSortingResultsV2(bean, new ModelCallback<BaseBean2>(){

            @Override
            public void onSuccess(BaseBean2 bean) {
                // Success also reloads, so the list shows the order as the server stored it.
                reloadCards();
            }

            @Override
            public void onError(String s) {
                showToast(s);
                reloadCards();
            }

            @Override
            public void onFailure(String s) {
                showToast(s);
                reloadCards();
            }
        });
    }
    @Override
    public void onClickEvent(ClickEvent event) {
        // Base handling runs first; adding or editing a card on another screen then refreshes this
        // list.
        super.onClickEvent(event);
        ClickEvent.EventType eventType = event.type;
        if (eventType == ClickEvent.EventType.ADD_CARD || eventType == ClickEvent.EventType.EDIT_CARD) {

            reloadCards();
        }
    }
}
