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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AiCardActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.SearchFirmsActivity;
import com.talrivan.chain.ui.activity.SearchGovActivity;
import com.talrivan.chain.ui.activity.TrailActivity;
import com.talrivan.chain.ui.activity.CardActivity;
import com.talrivan.chain.ui.activity.CardHolderActivity;
import com.talrivan.chain.ui.activity.ContactsActivity;
import com.talrivan.chain.ui.activity.OtherCardActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.talrivan.chain.ui.activity.SearchActivity;
import com.talrivan.chain.ui.activity.UserCardActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.my.QRCodeActivity;
import com.talrivan.chain.ui.activity.card.AddCardActivity;
import com.talrivan.chain.ui.activity.card.BusinessCardActivity;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.talrivan.chain.ui.activity.card.ConditionListActivity;
import com.talrivan.chain.ui.activity.card.DefindRedactContentActivity;
import com.talrivan.chain.ui.activity.card.EditCardActivity;
import com.talrivan.chain.ui.activity.card.HorRedactContentActivity;
import com.talrivan.chain.ui.activity.card.ProductListActivity;
import com.talrivan.chain.ui.activity.card.ProductRedactContentActivity;
import com.talrivan.chain.ui.activity.card.RedactImgContentActivity;
import com.talrivan.chain.ui.activity.card.RedactContentActivity;
import com.talrivan.chain.ui.activity.card.RedactTagActivity;

import app.contact.SwipeToDeleteCallback;
import app.forward.AiCardFragment;
import app.forward.CardJiaFragment;
import app.forward.ForwardSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.util.List;

import server.Store;

