/*
 * Built either from a PhoneInfoCallback or from a ContactInfoCallback, and the two handlers repeat
 * the same steps through different routes to the activity, the agreement flag and the more-phone
 * dialog. In the WeChat path, a reused confirmation layout is inflated and shown in a transparent,
 * screen-relative AlertDialog, and nothing is copied until its confirm button is pressed; cancel
 * only dismisses. The dialer path builds a tel URI from the tapped row and hands it to the system
 * dialer.
 */
package app.contact;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import app.wxshare.WxShareHelper;

/**
 * Handles the WeChat and call buttons in the mobile list. Both need agreed[0]; otherwise the
 * more-phone dialog opens. Position indexes the phone list of the stored response.
 * Child-click handler for the phone browse list. The wx view copies the number and opens WeChat;
 * the call view opens the dialer. Both check agreement first and open launchMorePhone if it is
 * missing.
 * onItemChildClick runs both handlers; each acts only for the callback that built it.
 */
public class ContactItemChildClickListener implements OnItemChildClickListener {
    /**
     * Set only by the first constructor. They are null when the ContactInfoCallback constructor
     * was used, which makes onItemChildClick return after the info handler.
     */
    public PhoneInfoCallback phoneInfoCallback;
    public PhoneBean phoneBean;
    /**
     * Set only by the second constructor; a null value makes onInfoItemChildClick return at once.
     */
    public ContactInfoCallback infoCallback;
    public PhoneBean bean;

    public ContactItemChildClickListener(PhoneInfoCallback phoneInfoCallback, PhoneBean phoneBean) {
        this.phoneInfoCallback = phoneInfoCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The info handler runs first. Since each constructor sets only one callback pair, at most
        // one handler acts on a tap.
        onInfoItemChildClick(adapter, view, position);
        if (phoneInfoCallback == null) return;
        int id = view.getId();
        if (id == R.id.wx) {
            if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText,
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
            } else {
            // The clear-history layout is reused, with its message replaced by the copy prompt.
            // With a null root, the layout's own root params are ignored and the dialog decides
            // the size.
            View v =
                LayoutInflater.from(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.dialog_clear_history, null, false);
                TextView textView = v.findViewById(R.id.tv_delete_record);
                Button btCancel = v.findViewById(R.id.btn_cancel);
                Button btConfirm = v.findViewById(R.id.btn_confirm);
                textView.setTextColor(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getColor(R.color.color_848C99));
                textView.setText("已复制手机号码, 请粘贴到微信搜索框");
                AlertDialog dialog = new AlertDialog.Builder(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).create();
                // A transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(v);
                dialog.show();
                // The size is set after show() because the dialog applies its default window
                // layout when it is shown. At 0.8 of the screen width, a 1080 px wide screen gives
                // an 864 px dialog.
                dialog.getWindow().setLayout(
                    (int) (ScreenUtils.getScreenWidth(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                btCancel.setOnClickListener(v1 -> dialog.dismiss());
                // The activity is read into a local once so the confirm lambda can capture it.
                BaseActivity activity = phoneInfoCallback.souDataCallback.msgAgreeCallback.activity;
                btConfirm.setOnClickListener(v12 -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    // position is read when confirm is pressed, against the mobile list of the
                    // response given at construction, so position 0 copies the first mobile
                    // number.
                    ClipData clip = ClipData.newPlainText("text",
                        phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone());
                    clipboard.setPrimaryClip(clip);
                    WxShareHelper.openWeChat();
                });
            }
        } else if (id == R.id.call) {
            if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText,
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
            } else {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                    phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone())));
            }
        }
    }

    public ContactItemChildClickListener(ContactInfoCallback infoCallback, PhoneBean bean) {
        this.infoCallback = infoCallback;
        this.bean = bean;
    }
    /**
     * Same steps as the phoneInfoCallback branch, but the activity, the agreement flag and the
     * dialog are reached one level deeper through clickListener, and an early return replaces the
     * else branch.
     */
    public void onInfoItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (infoCallback == null) return;
        if (view.getId() == R.id.wx){
            if (!infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]){
                ContactPhoneDialogs.launchMorePhone(bean, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
                return;
            }
            final View wxView = LayoutInflater.from(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.dialog_clear_history, null, false);
            TextView title = wxView.findViewById(R.id.tv_delete_record);
            Button cancel = wxView.findViewById(R.id.btn_cancel);
            Button confirm = wxView.findViewById(R.id.btn_confirm);
            title.setTextColor(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getColor(R.color.color_848C99));
            title.setText("已复制手机号码, 请粘贴到微信搜索框");
            final AlertDialog dialog = new AlertDialog.Builder(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setView(wxView);
            dialog.show();
            // Same sizing as the other branch: a 720 px wide screen gives a 576 px dialog.
            int width = (int) (ScreenUtils.getScreenWidth(infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity) * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancel.setOnClickListener(view13 -> dialog.dismiss());
            // Captured in a local for the confirm lambda, as in the other branch.
            BaseActivity activity = infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity;
            confirm.setOnClickListener(view1 -> {
                dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("text", ((PhoneBean.DataBean.CompanyContactPhoneListBean) bean.getData().getCompanyContactPhoneList().get(position)).getContactPhone());
                // The clip replaces whatever was on the clipboard before WeChat is opened, so the
                // user can paste the number there.
                clipboard.setPrimaryClip(clip);
                WxShareHelper.openWeChat();
            });
        } else if (view.getId() == R.id.call){
            if (!infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.agreed[0]){
                ContactPhoneDialogs.launchMorePhone(bean, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.extraText, infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.dialog);
                return;
            }
            // The literal action string is the value of Intent.ACTION_DIAL, so this behaves like
            // the dialer call in the other branch.
            infoCallback.clickListener.phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((PhoneBean.DataBean.CompanyContactPhoneListBean) bean.getData().getCompanyContactPhoneList().get(position)).getContactPhone())));
        }
    }
}
