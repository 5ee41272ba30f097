package com.talrivan.chain;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.talrivan.chain.ui.activity.ImGroupInfoActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.ui.activity.card.HorRedactContentActivity;
import com.talrivan.chain.ui.activity.card.RedactContentActivity;
import com.talrivan.chain.ui.activity.card.VideoListActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts every activity of the manifest once (create, start, resume), lets the main looper and
 * the HTTP calls it started run out, and lists every screen that throws. A screen whose caller
 * puts extras is started with them (callers()), one that reads its caller's state on that caller
 * (PARENTS), one reached only signed in with what a login stores (SIGNED_IN). Nothing answers at
 * RetrofitUtil.BASE_URL, so every call ends in onError, which each screen must survive.
 * An activity whose class is not in the build is skipped and printed; with every project file in
 * the build, nothing is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String APP = "com.talrivan.chain.";

    /** The extras a caller of the screen puts (one caller's set); keys without the app package. */
    private static Map<String, Intent> callers() {
        Map<String, Intent> m = new HashMap<>();
        String url = RetrofitUtil.BASE_URL;
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("1", "2"));
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(url + "a.png"));
        // no caller: the title the screen reads, the stored value it edits
        m.put("ui.activity.CityActivity", new Intent().putExtra("title", "经营地址"));
        m.put("ui.activity.EmailActivity", new Intent().putExtra("title", "a@b.cn"));
        m.put("ui.activity.UserAdminActivity", new Intent().putExtra("title", "admin"));
        // SearchActivity, TransmitSearchActivity: the keyword typed
        for (String search : new String[]{"SearchGroup", "SearchMember", "TransmitSearchGroup", "TransmitSearchMember"}) {
            m.put("ui.activity." + search + "Activity", new Intent().putExtra("searchtxt", "科技"));
        }
        // PeopleDynActivity: the record tapped
        m.put("ui.activity.UserDynActivity", new Intent().putExtra("data", new HomeGroupDynamicListBean.RecordsBean()));
        // UserMsgActivity: the stored name and real name
        m.put("ui.activity.UserNameActivity", new Intent().putExtra("title", "张三").putExtra("type", 0));
        m.put("ui.activity.UserRealNameActivity", new Intent().putExtra("title", "张三"));
        // PeopleGroupActivity: the name of the group being made
        m.put("ui.activity.CreateGroupNamesActivity", new Intent().putExtra("groupname", ""));
        // ImGroupInfoActivity: my member entry and the group
        m.put("ui.activity.MyGroupNameActivity", new Intent()
                .putExtra("myvalue", new GroupMemberBean.DataBean()).putExtra("groupid", "group1"));
        // SetRemarkListener: the friend and the remark
        m.put("ui.activity.SetRemarkActivity", new Intent().putExtra("userid", "2").putExtra("remark", ""));
        // CreateFirmCardActivity: the trial's end date and days
        m.put("ui.activity.TrailActivity", new Intent().putExtra("time", "2026-12-31").putExtra("day", "7"));
        // AddCardActivity: each editor gets an EditBean of its kind and a title
        m.put("ui.activity.card.DefindRedactContentActivity", new Intent()
                .putExtra("data", new EditBean(RedactContentActivity.TYPE_TWO, null, "", null)).putExtra("title", "自定义模块"));
        m.put("ui.activity.card.HorRedactContentActivity", new Intent()
                .putExtra("data", new EditBean(HorRedactContentActivity.MODE_IMAGE, null, "", pictures)).putExtra("title", "荣誉/资质"));
        m.put("ui.activity.card.ProductListActivity", new Intent().putExtra("data", new ArrayList<EditBean>()));
        m.put("ui.activity.card.ProductRedactContentActivity", new Intent() // ProductListActivity
                .putExtra("data", new EditBean(RedactContentActivity.TYPE_SIX, null, null, null)).putExtra("title", "产品添加"));
        m.put("ui.activity.card.RedactContentActivity", new Intent()
                .putExtra("data", new EditBean(RedactContentActivity.TYPE_ONE, null, "", null)).putExtra("title", "业务范围"));
        m.put("ui.activity.card.RedactImgContentActivity", new Intent() // CardDetailActivity
                .putExtra("data", new EditBean(RedactContentActivity.TYPE_FIVE, null, null, pictures))
                .putExtra("isEdit", VideoListActivity.modePromo).putExtra("title", "相关图片"));
        m.put("ui.activity.card.VideoListActivity", new Intent()
                .putExtra("data", new EditBean(RedactContentActivity.TYPE_FIVE, null, null, new ArrayList<>())));
        // ImageListAdapter: the video tapped
        ArrayList<FilesModel> files = new ArrayList<>(Arrays.asList(new FilesModel("", url + "v.mp4", 0, false)));
        m.put("ui.activity.card.VideoActivity", new Intent().putExtra("path", url + "v.mp4").putParcelableArrayListExtra("pathList", files));
        // GroupEnterpriseActivity
        m.put("ui.activity.group.MangerMonitorOrgActivity", new Intent().putExtra("groupId", "1").putExtra("name", "分组"));
        // GroupTreeAdapter2: the monitoring group tapped
        m.put("ui.activity.group.SelectGroupPerActivity", new Intent().putExtra("groupId", "1").putExtra("groupName", "分组"));
        // NewSpecialActivity: its price list (empty until the server's comes) and the package
        Bundle price = new Bundle();
        price.putSerializable("price", new ArrayList<NewPriceBean.DataBean>());
        price.putString("id", "1");
        m.put("ui.activity.NewSpecialValueActivity", new Intent().putExtras(price));
        // CompanySearchFragment: the advanced search so far
        m.put("ui.activity.search.AdvancedSearchActivity", new Intent().putExtra("curSearchMoreStr", ""));
        // FirmSearchAdapter, SearchFirmAdapter2: a company of the search answer
        SearchFirmBean.DataBean.RecordsBean firm = new Gson().fromJson(
                "{\"companyId\":\"1\",\"companyName\":\"某公司\",\"imUsers\":[]}", SearchFirmBean.DataBean.RecordsBean.class);
        m.put("ui.activity.AddFriendAllActivity", new Intent().putExtra("firm", firm));
        m.put("ui.activity.GroupAddFriendActivity", new Intent()
                .putExtra("firm", firm).putExtra("groupid", "group1").putExtra("groupname", "群聊").putExtra("id", "1"));
        // ImGroupInfoActivity: the group and what it shows of it
        m.put("ui.activity.GroupFirmActivity", new Intent().putExtra("groupid", "group1").putExtra("groupname", "群聊")
                .putStringArrayListExtra("member", ids));
        m.put("ui.activity.ImGroupNameActivity", new Intent()
                .putExtra(ImGroupInfoActivity.GROUP_ID_KEY, new GroupInfo()).putExtra("groupname", "群聊"));
        m.put("ui.activity.ImGroupNoticeActivity", new Intent()
                .putExtra(ImGroupInfoActivity.GROUP_ID_KEY, new GroupInfo()).putExtra("notic", ""));
        // no caller: the package the screen sells
        for (String equity : new String[]{"SingleEquity", "AllSingleEquity"}) {
            m.put("ui.activity." + equity + "Activity", new Intent().putExtra("name", "增值服务").putExtra("id", "1").putExtra("code", "1"));
        }
        // VipPurchaseManager: the order paid and how
        m.put("ui.activity.PaySuccessActivity", new Intent().putExtra("orderid", "1").putExtra("paytype", "2"));
        // FillUserAdapter: the user tapped
        m.put("ui.activity.SCardActivity", new Intent().putExtra("userid", "2"));
        // UserCardListener: the user and how they relate to me
        m.put("ui.activity.UserCardActivity", new Intent().putExtra("userid", "2").putExtra("name", "李四")
                .putExtra("isFriend", "0").putExtra("IsColleague", "0"));
        // QRActivity: the text scanned
        m.put("ui.activity.ScanLoginActivity", new Intent().putExtra("url", url + "scan?code=1"));
        // SearchActivity: the keyword typed
        m.put("ui.activity.SearchMpActivity", new Intent().putExtra("searchtxt", "科技"));
        m.put("ui.activity.SearchZzActivity", new Intent().putExtra("searchtxt", "科技"));
        // OrgDynamicAdapter: a company page
        m.put("ui.activity.WebViewActivity", new Intent().putExtra("url", ConstantUtil.BASE_H5 + "comInfo?webCode=1"));
        // GroupTreeAdapter2: the monitoring group tapped
        m.put("ui.activity.group.GroupEnterpriseActivity", new Intent().putExtra("id", "1").putExtra("name", "分组(2)"));
        // SelectOrderActivity: the orders selected
        m.put("ui.activity.my.ConfirmActivity", new Intent().putExtra("bundle", new ArrayList<CreateOreBean.DataBean>()));
        // ReadCompanyActivity: the company tapped on the read tab
        m.put("ui.activity.publish.MemberReadingActivity", new Intent().putExtra("orgId", "1").putExtra("publishId", "1")
                .putExtra("isread", "1").putExtra("title", "某公司"));
        // FileAdapter: the attachment tapped
        m.put("ui.activity.search.ReportDetailActivity", new Intent().putExtra("url", url + "report.pdf").putExtra("title", "报告.pdf"));
        // ProductGroupAdapter: the product tapped
        m.put("ui.activity.SpecialActivity", new Intent().putExtra("id", "1").putExtra("name", "增值服务"));
        // FirmListAdapter: the page that sells what a company's contacts need
        m.put("ui.activity.WebNewSpecialActivity", new Intent().putExtra("type", "relation").putExtra("title", "智能拓客"));
        // InvoiceMainActivity: the sum and the orders selected
        m.put("ui.activity.invoice.InvoiceApplyActivity", new Intent().putExtra("totalPrice", "100.00").putStringArrayListExtra("orderIds", ids));
        // InvoiceDetailsActivity: the invoice's PDF
        m.put("ui.activity.invoice.ViewInvoiceActivity", new Intent().putExtra("url", url + "invoice.pdf"));
        return m;
    }

    /** Screens that read their caller's state: the caller is started first and stays open beneath. */
    private static final Map<String, String> PARENTS = new HashMap<>();
    static {
        PARENTS.put("ui.activity.ClickFirmMemberActivity", "ui.activity.PeopleGroupActivity");
        PARENTS.put("ui.activity.GroupAddFriendActivity", "ui.activity.GroupFirmActivity");
    }

    /** Screens reached only with a signed-in user: they start with what a login stores. */
    private static final Set<String> SIGNED_IN = new HashSet<>(Arrays.asList(
            "ui.activity.AccountActivity", "ui.activity.LogOutActivity", "ui.activity.UserPhoneActivity",
            "ui.activity.UserPwdActivity", "ui.activity.MmemberActivity"));

    private static void signIn(Context context) {
        ShareUtils.putString(context, ConstantUtil.NICE_NAME, "张三");
        ShareUtils.putString(context, ConstantUtil.USER_ID, "1");
        ShareUtils.putString(context, ConstantUtil.TENANT_ID, "1");
        ShareUtils.putString(context, ConstantUtil.ACCESS_TOKEN, "token");
        ShareUtils.putString(context, ConstantUtil.USER_NAME, "张三");
        ShareUtils.putString(context, ConstantUtil.USER_REALNAME, "张三");
        ShareUtils.putString(context, ConstantUtil.USER_PHONE, "13800000000");
    }

    /** Screens that still fail, with the reason; they are reported but do not fail the test. */
    private static final Map<String, String> KNOWN = new HashMap<>();

    /** Exceptions thrown on other threads while the current screen runs. */
    private final List<Throwable> background = new ArrayList<>();

    @Test
    public void everyScreenStarts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Map<String, Intent> callers = callers();
        if (TUILogin.getAppContext() == null) {
            // the app's Application does this in onCreate; without it in the manifest, the test does
            TUILogin.setAppContext(app);
        }
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            synchronized (background) {
                background.add(e);
            }
        });
        List<String> skipped = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        int started = 0;
        try {
            for (ActivityInfo info : activities) {
                String key = info.name.startsWith(APP) ? info.name.substring(APP.length()) : info.name;
                try {
                    Class.forName(info.name);
                } catch (ClassNotFoundException e) {
                    skipped.add(key);
                    continue;
                }
                ShareUtils.deleAll(app);
                if (SIGNED_IN.contains(key)) {
                    signIn(app);
                }
                Throwable thrown = start(app, key, callers);
                if (thrown == null) {
                    started++;
                    if (KNOWN.containsKey(key)) {
                        System.out.println("now starts, drop it from KNOWN: " + key);
                    }
                } else if (KNOWN.containsKey(key)) {
                    System.out.println("known failure: " + key + " (" + KNOWN.get(key) + "): " + thrown);
                } else {
                    failed.add(key + ": " + trace(thrown));
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        System.out.println("screens started: " + started + " of " + activities.length);
        System.out.println("not in the build yet, skipped (" + skipped.size() + "): " + skipped);
        if (!failed.isEmpty()) {
            fail(failed.size() + " screens fail to start:\n" + String.join("\n", failed));
        }
    }

    /**
     * Starts one screen (on its caller, where it reads the caller's state) and ends it; returns
     * what it threw, on the main thread or another.
     */
    private Throwable start(Context app, String key, Map<String, Intent> callers) {
        synchronized (background) {
            background.clear();
        }
        Throwable thrown = null;
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        try {
            if (PARENTS.containsKey(key)) {
                open.add(launch(app, PARENTS.get(key), callers));
            }
            open.add(launch(app, key, callers));
            settle();
            for (int i = open.size() - 1; i >= 0; i--) {
                open.get(i).pause().stop().destroy();
            }
            settle();
        } catch (Throwable e) {
            thrown = e;
        }
        synchronized (background) {
            if (thrown == null && !background.isEmpty()) {
                thrown = background.get(0);
            }
        }
        return thrown;
    }

    /**
     * Creates, starts and resumes a screen with the extras its caller puts; a screen outside the
     * app's package (TUIKit's, the image picker's) is keyed by its full name.
     */
    private static ActivityController<? extends Activity> launch(Context app, String key, Map<String, Intent> callers)
            throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(key.startsWith("com.") || key.startsWith("d.") ? key : APP + key).asSubclass(Activity.class);
        Intent intent = new Intent(app, cls);
        if (callers.containsKey(key)) {
            intent.putExtras(callers.get(key));
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Runs the main looper until the HTTP calls it started have ended and their answers are
     * handled (three quiet looks in a row), or for 5 seconds at most.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = RetrofitUtil.okHttpClient.dispatcher().runningCallsCount() > 0 ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The exception and its causes, each with its first six frames. */
    private static String trace(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        StringBuilder kept = new StringBuilder();
        int frames = 0;
        for (String line : out.toString().split("\n")) {
            boolean frame = line.trim().startsWith("at ");
            if (!frame) {
                frames = 0;
            } else if (frames++ >= 6) {
                continue;
            }
            kept.append("\n    ").append(line.trim());
        }
        return kept.toString();
    }
}
