/*
 * Shows a two-page screen of incoming friend requests and group invitations, switched only through
 * a tab bar. initViews binds the views and the add-friend button, and initEvents, which reads the
 * fields that initViews sets and so has to run after it, marks received applications as read on
 * the server, wires the back button and connects the tabs to a ViewPager2 holding one fragment per
 * page. The tab titles, the tabs and the fragment list share the same index order: 0 is friend
 * requests and 1 is group invitations.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.forward.GroupInviteFragment;
import app.forward.NewFriendFragment;
import app.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public NewFriendFragment friendFragment;
    public GroupInviteFragment groupFragment;

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Hides the soft keyboard before finishing, so it does not stay open over the screen being
     * returned to.
     */
    private void closeSelf() {
        KeyboardUtil.hideKeyboard(this);
        finish();
    }

    /**
     * Indexed by page position in setTabText, so it needs at least as many entries as the
     * fragments list, in the same order.
     */
    public String[] tabTitles = new String[] {"好友申请", "群聊邀请"};
    public TextView titleView;
    public ImageView returnButton;
    public ViewGroup topBar;
    public ConstraintLayout myGroupLayout;

    /**
     * Called by TabLayoutMediator once for each adapter position when the tabs are built.
     */
    private void setTabText(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    public ImageView findFriendButton;

    @Override
    public void initEvents() {
        // The stored user id defaults to an empty string when none is saved. The request is still
        // sent with it, and every callback is empty, so the outcome is ignored and never blocks
        // the screen.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().setApplyRecAsRead(userId, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(returnButton, () -> closeSelf());
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));

        // Both fragments are created once here, and the adapter hands back these same instances by
        // position.
        List<Fragment> fragments = new ArrayList<>();
        friendFragment = new NewFriendFragment();
        groupFragment = new GroupInviteFragment();
        fragments.add(friendFragment);
        fragments.add(groupFragment);

        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // attach() rebuilds the tab bar from the adapter's item count and labels each tab through
        // setTabText. For example, two fragments give two tabs titled tabTitles[0] and
        // tabTitles[1].
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabText(tab, position)).attach();
        // With swiping turned off, the page changes only when a tab is selected.
        viewPager.setUserInputEnabled(false);
    }

    @Override
    public void initViews() {
        // The view ids come from activity_invite, and every field bound here is used later by
        // initEvents.
        topBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        myGroupLayout = findViewById(R.id.my_group_layout);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        findFriendButton = findViewById(R.id.find_friend);
        // Opens AddFriendActivity on top of this screen, leaving this one in the back stack.
        RxViewUtil.RxViewOnclick(findFriendButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivity(new Intent(InviteActivity.this, AddFriendActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }
}
