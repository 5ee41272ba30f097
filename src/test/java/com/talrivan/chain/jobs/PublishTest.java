package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.DirFillingActivity;
import com.talrivan.chain.ui.activity.PublicActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.publish.DataSumActivity;
import com.talrivan.chain.ui.activity.publish.MyImgListActivity;
import com.talrivan.chain.ui.activity.publish.MemberReadingActivity;
import com.talrivan.chain.ui.activity.letter.LetterFromActivity;
import com.talrivan.chain.ui.activity.letter.LetterSearchActivity;
import com.talrivan.chain.ui.activity.publish.PubilshSearchActivity;
import com.talrivan.chain.ui.activity.publish.PublishDetailsActivity;
import com.talrivan.chain.ui.activity.publish.ReadCompanyActivity;
import com.talrivan.chain.ui.activity.search.ReportDetailActivity;
import com.talrivan.chain.ui.activity.publish.PublishContentActivity;
import com.talrivan.chain.ui.activity.publish.PublishOrientActivity;
import com.talrivan.chain.ui.activity.publish.PublishSmartActivity;
import com.talrivan.chain.ui.activity.publish.PublishSmartSearchActivity;
import com.talrivan.chain.ui.activity.publish.SelectUserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.forward.FillingFragment;
import app.forward.MyPublishFragment;
import app.forward.PublishHallFragment;

import server.Server;
import server.Store;

