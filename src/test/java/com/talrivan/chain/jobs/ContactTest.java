/*
 * Drives the app's contacts, friends, follows, fans, search, organisation and dynamics flows
 * through Robolectric, starting from sign-in, and checks both what the screens show and the
 * records the server's store keeps. Each test taps views, waits with `settle` or the helpers
 * below, and then asserts on views, adapters, toasts and store rows. The tests share the store,
 * the application's queue of started activities, the `TUICore` log and the main looper. A test
 * calls `forgetStarted` before a tap whose started screen it then takes with `next` or
 * `startedIntent`. It clears `ShadowLog` before a tap whose chat request it reads with
 * `chatAsked`, so an earlier request in the log is not taken as the new one.
 */
package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivan.chain.R;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.adapter.GroupDynamicAdapter;
import app.adapter.GroupInviteAdapter;
import app.adapter.GroupMemberAdapter2;
import app.adapter.SearchPeopleAdapter;
import app.cart.adapter.MyFansAdapter;
import app.myfollow.ui.FollowCompanyFragment;
import app.myfollow.ui.FollowIndividualFragment;

import com.google.gson.JsonObject;
import com.talrivan.chain.ui.activity.AddFriendActivity;
import com.talrivan.chain.ui.activity.AddFriendAllActivity;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.ClickFirmMemberActivity;
import com.talrivan.chain.ui.activity.FirmMemberActivity;
import com.talrivan.chain.ui.activity.ImGroupInfoActivity;
import com.talrivan.chain.ui.activity.PeopleGroupActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.GroupActivity;
import com.talrivan.chain.ui.activity.InviteActivity;
import com.talrivan.chain.ui.activity.PeopleDynActivity;
import com.talrivan.chain.ui.activity.UserDynActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.talrivan.chain.ui.activity.MyOrginActivity;
import com.talrivan.chain.ui.activity.SearchActivity;
import com.talrivan.chain.ui.activity.SearchMemberActivity;
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.talrivan.chain.ui.activity.SetRemarkActivity;
import com.talrivan.chain.ui.activity.my.MyFansActivity;
import com.talrivan.chain.ui.activity.my.MyFollowActivity;
import com.tencent.qcloud.tuicore.bean.FollowIndividualBean;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import androidx.test.platform.app.InstrumentationRegistry;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Store;

