/*
 * Drives the app's chat and group features from sign-in under Robolectric, then checks each
 * outcome three ways: in the views, in the server's Store tables and in the IM SDK's own answers.
 * Every test begins with signIn and taps through real activities, feeding activity results back by
 * hand where one screen returns to another. A few helpers carry the shared steps. later and
 * started advance the main looper until delayed work or a started screen shows up, and rowWith and
 * shown read text out of lists and dialogs. im turns a V2TIM callback into a return value, and as
 * switches the IM login to another user to see what their device would receive.
 */
package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.forward.ForwardSheetFragment;
import app.push.PushManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.CreateFirmGroupActivity;
import com.talrivan.chain.ui.activity.CreateGroupActivity;
import com.talrivan.chain.ui.activity.CreateGroupNamesActivity;
import com.talrivan.chain.ui.activity.FollowActivity;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.talrivan.chain.ui.activity.GroupAddFriendActivity;
import com.talrivan.chain.ui.activity.GroupFirmActivity;
import com.talrivan.chain.ui.activity.GroupActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.ImAgreeActivity;
import com.talrivan.chain.ui.activity.ImGroupInfoActivity;
import com.talrivan.chain.ui.activity.ImGroupNameActivity;
import com.talrivan.chain.ui.activity.ImGroupNoticeActivity;
import com.talrivan.chain.ui.activity.ImPeopleActivity;
import com.talrivan.chain.ui.activity.MyGroupNameActivity;
import com.talrivan.chain.ui.activity.OtherCardActivity;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.RemoveActivity;
import com.talrivan.chain.ui.activity.SearchActivity;
import com.talrivan.chain.ui.activity.SelectMyCollectActivity;
import com.talrivan.chain.ui.activity.SelectUserOrgActivity;
import com.talrivan.chain.ui.activity.TransmitSearchActivity;
import com.talrivan.chain.ui.activity.TransmitSearchMemberActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.CreateGroupNameActivity;
import com.talrivan.chain.ui.activity.group.MyGroupActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.talrivan.chain.ui.activity.group.SelectOrgUserActivity;
import com.talrivan.chain.ui.activity.qrcode.GroupQRCodeActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MemberCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipMessage;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.BCardMessageHolder;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIForwardSelectActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.Server;
import server.Store;

/** IM chat and group jobs (F), from the app's start against the stand-in server and IM. */
@RunWith(Jobs.Runner.class)
public class ImTest {

    /** Seeded users: 林小样 (friends with the two others and four more, owner of 青果项目协作群), 周假名, 吴演示. */
    private static final String LIN = "19900005001";
    /**
     * Unlike the phone-number constants used for signIn, this is the IM account id of the second
     * seeded user. It builds conversation ids such as c2c_u-5002 and is what reports, chat history
     * and forward records are checked against.
     */
    private static final String ZHOU_ID = "u-5002";
    /** 吴演示 (远帆虚构), with the monitoring group 港口业务 / 重点客户 (青果示例科技, 虚构港航, 青果样例数据: no members). */
    private static final String WU = "19900005003";
    /** 钱样例 (远帆虚构), in no group chat, following 远帆样本 (默认分组) and 青果示例科技, 远帆虚构物流, 示例云端 (合作伙伴). */
    private static final String QIAN = "19900005010";

    /** Lets the time pass (delayed work, frames), then settles. */
    private static void later(long millis) {
        // Moves the main looper's clock forward, so Handler posts whose delay falls inside the
        // window run now instead of never. Tests that wait for debounced or delayed UI work depend
        // on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // settle follows every clock step, so work the delayed tasks queue is handled before the
        // caller reads any state.
        settle();
    }

    /** The screen of the class once the app has started it (work on other threads first: 5 s at most), set up. */
    private static <T extends Activity> T started(Class<T> type) {
        // The bound is on real time while each pass advances looper time by only 50 ms. A screen
        // started after background threads answer therefore still gets up to 5 s of wall clock,
        // not 5 s of looper time.
        for (long end = System.currentTimeMillis() + 5000; startedIntent(type) == null && System.currentTimeMillis() < end; ) {
            later(50);
        }
        // Reached whether or not the intent turned up within the bound, so a screen that never
        // started is reported by next rather than by this loop.
        return next(type);
    }

