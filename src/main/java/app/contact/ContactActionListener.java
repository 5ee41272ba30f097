/*
 * Serves the wx and call buttons inside a contact row. After agreement, wx shows a confirm dialog;
 * its confirm button copies the row's phone number to the clipboard and calls
 * WxShareHelper.openWeChat. The call button opens the dialer with that number. Each number is read
 * from phoneBean's company contact list at the event's position.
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

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.wxshare.WxShareHelper;

/**
 * Handles the WeChat and call buttons inside a row. Both are gated on agreed[0]; without it,
 * launchMorePhone is shown instead.
 */
public class ContactActionListener implements OnItemChildClickListener {

    public final CompanyContactCallback companyContact;
    public final PhoneBean phoneBean;

    public ContactActionListener(CompanyContactCallback companyContact, PhoneBean phoneBean) {
        this.companyContact = companyContact;
        this.phoneBean = phoneBean;
    }


    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.wx) {
            if (!companyContact.loadClickListener.souDataCallback.msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.extraText, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.dialog);
            } else {
                AlertDialog.Builder msgDia = new AlertDialog.Builder(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity);
                // The dialog_clear_history layout is reused; only its message text and colour are
                // changed.
                View viewDia = LayoutInflater.from(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.dialog_clear_history, null, false);
                TextView textView = viewDia.findViewById(R.id.tv_delete_record);
                Button btCancel = viewDia.findViewById(R.id.btn_cancel);
                Button btSure = viewDia.findViewById(R.id.btn_confirm);
                textView.setTextColor(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getResources().getColor(R.color.color_848C99));
                textView.setText("已复制手机号码, 请粘贴到微信搜索框");
                // The dialog is built before the view is attached with setView, and the window is
                // styled on the built dialog.
                AlertDialog dialogWechat = msgDia.create();
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialogWechat.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogWechat.setView(viewDia);
                dialogWechat.show();
                // Width is 80% of the screen, cast down to int, so 1080 px gives 864. Height wraps
                // the content. This runs after show().
                dialogWechat.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                btCancel.setOnClickListener(v -> dialogWechat.dismiss());
                // Nothing is copied unless this button is pressed; cancel only dismisses.
                btSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogWechat.dismiss();
                        ClipboardManager intentClip = (ClipboardManager) companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is "text"; position is the value captured from the tap
                        // that opened the dialog.
                        ClipData clipData = ClipData.newPlainText("text", phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone());
                        intentClip.setPrimaryClip(clipData);
                        WxShareHelper.openWeChat();
                    }
                });
            }
        } else if (view.getId() == R.id.call) {
            if (!companyContact.loadClickListener.souDataCallback.msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.extraText, companyContact.loadClickListener.souDataCallback.msgAgreeCallback.dialog);
            } else {
                // ACTION_DIAL only fills the number into the dialer, so the user still places the
                // call and no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone()));
                companyContact.loadClickListener.souDataCallback.msgAgreeCallback.activity.startActivity(intent);
            }
        }
    }
}
