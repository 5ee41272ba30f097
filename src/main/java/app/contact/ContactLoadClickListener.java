package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;

/**
 * 公司联系方式点击事件
 */
public class ContactLoadClickListener implements View.OnClickListener {
    public final SouDataCallback souDataCallback;

    public ContactLoadClickListener(SouDataCallback souDataCallback) {
        this.souDataCallback = souDataCallback;
    }

    /**
     * Switches to the mobile tab before requesting: the phone label goes dark, the landline label
     * grey, and the phone list becomes visible. The callback's empty-view check then sees the
     * phone list as visible.
     */
    @Override
    public void onClick(View v) {
        souDataCallback.msgAgreeCallback.phoneTabLabel.setTextColor(souDataCallback.msgAgreeCallback.activity.getColor(R.color.color_1f2329));
        souDataCallback.msgAgreeCallback.teleTabLabel.setTextColor(souDataCallback.msgAgreeCallback.activity.getColor(R.color.color_848C99));
        souDataCallback.msgAgreeCallback.phoneListLayout.setVisibility(View.VISIBLE);
        souDataCallback.msgAgreeCallback.teleListLayout.setVisibility(View.INVISIBLE);
        // loaded[0] is reset before each request. contactKeys[0] is passed as the query key.
        souDataCallback.msgAgreeCallback.loaded[0] = false;
        HttpGetMessage.getInstance().companyContactPhone(souDataCallback.msgAgreeCallback.companyId,
            souDataCallback.msgAgreeCallback.contactKeys[0], false, new CompanyContactCallback(this));
    }
}
