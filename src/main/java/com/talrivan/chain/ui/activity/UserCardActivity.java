/*
 * Shows another user's electronic cards. initViews reads the "isFriend" and "IsColleague" extras
 * and shows the empty view unless either is "1". initEvents then fetches the user's small vcard
 * info, retitles the page from the remark or nickname, and loads either the colleague card list or
 * the visible card list, depending on the relationship flags in that reply. A non-empty list hides
 * the empty view and fills the adapter, while an empty list leaves the screen unchanged. Tapping a
 * row opens the card in WebViewActivity, and the row's more icon opens a bottom sheet whose one
 * action forwards the card.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.UserCardAdapter;
import app.forward.ForwardSheetFragment;

public class UserCardActivity extends BaseActivity {

    public TextView titleView;
    public ImageView backButton;
    public ViewGroup titleBar;
    public RecyclerView cardRecycler;
    /**
     * Created in initViews so initEvents can attach its child-click listener.
     */
    public UserCardAdapter cardAdapter;
    /**
     * Its visibility is decided in initViews from the extras and only ever hidden afterwards, by a
     * non-empty card reply.
     */
    public ConstraintLayout emptyLayout;
    public TextView emptyText;
    /**
     * Shows the number of cards loaded, as "<n>张名片".
     */
    public TextView cardCountView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_card_holder;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        cardRecycler = findViewById(R.id.recycler);
        emptyText = findViewById(R.id.not_search_txt);
        emptyLayout = findViewById(R.id.not_search);
        cardAdapter = new UserCardAdapter(UserCardActivity.this);
        cardRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardRecycler.setAdapter(cardAdapter);
        cardCountView = findViewById(R.id.group_num);
        // Both extras are strings compared with "1", not integers.
        String isFriend = getIntent().getStringExtra("isFriend");
        String iSColleague = getIntent().getStringExtra("IsColleague");
        // The empty view is shown up front unless either flag is "1". A non-empty card load
        // hides it again.
        if (isFriend.equals("1") || iSColleague.equals("1")){
            // 好友和同事
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        String receiverId = getIntent().getStringExtra("userid");
        String remark = getIntent().getStringExtra("name");

        // Provisional title from the "name" extra; it is replaced once the vcard reply arrives.
        titleView.setText(remark + "的电子名片");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton,() -> {
            exitPage();
        });
        HttpGetMessage.getInstance().getSmallVcardInfoByUserId(
                null,
                receiverId,
                "2",
                new ModelCallback<SmallVcardBean>() {
                    @Override
                    public void onSuccess(SmallVcardBean data) {
                        Integer isFriend = data.getData().getIsFriend();
                        Integer isColleague = data.getData().getIsColleague();
                        // Uses the friend remark when it is non-empty and otherwise the nickname;
                        // for example, an empty remark and nickname "X" give "X的电子名片".
                        titleView.setText(
                                (data.getData().getFriendRemark().equals("")?
                                        data.getData().getNickName() :
                                        data.getData().getFriendRemark()) +
                                        "的电子名片"
                        );
                        // The colleague list is used only when isFriend is not 1 and isColleague
                        // is 1. Friend/colleague 1/1 and 0/0 both take the visible-list branch,
                        // while 0/1 takes this branch.
                        if (isFriend != 1 && isColleague == 1){
                            // 获取同事名片
                            HttpGetMessage.getInstance().getColleagueVcardInfo(receiverId, new ModelCallback<UserCardBean>() {
                                @Override
                                public void onSuccess(UserCardBean data) {
                                    // An empty list changes nothing, so the count text and adapter
                                    // keep their previous contents.
                                    if (data.getData().size() > 0){
                                        emptyLayout.setVisibility(View.GONE);
                                        cardCountView.setText(data.getData().size() + "张名片");
                                        // Only this colleague branch sets the adapter's hide-more
                                        // flag; the visible-list branch leaves it as it is.
                                        cardAdapter.setHideMore(true);
                                        cardAdapter.setNewData(data.getData());
                                        cardAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    ToastUtil.toastLongMessage(error);
                                }

                                @Override
                                public void onFailure(String exception) {
                                    ToastUtil.toastLongMessage(exception);
                                }
                            });
                        }else {
                            // 获取可见名片
                            HttpGetMessage.getInstance().getVisibleCardBasicInfoList(receiverId, new ModelCallback<UserCardBean>() {
                                @Override
                                public void onSuccess(UserCardBean data) {
                                    // Same handling as the colleague branch, except the hide-more
                                    // flag is not touched.
                                    if (data.getData().size() > 0){
                                        emptyLayout.setVisibility(View.GONE);
                                        cardCountView.setText(data.getData().size() + "张名片");
                                        cardAdapter.setNewData(data.getData());
                                        cardAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    ToastUtil.toastLongMessage(error);
                                }

                                @Override
                                public void onFailure(String exception) {
                                    ToastUtil.toastLongMessage(exception);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                    }

                    @Override
                    public void onFailure(String exception) {
                        ToastUtil.toastLongMessage(exception);
                    }
                }
        );

        // The row is looked up by position at click time. The more icon opens the menu, the row
        // body opens the web page, and other child views do nothing.
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserCardBean.DataBean card = (UserCardBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.more){
                    showCardMenu(card.getId(), cardAdapter, position);
                }else if (view.getId() == R.id.layout){
                    Intent webIntent = new Intent(UserCardActivity.this, WebViewActivity.class);
                    // The URL is the LINGXIAOXI_DZMP base plus the cardId, the stored access token
                    // (empty if missing) and the status bar height as query parameters.
                    webIntent.putExtra("url"  , ConstantUtil.LINGXIAOXI_DZMP +
                            "?cardId=" + card.getId() +
                            "&token=" + ShareUtils.getString(UserCardActivity.this, ConstantUtil.ACCESS_TOKEN, "") +
                            "&statusBarHeight=" + Utils.getStatusBarHeight());
                    // The type extra is the integer 1 and is read by WebViewActivity.
                    webIntent.putExtra("type"  , 1);
                    startActivity(webIntent);
                }
            }
        });

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void exitPage(){
        finish();
    }

    /**
     * Inflates card_dele into a bottom sheet, hides photo_take and relabels photo_book as "转发" in
     * black, so forwarding and closing are the only two actions.
     */
    public void showCardMenu(String cardId, UserCardAdapter adapter, int position){
        View inflatView = getLayoutInflater().inflate(R.layout.card_dele, null, false);
        BottomSheetDialog sheet = new BottomSheetDialog(UserCardActivity.this, R.style.BottomSheetDialog);
        sheet.setContentView(inflatView);
        sheet.show();

        Button sheetClose = inflatView.findViewById(R.id.photo_close);
        Button forward = inflatView.findViewById(R.id.photo_take);
        forward.setVisibility(View.GONE);
        Button quit = inflatView.findViewById(R.id.photo_book);
        quit.setText("转发");
        quit.setTextColor(getResources().getColor(R.color.black));

        RxViewUtil.RxViewOnclick(quit, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The card is read from the adapter at tap time using the position captured when
                // the sheet opened.
                UserCardBean.DataBean card = (UserCardBean.DataBean) adapter.getData().get(position);
                // The checks run in order, so a card that is both private and deleted reports the
                // private message. On either block the sheet stays open.
                if (card.getIfOpened() == 0) {
                    ToastUtil.toastShortMessage("转发失败，对方已将此名片设为私密");
                } else if (card.getIsDeleted() != null && card.getIsDeleted().equals("1")) {
                    ToastUtil.toastShortMessage("转发失败，对方已删除此名片");
                } else {
                    sheet.dismiss();
                    // ForwardSheetFragment.newCardInstance takes a CardHolderBean.DataBean, so the
                    // shown fields are copied across one by one.
                    CardHolderBean.DataBean sharecard = new CardHolderBean.DataBean();
                    sharecard.setPost(card.getPost());
                    sharecard.setOrgName(card.getOrgName());
                    sharecard.setAvatar(card.getAvatar());
                    sharecard.setUserId(card.getUserId());
                    sharecard.setUserCenterAvatar(card.getUserCenterAvatar());
                    sharecard.setId(card.getId());
                    sharecard.setNickName(card.getNickName());
                    sharecard.setDept(card.getDept());
                    sharecard.setEmail(card.getEmail());
                    sharecard.setPhone(card.getPhone());
                    sharecard.setAddress(card.getAddress());
                    sharecard.setUserName(card.getUserName());
                    // ifOpened is turned from a number into a string, so 1 becomes "1".
                    sharecard.setIfOpened(card.getIfOpened() + "");
                    ForwardSheetFragment sheetFragment = ForwardSheetFragment.newCardInstance("card", sharecard);
                    sheetFragment.show(UserCardActivity.this.getSupportFragmentManager(), sheetFragment.getTag());
                }
            }
        });
        // Close only dismisses the sheet and leaves the card list unchanged.
        RxViewUtil.RxViewOnclick(sheetClose, () -> {
            sheet.dismiss();
        });
    }
}
