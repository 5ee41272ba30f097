/*
 * Both buttons read the number from the result's mobile list at the tapped position, and both fall
 * back to the more-phones prompt while agreed[0] is false. The WeChat path goes through a
 * confirmation dialog built from a reused layout whose message text is replaced. Only that
 * dialog's confirm button copies the number and launches WeChat. Taps on any other child view are
 * ignored.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.wxshare.WxShareHelper;

/**
 * Child-click handler for the mobile list. The wx button copies the number for WeChat and the call
 * button opens the dialer; both are gated on agreed[0].
 */
public class PhoneItemChildClickListener implements OnItemChildClickListener {
    public final ContactPhoneCallback contactPhoneCallback;
    public final PhoneBean bean;

    public PhoneItemChildClickListener(ContactPhoneCallback callback, PhoneBean bean) {
        this.contactPhoneCallback = callback;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.wx) {
            MsgAgreeCallback msgAgreeCallback = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
            if (!msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(bean, msgAgreeCallback.activity, msgAgreeCallback.extraText, msgAgreeCallback.dialog);
            } else {
                // The reused layout is inflated without a parent because AlertDialog.setView
                // attaches it.
                View dialogView = LayoutInflater.from(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity).inflate(R.layout.dialog_clear_history, null, false);
                TextView tvDeleteRecord = dialogView.findViewById(R.id.tv_delete_record);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
                tvDeleteRecord.setTextColor(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity.getResources().getColor(R.color.color_848C99));
                tvDeleteRecord.setText("已复制手机号码, 请粘贴到微信搜索框");
                AlertDialog dialog = new AlertDialog.Builder(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity).create();
                // Makes the window background transparent so that only what the inflated layout
                // draws is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(dialogView);
                dialog.show();
                // The size is applied after show(), because a size set before showing can be
                // replaced. For example, a 1080-pixel-wide screen gives a width of 864 pixels, and
                // the height follows the content.
                dialog.getWindow().setLayout((int) ((double) ScreenUtils.getScreenWidth(contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback.activity) * 0.8), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                // The activity is held in a final local so the confirm lambda can use it.
                final BaseActivity activity = msgAgreeCallback.activity;
                // 确认后复制手机号码到剪贴板
                btnConfirm.setOnClickListener(v -> {
                    // The dialog closes first. The number then goes to the primary clip under the
                    // label "text" before WeChat is opened.
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", bean.getData().getCompanyContactPhoneList().get(position).getContactPhone());
                    clipboard.setPrimaryClip(clip);
                    WxShareHelper.openWeChat();
                });
            }
        } else if (view.getId() == R.id.call) {
            MsgAgreeCallback msgAgreeCallback = contactPhoneCallback.tagSelectListener.souDataCallback.msgAgreeCallback;
            if (!msgAgreeCallback.agreed[0]) {
                ContactPhoneDialogs.launchMorePhone(bean, msgAgreeCallback.activity, msgAgreeCallback.extraText, msgAgreeCallback.dialog);
            } else {
                // This is the same dial path as the landline listener, but it indexes into the
                // mobile list.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().getCompanyContactPhoneList().get(position).getContactPhone()));
                msgAgreeCallback.activity.startActivity(dialIntent);
            }
        }
    }
}
