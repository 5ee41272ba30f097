/*
 * Drives the app from sign-in through the mine tab, the settings and about screens, the feedback
 * form and the customer service web page. Each test signs in with its own phone number and seeds
 * or reads that user's records in the shared store. It then checks which screens start, what the
 * preferences and the store hold, and what the views show. The small helpers work in pairs with
 * the test steps: tapMy clears the record of started screens before a tap, menu finds a row by its
 * title, webCode decodes a page address, pick answers the picker request a screen made, and served
 * fetches uploaded bytes back.
 */
package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AboutActivity;
import com.talrivan.chain.ui.activity.AccountActivity;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.AgreeActivity;
import com.talrivan.chain.ui.activity.AiCardActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.RecommendActivity;
import com.talrivan.chain.ui.activity.UserMsgActivity;
import com.talrivan.chain.ui.activity.UserSetActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.group.MyGroupActivity;
import com.talrivan.chain.ui.activity.industry.MyIndustryActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceMainActivity;
import com.talrivan.chain.ui.activity.letter.LetterFromActivity;
import com.talrivan.chain.ui.activity.my.ActivationActivity;
import com.talrivan.chain.ui.activity.my.MyFansActivity;
import com.talrivan.chain.ui.activity.my.MyFollowActivity;
import com.talrivan.chain.ui.activity.my.QRCodeActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.talrivan.chain.ui.activity.order.ManageOrdersActivity;
import com.talrivan.chain.ui.activity.organization.MyOrganizationActivity;
import com.talrivan.chain.ui.activity.tools.MyAtlasActivity;
import com.talrivan.chain.ui.activity.tools.MyCollectionsActivity;
import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;
import com.talrivan.chain.ui.activity.tools.MyShareActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Server;
import server.Store;

