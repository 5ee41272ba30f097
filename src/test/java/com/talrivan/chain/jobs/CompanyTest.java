package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFirmActivity;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.CollectActivity;
import com.talrivan.chain.ui.activity.FollowActivity;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.talrivan.chain.ui.activity.GroupActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.MyOrginActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.SearchFirmActivity;
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.dynamics.GroupdynActivity;
import com.talrivan.chain.ui.activity.dynamics.IndustrialDynActivity;
import com.talrivan.chain.ui.activity.group.AddMonitorCompanyActivity;
import com.talrivan.chain.ui.activity.group.CommpanyInfoActivity;
import com.talrivan.chain.ui.activity.group.CompanyDynamicsActivity;
import com.talrivan.chain.ui.activity.group.GroupEnterpriseActivity;
import com.talrivan.chain.ui.activity.group.MangerMyGroupActivity;
import com.talrivan.chain.ui.activity.group.MyGroupActivity;
import com.talrivan.chain.ui.activity.group.SelectGroupActivity;
import com.talrivan.chain.ui.activity.industry.AddMonitorIndyActivity;
import com.talrivan.chain.ui.activity.industry.MangerIndustryActivity;
import com.talrivan.chain.ui.activity.industry.MyIndustryActivity;
import com.talrivan.chain.ui.activity.organization.MyOrganizationActivity;
import com.talrivan.chain.ui.activity.search.AllSearchActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;

