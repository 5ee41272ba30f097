package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.ui.activity.GroupActivity;
import com.talrivan.chain.ui.activity.ImGroupInfoActivity;
import com.talrivan.chain.ui.activity.ImGroupNameActivity;
import com.talrivan.chain.ui.activity.ImGroupNoticeActivity;
import com.talrivan.chain.ui.activity.MyGroupNameActivity;
import com.talrivan.chain.ui.activity.RemoveActivity;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;
import java.util.stream.Collectors;
import server.Store;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.ImAgreeActivity;
import com.talrivan.chain.ui.activity.ImPeopleActivity;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.talrivan.chain.ui.activity.SearchActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** IM chat and group jobs (F), from the app's start against the stand-in server and IM. */
@RunWith(Jobs.Runner.class)
public class ImTest {

    /** Seeded users: 林小样 (friends with the two others, owner of 青果项目协作群), 周假名, 吴演示. */
    private static final String LIN = "19900005001";
    private static final String ZHOU_ID = "u-5002";

    /** Lets the time pass (delayed work, frames), then settles. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The row at the position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        later(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + list, holder);
        return holder.itemView;
    }

    /** What the IM answers, once its callback has run. */
    private static <T> T im(Consumer<V2TIMValueCallback<T>> ask) {
        AtomicReference<T> answer = new AtomicReference<>();
        ask.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        settle();
        return answer.get();
    }

    /** Opens 通讯录 from the My tab, then 我的群聊. */
    private static GroupActivity myGroups(HomeActivity home) {
        home.homeTabs.getTabAt(HomeActivity.TAB_MY).select();
        settle();
        tap(home.myFragment.getView().findViewById(R.id.collect_layout));
        AddressActivity address = next(AddressActivity.class);
        tap(address.myGroupLayout);
        return next(GroupActivity.class);
    }

    /** The IM ids of a group's members, as the server keeps them. */
    private static List<String> members(String groupId) {
        return store().where("imGroupMembers", "groupId", groupId).stream().map(m -> Store.text(m, "userId")).collect(Collectors.toList());
    }

    /** F2: my group chats, with their member counts; one opens, a message reaches its members. */
    @Test
    public void myGroupChats() {
        GroupActivity groups = myGroups(signIn(LIN));
        assertEquals("2个群聊", groups.groupNumText.getText().toString());
        String shown = texts(groups);
        assertTrue(shown, shown.contains("青果项目协作群(3)") && shown.contains("远帆物流对接群(2)"));

        tap(row(groups.groupRecycler, 0).findViewById(R.id.group_item_layout));
        TUIGroupChatActivity chat = next(TUIGroupChatActivity.class);
        assertEquals("g-7001", chat.chatId);
        assertEquals("青果项目协作群", chat.titleView.getText().toString());
        chat.inputEdit.setText("明早九点开项目例会");
        tap(chat.sendButton);
        assertTrue(texts(chat).contains("明早九点开项目例会"));
        V2TIMConversation theirs = as(ZHOU_ID, () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_g-7001", cb)));
        assertEquals(1, theirs.getUnreadCount());
        assertEquals("明早九点开项目例会", theirs.getLastMessage().getTextElem().getText());
    }

    /** Runs what another user's device would, signed in to the IM as that user; the app's user is signed back in. */
    private static <T> T as(String userId, java.util.function.Supplier<T> work) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(userId, "", null);
        try {
            return work.get();
        } finally {
            V2TIMManager.getInstance().login(me, "", null);
            settle();
        }
    }

