/*
 * Recolors the subtitle and hint, shows viewOne, and starts the company contact request, whose
 * result CompanyContactCallback draws into the panel.
 */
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

    @Override
    public void onClick(View v) {
        souDataCallback.msgAgreeCallback.subtitleView.setTextColor(souDataCallback.msgAgreeCallback.activity.getColor(R.color.color_1f2329));
        souDataCallback.msgAgreeCallback.hintView.setTextColor(souDataCallback.msgAgreeCallback.activity.getColor(R.color.color_848C99));
        // viewOne must be visible before the response arrives, because CompanyContactCallback
        // checks it to decide whether to show the empty view. INVISIBLE keeps viewThree's space in
        // the layout.
        souDataCallback.msgAgreeCallback.viewOne.setVisibility(View.VISIBLE);
        souDataCallback.msgAgreeCallback.viewThree.setVisibility(View.INVISIBLE);
        // expandedFlags[0] is reset before each request. phoneNumbers[0] is passed as the query key.
        souDataCallback.msgAgreeCallback.expandedFlags[0] = false;
        // A new callback is created on each click, each one bound to this listener.
        HttpGetMessage.getInstance().companyContactPhone(souDataCallback.msgAgreeCallback.companyId,
            souDataCallback.msgAgreeCallback.phoneNumbers[0], false, new CompanyContactCallback(this));
    }
}