import app.forward.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Company jobs (follows, monitoring groups, industries, organisations) against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class CompanyTest {

    /** Follow groups: follow into a new group (an empty name refused first), rename, move, delete. */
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

    /** The follow allowance the server holds: past it, 111111 opens the VIP purchase dialog and nothing is followed. */
    @Test
    public void followPastTheAllowanceOpensTheVipDialog() {
        FollowActivity follow = openFollows(signIn("13912345110"));
        String userId = Store.text(store().find("users", "phone", "13912345110"), "id");
        JsonObject allowance = new JsonObject();
        allowance.addProperty("userId", userId);
        allowance.addProperty("follow", 1);
        store().insert("allowances", allowance);

        tap(row(follow.show_recyc, 0).findViewById(R.id.firm_follow));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pageoneput));
        assertEquals("关注成功", toast());
        tap(follow, R.id.follow_txt_check);
        tap(follow, R.id.pageoneput);
        AddFirmActivity add = next(AddFirmActivity.class);
        tap(rowWith(add.memberRecycler, "示例云端软件股份有限公司").findViewById(R.id.firm_follow));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pageoneput));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).contains("关注数由10→100"));
        assertEquals(List.of(), groupsOf(userId, "c-1003"));
        assertEquals(1, store().where("follows", "userId", userId).size());
    }

    /** Bulk 关注 from the add list's search: only the last query's companies are followed. */
    @Test
    public void bulkFollowTakesTheLastQuery() {
        FollowActivity follow = openFollows(signIn("13912345111"));
        String userId = Store.text(store().find("users", "phone", "13912345111"), "id");
        tap(follow, R.id.follow_txt_check);
        tap(follow, R.id.pageoneput);
        AddFirmActivity add = next(AddFirmActivity.class);
        search(add, "远帆");
        search(add, "示例云端");
        tap(add.addColleagueButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pageoneput));
        assertEquals(List.of("默认分组"), groupsOf(userId, "c-1003"));
        assertEquals(1, store().where("follows", "userId", userId).size());
    }

    /** Quick 关注 from the company search: the rows flip and the companies show in 我的关注. */
    @Test
    public void quickFollowFromCompanySearch() {
        HomeActivity home = signIn("13912345102");
        String userId = Store.text(store().find("users", "phone", "13912345102"), "id");
        RecyclerView results = searchCompanies(home, "远帆");
        tap(rowWith(results, "远帆虚构物流有限公司").findViewById(R.id.tv_attention));
        tap(rowWith(results, "远帆样本仓储有限公司").findViewById(R.id.tv_attention));
        assertEquals("已关注", ((TextView) rowWith(results, "远帆虚构物流有限公司").findViewById(R.id.tv_attention)).getText().toString());
        assertEquals(List.of("默认分组"), groupsOf(userId, "c-2001"));
        assertEquals(List.of("默认分组"), groupsOf(userId, "c-2002"));

        // Tapped again, the first flips back and leaves the follows.
        tap(rowWith(results, "远帆虚构物流有限公司").findViewById(R.id.tv_attention));
        assertEquals("关注", ((TextView) rowWith(results, "远帆虚构物流有限公司").findViewById(R.id.tv_attention)).getText().toString());
        assertEquals(List.of(), groupsOf(userId, "c-2001"));

        FollowActivity follow = openFollows(home);
        assertTrue(texts(follow).contains("默认分组 (1)"));
        tap(follow, R.id.follow_txt_check);
        assertEquals(1, follow.mRvFirm.getAdapter().getItemCount());
        rowWith(follow.mRvFirm, "远帆样本仓储有限公司");
    }

    /** Monitoring groups: a template, a new category (an empty name refused first), a group in it, rename, delete. */
    @Test
    public void monitoringGroups() {
        HomeActivity home = signIn("13912345103");
        String userId = Store.text(store().find("users", "phone", "13912345103"), "id");
        MyGroupActivity groups = openMyGroups(home);
        assertEquals(View.VISIBLE, groups.findViewById(R.id.ctl_not_val).getVisibility());

        tap(groups, R.id.tv_add_template);
        tap(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "招商模板").findViewById(R.id.tv_template));
        assertEquals("模板添加成功", toast());
        assertEquals(List.of("招商引资", "在谈项目", "落地项目"), column(groups.findViewById(R.id.mRecyclerView), R.id.itemGroupNameTv));

        tap(groups, R.id.tv_new_category);
        Dialog naming = ShadowDialog.getLatestDialog();
        tap(naming.findViewById(R.id.btn_confirm));
        assertEquals("分类名称不能为空", toast());
        ((EditText) naming.findViewById(R.id.edit_query)).setText("示例分类");
        tap(naming.findViewById(R.id.btn_confirm));
        assertEquals("创建成功", toast());

        // Manage: a group in the new category, renamed (its own name refused first), another deleted.
        tap(groups, R.id.tv_manger);
        MangerMyGroupActivity manage = next(MangerMyGroupActivity.class);
        tap(rowWith(manage.recyclerView, "示例分类").findViewById(R.id.tv_add));
        Dialog building = ShadowDialog.getLatestDialog();
        ((EditText) building.findViewById(R.id.edit_query)).setText("样板群组");
        tap(building.findViewById(R.id.btn_confirm));
        assertTrue(manage.newCategoryView.getHeight() > 0);
        tap(rowWith(manage.recyclerView, "样板群组").findViewById(R.id.itemGroupNameTv));
        Dialog editing = ShadowDialog.getLatestDialog();
        ((EditText) editing.findViewById(R.id.edit_query)).setText("样板群组");
        tap(editing.findViewById(R.id.btn_confirm));
        assertEquals("【样板群组】群组已经存在", ((TextView) editing.findViewById(R.id.tv_error_tip)).getText().toString());
        ((EditText) editing.findViewById(R.id.edit_query)).setText("重点群组");
        tap(editing.findViewById(R.id.btn_confirm));
        assertEquals("修改成功", toast());
        tap(rowWith(manage.recyclerView, "在谈项目").findViewById(R.id.iv_logo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("删除成功", toast());

        List<String> titles = new ArrayList<>();
        for (JsonObject group : store().where("monitorGroups", "userId", userId)) {
            titles.add(Store.text(group, "title"));
        }
        assertEquals(List.of("招商引资", "落地项目", "示例分类", "重点群组"), titles);
        assertEquals(List.of("招商引资", "落地项目", "示例分类", "重点群组"), column(groups.findViewById(R.id.mRecyclerView), R.id.itemGroupNameTv));

        // A category's icon deletes nothing, also on a row that showed a group before 招商引资 folded.
        tap(rowWith(manage.recyclerView, "招商引资"));
        Dialog shown = ShadowDialog.getLatestDialog();
        // tap() wants a listener to report the tap to: the icon is tapped as a finger taps it.
        rowWith(manage.recyclerView, "示例分类").findViewById(R.id.iv_logo).performClick();
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * Monitor a company from the company search into a group (none ticked refused first), more
     * from the group's add list until the server's limit (its dialog leads to the purchase page),
     * then cancel one.
     */
    @Test
    public void monitorCompaniesWithinTheLimit() {
        HomeActivity home = signIn("13912345104");
        String userId = Store.text(store().find("users", "phone", "13912345104"), "id");
        MyGroupActivity groups = openMyGroups(home);
        addTemplate(groups, "拓客模板");
        String groupId = Store.text(store().find("monitorGroups", "title", "意向客户"), "id");

        RecyclerView results = searchCompanies(home, "青果示例");
        tap(rowWith(results, "青果示例科技有限公司").findViewById(R.id.rel_monitor));
        SelectGroupActivity select = next(SelectGroupActivity.class);
        tap(select, R.id.tv_sure);
        assertEquals("请选择群组", toast());
        tap(rowWith(select.recyclerView, "意向客户").findViewById(R.id.ivCheck));
        tap(select, R.id.tv_sure);
        assertEquals("监测成功，可在【我的群组】中查看", toast());
        assertEquals(List.of("c-1001"), monitored(userId, groupId));

        assertTrue(shown(groups.findViewById(R.id.mRecyclerView)).contains("意向客户(1)"));
        tap(rowWith(groups.findViewById(R.id.mRecyclerView), "意向客户(1)").findViewById(R.id.itemGroupNameTv));
        GroupEnterpriseActivity group = next(GroupEnterpriseActivity.class);
        tap(group, R.id.tv_add_montior);
        AddMonitorCompanyActivity add = next(AddMonitorCompanyActivity.class);
        tap(rowWith(add.recyclerView, "青果样例数据服务有限公司").findViewById(R.id.rel_monitor));
        assertEquals(List.of("c-1001", "c-1002"), monitored(userId, groupId));

        // All six on the page would pass the five the server allows this user.
        tap(add, R.id.tv_add_montior);
        assertEquals("超过监测上限值，目前用户权益中监测\n企业数量最多5家", ((TextView) add.dialog.findViewById(R.id.tv_tip)).getText().toString());
        tap(add.dialog.findViewById(R.id.btn_buy));
        assertNotNull(startedIntent(NewSpecialActivity.class));
        assertEquals(List.of("c-1001", "c-1002"), monitored(userId, groupId));

        // The group's list shows both; one's details, then cancel the other.
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_total)).getText().toString());
        tap(rowWith(group.recyclerView, "青果示例科技有限公司").findViewById(R.id.item_rel));
        CommpanyInfoActivity info = next(CommpanyInfoActivity.class);
        assertTrue(texts(info).contains("5人"));
        Button cancel = rowWith(group.recyclerView, "青果样例数据服务有限公司").findViewById(R.id.btn_cancel_monitor);
        tap(cancel);
        tap(cancel);
        assertEquals("已取消监测", toast());
        assertEquals(List.of("c-1001"), monitored(userId, groupId));
    }

    /**
     * Dynamics of the monitored companies; keep only the judicial risks (the list follows; the
     * row opens its detail), then more indicators than the server allows (the purchase page).
     */
    @Test
    public void monitoredCompanyDynamicsWithChosenTypes() {
        HomeActivity home = signIn("13912345105");
        String userId = Store.text(store().find("users", "phone", "13912345105"), "id");
        MyGroupActivity groups = openMyGroups(home);
        addTemplate(groups, "拓客模板");
        tap(rowWith(groups.findViewById(R.id.mRecyclerView), "意向客户").findViewById(R.id.itemGroupNameTv));
        tap(next(GroupEnterpriseActivity.class), R.id.tv_add_montior);
        AddMonitorCompanyActivity add = next(AddMonitorCompanyActivity.class);
        tap(rowWith(add.recyclerView, "青果示例科技有限公司").findViewById(R.id.rel_monitor));
        tap(rowWith(add.recyclerView, "远帆虚构物流有限公司").findViewById(R.id.rel_monitor));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.tv_has_dyn).getVisibility());

        tap(groups, R.id.lin_dyn);
        GroupdynActivity dynamics = next(GroupdynActivity.class);
        String list = shown(dynamics.findViewById(R.id.recycler_group));
        for (String type : new String[]{"【新增专利】", "【行政处罚】", "【新设分支】", "【被执行人】"}) {
            assertTrue(list, list.contains(type));
        }

        tap(dynamics, R.id.tv_more_monitor);
        Dialog types = ShadowDialog.getLatestDialog();
        tap(types.findViewById(R.id.tv_nav));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营风险").findViewById(R.id.left_layout));
        // The development kinds, left on, are kept too: six indicators, past the four allowed.
        tap(types.findViewById(R.id.tv_settype_sure));
        assertNotNull(startedIntent(NewSpecialActivity.class));
        assertNull(store().find("typeSettings", "userId", userId));
        tap(types.findViewById(R.id.tv_just));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营发展").findViewById(R.id.left_layout));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "企业扩张").findViewById(R.id.left_layout));
        tap(types.findViewById(R.id.tv_settype_sure));
        assertEquals("设置成功", toast());
        assertEquals("[\"N101\",\"N102\"]", store().find("typeSettings", "userId", userId).get("codes").toString());

        tap(groups, R.id.lin_dyn);
        dynamics = next(GroupdynActivity.class);
        assertEquals("【被执行人】", ((TextView) row(dynamics.findViewById(R.id.recycler_group), 0).findViewById(R.id.tv_item_notice)).getText().toString());
        assertEquals(1, ((RecyclerView) dynamics.findViewById(R.id.recycler_group)).getAdapter().getItemCount());
        forgetStarted();
        tap(row(dynamics.findViewById(R.id.recycler_group), 0).findViewById(R.id.item_rel));
        String detail = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(detail, detail.startsWith(ConstantUtil.BASE_H5 + "dynamicDetaile?webCode=") && webCode(detail).contains("dy-7"));

        // Both development kinds on top: six indicators, past the four allowed.
        pickBothDevelopmentKinds(dynamics);
        assertNotNull(startedIntent(NewSpecialActivity.class));
        assertEquals("[\"N101\",\"N102\"]", store().find("typeSettings", "userId", userId).get("codes").toString());
    }

    /**
     * Monitor industry chains from the add list (a row opens its chain's page), cancel one (none
     * picked refused first); past the user's industry allowance, the purchase page.
     */
    @Test
    public void monitorIndustries() {
        HomeActivity home = signIn("13912345106");
        String userId = Store.text(store().find("users", "phone", "13912345106"), "id");
        MyIndustryActivity industries = openMyIndustries(home);
        assertEquals(View.VISIBLE, industries.noIndustryLayout.getVisibility());
        assertEquals(View.GONE, industries.loadingView.getVisibility());
        monitorChains(industries, "示例软件产业链", "虚构物流产业链");
        assertEquals("监测成功，可在【我的产业】中查看", toast());
        assertEquals(List.of("ch-1", "ch-2"), monitoredChains(userId));
        assertEquals(List.of("示例软件产业链", "虚构物流产业链"), column(industries.recyclerView, R.id.tv_monitor));
        // A chain's row opens its page.
        forgetStarted();
        tap(rowWith(industries.recyclerView, "虚构物流产业链").findViewById(R.id.rel_item));
        String graph = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(graph, graph.startsWith(ConstantUtil.BASE_H5 + "my-industry/graph?webCode=") && webCode(graph).contains("ch-2"));

        tap(industries, R.id.tv_manger);
        MangerIndustryActivity manage = next(MangerIndustryActivity.class);
        tap(manage.cancelMonitorButton);
        assertEquals("请至少选择一个监测产业取消", toast());
        tap(rowWith(manage.recyclerView, "虚构物流产业链").findViewById(R.id.rel_item));
        tap(manage.cancelMonitorButton);
        tap(manage.dialog.findViewById(R.id.btn_confirm));
        assertEquals("已取消监测", toast());
        assertEquals(List.of("ch-1"), monitoredChains(userId));
        assertEquals(List.of("示例软件产业链"), column(industries.recyclerView, R.id.tv_monitor));

        // This user may keep one chain: a second is refused and leads to the purchase page.
        JsonObject allowance = new JsonObject();
        allowance.addProperty("userId", userId);
        allowance.addProperty("industry", 1);
        store().insert("allowances", allowance);
        monitorChains(industries, "虚构物流产业链");
        assertNotNull(startedIntent(NewSpecialActivity.class));
        assertEquals(List.of("ch-1"), monitoredChains(userId));
    }

    /**
     * Dynamics of the monitored industries (a row opens its own source's detail), by chain and by kind (a
     * kind with none: the empty page).
     */
    @Test
    public void industryDynamics() {
        HomeActivity home = signIn("13912345107");
        MyIndustryActivity industries = openMyIndustries(home);
        monitorChains(industries, "示例软件产业链", "虚构物流产业链");
        tap(industries, R.id.lin_dyn);
        IndustrialDynActivity dynamics = next(IndustrialDynActivity.class);
        assertEquals(List.of("样板港物流园项目开工（虚构）", "示例省发布软件产业扶持办法（虚构）", "青果样例数据服务完成样板轮融资（虚构）", "样板省仓储用地政策调整（虚构）"),
                column(dynamics.findViewById(R.id.recycler_industrial), R.id.tv_companyName));
        for (String[] row : new String[][] {{"样板港物流园项目开工（虚构）", "indu_project", "ij-1"}, {"示例省发布软件产业扶持办法（虚构）", "indu_policy", "ip-1"}}) {
            forgetStarted();
            tap(rowWith(dynamics.findViewById(R.id.recycler_industrial), row[0]).findViewById(R.id.lin_item));
            String detail = startedIntent(WebViewActivity.class).getStringExtra("url");
            assertTrue(detail, detail.startsWith(ConstantUtil.BASE_H5 + "chainDynamicDetaile?webCode=") && webCode(detail).contains("\"srcTable\":\"" + row[1] + "\",\"srcCode\":\"" + row[2] + "\""));
        }

        tap(dynamics, R.id.rel_select);
        tap(rowWith(dynamics.findViewById(R.id.sort_reyc), "示例软件产业链").findViewById(R.id.rel_item));
        assertEquals(List.of("示例省发布软件产业扶持办法（虚构）", "青果样例数据服务完成样板轮融资（虚构）"), column(dynamics.findViewById(R.id.recycler_industrial), R.id.tv_companyName));
        tap(dynamics, R.id.rel_type);
        tap(rowWith(dynamics.findViewById(R.id.sort_type_reyc), "政策动态").findViewById(R.id.rel_item));
        assertEquals(List.of("示例省发布软件产业扶持办法（虚构）"), column(dynamics.findViewById(R.id.recycler_industrial), R.id.tv_companyName));
        tap(dynamics, R.id.rel_type);
        tap(rowWith(dynamics.findViewById(R.id.sort_type_reyc), "项目动态").findViewById(R.id.rel_item));
        assertTrue(texts(dynamics).contains("暂未找到相关动态"));
    }

    /**
     * A member of a company: its dynamics with the kinds they keep on (a row opens its page; more
     * than allowed: the purchase page), their organisations and its members, found by name.
     */
    @Test
    public void myOrganisationsAndTheirDynamics() {
        HomeActivity home = signIn("19900005001");
        MyOrganizationActivity dynamics = openMyOrganisation(home);
        assertEquals(List.of("【新增专利】", "【行政处罚】"), column(dynamics.findViewById(R.id.recycler_group), R.id.tv_item_notice));

        tap(dynamics, R.id.tv_more_monitor);
        Dialog types = ShadowDialog.getLatestDialog();
        // Both risk kinds off, their open tab tapped again: the development kinds, left alone, stay on.
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "司法风险").findViewById(R.id.left_layout));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营风险").findViewById(R.id.left_layout));
        tap(types.findViewById(R.id.tv_nav));
        tap(types.findViewById(R.id.tv_settype_sure));
        assertEquals("设置成功", toast());
        assertEquals("[\"J101\",\"J102\",\"J201\",\"J202\"]", store().find("typeSettings", "userId", "u-5001").get("codes").toString());
        tap(dynamics, R.id.tv_more_monitor);
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营风险").findViewById(R.id.left_layout));
        tap(types.findViewById(R.id.tv_just));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营发展").findViewById(R.id.left_layout));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "企业扩张").findViewById(R.id.left_layout));
        tap(types.findViewById(R.id.tv_settype_sure));
        assertEquals("[\"N201\",\"N202\"]", store().find("typeSettings", "userId", "u-5001").get("codes").toString());
        dynamics = openMyOrganisation(home);
        assertEquals(List.of("【行政处罚】"), column(dynamics.findViewById(R.id.recycler_group), R.id.tv_item_notice));
        // A kind with no page of its own opens its company's page.
        forgetStarted();
        tap(row(dynamics.findViewById(R.id.recycler_group), 0).findViewById(R.id.item_rel));
        String page = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(page, page.startsWith(ConstantUtil.BASE_H5 + "comInfo?webCode=") && webCode(page).contains("c-1001"));
        // 全部动态: the company's dynamics, a row opens its page too.
        tap(row(dynamics.findViewById(R.id.recycler_group), 0).findViewById(R.id.tv_all_dyn));
        CompanyDynamicsActivity all = next(CompanyDynamicsActivity.class);
        forgetStarted();
        tap(row(all.findViewById(R.id.recycler_group), 0).findViewById(R.id.item_rel));
        assertNotNull(startedIntent(WebViewActivity.class));

        pickBothDevelopmentKinds(dynamics);
        assertNotNull(startedIntent(NewSpecialActivity.class));
        assertEquals("[\"N201\",\"N202\"]", store().find("typeSettings", "userId", "u-5001").get("codes").toString());

        // Contacts → 我的组织 → the company's members, then one found by name.
        tap(contacts(home), R.id.my_follow_layout);
        MyOrginActivity orgs = next(MyOrginActivity.class);
        assertEquals(List.of("青果示例科技有限公司(5)"), column(orgs.findViewById(R.id.group_recyc), R.id.group_name));
        tap(row(orgs.findViewById(R.id.group_recyc), 0).findViewById(R.id.group_item_layout));
        UserOrgIdActivity members = next(UserOrgIdActivity.class);
        assertEquals("青果示例科技有限公司(5)", members.title.getText().toString());
        assertEquals(List.of("安示例", "丁假设", "林小样", "秦示范", "周假名"), column(members.group_recyc, R.id.user_name));
        members.group_search.setText("周");
        settle();
        assertEquals(List.of("周假名"), column(members.findViewById(R.id.list_recyc), R.id.user_name));
    }

    /** The organisations' filter after the dynamic types dialog was opened and closed: the server's negative kinds. */
    @Test
    public void myOrganisationFilterAfterTheTypesDialog() {
        HomeActivity home = signIn("19900005001");
        MyOrganizationActivity dynamics = openMyOrganisation(home);
        tap(dynamics, R.id.tv_more_monitor);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        tap(dynamics, R.id.rel_type);
        tap(rowWith(dynamics.findViewById(R.id.left_type_recyc), "负向指标").findViewById(R.id.agree_item));
        assertEquals(List.of("全部", "司法风险", "经营风险"), column(dynamics.findViewById(R.id.right_type_recyc), R.id.firm_tit));
    }

    /**
     * From a company's page to the chain search (the page's switchAtlas), collect two chains,
     * uncollect one; the collected one shows among the collected chains (CollectActivity, which
     * nothing in the app starts, opened directly).
     */
    @Test
    public void collectIndustryChains() {
        HomeActivity home = signIn("13912345109");
        String userId = Store.text(store().find("users", "phone", "13912345109"), "id");
        RecyclerView results = searchCompanies(home, "青果");
        tap(rowWith(results, "青果示例科技有限公司").findViewById(R.id.tv_companyName));
        WebViewActivity page = next(WebViewActivity.class);
        page.new JsInterface().TalriVanInteraction("{\"type\":\"switchAtlas\"}");
        SearchFirmActivity atlas = next(SearchFirmActivity.class);
        RecyclerView chains = atlas.enterpriseFragment.getView().findViewById(R.id.list_recyc);
        assertEquals(List.of("收藏", "收藏"), column(chains, R.id.follow_txt));

        tap(rowWith(chains, "示例软件产业链").findViewById(R.id.follow_layout));
        assertEquals("收藏成功", toast());
        tap(rowWith(chains, "虚构物流产业链").findViewById(R.id.follow_layout));
        assertEquals(List.of("已收藏", "已收藏"), column(chains, R.id.follow_txt));
        tap(rowWith(chains, "虚构物流产业链").findViewById(R.id.follow_layout));
        assertEquals("取消收藏成功", toast());
        assertEquals(List.of("已收藏", "收藏"), column(chains, R.id.follow_txt));
        List<String> collected = new ArrayList<>();
        for (JsonObject row : store().where("chainCollects", "userId", userId)) {
            collected.add(Store.text(row, "industryCode"));
        }
        assertEquals(List.of("ch-1"), collected);

        CollectActivity collections = Robolectric.buildActivity(CollectActivity.class).setup().get();
        settle();
        assertEquals("1条产业链", collections.title.getText().toString());
        assertEquals(List.of("示例软件产业链"), column(collections.recy, R.id.collect_name));
    }

    /** Twelve collected chains, one removed from the first page, then more loaded: each other chain is listed once. */
    @Test
    public void collectedChainRemovedThenMoreLoaded() {
        HomeActivity home = signIn("13912345109");
        String userId = Store.text(store().find("users", "phone", "13912345109"), "id");
        collectTwelveChains(userId);
        CollectActivity collections = Robolectric.buildActivity(CollectActivity.class).setup().get();
        settle();
        assertEquals(10, collections.adapter.getData().size());
        tap(row(collections.recy, 0).findViewById(R.id.follow_layout));
        settle();
        collections.recy.scrollBy(0, 100000);
        pull(collections.sm, -1000);
        List<String> listed = new ArrayList<>();
        for (com.tencent.qcloud.tuicore.bean.UserCollectBean.DataBean.RecordsBean chain : collections.adapter.getData()) {
            listed.add(chain.getName());
        }
        assertEquals(11, listed.size());
        for (int i = 2; i <= 12; i++) {
            assertTrue(listed.toString(), listed.contains("收藏链" + i));
        }
        assertEquals("11条产业链", collections.title.getText().toString());
    }

    /** Twelve collected chains, all loaded, the screen left and come back to: the second page loads again. */
    @Test
    public void collectedChainsMoreLoadedAfterReturn() {
        HomeActivity home = signIn("13912345109");
        String userId = Store.text(store().find("users", "phone", "13912345109"), "id");
        collectTwelveChains(userId);
        org.robolectric.android.controller.ActivityController<CollectActivity> screen = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity collections = screen.get();
        settle();
        collections.recy.scrollBy(0, 100000);
        pull(collections.sm, -1000);
        assertEquals(12, collections.adapter.getData().size());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(10, collections.adapter.getData().size());
        collections.recy.scrollBy(0, 100000);
        pull(collections.sm, -1000);
        assertEquals(12, collections.adapter.getData().size());
    }

    // ---- paths and helpers ----

    /** Twelve more chains (收藏链1 to 12, copies of ch-1), collected by the user in that order. */
    private static void collectTwelveChains(String userId) {
        for (int i = 1; i <= 12; i++) {
            JsonObject chain = store().byId("chains", "ch-1").deepCopy();
            chain.addProperty("id", "ch-c" + i);
            chain.addProperty("name", "收藏链" + i);
            store().insert("chains", chain);
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", userId);
            collect.addProperty("industryCode", "ch-c" + i);
            store().insert("chainCollects", collect);
        }
    }

    /** The home page's search box → the company results for the text. */
    private static RecyclerView searchCompanies(HomeActivity home, String text) {
        home.homeTabs.getTabAt(HomeActivity.TAB_HOME).select();
        settle();
        tap(home.homePageFragment.getView().findViewById(R.id.tv_home_query));
        AllSearchActivity search = next(AllSearchActivity.class);
        search.mSearchInput.setText(text);
        search.mSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return ((SearchFragment) search.getSupportFragmentManager().getFragments().get(0)).resultRecycler;
    }

    /** My tab → contacts → my group chats → (none yet) follow companies. */
    private static FollowActivity openFollows(HomeActivity home) {
        AddressActivity address = contacts(home);
        tap(address, R.id.my_group_layout);
        GroupActivity groups = next(GroupActivity.class);
        tap(groups, R.id.code_login_but);
        return next(FollowActivity.class);
    }

    /** The dynamic types dialog: both development kinds on top (six indicators), then confirm. */
    private static void pickBothDevelopmentKinds(Activity dynamics) {
        tap(dynamics, R.id.tv_more_monitor);
        Dialog types = ShadowDialog.getLatestDialog();
        tap(types.findViewById(R.id.tv_just));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "经营发展").findViewById(R.id.left_layout));
        tap(rowWith(types.findViewById(R.id.recyclerView_monitor1), "企业扩张").findViewById(R.id.left_layout));
        tap(types.findViewById(R.id.tv_settype_sure));
    }

    /** My tab → 群组监测. */
    private static MyGroupActivity openMyGroups(HomeActivity home) {
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.qzjc));
        return next(MyGroupActivity.class);
    }

    /** Adds a group template from 我的群组. */
    private static void addTemplate(MyGroupActivity groups, String template) {
        tap(groups, R.id.tv_add_template);
        tap(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), template).findViewById(R.id.tv_template));
    }

    /** My tab → 我的组织 (the organisations' dynamics). */
    private static MyOrganizationActivity openMyOrganisation(HomeActivity home) {
        myTab(home);
        tap(rowWith(home.myFragment.menuRecycler, "我的组织"));
        return next(MyOrganizationActivity.class);
    }

    /** My tab → 产业监测. */
    private static MyIndustryActivity openMyIndustries(HomeActivity home) {
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.cyjc));
        return next(MyIndustryActivity.class);
    }

    /** 监测 on each chain of the add list. */
    private static void monitorChains(MyIndustryActivity industries, String... chains) {
        tap(industries, R.id.tv_add_industry);
        AddMonitorIndyActivity add = next(AddMonitorIndyActivity.class);
        for (String chain : chains) {
            tap(rowWith(add.recyclerView, chain).findViewById(R.id.follow_txt));
        }
    }

    /** The chains the user monitors, as the server keeps them. */
    private static List<String> monitoredChains(String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store().where("industryMonitors", "userId", userId)) {
            ids.add(Store.text(row, "monitorId"));
        }
        return ids;
    }

    /** The companies the user monitors in a group, as the server keeps them. */
    private static List<String> monitored(String userId, String groupId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store().where("monitored", "groupId", groupId)) {
            if (Store.text(row, "userId").equals(userId)) {
                ids.add(Store.text(row, "companyId"));
            }
        }
        return ids;
    }

    /** The text one view of each row of a list shows, in order. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Every text a list shows, scrolled through row by row. */
    private static String shown(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts(row(list, i), out);
        }
        return out.toString();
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

    /** The JSON a page's webCode carries. */
    private static String webCode(String url) {
        return new String(Base64.decode(Uri.parse(url).getQueryParameter("webCode"), Base64.NO_WRAP));
    }

    /** The first row of a list that shows the text. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row, new StringBuilder()).contains(text)) {
                return row;
            }
        }
        fail("no row shows " + text + " in " + texts(list, new StringBuilder()));
        return null;
    }
}