    /** The first row of a list that shows the text. */
    private static View rowWith(RecyclerView list, String text) {
        // Goes by the adapter's item count rather than the child views, and asks row for each
        // position in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A fresh builder per row keeps texts from earlier rows out of the match. contains is
            // a partial match, so a short name finds the row that shows the full company name.
            if (texts(row, new StringBuilder()).contains(text)) {
                return row;
            }
        }
        // Failing here with the list and text named avoids a NullPointerException at the caller's
        // findViewById, which would not say what was missing.
        throw new AssertionError("no row shows " + text + " in " + list);
    }

    /** Every text a dialog shows. */
    private static String shown(Dialog dialog) {
        // Reads from the window's decor view, so the title, the message and any custom layout all
        // land in one string.
        return texts(dialog.getWindow().getDecorView(), new StringBuilder());
    }

    /** What the IM answers, once its callback has run. */
    private static <T> T im(Consumer<V2TIMValueCallback<T>> ask) {
        // The holder exists only so the anonymous callback can write the answer. If the callback
        // has not run by the time settle returns, the result is null.
        AtomicReference<T> answer = new AtomicReference<>();
        ask.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t);
            }

            @Override
            public void onError(int code, String desc) {
                // An IM error fails the test at once with its code and description, instead of a
                // null answer surfacing later as a confusing assertion.
                throw new AssertionError(code + " " + desc);
            }
        });
        // The SDK may answer after the call has returned, so settle gives a queued callback its
        // turn before the answer is read.
        settle();
        return answer.get();
    }

    /** Opens 通讯录 from the My tab, then 我的群聊. */
    private static GroupActivity myGroups(HomeActivity home) {
        AddressActivity address = contacts(home);
        // myGroupLayout is the entry that leads to the group list. The caller gets back the
        // GroupActivity it starts.
        tap(address.myGroupLayout);
        return next(GroupActivity.class);
    }

    /** The IM ids of a group's members, as the server keeps them. */
    private static List<String> members(String groupId) {
        // Reads the server's imGroupMembers rows, not the IM, so it shows what the server's group
        // calls stored. The result keeps the table's order: groupSettings compares it to List.of
        // in that order, while other tests turn it into a set.
        return store().where("imGroupMembers", "groupId", groupId).stream().map(m -> Store.text(m, "userId")).collect(Collectors.toList());
    }

    /** Runs what another user's device would, signed in to the IM as that user; the app's user is signed back in. */
    private static <T> T as(String userId, Supplier<T> work) {
        // Remembered so the app's own user can be signed back in; the login calls pass an empty
        // signature and no callback.
        String me = V2TIMManager.getInstance().getLoginUser();
        // Between the two logins the SDK acts as userId: queries answer from that user's side and
        // sends come from them.
        V2TIMManager.getInstance().login(userId, "", null);
        try {
            return work.get();
        } finally {
            V2TIMManager.getInstance().login(me, "", null);
            settle();
        }
    }

    /** Finds a contact in 通讯录's search and opens the chat with them. */
    private static TUIC2CChatActivity chatWith(HomeActivity home, String words) {
        AddressActivity address = contacts(home);
        // Goes through the contacts screen's search entry, not the conversation list, so a contact
        // is reachable even with no chat yet.
        tap(address.groupSearchLayout);
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.group_search, words);
        // 1100 ms of looper time passes before the results are read. Search work that the screen
        // posts with a delay therefore has run, and member_recyc is filled.
        later(1100);
        // Only the first result is opened, so the words must match the wanted contact before any
        // other.
        tap(row(search.findViewById(R.id.member_recyc), 0).findViewById(R.id.card_layout));
        return next(TUIC2CChatActivity.class);
    }

    /** Opens the page of 灵小犀 from 通讯录: a WebViewActivity whose page the test speaks for. */
    private static WebViewActivity webPage(HomeActivity home) {
        // my_lxx_layout is tapped on the contacts screen that contacts returns.
        tap(contacts(home), R.id.my_lxx_layout);
        return next(WebViewActivity.class);
    }

    /** A link tapped in a page, as the WebView hands it to its client. */
    private static WebResourceRequest link(String url) {
        // Only the URL varies between calls. The rest describes a main-frame GET from a user
        // gesture with no headers, so the client sees an ordinary tapped link rather than a
        // redirect.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** From a contact found in the contacts' search, a chat; its messages stay; its info: pin, mute, clear, report, make a group. */
    @Test
    public void chatOneToOne() {
        TUIC2CChatActivity chat = chatWith(signIn(LIN), "周");
        assertEquals("周假名", chat.titleView.getText().toString());
        // Whitespace only: after the tap the message list must still be empty, so blank input
        // never reaches the IM.
        chat.inputEdit.setText("   ");
        tap(chat.sendButton);
        assertEquals(0, chat.messages.size());
        chat.inputEdit.setText("周工，样品明天到");
        tap(chat.sendButton);
        chat.inputEdit.setText("下午三点碰一下");
        tap(chat.sendButton);
        // 50 ms of looper time lets the list show both sent messages before its text is read.
        later(50);
        // texts joins the two bubbles with a newline in view order, so this also checks that they
        // appear in the order sent.
        assertTrue(texts(chat).contains("周工，样品明天到\n下午三点碰一下"));
        // The IM's own history with the peer, with a page size of 10, confirms that both messages
        // were sent and not just drawn.
        assertEquals(2, im((V2TIMValueCallback<List<V2TIMMessage>> cb) ->
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(ZHOU_ID, 10, null, cb)).size());

        tap(chat.infoButton);
        ImPeopleActivity info = next(ImPeopleActivity.class);
        // The pin switch is read back through the IM conversation, whose id for a one-to-one chat
        // is c2c_ plus the peer's id.
        tap(info, R.id.group_top_is);
        V2TIMConversation conversation = im(cb -> V2TIMManager.getConversationManager().getConversation("c2c_" + ZHOU_ID, cb));
        assertTrue(conversation.isPinned());
        // The mute switch is read back as the peer's C2C receive option; the test expects the
        // value 2 after one tap.
        tap(info, R.id.group_news_is);
        List<V2TIMReceiveMessageOptInfo> opts = im(cb -> V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(ZHOU_ID), cb));
        assertEquals(2, opts.get(0).getC2CReceiveMessageOpt());

        // Report opens ImAgreeActivity with a RequestGroupReportBean in its data extra. For this
        // one-to-one chat it names the peer's account and type 1.
        tap(info, R.id.report);
        RequestGroupReportBean report = (RequestGroupReportBean) next(ImAgreeActivity.class).getIntent().getSerializableExtra("data");
        assertEquals(ZHOU_ID, report.getTipAccount());
        assertEquals(1, report.getTipType());
        // Only the start of the picker is checked, and the test keeps using the same info screen
        // afterwards.
        tap(info, R.id.creategroup);
        next(PeopleGroupActivity.class);

        tap(info, R.id.group_del);
        // The clear asks for confirmation first; its positive button is what clears.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("已清空", toast());
        // Going back starts a new chat activity. An empty list on that fresh screen shows the
        // history was cleared in the IM, not only in the old screen's adapter.
        tap(info, R.id.top_return);
        TUIC2CChatActivity again = next(TUIC2CChatActivity.class);
        assertEquals(0, again.messages.size());
    }

    /** My group chats, with their member counts; one opens, a message reaches its members. */
    @Test
    public void myGroupChats() {
        GroupActivity groups = myGroups(signIn(LIN));
        // The header counts the signed-in user's groups, two for this seeded user.
        assertEquals("2个群聊", groups.groupNumText.getText().toString());
        String shown = texts(groups);
        // Each name is followed by its member count in brackets. The whole screen text is the
        // assertion message, so a failure prints what was shown.
        assertTrue(shown, shown.contains("青果项目协作群(3)") && shown.contains("远帆物流对接群(2)"));

        tap(row(groups.groupRecycler, 0).findViewById(R.id.group_item_layout));
        TUIGroupChatActivity chat = next(TUIGroupChatActivity.class);
        // chatId is the IM group id, which is also the server's group id.
        assertEquals("g-7001", chat.chatId);
        assertEquals("青果项目协作群", chat.titleView.getText().toString());
        chat.inputEdit.setText("明早九点开项目例会");
        tap(chat.sendButton);
        assertTrue(texts(chat).contains("明早九点开项目例会"));
        // Read as another member, whose group conversation id is group_ plus the group id. One
        // unread message, with this text as the last one, proves the send reached the others.
        V2TIMConversation theirs = as(ZHOU_ID, () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_g-7001", cb)));
        assertEquals(1, theirs.getUnreadCount());
        assertEquals("明早九点开项目例会", theirs.getLastMessage().getTextElem().getText());
    }

    /**
     * A group from a friend and two colleagues picked in the user's organisation, named;
     * confirming with no one picked does nothing. The server makes the group, the IM holds it, the
     * creation notice reaches the members, the group chat opens.
     */
    @Test
    public void groupFromContactsAndColleagues() {
        TUIC2CChatActivity chat = chatWith(signIn(LIN), "吴");
        tap(chat.infoButton);
        tap(next(ImPeopleActivity.class), R.id.creategroup);
        PeopleGroupActivity pick = next(PeopleGroupActivity.class);
        // Confirming before anyone is picked leaves the server with its three seeded groups and
        // starts no group chat.
        tap(pick, R.id.add_colleague);
        assertEquals(3, store().table("imGroups").size());
        assertNull(startedIntent(TUIGroupChatActivity.class));

        tap(pick, R.id.groupname_notice);
        CreateGroupNamesActivity naming = next(CreateGroupNamesActivity.class);
        type(naming, R.id.group_name_edit, "样品对接小组");
        tap(naming.confirmButton);
        // Robolectric does not hand a finished activity's result to the one below, so the naming
        // screen's result is passed in with 201 as the request code.
        pick.onActivityResult(201, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        // The friend is picked by position. Row 3 depends on the seeded friends' order.
        tap(row(pick.findViewById(R.id.member_recyclerview), 3).findViewById(R.id.group_item_layout));
        tap(pick, R.id.user_set);
        SelectMyCollectActivity colleagues = next(SelectMyCollectActivity.class);
        // The header counts the user's colleague sources, four of them; row 0 leads into the
        // organisation's member list.
        assertEquals("4个同事", colleagues.groupNumView.getText().toString());
        tap(row(colleagues.groupRecycler, 0).findViewById(R.id.group_item_layout));
        SelectUserOrgActivity organisation = next(SelectUserOrgActivity.class);
        RecyclerView people = organisation.findViewById(R.id.group_recyc);
        tap(rowWith(people, "周假名").findViewById(R.id.group_item_layout));
        tap(rowWith(people, "安示例").findViewById(R.id.group_item_layout));
        Button confirm = organisation.findViewById(R.id.add_colleague);
        // The count covers every pick so far: one friend from the first screen plus two colleagues
        // gives 确定·3.
        assertEquals("确定·3", confirm.getText().toString());
        tap(confirm);
        // 100 ms of looper time lets creation finish and the group chat start.
        later(100);

        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        assertEquals("样品对接小组", group.titleView.getText().toString());
        assertTrue(texts(group).contains("林小样 创建群组"));
        // The new group is looked up in the server by its name, and its id must match the chat
        // that opened.
        String groupId = Store.text(store().find("imGroups", "name", "样品对接小组"), "id");
        assertEquals(groupId, group.chatId);
        // Four members: the three picked plus the creator, who was never picked.
        assertEquals(Set.of("u-5001", "u-5002", "u-5003", "u-5004"), new HashSet<>(members(groupId)));
        assertEquals("u-5001", Store.text(store().byId("imGroups", groupId), "owner"));
        // Each picked member who is checked sees exactly one unread message, the creation notice.
        for (String member : List.of("u-5002", "u-5003")) {
            V2TIMConversation theirs = as(member, () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_" + groupId, cb)));
            assertEquals(1, theirs.getUnreadCount());
        }
    }

    /**
     * A follow group's group chat: a follow group with no certified company can't
     * start one; from a group's sheet its certified companies (one left out) make a group of their
     * people: the server makes it, the IM holds it, the group chat opens. From the view by
     * company, all certified companies followed are offered; with none picked nothing is made.
     */
    @Test
    public void groupFromFollowedCompanies() {
        HomeActivity home = signIn(QIAN);
        GroupActivity groups = myGroups(home);
        tap(groups, R.id.code_login_but);
        FollowActivity follow = next(FollowActivity.class);
        // forget_msg_btn is tapped only when visible, so the run does not depend on whether the
        // screen shows it.
        if (follow.forget_msg_btn.getVisibility() == View.VISIBLE) {
            tap(follow.forget_msg_btn);
        }
        tap(rowWith(follow.mRvFollow, "默认分组").findViewById(R.id.follow_item_layout));
        FollowListActivity defaults = next(FollowListActivity.class);
        tap(defaults.get_group);
        // This follow group holds no certified company, so the refusal is a toast and
        // CreateGroupActivity is never started.
        assertEquals("抱歉该组内暂无认证企业,无法发起群聊", toast());
        assertNull(startedIntent(CreateGroupActivity.class));

        // follow_more opens a sheet on that row, and user_check inside it starts the picker.
        tap(rowWith(follow.mRvFollow, "合作伙伴").findViewById(R.id.follow_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_check));
        CreateGroupActivity pick = next(CreateGroupActivity.class);
        // 3家企业 counts every company in the group, while 全选(2/2) counts only the two pickable ones.
        // The third is never offered, and unpicking one gives 1/2.
        assertEquals("3家企业", pick.followText.getText().toString());
        assertEquals("全选(2/2)", pick.followNumText.getText().toString());
        tap(rowWith(pick.recyclerView, "远帆虚构物流有限公司").findViewById(R.id.group_click));
        assertEquals("全选(1/2)", pick.followNumText.getText().toString());
        // deleteButton is what creates the group here: the group chat starts after it.
        tap(pick.deleteButton);
        // Creation goes through the server on other threads, so started polls rather than calling
        // next at once.
        TUIGroupChatActivity chat = started(TUIGroupChatActivity.class);
        assertEquals("青果示例", chat.titleView.getText().toString());
        // The server row keeps the type 1 for a group made from followed companies.
        assertEquals("1", Store.text(store().byId("imGroups", chat.chatId), "type"));
        // Six members: the signed-in user plus the people of the one company left picked.
        assertEquals(Set.of("u-5010", "u-5001", "u-5002", "u-5004", "u-5007", "u-5011"), new HashSet<>(members(chat.chatId)));
        // Copied into a local that the lambda below can capture.
        String first = chat.chatId;
        V2TIMConversation theirs = as("u-5004", () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_" + first, cb)));
        assertEquals(1, theirs.getUnreadCount());

        // follow_txt_check switches the follow screen to its view by company, and mClService opens
        // the company picker.
        tap(follow, R.id.follow_txt_check);
        tap(follow.mClService);
        CreateFirmGroupActivity firms = next(CreateFirmGroupActivity.class);
        // 4家企业 counts all followed companies, of which two are certified and pickable.
        assertEquals("4家企业", firms.follow_txt.getText().toString());
        assertEquals("全选(2/2)", firms.follor_num.getText().toString());
        // follor_all toggles: with both already picked, one tap clears them, giving 0/2.
        tap(firms.follor_all);
        assertEquals("全选(0/2)", firms.follor_num.getText().toString());
        tap(firms.follow_del);
        assertEquals("请选择企业", toast());
        // Still exactly one group owned by this user, the one made above; the empty pick made
        // none.
        assertEquals(1, store().where("imGroups", "owner", "u-5010").size());
    }

    /**
     * A group chat from a monitoring group's companies: a company with no members can't be
     * picked; one company's people all, of another a friend and one found by search; the group
     * named. Those neither friends nor colleagues are sent a card (none picked first is refused).
     * The server makes the group, the IM holds it, the group chat opens.
     */
    @Test
    public void groupFromMonitoringGroup() {
        HomeActivity home = signIn(WU);
        myTab(home);
        // qzjc is the entry on the My tab that leads to the monitoring groups.
        tap(home.myFragment.getView().findViewById(R.id.qzjc));
        MyGroupActivity monitoring = next(MyGroupActivity.class);
        // btn_chart on the row starts a group chat from that monitoring group.
        tap(rowWith(monitoring.findViewById(R.id.mRecyclerView), "重点客户(3)").findViewById(R.id.btn_chart));
        SelectGroupPerActivity pick = next(SelectGroupPerActivity.class);
        assertEquals("重点客户", pick.groupNameView.getText().toString());
        assertEquals("6个成员", pick.groupNumView.getText().toString());
        // A company with no members cannot be picked; the refusal is only a toast.
        tap(rowWith(pick.groupRecycler, "青果样例数据服务有限公司").findViewById(R.id.member_select));
        assertEquals("企业下无成员", toast());
        tap(rowWith(pick.groupRecycler, "虚构港航运输集团有限公司").findViewById(R.id.member_select));
        // Selecting a whole company counts its people; here that is one.
        assertEquals("创建群聊·1", pick.addColleagueButton.getText().toString());

        tap(pick.groupNameView);
        CreateGroupNameActivity naming = next(CreateGroupNameActivity.class);
        type(naming, R.id.group_name_edit, "港口合作群");
        tap(naming, R.id.group_name_but);
        // The naming result is passed in by hand with request code 201, as in the contacts-based
        // test.
        pick.onActivityResult(201, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        assertEquals("港口合作群", pick.groupNameView.getText().toString());

        tap(rowWith(pick.groupRecycler, "青果示例科技有限公司").findViewById(R.id.group_item_layout));
        SelectOrgUserActivity org = next(SelectOrgUserActivity.class);
        assertEquals("5个成员", org.groupnum.getText().toString());
        tap(rowWith(org.pRecycler, "林小样").findViewById(R.id.group_item_layout));
        search(org, "安");
        // The search result row shows its sex view, and the same view is checked again in the
        // strangers' dialog.
        assertEquals(View.VISIBLE, rowWith(org.findViewById(R.id.list_recyc), "安示例").findViewById(R.id.sex).getVisibility());
        tap(row(org.findViewById(R.id.list_recyc), 0).findViewById(R.id.group_click));
        // One from the whole company, one friend and one found by search gives 创建群聊·3.
        assertEquals("创建群聊·3", org.add_colleague.getText().toString());
        tap(org.add_colleague);
        Dialog strangers = ShadowDialog.getLatestDialog();
        String shown = shown(strangers);
        // The dialog lists only the picked people who are neither friends nor colleagues. The
        // friend picked from the list is left out of it.
        assertTrue(shown, shown.contains("安示例") && !shown.contains("林小样"));
        assertEquals(View.VISIBLE, rowWith(strangers.findViewById(R.id.recycler), "安示例").findViewById(R.id.sex).getVisibility());
        tap(strangers.findViewById(R.id.add_colleague));
        Dialog cards = ShadowDialog.getLatestDialog();
        tap(cards.findViewById(R.id.add_colleague));
        // Confirming the card dialog with no card picked is refused; nothing is created yet.
        assertEquals("至少选择一张名片", toast());
        tap(row(cards.findViewById(R.id.recycler), 0).findViewById(R.id.layout));
        tap(cards.findViewById(R.id.add_colleague));

        TUIGroupChatActivity chat = started(TUIGroupChatActivity.class);
        assertEquals("港口合作群", chat.titleView.getText().toString());
        assertTrue(texts(chat).contains("吴演示 创建群组"));
        // Four members: the three picked and the owner, who is the signed-in user.
        assertEquals(Set.of("u-5003", "u-5001", "u-5004", "u-5020"), new HashSet<>(members(chat.chatId)));
        assertEquals("u-5003", Store.text(store().byId("imGroups", chat.chatId), "owner"));
        // The stranger who was sent a card also receives the creation notice as one unread
        // message.
        V2TIMConversation theirs = as("u-5020", () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_" + chat.chatId, cb)));
        assertEquals(1, theirs.getUnreadCount());
    }

    /**
     * Group settings. As a member: no dissolving or removing, quitting. As the owner: the
     * name, the notice (a blank one refused), my nickname, removing a member and adding them back,
     * dissolving.
     */
    @Test
    public void groupSettings() {
        HomeActivity home = signIn(LIN);
        GroupActivity groups = myGroups(home);
        // Row 1 is the second group. There the user is a member, not the owner, so the owner-only
        // controls are hidden.
        tap(row(groups.groupRecycler, 1).findViewById(R.id.group_item_layout));
        tap(next(TUIGroupChatActivity.class).infoButton);
        ImGroupInfoActivity asMember = next(ImGroupInfoActivity.class);
        assertEquals("远帆物流对接群", asMember.groupNameText.getText().toString());
        assertEquals(View.GONE, asMember.dissolveLayout.getVisibility());
        assertEquals(View.GONE, asMember.removeMemberButton.getVisibility());
        tap(asMember.quitLayout);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sheet's button with id cancle is the one that quits.
        tap(sheet.findViewById(R.id.cancle));
        assertEquals("已退出群聊", toast());
        next(HomeActivity.class);
        // After quitting, the server keeps only the remaining member of that group.
        assertEquals(Collections.singletonList("u-5003"), members("g-7002"));

        // onResume is called directly so the old group list reloads from the server without
        // running the activity lifecycle.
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
        // The rename result is passed in by hand with request code 100, and the new name must be
        // in the server row too.
        info.onActivityResult(100, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("青果项目攻坚群", info.groupNameText.getText().toString());
        assertEquals("青果项目攻坚群", Store.text(store().byId("imGroups", "g-7001"), "name"));

        tap(info.noticeLayout);
        ImGroupNoticeActivity notice = next(ImGroupNoticeActivity.class);
        tap(notice.writeMsgButton);
        type(notice, R.id.group_notice_edit, "  ");
        // A notice of only spaces is refused with a toast and nothing is saved.
        tap(notice.pushMsgButton);
        assertEquals("群公告不能为空", toast());
        type(notice, R.id.group_notice_edit, "周五改到上午十点同步");
        tap(notice.pushMsgButton);
        // The notice screen's result is passed in by hand with request code 200.
        info.onActivityResult(200, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertEquals("周五改到上午十点同步", info.noticeText.getText().toString());
        // The IM's group info must hold both the new name and the notice. Both reached the IM and
        // not only the server.
        V2TIMGroupInfoResult inIm = im((V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) ->
                V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList("g-7001"), cb)).get(0);
        assertEquals("青果项目攻坚群", inIm.getGroupInfo().getGroupName());
        assertEquals("周五改到上午十点同步", inIm.getGroupInfo().getNotification());

        tap(info.myNicknameLayout);
        MyGroupNameActivity nickname = next(MyGroupNameActivity.class);
        type(nickname, R.id.group_name_edit, "林组长");
        tap(nickname, R.id.group_name_but);
        // The nickname screen returns no result here, so the info screen is refreshed through
        // onResume instead.
        info.onResume();
        settle();
        assertEquals("林组长", info.myNicknameText.getText().toString());

        tap(info.removeMemberButton);
        RemoveActivity remove = next(RemoveActivity.class);
        assertEquals(View.GONE, remove.emptyLayout.getVisibility());
        // A search with no match shows the empty layout, and an empty search brings the full list
        // back.
        search(remove, "无此成员");
        assertEquals(View.VISIBLE, remove.emptyLayout.getVisibility());
        search(remove, "");
        // Row 1 is picked by position. Removing it from members 5001, 5002 and 5003 leaves 5001
        // and 5002 in the server.
        tap(row(remove.memberRecycler, 1).findViewById(R.id.group_click));
        assertEquals("移出·1", remove.removeButton.getText().toString());
        tap(remove.removeButton);
        assertEquals("移出成功", toast());
        assertEquals(List.of("u-5001", "u-5002"), members("g-7001"));

        info.onResume();
        settle();
        // The count drops from 3人 to 2人 after removal and a reload.
        assertEquals("2人", info.memberCountText.getText().toString());
        tap(info.addPeopleButton);
        PeopleGroupActivity add = next(PeopleGroupActivity.class);
        assertEquals("6个好友", ((TextView) add.findViewById(R.id.group_num)).getText().toString());
        RecyclerView friends = add.findViewById(R.id.member_recyclerview);
        // After tapping row 5 the button shows plain 确定 with no count.
        tap(row(friends, 5).findViewById(R.id.group_item_layout));
        assertEquals("确定", ((Button) add.findViewById(R.id.add_colleague)).getText().toString());
        search(add, "吴演示");
        // The member removed above is found by search and added back. The server appends them,
        // restoring the original order.
        tap(row(add.findViewById(R.id.search_recyclerview), 0).findViewById(R.id.group_item_layout));
        tap(add, R.id.add_colleague);
        assertEquals(List.of("u-5001", "u-5002", "u-5003"), members("g-7001"));

        tap(info.dissolveLayout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Dissolving is confirmed in a dialog; the app then returns home and the server row is
        // gone.
        assertEquals("群聊已解散", toast());
        next(HomeActivity.class);
        assertNull(store().byId("imGroups", "g-7001"));
    }

    /**
     * A group's companies and QR code, with cards sent while adding to a group: as the owner,
     * companies found by name (a name with none first); a company's person, and one found by
     * search among another company's members; those neither friends nor colleagues are sent my
     * card (none picked is refused). All join the group, the card reaches the strangers' holders.
     * The group's QR code, drawn over the group's picture, holds the group and today; it is saved
     * to the gallery and forwarded to a friend as a picture.
     */
    @Test
    public void addCompaniesAndGroupQrCode() throws Exception {
        GroupActivity groups = myGroups(signIn(LIN));
        tap(row(groups.groupRecycler, 0).findViewById(R.id.group_item_layout));
        tap(next(TUIGroupChatActivity.class).infoButton);
        ImGroupInfoActivity info = next(ImGroupInfoActivity.class);

        tap(info.addFirmButton);
        GroupFirmActivity firms = next(GroupFirmActivity.class);
        // A name with no company shows the empty layout before a matching search.
        search(firms, "无此企业");
        assertEquals(View.VISIBLE, firms.emptyLayout.getVisibility());
        search(firms, "虚构");
        assertEquals(2, firms.memberAdapter.getData().size());
        // Each company row holds its own inner list of people, so the person is found inside the
        // company's row.
        tap(rowWith(rowWith(firms.memberRecycler, "虚构港航").findViewById(R.id.list_recyclerview), "郑样本").findViewById(R.id.group_click));
        View fleet = rowWith(firms.memberRecycler, "远帆虚构物流");
        tap(rowWith(fleet.findViewById(R.id.list_recyclerview), "白虚构").findViewById(R.id.group_click));
        // One person from each of two companies gives 确定·2.
        assertEquals("确定·2", firms.addButton.getText().toString());
        // to_members opens the full member list of that company.
        tap(fleet.findViewById(R.id.to_members));
        GroupAddFriendActivity company = next(GroupAddFriendActivity.class);
        assertEquals("4个成员", company.peopleNumText.getText().toString());
        search(company, "钱");
        tap(row(company.listRecycler, 0).findViewById(R.id.group_click));
        // The count carries over from the company screen: two earlier picks plus this one gives
        // 确定·3.
        assertEquals("确定·3", company.addColleagueButton.getText().toString());
        tap(company.topReturn);
        // onResume is called by hand so the company screen takes in the pick made on the member
        // screen.
        firms.onResume();

        tap(firms.addButton);
        Dialog strangers = ShadowDialog.getLatestDialog();
        String shown = shown(strangers);
        // Only the picks who are neither friends nor colleagues are listed; the third person is
        // not.
        assertTrue(shown, shown.contains("郑样本") && shown.contains("钱样例") && !shown.contains("白虚构"));
        tap(strangers.findViewById(R.id.add_colleague));
        Dialog cards = ShadowDialog.getLatestDialog();
        tap(cards.findViewById(R.id.add_colleague));
        assertEquals("至少选择一张名片", toast());
        tap(row(cards.findViewById(R.id.recycler), 0).findViewById(R.id.layout));
        tap(cards.findViewById(R.id.add_colleague));
        // The toast is followed by the company screen finishing on its own.
        assertEquals("申请已发出", toast());
        assertTrue(firms.isFinishing());
        // Six members: the three seeded ones plus the three added.
        assertEquals(Set.of("u-5001", "u-5002", "u-5003", "u-5005", "u-5010", "u-5020"), new HashSet<>(members("g-7001")));
        for (String stranger : List.of("u-5010", "u-5020")) {
            // Each stranger's card holder now has the signed-in user's card, vc-5001.
            assertEquals("vc-5001", Store.text(store().find("cardHolders", "userId", stranger), "vcardId"));
        }

        tap(info.qrCodeIcon);
        AlertDialog qr = (AlertDialog) ShadowDialog.getLatestDialog();
        ImageView code = qr.findViewById(R.id.erweima);
        // The code picture may be set only after work beyond the main looper, so real time is
        // bounded at 5 s while looper time advances.
        for (long end = System.currentTimeMillis() + 5000; code.getDrawable() == null && System.currentTimeMillis() < end; ) {
            later(50);
        }
        // The code holds the group id, type=group and a deadline of today, which LocalDate prints
        // as yyyy-MM-dd. CardTest.readQr decodes it back from the bitmap.
        assertEquals(ConstantUtil.ERWEIMA_URL + "?code=g-7001&type=group&deadline=" + LocalDate.now(),
                CardTest.readQr(((BitmapDrawable) code.getDrawable()).getBitmap()));
        assertTrue(shown(qr).contains("青果项目协作群"));
        // The save needs storage permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr.findViewById(R.id.save_img));
        assertEquals("已保存到系统相册", toast());
        // The first insert into the content resolver goes to the external images Uri, which is
        // where the gallery reads from.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(info.getContentResolver()).getInsertStatements().get(0).getUri());
        tap(qr.findViewById(R.id.forword_img));
        View sheet = null;
        // The sheet is found among the info screen's fragments; the loop keeps the last
        // ForwardSheetFragment it meets.
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof ForwardSheetFragment ? fragment.getView() : sheet;
        }
        tap(rowWith(sheet.findViewById(R.id.people_recyc), "周").findViewById(R.id.top_layout));
        tap(sheet.findViewById(R.id.fen_send));
        assertEquals("发送成功", toast());
        JsonObject sent = store().find("forwardRecords", "forwardUserId", "u-5001");
        assertEquals(ZHOU_ID, Store.text(sent, "recipientId"));
        // The server's forward record names the sender and the peer, with content type 2 for this
        // picture.
        assertEquals(2, sent.get("forwardContentType").getAsInt());
    }

    /**
     * Joining a group by scanning its QR code (the text handed to the scanner as a camera
     * would read it); an out-of-date code is refused.
     */
    @Test
    public void joinGroupByQrCode() {
        HomeActivity home = signIn("13912345601");
        // This user is not among the constants above, so their server id is read from the users
        // table by phone.
        String me = Store.text(store().find("users", "phone", "13912345601"), "id");
        // The scanner screen needs the camera permission, which is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        myTab(home);
        View scan = home.myFragment.getView().findViewById(R.id.user_zxing);
        tap(scan);
        QRActivity scanner = next(QRActivity.class);
        // The decoded text is handed straight to the scanner view. A deadline ten days past must
        // lead to the invalid-code screen.
        scanner.scannerView.decoded(ConstantUtil.ERWEIMA_URL + "?code=g-7001&type=group&deadline=" + LocalDate.now().minusDays(10));
        settle();
        assertTrue(texts(next(GroupQRCodeActivity.class)).contains("该二维码已失效"));

        tap(scan);
        scanner = next(QRActivity.class);
        scanner.scannerView.decoded(ConstantUtil.ERWEIMA_URL + "?code=g-7001&type=group&deadline=" + LocalDate.now());
        settle();
        GroupQRCodeActivity join = next(GroupQRCodeActivity.class);
        // The join screen shows the group's name with its current size, 3人.
        assertTrue(texts(join).contains("青果项目协作群(3人)"));
        tap(join, R.id.tv_add_group);
        // Joining adds the user's server id to the group's members.
        assertTrue(members("g-7001").contains(me));

        TUIGroupChatActivity chat = next(TUIGroupChatActivity.class);
        assertEquals("g-7001", chat.chatId);
        chat.inputEdit.setText("大家好，我是新来的");
        tap(chat.sendButton);
        // An existing member sees the newcomer's message as the group conversation's last message.
        V2TIMConversation theirs = as("u-5002", () -> im(cb -> V2TIMManager.getConversationManager().getConversation("group_g-7001", cb)));
        assertEquals("大家好，我是新来的", theirs.getLastMessage().getTextElem().getText());
    }

    /**
     * The H5 firm card: the page sends a firm card; the forward picker lists the
     * conversations, its search (a name with no match first; its more contacts, then a group's
     * name there, lists none) picks a contact; the card goes to them and shows in the chat in its row.
     */
    @Test
    public void forwardFirmCardToAContactFoundBySearch() {
        HomeActivity home = signIn(LIN);
        // The peer sends one message first, so the user has exactly one conversation for the
        // picker to list. The comparison only gives the Supplier a value.
        as(ZHOU_ID, () -> V2TIMManager.getInstance().sendC2CTextMessage("林总，资料发你了", "u-5001", null) != null);
        WebViewActivity page = webPage(home);
        // The bridge object registered under $Android is called directly, as the page's script
        // would.
        WebViewActivity.JsInterface js = (WebViewActivity.JsInterface) shadowOf(WebViewActivity.mWebView).getJavascriptInterface("$Android");
        // A sendFirmCard call with the company's fields opens the forward picker.
        js.TalriVanInteraction("{\"type\":\"sendFirmCard\",\"companyId\":\"c-1001\",\"companyName\":\"青果示例科技有限公司\","
                + "\"companyShortName\":\"青果示例\",\"tenantId\":\"t-orchard\",\"isTenant\":true,\"serve\":\"软件开发\",\"avatar\":\"\"}");
        settle();

        TUIForwardSelectActivity picker = next(TUIForwardSelectActivity.class);
        assertEquals(1, picker.conversations.size());
        // Each conversation row is itself a TextView showing the peer's name.
        assertEquals("周假名", ((TextView) row(picker.conversationList, 0)).getText().toString());
        tap(picker.searchRow);
        TransmitSearchActivity search = next(TransmitSearchActivity.class);
        search(search, "郑");
        // A name with no match shows the empty layout, and clearing the search hides it again.
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        search(search, "");
        assertEquals(View.GONE, search.emptyLayout.getVisibility());
        // A phone-number prefix shared by many seeded users fills the contacts section, and its
        // more entry opens the full list.
        search(search, "1990000500");
        tap(search.memberMoreLayout);
        TransmitSearchMemberActivity contacts = next(TransmitSearchMemberActivity.class);
        assertEquals(6, contacts.memberAdapter.getData().size());
        search(contacts, "青果项目");
        // A group's name matches no contact, so the list empties and its empty layout shows.
        assertEquals(0, contacts.memberAdapter.getData().size());
        assertEquals(View.VISIBLE, contacts.emptyLayout.getVisibility());
        search(search, "吴");
        tap(row(search.memberRecycler, 0).findViewById(R.id.card_layout));
        // Choosing a contact asks for confirmation; the positive button sends.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Results are passed down by hand: the search's 103 to the picker, then the picker's 101
        // to the page.
        assertEquals(103, shadowOf(search).getResultCode());
        picker.onActivityResult(103, 103, shadowOf(search).getResultIntent());
        assertEquals(101, shadowOf(picker).getResultCode());
        page.onActivityResult(101, 101, shadowOf(picker).getResultIntent());
        settle();

        List<V2TIMMessage> sent = im(cb -> V2TIMManager.getMessageManager().getC2CHistoryMessageList("u-5003", 10, null, cb));
        assertEquals(1, sent.size());
        // One custom message in the history with that contact, whose data JSON carries the company
        // id sent from the page.
        assertTrue(new String(sent.get(0).getCustomElem().getData()).contains("\"companyId\":\"c-1001\""));
        TUIC2CChatActivity chat = chatWith(home, "吴");
        // In the contact's chat, position 0 is drawn with BCardMessageHolder.
        assertTrue(chat.messageList.findViewHolderForAdapterPosition(0) instanceof BCardMessageHolder);
    }

    /** 灵小犀's page asks for a photo: the camera writes it where the page's intent asks, and the page gets it. */
    @Test
    public void aPhotoTakenForThePageReachesIt() throws Exception {
        WebViewActivity page = webPage(signIn(LIN));
        // The page's file request checks camera and storage permissions, granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // An activity with an IMAGE_CAPTURE filter and CATEGORY_DEFAULT is registered, so the
        // page's implicit intent resolves to it.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        // a device's storage, the app's own folders inside it; FileProvider reads its roots again
        ShadowEnvironment.setExternalStorageDirectory(page.getExternalFilesDir(null).toPath().getParent().getParent().getParent().getParent());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // sCache is static. Without clearing it, roots built for an earlier storage directory
        // would keep being used.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        WebViewActivity.JsInterface js = (WebViewActivity.JsInterface) shadowOf(WebViewActivity.mWebView).getJavascriptInterface("$Android");
        // fileType camera makes the page's bridge start a capture for result.
        js.TalriVanInteraction("{\"type\":\"lxxGetFile\",\"fileType\":\"camera\"}");
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // a camera of another app can write only through a content Uri the app grants it
        assertEquals("content", output.getScheme());
        // Writes three bytes through the Uri, as the camera would.
        try (OutputStream out = page.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});  // the camera's part
        }
        // The result carries no data, so the page must read the file at the Uri it passed out.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        // Bytes 1, 2, 3 are 24 bits that split into the sextets 0, 16, 8, 3. In Base64 those are
        // AQID, and the page receives that through lxxSetFile.
        assertEquals("javascript:lxxSetFile('camera','AQID')", shadowOf(WebViewActivity.mWebView).getLastLoadedUrl());
        // the roots read here name this test's folders; the next test reads its own
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** On 灵小犀's page a link to the app's own pages stays in the page; one to another site opens in the browser. */
    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        HomeActivity home = signIn(LIN);
        WebViewActivity page = webPage(home);
        WebViewClient client = shadowOf(WebViewActivity.mWebView).getWebViewClient();
        // A link under the app's own H5 base is not overridden, so the WebView loads it and no
        // activity starts.
        assertFalse(client.shouldOverrideUrlLoading(WebViewActivity.mWebView, link(ConstantUtil.BASE_H5 + "agree")));
        assertNull(shadowOf(page).getNextStartedActivity());
        // Any other site is overridden and handed to an ACTION_VIEW intent carrying the same URL.
        assertTrue(client.shouldOverrideUrlLoading(WebViewActivity.mWebView, link("https://www.example.com/news")));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/news", browser.getDataString());
    }

    /**
     * The tip of an accepted friend request and a forwarded member card, as another user's
     * device sends them, in their rows; the tip opens the sender's card, the card its share page
     * (the share kept on the server), or, once its maker has deleted it, says so.
     */
    @Test
    public void customMessagesInTheirRows() {
        HomeActivity home = signIn(LIN);
        TipMessage tip = new TipMessage();
        // The tip names who accepted the request; the card carries the fields its row will show.
        tip.apply = "林小样";
        MemberCardMessage card = new MemberCardMessage();
        card.id = "vc-5002";
        card.userName = "周假名";
        card.post = "工程师";
        card.dept = "研发部";
        card.company = "青果示例科技有限公司";
        card.phone = "19900005002";
        card.imAccount = ZHOU_ID;
        // ifOpened 1 is the card state sent here; the row's my_title view is then expected
        // visible.
        card.ifOpened = "1";
        as(ZHOU_ID, () -> {
            for (Object payload : new Object[]{tip, card}) {
                // Each payload goes out as Gson JSON bytes in a custom message with empty
                // description and extension.
                V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(payload).getBytes(), "", new byte[0]);
                // Sent to the signed-in user with no group id, priority 0, not online-only, with
                // no push info and no callback.
                V2TIMManager.getMessageManager().sendMessage(message, "u-5001", null, 0, false, null, null);
            }
            return null;
        });

        TUIC2CChatActivity chat = chatWith(home, "周");
        // Rows keep send order: the tip at 0 and the card at 1.
        View tipRow = row(chat.messageList, 0);
        assertEquals("我通过了你的朋友验证请求，现在我们可以开始聊天了。", ((TextView) tipRow.findViewById(R.id.chat_tips_tv)).getText().toString());
        View cardRow = row(chat.messageList, 1);
        assertEquals("周假名", ((TextView) cardRow.findViewById(R.id.name)).getText().toString());
        // Post and department are joined with a bar: 工程师 and 研发部 become 工程师|研发部.
        assertEquals("工程师|研发部", ((TextView) cardRow.findViewById(R.id.post)).getText().toString());
        assertEquals("19900005002", ((TextView) cardRow.findViewById(R.id.phone)).getText().toString());
        assertEquals(View.VISIBLE, cardRow.findViewById(R.id.my_title).getVisibility());

        tap(tipRow.findViewById(R.id.chat_tips_tv));
        // Tapping the tip opens OtherCardActivity for the peer, with the tenant id in the intent.
        Intent card2 = startedIntent(OtherCardActivity.class);
        assertNotNull(card2);
        assertEquals(ZHOU_ID, card2.getStringExtra("userId"));
        assertEquals("t-orchard", card2.getStringExtra("tenantId"));

        tap(cardRow);
        // Tapping the card makes a share row on the server for that card with the viewer as its
        // user. The page URL carries that share's id and a token.
        JsonObject share = store().find("vcardShares", "cardId", "vc-5002");
        assertEquals("u-5001", Store.text(share, "userId"));
        String page = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(page, page.startsWith(ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + Store.text(share, "id") + "&token="));
        // Clears the started activities, so the assertNull below sees only what the second tap
        // starts.
        forgetStarted();
        // The card's server row is flagged deleted, and the same tap now only gives a toast.
        store().byId("vcards", "vc-5002").addProperty("isDeleted", 1);
        tap(cardRow);
        assertEquals("已被创建者删除", toast());
        assertNull(startedIntent(WebViewActivity.class));
    }

    /**
     * Reporting a user from the chat's info, with two pictures (the first compressed, so its
     * file comes later); sending before a type is picked is refused. Both pictures are uploaded
     * and the report kept with their links.
     */
    @Test
    public void reportUserWithPicture() throws Exception {
        TUIC2CChatActivity chat = chatWith(signIn(LIN), "周");
        tap(chat.infoButton);
        tap(next(ImPeopleActivity.class), R.id.report);
        ImAgreeActivity report = next(ImAgreeActivity.class);
        type(report, R.id.agree_edit, "对方多次发送与业务无关的推广信息");
        // Taken before the first tap, because the send button's four-second window counts from it.
        long firstSend = System.currentTimeMillis();
        tap(report, R.id.add_colleague);
        assertEquals("请选择反馈类型", toast());

        // user_img opens the type dialog, and picking row 1 shows its label in user_img_value.
        tap(report, R.id.user_img);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        tap(row(types, 1).findViewById(R.id.agree_item));
        assertEquals("存在欺诈骗钱行为", ((TextView) report.findViewById(R.id.user_img_value)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(report, R.id.add_img_layout);
        // A cancelled pick leaves the add-picture entry visible.
        report.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, report.findViewById(R.id.add_img_layout).getVisibility());
        // The media provider is registered, so the gallery Uris below resolve.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Two Uris in one ClipData, the first a large 1600×1200 picture and the second a small
        // one, as a multi-pick returns them.
        ClipData picked = ClipData.newRawUri("", Gallery.add(picture("photo.png", 1600, 1200)));
        picked.addItem(new ClipData.Item(Gallery.add(picture("screenshot.png", 64, 48))));
        Intent answer = new Intent();
        answer.setClipData(picked);
        report.onActivityResult(1, Activity.RESULT_OK, answer);
        // the send button takes one tap in four seconds
        Thread.sleep(Math.max(0, 4100 - (System.currentTimeMillis() - firstSend)));
        tap(report, R.id.add_colleague);
        // Uploads run beyond the main looper, so real time is bounded at 10 s until a complaint
        // row exists.
        for (long end = System.currentTimeMillis() + 10000; store().table("complaints").isEmpty() && System.currentTimeMillis() < end; ) {
            later(50);
        }

        JsonObject kept = store().table("complaints").get(0);
        assertEquals(ZHOU_ID, Store.text(kept, "tipAccount"));
        assertEquals("1", Store.text(kept, "tipType"));
        assertEquals("2", Store.text(kept, "type"));
        // Both links are kept as one comma-joined string, each under the server's files path.
        String[] links = Store.text(kept, "imgUrls").split(",");
        assertEquals(2, links.length);
        for (String link : links) {
            assertTrue(link, link.startsWith(Server.baseUrl() + "files/"));
        }
        assertEquals(View.VISIBLE, report.findViewById(R.id.agree_layout).getVisibility());
    }

    /**
     * Signing in on a phone of a push vendor starts the push registration (the vendor's
     * service is absent here, so no token reaches the IM); leaving the app hands the IM's unread
     * count to offline push, coming back tells it the app is in front.
     */
    @Test
    public void offlinePushAndUnreadCount() {
        // Set before signIn, since the assertions right after it expect sign-in to have made the
        // vendor's notification channel.
        ShadowBuild.setManufacturer("OPPO");
        HomeActivity home = signIn(LIN);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("oppopush"));
        // No token arrives, so the push manager's token stays null.
        assertNull(PushManager.getInstance().getToken2());

        as(ZHOU_ID, () -> {
            V2TIMManager.getInstance().sendC2CTextMessage("在吗？", "u-5001", null);
            return V2TIMManager.getInstance().sendC2CTextMessage("合同已盖章", "u-5001", null);
        });
        // Two messages from the peer give a total unread count of 2.
        assertEquals(Long.valueOf(2), im(V2TIMManager.getConversationManager()::getTotalUnreadMessageCount));

        Application.ForegroundTracker tracker = null;
        // The app's ForegroundTracker is found among the registered lifecycle callbacks; the last
        // match is kept.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof Application.ForegroundTracker) {
                tracker = (Application.ForegroundTracker) callbacks;
            }
        }
        // Stops until the started count reaches zero, whatever number of activities are started,
        // as when the app leaves the front.
        while (tracker.startedCount > 0) {
            tracker.onActivityStopped(home);
        }
        settle();
        Object push = V2TIMManager.getOfflinePushManager();
        // In the background the offline push manager holds the IM's unread count, the same 2.
        assertEquals(true, ReflectionHelpers.getField(push, "background"));
        assertEquals(2, (int) ReflectionHelpers.getField(push, "backgroundUnreadCount"));

        // A single start brings the count back above zero and turns background off again.
        tracker.onActivityStarted(home);
        settle();
        assertEquals(false, ReflectionHelpers.getField(push, "background"));
    }
}