/** Settings, feedback, customer service and the mine tab, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class SettingTest {

    /**
     * Casts the view to TextView, so the id must name a text view; the mine tab must already have
     * been shown, since getView() is null before the fragment builds its view.
     */
    private static String shown(HomeActivity home, int id) {
        return ((TextView) home.myFragment.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view of the mine tab; returns the class of the screen it started (none: null). */
    private static String tapMy(View view) {
        // Cleared first so that the peek below can only report a start caused by this tap, not one
        // left over from an earlier step.
        forgetStarted();
        tap(view);
        // Peeking leaves the intent queued, so a caller can still inspect it afterwards, as the
        // card checks in mineTab do with its extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Null both when nothing started, as with the publish entry, and when the intent names no
        // component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private static String tapMy(HomeActivity home, int id) {
        return tapMy(home.myFragment.getView().findViewById(id));
    }

    /** The mine tab's menu entry with this title. */
    private static View menu(HomeActivity home, String title) {
        // Scans the rows in adapter order and returns the first whose text matches the title
        // exactly, so a repeated title always yields its first row; an empty list goes straight to
        // the failure.
        RecyclerView menu = home.myFragment.menuRecycler;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = Jobs.row(menu, i);
            if (title.equals(((TextView) row.findViewById(R.id.menu_txt)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The JSON the page's address carries in its webCode parameter. */
    private static JsonObject webCode(String url) {
        // The parameter holds Base64 text that decodes to a UTF-8 JSON object; getAsJsonObject
        // throws if the decoded JSON is not an object. The tests read the access_token and user_id
        // fields from it.
        String code = Uri.parse(url).getQueryParameter("webCode");
        return JsonParser.parseString(new String(Base64.decode(code, Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Hands the picked pictures back to the screen that opened the device's picker, as the host would. */
    private static void pick(Activity activity, Uri... uris) {
        // Taking the request, rather than peeking at it, consumes it, so each pick answers exactly
        // one picker launch.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        Intent result = new Intent();
        // One picture goes back as the result's data and several as ClipData; this follows how
        // Android pickers return single and multiple selections. For two pictures the result
        // carries a clip of two items and no data.
        if (uris.length == 1) {
            result.setData(uris[0]);
        } else {
            // The empty label only satisfies newRawUri; the first item holds uris[0], and the loop
            // appends the rest.
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            result.setClipData(clip);
        }
        // Passing the original request intent lets the screen's result handler match the request
        // it made.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle();
    }

    /**
     * Reads the whole response body; a failed fetch surfaces as IOException, and the test then
     * fails.
     */
    private static byte[] served(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** I1: each entry and switch of the settings and about screens. */
    @Test
    public void settings() throws IOException {
        HomeActivity home = myTab(signIn("13912340801"));
        JsonObject user = store().find("users", "phone", "13912340801");
        assertEquals(UserSetActivity.class.getName(), tapMy(home, R.id.set));
        UserSetActivity settings = next(UserSetActivity.class);
        // Checks that the settings screen shows the app version among its texts.
        assertTrue(texts(settings).contains("版本2.4.0"));
        // The version marker starts hidden; the last step of this test turns it visible by
        // offering a newer version.
        assertEquals(View.GONE, settings.versionTitle.getVisibility());

        tap(settings.accountLayout);
        assertNotNull(startedIntent(AccountActivity.class));
        // Reset so the null check below covers only the notice row's tap.
        forgetStarted();
        tap(settings.noticeLayout);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        tap(settings.recommendLayout);
        RecommendActivity recommend = next(RecommendActivity.class);
        // The two reads use opposite defaults, true after false, so neither assertion can pass
        // merely because the preference key is missing.
        tap(recommend.switchView);
        assertTrue(ShareUtils.getBoolean(recommend, ConstantUtil.USER_OPEN_RECOMMEND, false));
        assertEquals(R.drawable.icon_shutdown, shadowOf(recommend.switchView.getDrawable()).getCreatedFromResId());
        tap(recommend.switchView);
        assertFalse(ShareUtils.getBoolean(recommend, ConstantUtil.USER_OPEN_RECOMMEND, true));
        assertEquals(R.drawable.icon_open, shadowOf(recommend.switchView.getDrawable()).getCreatedFromResId());

        tap(settings.informationLayout);
        String url = next(WebViewActivity.class).url;
        assertTrue(url, url.startsWith(Server.baseUrl() + "web/infoCollectionList?webCode="));
        // The token in the page's webCode must equal the one the store holds for this user.
        assertEquals(Store.text(user, "token"), Store.text(webCode(url), "access_token"));
        tap(settings.thirdPartyLayout);
        assertTrue(next(WebViewActivity.class).url.startsWith(Server.baseUrl() + "web/SDKThird?webCode="));

        // Under 1 KB cached (at most a picture shown): nothing to clear. Then two cached files: cleared, and the size shown again.
        int toasts = ShadowToast.shownToastCount();
        tap(settings.clearCacheLayout);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // 3000 and 2000 bytes are written, so the files alone add 5000 bytes.
        Files.write(new File(settings.getCacheDir(), "page-1.tmp").toPath(), new byte[3000]);
        Files.write(new File(settings.getCacheDir(), "page-2.tmp").toPath(), new byte[2000]);
        // Called directly so the screen measures the cache again.
        settings.onResume();
        // the files and what the pictures shown so far left in the cache
        long cached = Files.walk(settings.getCacheDir().toPath()).mapToLong(file -> file.toFile().isFile() ? file.toFile().length() : 0).sum();
        // Two decimals in KB: with only the two files, 5000 / 1024 = 4.8828, shown as "4.88KB".
        assertEquals(String.format("%.2fKB", cached / 1024.0), settings.cacheValue.getText().toString());
        tap(settings.clearCacheLayout);
        assertEquals("缓存清除成功", toast());
        assertFalse(new File(settings.getCacheDir(), "page-1.tmp").exists());
        // After clearing, the size reads "0M", not "0.00KB".
        assertEquals("0M", settings.cacheValue.getText().toString());

        tap(settings.aboutLayout);
        AboutActivity about = next(AboutActivity.class);
        assertTrue(texts(about).contains("V2.4.0"));
        assertEquals(View.GONE, about.versionLabel.getVisibility());
        // With no newer version on the server, the version row only shows a toast saying the app
        // is current.
        tap(about.versionLayout);
        assertEquals("当前为最新版本", toast());
        tap(about.dealLayout);
        assertTrue(next(WebViewActivity.class).url.startsWith(Server.baseUrl() + "web/agree?webCode="));
        tap(about.privateLayout);
        assertTrue(next(WebViewActivity.class).url.startsWith(Server.baseUrl() + "web/secret?webCode="));

        // A newer version on the server: both screens mark the version row.
        store().find("versions", "code", "android").addProperty("androidNewVersion", "2.5.0");
        // Resuming makes the screen query again; settle lets the reply change the marker.
        settings.onResume();
        settle();
        assertEquals(View.VISIBLE, settings.versionTitle.getVisibility());
    }

    /** I2: feedback of a chosen type with two pictures, once refused for its empty text. */
    @Test
    public void feedbackWithPictures() throws Exception {
        HomeActivity home = myTab(signIn("13912340802"));
        JsonObject user = store().find("users", "phone", "13912340802");
        assertEquals(AgreeActivity.class.getName(), tapMy(menu(home, "意见反馈")));
        AgreeActivity agree = next(AgreeActivity.class);
        // The layout is hidden until a feedback has been sent; the end of this test expects it
        // visible.
        assertEquals(View.GONE, agree.agreeLayout.getVisibility());

        tap(agree.userImgLayout);
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.recyclerview);
        // The type list has one row per record in the feedbackTypes table.
        assertEquals(store().table("feedbackTypes").size(), list.getAdapter().getItemCount());
        View row = null;
        // No upper bound: the loop ends only when it reaches the row with the wanted type title.
        for (int i = 0; row == null; i++) {
            View candidate = Jobs.row(list, i);
            row = "数据有误".equals(((TextView) candidate.findViewById(R.id.agree_but)).getText().toString()) ? candidate : null;
        }
        tap(row.findViewById(R.id.agree_item));
        // Choosing a type closes the dialog and writes the type's title into the form.
        assertFalse(types.isShowing());
        assertEquals("数据有误", agree.typeValueView.getText().toString());

        // Taken just before the first send, so the wait further down can measure the four seconds
        // from this tap.
        long refused = System.currentTimeMillis();
        tap(agree.submitButton);
        assertEquals("请输入反馈内容", toast());
        // The empty text is refused in the app, so no feedback record reaches the store.
        assertTrue(store().table("feedbacks").isEmpty());

        type(agree, R.id.agree_edit, "企业详情页的注册资本与年报不一致，请核对。");
        type(agree, R.id.agree_phoneedit, "13912340802");
        // Granted before the add tap so the picker can open at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(agree.addImgLayout);
        // Registers the test gallery provider under the "media" authority, where Gallery.add
        // places the pictures.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // 600 × 400 and 40 × 30 pixels give one file above and one far below 100 KB.
        File large = picture("large.png", 600, 400);
        File small = picture("small.png", 40, 30);
        pick(agree, Gallery.add(large), Gallery.add(small));
        // Three items are the two pictures plus the add slot.
        assertEquals(3, agree.imageAdapter.getItemCount());
        assertEquals(View.VISIBLE, agree.imageRecycler.getVisibility());

        // The send button takes one tap in four seconds.
        Thread.sleep(Math.max(0, refused + 4100 - System.currentTimeMillis()));
        tap(agree.submitButton);
        // Polls for up to five seconds until the upload and the send have stored a record.
        for (long end = System.currentTimeMillis() + 5000; store().table("feedbacks").isEmpty() && System.currentTimeMillis() < end; ) {
            settle();
        }
        // One more settle lets the app handle the server's reply, which the visible layout check
        // relies on.
        settle();
        JsonObject feedback = store().table("feedbacks").get(0);
        assertEquals(Store.text(user, "id"), Store.text(feedback, "userId"));
        // no real name yet: the phone stands for it
        assertEquals("13912340802", Store.text(feedback, "sender"));
        // The key stored with the feedback type chosen in the dialog above.
        assertEquals("data", Store.text(feedback, "typeKey"));
        assertEquals("数据有误", Store.text(feedback, "typeName"));
        assertEquals("企业详情页的注册资本与年报不一致，请核对。", Store.text(feedback, "content"));
        assertEquals("13912340802", Store.text(feedback, "contact"));
        assertEquals(2, feedback.getAsJsonArray("pictures").size());
        // The comparison below rests on this premise: the large file must exceed 100 KB.
        assertTrue(large.length() > 100 * 1024);
        byte[] first = served(feedback.getAsJsonArray("pictures").get(0).getAsString());
        byte[] second = served(feedback.getAsJsonArray("pictures").get(1).getAsString());
        // The small picture goes as it is, the large one compressed.
        byte[] smallBytes = Files.readAllBytes(small.toPath());
        // The server's order of the two pictures is not assumed: whichever matches the small
        // file's bytes is the small one, the other the compressed.
        byte[] compressed = Arrays.equals(first, smallBytes) ? second : first;
        assertArrayEquals(smallBytes, Arrays.equals(first, smallBytes) ? first : second);
        assertFalse(Arrays.equals(Files.readAllBytes(large.toPath()), compressed));
        assertTrue(compressed.length > 0);
        assertEquals(View.VISIBLE, agree.agreeLayout.getVisibility());
        // Both pictures and the add slot stay on the form.
        assertEquals(3, agree.imageAdapter.getItemCount());
    }

    /** I3: the customer service page opened as the user, and what its calls make the app do. */
    @Test
    public void customerServicePage() throws IOException {
        HomeActivity home = myTab(signIn("13912340803"));
        JsonObject user = store().find("users", "phone", "13912340803");
        assertEquals(WebViewActivity.class.getName(), tapMy(menu(home, "灵小犀")));
        WebViewActivity page = next(WebViewActivity.class);
        // The chat id comes from a shared constant and precedes webCode in the address.
        assertTrue(page.url, page.url.startsWith(Server.baseUrl() + "web/lxx?chatId=" + ConstantUtil.customer + "&webCode="));
        assertTrue(page.url.endsWith("&sourceType=1"));
        JsonObject who = webCode(page.url);
        assertEquals(Store.text(user, "id"), Store.text(who, "user_id"));
        assertEquals(Store.text(user, "token"), Store.text(who, "access_token"));
        // Opening the page stores "1" under the LXX preference.
        assertEquals("1", ShareUtils.getString(page, ConstantUtil.LXX, ""));
        // A bridge object built by hand lets the test call the page's bridge method directly,
        // without running any script.
        WebViewActivity.JsInterface js = page.new JsInterface();

        // The page asks for a picture: the device's gallery opens; the one picked goes to the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Asking for an image opens the device's pick action; the file is read once the result
        // comes back.
        js.TalriVanInteraction("{\"type\":\"lxxGetFile\",\"fileType\":\"image\"}");
        Robolectric.buildContentProvider(Gallery.class).create("media");
        File photo = picture("question.png", 30, 20);
        // Only peeked, so pick() can still take the request and answer it.
        ShadowActivity.IntentForResult request = shadowOf(page).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        pick(page, Gallery.add(photo));
        // NO_WRAP keeps the Base64 on one line, as it must be inside the javascript: address.
        String encoded = Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP);
        // The page gets the picture through a call to lxxSetFile with the file type and the
        // encoded bytes.
        assertEquals("javascript:lxxSetFile('image','" + encoded + "')", shadowOf(WebViewActivity.mWebView).getLastLoadedUrl());

        // A phone number on the page: the dialer opens with it. The report link: the downloads.
        forgetStarted();
        js.TalriVanInteraction("{\"type\":\"telprompt\",\"telprompt\":\"0100-0000101\"}");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100-0000101", dial.getDataString());
        js.TalriVanInteraction("{\"type\":\"ReportDownload\"}");
        assertNotNull(startedIntent(MyRecordDownloadActivity.class));

        // Back from the page's editor: the page closes.
        js.TalriVanInteraction("{\"type\":\"backEdit\"}");
        assertTrue(page.isFinishing());
    }

    /** I4: the mine tab's header, counters and cart badge from the server, and where each entry goes. */
    @Test
    public void mineTab() {
        HomeActivity home = signIn("13912340804");
        JsonObject user = store().find("users", "phone", "13912340804");
        String me = Store.text(user, "id");
        // Set before the tab is first shown, so the header reads this nick name.
        user.addProperty("nick_name", "小样试用");
        // Each row is {table, field, value, field, value}. For this user: two friend rows from
        // them and one back to them; one attention from them and two to them; three card rows; one
        // monitor; three monitored rows naming two distinct companies. Rows between other users
        // are seeded too.
        String[][] rows = {
                {"friends", "userId", me, "friendId", "u-5001"}, {"friends", "userId", me, "friendId", "u-5002"},
                {"friends", "userId", "u-5001", "friendId", me},
                {"attentions", "userId", me, "attentionUserId", "u-5001"},
                {"attentions", "userId", "u-5002", "attentionUserId", me}, {"attentions", "userId", "u-5003", "attentionUserId", me},
                {"attentions", "userId", "u-5003", "attentionUserId", "u-5001"},
                {"cardHolders", "userId", me, "vcardId", "vc-1"}, {"cardHolders", "userId", me, "vcardId", "vc-2"},
                {"cardHolders", "userId", me, "vcardId", "vc-3"},
                {"industryMonitors", "userId", me, "monitorId", "ch-1"},
                {"monitored", "userId", me, "companyId", "c-1001"}, {"monitored", "userId", me, "companyId", "c-2001"},
                {"monitored", "userId", me, "companyId", "c-1001"}, {"monitored", "userId", "u-5001", "companyId", "c-1002"},
        };
        // Turns each row into a two-field record in its table.
        for (String[] row : rows) {
            JsonObject record = new JsonObject();
            record.addProperty(row[1], row[2]);
            record.addProperty(row[3], row[4]);
            store().insert(row[0], record);
        }

        // The tab is shown only after seeding, so its first load already counts these rows.
        myTab(home);
        assertEquals("小样试用", shown(home, R.id.user_name));
        assertEquals("2", shown(home, R.id.collect_num));
        assertEquals("2", shown(home, R.id.follow_num));
        assertEquals("1", shown(home, R.id.friend_num));
        assertEquals("3", shown(home, R.id.cards_num));
        assertEquals("1", shown(home, R.id.chan_num));
        assertEquals("2", shown(home, R.id.qun_num));
        // The cart badge stays hidden while the cart is empty.
        assertEquals(View.GONE, home.myFragment.cartNumText.getVisibility());

        // Two items put in the cart elsewhere: the badge counts them when the tab shows again.
        for (int i = 0; i < 2; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", me);
            item.addProperty("name", "示例套餐" + i);
            store().insert("cart", item);
        }
        // These hidden framework methods take the activity through a pause and a resume with the
        // arguments (false, "back"). The signature must match the platform level the runner uses,
        // or the reflective call fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        settle();
        assertEquals(View.VISIBLE, home.myFragment.cartNumText.getVisibility());
        assertEquals("2", shown(home, R.id.cart_number));

        assertEquals(UserMsgActivity.class.getName(), tapMy(home, R.id.user_img));
        assertEquals(UserMsgActivity.class.getName(), tapMy(home, R.id.user_name));
        assertEquals(QRCodeActivity.class.getName(), tapMy(home, R.id.user_qr_code));
        // Granted before the scanner tap so the scanner screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(QRActivity.class.getName(), tapMy(home, R.id.user_zxing));
        assertEquals(AddressActivity.class.getName(), tapMy(home, R.id.collect_layout));
        assertEquals(MyFansActivity.class.getName(), tapMy(home, R.id.follow_layout));
        assertEquals(MyFollowActivity.class.getName(), tapMy(home, R.id.friend_layout));
        assertEquals(AiCardActivity.class.getName(), tapMy(home, R.id.cards_layout));
        // Both entries open the same card screen: this one adds type "1", the one below no type at
        // all.
        assertEquals("1", startedIntent(AiCardActivity.class).getStringExtra("type"));
        assertEquals(AiCardActivity.class.getName(), tapMy(home, R.id.my_cards));
        assertNull(startedIntent(AiCardActivity.class).getStringExtra("type"));
        assertEquals(MyIndustryActivity.class.getName(), tapMy(home, R.id.cyjc));
        assertEquals(MyGroupActivity.class.getName(), tapMy(home, R.id.qzjc));
        assertEquals(ActivationActivity.class.getName(), tapMy(home, R.id.yqm_layout));
        assertEquals(NewSpecialActivity.class.getName(), tapMy(home, R.id.home_vip_layout));
        assertEquals(NewSpecialActivity.class.getName(), tapMy(home, R.id.to_pay));
        assertEquals(ManageOrdersActivity.class.getName(), tapMy(home, R.id.ddgl_layout));
        assertEquals(ShoppingCartActivity.class.getName(), tapMy(home, R.id.gwc_layout));
        assertEquals(InvoiceMainActivity.class.getName(), tapMy(home, R.id.fp_layout));
        assertEquals(UserSetActivity.class.getName(), tapMy(home, R.id.set));

        assertEquals(MyOrganizationActivity.class.getName(), tapMy(menu(home, "我的组织")));
        assertEquals(MyCollectionsActivity.class.getName(), tapMy(menu(home, "我的收藏")));
        assertEquals(MyRecordDownloadActivity.class.getName(), tapMy(menu(home, "报告下载")));
        assertEquals(MyShareActivity.class.getName(), tapMy(menu(home, "我的分享")));
        assertEquals(MyAtlasActivity.class.getName(), tapMy(menu(home, "我的图谱")));
        assertEquals(LetterFromActivity.class.getName(), tapMy(menu(home, "我的来信")));
        assertEquals(WebViewActivity.class.getName(), tapMy(menu(home, "灵小犀")));
        assertEquals(AgreeActivity.class.getName(), tapMy(menu(home, "意见反馈")));
        // This entry starts no screen; it switches the home screen to the publish tab and its
        // second page, index 1.
        assertNull(tapMy(menu(home, "我的发布")));
        assertEquals(HomeActivity.TAB_PUBLISH, home.homeTabs.getSelectedTabPosition());
        assertEquals(1, home.publishPager.getCurrentItem());
    }
}
