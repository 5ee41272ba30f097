/*
 * Drives the app's order, VIP, payment, invoice, rights, code, cart and contract screens end to
 * end under Robolectric, checking both what each screen shows and the records the server keeps in
 * its store. Each test signs in with its own phone number, so the orders, carts and contracts it
 * reads back by that user never mix with another test's. The helpers build the shared paths:
 * vipPackages opens the package screen, buy reaches the confirmation screen (which is when an
 * order exists), orders reads that user's orders back, and markPaid edits a stored order into a
 * paid one. Work done on worker threads is waited for by the await helpers, which poll against a
 * wall-clock deadline, while pause advances the main looper past the screens' delayed input
 * checks.
 */
package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AllSingleEquityActivity;
import com.talrivan.chain.ui.activity.AreaActivity;
import com.talrivan.chain.ui.activity.FirmTicketActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.InvitationActivity;
import com.talrivan.chain.ui.activity.MmemberActivity;
import com.talrivan.chain.ui.activity.MoreAreaActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.OrderActivity;
import com.talrivan.chain.ui.activity.PayActivity;
import com.talrivan.chain.ui.activity.PaySucActivity;
import com.talrivan.chain.ui.activity.PaySuccessActivity;
import com.talrivan.chain.ui.activity.PricesActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.SingleEquityActivity;
import com.talrivan.chain.ui.activity.SpecialActivity;
import com.talrivan.chain.ui.activity.SpecialNotActivity;
import com.talrivan.chain.ui.activity.SpecialValueActivity;
import com.talrivan.chain.ui.activity.TicketActivity;
import com.talrivan.chain.ui.activity.TicketValueActivity;
import com.talrivan.chain.ui.activity.WebNewSpecialActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.invoice.CreateHeadActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceApplyActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceDetailsActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceHeadActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceHistoryActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceMainActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceOrderActivity;
import com.talrivan.chain.ui.activity.invoice.ViewInvoiceActivity;
import com.talrivan.chain.ui.activity.my.ActivationActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.talrivan.chain.ui.activity.order.ManageOrdersActivity;
import com.talrivan.chain.ui.activity.order.OrderDetailsActivity;
import com.talrivan.chain.ui.activity.order.OrderScreenActivity;
import com.talrivan.chain.ui.activity.qrcode.ActivateQRCodeActivity;
import com.talrivan.chain.ui.activity.qrcode.SellQRCodeActivity;
import com.talrivan.chain.ui.activity.rights.MyRightsActivity;
import com.talrivan.chain.ui.activity.sales.SalesCodeActivity;
import com.talrivan.chain.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Orders, VIP, invoices, contracts and codes jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class OrderTest {

    /** Waits (5 s at most) for a toast made on a worker thread. */
    private static void awaitToast(String text) {
        // Polls by real time rather than by looper time, because the toast comes from another
        // thread whose progress idling the main looper does not advance; each pass lets posted
        // main-thread work run before checking again.
        for (long end = System.currentTimeMillis() + 5000; !text.equals(toast()) && System.currentTimeMillis() < end; ) {
            settle();
        }
        // Repeated after the loop so that a timeout fails with the expected and actual toast text
        // rather than passing silently.
        assertEquals(text, toast());
    }

    /** Waits (5 s at most) for the screen to show a text, e.g. a file it fetches over a connection of its own. */
    private static void awaitShown(Activity screen, String text) {
        // The same wall-clock polling as awaitToast, here on the screen's joined texts, which are
        // gathered afresh on each pass.
        for (long end = System.currentTimeMillis() + 5000; !texts(screen).contains(text) && System.currentTimeMillis() < end; ) {
            settle();
        }
        // The joined texts are the failure message, so a miss shows everything the screen did
        // display.
        assertTrue(texts(screen), texts(screen).contains(text));
    }

    /** Waits (5 s at most) for a dialog other than the one showing, made after work on another thread. */
    private static Dialog awaitDialogAfter(Dialog showing) {
        // Compares by identity: the loop ends once the latest dialog is any dialog other than the
        // one passed in, even one that has since closed.
        for (long end = System.currentTimeMillis() + 5000; ShadowDialog.getLatestDialog() == showing && System.currentTimeMillis() < end; ) {
            settle();
        }
        // Fails with a short message if the five seconds ran out with the same dialog still the
        // latest.
        assertTrue("no new dialog", ShadowDialog.getLatestDialog() != showing);
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the screens' 800 ms input checks run, then the calls they make. */
    private static void pause() {
        // One second of looper time is more than the 800 ms the input checks wait, so each pending
        // check fires; the settle that follows lets the calls those checks start complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    private static void tapMy(HomeActivity home, int id) {
        // Looks the view up inside the My tab fragment's own view, so ids shared with other tabs
        // cannot match the wrong view.
        tap(home.myFragment.getView().findViewById(id));
    }

    private static List<JsonObject> orders(String phone) {
        // Two steps: the user record is found by phone to get its id, and then every order whose
        // userId equals that id is returned, in the order the store keeps them.
        return store().where("orders", "userId", Store.text(store().find("users", "phone", phone), "id"));
    }

    /** Three orders of the first VIP package, made from the My tab; the user's orders. */
    private static List<JsonObject> threeOrders(HomeActivity home, String phone) {
        // Each buy reaches the confirmation screen with payment row 0 and taps nothing further, so
        // the three orders are made but none is paid; later tests index them as created, first to
        // third.
        NewSpecialActivity vip = vipPackages(home);
        buy(vip, 0);
        buy(vip, 0);
        buy(vip, 0);
        return orders(phone);
    }

    /** What a payment would do: only a test marks an order paid, by editing the store. */
    private static void markPaid(JsonObject order) {
        // Changes the order object in place; the tests read these same objects back later to see
        // the changes the screens' calls make.
        order.addProperty("payStatus", 2);
        order.addProperty("payType", 2);
        order.addProperty("payTime", "2025-03-01 10:00:00");
    }

    /** My tab → the menu entry with this title. */
    private static void tapMenu(HomeActivity home, String title) {
        // Goes through myTab first so the My tab is showing and its menu list is laid out before
        // any rows are read.
        RecyclerView menu = myTab(home).myFragment.menuRecycler;
        // Walks every adapter position, not only the rows on screen, and taps the first entry
        // whose title text matches exactly.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View entry = row(menu, i);
            if (title.equals(((TextView) entry.findViewById(R.id.menu_txt)).getText().toString())) {
                tap(entry);
                return;
            }
        }
        // Reached only when no entry matched, so a renamed or removed menu entry fails here by
        // name.
        throw new AssertionError("no menu entry " + title);
    }

    /** Drags a row's slide layout to the left, as a user opens its menu. */
    private static void swipeOpen(View slide) {
        long now = SystemClock.uptimeMillis();
        // Four steps at one timestamp: down one pixel inside the right edge, a move to the middle,
        // a move to the left edge, and up there, which drags the full width leftwards.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, slide.getWidth() - 1}, {MotionEvent.ACTION_MOVE, slide.getWidth() / 2}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            // Every event is at half the view's height, so the drag stays level; the final 0 is
            // the meta state.
            MotionEvent event = MotionEvent.obtain(now, now, step[0], step[1], slide.getHeight() / 2f, 0);
            slide.dispatchTouchEvent(event);
            // Each obtained event is recycled once dispatched, as obtain requires.
            event.recycle();
        }
        settle();
    }

    /** The VIP packages screen from the my tab's VIP card. */
    private static NewSpecialActivity vipPackages(HomeActivity home) {
        // The VIP card sits on the My tab, so the tab is shown before the card is tapped.
        tapMy(myTab(home), R.id.home_vip_layout);
        return next(NewSpecialActivity.class);
    }

    /** Buys the first VIP package with the chosen payment row; returns the confirmation screen. */
    private static OrderActivity buy(NewSpecialActivity vip, int payRow) {
        RecyclerView payRows = vip.findViewById(R.id.recycler_bottom);
        // Row 2, the transfer row in payAnOrderThreeWays, is tapped only after more_click, which
        // the other rows do not need.
        if (payRow == 2) {
            tap(vip, R.id.more_click);
        }
        // Row 0 is the Alipay row and row 1 the WeChat row, as payAnOrderThreeWays shows; the
        // row's inner layout view is what takes the tap.
        tap(row(payRows, payRow).findViewById(R.id.layout));
        tap(vip, R.id.buy);
        // The order already exists in the store once this screen opens; the payment itself starts
        // only when the screen's pay button is tapped.
        return next(OrderActivity.class);
    }

    /** A VIP answer opens the purchase dialog; the firm order is made, payment comes back unpaid. */
    @Test
    public void vipDialogOrdersAndPaymentComesBackUnpaid() {
        HomeActivity home = signIn("19900008001");
        // The JS interface belongs to the web screen, so one is opened on a report page before the
        // web page's message is handed to it.
        WebViewActivity.start(home, ConstantUtil.BASE_H5 + "report");
        WebViewActivity web = next(WebViewActivity.class);
        // The message is passed straight to the interface as the page's script would send it;
        // dialogType 102 leads to the firm purchase dialog for this user.
        web.new JsInterface().TalriVanInteraction("{\"type\":\"showVipPop\",\"dialogType\":\"102\",\"msg\":\"2\"}");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView payText = dialog.findViewById(R.id.firm_pay_but_title);
        // 1077 is three accounts at 359 each; the icon_add tap below adds a fourth, and 4 × 359
        // gives the 1436 asserted next.
        assertEquals("立即支付 ¥1077.00 元成为VIP", payText.getText().toString());
        // The privilege tap opens a second dialog over the purchase one; its confirm is found
        // through the latest dialog, while dialog still refers to the purchase dialog.
        tap(dialog.findViewById(R.id.privilege));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
        tap(dialog.findViewById(R.id.icon_add));
        assertEquals("立即支付 ¥1436.00 元成为VIP", payText.getText().toString());

        tap(dialog.findViewById(R.id.firm_wx_layout));
        tap(dialog.findViewById(R.id.firm_pay_button));
        // With WeChat not installed nothing is sent to pay, and the next line checks that no order
        // was made for it.
        awaitToast("请先安装微信");
        assertTrue(orders("19900008001").isEmpty());

        tap(dialog.findViewById(R.id.firm_zfb_layout));
        tap(dialog.findViewById(R.id.firm_pay_button));
        // Alipay reports the user cancelled, yet by then the order had been made, so the order is
        // read and checked below.
        awaitToast("用户中途取消");
        JsonObject order = orders("19900008001").get(0);
        assertEquals("1436.00", Store.text(order, "price"));
        // Four accounts, the count the pay text was built from above.
        assertEquals(4, order.get("accountCount").getAsInt());
        assertEquals(1, order.get("payStatus").getAsInt());
        // The trade number is the order id with an ALI prefix, which ties the payment request to
        // that order.
        assertEquals("ALI" + Store.text(order, "id"), Store.text(order, "outTradeNo"));
    }

    /** A user in their own identity gets the personal dialog: a package chosen, its order made, payment comes back unpaid. */
    @Test
    public void personalVipDialogOrdersTheChosenPackage() {
        HomeActivity home = signIn("13912340212");
        WebViewActivity.start(home, ConstantUtil.BASE_H5 + "report");
        // The same showVipPop message, but this user gets the personal dialog with its own views,
        // found under the buttom_ ids.
        next(WebViewActivity.class).new JsInterface().TalriVanInteraction("{\"type\":\"showVipPop\",\"dialogType\":\"102\",\"msg\":\"2\"}");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView payText = dialog.findViewById(R.id.buttom_pay_but_title);
        assertTrue(payText.getText().toString().contains(" ¥299.00 "));
        // Choosing the first package row changes the price in the pay text from 299.00 to 39.00.
        tap(row(dialog.findViewById(R.id.pay_recycler), 0).findViewById(R.id.item_layout));
        assertTrue(payText.getText().toString().contains(" ¥39.00 "));
        tap(dialog.findViewById(R.id.buttom_pay_button));
        awaitToast("用户中途取消");
        JsonObject order = orders("13912340212").get(0);
        assertEquals("39.00", Store.text(order, "price"));
        assertEquals(1, order.get("payStatus").getAsInt());
    }

    /** A member who is no admin is sent to the admin, whom the server names. */
    @Test
    public void vipDialogSendsAMemberToTheAdmin() {
        HomeActivity home = signIn("19900008002");
        WebViewActivity.start(home, ConstantUtil.BASE_H5 + "report");
        WebViewActivity web = next(WebViewActivity.class);
        // dialogType 100, unlike the 102 the other tests send, for a user who is a member but not
        // the admin.
        web.new JsInterface().TalriVanInteraction("{\"type\":\"showVipPop\",\"dialogType\":\"100\",\"msg\":\"2\"}");
        settle();
        // Pressing pay opens a tip dialog instead of starting a payment; that dialog replaces the
        // purchase one as the latest.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.firm_pay_button));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.dia_text_msg);
        assertEquals("请联系贵组织机构系统管理员（孔示范）进行购买或为您分配使用账号", tip.getText().toString());
        // No order is made on the way to the admin.
        assertTrue(orders("19900008002").isEmpty());
    }

    /** Choose a package, accounts and years; the server prices it and the order is made. */
    @Test
    public void vipPackageIsPricedByTheServerAndOrdered() {
        HomeActivity home = signIn("13912340201");
        NewSpecialActivity vip = vipPackages(home);
        // The screen shows the price with a thousands separator, while the store keeps plain
        // two-decimal text, as the assertions further down show.
        assertEquals("1,980.00", vip.priceNumText.getText().toString());

        tap(row(vip.packageRecycler, 1).findViewById(R.id.layout));
        // The count is raised from 1 to 3 for this package, and the check runs only once pause
        // lets the delayed input check fire.
        type(vip, R.id.num_edit_price, "1");
        pause();
        assertEquals("3", vip.numEdit.getText().toString());
        tap(vip.numAddIcon);
        pause();
        // Four accounts for one year, as the server prices them.
        assertEquals("7,000.00", vip.priceNumText.getText().toString());
        tap(vip.durationAddIcon);
        pause();
        // The added year doubles the price: 7,000.00 × 2 = 14,000.00.
        assertEquals("14,000.00", vip.priceNumText.getText().toString());

        OrderActivity confirm = buy(vip, 0);
        String shown = texts(confirm);
        // The confirmation lists the product name and the same total the packages screen last
        // showed.
        assertTrue(shown, shown.contains("产业图谱"));
        assertTrue(shown, shown.contains("¥ 14,000.00"));
        JsonObject order = orders("13912340201").get(0);
        assertEquals("14000.00", Store.text(order, "price"));
        assertEquals(4, order.get("accountCount").getAsInt());
        // buyDuration is kept as text here, while accountCount is read as a number.
        assertEquals("2", Store.text(order, "buyDuration"));
    }

    /**
     * WeChat is absent (its pay answer, handed over, shows the state the server keeps),
     * Alipay comes back unpaid, a transfer awaits confirmation; the events reach the server.
     */
    @Test
    public void payAnOrderThreeWays() {
        HomeActivity home = signIn("13912340202");
        NewSpecialActivity vip = vipPackages(home);
        OrderActivity byWeChat = buy(vip, 1);
        // Tapping the confirmation's pay button with the WeChat row chosen gives the not-installed
        // toast straight away.
        tap(byWeChat, R.id.can);
        assertEquals("请先安装微信", toast());
        // Were WeChat installed, the order would be kept as sent to pay, and WeChat would answer.
        ConstantUtil.WXORDERID = byWeChat.getIntent().getStringExtra("orderid");
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // A success code from WeChat is handed in as WeChat would deliver it after paying.
        fromWeChat(WXPayEntryActivity.class, answer);
        PaySuccessActivity result = next(PaySuccessActivity.class);
        assertEquals("微信支付", result.payTypeView.getText().toString());
        // Although the answer reports success, the screen asks the server, which still holds the
        // order as unpaid, so the toast says unpaid.
        assertEquals("订单未支付", toast());
        // The VIP flag saved on the device stays false, since nothing was paid.
        assertFalse(ShareUtils.getBoolean(result, ConstantUtil.USER_ISVIP, false));

        OrderActivity byAlipay = buy(vip, 0);
        tap(byAlipay, R.id.can);
        // The Alipay attempt ends in a failure toast, and the order stays unpaid.
        assertEquals("支付失败", toast());

        OrderActivity byTransfer = buy(vip, 2);
        tap(byTransfer, R.id.can);
        Dialog transfer = ShadowDialog.getLatestDialog();
        // Closing the transfer dialog hides it; a second pay tap then shows the transfer details
        // on the screen itself.
        tap(transfer.findViewById(R.id.close));
        assertFalse(transfer.isShowing());
        tap(byTransfer, R.id.can);
        assertEquals("6200 0000 0000 0001", byTransfer.hkzhText.getText().toString());
        // fdxText sends the transfer details, and payButton then reports the transfer as made.
        tap(byTransfer.fdxText);
        assertEquals("已发送，请注意查收", toast());
        tap(byTransfer.payButton);
        assertEquals("操作成功", toast());

        List<JsonObject> orders = orders("13912340202");
        assertEquals(3, orders.size());
        assertEquals(1, orders.get(0).get("payStatus").getAsInt());
        assertEquals(1, orders.get(1).get("payStatus").getAsInt());
        // In creation order: the WeChat and Alipay orders stay at 1, unpaid, and the transfer
        // order goes to 7 while it waits for confirmation.
        assertEquals(7, orders.get(2).get("payStatus").getAsInt());
        // The event is found by its eventName of 6; its success field holds the shown price and
        // its failedMsi field holds the transfer order's id, as the next lines check.
        JsonObject event = store().find("events", "eventName", "6");
        assertNotNull(event);
        assertEquals("1,980.00", Store.text(event, "success"));
        assertEquals(Store.text(orders.get(2), "id"), Store.text(event, "failedMsi"));

        // The order last sent to pay (by Alipay), once paid: an answer from WeChat now shows it.
        markPaid(orders.get(1));
        // The same success answer is handed in again with no other change; this time the screen
        // shows a paid amount, 1980.00 without a separator.
        fromWeChat(WXPayEntryActivity.class, answer);
        assertEquals("1980.00", next(PaySuccessActivity.class).payMoneyView.getText().toString());
    }

    /** The orders list with its counts, a filter, the detail, voiding (once cancelled), paying again. */
    @Test
    public void manageOrders() {
        HomeActivity home = signIn("13912340203");
        List<JsonObject> orders = threeOrders(home, "13912340203");
        // The first order created is the paid one, leaving the other two unpaid for the tab counts
        // checked below.
        markPaid(orders.get(0));

        tapMy(home, R.id.ddgl_layout);
        ManageOrdersActivity manage = next(ManageOrdersActivity.class);
        // Tab 0 counts all orders, tab 1 the unpaid ones and tab 3 the paid ones; tab 2 is not
        // checked here.
        assertEquals("全部(3)", manage.tabLayout.getTabAt(0).getText().toString());
        assertEquals("未支付(2)", manage.tabLayout.getTabAt(1).getText().toString());
        assertEquals("已支付(1)", manage.tabLayout.getTabAt(3).getText().toString());
        tap(manage, R.id.filter);
        // Row 0 of the pay status choices picks unpaid, and confirming opens a separate screen
        // with the filtered list.
        tap(row(manage.filterDialog.findView(R.id.pay_status_rlv), 0));
        tap(manage.filterDialog.findView(R.id.btn_confirm));
        OrderScreenActivity unpaid = next(OrderScreenActivity.class);
        assertEquals(2, unpaid.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(unpaid).contains("未支付"));

        RecyclerView list = manage.fragments.get(0).recyclerView;
        // The list shows newest first, so row 0 is the third order created, orders.get(2), which
        // the voiding below changes.
        tap(row(list, 0).findViewById(R.id.orderTotal));
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        assertEquals("未支付", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        tap(detail.leftButton);
        Dialog voiding = ShadowDialog.getLatestDialog();
        // Joins every text in the dialog window, each followed by a newline, so whole button
        // labels can be matched.
        String words = texts(voiding.getWindow().getDecorView(), new StringBuilder());
        assertTrue(words, words.contains("确认作废\n") && words.contains("取消\n"));
        tap(voiding.findViewById(R.id.btn_cancel));
        assertFalse(voiding.isShowing());
        // Cancelling the dialog leaves the order unpaid, at status 1.
        assertEquals(1, orders.get(2).get("payStatus").getAsInt());
        tap(detail.leftButton);
        tap(voiding.findViewById(R.id.btn_confirm));
        assertEquals("已作废", toast());
        // Confirming voids the order: status 4, the state the voided toast goes with.
        assertEquals(4, orders.get(2).get("payStatus").getAsInt());

        // Row 1 is orders.get(1), and its go-pay button opens the pay screen directly, with no
        // confirmation screen first.
        tap(row(list, 1).findViewById(R.id.goPay));
        PayActivity pay = next(PayActivity.class);
        tap(pay, R.id.can);
        PaySucActivity result = next(PaySucActivity.class);
        // The payment fails, so the result screen shows its failure layout and the order stays at
        // 1.
        assertEquals(View.VISIBLE, result.failLayout.getVisibility());
        assertEquals(1, orders.get(1).get("payStatus").getAsInt());
    }

    /** The orders screen made again (as after turning the phone) lists each tab's orders; an order voided from its detail then reloads the list. */
    @Test
    public void manageOrdersRecreated() {
        HomeActivity home = signIn("13912340213");
        List<JsonObject> orders = threeOrders(home, "13912340213");
        markPaid(orders.get(0));
        tapMy(home, R.id.ddgl_layout);
        // A fresh controller is built from the intent the tap started, so the activity can be
        // recreated under the test's control.
        ActivityController<ManageOrdersActivity> page = Robolectric.buildActivity(ManageOrdersActivity.class, startedIntent(ManageOrdersActivity.class)).setup();
        settle();
        page.recreate();
        settle();
        ManageOrdersActivity manage = page.get();
        assertEquals("未支付(2)", manage.tabLayout.getTabAt(1).getText().toString());
        List<RecyclerView> lists = new ArrayList<>();
        // After recreation the lists are found through the fragment manager, which holds the
        // restored fragments, rather than through the activity's fields.
        for (androidx.fragment.app.Fragment shown : manage.getSupportFragmentManager().getFragments()) {
            if (shown instanceof app.order.ui.OrderListFragment) {
                lists.add(((app.order.ui.OrderListFragment) shown).recyclerView);
            }
        }
        assertEquals(2, lists.size());
        assertEquals(3, lists.get(0).getAdapter().getItemCount());
        // The first list holds all three orders and the second only the two unpaid ones.
        assertEquals(2, lists.get(1).getAdapter().getItemCount());

        RecyclerView list = lists.get(0);
        tap(row(list, 0).findViewById(R.id.orderTotal));
        // The intent is captured before next takes the detail screen, since the result below has
        // to answer that same request.
        Intent detailIntent = startedIntent(OrderDetailsActivity.class);
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        tap(detail.leftButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("已作废", toast());
        // The detail's OK result is handed back to the orders screen, which reloads its list in
        // response.
        shadowOf(manage).receiveResult(detailIntent, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Still three orders, the first row now voided, at status 4.
        assertEquals(4, ((app.order.adapter.OrderListAdapter) list.getAdapter()).getData().get(0).getPayStatus());
    }

    /** The orders list once the server can't be reached: a failed load of more leaves the next one to ask for the same page. */
    @Test
    public void ordersWithTheServerGone() {
        HomeActivity home = signIn("13912340217");
        threeOrders(home, "13912340217");
        tapMy(home, R.id.ddgl_layout);
        ManageOrdersActivity manage = next(ManageOrdersActivity.class);
        app.order.ui.OrderListFragment all = manage.fragments.get(0);
        // With the server stopped, the load-more request below cannot be answered.
        server.Server.stopRunning();
        // A negative distance pulls up, which asks for the next page.
        pull(all.refreshLayout, -1000);
        assertEquals("网络请求失败", toast());
        // The failed load leaves the page index at 1, so the next pull asks for the same page
        // again.
        assertEquals(1, all.pageIndex);
    }

    /** Twelve orders, the second page loaded, one voided from the list: each order is listed once. */
    @Test
    public void orderVoidedAfterMoreLoaded() {
        HomeActivity home = signIn("13912340218");
        List<JsonObject> orders = threeOrders(home, "13912340218");
        // With the three made orders this gives twelve; each copy has its id removed before it is
        // inserted, so it does not carry the original's id.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = orders.get(0).deepCopy();
            copy.remove("id");
            store().insert("orders", copy);
        }
        tapMy(home, R.id.ddgl_layout);
        ManageOrdersActivity manage = next(ManageOrdersActivity.class);
        RecyclerView list = manage.fragments.get(0).recyclerView;
        // The first page shows ten of the twelve orders.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolled to the end so that the pull below loads more instead of refreshing.
        list.scrollBy(0, 100000);
        pull(manage.fragments.get(0).refreshLayout, -1000);
        // The second page adds the remaining two.
        assertEquals(12, list.getAdapter().getItemCount());
        tap(row(list, 0).findViewById(R.id.invalid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        java.util.Set<String> listed = new java.util.HashSet<>();
        for (com.tencent.qcloud.tuicore.bean.PayStatusBean.DataBean.PageDTO.RecordsDTO order : ((app.order.adapter.OrderListAdapter) list.getAdapter()).getData()) {
            // Set.add returns false for an order id already seen, which fails the assertion for
            // that order.
            assertTrue("listed twice: " + order.getOrderId(), listed.add(order.getOrderId()));
        }
        assertEquals(4, ((app.order.adapter.OrderListAdapter) list.getAdapter()).getData().get(0).getPayStatus());
    }

    /** An order voided from the list as the orders screen is left: it is voided, and no failure is shown for it. */
    @Test
    public void orderVoidedWhileLeaving() {
        HomeActivity home = signIn("13912340219");
        List<JsonObject> orders = threeOrders(home, "13912340219");
        tapMy(home, R.id.ddgl_layout);
        // Built from the started intent so the test holds the controller it needs to take the
        // screen down while the voiding is confirmed.
        ActivityController<ManageOrdersActivity> page = Robolectric.buildActivity(ManageOrdersActivity.class, startedIntent(ManageOrdersActivity.class)).setup();
        settle();
        tap(row(page.get().fragments.get(0).recyclerView, 0).findViewById(R.id.invalid));
        confirmWhileLeaving(page);
        // Row 0 is the newest order, orders.get(2), so that is the one voided.
        assertEquals(4, orders.get(2).get("payStatus").getAsInt());
        assertNotEquals("网络请求失败", toast());
    }

    /** An invoice for two paid orders (once without a title, then with the company title made the default), its history, PDF and refund; a new personal title. */
    @Test
    public void invoiceApplyHistoryAndRefund() {
        HomeActivity home = signIn("13912340204");
        // Two company titles, neither the default, are stored for this user before any screen
        // opens; headerType 2 marks them as company titles.
        for (String[] head : new String[][]{{"旧账示例商贸有限公司", "FAKE00000000001002"}, {"青果示例科技有限公司", "FAKE00000000001001"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", Store.text(store().find("users", "phone", "13912340204"), "id"));
            record.addProperty("headerType", 2);
            record.addProperty("header", head[0]);
            record.addProperty("unifiedCreditCode", head[1]);
            record.addProperty("isDefault", 0);
            store().insert("heads", record);
        }
        NewSpecialActivity vip = vipPackages(home);
        buy(vip, 0);
        buy(vip, 0);
        // Both orders are paid so the invoice screen offers them.
        for (JsonObject order : orders("13912340204")) {
            markPaid(order);
        }
        tapMy(home, R.id.fp_layout);
        InvoiceMainActivity main = next(InvoiceMainActivity.class);
        tap(main, R.id.all_select);
        // Selecting all totals two orders of 1980.00, which is 3960.00.
        assertEquals("¥3960.00", ((TextView) main.findViewById(R.id.total_Price)).getText().toString());
        tap(main, R.id.go_invoice);
        InvoiceApplyActivity apply = next(InvoiceApplyActivity.class);
        tap(apply, R.id.submit_apply);
        // With no title filled in, submitting is refused.
        assertEquals("请输入发票抬头", toast());
        // The second company header, made the default in the header list, comes first there and fills a new form.
        tap(apply, R.id.select_header);
        // The choice dialog's confirm leads to the list of saved titles.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        InvoiceHeadActivity heads = next(InvoiceHeadActivity.class);
        View second = row(heads.headList, 1);
        // The row's slide layout is dragged open, which shows its set-as-default button.
        swipeOpen(second.findViewById(R.id.slide_layout));
        tap(second.findViewById(R.id.default_btn));
        // Once made the default, the second title moves to the top row.
        assertEquals("青果示例科技有限公司", ((TextView) row(heads.headList, 0).findViewById(R.id.title)).getText().toString());
        // A new header: the first words typed are looked up and a company picked fills the form; a region picked, then 个人: saved without it.
        tap(heads, R.id.btn_add);
        CreateHeadActivity create = next(CreateHeadActivity.class);
        type(create, R.id.header_edit, "示例云端");
        settle();
        // Typing a partial name starts a company lookup whose answers show in a popup, and the
        // popup is asserted before its rows are used.
        assertNotNull("no company looked up", create.searchPopup);
        tap(row(create.searchPopup.getContentView().findViewById(R.id.recycler_view), 0));
        // Picking the first company fills in its tax id.
        assertEquals("FAKE00000000001003", create.identifyEdit.getText().toString());
        tap(create, R.id.address_text);
        Intent pick = startedIntent(AreaActivity.class);
        AreaActivity area = next(AreaActivity.class);
        // One row on each of the three region levels: province, city, then district.
        tap(row(area.findViewById(R.id.city_reycone), 0).findViewById(R.id.agree_item));
        tap(row(area.findViewById(R.id.city_reyctwo), 1).findViewById(R.id.agree_item));
        tap(row(area.findViewById(R.id.city_reycthree), 1).findViewById(R.id.agree_item));
        // The picker's result is delivered to the title form by hand, as the form would receive it
        // from the picker.
        shadowOf(create).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        tap(create, R.id.person_image);
        type(create, R.id.email_edit, "lin@example.invalid");
        tap(create, R.id.btn_save);
        assertEquals("保存成功", toast());
        // Switching to a personal title drops the region chosen before, so the saved personal
        // title has an empty province.
        assertEquals("", Store.text(store().find("heads", "header", "个人"), "province"));
        // The apply form is opened afresh from the main invoice screen, and it now starts with the
        // default company title.
        tap(main, R.id.go_invoice);
        apply = next(InvoiceApplyActivity.class);
        assertEquals("青果示例科技有限公司", ((TextView) apply.findViewById(R.id.header_edit)).getText().toString());
        type(apply, R.id.email_edit, "lin@example.invalid");
        // The fields draw what was typed (the last one keeps its caret in view) before the tap.
        settle();
        tap(apply, R.id.submit_apply);
        assertEquals("提交成功", toast());
        JsonObject invoice = store().table("invoices").get(0);
        assertEquals("3960.00", Store.text(invoice, "price"));
        assertEquals(2, invoice.getAsJsonArray("orderIds").size());
        // Request code 1001 is how the main screen recognises the apply form's answer, so passing
        // the form's result with it reloads the order list.
        main.onActivityResult(1001, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        settle();
        // With both orders invoiced, the main screen shows its empty message.
        assertTrue(texts(main).contains("暂无可开发票的订单"));

        tap(main, R.id.invoice_history);
        InvoiceHistoryActivity history = next(InvoiceHistoryActivity.class);
        assertTrue(texts(history).contains("青果示例科技有限公司"));
        // Each history row holds its own inner list of invoices; the first inner row opens the
        // invoice detail.
        tap(row((RecyclerView) row(history.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view), 0));
        InvoiceDetailsActivity detail = next(InvoiceDetailsActivity.class);
        tap(detail, R.id.right_button);
        ViewInvoiceActivity pdf = next(ViewInvoiceActivity.class);
        assertEquals(Store.text(invoice, "pdfAddr"), pdf.getIntent().getStringExtra("url"));
        // The PDF address points under the server's files/ path, and the viewer fetches it over
        // its own connection, so the wait below is needed.
        assertTrue(Store.text(invoice, "pdfAddr").startsWith(server.Server.baseUrl() + "files/"));
        awaitShown(pdf, "InvoicePreview.pdf");
        tap(detail, R.id.left_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.recycler_view);
        // The first cancel reason is chosen, and it is stored as the invoice's reason.
        tap(row(reasons, 0).findViewById(R.id.select_image));
        tap(sheet.findViewById(R.id.btn_sure));
        assertEquals("取消成功", toast());
        // Status 3 is the state the cancelled invoice is left in.
        assertEquals(3, invoice.get("status").getAsInt());
        assertEquals("开票有误", Store.text(invoice, "reason"));
    }

    /** My tab → 我的权益: each product's rights as the server counts them, the free ones, more after an order paid from its 购买. */
    @Test
    public void rightsAsTheServerCountsThem() {
        HomeActivity home = signIn("13912340205");
        tapMenu(home, "我的权益");
        MyRightsActivity plain = next(MyRightsActivity.class);
        com.google.android.material.tabs.TabLayout tabs = plain.findViewById(R.id.tablayout);
        // One tab per product the server lists: eleven here.
        assertEquals(11, tabs.getTabCount());
        assertEquals("精准拓客", tabs.getTabAt(0).getText().toString());
        String shown = texts(plain);
        // The first tab's rights show the download right with a count of 20 and a not-yet-opened
        // mark.
        assertTrue(shown, shown.contains("拓客名单下载\n") && shown.contains("\n20 条\n") && shown.contains("未开通"));

        // The buy link in the first product page leads to the VIP packages screen.
        tap(plain.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_is_buy));
        NewSpecialActivity vip = next(NewSpecialActivity.class);
        buy(vip, 0);
        markPaid(orders("13912340205").get(0));
        tapMenu(home, "我的权益");
        shown = texts(next(MyRightsActivity.class));
        // After that order is paid, the same right is counted as 520.
        assertTrue(shown, shown.contains("\n520 条\n"));
    }

    /** 我的权益 made again (as after turning the phone) shows each product's tab and the first one's rights. */
    @Test
    public void rightsRecreated() {
        HomeActivity home = signIn("13912340214");
        tapMenu(home, "我的权益");
        // Built from the started intent so that the screen can be recreated under the test's
        // control.
        ActivityController<MyRightsActivity> page = Robolectric.buildActivity(MyRightsActivity.class, startedIntent(MyRightsActivity.class)).setup();
        settle();
        page.recreate();
        settle();
        com.google.android.material.tabs.TabLayout tabs = page.get().findViewById(R.id.tablayout);
        assertEquals(11, tabs.getTabCount());
        String shown = texts(page.get());
        assertTrue(shown, shown.contains("拓客名单下载\n") && shown.contains("\n20 条\n") && shown.contains("未开通"));
    }

    /** 我的权益 of a server offering ten products: a tab for each, the first one's rights shown. */
    @Test
    public void rightsOfTenProducts() {
        HomeActivity home = signIn("13912340215");
        // Removing the eleventh rights record leaves ten products, so ten tabs, and the last tab,
        // index 9, is the product that is now last.
        store().table("rights").remove(10);
        tapMenu(home, "我的权益");
        MyRightsActivity rights = next(MyRightsActivity.class);
        com.google.android.material.tabs.TabLayout tabs = rights.findViewById(R.id.tablayout);
        assertEquals(10, tabs.getTabCount());
        assertEquals("产业诊断", tabs.getTabAt(9).getText().toString());
        String shown = texts(rights);
        assertTrue(shown, shown.contains("拓客名单下载\n") && shown.contains("未开通"));
    }

    /** 我的权益 left while its pages ask for their rights again: no failure is shown for it. */
    @Test
    public void rightsLeftBeforeTheyAnswer() {
        HomeActivity home = signIn("13912340216");
        tapMenu(home, "我的权益");
        ActivityController<MyRightsActivity> page = Robolectric.buildActivity(MyRightsActivity.class, startedIntent(MyRightsActivity.class)).setup();
        settle();
        // Paused first so the resume below makes the pages ask for their rights again.
        page.pause();
        // the server answers only once the screen is left
        synchronized (store()) {
            // Resume starts the new requests, and the screen is paused, stopped and destroyed
            // before the lock on the store is released, so every answer arrives after the screen
            // is gone.
            page.resume();
            page.pause().stop().destroy();
        }
        settle();
        // Neither a late answer nor a failure reaches the user as a network failure toast.
        assertNotEquals("网络请求失败", toast());
    }

    /** My account codes; a scanned activation code and a trial code are refused. */
    @Test
    public void codesAreRefusedWithTheServersMessage() {
        HomeActivity home = signIn("13912340206");
        NewSpecialActivity vip = vipPackages(home);
        // One account more than the default before buying, then that order is paid.
        tap(vip.numAddIcon);
        pause();
        buy(vip, 0);
        markPaid(orders("13912340206").get(0));
        tapMy(home, R.id.yqm_layout);
        ActivationActivity codes = next(ActivationActivity.class);
        // An activation code is the order id with an AC prefix.
        String code = "AC" + Store.text(orders("13912340206").get(0), "id");
        assertTrue(texts(codes).contains(code));
        // A valid code's copy icon and its row each copy it.
        ClipboardManager clipboard = codes.getSystemService(ClipboardManager.class);
        for (int copy : new int[] {R.id.item_iv_copy, R.id.text_detail}) {
            // The clipboard is cleared before each tap, so what it holds afterwards comes from
            // that tap alone.
            clipboard.clearPrimaryClip();
            tap(row(codes.recyclerView, 0).findViewById(copy));
            assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }

        QRActivity scanner = Robolectric.buildActivity(QRActivity.class).setup().get();
        // The scanned text is the H5 root address from the server's dict table, followed by a
        // cdkey query with a code the server does not know.
        scanner.onScanned(Store.text(store().find("dict", "dictKey", "h5_root_url"), "dictValue") + "qr?type=cdkey&code=FAKE-CODE-1");
        ActivateQRCodeActivity activate = next(ActivateQRCodeActivity.class);
        assertEquals("激活码无效或已失效", ((TextView) activate.findViewById(R.id.tv_msg)).getText().toString());

        // Nothing starts the trial code screen: opened directly.
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        type(invitation, R.id.ed_code, "TRIAL-2025");
        // The invitation screen's button and error view are reached through its static getters.
        tap(InvitationActivity.getCodeButton(invitation));
        assertEquals("邀请码无效，请重新输入", InvitationActivity.getCodeError(invitation).getText().toString());
        // No success screen is started for a refused code.
        assertNull(startedIntent(com.talrivan.chain.ui.activity.VipSuccessActivity.class));
    }

    /** My tab → 销售管理: no sales code yet; a wrong code, then joining a team (which does not make one the seller's customer). */
    @Test
    public void salesCodeJoinATeam() {
        HomeActivity home = signIn("13912340207");
        tapMenu(home, "销售管理");
        SalesCodeActivity sales = next(SalesCodeActivity.class);
        // A user with no sales manager sees the no-salesman layout.
        assertEquals(View.VISIBLE, sales.findViewById(R.id.lin_no_salesman).getVisibility());

        type(sales, R.id.et_sales_code, "NOPE00");
        tap(sales, R.id.tv_sure_add);
        // Even a wrong code opens the seller screen, which shows the server's not-found message.
        SellQRCodeActivity wrong = next(SellQRCodeActivity.class);
        assertTrue(texts(wrong).contains("销售码不存在"));

        type(sales, R.id.et_sales_code, "ZJM001");
        tap(sales, R.id.tv_sure_add);
        // The request intent is kept so the seller screen's result can be handed back to the sales
        // screen below.
        Intent asked = startedIntent(SellQRCodeActivity.class);
        SellQRCodeActivity seller = next(SellQRCodeActivity.class);
        assertTrue(texts(seller).contains("周假名诚邀您成为他（她）的专属客户!"));
        tap(seller, R.id.tv_add_group);
        shadowOf(sales).receiveResult(asked, Activity.RESULT_OK, shadowOf(seller).getResultIntent());
        settle();
        assertEquals("周假名", ((TextView) sales.findViewById(R.id.tv_manager_nikename)).getText().toString());
        JsonObject me = store().find("sellers", "userId", Store.text(store().find("users", "phone", "13912340207"), "id"));
        // Joining records seller-1 as this user's manager in the sellers table.
        assertEquals("seller-1", Store.text(me, "managerId"));
        assertEquals(Store.text(me, "sellCode"), ((TextView) sales.findViewById(R.id.tv_sales_code)).getText().toString());
        // Joining a team adds no row to the salesCustomers table.
        assertEquals(0, store().table("salesCustomers").size());
    }

    /**
     * Packages into the cart through the pages' own buttons: the VIP page's (no region,
     * then one picked and an account more), a company page's service purchase, the legacy price
     * list's; in the cart a change and an add-on service re-priced by the server, one removed, one
     * settled and sent to pay (the pay screen asks the pay way; the order stays unpaid); the rest
     * cleared.
     */
    @Test
    public void cartAddChangeRemoveAndSettle() {
        HomeActivity home = signIn("13912340208");
        NewSpecialActivity vip = vipPackages(home);
        tap(vip, R.id.add_shopping_cart);
        // Adding to the cart without a region is refused with a toast.
        assertEquals("请选择地区", toast());
        pickRegion(vip, vip.localLayout);
        tap(vip.numAddIcon);
        pause();
        tap(vip, R.id.add_shopping_cart);
        assertEquals("已加入购物车", toast());
        JsonObject first = store().table("cart").get(0);
        // One account more than the package's 1980.00 gives 2960.00, and the picked province is
        // stored with the item.
        assertEquals("2960.00", Store.text(first, "price"));
        assertEquals("示例省", Store.text(first, "regionNames"));

        WebViewActivity.start(home, ConstantUtil.BASE_H5 + "company");
        // A more-phones message for two contacts opens the package page for a single service.
        next(WebViewActivity.class).new JsInterface().TalriVanInteraction("{\"type\":\"payType\",\"target\":\"morePhone\",\"contactsNum\":\"2\","
                + "\"company\":\"青果示例科技有限公司\",\"contactsList\":[]}");
        settle();
        WebNewSpecialActivity service = next(WebNewSpecialActivity.class);
        pickRegion(service, service.localLayout);
        tap(service, R.id.add_shopping_cart);
        // The service goes in as the cart's second item at 1980.00.
        assertEquals("1980.00", Store.text(store().table("cart").get(1), "price"));

        // Nothing starts the legacy price list: opened directly.
        PricesActivity prices = Robolectric.buildActivity(PricesActivity.class).setup().get();
        settle();
        tap(row(row(prices.findViewById(R.id.recycler), 0).findViewById(R.id.recycler), 0));
        SpecialActivity special = next(SpecialActivity.class);
        assertTrue(texts(special).contains("¥ 990.00"));
        // The count field is emptied, and the add icon then sets it to 1, not to one more than the
        // old count.
        type(special, R.id.num_edit_price, "");
        tap(special.iconAdd);
        pause();
        assertEquals("1", special.numEditPrice.getText().toString());
        tap(special, R.id.add_shopping_cart);
        tap(special, R.id.shopping_cart);
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        // The cart title counts all three items.
        assertEquals("购物车(3)", cart.cart_title.getText().toString());
        JsonObject legacy = store().table("cart").get(2);
        tap(row(cart.recyclerView, 2).findViewById(R.id.addYear));
        // One more year doubles the legacy item's price, 990.00 to 1980.00.
        assertEquals(2, legacy.get("buyDuration").getAsInt());
        assertEquals("1980.00", Store.text(legacy, "price"));
        tap(row(cart.recyclerView, 2).findViewById(R.id.goToSpecial));
        Intent asked = startedIntent(SpecialValueActivity.class);
        SpecialValueActivity addOns = next(SpecialValueActivity.class);
        // The first add-on service shows a price of 200.00.
        tap(row(addOns.recyclerTop, 0).findViewById(R.id.icon_add));
        assertEquals("¥ 200.00", addOns.priceNum.getText().toString());
        tap(addOns.can);
        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(addOns).getResultIntent());
        settle();
        // The legacy item is repriced with the add-on: 1980.00 + 200.00 = 2180.00.
        assertEquals("2180.00", Store.text(legacy, "price"));
        // Row 1 is the service item; deleting it leaves the VIP item and the legacy item.
        tap(row(cart.recyclerView, 1).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("购物车(2)", cart.cart_title.getText().toString());
        // The row that took the deleted one's place reports no change for the deleted item.
        assertNotEquals("购物车中没有该商品", toast());
        // A check box has no click listener for tap to report: checked as a tap checks it. Select-all
        // chooses both rows; one of them unchecked, the other stays chosen.
        cart.checkAllBox.setChecked(true);
        settle();
        // Both items are chosen: 2960.00 + 2180.00 = 5140.00.
        assertEquals("5140.00", cart.countTotal_content.getText().toString());
        ((CompoundButton) row(cart.recyclerView, 0).findViewById(R.id.chose)).setChecked(false);
        assertTrue(((CompoundButton) row(cart.recyclerView, 1).findViewById(R.id.chose)).isChecked());
        ((CompoundButton) row(cart.recyclerView, 1).findViewById(R.id.chose)).setChecked(true);
        // Only the legacy item remains chosen, so the total is its 2180.00.
        assertEquals("2180.00", cart.countTotal_content.getText().toString());
        tap(cart.btnPay);
        OrderActivity confirm = next(OrderActivity.class);
        assertTrue(texts(confirm).contains("¥ 2,180.00"));
        // Settling removes only the item sent to the order; the VIP item stays in the cart, as the
        // same object read from the store earlier.
        assertEquals(List.of(first), store().table("cart"));
        tap(confirm, R.id.can);
        PayActivity pay = next(PayActivity.class);
        // The pay screen needs a pay way chosen before its pay button is tapped.
        tap(row(pay.findViewById(R.id.recycler_bottom), 0).findViewById(R.id.layout));
        tap(pay, R.id.can);
        assertEquals(View.VISIBLE, next(PaySucActivity.class).failLayout.getVisibility());
        // The order made from the cart is this user's first and only order, and it stays unpaid.
        assertEquals(1, orders("13912340208").get(0).get("payStatus").getAsInt());

        // The VIP packages screen is still open and its cart button opens the cart again, where
        // clearing empties the table.
        tap(vip, R.id.shopping_cart);
        tap(next(ShoppingCartActivity.class), R.id.clear_cart);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(0, store().table("cart").size());
    }

    /** Picks 示例省 on the region picker that a package page's region row opens; the page gets the answer. */
    private static void pickRegion(Activity page, View regionRow) {
        tap(regionRow);
        // The request intent is taken before next, so the picker's answer can be handed back to
        // the page that asked.
        Intent asked = startedIntent(MoreAreaActivity.class);
        MoreAreaActivity area = next(MoreAreaActivity.class);
        // The first province row's check image chooses it.
        tap(row(area.findViewById(R.id.city_reycone), 0).findViewById(R.id.user_img));
        tap(area, R.id.can);
        // The picker's result goes to the page by hand, as the page would receive it from the
        // picker it started.
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        settle();
    }

    /** A contract for two paid orders (once without the buyer), previewed and mailed, formalised; another for the third discarded. */
    @Test
    public void contractDraftFormaliseAndDiscard() {
        HomeActivity home = signIn("13912340209");
        for (JsonObject order : threeOrders(home, "13912340209")) {
            markPaid(order);
        }
        tapMy(home, R.id.ht_layout);
        com.talrivan.chain.ui.activity.my.ManagemenActivity start = next(com.talrivan.chain.ui.activity.my.ManagemenActivity.class);
        // The button leads to the order selection, where the first two paid orders are chosen.
        tap(start, R.id.manegem_but);
        com.talrivan.chain.ui.activity.my.ConfirmActivity confirm = confirmOrders(0, 1);
        tap(confirm, R.id.btn_selec);
        // Back from the buyer's form and on again: the form gets each order once.
        next(com.talrivan.chain.ui.activity.my.CustomerActivity.class).onBackPressed();
        tap(confirm, R.id.btn_selec);
        com.talrivan.chain.ui.activity.my.CustomerActivity customer = next(com.talrivan.chain.ui.activity.my.CustomerActivity.class);
        tap(customer, R.id.btn_selec);
        // Submitting with no buyer name is refused.
        assertEquals("请输入甲方姓名", toast());
        type(customer, R.id.edit_jia, "青果示例科技有限公司");
        type(customer, R.id.edit_fa, "林小样");
        type(customer, R.id.edit_lian, "林小样");
        type(customer, R.id.edit_ipone, "19900005001");
        type(customer, R.id.edit_zhuce, "示例省青果市虚构路1号");
        tap(customer, R.id.btn_selec);
        assertEquals("申请成功", toast());
        next(com.talrivan.chain.ui.activity.my.ContractsaActivity.class);
        JsonObject contract = store().table("contracts").get(0);
        // The contract covers two orders of 1980.00, so its total is 3960.00 and its status starts
        // at 1.
        assertEquals("3960.00", Store.text(contract, "contractTatalAmount"));
        assertEquals(1, contract.get("status").getAsInt());

        forgetStarted();
        tapMy(home, R.id.ht_layout);
        com.talrivan.chain.ui.activity.my.ManagementContractActivity list = next(com.talrivan.chain.ui.activity.my.ManagementContractActivity.class);
        RecyclerView contracts = list.findViewById(R.id.recyclerView);
        tap(row(contracts, 0));
        com.talrivan.chain.ui.activity.my.ContractDetailsActivity detail = next(com.talrivan.chain.ui.activity.my.ContractDetailsActivity.class);
        // Contract numbers are the contract id with an HT prefix.
        assertTrue(texts(detail).contains("HT" + Store.text(contract, "id")));
        tap(detail, R.id.yulan);
        com.talrivan.chain.ui.activity.my.ContractPreviewActivity preview = next(com.talrivan.chain.ui.activity.my.ContractPreviewActivity.class);
        // The preview fetches its PDF over its own connection, so the wait is needed.
        awaitShown(preview, "preview.pdf");
        tap(preview, R.id.iv_forward);
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.et_email)).setText("lin@example.com");
        tap(mail.findViewById(R.id.btn_send));
        // The mail goes out on another thread, so the toast is awaited, and the address ends up in
        // the mails table.
        awaitToast("发送成功");
        assertEquals("lin@example.com", Store.text(store().table("mails").get(0), "mail"));
        tap(detail, R.id.dia_confirm);
        // Confirming formalises the contract: status 2.
        assertEquals(2, contract.get("status").getAsInt());

        detail.onBackPressed();
        tap(list, R.id.manegem_but);
        // Only the third order is left to pick, and its form already has the buyer from before, so
        // submitting succeeds without typing.
        tap(buyerForm(0), R.id.btn_selec);
        assertEquals("申请成功", toast());
        tap(next(com.talrivan.chain.ui.activity.my.ContractsaActivity.class), R.id.btn_back);
        JsonObject other = store().table("contracts").get(1);
        // The second contract covers one order of 1980.00.
        assertEquals("1980.00", Store.text(other, "contractTatalAmount"));
        // Back on the contract list, the new-contract button is laid out again with a height.
        assertTrue(list.findViewById(R.id.manegem_but).getHeight() > 0);
        // Row 0 is the newest contract, the second one, and its discard button opens the discard
        // form.
        tap(row(contracts, 0).findViewById(R.id.but_oon));
        com.talrivan.chain.ui.activity.my.DiscardActivity discard = next(com.talrivan.chain.ui.activity.my.DiscardActivity.class);
        tap(discard, R.id.tv_submit);
        // A reason is required before the discard is submitted.
        assertEquals("请填写废弃原因", toast());
        type(discard, R.id.et_resson, "信息填错");
        tap(discard, R.id.tv_submit);
        assertEquals("提交成功", toast());
        assertEquals(3, other.get("status").getAsInt());
        // Only the second contract is discarded, at status 3; the first stays formalised at 2.
        assertEquals(2, contract.get("status").getAsInt());
    }

    /** 选择订单: the given order rows picked, confirmed; the buyer's form that follows. */
    private static com.talrivan.chain.ui.activity.my.CustomerActivity buyerForm(int... rows) {
        // Picks the rows and confirms, then goes on from the confirmation to the buyer's form.
        tap(confirmOrders(rows), R.id.btn_selec);
        return next(com.talrivan.chain.ui.activity.my.CustomerActivity.class);
    }

    /** 选择订单: the given order rows picked; the confirmation that follows. */
    private static com.talrivan.chain.ui.activity.my.ConfirmActivity confirmOrders(int... rows) {
        com.talrivan.chain.ui.activity.my.SelectOrderActivity select = next(com.talrivan.chain.ui.activity.my.SelectOrderActivity.class);
        RecyclerView orders = select.findViewById(R.id.recyclerView);
        for (int position : rows) {
            // Each given row's root view is tapped once, which selects that order.
            tap(row(orders, position).findViewById(R.id.ll_root));
        }
        tap(select, R.id.btn_selec);
        return next(com.talrivan.chain.ui.activity.my.ConfirmActivity.class);
    }

    /** The page asks for more phones of a company; the package is priced by the server (a count over the limit clamped, two years) and ordered. */
    @Test
    public void singleServicePackageByType() {
        HomeActivity home = signIn("13912340210");
        WebViewActivity.start(home, ConstantUtil.BASE_H5 + "company");
        WebViewActivity web = next(WebViewActivity.class);
        // Twelve contacts are asked for with two listed; the page shows each listed contact by
        // name.
        web.new JsInterface().TalriVanInteraction("{\"type\":\"payType\",\"target\":\"morePhone\",\"contactsNum\":\"12\",\"company\":\"青果示例科技有限公司\","
                + "\"contactsList\":[{\"contactPhone\":\"19900005001\",\"contactPerson\":\"林小样\",\"staffType\":\"市场经理\",\"phoneSourceName\":\"官网\"},"
                + "{\"contactPhone\":\"0100-0000101\",\"contactPerson\":\"周假名\",\"staffType\":\"工程师\",\"phoneSourceName\":\"年报\"}]}");
        settle();
        WebNewSpecialActivity special = next(WebNewSpecialActivity.class);
        assertEquals("更多电话", special.topTitle.getText().toString());
        assertEquals("青果示例科技有限公司-更多电话", ((TextView) special.findViewById(R.id.more_phone)).getText().toString());
        RecyclerView people = special.findViewById(R.id.people_recyc);
        assertEquals("周假名\n", texts(row(people, 1).findViewById(R.id.name), new StringBuilder()));
        // The default price shows before any count is typed.
        assertEquals("1,980.00", special.priceNum.getText().toString());

        type(special, R.id.num_edit_price, "120");
        pause();
        // A count of 120 is over the limit and is clamped to 99.
        assertEquals("99", special.priceNumEdit.getText().toString());
        type(special, R.id.num_edit_price, "");
        // The field is emptied and the delete icon tapped, leaving it ready for the new count
        // typed next.
        tap(special.priceDelIcon);
        type(special, R.id.num_edit_price, "2");
        pause();
        // Two accounts price at 2,960.00.
        assertEquals("2,960.00", special.priceNum.getText().toString());
        tap(special.yearAddIcon);
        pause();
        // A second year doubles it: 2,960.00 × 2 = 5,920.00.
        assertEquals("5,920.00", special.priceNum.getText().toString());
        tap(special, R.id.buy);
        OrderActivity confirm = next(OrderActivity.class);
        assertTrue(texts(confirm).contains("¥ 5,920.00"));
        JsonObject order = orders("13912340210").get(0);
        assertEquals("5920.00", Store.text(order, "price"));
        assertEquals(2, order.get("accountCount").getAsInt());
        assertEquals("2", Store.text(order, "buyDuration"));
        // The order is made unpaid, with two accounts and two years.
        assertEquals(1, order.get("payStatus").getAsInt());
    }

    /**
     * The legacy membership page: the firm price (a count over the limit clamped), an order
     * left unpaid, the organisation once paid sent to its admin, a switch to another organisation
     * (the real name checked, once wrong) whose missing certification stops the purchase.
     */
    @Test
    public void legacyMembershipPage() {
        signIn("19900008003");
        // Nothing in the app starts the legacy membership page; it reads no extras: opened directly.
        ActivityController<MmemberActivity> page = Robolectric.buildActivity(MmemberActivity.class).setup();
        MmemberActivity member = page.get();
        settle();
        assertEquals(View.VISIBLE, member.firmScroll.getVisibility());
        // The firm view shows first, with the price for the default count, 1077.00.
        assertEquals("开通VIP会员，解锁 30+ 项特权", member.firmTitle.getText().toString());
        assertEquals("立即支付 ¥1077.00 元成为VIP", member.firmPayTitle.getText().toString());
        type(member, R.id.num_edit, "");
        tap(member.deleteIcon);
        // After the field is emptied and the delete icon tapped, 80 is typed, which is over the
        // limit and is clamped to 50.
        type(member, R.id.num_edit, "80");
        pause();
        assertEquals("50", member.numEdit.getText().toString());
        type(member, R.id.num_edit, "4");
        pause();
        // Four accounts price at 1436.00, 4 × 359.
        assertEquals("立即支付 ¥1436.00 元成为VIP", member.firmPayTitle.getText().toString());

        tap(member.firmPayButtonLayout);
        // The Alipay answer reports a cancel, but the order exists by then.
        awaitToast("用户中途取消");
        List<JsonObject> orders = orders("19900008003");
        assertEquals(1, orders.size());
        assertEquals("1436.00", Store.text(orders.get(0), "price"));
        assertEquals(4, orders.get(0).get("accountCount").getAsInt());
        assertEquals(1, orders.get(0).get("payStatus").getAsInt());
        markPaid(orders.get(0));
        // Once the organisation has a paid order, pay opens a dialog telling the user to ask the
        // admin instead.
        tap(member.firmPayButtonLayout);
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("贵组织已开通企业VIP，可联系管理员为您分配账号", ((TextView) paid.findViewById(R.id.dia_text_msg)).getText().toString());

        tap(member.firmLeftCard);
        assertEquals(View.VISIBLE, member.scrollView.getVisibility());
        // The personal view stays chosen through a stop and restart of the page.
        page.pause().stop().restart().resume();
        settle();
        assertEquals(View.VISIBLE, member.scrollView.getVisibility());
        tap(member.payButtonLayout);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The first dialog's confirm opens the list of organisations, which has one row here.
        tap(ask.findViewById(R.id.pri_confirm));
        Dialog firms = ShadowDialog.getLatestDialog();
        RecyclerView rows = firms.findViewById(R.id.check_layout);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(row(rows, 0).findViewById(R.id.group_click));
        tap(firms.findViewById(R.id.pri_confirm));
        // The name check dialog appears only after work on another thread, so it is awaited by
        // comparing against the organisation list dialog.
        Dialog check = awaitDialogAfter(firms);
        ((TextView) check.findViewById(R.id.firm_username)).setText("冯实例");
        tap(check.findViewById(R.id.firm_confirm));
        // A wrong real name shows the error title and does not switch.
        assertEquals(View.VISIBLE, check.findViewById(R.id.firm_errortitle).getVisibility());
        ((TextView) check.findViewById(R.id.firm_username)).setText("冯样例");
        tap(check.findViewById(R.id.firm_confirm));
        JsonObject user = store().find("users", "phone", "19900008003");
        // The right name moves the user to the other tenant, and the page shows that
        // organisation's name.
        assertEquals("t-harbor", Store.text(user, "tenant_id"));
        assertEquals("远帆虚构物流有限公司", member.firmNameText.getText().toString());

        assertEquals(View.VISIBLE, member.firmScroll.getVisibility());
        tap(member.firmPayButtonLayout);
        // That organisation lacks certification, so pay opens the dialog with its go button
        // instead of ordering.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.go_button));
        // No second order is made.
        assertEquals(1, orders("19900008003").size());
    }

    /** Single packages: a yearly one by its product (nothing chosen once), a count pack by its code; the 政企互通 page leads on to buying. */
    @Test
    public void singlePackages() {
        signIn("13912340211");
        // Nothing starts the single package screens: opened with the product, name and buy code they read.
        Intent yearly = new Intent(RuntimeEnvironment.getApplication(), AllSingleEquityActivity.class)
                .putExtra("name", "政企互通").putExtra("id", "p-302").putExtra("code", "24-1");
        // The screen reads the name, product id and buy code from the extras; code 24-1 gives a
        // yearly package.
        AllSingleEquityActivity all = Robolectric.buildActivity(AllSingleEquityActivity.class, yearly).setup().get();
        settle();
        assertEquals(View.VISIBLE, all.yearLayout.getVisibility());
        tap(all.buyButton);
        // Buying with nothing added is refused.
        assertEquals("请添加购买个数", toast());
        tap(row(all.recyclerView, 0).findViewById(R.id.icon_add));
        tap(row(all.recyclerView, 0).findViewById(R.id.icon_add));
        tap(row(all.recyclerView, 1).findViewById(R.id.icon_add));
        // Two of the first service and one of the second come to 1800.00 for one year.
        assertEquals("¥ 1800.00", all.priceView.getText().toString());
        tap(all.yearAddButton);
        // A second year doubles it to 3600.00.
        assertEquals("¥ 3600.00", all.priceView.getText().toString());
        tap(all.buyButton);
        assertTrue(texts(next(OrderActivity.class)).contains("¥ 3,600.00"));
        JsonObject order = orders("13912340211").get(0);
        assertEquals("3600.00", Store.text(order, "price"));
        // The function names join each service with its count.
        assertEquals("属地企业加量×2、政策推送专员×1", Store.text(order, "functionNames"));
        assertEquals("2", Store.text(order, "buyDuration"));

        Intent pack = new Intent(RuntimeEnvironment.getApplication(), SingleEquityActivity.class)
                .putExtra("name", "拓客名单加量包").putExtra("id", "p-301").putExtra("code", "10-2");
        SingleEquityActivity single = Robolectric.buildActivity(SingleEquityActivity.class, pack).setup().get();
        settle();
        assertEquals(View.GONE, single.yearLayout.getVisibility());
        tap(row(single.recyclerView, 1).findViewById(R.id.icon_add));
        tap(row(single.recyclerView, 0).findViewById(R.id.icon_add));
        // One of each of the two rows comes to 900.00.
        assertEquals("¥ 900.00", single.priceTotalView.getText().toString());
        tap(single.buyButton);
        next(OrderActivity.class);
        // This is the user's second order, after the yearly one.
        assertEquals("900.00", Store.text(orders("13912340211").get(1), "price"));

        SpecialNotActivity govEnt = Robolectric.buildActivity(SpecialNotActivity.class).setup().get();
        assertEquals("政企互通", govEnt.titleView.getText().toString());
        tap(govEnt.buyButton);
        // The buy button leads to the VIP packages screen, and back finishes the page.
        assertNotNull(next(NewSpecialActivity.class));
        tap(govEnt.backButton);
        assertTrue(govEnt.isFinishing());
    }

    /** The legacy invoice list of two paid orders, one invoice for both (the mail and the tax number once wrong), the list filtered by state, the detail. */
    @Test
    public void legacyInvoices() {
        HomeActivity home = signIn("19900008001");
        // Three orders are made and two paid; the legacy list shows only the two paid ones.
        List<JsonObject> orders = threeOrders(home, "19900008001");
        markPaid(orders.get(0));
        markPaid(orders.get(1));
        // Nothing starts the legacy invoice list: opened directly.
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class).setup().get();
        settle();
        assertEquals(2, tickets.recyclerView.getAdapter().getItemCount());
        // Marking both rows shows the bottom bar with the next button.
        tap(row(tickets.recyclerView, 0).findViewById(R.id.follow_more));
        tap(row(tickets.recyclerView, 1).findViewById(R.id.follow_more));
        assertEquals(View.VISIBLE, tickets.bottomLayout.getVisibility());
        tap(tickets.nextBtn);
        FirmTicketActivity form = next(FirmTicketActivity.class);
        // The form totals both orders, 3960.00, and fills in the title from the server.
        assertEquals("¥ 3960.00", form.amountText.getText().toString());
        assertEquals("账簿虚构商贸有限公司", form.headEdit.getText().toString());
        tap(form.addButton);
        // A missing mail shows the mail error first; the tax number is checked only after the mail
        // is given.
        assertEquals(View.VISIBLE, form.emailErrorText.getVisibility());
        type(form, R.id.email_edit, "piao@example.com");
        tap(form.addButton);
        assertEquals("请输入纳税人识别号", toast());
        type(form, R.id.code_value, "FAKE00000000006001");
        tap(form.addButton);
        assertEquals("申请成功", toast());
        JsonObject ticket = store().table("tickets").get(0);
        assertEquals("3960.00", Store.text(ticket, "amountMoney"));
        assertEquals(2, ticket.getAsJsonArray("orderIds").size());
        // Each order on the ticket is marked as invoiced.
        assertEquals(1, orders.get(1).get("isInvoice").getAsInt());

        tap(tickets.statusLayout);
        // Status row 3 is the issued filter, and both invoiced orders are listed under it.
        tap(row(tickets.statusList, 3).findViewById(R.id.agree_item));
        assertEquals("已开票", tickets.statusText.getText().toString());
        assertEquals(2, tickets.recyclerView.getAdapter().getItemCount());
        tap(row(tickets.recyclerView, 0).findViewById(R.id.firm_follow));
        TicketValueActivity detail = next(TicketValueActivity.class);
        assertEquals("¥ 3960.00", detail.amountValue.getText().toString());
        assertEquals("FAKE00000000006001", detail.taxpayerIdValue.getText().toString());
        // Invoice numbers are the ticket id with a PJ prefix.
        assertEquals("PJ" + Store.text(ticket, "id"), detail.invoiceNumberValue.getText().toString());
    }

    /** The invoice's order details (as the apply screen opens them): a row's chosen service stays chosen after the row is scrolled away and back. */
    @Test
    public void invoiceOrderDetailsKeepAChoiceScrolledAway() {
        ArrayList<InvoiceOrderBean> orders = new ArrayList<>();
        // Twelve orders of 100.00, more than the screen shows at once, which gives the 1200.00
        // total passed in.
        for (int i = 0; i < 12; i++) {
            InvoiceOrderBean order = new InvoiceOrderBean();
            order.setOrderId("o" + i);
            order.setProductName("样例套餐" + i);
            order.setServiceName("技术服务");
            order.setNumber(1);
            order.setBuyNumber(1);
            order.setPrice("100.00");
            order.setTotalPrice("100.00");
            orders.add(order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceOrderActivity.class)
                .putExtra("orderType", 2).putExtra("totalPrice", "1200.00").putExtra("orderData", orders);
        InvoiceOrderActivity details = Robolectric.buildActivity(InvoiceOrderActivity.class, intent).setup().get();
        settle();
        RecyclerView list = details.findViewById(R.id.recycler_view);
        // Tapping the data image on row 0 switches that row's service.
        tap(row(list, 0).findViewById(R.id.data_image));
        // Asking for the last row moves the list, so row 0 is scrolled away and must be bound
        // again when it is fetched next.
        row(list, 11);
        // Row 0 is bound again still selected.
        assertTrue(row(list, 0).findViewById(R.id.data_image).isSelected());
        tap(details, R.id.confirm);
        // The chosen list comes back in the result intent under order_data.
        List<InvoiceOrderBean> chosen = (List<InvoiceOrderBean>) shadowOf(details).getResultIntent().getSerializableExtra("order_data");
        assertEquals("数据服务", chosen.get(0).getServiceName());
        assertEquals("技术服务", chosen.get(1).getServiceName());
        // Only the first order's service changed; its buy count is still 1, and the second order
        // keeps its technical service.
        assertEquals(1, chosen.get(0).getBuyNumber());
    }
}
