package app.contact;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
 * Handles the WeChat and call buttons in the mobile list. Both need vipEnabled[0]; otherwise the
 * more-phone dialog opens. Position indexes the phone list of the stored response.
 */
public class ContactItemChildClickListener implements OnItemChildClickListener {
    public final PhoneInfoCallback phoneInfoCallback;
    public final PhoneBean phoneBean;

    public ContactItemChildClickListener(PhoneInfoCallback phoneInfoCallback, PhoneBean phoneBean) {
        this.phoneInfoCallback = phoneInfoCallback;
        this.phoneBean = phoneBean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.wx) {
            if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.vipEnabled[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.companyName,
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.bottomDialog);
            } else {
            // The dialog_clear_history layout is reused, with its message text and colour
            // replaced.
            View v =
                LayoutInflater.from(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.dialog_clear_history, null, false);
                TextView textView = v.findViewById(R.id.tv_delete_record);
                Button btCancel = v.findViewById(R.id.btn_cancel);
                Button btConfirm = v.findViewById(R.id.btn_confirm);
                textView.setTextColor(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.getResources().getColor(R.color.color_848C99));
                textView.setText("已复制手机号码, 请粘贴到微信搜索框");
                AlertDialog dialog = new AlertDialog.Builder(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity).create();
                // A transparent window background lets the inflated layout's own background show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(v);
                dialog.show();
                // The size is set after show(). Width is 80% of the screen, cast down to int; for
                // example, a 1080 px screen gives 864 px.
                dialog.getWindow().setLayout(
                    (int) (ScreenUtils.getScreenWidth(phoneInfoCallback.souDataCallback.msgAgreeCallback.activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                btCancel.setOnClickListener(v1 -> dialog.dismiss());
                // Held in a local so the confirm lambda can use it.
                BaseActivity activity = phoneInfoCallback.souDataCallback.msgAgreeCallback.activity;
                // Nothing is copied unless the user confirms. Cancel only dismisses the dialog.
                btConfirm.setOnClickListener(v12 -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text",
                        phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone());
                    clipboard.setPrimaryClip(clip);
                    // WeChat is opened only after the clipboard holds the number, so it can be
                    // pasted straight away.
                    WxShareHelper.openWeChat();
                });
            }
        } else if (id == R.id.call) {
            if (!phoneInfoCallback.souDataCallback.msgAgreeCallback.vipEnabled[0]) {
                ContactPhoneDialogs.launchMorePhone(phoneBean, phoneInfoCallback.souDataCallback.msgAgreeCallback.activity, phoneInfoCallback.souDataCallback.msgAgreeCallback.companyName,
                    phoneInfoCallback.souDataCallback.msgAgreeCallback.bottomDialog);
            } else {
                // This only fills in the dialer, as on the landline list.
                phoneInfoCallback.souDataCallback.msgAgreeCallback.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                    phoneBean.getData().getCompanyContactPhoneList().get(position).getContactPhone())));
            }
        }
    }
}
