/*
 * Builds an address-book screen that shows the user's friends grouped under acronym headers, a
 * letter sidebar for jumping through them, new-applicant cards, badge dots, and shortcut tiles
 * that open other screens. initViews binds the views and the sidebar listener, and initData then
 * reads those fields to attach the adapters and click handlers, load the friends once and set the
 * firm title. onResume reloads the badge flags and the friends on every return. After layout it
 * also rebuilds letterPositions, which the sidebar listener reads to scroll; until that runnable
 * has run, the map is null and letter taps do nothing.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.letter.LetterFromActivity;
import com.talrivan.chain.view.LetterSideBar;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AddressBookBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.FriendAdapter;
import app.adapter.UserCardAdapter2;
import app.contact.FriendIndexDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Activity wired through the BaseActivity hooks it overrides; initData uses view fields that only
 * initViews assigns, so initViews has to run first.
 */
public class AddressActivity extends BaseActivity {

    public ConstraintLayout notGroupLayout;
    public TextView dongNotTitle;
    public Button codeLoginButton;
    public ConstraintLayout chatTop;
    public ConstraintLayout notCertLayout;
    public Button codeCertButton;
    public RecyclerView memberRecyclerView;
    public ConstraintLayout myFollowLayout;
    public ConstraintLayout myGroupLayout;
    public TextView firmName;
    public ConstraintLayout myFirmLayout;
    public ImageView findFriend;
    public RecyclerView userCardRecyclerView;
    public UserCardAdapter2 userCardAdapter;
    public ConstraintLayout newPeopleLayout;
    public FriendAdapter friendAdapter;
    public TextView groupNum;
    public ImageView moreIcon;
    public ConstraintLayout groupSearchLayout;
    public ConstraintLayout myCardLayout;
    public LetterSideBar letterSideBar;
    public NestedScrollView scrollView;
    /**
     * Maps a group acronym to the Y offset passed to scrollView.scrollTo; it is replaced each time
     * onResume's friend load posts its measuring runnable.
     */
    public HashMap<String, Integer> letterPositions;
    /**
     * Reference view whose on-screen Y, together with newPeopleLayout's, turns a friend row's top
     * into a scroll offset.
     */
    public View anchorView;
    /**
     * Logged-in user id read from preferences, re-read on every resume; openLetterFrom and the
     * badge-flag request use it.
     */
    public String userId;
    public UnreadCountTextView msgUnread;
    /**
     * Badge dots that onResume shows or hides from the flags in the address-book response.
     */
    public View myFollowNews, myGroupNews, myLaiNews, myCardNews, myLxxNews;
    public ConstraintLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    public void initViews() {

        // Sidebar taps scroll the outer NestedScrollView, not the RecyclerView, so the stored
        // offsets must be scroll-view coordinates.
        letterSideBar = (LetterSideBar) findViewById(R.id.contact_indexBar);
        letterSideBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
            @Override
            public void onLetterSelected(CharSequence letter, boolean fromTouch) {
                // The containsKey check prevents unboxing a null Integer; a letter with no
                // measured group is ignored.
                if (letterPositions != null && letterPositions.containsKey(letter)) {
                    Integer position = letterPositions.get(letter);
                    // 滚动到对应位置
                    scrollView.scrollTo(0, position);
                }
                // The search entry that onResume puts at index 0 of the sidebar has no group, so
                // it gets its own case that jumps to the top; this check runs whether or not the
                // map lookup matched.
                if (letter.equals("🔍")) {
                    scrollView.scrollTo(0, 0);
                }
            }
        });

        // Opens the dynamics screen with no extra, unlike the friend-row click below, which passes
        // an "id".
        RxViewUtil.RxViewOnclick(findViewById(R.id.dy_layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(AddressActivity.this, PeopleDynActivity.class);
                AddressActivity.this.startActivity(intent);
            }
        });

        RxViewUtil.RxViewOnclick(findViewById(R.id.top_return), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });

        notGroupLayout = findViewById(R.id.not_group);
        scrollView = findViewById(R.id.scorll);
        chatTop = findViewById(R.id.chat_top);
        // Applies BaseActivity's top spacing to the header bar.
        intervalTop(chatTop);
        dongNotTitle = findViewById(R.id.dong_not_title);
        codeLoginButton = findViewById(R.id.code_login_but);
        notCertLayout = findViewById(R.id.not_cert);
        codeCertButton = findViewById(R.id.code_cert_but);
        memberRecyclerView = findViewById(R.id.member_recyclerview);
        myFollowLayout = findViewById(R.id.my_follow_layout);
        myGroupLayout = findViewById(R.id.my_group_layout);
        firmName = findViewById(R.id.firm_name);
        myFirmLayout = findViewById(R.id.my_firm_layout);
        findFriend = findViewById(R.id.find_friend);
        userCardRecyclerView = findViewById(R.id.user_card);
        newPeopleLayout = findViewById(R.id.new_people_layout);
        groupNum = findViewById(R.id.group_num);
        moreIcon = findViewById(R.id.more_icon);
        groupSearchLayout = findViewById(R.id.group_search_lay);
        myCardLayout = findViewById(R.id.my_card_layout);
        anchorView = findViewById(R.id.view);
        msgUnread = findViewById(R.id.msgUnread);
        myFollowNews = findViewById(R.id.my_follow_news);
        myGroupNews = findViewById(R.id.my_group_news);
        myLaiNews = findViewById(R.id.my_lai_news);
        myCardNews = findViewById(R.id.my_card_news);
        myLxxNews = findViewById(R.id.my_lxx_news);
        rootLayout = findViewById(R.id.layout);

    }

    @Override
    public void initData() {

        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        userCardAdapter = new UserCardAdapter2();
        // Horizontal strip of new-applicant cards; a click on any child of any card opens
        // InviteActivity, and the position is ignored.
        userCardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userCardRecyclerView.setAdapter(userCardAdapter);
        userCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(AddressActivity.this, InviteActivity.class);
                startActivity(intent);
            }
        });


        friendAdapter = new FriendAdapter();
        memberRecyclerView.setWillNotDraw(false);
        // The friend list is given a fixed size and a vertical linear layout; its rows are later
        // located through this LinearLayoutManager when the letter offsets are measured.
        memberRecyclerView.setHasFixedSize(true);
        memberRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberRecyclerView.setAdapter(friendAdapter);

        // Position indexes the flattened friend list set in the load callbacks. A click on the row
        // body opens the card screen under "userid", and any other child view opens dynamics under
        // "id"; both pass the friend's imUserId.
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 处理点击事件
                if (view.getId() == R.id.group_item_layout) {
                    Intent intent = new Intent(AddressActivity.this, SCardActivity.class);
                    intent.putExtra("userid", ((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getImUserId());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(AddressActivity.this, PeopleDynActivity.class);
                    intent.putExtra("id", ((MyFriendBean.DataBeanX.DataBean) adapter.getData().get(position)).getImUserId());
                    startActivity(intent);
                }
            }
        });

        //跳转内部网页
        RxViewUtil.RxViewOnclick((ConstraintLayout) findViewById(R.id.my_lxx_layout), () ->{
            // Packs the stored user id, mobile and access token into a WebviewBean, with empty
            // strings for the other three fields, so the H5 page can receive them in one
            // parameter.
            WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,""),ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE,""),
                    "",ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,""),
                    "","");

            //将webviewBean转成json字符串
            String userJson = new Gson().toJson(webviewBean);
            // NO_WRAP keeps the Base64 on one line. Uri.encode is still needed because Base64
            // output may contain '+', '/' and '=', which have meaning inside a query string.
            String webviecode = Base64.encodeToString(userJson.getBytes(), Base64.NO_WRAP);

            Bundle  console = new Bundle ();
            console.putString("url", ConstantUtil.LINGXIAOXI_H5+"?chatId="+ConstantUtil.customer+"&webCode="+Uri.encode(webviecode)+"&sourceType=1");
            // Starts the web screen by its registered name through TUICore, with the URL in the
            // bundle under "url".
            TUICore.startActivity("WebViewActivity", console);
        });

        //我的关注
        RxViewUtil.RxViewOnclick(myFollowLayout, () -> {
            openMyOrgin();
        });

        RxViewUtil.RxViewOnclick(myGroupLayout, () -> {
            openGroup();
        });

        //我的名片
        RxViewUtil.RxViewOnclick(myFirmLayout, ()-> {
            openAiCard();
        });

        //找找人
        RxViewUtil.RxViewOnclick(findFriend, () -> {
            openAddFriend();
        });

        //邀请好友
        RxViewUtil.RxViewOnclick(newPeopleLayout, () -> {
            openInvite();
        });

        //搜索好友
        RxViewUtil.RxViewOnclick(groupSearchLayout, () -> {
            openSearch();
        });

        RxViewUtil.RxViewOnclick(myCardLayout, () -> {
            openLetterFrom();
        });


        ShareUtils.getString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, "");
        // The short firm name is applied at the end of initData without waiting for the friend
        // request.
        String title = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, "");
        // Friends are requested by the stored ID key, not USER_ID. The response holds groups, each
        // with an acronym and a list of friends.
        HttpGetMessage.getInstance().getfriends(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""), new ModelCallback<MyFriendBean>() {
            @Override
            public void onSuccess(MyFriendBean data) {
                List<MyFriendBean.DataBeanX.DataBean> list = new ArrayList<>();
                // Flattening copies each group's acronym onto every friend in it; for example,
                // group A with 2 friends and group B with 3 gives a list of 5 tagged A, A, B, B,
                // B, which the index decoration reads.
                for (MyFriendBean.DataBeanX item : data.getData()) {
                    for (int i = 0; i < item.getData().size(); i++) {
                        item.getData().get(i).setAcronym(item.getAcronym());
                        list.add(item.getData().get(i));
                    }
                }
                if (friendAdapter != null){
                    friendAdapter.setNewData(list);
                    friendAdapter.notifyDataSetChanged();

                    if (list.size() > 0){
                        // Any existing decoration at index 0 is removed before the new one is
                        // added, so loads from initData and each onResume don't stack headers.
                        FriendIndexDecoration getFriendIndexDecoration = new FriendIndexDecoration(list,AddressActivity.this);
                        if (memberRecyclerView.getItemDecorationCount() > 0)
                            memberRecyclerView.removeItemDecorationAt(0);
                        memberRecyclerView.addItemDecoration(getFriendIndexDecoration);
                    }
                    // Shows the number of friends after flattening, not the number of groups.
                    groupNum.setText(list.size()+"个好友");
                }


            }

            // Errors and failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(String error) {

            }


            @Override
            public void onFailure(String error) {

            }

        });

        // The title is set only when the firm-name view exists in the layout.
        if (firmName == null)
            return;
        firmName.setText(title);

    }

    /**
     * No intent extras are read by this screen.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    private void openMyOrgin(){
        Intent intent = new Intent(AddressActivity.this, MyOrginActivity.class);
        startActivity(intent);
    }

    private void openGroup(){
        Intent intent = new Intent(AddressActivity.this, GroupActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the card screen with type "1" as a string extra.
     */
    private void openAiCard(){
        Intent intent = new Intent(AddressActivity.this, AiCardActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    private void openAddFriend(){
        Intent intent = new Intent(AddressActivity.this, AddFriendActivity.class);
        startActivity(intent);
    }

    private void openInvite(){
        Intent intent = new Intent(AddressActivity.this, InviteActivity.class);
        startActivity(intent);
    }

    private void openSearch(){
        Intent intent = new Intent(AddressActivity.this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * The letter screen opens only after the unread-count request answers. On success the count is
     * added as int "notReadNum"; on error or failure the same intent starts without it, so the
     * user still navigates.
     */
    private void openLetterFrom(){
        Intent intent = new Intent(AddressActivity.this, LetterFromActivity.class);
        HttpGetMessage.getInstance().userNotReadCount(userId, new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(LikeNumBean data) {
                startActivity(intent.putExtra("notReadNum", (int) data.getData()));
            }

            @Override
            public void onError(String message) {
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reading the id here picks up a different logged-in user on return.
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // Each flag equal to 1 shows its dot, and any other value hides it; all dots are set on
        // every response.
        HttpGetMessage.getInstance().getaddresDynmaicFlags(userId, new ModelCallback<AddressBookBean>() {
            @Override
            public void onSuccess(AddressBookBean data) {
                AddressBookBean.DataBean data1 = data.getData();
                if (data1.getLingxiaoxiDynamicFlag()==1){
                    myLxxNews.setVisibility(View.VISIBLE);
                }else {
                    myLxxNews.setVisibility(View.GONE);
                }

                // For example, 150 shows "99+", 7 shows "7", and 0 hides the counter.
                if (data1.getNewApplyUnreadCount()>= 1){
                    msgUnread.setVisibility(View.VISIBLE);
                    if (data1.getNewApplyUnreadCount()>99)
                        msgUnread.setText("99+");
                    else
                        msgUnread.setText(data1.getNewApplyUnreadCount()+"");
                }else {
                    msgUnread.setVisibility(View.GONE);
                }

                if (data1.getLetterDynamicFlag()==1){
                    myLaiNews.setVisibility(View.VISIBLE);
                }else {
                    myLaiNews.setVisibility(View.GONE);
                }

                if (data1.getDynaDynamicFlag()==1){
                    myCardNews.setVisibility(View.VISIBLE);
                }else {
                    myCardNews.setVisibility(View.GONE);
                }

                if (data1.getOrgDynamicFlag()==1){
                    myFollowNews.setVisibility(View.VISIBLE);
                }else {
                    myFollowNews.setVisibility(View.GONE);
                }

                if (data1.getGroupDynamicFlag()==1){
                    myGroupNews.setVisibility(View.VISIBLE);
                }else {
                    myGroupNews.setVisibility(View.GONE);
                }

                // At most two applicant cards are shown. With 5 applicants the first two are taken
                // with subList and the more icon appears; with 2 or fewer all are shown and the
                // icon is hidden.
                if (data.getData().getNewApplyUserList().size() <= 2){
                    userCardAdapter.setNewData(data.getData().getNewApplyUserList());
                    moreIcon.setVisibility(View.GONE);
                }else {
                    List<AddressBookBean.DataBean.Data> userList = data.getData().getNewApplyUserList().subList(0, 2);
                    userCardAdapter.setNewData(userList);
                    moreIcon.setVisibility(View.VISIBLE);
                }

                userCardAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }

        });


        // Friends are fetched again on every resume and flattened the same way as in initData;
        // this copy also drives the background, the sidebar and the letter offsets.
        HttpGetMessage.getInstance().getfriends(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""), new ModelCallback<MyFriendBean>() {
            @Override
            public void onSuccess(MyFriendBean data) {
                List<MyFriendBean.DataBeanX.DataBean> list = new ArrayList<>();
                for (MyFriendBean.DataBeanX item : data.getData()) {
                    for (int i = 0; i < item.getData().size(); i++) {
                        item.getData().get(i).setAcronym(item.getAcronym());
                        list.add(item.getData().get(i));
                    }
                }
                // The background is white when there are no groups at all, and left_bg otherwise.
                if (data.getData().size() == 0){
                    rootLayout.setBackgroundColor(AddressActivity.this.getResources().getColor(R.color.white));
                }else {
                    rootLayout.setBackgroundColor(AddressActivity.this.getResources().getColor(R.color.left_bg));
                }
                // One sidebar letter per group, in the order the server returns them, with the
                // search entry at index 0; groups A and C give ["🔍", "A", "C"].
                List<String> stringList = data.getData().stream().map(MyFriendBean.DataBeanX::getAcronym).collect(Collectors.toList());
                stringList.add(0, "🔍");
                String[] letters = stringList.toArray(new String[stringList.size()]);
                letterSideBar.setLetters(letters);
                // The sidebar appears only with more than 3 groups and more than 20 friends; 4
                // groups with 21 friends show it, while 4 groups with 20 friends or 3 groups with
                // 50 friends hide it.
                if (data.getData().size() >3){
                    if (list.size()>20)
                        letterSideBar.setVisibility(View.VISIBLE);
                    else
                        letterSideBar.setVisibility(View.GONE);
                }else{
                    letterSideBar.setVisibility(View.GONE);
                }

                if (friendAdapter != null){
                    friendAdapter.setNewData(list);
                    friendAdapter.notifyDataSetChanged();

                    if (list.size() > 0){
                        FriendIndexDecoration getFriendIndexDecoration = new FriendIndexDecoration(list,AddressActivity.this);
                        if (memberRecyclerView.getItemDecorationCount() > 0)
                            memberRecyclerView.removeItemDecorationAt(0);
                        memberRecyclerView.addItemDecoration(getFriendIndexDecoration);
                    }
                    groupNum.setText(list.size()+"个好友");
                }

                // Measuring is deferred until the RecyclerView has laid out the new data, so row
                // tops and screen locations reflect the freshly set list.
                memberRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        letterPositions = new HashMap<>();
                        letterPositions.clear();
                        // Despite its name, this holds the adapter position of each group's first
                        // friend, advanced by the group size; groups of sizes 3 and 2 start at 0
                        // and 3.
                        int scrollY = 0;
                        for (MyFriendBean.DataBeanX friendClass : data.getData()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) memberRecyclerView.getLayoutManager();
                            // If the layout manager has no view for that position, no offset is
                            // stored and that letter does nothing when tapped.
                            View itemView = layoutManager.findViewByPosition(scrollY);
                            // y值基数
                            int[] location = new int[2];
                            // Both screen locations are read inside the loop at run time, so they
                            // reflect the scroll position at the moment the runnable executes.
                            anchorView.getLocationOnScreen(location);
                            int anchorY = location[1];
                            int[] location2 = new int[2];
                            newPeopleLayout.getLocationOnScreen(location2);
                            int newPeopleY = location2[1];
                            if (itemView != null) {
                                int decoratedTop = layoutManager.getDecoratedTop(itemView);
                                // The decorated top includes the header drawn by the decoration,
                                // and the anchor-minus-tile distance is added to it; for example,
                                // a top of 120 with anchorY 900 and newPeopleY 300 stores 720.
                                int newPosition = decoratedTop + anchorY - newPeopleY;
                                letterPositions.put(friendClass.getAcronym(), newPosition);
                            }
                            // Moves to the first friend of the next group in the flattened list.
                            scrollY += friendClass.getData().size();
                        }
                    }
                });

            }

            @Override
            public void onError(String error) {

            }


            @Override
            public void onFailure(String error) {

            }

        });


    }
}