/** Business and AI card jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class CardTest {

    /** 林小样 of the seed: an enterprise card, a private unit card and an AI card; 吴演示's, 丁假设's and 周假名's cards in the holder. */
    private static final String LIN = "19900005001";

    private static String userId(String phone) {
        return Store.text(store().find("users", "phone", phone), "id");
    }

    /** A card's module with the given code. */
    private static JsonObject moduleObject(JsonObject card, int code) {
        for (com.google.gson.JsonElement module : card.getAsJsonArray("modules")) {
            if (module.getAsJsonObject().get("moduleCode").getAsInt() == code) {
                return module.getAsJsonObject();
            }
        }
        throw new AssertionError("no module " + code + " in " + card.getAsJsonArray("modules"));
    }

    /** The content of a card's module with the given code. */
    private static String module(JsonObject card, int code) {
        return Store.text(moduleObject(card, code), "content");
    }

    private static JsonObject card(String id) {
        return store().byId("vcards", id);
    }

    /** The callback an ItemTouchHelper attached to the list drives. */
    private static Object touchCallback(RecyclerView list) throws ReflectiveOperationException {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper on the list");
    }

    /** Drags a row's slide layout to the left, as a user opens its menu. */
    private static void swipeOpen(View slide) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, slide.getWidth() - 1}, {MotionEvent.ACTION_MOVE, slide.getWidth() / 2},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            MotionEvent event = MotionEvent.obtain(now, now, step[0], step[1], slide.getHeight() / 2f, 0);
            slide.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** A frame drawn a second later, as a device draws it: what the last step animated (a pager's page change) has ended. */
    private static void frame(Activity activity) {
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        settle();
    }

    private static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        tap(dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)
                : ((AlertDialog) dialog).getButton(button));
    }

    /** A user's pause before the next tap: screens that drop a tap within half a second of the last take it. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
    }

    /**
     * Gives the caller the result the finished screen set, as Android does when it closes: a copy,
     * carried in a parcel.
     */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        if (result != null) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()), shadowOf(finished).getResultCode(), result);
        settle();
    }

    /** Settles until the condition holds (work off the main thread: image compression), 10 seconds at most. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /** A small JPEG photo, as a camera writes it. */
    private static void writePhoto(java.io.File file, int colour) throws java.io.IOException {
        file.getParentFile().mkdirs();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(colour));
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        javax.imageio.ImageIO.write(image, "jpg", file);
    }

    /** The newest screen the activity started for a result with the given action. */
    private static Intent startedForResult(Activity activity, String action) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        throw new AssertionError("nothing started for " + action + "; toast: " + toast());
    }

    /** A photo taken with the camera and cropped: the two screens answer as the host's would. */
    private static void takeAvatar(AddCardActivity form) throws java.io.IOException, ReflectiveOperationException {
        cameraReady(form);
        tap(form.updateImageView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_take));
        Intent camera = startedForResult(form, "android.media.action.IMAGE_CAPTURE");
        writePhoto(new java.io.File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), form.imageDirName + "/" + form.photoFileName), 0x3366CC);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = startedForResult(form, "com.android.camera.action.CROP");
        writePhoto(form.cropFile, 0x33CC66);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> form.avatarUrl != null);
    }

    /** The camera allowed and the device's storage mounted, as the camera needs them. */
    private static void cameraReady(Activity form) throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a device's storage: mounted, the app's own folders inside it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        java.io.File files = form.getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageDirectory(files.toPath().getParent().getParent().getParent().getParent());
        // FileProvider keeps the roots it first saw for the whole run; on a device the storage
        // stays where it is, so the roots are read again here
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The camera's or the crop screen's part: a small JPEG written where the intent asks; its bytes. */
    private static byte[] writeOutput(Intent host, int colour) throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        writePhoto(photo, colour);
        byte[] bytes = java.nio.file.Files.readAllBytes(photo.toPath());
        try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream(host.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(bytes);
        }
        return bytes;
    }

    /** Pictures picked in a module editor: its add tile, the picker's screen, the device's gallery. */
    private static void pickPictures(Activity editor, RecyclerView grid, java.io.File... pictures) {
        tap(row(grid, 0).findViewById(R.id.ivImg));
        com.yancy.imageselector.ImageSelectorActivity pick = next(com.yancy.imageselector.ImageSelectorActivity.class);
        Intent gallery = startedForResult(pick, Intent.ACTION_GET_CONTENT);
        android.content.ClipData clip = android.content.ClipData.newRawUri("", Gallery.add(pictures[0]));
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new android.content.ClipData.Item(Gallery.add(pictures[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, picked);
        returnTo(editor, pick);
    }

    /** A module editor's Complete tapped: its pictures uploaded, it hands them back. */
    private static void complete(Activity form, Activity editor, View button) {
        tap(button);
        waitFor(editor::isFinishing);
        returnTo(form, editor);
    }

    /** The picture addresses a module's content holds, in order. */
    private static List<String> pictureUrls(String content) {
        List<String> urls = new java.util.ArrayList<>();
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"urlAddr\":\"([^\"]+)\"").matcher(content); m.find(); ) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /** The server serves back at the url the picture that was picked. */
    private static void assertServed(java.io.File picked, String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            org.junit.Assert.assertArrayEquals(url, java.nio.file.Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
    }

    private static void fillPerson(AddCardActivity form, String name, String post, String dept, String email) {
        type(form, R.id.firm_name_value, name);
        type(form, R.id.firm_city_value, post);
        type(form, R.id.firm_people_value, dept);
        type(form, R.id.firm_code_values, email);
    }

    private static BusinessCardActivity openBusinessCards(HomeActivity home) {
        tap(home.homePageFragment.getView().findViewById(R.id.rel_card));
        return next(BusinessCardActivity.class);
    }

    /** The menu of one of my cards, from its more button. */
    private static Dialog cardMenu(BusinessCardActivity cards, int position) {
        tap(row(cards.recyclerView, position).findViewById(R.id.iv_more));
        return cards.cardDialog;
    }

    /** My cards, made public and private, reordered and one deleted; the server keeps each change. */
    @Test
    public void manageMyCards() throws Exception {
        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        assertEquals(2, cards.cardAdapter.getData().size());
        String shown = texts(cards);
        assertTrue(shown, shown.contains("青果示例科技有限公司") && shown.contains("示例软件行业协会"));
        assertTrue(shown, shown.contains("市场经理  |  市场部"));
        assertEquals(View.VISIBLE, row(cards.recyclerView, 1).findViewById(R.id.iv_suo).getVisibility());

        // the private unit card made public at once
        Dialog menu = cardMenu(cards, 1);
        assertEquals("设置公开", ((TextView) menu.findViewById(R.id.tv_privacy)).getText().toString());
        tap(menu.findViewById(R.id.tv_privacy));
        assertEquals("设置公开成功", toast());
        assertEquals(1, card("vc-5001b").get("ifOpened").getAsInt());
        assertEquals(View.GONE, row(cards.recyclerView, 1).findViewById(R.id.iv_suo).getVisibility());

        // the enterprise card made private: first cancelled, then confirmed
        tap(cardMenu(cards, 0).findViewById(R.id.tv_privacy));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, card("vc-5001").get("ifOpened").getAsInt());
        tap(cardMenu(cards, 0).findViewById(R.id.tv_privacy));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("设置私密成功", toast());
        assertEquals(0, card("vc-5001").get("ifOpened").getAsInt());

        // a drag step moves the unit card first; saved once it is let go, it is now the default card
        RecyclerView.ViewHolder first = cards.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = cards.recyclerView.findViewHolderForAdapterPosition(1);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) touchCallback(cards.recyclerView);
        drag.onMove(cards.recyclerView, second, first);
        settle();
        assertEquals(1, card("vc-5001b").get("sort").getAsInt());
        drag.clearView(cards.recyclerView, second);
        settle();
        assertEquals(0, card("vc-5001b").get("sort").getAsInt());
        assertEquals(1, card("vc-5001").get("sort").getAsInt());
        assertEquals(1, card("vc-5001b").get("ifDefault").getAsInt());
        assertEquals(0, card("vc-5001").get("ifDefault").getAsInt());
        assertEquals("vc-5001b", cards.cardAdapter.getData().get(0).getId());
        assertEquals(View.VISIBLE, row(cards.recyclerView, 0).findViewById(R.id.iv_deflat).getVisibility());

        // the enterprise card deleted after the warning
        tap(cardMenu(cards, 1).findViewById(R.id.tv_delete));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.getWindow().getDecorView(), new StringBuilder()).contains("删除后名片无法恢复"));
        tap(warning.findViewById(R.id.btn_confirm));
        assertEquals("删除成功", toast());
        assertEquals(1, card("vc-5001").get("isDeleted").getAsInt());
        assertEquals(1, cards.cardAdapter.getData().size());
        assertFalse(texts(cards).contains("青果示例科技有限公司"));
    }

    /**
     * My AI cards (one opened on the card page, shared, then deleted) and the holder (its recent
     * contacts folded, searched, one card out, a recent contact opened and dialled).
     */
    @Test
    public void aiCardsAndHolder() throws Exception {
        store().find("cardHolders", "vcardId", "vc-5002").addProperty("recent", true);  // 周假名 a recent contact too
        HomeActivity home = signIn(LIN);
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.my_cards));
        AiCardActivity page = next(AiCardActivity.class);
        AiCardFragment mine = fragment(page, AiCardFragment.class);

        // three cards and the add tile
        assertEquals(4, mine.adapter.getData().size());
        String shown = texts(page);
        assertTrue(shown, shown.contains("市场经理") && shown.contains("理事") && shown.contains("品牌顾问"));
        // a card not saved for forwarding says so
        TextView unsaved = row(mine.recyclerView, 0).findViewById(R.id.not_save);
        assertTrue(unsaved.isShown());
        assertEquals("未保存", unsaved.getText().toString());
        tap(row(mine.recyclerView, 2).findViewById(R.id.layout));
        Intent opened = startedIntent(WebViewActivity.class);
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("vcardId=vc-5001c"));
        forgetStarted();

        // the AI card shared to WeChat: a share is made for it, then the app says WeChat is absent
        tap(row(mine.recyclerView, 2).findViewById(R.id.save));
        app.forward.ForwardDialog share = fragment(page, app.forward.ForwardDialog.class);
        tap(share.getView().findViewById(R.id.py_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("vc-5001c", Store.text(store().find("vcardShares", "userId", "u-5001"), "cardId"));
        assertEquals("请先安装微信", toast());

        // the AI card dragged down to delete, confirmed
        SwipeToDeleteCallback swipe = (SwipeToDeleteCallback) touchCallback(mine.recyclerView);
        swipe.mListener.onSwipeDeleteRequested(true, 2);
        tap(AiCardFragment.dialog.findViewById(R.id.btn_confirm));
        assertEquals(1, card("vc-5001c").get("isDeleted").getAsInt());
        assertEquals(3, mine.adapter.getData().size());

        // the holder: 吴演示 among the recent contacts, 吴演示 and 周假名 among the cards in it
        tap(page.tabLayout.getTabAt(1).view);
        frame(page);
        CardJiaFragment holder = fragment(page, CardJiaFragment.class);
        int held = store().where("cardHolders", "userId", "u-5001").size();
        assertEquals("最近联系（2人）", holder.newCountLabel.getText().toString());
        assertEquals(held, holder.peopleAdapter.getData().size());
        holderRow(holder.peopleRecycler, "吴演示");

        // both recent contacts shown under 收起; one tap folds them to the first
        assertEquals("收起", holder.allButton.getText().toString());
        assertEquals(2, holder.newRecycler.getAdapter().getItemCount());
        tap(holder.allButton);
        assertEquals("全部", holder.allButton.getText().toString());
        assertEquals(1, holder.newRecycler.getAdapter().getItemCount());

        // a search with no match, then one by company, whose row opens the card
        holder.searchInput.setText("不存在的名字");
        settle();
        assertEquals(View.VISIBLE, holder.noCompanyLayout.getVisibility());
        holder.searchInput.setText("远帆");
        settle();
        assertEquals(View.VISIBLE, holder.searchLayout.getVisibility());
        assertEquals("企业（1)", holder.qyText.getText().toString());
        tap(row(holder.companyRecycler, 0).findViewById(R.id.layout));
        assertTrue(startedIntent(WebViewActivity.class).getStringExtra("url").contains("cardId=vc-5003"));
        forgetStarted();
        holder.searchInput.setText("");
        settle();

        // 周假名's card taken out of the holder in two taps
        View zhou = row(holder.peopleRecycler, holderRow(holder.peopleRecycler, "周假名"));
        swipeOpen(zhou.findViewById(R.id.layout));
        tap(zhou.findViewById(R.id.delect));
        tap(zhou.findViewById(R.id.delect_sure));
        assertEquals(held - 1, store().where("cardHolders", "userId", "u-5001").size());
        assertNull(store().find("cardHolders", "vcardId", "vc-5002"));
        assertEquals(held - 1, holder.peopleAdapter.getData().size());

        // 吴演示's card opens on the card page
        tap(row(holder.peopleRecycler, holderRow(holder.peopleRecycler, "吴演示")).findViewById(R.id.layout));
        opened = startedIntent(WebViewActivity.class);
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("cardId=vc-5003"));

        // his recent contact's row opens his card too, and its 拨打 the dialer with his number
        forgetStarted();
        tap(row(holder.newRecycler, 0).findViewById(R.id.layout));
        assertTrue(startedIntent(WebViewActivity.class).getStringExtra("url").contains("cardId=vc-5003"));
        tap(row(holder.newRecycler, 0).findViewById(R.id.phone));
        assertEquals("tel:" + Store.text(card("vc-5003"), "phone"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * Three cards of a new user, one of each type: an enterprise card with its company found by
     * name, a photo taken and pictures picked for its customers, honour and product (one more
     * customer picture added when it is edited), a government card with its region, a unit card.
     * The form's checks first: no name, then no company.
     */
    @Test
    public void createCardsOfEachType() throws Exception {
        HomeActivity home = signIn("13912349001");
        BusinessCardActivity cards = openBusinessCards(home);
        assertEquals(View.VISIBLE, cards.noCardsLayout.getVisibility());
        tap(cards.editImage);
        AddCardActivity form = next(AddCardActivity.class);
        assertEquals("企业", form.selectTypeText.getText().toString());
        assertEquals("13912349001", form.phoneInput.getText().toString());

        tap(form.binding.createButton);
        assertEquals(View.VISIBLE, form.nameError.getVisibility());
        fillPerson(form, "张示例", "采购主管", "采购部", "zhang@example.invalid");
        tap(form.binding.createButton);
        assertEquals("请选择企业", toast());
        assertTrue(store().where("vcards", "userId", userId("13912349001")).isEmpty());

        takeAvatar(form);
        assertTrue(form.avatarUrl, form.avatarUrl.startsWith(server.Server.baseUrl() + "files/"));

        tap(form.stockLayout);
        SearchFirmsActivity search = next(SearchFirmsActivity.class);
        search(search, "青果");
        RecyclerView found = search.findViewById(R.id.firm_recyclerview);
        assertEquals(2, found.getAdapter().getItemCount());
        tap(row(found, 0));
        returnTo(form, search);
        assertEquals("青果示例科技有限公司", form.companyTitleView.getText().toString());
        assertEquals("示例省青果市虚构路1号", form.addressInput.getText().toString());

        // the company's modules: two customers, an honour and a product, each picture picked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
        java.io.File[] pictures = {picture("client1.png", 64, 48), picture("client2.png", 48, 64), picture("honour.png", 40, 40),
                picture("product.png", 56, 32), picture("client3.png", 32, 48)};
        tap(form.binding.companyPanel.clientEdit);
        RedactImgContentActivity clients = next(RedactImgContentActivity.class);
        pickPictures(clients, clients.recyclerViewImage, pictures[0], pictures[1]);
        assertEquals("图片数量 2", clients.tvImgSize.getText().toString());
        complete(form, clients, clients.tvComplete);
        tap(form.binding.companyPanel.honorEdit);
        HorRedactContentActivity honours = next(HorRedactContentActivity.class);
        pickPictures(honours, honours.imageRecycler, pictures[2]);
        complete(form, honours, honours.completeButton);
        tap(form.binding.companyPanel.productEdit);
        ProductListActivity products = next(ProductListActivity.class);
        tap(products.binding.cardAdd);
        ProductRedactContentActivity product = next(ProductRedactContentActivity.class);
        // back with only the description typed asks first; cancelled, the screen stays
        type(product, R.id.etContext, "面向示例企业的采购协同平台");
        tap(product.backButton);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(product.isFinishing());
        type(product, R.id.etTitle, "示例采购平台");
        pickPictures(product, product.imageRecycler, pictures[3]);
        complete(products, product, product.completeButton);
        tap(products.binding.topReturn);
        returnTo(form, products);
        tap(form.binding.createButton);
        assertEquals("电子名片创建成功", toast());
        assertTrue(form.isFinishing());

        JsonObject enterprise = store().where("vcards", "userId", userId("13912349001")).get(0);
        assertEquals(2, enterprise.get("type").getAsInt());
        assertEquals("c-1001", Store.text(enterprise, "orgId"));
        assertEquals("张示例", Store.text(enterprise, "userName"));
        assertEquals("采购主管", Store.text(enterprise, "post"));
        assertEquals(form.avatarUrl, Store.text(enterprise, "avatar"));
        assertTrue(module(enterprise, 2).contains("青果示例科技有限公司"));
        List<String> customers = pictureUrls(module(enterprise, 12));
        assertEquals(2, customers.size());
        assertServed(pictures[0], customers.get(0));
        assertServed(pictures[1], customers.get(1));
        assertServed(pictures[2], pictureUrls(module(enterprise, 13)).get(0));
        assertTrue(module(enterprise, 11), module(enterprise, 11).contains("示例采购平台"));
        assertServed(pictures[3], pictureUrls(module(enterprise, 11)).get(0));
        assertEquals(1, enterprise.get("ifDefault").getAsInt());
        assertEquals(1, cards.cardAdapter.getData().size());
        assertEquals(View.GONE, cards.noCardsLayout.getVisibility());

        // a government card: the government found, its region filled in
        forgetStarted();
        tap(cards.editImage);
        form = next(AddCardActivity.class);
        tap(form.selectTypeText);
        tap(form.cardTypeDialog.findViewById(R.id.tv_government));
        assertEquals("地方政府", form.selectTypeText.getText().toString());
        tap(form.stockLayout);
        SearchGovActivity govs = next(SearchGovActivity.class);
        search(govs, "远帆");
        tap(row(govs.findViewById(R.id.firm_recyclerview), 0));
        returnTo(form, govs);
        assertEquals("样板省远帆市人民政府", form.companyTitleView.getText().toString());
        assertEquals("远帆市", form.binding.regionPanel.regionNameInput.getText().toString());
        assertEquals("样板省远帆市", form.addressInput.getText().toString());
        fillPerson(form, "张示例", "招商顾问", "", "");
        type(form, R.id.firm_phone_values, "13912349002");
        tap(form.binding.createButton);
        assertEquals("电子名片创建成功", toast());

        // a unit card with a name the server knows as neither company nor government
        forgetStarted();
        tap(cards.editImage);
        form = next(AddCardActivity.class);
        tap(form.selectTypeText);
        tap(form.cardTypeDialog.findViewById(R.id.tv_unity));
        fillPerson(form, "张示例", "秘书长", "", "");
        form.unitInput.requestFocus();
        type(form, R.id.edt_unit_value, "示例采购协会");
        form.nameInput.requestFocus();
        settle();
        tap(form.binding.createButton);
        assertEquals("电子名片创建成功", toast());

        List<JsonObject> made = store().where("vcards", "userId", userId("13912349001"));
        assertEquals(3, made.size());
        JsonObject gov = made.get(1);
        assertEquals(1, gov.get("type").getAsInt());
        assertEquals("gov-2", Store.text(gov, "orgId"));
        assertEquals("13912349002", Store.text(gov, "phone"));
        assertTrue(module(gov, 3).contains("远帆样板机场"));
        JsonObject unit = made.get(2);
        assertEquals(3, unit.get("type").getAsInt());
        assertEquals("示例采购协会", Store.text(unit, "orgName"));
        assertEquals(3, cards.cardAdapter.getData().size());
        assertEquals("样板省远帆市人民政府", cards.cardAdapter.getData().get(1).getOrgName());
        assertEquals("示例采购协会", cards.cardAdapter.getData().get(2).getOrgName());

        // the enterprise card edited: one more customer picture
        forgetStarted();
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        EditCardActivity edit = next(EditCardActivity.class);
        tap(edit.binding.includedCompany.clientRow);
        clients = next(RedactImgContentActivity.class);
        pickPictures(clients, clients.recyclerViewImage, pictures[4]);
        assertEquals("图片数量 3", clients.tvImgSize.getText().toString());
        complete(edit, clients, clients.tvComplete);
        tap(edit.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("电子名片更新成功", toast());
        customers = pictureUrls(module(card(Store.text(enterprise, "id")), 12));
        assertEquals(3, customers.size());
        assertServed(pictures[4], customers.get(2));
    }

    /**
     * My enterprise card edited: post and department, a picture from the camera, the part-time
     * module rewritten and hidden, a module of my own added. Saving with no phone is stopped first.
     */
    @Test
    public void editCardAndModules() throws Exception {
        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        assertEquals("林小样", ((TextView) form.findViewById(R.id.firm_name_value)).getText().toString());
        assertEquals("青果示例科技有限公司", form.companyNameText.getText().toString());
        assertEquals("市场经理", ((TextView) form.findViewById(R.id.firm_city_value)).getText().toString());
        assertEquals("示例软件行业协会 理事", form.binding.tvPartList.getText().toString());

        // the company's two changes since the card took its tags, offered and then dismissed
        assertEquals(View.VISIBLE, form.binding.llTan.getVisibility());
        assertEquals("您所在的企业有2条更新", form.binding.tvTan.getText().toString());
        tap(form.binding.ivDel);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, form.binding.llTan.getVisibility());
        assertTrue(Long.parseLong(Store.text(card("vc-5001"), "syncTime")) > 1710000000000L);

        type(form, R.id.firm_city_value, "市场总监");
        type(form, R.id.firm_people_value, "品牌部");

        // a new picture from the camera: the crop screen reads the photo where the camera wrote it
        EditCardActivity edited = form;
        cameraReady(edited);
        tap(edited.avatarImage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_take));
        Intent camera = startedForResult(edited, "android.media.action.IMAGE_CAPTURE");
        byte[] photo = writeOutput(camera, 0x3366CC);
        shadowOf(edited).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = startedForResult(edited, "com.android.camera.action.CROP");
        try (java.io.InputStream in = edited.getContentResolver().openInputStream(crop.getData())) {
            org.junit.Assert.assertArrayEquals(photo, in.readAllBytes());
        }
        writeOutput(crop, 0x33CC66);
        shadowOf(edited).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> edited.avatar != null && edited.avatar.startsWith(server.Server.baseUrl() + "files/"));

        // the part-time module rewritten in its editor, then hidden
        tap(form.binding.clPartTime);
        RedactContentActivity partTime = next(RedactContentActivity.class);
        type(partTime, R.id.etContext, "示例软件行业协会 副理事长\n\n青果创业导师");
        pause();
        tap(partTime, R.id.tv_complete);
        returnTo(form, partTime);
        assertEquals("示例软件行业协会 副理事长\n青果创业导师", form.binding.tvPartList.getText().toString());
        tap(form.binding.ivEye);

        // a module of my own
        tap(form.binding.tvDefined);
        DefindRedactContentActivity own = next(DefindRedactContentActivity.class);
        type(own, R.id.etTitle, "合作方式");
        type(own, R.id.etContext, "联合开发；数据共建");
        pause();
        tap(own, R.id.tv_complete);
        returnTo(form, own);
        assertEquals(1, form.moduleList.size());

        // two posts of my own on the dynamics list, the first one's edit left without saving
        tap(form.binding.includedAbout.conditionRow);
        ConditionListActivity posts = next(ConditionListActivity.class);
        for (String text : new String[]{"示例产品发布会（虚构）", "示例合作签约（虚构）"}) {
            tap(posts.binding.cardAdd);
            RedactContentActivity post = next(RedactContentActivity.class);
            type(post, R.id.etContext, text);
            pause();
            tap(post, R.id.tv_complete);
            returnTo(posts, post);
            if (text.contains("发布会")) {
                swipeOpen(row(posts.binding.rlList, 0).findViewById(R.id.layout));
                tap(row(posts.binding.rlList, 0).findViewById(R.id.edit));
                post = next(RedactContentActivity.class);
                tap(post, R.id.iv_back);
                returnTo(posts, post);
            }
        }
        tap(posts.binding.topReturn);
        returnTo(form, posts);

        // a qualification with a long name, read in full in its sheet, the sheet closed
        String qualification = "示例省虚构软件行业协会评定的专精特新中小企业及高新技术企业资质（样例）";
        tap(form.binding.includedCompany.certRow);
        RedactTagActivity tags = next(RedactTagActivity.class);
        EditText newTag = (EditText) tags.binding.tagList.getChildAt(tags.binding.tagList.getChildCount() - 1);
        newTag.setText(qualification);
        newTag.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle();
        tap(tags.binding.tagList.getChildAt(tags.binding.tagList.getChildCount() - 2));
        tap(tags.dialog.findViewById(R.id.iv_del));
        assertFalse(tags.isFinishing() || tags.dialog.isShowing());
        tap(tags.binding.cardAdd);
        returnTo(form, tags);

        // no phone: stopped with the phone's own message
        type(form, R.id.firm_phone_values, "");
        tap(form.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, form.companyErrorText.getVisibility());
        assertEquals(R.id.erro_phone, form.companyErrorText.getId());
        assertEquals(View.GONE, form.addressLabel.getVisibility());

        type(form, R.id.firm_phone_values, LIN);
        tap(form.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("电子名片更新成功", toast());
        assertTrue(form.isFinishing());

        JsonObject card = card("vc-5001");
        assertEquals(edited.avatar, Store.text(card, "avatar"));
        assertEquals("市场总监", Store.text(card, "post"));
        assertEquals("品牌部", Store.text(card, "dept"));
        assertEquals("示例软件行业协会 副理事长\n青果创业导师", module(card, 1));
        JsonObject partModule = moduleObject(card, 1);
        assertEquals("vm-5001-1", Store.text(partModule, "id"));
        assertEquals(0, partModule.get("ifDisplay").getAsInt());
        assertEquals("联合开发；数据共建", module(card, 51));
        assertEquals("合作方式", Store.text(moduleObject(card, 51), "moduleName"));
        assertTrue(module(card, 14), module(card, 14).contains("示例产品发布会（虚构）") && module(card, 14).contains("示例合作签约（虚构）"));
        assertTrue(module(card, 7), module(card, 7).contains(qualification));
        assertEquals(1, moduleObject(card, 7).get("ifDisplay").getAsInt());
        assertEquals(1, moduleObject(card, 14).get("ifDisplay").getAsInt());

        // opened again, the card shows what was kept
        forgetStarted();
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        form = next(EditCardActivity.class);
        assertEquals("市场总监", ((TextView) form.findViewById(R.id.firm_city_value)).getText().toString());
        assertEquals(View.GONE, form.binding.tvPartList.getVisibility());
        assertEquals(View.GONE, form.binding.llTan.getVisibility());
        assertEquals(1, form.moduleList.size());
        assertEquals("合作方式", form.moduleList.get(0).getModuleName());
    }

    /** My enterprise card previewed as it was loaded: the company modules shown with their contents. */
    @Test
    public void previewShowsTheLoadedModules() throws Exception {
        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        tap(form.binding.cardLook);
        com.tencent.qcloud.tuicore.bean.CardHaveBean shown = (com.tencent.qcloud.tuicore.bean.CardHaveBean)
                next(CardDetailActivity.class).getIntent().getSerializableExtra("databean");
        java.util.Map<Integer, com.tencent.qcloud.tuicore.bean.CardHaveBean.DataBean.VcardModuleVOListBean> modules = new java.util.HashMap<>();
        for (com.tencent.qcloud.tuicore.bean.CardHaveBean.DataBean.VcardModuleVOListBean module : shown.getData().getVcardModuleVOList()) {
            modules.put(module.getModuleCode(), module);
        }
        assertEquals(module(card("vc-5001"), 2), modules.get(2).getContent());
        assertEquals(1, modules.get(2).getIfDisplay());
        assertEquals("软件开发；虚构数据服务", modules.get(10).getContent());
        assertEquals(1, modules.get(10).getIfDisplay());
        assertEquals("示例软件行业协会 理事", modules.get(1).getContent());
    }

    /**
     * My enterprise card, its industry layout hidden before: the business scope and the partners
     * hidden on the form are saved hidden, and only those.
     */
    @Test
    public void hiddenModulesAreSavedAsSet() throws Exception {
        JsonObject layout = new JsonObject();
        layout.addProperty("id", "vm-5001-6");
        layout.addProperty("cardId", "vc-5001");
        layout.addProperty("moduleName", "产业布局");
        layout.addProperty("moduleCode", 6);
        layout.addProperty("content", "[\"软件开发\"]");
        layout.addProperty("ifDisplay", 0);
        layout.addProperty("sort", 6);
        layout.addProperty("type", 0);
        card("vc-5001").getAsJsonArray("modules").add(layout);
        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        tap(form.binding.includedCompany.ivBusinessScopeEye);
        tap(form.binding.includedCompany.certEye);
        tap(form.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("电子名片更新成功", toast());
        JsonObject card = card("vc-5001");
        assertEquals(0, moduleObject(card, 6).get("ifDisplay").getAsInt());
        assertEquals(0, moduleObject(card, 10).get("ifDisplay").getAsInt());
        assertEquals(1, moduleObject(card, 11).get("ifDisplay").getAsInt());
        assertEquals(0, moduleObject(card, 12).get("ifDisplay").getAsInt());
        assertEquals(1, moduleObject(card, 13).get("ifDisplay").getAsInt());
    }

    /** My local-government card saved with its video hidden: its region and pictures modules stay shown. */
    @Test
    public void governmentCardKeepsItsModulesShown() throws Exception {
        HomeActivity home = signIn("19900005003");
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 1).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        assertEquals("样板省远帆市人民政府", form.companyNameText.getText().toString());
        tap(form.binding.includedGovernment.govEye2);
        tap(form.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("电子名片更新成功", toast());
        assertEquals(1, moduleObject(card("vc-5003b"), 3).get("ifDisplay").getAsInt());
        assertEquals(0, moduleObject(card("vc-5003b"), 4).get("ifDisplay").getAsInt());
        assertEquals(1, moduleObject(card("vc-5003b"), 5).get("ifDisplay").getAsInt());
    }

    /**
     * My government card: made public and its box ticked, the same type picked again (the card is
     * read again), then a government picked; its region's featured industry is shown and kept.
     */
    @Test
    public void editGovernmentCardRegion() throws Exception {
        HomeActivity home = signIn("19900005003");
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 1).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        assertEquals("样板省远帆市人民政府", form.companyNameText.getText().toString());
        tap(form.binding.tvCut);
        tap(form.binding.ivCheck);
        tap(form.typeLabel);
        tap(form.loadingDialog.findViewById(R.id.tv_government));
        assertEquals("样板省远帆市人民政府", form.companyNameText.getText().toString());

        tap(form.companySearchLayout);
        SearchGovActivity govs = next(SearchGovActivity.class);
        search(govs, "远帆");
        tap(row(govs.findViewById(R.id.firm_recyclerview), 0));
        returnTo(form, govs);
        assertEquals("道路运输业", form.binding.regionLayout.etFeaturedIndustry.getText().toString());
        tap(form.binding.tvSubmit);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("电子名片更新成功", toast());
        assertTrue(module(card("vc-5003b"), 3), module(card("vc-5003b"), 3).contains("\"featuredIndustry\":\"道路运输业\""));
    }

    /** A card's picture picked from a file app (no DATA column) goes on to cropping, on the edit and the new card form. */
    @Test
    public void cardPictureFromAFileApp() throws Exception {
        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 0).findViewById(R.id.tv_edit_card));
        EditCardActivity form = next(EditCardActivity.class);
        cameraReady(form);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        android.net.Uri shared = androidx.core.content.FileProvider.getUriForFile(form, form.getPackageName() + ".fileprovider", picture("shared.png", 40, 40));
        tap(form.avatarImage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_book));
        Intent album = startedForResult(form, Intent.ACTION_PICK);
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(shared));
        assertEquals(shared, startedForResult(form, "com.android.camera.action.CROP").getData());
        form.finish();

        tap(cards.editImage);
        AddCardActivity newCard = next(AddCardActivity.class);
        tap(newCard.updateImageView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_book));
        album = startedForResult(newCard, Intent.ACTION_PICK);
        shadowOf(newCard).receiveResult(album, Activity.RESULT_OK, new Intent().setData(shared));
        assertEquals(shared, startedForResult(newCard, "com.android.camera.action.CROP").getData());
    }

    /** A card's details screen, opened as the card search opens it. */
    private static CardDetailActivity openCard(Activity from, String cardId) {
        from.startActivity(new Intent(from, CardDetailActivity.class).putExtra("id", cardId));
        return next(CardDetailActivity.class);
    }

    /**
     * The screen TUICore opened for a chat, the newest started: until the IM chat screen is in the
     * manifest, a stand-in entry of that name lets TUICore resolve it (its cached list is read
     * again).
     */
    private static void expectChatScreen() throws ReflectiveOperationException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith(".TUIC2CChatActivity")) {
                    return;
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(app, "com.tencent.qcloud.tuikit.tuichat.TUIC2CChatActivity"));
        Field cached = com.tencent.qcloud.tuicore.TUICore.class.getDeclaredField("activities");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /**
     * Another person's card: kept in my holder (then found by the contacts search and opened),
     * its owner followed and unfollowed, a stranger offered as a friend, a friend's chat opened;
     * forwarding a private card is refused.
     */
    @Test
    public void cardDetailsSaveFollowChat() throws Exception {
        HomeActivity home = signIn("19900005002");
        befriend("u-5001", "u-5002");

        // 丁假设, no friend of 周假名's
        CardDetailActivity stranger = openCard(home, "vc-5007");
        assertEquals("丁假设", stranger.userNameEdit.getText().toString());
        assertEquals("青果示例科技有限公司", stranger.orgNameView.getText().toString());
        assertEquals("设计师", stranger.postEdit.getText().toString());
        assertEquals(View.VISIBLE, stranger.binding.llWatch.getVisibility());
        assertEquals("添加好友", stranger.binding.tvFriend.getText().toString());

        assertEquals("存入名片夹", stranger.binding.tvCardSave.getText().toString());
        tap(stranger.binding.llCardSave);
        assertEquals("已存入名片夹", toast());
        assertEquals("已存名片夹", stranger.binding.tvCardSave.getText().toString());
        assertEquals("vc-5007", Store.text(store().find("cardHolders", "userId", "u-5002"), "vcardId"));
        // kept, it is found by the contacts search and opens
        tap(contacts(home), R.id.group_search_lay);
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.group_search, "丁假设");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        settle();
        tap(row(search.findViewById(R.id.mp_recyc), 0).findViewById(R.id.card_layout));
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").startsWith(ConstantUtil.LINGXIAOXI_DZMP + "?cardId=vc-5007&"));

        tap(stranger.binding.llCardWatch);
        assertEquals("关注成功", toast());
        assertEquals("已关注", stranger.binding.tvCardWatch.getText().toString());
        assertNotNull(following("u-5002", "u-5007"));
        tap(stranger.binding.llCardWatch);
        assertEquals("取消关注成功", toast());
        assertNull(following("u-5002", "u-5007"));

        tap(stranger.binding.tvFriend);
        Intent apply = startedIntent(com.talrivan.chain.ui.activity.AddFridenActivity.class);
        assertEquals("u-5007", apply.getStringExtra("applyImUserId"));
        forgetStarted();

        // a private card is not forwarded
        CardDetailActivity closed = openCard(home, "vc-5003b");
        tap(closed.binding.cardPost);
        assertEquals("转发失败，对方已将此名片设为私密", toast());

        // a friend's card: a message opens the chat with its owner
        CardDetailActivity friend = openCard(home, "vc-5001");
        assertEquals("发消息", friend.binding.tvFriend.getText().toString());
        expectChatScreen();
        tap(friend.binding.tvFriend);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().endsWith(".TUIC2CChatActivity"));
        assertEquals("u-5001", chat.getStringExtra("chatId"));
        assertEquals("林小样", chat.getStringExtra("chatName"));
    }

    /** The text a QR code bitmap holds, read back with ZXing. */
    static String readQr(android.graphics.Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.DecodeHintType.class);
        hints.put(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new com.google.zxing.qrcode.QRCodeReader().decode(image, hints).getText();
    }

    /**
     * My QR code: the server's QR address with my id, saved to the gallery and forwarded to a
     * friend as a picture; the app's scanner reads it as me.
     */
    @Test
    public void myQrCode() throws Exception {
        HomeActivity home = signIn("13912349010");
        String me = userId("13912349010");

        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.user_qr_code));
        QRCodeActivity qr = next(QRCodeActivity.class);
        assertEquals("用户9010", qr.userNameText.getText().toString());
        String content = readQr(qr.qrBitmap);
        assertEquals(server.Server.baseUrl() + "web/qrcode?code=" + me + "&type=personal", content);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(qr.savePictureButton);
        assertEquals("已保存到系统相册", toast());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());

        // the picture forwarded to a friend
        befriend(me, "u-5002");
        tap(qr.sharePictureButton);
        View sheet = fragment(qr, ForwardSheetFragment.class).getView();
        RecyclerView targets = sheet.findViewById(R.id.people_recyc);
        assertEquals(1, targets.getAdapter().getItemCount());
        tap(row(targets, 0).findViewById(R.id.top_layout));
        assertEquals("发送", ((TextView) sheet.findViewById(R.id.fen_send)).getText().toString());
        tap(sheet.findViewById(R.id.fen_send));
        assertEquals("发送成功", toast());
        JsonObject sent = store().find("forwardRecords", "forwardUserId", me);
        assertEquals("u-5002", Store.text(sent, "recipientId"));
        assertEquals(2, sent.get("forwardContentType").getAsInt());

        // scanned with the app's own scanner, the code opens my profile
        com.talrivan.chain.ui.activity.QRActivity scanner = org.robolectric.Robolectric.buildActivity(com.talrivan.chain.ui.activity.QRActivity.class).setup().get();
        forgetStarted();
        scanner.onScanned(content);
        assertEquals(me, startedIntent(com.talrivan.chain.ui.activity.SCardActivity.class).getStringExtra("userid"));
    }

    /** A person's profile, opened by scanning their personal QR code with the app's scanner. */
    private static SCardActivity scanPerson(String userId) {
        QRActivity scanner = org.robolectric.Robolectric.buildActivity(QRActivity.class).setup().get();
        forgetStarted();
        scanner.onScanned(ConstantUtil.ERWEIMA_URL + "?code=" + userId + "&type=personal");
        return next(SCardActivity.class);
    }

    /**
     * A colleague's cards (only the public one at our company) and those of someone at
     * another company (only the public ones), from their profiles; the colleague's card forwarded, a card opened on the card
     * page.
     */
    @Test
    public void personAndColleagueCards() throws Exception {
        signIn("19900005002");
        SCardActivity colleague = scanPerson("u-5001");
        tap(colleague.findViewById(R.id.third_set));
        UserCardActivity cards = next(UserCardActivity.class);
        assertEquals("1", cards.getIntent().getStringExtra("IsColleague"));
        assertEquals("1张名片", cards.cardCountView.getText().toString());
        assertEquals("vc-5001", cards.cardAdapter.getData().get(0).getId());

        tap(row(cards.cardRecycler, 0).findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_book));
        assertTrue(fragment(cards, ForwardSheetFragment.class).isAdded());

        tap(row(cards.cardRecycler, 0).findViewById(R.id.layout));
        Intent page = startedIntent(WebViewActivity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("cardId=vc-5001"));
        forgetStarted();

        // someone at another company: the public card only, the government card being private
        SCardActivity other = scanPerson("u-5003");
        tap(other.findViewById(R.id.third_set));
        cards = next(UserCardActivity.class);
        assertEquals("0", cards.getIntent().getStringExtra("IsColleague"));
        assertEquals(1, cards.cardAdapter.getData().size());
        assertEquals("远帆虚构物流有限公司", cards.cardAdapter.getData().get(0).getOrgName());
        assertTrue(cards.titleView.getText().toString(), cards.titleView.getText().toString().contains("吴演示"));
    }

    /**
     * The legacy holder (nothing in the app opens it, so it is opened directly): searched,
     * a search with no match, a card deleted after the question, a card opened.
     */
    @Test
    public void legacyCardHolder() throws Exception {
        HomeActivity home = signIn(LIN);
        home.startActivity(new Intent(home, CardHolderActivity.class));
        CardHolderActivity holder = next(CardHolderActivity.class);
        int held = store().where("cardHolders", "userId", "u-5001").size();
        assertEquals(held + "张名片", holder.countText.getText().toString());
        assertTrue(holder.findViewById(R.id.group_search).getHeight() > 0);

        search(holder, "无此人");
        assertEquals(View.VISIBLE, holder.notDataLayout.getVisibility());
        search(holder, "周");
        assertEquals(1, holder.cardAdapter.getData().size());
        search(holder, "");
        assertEquals(held, holder.cardAdapter.getData().size());

        // 周假名's card deleted after the question
        tap(row(holder.recyclerView, legacyRow(holder, "周假名")).findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_book));
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(texts(question.getWindow().getDecorView(), new StringBuilder()).contains("将名片“周假名”删除?"));
        tap(question.findViewById(R.id.btn_confirm));
        assertEquals((held - 1) + "张名片", holder.countText.getText().toString());
        assertEquals(held - 1, store().where("cardHolders", "userId", "u-5001").size());
        assertNull(store().find("cardHolders", "vcardId", "vc-5002"));

        tap(row(holder.recyclerView, legacyRow(holder, "吴演示")).findViewById(R.id.layout));
        CardDetailActivity detail = next(CardDetailActivity.class);
        assertEquals("吴演示", detail.userNameEdit.getText().toString());
        assertEquals("已存名片夹", detail.binding.tvCardSave.getText().toString());
    }

    /** Makes two users friends (one record each way), unless they are. */
    private static void befriend(String a, String b) {
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            boolean known = false;
            for (JsonObject link : store().where("friends", "userId", pair[0])) {
                known |= Store.text(link, "friendId").equals(pair[1]);
            }
            if (!known) {
                JsonObject friendship = new JsonObject();
                friendship.addProperty("userId", pair[0]);
                friendship.addProperty("friendId", pair[1]);
                friendship.addProperty("remark", "");
                store().insert("friends", friendship);
            }
        }
    }

    /** The record of one user following another, or null. */
    private static JsonObject following(String userId, String attentionUserId) {
        for (JsonObject attention : store().where("attentions", "userId", userId)) {
            if (Store.text(attention, "attentionUserId").equals(attentionUserId)) {
                return attention;
            }
        }
        return null;
    }

    /** The position of a card in the holder's list, by its owner's name on the card. */
    private static int holderRow(RecyclerView list, String name) {
        return position(list, item -> name.equals(((com.tencent.qcloud.tuicore.bean.AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean) item).getUserName()));
    }

    /** The position of a card in the legacy holder's list, by its owner's name on the card. */
    private static int legacyRow(CardHolderActivity holder, String name) {
        return position(holder.recyclerView, item -> name.equals(((com.tencent.qcloud.tuicore.bean.CardHolderBean.DataBean) item).getUserName()));
    }

    /** The position of the row whose item the test picks, from the adapter's data. */
    private static int position(RecyclerView list, java.util.function.Predicate<Object> picks) {
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (picks.test(data.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** A forwarding target by its user or group id. */
    private static int target(RecyclerView targets, String id) {
        return position(targets, item -> id.equals(((com.tencent.qcloud.tuicore.bean.ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean) item).getUserOrGroupId()));
    }

    private static int member(RecyclerView members, String name) {
        return position(members, item -> name.equals(((com.tencent.qcloud.tuicore.bean.FirmImuserBean.DataBean) item).getEmployeeName()));
    }

    /** The messages the signed-in user's IM holds in one conversation ("c2c_" + user, "group_" + group). */
    @SuppressWarnings("unchecked")
    private static List<com.tencent.imsdk.v2.V2TIMMessage> imMessages(String conversationId) throws ReflectiveOperationException {
        Object[] found = new Object[1];
        com.tencent.imsdk.v2.V2TIMManager.getConversationManager().getConversation(conversationId,
                new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation>() {
                    @Override
                    public void onSuccess(com.tencent.imsdk.v2.V2TIMConversation conversation) {
                        found[0] = conversation;
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        settle();
        if (found[0] == null) {
            return new java.util.ArrayList<>();
        }
        Field messages = com.tencent.imsdk.v2.V2TIMConversation.class.getDeclaredField("messages");
        messages.setAccessible(true);
        return (List<com.tencent.imsdk.v2.V2TIMMessage>) messages.get(found[0]);
    }

    private static String customText(com.tencent.imsdk.v2.V2TIMMessage message) {
        return message.getCustomElem() == null ? "" : new String(message.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * My card forwarded: to WeChat (absent, the app says so), to a friend and a group with a
     * word each, and to two friends in a new group made while forwarding.
     */
    @Test
    public void forwardCard() throws Exception {
        befriend("u-5001", "u-5002");
        befriend("u-5003", "u-5001");
        JsonObject team = new JsonObject();
        team.addProperty("id", "g-team");
        team.addProperty("name", "青果样板小组");
        team.addProperty("notice", "");
        team.addProperty("owner", "u-5001");
        team.addProperty("type", "0");
        team.addProperty("faceUrl", "");
        team.addProperty("createTime", "1700000000");
        store().insert("imGroups", team);
        for (String member : new String[]{"u-5001", "u-5002"}) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", "g-team");
            row.addProperty("userId", member);
            row.addProperty("role", member.equals("u-5001") ? "Owner" : "Member");
            row.addProperty("nicknameInGroup", "");
            store().insert("imGroupMembers", row);
        }
        List<String> groupsBefore = new java.util.ArrayList<>();
        for (JsonObject group : store().table("imGroups")) {
            groupsBefore.add(Store.text(group, "id"));
        }

        HomeActivity home = signIn(LIN);
        BusinessCardActivity cards = openBusinessCards(home);
        tap(cardMenu(cards, 0).findViewById(R.id.tv_transpond_card));
        ForwardSheetFragment sheet = fragment(cards, ForwardSheetFragment.class);
        View view = sheet.getView();
        RecyclerView targets = view.findViewById(R.id.people_recyc);
        assertTrue(targets.getAdapter().getItemCount() >= 3);

        // WeChat: asked first, then the app says it is not installed
        tap(view.findViewById(R.id.py_img));
        Dialog jump = ShadowDialog.getLatestDialog();
        assertTrue(texts(jump.getWindow().getDecorView(), new StringBuilder()).contains("即将跳转到第三方应用-微信"));
        tap(jump.findViewById(R.id.btn_confirm));
        assertEquals("请先安装微信", toast());

        // 周假名 and the group, each with a word after the card
        tap(row(targets, target(targets, "u-5002")).findViewById(R.id.top_layout));
        tap(row(targets, target(targets, "g-team")).findViewById(R.id.top_layout));
        assertEquals("分别发送", ((TextView) view.findViewById(R.id.fen_send)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.create_send).getVisibility());
        ((TextView) view.findViewById(R.id.group_search)).setText("请惠存我的名片");
        // the IM keeps its conversations for the run: only what this forward adds is counted
        int zhouBefore = imMessages("c2c_u-5002").size();
        int teamBefore = imMessages("group_g-team").size();
        tap(view.findViewById(R.id.fen_send));
        assertEquals("发送成功", toast());
        List<com.tencent.imsdk.v2.V2TIMMessage> toZhou = imMessages("c2c_u-5002");
        assertEquals(zhouBefore + 2, toZhou.size());
        assertTrue(customText(toZhou.get(zhouBefore)), customText(toZhou.get(zhouBefore)).contains("vc-5001"));
        assertEquals(teamBefore + 2, imMessages("group_g-team").size());
        assertEquals(2, store().where("forwardRecords", "forwardUserId", "u-5001").size());
        assertEquals("g-team", Store.text(store().find("forwardRecords", "recipientType", "2"), "recipientId"));

        // 周假名 and 吴演示 in a new group, the card its first message
        tap(cardMenu(cards, 0).findViewById(R.id.tv_transpond_card));
        sheet = fragment(cards, ForwardSheetFragment.class);
        view = sheet.getView();
        targets = view.findViewById(R.id.people_recyc);
        tap(row(targets, target(targets, "u-5002")).findViewById(R.id.top_layout));
        tap(row(targets, target(targets, "u-5003")).findViewById(R.id.top_layout));
        assertEquals(View.VISIBLE, view.findViewById(R.id.create_send).getVisibility());
        tap(view.findViewById(R.id.create_send));
        tap(view.findViewById(R.id.Screate_send));
        JsonObject made = null;
        for (JsonObject group : store().table("imGroups")) {
            made = groupsBefore.contains(Store.text(group, "id")) ? made : group;
        }
        assertNotNull(made);
        String groupId = Store.text(made, "id");
        List<String> joined = new java.util.ArrayList<>();
        for (JsonObject member : store().where("imGroupMembers", "groupId", groupId)) {
            joined.add(Store.text(member, "userId"));
        }
        assertEquals(java.util.Arrays.asList("u-5001", "u-5002", "u-5003"), joined);
        waitFor(() -> {
            try {
                return imMessages("group_" + groupId).size() >= 2;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        boolean cardSent = false;
        for (com.tencent.imsdk.v2.V2TIMMessage message : imMessages("group_" + groupId)) {
            cardSent |= customText(message).contains("vc-5001");
        }
        assertTrue(cardSent);
    }

    /** A company's sheet of members and phones, opened as the company search opens it. */
    private static RecyclerView companySheet(Activity from, String companyId) {
        app.util.FirmDialogs.showFirmCall(from, companyId);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet.findViewById(R.id.member_recycler);
    }

    /**
     * From my company's sheet, my own e-card (my identity at the company, saved as a picture)
     * and my card folder, searched; from another company's sheet, a stranger's e-card (白虚构's),
     * asked as a friend with my card; WeChat absent.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)  // the saved picture is drawn
    public void enterpriseCardAndFolder() throws Exception {
        HomeActivity home = signIn("19900005002");
        RecyclerView members = companySheet(home, "c-1001");
        tap(row(members, member(members, "周假名")).findViewById(R.id.layout));
        CardActivity mine = next(CardActivity.class);
        String shown = texts(mine);
        assertTrue(shown, shown.contains("周假名") && shown.contains("工程师") && shown.contains("青果示例科技有限公司"));
        assertEquals("1/1张", ((TextView) mine.findViewById(R.id.card_num)).getText().toString());
        // the card's six words stand under its picture, each with a height
        View card = ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.cardlayout)).getChildAt(0);
        for (int word : new int[]{R.id.user_name, R.id.user_post, R.id.user_firmname, R.id.user_phone, R.id.user_email, R.id.user_city}) {
            assertTrue(mine.getResources().getResourceEntryName(word), card.findViewById(word).isShown() && card.findViewById(word).getHeight() > 0);
        }

        // the card saved to the gallery: a picture of the card's size, light where the card shows nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        shadowOf(mine.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        tap(mine.saveImage);
        assertEquals("已保存到系统相册", toast());
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertTrue(mine.scrollLayout.getHeight() > 0);
        assertEquals(mine.scrollLayout.getWidth(), picture.getWidth());
        assertEquals(mine.scrollLayout.getHeight(), picture.getHeight());
        int corner = picture.getPixel(picture.getWidth() - 1, picture.getHeight() - 1);  // where the card shows nothing
        assertTrue(Integer.toHexString(corner), android.graphics.Color.red(corner) > 200 && android.graphics.Color.green(corner) > 200 && android.graphics.Color.blue(corner) > 200);

        tap(mine.cardMoreText);
        ContactsActivity folder = next(ContactsActivity.class);
        assertEquals("1人", folder.peopleNum.getText().toString());
        assertEquals("林小样", folder.searchAdapter.getData().get(0).getRealName());
        folder.searchInput.setText("吴");
        settle();
        assertEquals(View.VISIBLE, folder.notSearchLayout.getVisibility());
        assertTrue(folder.searchAdapter.getData().isEmpty());
        forgetStarted();

        // 白虚构's e-card, from her company's sheet: asked as a friend with my card
        members = companySheet(home, "c-2001");
        tap(row(members, member(members, "白虚构")).findViewById(R.id.layout));
        OtherCardActivity bai = next(OtherCardActivity.class);
        assertEquals("白虚构", bai.nameView.getText().toString());
        assertEquals("加好友", bai.addButton.getText().toString());
        tap(bai.addButton);
        assertEquals("等待验证", bai.addButton.getText().toString());
        JsonObject apply = store().find("friendApplies", "applyImUserId", "u-5002");
        assertEquals("u-5005", Store.text(apply, "respImUserId"));
        assertEquals(2, apply.get("applyStatus").getAsInt());

        tap(bai.wxView);
        assertEquals("请先安装微信", toast());
    }

    /**
     * Exchanging cards: 周假名 accepts 钟演示's request from his e-card, and his card goes into
     * 周假名's folder; his own QR card saved as a picture.
     */
    @Test
    public void exchangeCards() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("applyImUserId", "u-5008");
        apply.addProperty("respImUserId", "u-5002");
        apply.addProperty("applyAddSource", "通过搜索企业添加");
        apply.addProperty("applyAddWording", "交换名片");
        apply.addProperty("applyRemark", "");
        apply.add("vcardIdList", new com.google.gson.JsonArray());
        apply.addProperty("applyStatus", 2);
        apply.addProperty("read", false);
        apply.addProperty("createTime", "2024-06-01 09:00:00");
        store().insert("friendApplies", apply);

        HomeActivity home = signIn("19900005002");
        RecyclerView members = companySheet(home, "c-2001");
        tap(row(members, member(members, "钟演示")).findViewById(R.id.layout));
        OtherCardActivity zhong = next(OtherCardActivity.class);
        assertEquals("钟演示", zhong.nameView.getText().toString());
        assertEquals("接受", zhong.addButton.getText().toString());
        tap(zhong.addButton);
        assertEquals(1, apply.get("applyStatus").getAsInt());
        boolean friends = false;
        for (JsonObject link : store().where("friends", "userId", "u-5002")) {
            friends |= Store.text(link, "friendId").equals("u-5008");
        }
        assertTrue(friends);
        boolean received = false;
        for (JsonObject kept : store().where("cardFolder", "userId", "u-5002")) {
            received |= Store.text(kept, "cardUserId").equals("u-5008");
        }
        assertTrue(received);
        assertEquals("发消息", zhong.addButton.getText().toString());
        assertEquals("19900005008", zhong.phoneView.getText().toString());

        // my own card, as the QR card of the add-friend screen, saved as a picture
        home.startActivity(new Intent(home, com.talrivan.chain.ui.activity.AddFriendActivity.class));
        com.talrivan.chain.ui.activity.AddFriendActivity add = next(com.talrivan.chain.ui.activity.AddFriendActivity.class);
        tap(add, R.id.erweima);
        Dialog qr = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor(() -> ((android.widget.ImageView) qr.findViewById(R.id.erweima)).getDrawable() != null);
        assertEquals("工程师-周假名", ((TextView) qr.findViewById(R.id.name)).getText().toString());
        tap(qr.findViewById(R.id.save_img));
        assertEquals("已保存到系统相册", toast());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(add.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /**
     * The AI card's gate: a first card made on the AI card page (the page reports it) leads to the trial
     * offer, which the server has not started; the trial is not taken by itself.
     */
    @Test
    public void firstCardOnTheCardPageOffersTheTrial() throws Exception {
        HomeActivity home = signIn("13912349020");
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.my_cards));
        AiCardActivity page = next(AiCardActivity.class);
        AiCardFragment mine = fragment(page, AiCardFragment.class);
        assertEquals(1, mine.adapter.getData().size());
        tap(row(mine.recyclerView, 0).findViewById(R.id.layout));
        WebViewActivity editor = next(WebViewActivity.class);
        assertTrue(editor.getIntent().getStringExtra("url").startsWith(ConstantUtil.LINGXIAOXI_BJMP + "?isNewUser=0&token="));

        editor.new JsInterface().TalriVanInteraction("{\"type\":\"addCardInRegister\"}");
        settle();
        assertEquals("电子名片创建成功", toast());
        assertTrue(editor.isFinishing());
        TrailActivity trial = next(TrailActivity.class);
        assertTrue(texts(trial), texts(trial).contains("获得7天全功能体验权限"));
        assertEquals("3", Store.text(store().find("defaultGroups", "userId", userId("13912349020")), "groupType"));
        assertFalse(store().find("users", "phone", "13912349020").has("trialCity"));
    }
}
