package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.FollowActivity;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.talrivan.chain.ui.activity.GroupActivity;
import com.talrivan.chain.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Company jobs (follows, monitoring groups, industries, organisations) against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class CompanyTest {

    /** C1: follow groups: follow into a new group (an empty name refused first), rename, move, delete. */
    @Test
    public void followGroups() {
        FollowActivity follow = openFollows(signIn("13912345101"));
        String userId = Store.text(store().find("users", "phone", "13912345101"), "id");
        assertTrue(texts(follow).contains("默认分组 (0)"));

        // The one empty group shows the recommended companies; follow the second into a new group too.
        tap(row(follow.show_recyc, 1).findViewById(R.id.firm_follow));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.new_group));
        Dialog naming = ShadowDialog.getLatestDialog();
        tap(naming.findViewById(R.id.dia_confirm));
        assertEquals("请输入分组名称", toast());
        ((EditText) naming.findViewById(R.id.add_edit)).setText("重点客户");
        tap(naming.findViewById(R.id.dia_confirm));
        tap(sheet.findViewById(R.id.pageoneput));
        assertEquals("关注成功", toast());
        assertEquals(List.of("默认分组", "重点客户"), groupsOf(userId, "c-1002"));

        // Rename the new group from its sheet.
        dismissMask(follow);
        tap(rowWith(follow.mRvFollow, "重点客户").findViewById(R.id.follow_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.group_name));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.add_edit)).setText("核心客户");
        tap(rename.findViewById(R.id.dia_confirm));
        assertTrue(texts(follow).contains("核心客户 (1)"));

        // Move the company out of the default group: by company, its sheet, untick 默认分组.
        tap(follow, R.id.follow_txt_check);
        tap(row(follow.mRvFirm, 0).findViewById(R.id.follow_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_check));
        Dialog move = ShadowDialog.getLatestDialog();
        tap(rowWith(move.findViewById(R.id.recycler), "默认分组").findViewById(R.id.group_click));
        tap(move.findViewById(R.id.pageoneput));
        assertEquals(List.of("核心客户"), groupsOf(userId, "c-1002"));

        // The group's own list shows the company the server kept there.
        tap(follow, R.id.follow_txt_check);
        tap(rowWith(follow.mRvFollow, "核心客户").findViewById(R.id.follow_item_layout));
        FollowListActivity list = next(FollowListActivity.class);
        assertTrue(texts(list).contains("1家企业"));
        assertTrue(texts(list).contains("青果样例数据服务有限公司"));

        // Delete the group: the company's follow goes with it.
        tap(rowWith(follow.mRvFollow, "核心客户").findViewById(R.id.follow_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.del_group));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
        assertEquals(List.of(), groupsOf(userId, "c-1002"));
        assertEquals(1, store().where("followGroups", "userId", userId).size());
    }

    // ---- paths and helpers ----

    /** My tab → contacts → my group chats → (none yet) follow companies. */
    private static FollowActivity openFollows(HomeActivity home) {
        home.homeTabs.getTabAt(HomeActivity.TAB_MY).select();
        settle();
        tap(home.myFragment.getView().findViewById(R.id.collect_layout));
        AddressActivity address = next(AddressActivity.class);
        tap(address, R.id.my_group_layout);
        GroupActivity groups = next(GroupActivity.class);
        tap(groups, R.id.code_login_but);
        return next(FollowActivity.class);
    }

    private static void dismissMask(FollowActivity follow) {
        if (follow.forget_msg_btn.getVisibility() == View.VISIBLE) {
            tap(follow.forget_msg_btn);
        }
    }

    /** The names of the user's follow groups the company is in, as the server keeps them. */
    private static List<String> groupsOf(String userId, String companyId) {
        List<String> names = new ArrayList<>();
        for (JsonObject follow : store().where("follows", "companyId", companyId)) {
            if (Store.text(follow, "userId").equals(userId)) {
                names.add(Store.text(store().byId("followGroups", Store.text(follow, "groupId")), "groupName"));
            }
        }
        return names;
    }

    /** Lays a list out at phone width and tall enough for all its rows. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** The row a list shows at a position. */
    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        layOut(recycler);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first row of a list that shows the text. */
    private static View rowWith(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        layOut(recycler);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            if (texts(row, new StringBuilder()).contains(text)) {
                return row;
            }
        }
        fail("no row shows " + text + " in " + texts(recycler, new StringBuilder()));
        return null;
    }
}