/** Contacts and friends jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class ContactTest {

    /** 林小样 of the seed: six friends, two requests waiting, two cards. */
    private static final String LIN = "19900005001";

    /** Signs in and shows the My tab. */
    private static HomeActivity myTab(String phone) {
        // Chains `Jobs.signIn` into `Jobs.myTab` and calls `forgetStarted` before returning, so
        // every test built on this helper starts from the My tab with that call already made.
        HomeActivity home = Jobs.myTab(signIn(phone));
        forgetStarted();
        return home;
    }

    /** Signs in and opens my contacts from the My tab. */
    private static AddressActivity openContacts(String phone) {
        // Every contacts test begins here, so the six friends and two waiting requests described
        // for `LIN` are what the contacts screen loads.
        return contacts(myTab(phone));
    }

    /** 周假名's avatar as the profile page keeps one set in the app: the stored file's name. */
    private static void zhouSetsAnAvatar() {
        // Reads user u-5002's record and rewrites its avatar in place, so later screens load it
        // from the store.
        JsonObject zhou = store().byId("users", "u-5002");
        // Cuts the server's base URL off the front of the stored value and keeps only the rest.
        // For example, if the base has length n and the value is that base followed by
        // "files/a.png", the result is "files/a.png". The cut relies on the value starting with
        // the base: if the value were shorter than the base, `substring` would throw.
        zhou.addProperty("avatar", Store.text(zhou, "avatar").substring(server.Server.baseUrl().length()));
    }

    /** Lets time pass (delayed work on the main thread runs), then settles. */
    private static void waitFor(Duration time) {
        // `idleFor` advances the main looper's clock by the duration and runs every task that
        // falls due within it. The `settle` call that follows then handles whatever that work
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** The titles of a dynamics feed's entries, top down. */
    private static List<String> feed(PeopleDynActivity screen) {
        // Reads the adapter's data rather than the views, so entries not laid out on screen are
        // still counted, in adapter order.
        List<String> titles = new ArrayList<>();
        for (HomeGroupDynamicListBean.RecordsBean entry : feedRows(screen).getData()) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    private static GroupDynamicAdapter feedRows(PeopleDynActivity screen) {
        // Casts the adapter of the `recycler_group` list; a `ClassCastException` here means the
        // screen bound another adapter type.
        return (GroupDynamicAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_group)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the keyboard's Enter on the screen. */
    private static void pressEnter(Activity activity) {
        // A full key press is a down event followed by an up event; key handling that reacts to
        // only one of them still sees a complete press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Settles after the up event so that any search started by Enter has returned before the
        // caller asserts.
        settle();
    }

    /** Settles until the condition holds (work handed to other threads comes back), 10 seconds at most. */
    private static void settleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time 10,000 ms from now, not looper time, because the awaited
        // work may run on other threads.
        long end = System.currentTimeMillis() + 10000;
        // If the condition already holds, no settle runs; otherwise the loop settles repeatedly
        // until the condition is met or the deadline passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        // Checks the condition once more after the loop, so a condition met during the last settle
        // still passes; past the deadline, the test fails with "not reached".
        assertTrue("not reached", condition.getAsBoolean());
    }

    /**
     * The chat the app asked TUICore to open on the named TUIKit screen: the chatId of the screen
     * started, or, while the app declares no such screen, of the request TUICore logged; null
     * when none was asked for. Takes the started screens not yet followed.
     */
    private static String chatAsked(String screen) {
        // `getNextStartedActivity` removes each intent as it is read, so intents for other screens
        // taken here are consumed and are no longer there for a later `next` or `startedIntent`.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Matches on "." plus the simple name at the end of the class name, so a class whose
            // name merely ends with the same letters does not match.
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("." + screen)) {
                return intent.getStringExtra("chatId");
            }
        }
        String chat = null;
        // This fallback runs only when no started intent matched; it scans every `TUICore` log
        // item.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TUICore")) {
            // The screen name is put into the pattern as it is, and the capture stops at the first
            // comma or closing brace. For example, a message "no activity TUIC2CChatActivity for
            // {chatId=u-5003, type=1}" yields "u-5003".
            Matcher asked = Pattern.compile("no activity " + screen + " for .*chatId=([^,}]*)").matcher(item.msg);
            if (asked.find()) {
                // The loop does not stop at a match, so the last matching log item wins. This is
                // why tests clear `ShadowLog` before the tap they check.
                chat = asked.group(1);
            }
        }
        return chat;
    }

    /** The view with the id in the row at the position of a list, scrolled to. */
    private static View row(RecyclerView list, int position, int id) {
        // `Jobs.row` scrolls the list to the position first, so a row beyond the visible ones has
        // a bound view to search.
        return Jobs.row(list, position).findViewById(id);
    }

    /**
     * Selects a tab as a user taps it and lets its page slide in: the screen's frames are drawn
     * here, as Robolectric draws none.
     */
    private static void showTab(Activity screen, TabLayout.Tab tab) {
        // `select` alone switches the tab, but a page that slides in as it is drawn needs the
        // frames drawn below.
        tab.select();
        // Every frame is drawn into this one 360×780 ARGB bitmap; only the drawing matters, not
        // the pixels.
        Bitmap frame = Bitmap.createBitmap(360, 780, Bitmap.Config.ARGB_8888);
        // Runs 50 steps of 16 ms each, 800 ms of looper time in all, and draws the whole window
        // after each step so that draw-driven movement advances.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(new Canvas(frame));
        }
        settle();
    }

    /** Drags a row to the left as a user does to show its menu. */
    private static void slideOpen(View row) {
        // All events share one down time and event time; the handling reacts to the positions, not
        // the timing.
        long now = SystemClock.uptimeMillis();
        // The row is pressed at x=300, moved to 250 and then 50, and released at 50: a drag of 250
        // px to the left.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            // Each event is at half the row's height, so it lands inside the row whatever its
            // vertical padding.
            MotionEvent event = MotionEvent.obtain(now, now, move[0], move[1], row.getHeight() / 2f, 0);
            row.dispatchTouchEvent(event);
            // Events from `obtain` come from a shared pool and are returned with `recycle` once
            // dispatched.
            event.recycle();
        }
        settle();
    }

    /** Comes back to a screen as a user does after closing the one above it. */
    private static void backTo(Activity activity) {
        // Pausing and then resuming runs the same callbacks as returning to the screen, so work
        // the screen does in `onResume`, such as reloading names or badges, runs again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** The last message of the signed-in user's conversation in the IM stand-in, or null. */
    private static V2TIMMessage lastImMessage(String conversationId) {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals.
        V2TIMMessage[] last = new V2TIMMessage[1];
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                last[0] = conversation.getLastMessage();
            }

            @Override
            public void onError(int code, String desc) {
                // An error from the IM manager fails the test through this `AssertionError`
                // instead of leaving `null` to be returned.
                throw new AssertionError(desc);
            }
        });
        // Settles before reading, in case the callback runs on a later main-thread turn. The
        // result is `null` if no callback ran or the conversation has no last message.
        settle();
        return last[0];
    }

    /** My friends grouped by letter (remark before nickname), the count and the unread requests. */
    @Test
    public void myContactsGroupedByLetter() {
        // The avatar is changed before the contacts screen opens, so the list loads the rewritten
        // value.
        zhouSetsAnAvatar();
        AddressActivity contacts = openContacts(LIN);

        // The header reports all six friends of the signed-in user.
        assertEquals("6个好友", contacts.groupNum.getText().toString());
        // The layout shown when there are no friends takes no height while friends exist.
        assertEquals(0, contacts.notGroupLayout.getHeight());
        List<String> letters = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (MyFriendBean.DataBeanX.DataBean friend : contacts.friendAdapter.getData()) {
            letters.add(friend.getAcronym());
            ids.add(friend.getImUserId());
        }
        // Rows are ordered by acronym; the two "Z" rows keep the order the server returned them
        // in, u-5008 before u-5002.
        assertEquals(List.of("A", "B", "C", "W", "Z", "Z"), letters);
        // This order also fixes the row positions other tests use: position 2 is u-5006 and
        // position 3 is u-5003.
        assertEquals(List.of("u-5004", "u-5005", "u-5006", "u-5003", "u-5008", "u-5002"), ids);
        assertEquals("安示例", ((TextView) row(contacts.memberRecyclerView, 0, R.id.user_name)).getText().toString());
        // Position 5 is u-5002, and the name line shows the remark instead of the nickname.
        assertEquals("周工", ((TextView) row(contacts.memberRecyclerView, 5, R.id.user_name)).getText().toString());
        // The second line joins nickname, post and company with "·".
        assertEquals("周假名·工程师·青果示例", ((TextView) row(contacts.memberRecyclerView, 5, R.id.user_firm)).getText().toString());
        android.widget.ImageView avatar = (android.widget.ImageView) row(contacts.memberRecyclerView, 5, R.id.user_icon);
        // The avatar loads asynchronously, so the test waits up to 10 seconds for any drawable
        // before checking it.
        settleUntil(() -> avatar.getDrawable() != null);
        // A drawable is set even when there is no avatar, so the check is that it did not come
        // from the default user icon resource.
        assertTrue("周工's avatar loaded", shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.core_default_user_icon_light);
        assertEquals(View.VISIBLE, contacts.msgUnread.getVisibility());
        // The badge counts the two requests waiting for the signed-in user.
        assertEquals("2", contacts.msgUnread.getText().toString());
        assertEquals(View.GONE, contacts.letterSideBar.getVisibility());
    }

    /**
     * Find an organisation (a one-letter search refused), open its people, ask one of them to
     * be friends with my cards; the request waits for them on the server, and the person search
     * shows it waiting.
     */
    @Test
    public void findAnOrganisationsPersonAndAskThem() {
        AddressActivity contacts = openContacts(LIN);
        // The find screen's search field is shown only after `group_searchshow` is tapped.
        tap(contacts, R.id.find_friend);
        AddFriendActivity find = next(AddFriendActivity.class);
        tap(find, R.id.group_searchshow);
        assertEquals(View.VISIBLE, find.threeLayout.getVisibility());

        // A single character is refused with a toast and sends no search.
        search(find, "远");
        assertEquals("至少输入两个关键字", toast());
        search(find, "远帆虚构");
        assertEquals(View.VISIBLE, find.resultScrollView.getVisibility());
        List<SearchFirmBean.DataBean.RecordsBean> firms = find.orgSearchFragment.adapter.getData();
        assertEquals(1, firms.size());
        assertEquals("远帆虚构物流有限公司", firms.get(0).getCompanyName());
        // The one company found carries its four IM users inside the search result.
        assertEquals(4, firms.get(0).getImUsers().size());

        // Clears the started screens so that `next` returns the organisation's member list.
        forgetStarted();
        tap(row(find.orgSearchFragment.recyclerView, 0, R.id.to_members));
        AddFriendAllActivity firm = next(AddFriendAllActivity.class);
        assertEquals("4个成员", firm.peopleNum.getText().toString());
        assertEquals(View.GONE, firm.notSearchLayout.getVisibility());
        RecyclerView members = firm.findViewById(R.id.list_recyclerview);
        // Until something is searched, the full member list shows and the search list stays
        // hidden.
        assertFalse(firm.searchRecycler.isShown());
        assertEquals(4, members.getChildCount());
        search(firm, "钟演示");
        assertEquals("钟演示", ((TextView) row(firm.searchRecycler, 0, R.id.member_name)).getText().toString());
        // A name with no match shows the empty layout and keeps the search list hidden.
        search(firm, "无此成员");
        assertEquals(View.VISIBLE, firm.notSearchLayout.getVisibility());
        assertFalse(firm.searchRecycler.isShown());
        // An empty query hides both the empty layout and the search list.
        search(firm, "");
        assertFalse(firm.notSearchLayout.isShown() || firm.searchRecycler.isShown());
        // Stays -1 if u-5010 is absent, in which case the `row` call below fails.
        int qian = -1;
        for (int i = 0; i < firm.friendAdapter.getData().size(); i++) {
            SearchFirmBean.DataBean.RecordsBean.ImUsersBean person = firm.friendAdapter.getData().get(i);
            // Before the request, u-5010 has status 0 and every other member has status 1.
            assertEquals(person.getId().equals("u-5010") ? 0 : 1, (int) person.getStatus());
            if (person.getId().equals("u-5010")) {
                qian = i;
            }
        }
        // Taps the button on u-5010's row in the full list, at the index found above.
        tap(row(firm.findViewById(R.id.list_recyclerview), qian, R.id.send_card));
        AddFridenActivity ask = next(AddFridenActivity.class);
        // The greeting is prefilled from the signed-in user's company, post and name.
        assertEquals("我是青果示例科技有限公司的市场经理 林小样", ask.userAdminEdit.getText().toString());
        // Both of the signed-in user's cards are selected from the start.
        assertEquals(2, ask.selectedIds.size());
        type(ask, R.id.user_beiz, "钱销售");
        tap(ask.addColleagueButton);
        // Once the request is sent, the screen shows the toast and closes itself.
        assertEquals("申请已发出", toast());
        assertTrue(ask.isFinishing());

        // The request is stored keyed by the responder; the fields below are what the app sent.
        JsonObject apply = store().find("friendApplies", "respImUserId", "u-5010");
        assertNotNull(apply);
        assertEquals("u-5001", Store.text(apply, "applyImUserId"));
        assertEquals("通过搜索企业添加", Store.text(apply, "applyAddSource"));
        assertEquals("我是青果示例科技有限公司的市场经理 林小样", Store.text(apply, "applyAddWording"));
        assertEquals("钱销售", Store.text(apply, "applyRemark"));
        assertEquals(2, apply.getAsJsonArray("vcardIdList").size());
        // The member list's row changes to status 2 in place, without the list being reloaded.
        assertEquals(2, (int) firm.friendAdapter.getData().get(qian).getStatus());

        // `showTab` is used instead of `select` alone so the people page slides in before the
        // search is typed into it.
        showTab(find, find.tabLayout.getTabAt(1));
        search(find, "钱样例");
        List<SearchMemberBean.DataBean.RecordsBean> people = find.personSearchFragment.adapter.getData();
        assertEquals(1, people.size());
        // The person search reads the status from the server, so the request already waiting shows
        // as status 2.
        assertEquals(2, people.get(0).getStatus());
    }

    /** From the search of an organisation's people: the row asked from shows the request waiting. */
    @Test
    public void askAPersonFoundAmongAnOrganisationsPeople() {
        AddressActivity contacts = openContacts(LIN);
        tap(contacts, R.id.find_friend);
        AddFriendActivity find = next(AddFriendActivity.class);
        tap(find, R.id.group_searchshow);
        search(find, "远帆虚构");
        tap(row(find.orgSearchFragment.recyclerView, 0, R.id.to_members));
        AddFriendAllActivity firm = next(AddFriendAllActivity.class);
        // This time the person is asked from the member search's results, not from the full list.
        search(firm, "钱样例");
        tap(row(firm.searchRecycler, 0, R.id.send_card));
        tap(next(AddFridenActivity.class).addColleagueButton);
        assertEquals("申请已发出", toast());
        // Only the row asked from changes to 2; the full list below keeps status 0 for u-5010.
        assertEquals(2, (int) firm.searchAdapter.getData().get(0).getStatus());
        for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean person : firm.friendAdapter.getData()) {
            assertEquals(person.getId().equals("u-5010") ? 0 : 1, (int) person.getStatus());
        }
    }

    /**
     * Requests and group invitations, seen once: join a group (its chat asked for); a request
     * I sent opens the card of the one I asked; refuse one request (gone on the server), open the
     * card sent with another and accept it: friends on both sides, the "添加好友" message in the IM
     * stand-in and the new friend's chat asked for.
     */
    @Test
    public void answerRequestsAndGroupInvitations() {
        AddressActivity contacts = openContacts(LIN);
        tap(contacts, R.id.new_people_layout);
        InviteActivity invite = next(InviteActivity.class);
        // Opening the requests screen marks request fa-1 as read in the store.
        assertTrue(store().find("friendApplies", "id", "fa-1").get("read").getAsBoolean());

        // Switching with `select` alone is enough here, because this tab's list is read from its
        // fragment's view directly.
        invite.tabLayout.getTabAt(1).select();
        settle();
        RecyclerView groupList = invite.groupFragment.getView().findViewById(R.id.list_recyc);
        GroupInviteAdapter groupRows = (GroupInviteAdapter) groupList.getAdapter();
        List<GroupMsgBean.DataBean.RecordsBean> invitations = groupRows.getData();
        assertEquals(1, invitations.size());
        assertEquals("邀请您加入群聊“远帆虚构物流交流群”,进入可查看详情",
                ((TextView) row(groupList, 0, R.id.user_firm)).getText().toString());
        // Clears the log so that `chatAsked` sees only the request made by this accept.
        ShadowLog.clear();
        tap(row(groupList, 0, R.id.send_card));
        assertEquals("已接受", toast());
        // Accepting the invitation asks for the group's chat, g-3002.
        assertEquals("g-3002", chatAsked("TUIGroupChatActivity"));
        // The invitation's row changes to status 1 in place.
        assertEquals(1, groupRows.getData().get(0).getApplyStatus());
        boolean joined = false;
        // Joining is confirmed by a member row for the signed-in user in that group's records.
        for (JsonObject member : store().where("imGroupMembers", "groupId", "g-3002")) {
            joined |= Store.text(member, "userId").equals("u-5001");
        }
        assertTrue(joined);

        invite.tabLayout.getTabAt(0).select();
        settle();
        List<FriendApplyBean.DataBean.RecordsBean> requests = invite.friendFragment.adapter.getData();
        // Three rows: two requests waiting for the signed-in user and one the user sent.
        assertEquals(3, requests.size());
        assertEquals("孙模拟", ((TextView) row(invite.friendFragment.recyclerView, 0, R.id.user_name)).getText().toString());
        assertEquals("我是青果示例的设计师 丁假设", ((TextView) row(invite.friendFragment.recyclerView, 1, R.id.user_firm)).getText().toString());
        assertEquals("郑范例", ((TextView) row(invite.friendFragment.recyclerView, 2, R.id.user_name)).getText().toString());
        // Row 2 is the request the user sent, and its button shows that it is still waiting.
        assertEquals("等待验证", ((TextView) row(invite.friendFragment.recyclerView, 2, R.id.send_code)).getText().toString());
        forgetStarted();
        // Tapping that request's name opens the card of the person asked, u-5012.
        tap(row(invite.friendFragment.recyclerView, 2, R.id.user_name));
        assertEquals("u-5012", startedIntent(SCardActivity.class).getStringExtra("userid"));
        // The delete button becomes reachable only after the row is dragged open.
        slideOpen(row(invite.friendFragment.recyclerView, 0, R.id.layout));
        tap(row(invite.friendFragment.recyclerView, 0, R.id.delect));
        // The refused request, fa-2, is deleted from the store, and the list drops to two rows, so
        // the request that was row 1 is now row 0.
        assertNull(store().byId("friendApplies", "fa-2"));
        assertEquals(2, invite.friendFragment.adapter.getData().size());
        // `send_txt` in row 0 is itself a list of the cards attached to the request; its first row
        // opens card vc-5007.
        tap(row((RecyclerView) row(invite.friendFragment.recyclerView, 0, R.id.send_txt), 0, R.id.layout));
        assertEquals("vc-5007", startedIntent(CardDetailActivity.class).getStringExtra("id"));

        ShadowLog.clear();
        tap(row(invite.friendFragment.recyclerView, 0, R.id.send_card));
        assertEquals("已接受", toast());
        // Accepting closes the requests screen after the work returns from other threads, so the
        // test waits for `isFinishing`.
        settleUntil(invite::isFinishing);
        assertEquals("u-5007", chatAsked("TUIC2CChatActivity"));
        // Friend records now exist on both sides: u-5007 with u-5001, and u-5001 with u-5007.
        assertNotNull(store().find("friends", "userId", "u-5007"));
        assertEquals("u-5001", Store.text(store().find("friends", "userId", "u-5007"), "friendId"));
        boolean mine = false;
        for (JsonObject friend : store().where("friends", "userId", "u-5001")) {
            mine |= Store.text(friend, "friendId").equals("u-5007");
        }
        assertTrue(mine);
        // The conversation id is "c2c_" followed by the friend's user id.
        V2TIMMessage added = lastImMessage("c2c_u-5007");
        assertNotNull(added);
        assertEquals("添加好友", added.getCustomElem().getDescription());
        // The custom message's data is decoded as UTF-8 and holds the new friend's name.
        assertTrue(new String(added.getCustomElem().getData(), StandardCharsets.UTF_8).contains("丁假设"));
    }

    /**
     * A friend's profile from my contacts: a remark (on the server, shown on return),
     * unfollow and follow again, the chat asked for, and the friend deleted (a first try
     * cancelled) on both sides, after which the card offers to add them.
     */
    @Test
    public void aFriendsProfileAndItsActions() {
        AddressActivity contacts = openContacts(LIN);
        // Row 3 is u-5003, by the letter order checked in `myContactsGroupedByLetter`.
        tap(row(contacts.memberRecyclerView, 3, R.id.group_item_layout));
        SCardActivity card = next(SCardActivity.class);
        assertEquals("吴演示", card.nameText.getText().toString());
        assertEquals("发消息", card.forgetMsgButton.getText().toString());
        assertEquals("互为关注", card.followButton.getText().toString());

        tap(card.renameLayout);
        SetRemarkActivity remark = next(SetRemarkActivity.class);
        // The remark is typed with surrounding spaces; it is stored and shown without them.
        type(remark, R.id.group_name_edit, " 吴总 ");
        tap(remark, R.id.group_name_but);
        assertTrue(remark.isFinishing());
        // The card shows the new remark only after it is resumed.
        backTo(card);
        JsonObject record = null;
        // Keeps the last record whose friend is u-5003, or `null` if there is none.
        for (JsonObject friend : store().where("friends", "userId", "u-5001")) {
            record = Store.text(friend, "friendId").equals("u-5003") ? friend : record;
        }
        assertEquals("吴总", Store.text(record, "remark"));
        assertEquals("吴总", card.nameText.getText().toString());
        // Once a remark is set, the nickname moves to its own line.
        assertEquals("昵称：吴演示", card.nicknameText.getText().toString());

        // Two taps on the same button: the first removes the follow, the second restores it.
        tap(card.followButton);
        assertEquals("取消关注成功", toast());
        assertEquals("+关注", card.followButton.getText().toString());
        // Unfollowing deletes the store record of the signed-in user's follow of u-5003.
        assertNull(store().find("attentions", "attentionUserId", "u-5003"));
        tap(card.followButton);
        assertEquals("关注成功", toast());
        assertEquals("互为关注", card.followButton.getText().toString());
        // Following again stores a new record with u-5001 as the follower.
        assertEquals("u-5001", Store.text(store().find("attentions", "attentionUserId", "u-5003"), "userId"));

        ShadowLog.clear();
        tap(card.forgetMsgButton);
        assertEquals("u-5003", chatAsked("TUIC2CChatActivity"));

        tap(card.deleteIcon);
        // `close` dismisses the first dialog without deleting anything, so both records naming
        // u-5003 as friend remain.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        assertEquals(2, store().where("friends", "friendId", "u-5003").size());
        tap(card.deleteIcon);
        // `remove` opens a second, confirming dialog, which is then the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.remove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_confirm));
        // Confirming removes only the signed-in user's record for u-5003. The other record naming
        // u-5003 remains, and u-5003's own records no longer include u-5001.
        assertEquals(1, store().where("friends", "friendId", "u-5003").size());
        for (JsonObject friend : store().where("friends", "userId", "u-5003")) {
            assertFalse(Store.text(friend, "friendId").equals("u-5001"));
        }
        // With the friendship gone, the card's main button offers to add u-5003.
        assertEquals("加好友", card.forgetMsgButton.getText().toString());
    }

    /** A company unfollowed as my follows are left: told as done, with no failure after it. */
    @Test
    public void companyUnfollowedWhileLeaving() {
        HomeActivity home = myTab(LIN);
        tap(home.myFragment.getView().findViewById(R.id.friend_layout));
        // The follow screen is built from the intent the tap started, so the test holds its
        // controller and can drive its lifecycle through `confirmWhileLeaving`.
        org.robolectric.android.controller.ActivityController<MyFollowActivity> page =
                org.robolectric.Robolectric.buildActivity(MyFollowActivity.class, startedIntent(MyFollowActivity.class)).setup();
        settle();
        // Fragment 0 is the companies page.
        FollowCompanyFragment companies = (FollowCompanyFragment) page.get().fragments.get(0);
        tap(row(companies.recyclerView, 0, R.id.btnReadyFollow));
        // The confirmation and the screen leaving are left to `Jobs.confirmWhileLeaving`; the
        // toast is then the only result checked.
        confirmWhileLeaving(page);
        assertEquals("取消成功", toast());
    }

    /**
     * My follows (companies and people, newest first), a search of them, a person no longer
     * followed; my fans and a search that finds none.
     */
    @Test
    public void myFollowsAndMyFans() {
        zhouSetsAnAvatar();
        HomeActivity home = myTab(LIN);
        tap(home.myFragment.getView().findViewById(R.id.friend_layout));
        MyFollowActivity follows = next(MyFollowActivity.class);
        // The tab titles carry the counts: two companies and two people.
        assertEquals("关注企业(2)", follows.tabLayout.getTabAt(0).getText().toString());
        assertEquals("关注个人(2)", follows.tabLayout.getTabAt(1).getText().toString());
        FollowCompanyFragment companies = (FollowCompanyFragment) follows.fragments.get(0);
        assertEquals("虚构港航运输集团有限公司", companies.adapter.getData().get(0).getCompanyName());
        assertEquals("示例云端软件股份有限公司", companies.adapter.getData().get(1).getCompanyName());

        // `showTab` lets the people page slide in before its list and search are used.
        showTab(follows, follows.tabLayout.getTabAt(1));
        FollowIndividualFragment people = (FollowIndividualFragment) follows.fragments.get(1);
        List<FollowIndividualBean.DataDTO.RecordsDTO> followed = people.adapter.getData();
        assertEquals("安示例", followed.get(0).getNickName());
        assertEquals("吴演示", followed.get(1).getNickName());
        type(follows, R.id.search_edit, "吴");
        // The search runs only on Enter, not as the text is typed.
        pressEnter(follows);
        assertEquals(1, people.adapter.getData().size());
        assertEquals("账号: 19900005003", ((TextView) row(people.recyclerView, 0, R.id.account)).getText().toString());
        // Clearing the text restores both people without Enter; a settle is enough.
        type(follows, R.id.search_edit, "");
        settle();
        assertEquals(2, people.adapter.getData().size());

        // Row 0 is the first person followed; unfollowing deletes the follow of u-5004.
        tap(row(people.recyclerView, 0, R.id.btnReadyFollow));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("取消成功", toast());
        assertNull(store().find("attentions", "attentionUserId", "u-5004"));
        assertEquals(1, people.adapter.getData().size());
        // The tab title's count drops with the list.
        assertEquals("关注个人(1)", follows.tabLayout.getTabAt(1).getText().toString());

        // Clears the started screens so that `next` returns the fans screen.
        forgetStarted();
        tap(home.myFragment.getView().findViewById(R.id.follow_layout));
        MyFansActivity fans = next(MyFansActivity.class);
        // The search box is laid out with a height.
        assertTrue(fans.findViewById(R.id.search_edit).getHeight() > 0);
        assertEquals("我的粉丝(3)", ((TextView) fans.findViewById(R.id.fans_number)).getText().toString());
        MyFansAdapter fanRows = (MyFansAdapter) ((RecyclerView) fans.findViewById(R.id.recycler_view)).getAdapter();
        List<String> names = new ArrayList<>();
        for (MyFansBean.DataDTO.RecordsDTO fan : fanRows.getData()) {
            names.add(fan.getNickName());
        }
        assertEquals(List.of("钱样例", "周假名", "吴演示"), names);
        // each fan's row, its avatar loaded, is shorter than a quarter of the screen
        RecyclerView fanList = fans.findViewById(R.id.recycler_view);
        // A quarter of the display's height in pixels, compared against each fan's row.
        int quarter = fans.getResources().getDisplayMetrics().heightPixels / 4;
        // `getChildCount` counts only the rows that are laid out, not every fan in the adapter.
        for (int i = 0; i < fanList.getChildCount(); i++) {
            android.widget.ImageView avatar = fanList.getChildAt(i).findViewById(R.id.image);
            // Each row's avatar is awaited first, because the row's height may change once the
            // image arrives.
            settleUntil(() -> avatar.getDrawable() != null);
            assertTrue("fan row " + i, fanList.getChildAt(i).getHeight() < quarter);
        }
        type(fans, R.id.search_edit, "赵");
        pressEnter(fans);
        // No match replaces the count header with a result count of 0 and shows the empty layout.
        assertEquals("为您找到0条相关结果", ((TextView) fans.findViewById(R.id.fans_number)).getText().toString());
        assertEquals(View.VISIBLE, fans.findViewById(R.id.not_data_layout).getVisibility());
        type(fans, R.id.search_edit, "周");
        pressEnter(fans);
        assertEquals("为您找到1条相关结果", ((TextView) fans.findViewById(R.id.fans_number)).getText().toString());
    }

    /**
     * One search over my contacts, card holder, group chats and organisations (a card opened and a
     * group's chat asked for), one that finds nothing, and the full list of contacts behind "more" (a contact's
     * chat asked for).
     */
    @Test
    public void searchMyContactsCardsGroupsAndOrganisations() {
        AddressActivity contacts = openContacts(LIN);
        tap(contacts, R.id.group_search_lay);
        SearchActivity search = next(SearchActivity.class);

        type(search, R.id.group_search, "示");
        // Results arrive only after the text has stayed unchanged for a while, so each typed query
        // is followed by more than one second of looper time.
        waitFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, search.userLayout.getVisibility());
        List<String> found = new ArrayList<>();
        search.contactAdapter.getData().forEach(contact -> found.add(contact.getImAccount()));
        // Three contacts match, in this order.
        assertEquals(List.of("u-5003", "u-5004", "u-5008"), found);
        // With only three contacts matched, the "more" link stays hidden.
        assertEquals(View.GONE, search.memberMore.getVisibility());
        assertEquals(View.VISIBLE, search.cardLayout.getVisibility());
        assertEquals("吴演示", search.cardAdapter.getData().get(0).getUserName());
        tap(row(search.findViewById(R.id.mp_recyc), 0, R.id.card_layout));
        // The card opens in a web view whose URL begins with `LINGXIAOXI_DZMP` followed by
        // "?cardId=vc-5003&".
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").startsWith(ConstantUtil.LINGXIAOXI_DZMP + "?cardId=vc-5003&"));
        assertEquals(View.VISIBLE, search.groupLayout.getVisibility());
        assertEquals("青果项目协作群", search.groupChatAdapter.getData().get(0).getGroupName());
        assertEquals(View.VISIBLE, search.orgLayout.getVisibility());
        assertEquals("青果示例科技有限公司", search.orgAdapter.getData().get(0).getCompanyName());
        ShadowLog.clear();
        tap(row(search.groupRecycler, 0, R.id.card_layout));
        // Tapping the group result asks for that group's chat, g-7001.
        assertEquals("g-7001", chatAsked("TUIGroupChatActivity"));

        type(search, R.id.group_search, "无此人");
        waitFor(Duration.ofMillis(1100));
        // A query with no results shows the empty layout and hides the contacts section.
        assertEquals(View.VISIBLE, search.notSearchLayout.getVisibility());
        assertEquals(View.GONE, search.userLayout.getVisibility());
        type(search, R.id.group_search, "");
        waitFor(Duration.ofMillis(1100));
        // Clearing the query also hides the empty layout.
        assertEquals(View.GONE, search.notSearchLayout.getVisibility());

        // The common phone prefix matches many contacts, but this screen shows five of them.
        type(search, R.id.group_search, "1990000500");
        waitFor(Duration.ofMillis(1100));
        assertEquals(5, search.contactAdapter.getData().size());
        // Because more contacts match than are shown, the "more" link appears.
        assertEquals(View.VISIBLE, search.memberMore.getVisibility());
        forgetStarted();
        tap(search.memberMore);
        SearchMemberActivity more = next(SearchMemberActivity.class);
        // The full list behind "more" holds all six matches.
        assertEquals(6, more.adapter.getData().size());
        ShadowLog.clear();
        tap(row(more.member_recyc, 1, R.id.card_layout));
        // The expected chat id is read from the adapter row tapped, so the check holds whichever
        // contact sorts into row 1.
        assertEquals(more.adapter.getData().get(1).getImAccount(), chatAsked("TUIC2CChatActivity"));
        search(more, "无此人");
        // A query with no match empties the list.
        assertTrue(more.adapter.getData().isEmpty());
    }

    /**
     * My organisation from my contacts, its members by letter, a search that finds nobody,
     * then a colleague found and their card: not a friend, but a colleague I can write to.
     */
    @Test
    public void myOrganisationsMembers() {
        AddressActivity contacts = openContacts(LIN);
        tap(contacts, R.id.my_follow_layout);
        MyOrginActivity orgs = next(MyOrginActivity.class);
        assertEquals("1个组织", orgs.groupNumText.getText().toString());
        tap(row(orgs.groupRecycler, 0, R.id.group_item_layout));
        UserOrgIdActivity org = next(UserOrgIdActivity.class);
        // The title carries the member count, here five.
        assertEquals("青果示例科技有限公司(5)", org.title.getText().toString());
        assertEquals("5个成员", org.groupNum.getText().toString());
        List<String> members = new ArrayList<>();
        for (UserListByOrgBean.DataBeanX.DataBean member : org.groupPeopleAdapter.getData()) {
            // Acronym and nickname are joined so that one list checks both the letter grouping and
            // the order.
            members.add(member.getAcronym() + member.getNickName());
        }
        assertEquals(List.of("A安示例", "D丁假设", "L林小样", "Q秦示范", "Z周假名"), members);

        search(org, "无此人");
        // A search with no match shows `not_search`.
        assertEquals(View.VISIBLE, org.not_search.getVisibility());
        search(org, "秦");
        // A match shows `refreshLayout` again, with one result.
        assertEquals(View.VISIBLE, org.refreshLayout.getVisibility());
        SearchPeopleAdapter searchRows = (SearchPeopleAdapter) ((RecyclerView) org.findViewById(R.id.list_recyc)).getAdapter();
        assertEquals(1, searchRows.getData().size());
        tap(row(org.findViewById(R.id.list_recyc), 0, R.id.group_item_layout));
        SCardActivity card = next(SCardActivity.class);
        assertEquals("秦示范", card.nameText.getText().toString());
        // Not a friend, so the main button offers to add.
        assertEquals("加好友", card.forgetMsgButton.getText().toString());
        // Being a colleague makes the separate message button visible, and tapping it asks for
        // u-5011's chat.
        assertEquals(View.VISIBLE, card.sendMessageButton.getVisibility());
        ShadowLog.clear();
        tap(card.sendMessageButton);
        assertEquals("u-5011", chatAsked("TUIC2CChatActivity"));
    }

    /**
     * The enterprise screens (nothing in the app opens them, so they are opened with the extras
     * they read): my enterprise's members by department, searched (a name with no match first);
     * then, from a group's "add people", a friend search with no match says so, and colleagues
     * picked for it (one already in the group can't be), one found by search: they join the group
     * on the server.
     */
    @Test
    public void myEnterprisesMembersAddedToAGroup() {
        AddressActivity contacts = openContacts(LIN);
        // The enterprise screen is started directly with a plain intent and no extras.
        contacts.startActivity(new Intent(contacts, FirmMemberActivity.class));
        FirmMemberActivity firm = next(FirmMemberActivity.class);
        List<String> shown = new ArrayList<>();
        for (ImGroupColleagueBean.DataBean.UsersBean user : firm.memberAdapter.getData()) {
            // The department name is added only to the first row of each department, which marks
            // where a group starts.
            shown.add((user.isFirst() ? user.getDeptName() + ":" : "") + user.getRealName() + " " + user.getPostName());
        }
        assertEquals(List.of("研发部:周假名 工程师", "秦示范 测试工程师", "产品部:安示例 产品经理", "丁假设 设计师"), shown);
        search(firm, "无此人");
        assertEquals(View.VISIBLE, firm.emptyView.getVisibility());
        search(firm, "丁");
        assertEquals(View.GONE, firm.emptyView.getVisibility());
        assertEquals("丁假设", firm.searchAdapter.getData().get(0).getRealName());
        assertEquals(1, firm.searchAdapter.getData().size());

        tap(contacts, R.id.my_group_layout);
        GroupActivity groups = next(GroupActivity.class);
        // Group row 0 leads to the group chat, then its info screen, then "add people".
        tap(row(groups.groupRecycler, 0, R.id.group_item_layout));
        tap(next(TUIGroupChatActivity.class).infoButton);
        tap(next(ImGroupInfoActivity.class).addPeopleButton);
        PeopleGroupActivity people = next(PeopleGroupActivity.class);
        search(people, "无此人");
        View noMatch = people.findViewById(R.id.not_search);
        // `texts` collects every text inside the no-match view, each followed by a line break.
        assertEquals("暂无搜索结果\n", texts(noMatch, new StringBuilder()));
        assertTrue(noMatch.getHeight() > 0);
        // Starts the picker for group g-7001, with the member list that "add people" received as
        // the group's current members.
        people.startActivity(new Intent(people, ClickFirmMemberActivity.class).putExtra("groupid", "g-7001")
                .putStringArrayListExtra("member", people.getIntent().getStringArrayListExtra("member")));
        ClickFirmMemberActivity pick = next(ClickFirmMemberActivity.class);
        // The picker lists four colleagues.
        assertEquals(4, pick.colleagueAdapter.getData().size());
        tap(row(pick.memberRecycler, 0, R.id.group_click));
        // After the tap on row 0, the button still shows no count, so that colleague, already in
        // the group, was not picked.
        assertEquals("确定", pick.confirmButton.getText().toString());
        tap(row(pick.memberRecycler, 2, R.id.group_click));
        // The pick of row 2 is kept across the search; picking the single result brings the count
        // to two.
        search(pick, "秦");
        tap(row(pick.memberRecycler, 0, R.id.group_click));
        assertEquals("确定·2", pick.confirmButton.getText().toString());
        tap(pick.confirmButton);
        // Confirming closes both the picker and the "add people" screen.
        assertTrue(pick.isFinishing() && people.isFinishing());
        List<String> members = new ArrayList<>();
        for (JsonObject member : store().where("imGroupMembers", "groupId", "g-7001")) {
            members.add(Store.text(member, "userId"));
        }
        // Compared as a set, so the order of the store's rows does not matter.
        assertEquals(Set.of("u-5001", "u-5002", "u-5003", "u-5004", "u-5011"), new HashSet<>(members));
    }

    /**
     * My friends' dynamics (the news dot of my contacts cleared by reading them; a card's
     * entry opens the entry and the card), one friend's and one with none (from their cards), and
     * a group's, all and then one member's.
     */
    @Test
    public void dynamicsFeeds() {
        AddressActivity contacts = openContacts(LIN);
        // The news dot shows before the feed is read.
        assertEquals(View.VISIBLE, contacts.myCardNews.getVisibility());
        tap(contacts, R.id.dy_layout);
        PeopleDynActivity all = next(PeopleDynActivity.class);
        assertEquals("动态", text(all, R.id.top_title));
        // The full feed lists three entries, newest first.
        assertEquals(List.of("远帆虚构物流有限公司新增股东", "吴演示更新了电子名片", "周假名更新了电子名片"), feed(all));
        tap(row(all.findViewById(R.id.recycler_group), 1, R.id.layout));
        UserDynActivity entry = next(UserDynActivity.class);
        // The entry's own texts are the failure message, so a failure shows what the screen held.
        assertTrue(texts(entry), texts(entry).contains("职位：总经理"));
        // Tapping the entry's title instead of its body opens card vc-5003.
        tap(row(all.findViewById(R.id.recycler_group), 1, R.id.tv_item_group_title));
        assertEquals("vc-5003", startedIntent(CardDetailActivity.class).getStringExtra("id"));
        backTo(contacts);
        // Reading the feed clears the dot, seen once the contacts screen is resumed.
        assertEquals(View.GONE, contacts.myCardNews.getVisibility());

        forgetStarted();
        // Row 3 is u-5003, whose feed holds two of the three entries.
        tap(row(contacts.memberRecyclerView, 3, R.id.group_item_layout));
        tap(next(SCardActivity.class).informationSetLayout);
        PeopleDynActivity wu = next(PeopleDynActivity.class);
        assertEquals("吴演示的动态", text(wu, R.id.top_title));
        assertEquals(List.of("远帆虚构物流有限公司新增股东", "吴演示更新了电子名片"), feed(wu));
        // Row 2 is u-5006, whose feed is empty and shows a hint instead.
        tap(row(contacts.memberRecyclerView, 2, R.id.group_item_layout));
        tap(next(SCardActivity.class).informationSetLayout);
        PeopleDynActivity chen = next(PeopleDynActivity.class);
        assertTrue(feed(chen).isEmpty());
        assertEquals(View.VISIBLE, chen.findViewById(R.id.not_search).getVisibility());
        assertTrue(text(chen, R.id.not_search_txt).startsWith("关注好友后"));

        tap(contacts, R.id.my_group_layout);
        GroupActivity groups = next(GroupActivity.class);
        assertEquals("2个群聊", groups.groupNumText.getText().toString());
        // Tapping the group's image, not the row, opens that group's feed.
        tap(row(groups.groupRecycler, 0, R.id.group_img));
        PeopleDynActivity group = next(PeopleDynActivity.class);
        assertEquals("青果项目协作群的动态", text(group, R.id.top_title));
        assertEquals(List.of("远帆虚构物流有限公司新增股东", "吴演示更新了电子名片", "周假名更新了电子名片"), feed(group));
        GroupMemberAdapter2 members = (GroupMemberAdapter2) ((RecyclerView) group.findViewById(R.id.group_recyc)).getAdapter();
        assertEquals(4, members.getData().size());
        // The third member's name here is their nickname in the group.
        assertEquals("小周", members.getData().get(2).getNicknameInGroup());
        tap(group, R.id.group_title);
        // Choosing a member filters the feed to their entry, and the type label then shows their
        // group nickname.
        tap(row(group.findViewById(R.id.group_recyc), 2, R.id.card_layout));
        assertEquals("小周", text(group, R.id.tv_dyn_type));
        assertEquals(List.of("周假名更新了电子名片"), feed(group));
    }

    /**
     * The friend limit ("10-2"): with 3000 friends, accepting a request and sending one are both
     * refused, nobody becomes a friend, and the limit dialog offers customer service.
     */
    @Test
    public void friendLimitStopsAcceptingAndAsking() {
        AddressActivity contacts = openContacts(LIN);
        // Starts from the current friend count, so the inserts bring the total to exactly 3000.
        // With six friends, that is 2994 records, from "u-made-up-6" to "u-made-up-2999".
        for (int i = store().where("friends", "userId", "u-5001").size(); i < 3000; i++) {
            JsonObject friend = new JsonObject();
            friend.addProperty("userId", "u-5001");
            friend.addProperty("friendId", "u-made-up-" + i);
            store().insert("friends", friend);
        }

        tap(contacts, R.id.new_people_layout);
        InviteActivity invite = next(InviteActivity.class);
        // Row 1 is u-5007's request, the same one accepted in `answerRequestsAndGroupInvitations`.
        View accept = row(invite.friendFragment.recyclerView, 1, R.id.send_card);
        tap(accept);
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("好友上限为3000人，如有需要请联系客服", ((TextView) limit.findViewById(android.R.id.message)).getText().toString());
        // The refused accept leaves the button enabled and stores no friendship for u-5007.
        assertTrue(accept.isEnabled());
        assertNull(store().find("friends", "userId", "u-5007"));
        forgetStarted();
        tap(limit.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens a web view whose URL begins with `LINGXIAOXI_H5` followed by
        // "?chatId=".
        assertTrue(startedIntent(WebViewActivity.class).getStringExtra("url").startsWith(ConstantUtil.LINGXIAOXI_H5 + "?chatId="));

        tap(contacts, R.id.find_friend);
        AddFriendActivity find = next(AddFriendActivity.class);
        tap(find, R.id.group_searchshow);
        search(find, "钱样例");
        // The search is typed first and the tab switched afterwards; the people page then shows
        // the results.
        showTab(find, find.tabLayout.getTabAt(1));
        tap(row(find.personSearchFragment.recyclerView, 0, R.id.send_card));
        AddFridenActivity ask = next(AddFridenActivity.class);
        tap(ask.addColleagueButton);
        limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("好友上限为3000人，如有需要请联系客服", ((TextView) limit.findViewById(android.R.id.message)).getText().toString());
        // The ask screen stays open, and no request for u-5010 is stored.
        assertFalse(ask.isFinishing());
        assertNull(store().find("friendApplies", "respImUserId", "u-5010"));
    }
}