/** Publishing jobs: the publish hall, one's own publications and the letters, against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class PublishTest {

    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What a list shows, scrolled through from its first row to its last. */
    private static String shown(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts(Jobs.row(list, i), out);
        }
        return out.toString();
    }

    /** The row of a list that shows the title, scrolled to. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Jobs.row(list, i);
            if (texts(row, new StringBuilder()).contains(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + shown(list));
    }

    /** The hall shows the public posts, newest first; a like is counted; the time filter (its rows with their words, closed by its icon) narrows the list. */
    @Test
    public void publishHallLikeAndTimeFilter() {
        HomeActivity home = signIn("13912350001");
        home.homeTabs.getTabAt(HomeActivity.TAB_PUBLISH).select();
        settle();
        PublishHallFragment hall = page(home, PublishHallFragment.class);
        RecyclerView list = hall.getView().findViewById(R.id.recycler_view);
        String shown = shown(list);
        assertTrue(shown, shown.indexOf("示例园区招商说明会") < shown.indexOf("虚构物流线路运力调整"));
        assertTrue(shown.contains("样例数据服务采购需求"));
        assertFalse("a targeted post is no hall post", shown.contains("示例企业年度数据填报通知"));

        View fair = row(list, "示例园区招商说明会");
        tap(fair.findViewById(R.id.item_public_like));
        JsonObject user = store().find("users", "phone", "13912350001");
        assertEquals(1, store().where("pubLikes", "publishId", "p-7001").size());
        assertEquals(Store.text(user, "id"), Store.text(store().find("pubLikes", "publishId", "p-7001"), "userId"));
        assertTrue(texts(row(list, "示例园区招商说明会"), new StringBuilder()).contains("1"));

        assertEquals(View.VISIBLE, home.filterButton.getVisibility());
        tap(home.filterButton);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals("今天\n近一周\n本月\n全部\n未咨询\n已咨询\n开始时间\n结束时间\n重置\n确定\n",
                texts(filter.getWindow().getDecorView(), new StringBuilder()));
        tap(filter.findViewById(R.id.iv_delete));
        assertFalse(filter.isShowing());
        tap(home.filterButton);
        filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_filter_week));
        tap(filter.findViewById(R.id.tv_filter_sure));
        shown = shown(list);
        assertTrue(shown.contains("虚构物流线路运力调整"));
        assertFalse(shown, shown.contains("样例数据服务采购需求"));
        // an end date (today) clears the week's highlight, and the week no longer narrows
        tap(home.filterButton);
        filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_end_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_bg));
        tap(filter.findViewById(R.id.tv_filter_sure));
        assertTrue(shown(list).contains("样例数据服务采购需求"));
    }

    /**
     * "我的发布" in the mine tab opens one's own publications; the consulted filter narrows
     * them; today's unconsulted ones are none, which the page says, with no rows left.
     */
    @Test
    public void myPublications() {
        HomeActivity home = signIn("19900005001");
        myTab(home);
        tap(row(home.myFragment.getView().findViewById(R.id.my_menu_recycler), "我的发布"));
        assertEquals(1, home.publishPager.getCurrentItem());
        MyPublishFragment mine = page(home, MyPublishFragment.class);
        String shown = shown(mine.recyclerView);
        assertTrue(shown, shown.contains("示例园区招商说明会") && shown.contains("虚构港航安全培训邀请"));
        assertFalse("another's post", shown.contains("虚构物流线路运力调整"));

        tap(home.filterButton);
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_filter_consulted));
        tap(filter.findViewById(R.id.tv_filter_sure));
        shown = shown(mine.recyclerView);
        assertTrue(shown, shown.contains("示例园区招商说明会"));
        assertFalse("nobody consulted it", shown.contains("虚构港航安全培训邀请"));

        tap(home.filterButton);
        filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_filter_unconsult));
        tap(filter.findViewById(R.id.tv_filter_today));
        tap(filter.findViewById(R.id.tv_filter_sure));
        shown = texts(mine.getView(), new StringBuilder());
        assertTrue(shown, shown.contains("抱歉，没有找到相关内容"));
        assertFalse("the unconsulted post is two days old", shown.contains("虚构港航安全培训邀请") || shown.contains("示例园区招商说明会"));
    }

    /** Lets the app work until the condition holds (uploads run on background threads first). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
        }
    }

    /** Two pictures on the device, as the picker hands them back. */
    private static Intent picked(String... names) throws Exception {
        Intent data = new Intent();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(name.length() * 20, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("picked", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        data.setClipData(clip);
        return data;
    }

    /** Opens the publish screen from the publish tab's button. */
    private static PublishContentActivity openPublish(HomeActivity home) {
        home.homeTabs.getTabAt(HomeActivity.TAB_PUBLISH).select();
        settle();
        tap(home.publishButton);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return next(PublishContentActivity.class);
    }

    /**
     * A plain post with two pictures picked on the device and uploaded and one from the
     * curated gallery; without a way to publish chosen the screen says so, an empty post the
     * server refuses; the post then shows in the hall and in one's own list. Past the plain
     * allowance (3 for a user without VIP) the server answers "10-2" and the screen opens the
     * purchase page.
     */
    @Test
    public void publishPlainPostWithPictures() throws Exception {
        HomeActivity home = signIn("13912350003");
        PublishContentActivity publish = openPublish(home);
        tap(publish, R.id.tv_do_pulish);
        assertEquals("请选择发布方式", toast());
        ((CheckBox) publish.findViewById(R.id.ck_public)).setChecked(true);
        tap(publish, R.id.tv_do_pulish);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(texts(empty.getWindow().getDecorView(), new StringBuilder()).contains("请输入标题"));
        tap(empty.findViewById(R.id.btn_confirm));
        assertTrue(store().where("publications", "createUser", Store.text(store().find("users", "phone", "13912350003"), "id")).isEmpty());
        type(publish, R.id.etTitle, "示例仓库开放日");
        type(publish, R.id.etContext, "欢迎示例企业参观虚构仓库。");

        tap(publish, R.id.ivImage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mypic));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, picked("gate.png", "dock.png"));
        TextView count = publish.findViewById(R.id.tvImgSize);
        waitFor(() -> count.getText().toString().equals("2/13"));
        tap(publish, R.id.ivImage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choiceness));
        Intent request = startedIntent(MyImgListActivity.class);
        MyImgListActivity gallery = next(MyImgListActivity.class);
        RecyclerView pictures = gallery.findViewById(R.id.recyclerViewImage);
        shown(pictures);
        assertEquals(2, pictures.getChildCount());
        tap(Jobs.row(pictures, 0).findViewById(R.id.ivImg));
        tap(gallery, R.id.tv_complete);
        returnResult(gallery, publish, request);
        assertEquals("3/13", count.getText().toString());

        tap(publish, R.id.tv_do_pulish);
        assertEquals("发布成功", toast());
        assertTrue(publish.isFinishing());
        JsonObject post = store().find("publications", "title", "示例仓库开放日");
        JsonObject user = store().find("users", "phone", "13912350003");
        assertEquals(Store.text(user, "id"), Store.text(post, "createUser"));
        assertEquals(1, post.get("isPublic").getAsInt());
        assertEquals(3, post.getAsJsonArray("pubAttLs").size());
        JsonObject first = post.getAsJsonArray("pubAttLs").get(0).getAsJsonObject();
        assertEquals(1, first.get("attType").getAsInt());
        assertEquals("gate.png", Store.text(first, "originalName"));
        assertEquals("虚构港口.png", Store.text(post.getAsJsonArray("pubAttLs").get(2).getAsJsonObject(), "originalName"));
        byte[] served = new URL(Store.text(first, "link")).openStream().readAllBytes();
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gate.png").length(), served.length);

        settle();
        String hall = shown(page(home, PublishHallFragment.class).getView().findViewById(R.id.recycler_view));
        assertTrue(hall, hall.indexOf("示例仓库开放日") < hall.indexOf("示例园区招商说明会"));
        home.showDynamicTab();
        settle();
        assertTrue(shown(page(home, MyPublishFragment.class).recyclerView).contains("示例仓库开放日"));

        for (String earlier : new String[]{"示例旧帖一", "示例旧帖二"}) {
            JsonObject old = post.deepCopy();
            old.remove("id");
            old.addProperty("title", earlier);
            store().insert("publications", old);
        }
        publish = openPublish(home);
        type(publish, R.id.etTitle, "示例第四帖");
        type(publish, R.id.etContext, "超出发布次数。");
        ((CheckBox) publish.findViewById(R.id.ck_public)).setChecked(true);
        forgetStarted();
        tap(publish, R.id.tv_do_pulish);
        assertTrue(startedIntent(NewSpecialActivity.class) != null);
        assertTrue(store().where("publications", "title", "示例第四帖").isEmpty());
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    private static void returnResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** The screen started for a result from the given one, set up; its request is kept in requests. */
    private static <T extends Activity> T nextForResult(Class<T> type, java.util.Map<Activity, Intent> requests) {
        Intent request = startedIntent(type);
        T screen = next(type);
        requests.put(screen, request);
        return screen;
    }

    /**
     * Targeted publishing: a post to one person of a company of an organisation, the companies narrowed by
     * a capital band in the condition panel and widened again by its reset; with no targeted
     * publications bought the server refuses with "11" and the screen offers to buy more; once
     * one is bought (set by the test) the post goes out to that person.
     */
    @Test
    public void targetedPostWithinItsAllowance() {
        HomeActivity home = signIn("13912350004");
        PublishContentActivity publish = openPublish(home);
        java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
        type(publish, R.id.etTitle, "示例软件企业座谈邀请");
        type(publish, R.id.etContext, "邀请软件分会企业代表参加座谈。");
        tap(publish, R.id.cl_publish_orient);
        tap(publish, R.id.tv_do_pulish);
        assertEquals("定向发布成员不能为0", toast());

        tap(publish, R.id.tv_select_num);
        PublishOrientActivity orient = nextForResult(PublishOrientActivity.class, requests);
        RecyclerView companies = orient.findViewById(R.id.recycler_view);
        String listed = shown(companies);
        assertTrue(listed, listed.contains("青果示例科技有限公司") && listed.contains("远帆样本仓储有限公司"));
        Rect seen = new Rect();
        for (View whole : new View[]{Jobs.row(companies, 0), orient.findViewById(R.id.confirm_but), orient.findViewById(R.id.iv_back)}) {
            assertTrue("a whole company row, 确定 and 取消 (back) on screen: " + whole, whole.getGlobalVisibleRect(seen) && seen.height() == whole.getHeight());
        }
        tap(orient, R.id.more_layout);
        TextView capital = (TextView) ((ViewGroup) orient.findViewById(R.id.zb_flowlayout)).getChildAt(3);
        assertEquals("1000-5000万", capital.getText().toString());
        tap(capital);
        View panel = orient.findViewById(R.id.more_but_layout);
        tap(panel.findViewById(R.id.confirm_but));
        listed = shown(companies);
        assertTrue(listed, listed.contains("青果示例科技有限公司") && listed.contains("远帆虚构物流有限公司"));
        assertFalse("300万 lies below the band", listed.contains("远帆样本仓储有限公司"));
        tap(orient, R.id.more_layout);
        tap(orient, R.id.reset_but);
        tap(panel.findViewById(R.id.confirm_but));
        assertTrue(shown(companies).contains("远帆样本仓储有限公司"));
        tap(row(companies, "青果示例科技有限公司"));
        SelectUserActivity people = nextForResult(SelectUserActivity.class, requests);
        RecyclerView persons = people.findViewById(R.id.list_recyc);
        String names = shown(persons);
        assertTrue(names, names.contains("周假名") && names.contains("林小样"));
        tap(row(persons, "周假名").findViewById(R.id.group_click));
        tap(people, R.id.add_colleague);
        returnResult(people, orient, requests.get(people));
        // opened again: the pick shows counted, and 添加 hands it back
        tap(row(companies, "青果示例科技有限公司"));
        people = nextForResult(SelectUserActivity.class, requests);
        assertEquals("已选1人", ((TextView) people.findViewById(R.id.tv_text)).getText().toString());
        tap(people, R.id.add_colleague);
        returnResult(people, orient, requests.get(people));
        tap(orient, R.id.confirm_but);
        returnResult(orient, publish, requests.get(orient));
        assertEquals("已选企业1家，共计1人", ((TextView) publish.findViewById(R.id.tv_select_num)).getText().toString());

        tap(publish, R.id.tv_do_pulish);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView(), new StringBuilder()).contains("发布失败！您当前剩余[定向发布]的购买次数只有0次"));
        forgetStarted();
        tap(refused.findViewById(R.id.btn_confirm));
        assertTrue(startedIntent(NewSpecialActivity.class) != null);
        assertTrue(store().where("publications", "title", "示例软件企业座谈邀请").isEmpty());

        JsonObject user = store().find("users", "phone", "13912350004");
        user.addProperty("orientPubCount", 1);
        tap(publish, R.id.tv_do_pulish);
        assertEquals("发布成功", toast());
        JsonObject post = store().find("publications", "title", "示例软件企业座谈邀请");
        assertEquals(2, post.get("deployWay").getAsInt());
        assertEquals("u-5002", Store.text(post.getAsJsonArray("publishUserLs").get(0).getAsJsonObject(), "userId"));
        assertEquals(0, user.get("orientPubCount").getAsInt());
    }

    /**
     * Smart publishing: a company found by name goes into a smart post, whole; past the smart allowance
     * the server refuses with "15"; once one is bought (set by the test) the post goes out.
     */
    @Test
    public void smartPostToACompanyFoundByName() {
        HomeActivity home = signIn("13912350005");
        PublishContentActivity publish = openPublish(home);
        java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
        type(publish, R.id.etTitle, "虚构物流合作意向");
        type(publish, R.id.etContext, "寻找示例线路的合作伙伴。");
        tap(publish, R.id.cl_publish_smart);
        tap(publish, R.id.tv_select_num);
        PublishSmartActivity smart = nextForResult(PublishSmartActivity.class, requests);
        tap(smart, R.id.iv_search);
        PublishSmartSearchActivity search = nextForResult(PublishSmartSearchActivity.class, requests);
        assertTrue(shown(search.findViewById(R.id.recycler_hot)).contains("虚构港航运输集团有限公司"));
        // a whole row of the hot list, then of the results, shows with 取消 still on the screen
        Rect seen = new Rect();
        java.util.function.Predicate<View> whole = r -> r.getGlobalVisibleRect(seen) && seen.height() == r.getHeight()
                && search.findViewById(R.id.tv_search).getGlobalVisibleRect(seen);
        assertTrue("no whole hot row above 取消", whole.test(Jobs.row(search.findViewById(R.id.recycler_hot), 0)));
        type(search, R.id.edit_query, "远帆");
        settle();
        RecyclerView found = search.findViewById(R.id.rv_searchlist);
        assertTrue(shown(found).contains("远帆样本仓储有限公司"));
        assertTrue("no whole result row above 取消", whole.test(Jobs.row(found, 0)));
        // typed on past any match: no rows left to pick; back to the match
        type(search, R.id.edit_query, "远帆冷库");
        settle();
        assertEquals(0, found.getAdapter().getItemCount());
        type(search, R.id.edit_query, "远帆");
        settle();
        tap(row(found, "远帆虚构物流有限公司"));
        returnResult(search, smart, requests.get(search));
        tap(smart, R.id.follor_img);
        assertEquals("已选企业1家，共计4人", ((TextView) smart.findViewById(R.id.follor_name)).getText().toString());
        tap(smart, R.id.add_colleague);
        returnResult(smart, publish, requests.get(smart));

        tap(publish, R.id.tv_do_pulish);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).contains("[智能发布]的购买次数只有0次"));
        store().find("users", "phone", "13912350005").addProperty("smartPubCount", 2);
        tap(publish, R.id.tv_do_pulish);
        assertEquals("发布成功", toast());
        JsonObject post = store().find("publications", "title", "虚构物流合作意向");
        assertEquals(3, post.get("deployWay").getAsInt());
        assertEquals("[\"c-2001\"]", post.get("publishCompanyIds").toString());
        assertEquals(1, store().find("pubClicks", "clickId", "c-2001").get("count").getAsInt());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a publication of the hall from its row. */
    private static PublishDetailsActivity openFromHall(HomeActivity home, String title) {
        home.homeTabs.getTabAt(HomeActivity.TAB_PUBLISH).select();
        settle();
        RecyclerView list = page(home, PublishHallFragment.class).getView().findViewById(R.id.recycler_view);
        tap(row(list, title).findViewById(R.id.item));
        return next(PublishDetailsActivity.class);
    }

    /**
     * Another's publication read from the hall: the read is recorded; like and unlike,
     * collect, follow the author, consult (the author's chat asked for), the attachment by a
     * temporary link, add the author, report (first without a type).
     */
    @Test
    public void readAPublicationAndInteract() {
        HomeActivity home = signIn("13912350006");
        String me = Store.text(store().find("users", "phone", "13912350006"), "id");
        PublishDetailsActivity detail = openFromHall(home, "示例园区招商说明会");
        assertTrue(texts(detail).contains("林小样"));
        assertTrue(shown(detail.findViewById(R.id.recycler_annex)).contains("报名表.pdf"));
        assertEquals(me, Store.text(store().find("pubReads", "publishId", "p-7001"), "userId"));

        tap(detail, R.id.iv_detail_like);
        assertEquals("1", text(detail, R.id.tv_detail_like));
        tap(detail, R.id.iv_detail_like);
        assertEquals("点赞", text(detail, R.id.tv_detail_like));
        assertTrue(store().where("pubLikes", "publishId", "p-7001").isEmpty());
        tap(detail, R.id.iv_detail_collect);
        assertEquals("1", text(detail, R.id.tv_detail_collect));
        assertEquals(me, Store.text(store().find("pubCollects", "publishId", "p-7001"), "userId"));
        tap(detail, R.id.tv_attention);
        assertEquals("已关注", text(detail, R.id.tv_attention));
        assertEquals("u-5001", Store.text(store().find("attentions", "userId", me), "attentionUserId"));

        forgetStarted();
        tap(detail, R.id.tv_seek_advice);
        Uri chat = Uri.parse(startedIntent(WebViewActivity.class).getStringExtra("url"));
        assertEquals("u-5001", chat.getQueryParameter("chatId"));
        assertEquals("p-7001", chat.getQueryParameter("publishId"));
        assertEquals("u-5001", Store.text(store().find("c2cMessages", "fromUser", me), "toUser"));
        assertEquals(me, Store.text(store().find("pubConsults", "userId", me), "userId"));

        tap(row(detail.findViewById(R.id.recycler_annex), "报名表.pdf").findViewById(R.id.tv_file_name));
        String file = startedIntent(ReportDetailActivity.class).getStringExtra("url");
        assertTrue(file, file.contains("?upload/报名表.pdf") && file.contains("expires="));
        assertEquals(me, Store.text(store().find("pubDownloads", "publishId", "p-7001"), "userId"));

        tap(detail, R.id.tv_add_friends);
        assertEquals("u-5001", startedIntent(AddFridenActivity.class).getStringExtra("applyImUserId"));

        tap(detail, R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_report));
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("提交", ((TextView) report.findViewById(R.id.submit)).getText().toString());
        tap(report.findViewById(R.id.submit));
        assertEquals("请选择举报类型", toast());
        tap(row(report.findViewById(R.id.rylist), "广告骚扰"));
        ((TextView) report.findViewById(R.id.et_input)).setText("重复发布");
        tap(report.findViewById(R.id.submit));
        assertEquals("举报成功", toast());
        JsonObject complaint = store().find("pubReports", "publishId", "p-7001");
        assertEquals("广告骚扰", Store.text(complaint, "typeName"));
        assertEquals("重复发布", Store.text(complaint, "remark"));
    }

    /** Delete: the author deletes a publication from its screen; it leaves the server and the lists. */
    @Test
    public void authorDeletesAPublication() {
        HomeActivity home = signIn("19900005003");
        home.showDynamicTab();
        settle();
        RecyclerView mine = page(home, MyPublishFragment.class).recyclerView;
        tap(row(mine, "虚构物流线路运力调整").findViewById(R.id.item));
        PublishDetailsActivity detail = next(PublishDetailsActivity.class);
        tap(detail, R.id.iv_more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, more.findViewById(R.id.ll_report).getVisibility());
        tap(more.findViewById(R.id.ll_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertTrue(store().where("publications", "id", "p-7002").isEmpty());
        String left = shown(mine);
        assertFalse(left, left.contains("虚构物流线路运力调整"));
        assertTrue(left.contains("示例企业年度数据填报通知"));
    }

    /**
     * What another user does on their own phone: a call to the server with their token (given
     * them here, as their sign-in there would).
     */
    private static void elsewhere(String userId, String call, String json) throws Exception {
        JsonObject user = store().byId("users", userId);
        if (Store.text(user, "token").isEmpty()) {
            user.addProperty("token", "elsewhere-" + userId);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(Server.baseUrl() + call).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + Store.text(user, "token"));
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":200"));
    }

    private static String tabs(TabLayout tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(tabs.getTabAt(i).getText()).append(' ');
        }
        return out.toString();
    }

    /**
     * The author's statistics of a smart post, counted from what its readers did: reads,
     * likes, collections; the companies that read it or not, and the people of one that has not.
     */
    @Test
    public void publicationStatistics() throws Exception {
        elsewhere("u-5003", "getLike", "{\"publishId\":\"p-7005\"}");
        elsewhere("u-5003", "collectPublish", "{\"publishId\":\"p-7005\"}");
        HomeActivity home = signIn("19900005001");
        home.showDynamicTab();
        settle();
        tap(row(page(home, MyPublishFragment.class).recyclerView, "虚构港航安全培训邀请").findViewById(R.id.item));
        PublishDetailsActivity detail = next(PublishDetailsActivity.class);
        assertEquals("已读1家  /  ", text(detail, R.id.tv_read_company));
        assertEquals("发布2家", text(detail, R.id.tv_publish_company));

        tap(detail, R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sum));
        DataSumActivity sums = next(DataSumActivity.class);
        assertEquals("浏览(1) 点赞(1) 收藏(1) 下载 ", tabs(sums.findViewById(R.id.tabLayout)));

        tap(detail, R.id.tv_read_company);
        ReadCompanyActivity companies = next(ReadCompanyActivity.class);
        assertEquals("已读  1 未读  1 ", tabs(companies.binding.tabLayout));
        assertTrue(shown(companies.binding.rvList).contains("远帆虚构物流有限公司"));
        companies.binding.tabLayout.getTabAt(1).select();
        settle();
        tap(row(companies.binding.rvList, "虚构港航运输集团有限公司"));
        MemberReadingActivity members = next(MemberReadingActivity.class);
        assertEquals("未读(1) 未发送 ", tabs(members.binding.tabLayout));
        RecyclerView unread = members.fragments.get(0).getView().findViewById(R.id.rv_list);
        tap(row(unread, "郑样本").findViewById(R.id.tv_watch));
        assertTrue(store().where("attentions", "attentionUserId", "u-5020").stream().anyMatch(a -> Store.text(a, "userId").equals("u-5001")));
    }

    /** Opens one of one's own publications from the publish tab's second page. */
    private static PublishDetailsActivity openMine(HomeActivity home, String title) {
        home.showDynamicTab();
        settle();
        tap(row(page(home, MyPublishFragment.class).recyclerView, title).findViewById(R.id.item));
        return next(PublishDetailsActivity.class);
    }

    /**
     * Who filled in the author's publications (the forms are filled in on the web portal,
     * which the app points to; here the portal's record is put in the server's store): the
     * companies that did and did not, each filler with their form, a filler to add; for a public
     * post, the people who filled it in and the form one handed in.
     */
    @Test
    public void whoFilledInAPublication() {
        // 吴演示 (u-5003), who filled in, is not a friend of the author here
        store().table("friends").removeIf(f -> (Store.text(f, "userId") + Store.text(f, "friendId")).matches("u-5001u-5003|u-5003u-5001"));
        HomeActivity home = signIn("19900005001");
        PublishDetailsActivity detail = openMine(home, "虚构港航安全培训邀请");
        tap(detail, R.id.tv_post);
        DirFillingActivity filling = next(DirFillingActivity.class);
        assertEquals("已填报 1 未填报 1 ", tabs(filling.tabLayout));
        RecyclerView filled = ((FillingFragment) filling.fragments.get(0)).recyclerView;
        assertTrue(shown(filled).contains("远帆虚构物流有限公司"));
        assertTrue(shown(filling.fragments.get(1).getView().findViewById(R.id.recycler_view)).contains("虚构港航运输集团有限公司"));
        tap(row(filled, "远帆虚构物流有限公司").findViewById(R.id.layout));
        RecyclerView fillers = row(filled, "远帆虚构物流有限公司").findViewById(R.id.recycler);
        View wu = row(fillers, "吴演示");
        assertEquals("加好友", ((TextView) wu.findViewById(R.id.send_card)).getText().toString());
        tap(wu.findViewById(R.id.send_card));
        Intent add = startedIntent(AddFridenActivity.class);
        assertEquals("u-5003", add.getStringExtra("applyImUserId"));
        assertEquals("通过智能发布添加", add.getStringExtra("applyAddSource"));

        JsonObject fill = new JsonObject();
        fill.addProperty("publishId", "p-7005");
        fill.addProperty("userId", "u-5020");
        fill.addProperty("companyId", "c-2003");
        fill.addProperty("time", "2024-05-09 09:00:00");
        store().insert("pubFills", fill);
        filling.finish();
        tap(detail, R.id.tv_post);
        filling = next(DirFillingActivity.class);
        assertTrue(tabs(filling.tabLayout).startsWith("已填报 2 "));
        assertTrue(shown(((FillingFragment) filling.fragments.get(0)).recyclerView).contains("虚构港航运输集团有限公司"));

        detail.finish();
        detail = openMine(home, "示例园区招商说明会");
        tap(detail, R.id.tv_post);
        PublicActivity people = next(PublicActivity.class);
        assertEquals("已填报 1", people.titleCountView.getText().toString());
        assertTrue(shown(people.recyclerView).contains("周假名"));
        tap(Jobs.row(row(people.recyclerView, "周假名").findViewById(R.id.recyc), 0).findViewById(R.id.layout));
        assertEquals("参会报名表.pdf", startedIntent(ReportDetailActivity.class).getStringExtra("title"));
    }

    /** Types into a search box and presses the keyboard's search key, as a user would. */
    private static void search(Activity screen, int id, String text) {
        EditText box = screen.findViewById(id);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The publish tab's search finds public posts by title or text; an empty search is refused; no match says so. */
    @Test
    public void searchPublications() {
        HomeActivity home = signIn("13912350007");
        home.homeTabs.getTabAt(HomeActivity.TAB_PUBLISH).select();
        settle();
        tap(home.searchButton);
        PubilshSearchActivity search = next(PubilshSearchActivity.class);
        search(search, R.id.edit_query, "");
        assertEquals("搜索内容不能为空", toast());
        search(search, R.id.edit_query, "示例");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        String shown = shown(found);
        assertTrue(shown, shown.contains("示例园区招商说明会") && shown.contains("虚构物流线路运力调整"));
        assertFalse(shown.contains("样例数据服务采购需求"));
        assertFalse("a targeted post is not searched", shown.contains("示例企业年度数据填报通知"));
        forgetStarted();
        tap(row(found, "虚构物流线路运力调整").findViewById(R.id.item));
        assertEquals("p-7002", startedIntent(PublishDetailsActivity.class).getStringExtra("id"));

        // One post, then a search with no match: its words, and the last search's row is gone.
        search(search, R.id.edit_query, "招商");
        assertEquals(1, found.getAdapter().getItemCount());
        search(search, R.id.edit_query, "冷库");
        assertTrue(texts(search).contains("抱歉，没有找到相关内容"));
        assertFalse(texts(search).contains("示例园区招商说明会"));
    }

    /**
     * The letters, the publications sent to one's company: the letter search opens from them
     * (a letter found, then none); unread at first; opened, read;
     * filtered by read state, then by date; deleted from the letter's screen. Opened again from the mine tab, the
     * title counts the unread letter, and all are marked read.
     */
    @Test
    public void lettersInbox() {
        HomeActivity home = signIn("19900005002");
        myTab(home);
        tap(row(home.myFragment.getView().findViewById(R.id.my_menu_recycler), "我的来信"));
        LetterFromActivity letters = next(LetterFromActivity.class);
        assertEquals("来信(2)", text(letters, R.id.tv_notRead_num));
        tap(letters, R.id.iv_letter_search);
        LetterSearchActivity search = next(LetterSearchActivity.class);
        // A first search with no match puts the loading dots away too.
        search(search, R.id.edit_query, "冷库");
        assertEquals(View.GONE, search.loadingView.getVisibility());
        search(search, R.id.edit_query, "填报");
        assertTrue(texts(search).contains("示例企业年度数据填报通知"));
        search(search, R.id.edit_query, "冷库");
        assertTrue(texts(search).contains("抱歉，没有找到相关内容"));
        assertFalse(texts(search).contains("示例企业年度数据填报通知"));
        search.finish();
        RecyclerView list = letters.findViewById(R.id.recycler_view);
        View letter = row(list, "示例企业年度数据填报通知");
        assertEquals(View.VISIBLE, letter.findViewById(R.id.tv_remark).getVisibility());
        assertEquals(View.VISIBLE, row(list, "虚构物流合作回执").findViewById(R.id.tv_remark).getVisibility());
        assertFalse("sent to other companies", shown(list).contains("虚构港航安全培训邀请"));

        tap(letter.findViewById(R.id.item_lin));
        PublishDetailsActivity detail = next(PublishDetailsActivity.class);
        assertEquals("u-5002", Store.text(store().find("pubReads", "publishId", "p-7004"), "userId"));
        assertEquals(View.GONE, row(list, "示例企业年度数据填报通知").findViewById(R.id.tv_remark).getVisibility());

        tap(letters, R.id.iv_lettter_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_filter_unconsult));
        tap(filter.findViewById(R.id.tv_filter_sure));
        String unread = shown(list);
        assertTrue(unread, unread.contains("虚构物流合作回执"));
        assertFalse(unread.contains("示例企业年度数据填报通知"));
        // 今天, then an end date (today): the day's filter goes with its highlight.
        tap(letters, R.id.iv_lettter_filter);
        tap(filter.findViewById(R.id.tv_filter_today));
        tap(filter.findViewById(R.id.tv_end_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_bg));
        tap(filter.findViewById(R.id.tv_filter_sure));
        assertTrue(texts(letters).contains("虚构物流合作回执"));

        tap(detail, R.id.iv_letter_more);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("删除来信成功", toast());
        assertEquals("p-7004", Store.text(store().find("pubLettersDeleted", "userId", "u-5002"), "publishId"));

        tap(row(home.myFragment.getView().findViewById(R.id.my_menu_recycler), "我的来信"));
        LetterFromActivity again = next(LetterFromActivity.class);
        assertEquals("来信(1)", text(again, R.id.tv_notRead_num));
        String left = shown(again.findViewById(R.id.recycler_view));
        assertFalse("deleted", left.contains("示例企业年度数据填报通知"));
        tap(again, R.id.iv_read_mark);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_read_mark));
        assertEquals("已将全部来信标记为已读", toast());
        assertEquals("来信", text(again, R.id.tv_notRead_num));
        tap(again, R.id.iv_read_mark);
        assertEquals("当前暂无未读来信", toast());
        assertEquals("u-5002", Store.text(store().find("pubReads", "publishId", "p-7006"), "userId"));
    }
}