    /**
     * F6: group settings. As a member: no dissolving or removing, quitting. As the owner: the
     * name, the notice (a blank one refused), my nickname, removing a member and adding them back,
     * dissolving.
     */
    @Test
    public void groupSettings() {
        HomeActivity home = signIn(LIN);
        GroupActivity groups = myGroups(home);
        tap(row(groups.groupRecycler, 1).findViewById(R.id.group_item_layout));
        tap(next(TUIGroupChatActivity.class).infoButton);
        ImGroupInfoActivity asMember = next(ImGroupInfoActivity.class);
        assertEquals("远帆物流对接群", asMember.groupNameText.getText().toString());
        assertEquals(View.GONE, asMember.dissolveLayout.getVisibility());
        assertEquals(View.GONE, asMember.removeMemberButton.getVisibility());
        tap(asMember.quitLayout);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.cancle));
        assertEquals("已退出群聊", toast());
        next(HomeActivity.class);
        assertEquals(Collections.singletonList("u-5003"), members("g-7002"));

        groups.onResume();
        settle();
        assertEquals("1个群聊", groups.groupNumText.getText().toString());
        tap(row(groups.groupRecycler, 0).findViewById(R.id.group_item_layout));
        TUIGroupChatActivity chat = next(TUIGroupChatActivity.class);
        tap(chat.infoButton);
        ImGroupInfoActivity info = next(ImGroupInfoActivity.class);
        assertEquals("每周五下午同步项目进度", info.noticeText.getText().toString());
        assertEquals("3人", info.memberCountText.getText().toString());
        assertEquals(View.VISIBLE, info.dissolveLayout.getVisibility());

        tap(info.groupNameLayout);
        ImGroupNameActivity name = next(ImGroupNameActivity.class);
        type(name, R.id.group_name_edit, "青果项目攻坚群");
        tap(name.confirmButton);
        info.onActivityResult(100, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("青果项目攻坚群", info.groupNameText.getText().toString());
        assertEquals("青果项目攻坚群", Store.text(store().byId("imGroups", "g-7001"), "name"));

        tap(info.noticeLayout);
        ImGroupNoticeActivity notice = next(ImGroupNoticeActivity.class);
        tap(notice.writeMsgButton);
        type(notice, R.id.group_notice_edit, "  ");
        tap(notice.pushMsgButton);
        assertEquals("群公告不能为空", toast());
        type(notice, R.id.group_notice_edit, "周五改到上午十点同步");
        tap(notice.pushMsgButton);
        info.onActivityResult(200, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("周五改到上午十点同步", info.noticeText.getText().toString());
        V2TIMGroupInfoResult inIm = im((V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) ->
                V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList("g-7001"), cb)).get(0);
        assertEquals("青果项目攻坚群", inIm.getGroupInfo().getGroupName());
        assertEquals("周五改到上午十点同步", inIm.getGroupInfo().getNotification());

        tap(info.myNicknameLayout);
        MyGroupNameActivity nickname = next(MyGroupNameActivity.class);
        type(nickname, R.id.group_name_edit, "林组长");
        tap(nickname, R.id.group_name_but);
        info.onResume();
        settle();
        assertEquals("林组长", info.myNicknameText.getText().toString());

        tap(info.removeMemberButton);
        RemoveActivity remove = next(RemoveActivity.class);
        tap(row(remove.memberRecycler, 1).findViewById(R.id.group_click));
        assertEquals("移出·1", remove.removeButton.getText().toString());
        tap(remove.removeButton);
        assertEquals("移出成功", toast());
        assertEquals(List.of("u-5001", "u-5002"), members("g-7001"));

        info.onResume();
        settle();
        assertEquals("2人", info.memberCountText.getText().toString());
        tap(info.addPeopleButton);
        PeopleGroupActivity add = next(PeopleGroupActivity.class);
        assertEquals("2个好友", ((TextView) add.findViewById(R.id.group_num)).getText().toString());
        RecyclerView friends = add.findViewById(R.id.member_recyclerview);
        tap(row(friends, 0).findViewById(R.id.group_item_layout));
        assertEquals("确定", ((Button) add.findViewById(R.id.add_colleague)).getText().toString());
        tap(row(friends, 1).findViewById(R.id.group_item_layout));
        tap(add, R.id.add_colleague);
        assertEquals(List.of("u-5001", "u-5002", "u-5003"), members("g-7001"));

        tap(info.dissolveLayout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("群聊已解散", toast());
        next(HomeActivity.class);
        assertNull(store().byId("imGroups", "g-7001"));
    }

    /** F1: from a contact found in the contacts' search, a chat; its messages stay; its info: pin, mute, clear, report, make a group. */
    @Test
    public void chatOneToOne() {
        HomeActivity home = signIn(LIN);
        home.homeTabs.getTabAt(HomeActivity.TAB_MY).select();
        settle();
        tap(home.myFragment.getView().findViewById(R.id.collect_layout));
        AddressActivity address = next(AddressActivity.class);
        tap(address.groupSearchLayout);
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.group_search, "周");
        later(1100);
        tap(row(search.findViewById(R.id.member_recyc), 0).findViewById(R.id.card_layout));

        TUIC2CChatActivity chat = next(TUIC2CChatActivity.class);
        assertEquals("周假名", chat.titleView.getText().toString());
        chat.inputEdit.setText("   ");
        tap(chat.sendButton);
        assertEquals(0, chat.messages.size());
        chat.inputEdit.setText("周工，样品明天到");
        tap(chat.sendButton);
        chat.inputEdit.setText("下午三点碰一下");
        tap(chat.sendButton);
        later(50);
        assertTrue(texts(chat).contains("周工，样品明天到\n下午三点碰一下"));
        assertEquals(2, im((V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMMessage>> cb) ->
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(ZHOU_ID, 10, null, cb)).size());

        tap(chat.infoButton);
        ImPeopleActivity info = next(ImPeopleActivity.class);
        tap(info, R.id.group_top_is);
        V2TIMConversation conversation = im(cb -> V2TIMManager.getConversationManager().getConversation("c2c_" + ZHOU_ID, cb));
        assertTrue(conversation.isPinned());
        tap(info, R.id.group_news_is);
        List<V2TIMReceiveMessageOptInfo> opts = im(cb -> V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(ZHOU_ID), cb));
        assertEquals(2, opts.get(0).getC2CReceiveMessageOpt());

        tap(info, R.id.report);
        RequestGroupReportBean report = (RequestGroupReportBean) next(ImAgreeActivity.class).getIntent().getSerializableExtra("data");
        assertEquals(ZHOU_ID, report.getTipAccount());
        assertEquals(1, report.getTipType());
        tap(info, R.id.creategroup);
        next(PeopleGroupActivity.class);

        tap(info, R.id.group_del);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("已清空", toast());
        tap(info, R.id.top_return);
        TUIC2CChatActivity again = next(TUIC2CChatActivity.class);
        assertEquals(0, again.messages.size());
    }
}
