/*
 * Fills a business-card chat bubble from a MemberCardMessageBean and turns a tap on the bubble
 * into two server requests, one after the other. Binding reads the card fields into local strings,
 * shows or hides the phone, email and address icons depending on whether each value is present,
 * loads two images with Glide and shortens long post and department texts. On a tap, the share id
 * for the card is fetched first. Only when that succeeds is the card's basic info fetched; its
 * deletion and visibility flags, together with the viewer's stored user id, decide whether
 * WebViewActivity opens the card page or a toast is shown.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.ShareidBean;
import com.tencent.qcloud.tuicore.bean.VcardBasicInfoByIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MemberCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.Utils;

public class MemberCardMessageHolder extends MessageContentHolder {

    public MemberCardMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.card_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Views are looked up on every bind rather than cached in the constructor, so each call
        // works on whatever layout the row currently holds.
        ImageView img = itemView.findViewById(R.id.img);
        TextView my_title = itemView.findViewById(R.id.my_title);
        TextView name = itemView.findViewById(R.id.name);
        TextView post = itemView.findViewById(R.id.post);
        TextView firm = itemView.findViewById(R.id.firm);
        TextView phone = itemView.findViewById(R.id.phone);
        TextView email = itemView.findViewById(R.id.email);
        TextView add = itemView.findViewById(R.id.add);
        TextView nick = itemView.findViewById(R.id.nick);
        ImageView logo = itemView.findViewById(R.id.logo);
        ImageView card_phone = itemView.findViewById(R.id.card_phone);
        ImageView card_email = itemView.findViewById(R.id.card_email);
        ImageView card_add = itemView.findViewById(R.id.card_add);

        // Empty defaults let a message of another bean type still bind, with every text blank.
        // ifOpened defaults to "1", which later sends the not-viewable branch to the toast rather
        // than to the page.
        String id = "";
        String dept = "";
        String post1 = "";
        String userName = "";
        String company = "";
        String address = "";
        String accountName = "";
        String accountAvatar = "";
        String accountImId = "";
        String avatar = "";
        String phoneNo = "";
        String emailStr = "";
        String ifOpened="1";
        if (msg instanceof MemberCardMessageBean) {
            MemberCardMessageBean cardMessageBean = (MemberCardMessageBean)msg;
            id = cardMessageBean.getCardId();
            post1 = cardMessageBean.getPost();
            userName = cardMessageBean.getUserName();
            dept = cardMessageBean.getDept();
            company = cardMessageBean.getCompany();
            accountName = cardMessageBean.getAccountName();
            accountAvatar = cardMessageBean.getAccountAvatar();
            accountImId = cardMessageBean.getImAccount();
            avatar = cardMessageBean.getAvatar();
            phoneNo = cardMessageBean.getPhone();
            emailStr = cardMessageBean.getEmail();
            address = cardMessageBean.getAddress();
            ifOpened = cardMessageBean.getIfOpened();
        }
        // The anonymous callbacks below capture these values, so they must be effectively final
        // copies of the locals.
        final String finalId = id;
        final String finalImAccount = accountImId;
        final String finalIfOpened = ifOpened;

        // The logged-in user's id, read from shared storage with an empty default. After a tap it
        // is compared with the card's IM account so that the card's owner can always open the
        // card.
        String userAccountId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");

        // The title view is shown only when the card's IM account is the account that sent this
        // message.
        if (accountImId.equals(msg.getV2TIMMessage().getSender())){
            my_title.setVisibility(View.VISIBLE);
        }else{
            my_title.setVisibility(View.GONE);
        }
        // Each contact icon is hidden when its value is null or empty, so no bare icon appears
        // next to a blank line.
        if (TextUtils.isEmpty(phoneNo)){
            card_phone.setVisibility(View.GONE);
        }else{
            card_phone.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(emailStr)){
            card_email.setVisibility(View.GONE);
        }else{
            card_email.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(address)){
            card_add.setVisibility(View.GONE);
        }else{
            card_add.setVisibility(View.VISIBLE);
        }

        // Glide is given the application context, so the load is tied to the application rather
        // than to the screen that shows the list.
        Glide.with(TUILogin.getAppContext()).load(avatar).into(img);

        firm.setText(!TextUtils.isEmpty(company)?company:"");

        name.setText(userName);

        // Post and department are each cut to six characters plus "..." and null becomes "". For
        // example, "Senior Engineer" (15 characters) becomes "Senior...".
        if (TextUtils.isEmpty(post1)) {
            post1 = "";
        }else {
            if (post1.length()>6){
                post1 = post1.substring(0,6)+"...";
            }
        }
        if (TextUtils.isEmpty(dept)) {
            dept = "";
        }else {
            if (dept.length()>6){
                dept = dept.substring(0,6)+"...";
            }
        }

        // Whichever parts remain are joined. Both empty gives an empty line, and either one alone
        // is shown without a separator. Both present gives, for the example above with department
        // "Sales", "Senior...|Sales".
        if (TextUtils.isEmpty(post1) && TextUtils.isEmpty(dept)) {
            post.setText("");
        } else if (!TextUtils.isEmpty(post1) && TextUtils.isEmpty(dept)) {
            post.setText(post1);
        } else if (TextUtils.isEmpty(post1) && !TextUtils.isEmpty(dept)) {
            post.setText(dept);
        } else {
            post.setText(post1 + "|" + dept );
        }
        add.setText(address);
        email.setText(TextUtils.isEmpty(emailStr)?"":emailStr);
        phone.setText(TextUtils.isEmpty(phoneNo)?"":phoneNo);

        Glide.with(TUILogin.getAppContext()).load(accountAvatar).into(logo);
        nick.setText(!TextUtils.isEmpty(accountName)?accountName:"");

        // The tap handler on the bubble frame is registered again on every bind, and each tap
        // starts a fresh request chain.
        RxViewUtil.RxViewOnclick(msgContentFrame, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // First request: the share id for this card id. On error or failure, only the
                // message is shown as a toast and nothing opens.
                HttpGetMessage.getInstance().getVcardShareId(finalId, new ModelCallback<ShareidBean>() {
                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }

                    @Override
                    public void onSuccess(ShareidBean shareidBean) {
                        // The second request runs only after the share id arrives, because every
                        // page URL below needs shareidBean. Its error and failure paths still open
                        // the page, so a failed info lookup does not stop the viewer.
                        HttpGetMessage.getInstance().getVcardBasicInfoById(finalId, new ModelCallback<VcardBasicInfoByIdBean>() {
                            @Override
                            public void onError(String message) {
                                // The URL joins ConstantUtil.LINGXIAOXI_MPZF with these query
                                // parameters: the value from getData().getPrice() of the share-id
                                // response as shareId, the stored access token (empty if absent)
                                // and the status bar height. Type 1 goes to WebViewActivity in the
                                // same bundle. This block is repeated in every branch that opens
                                // the page.
                                Bundle bundle = new Bundle();
                                String url = "";
                                url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                bundle.putString("url", url);
                                bundle.putInt("type",1);
                                TUICore.startActivity("WebViewActivity", bundle);
                            }

                            @Override
                            public void onFailure(String message) {
                                Bundle bundle = new Bundle();
                                String url = "";
                                url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                bundle.putString("url", url);
                                bundle.putInt("type",1);
                                TUICore.startActivity("WebViewActivity", bundle);
                            }

                            @Override
                            public void onSuccess(VcardBasicInfoByIdBean data) {
                                // A null response opens the page, as the failure paths do.
                                // Otherwise an isDeleted of 1 ends here with the
                                // deleted-by-creator toast for every viewer, the owner included.
                                if (data != null){
                                    //1已经删除
                                    if (data.getData().getIsDeleted()==1){
                                        ToastUtil.toastLongMessage("已被创建者删除");
                                    }else {
                                        // When the card's IM account matches the stored user id,
                                        // the viewer owns the card, and it opens even if it is
                                        // marked not viewable.
                                        if (finalImAccount.equals(userAccountId)){
                                            Bundle bundle = new Bundle();
                                            String url = "";
                                            url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                            bundle.putString("url", url);
                                            bundle.putInt("type",1);
                                            TUICore.startActivity("WebViewActivity", bundle);
                                        }else {
                                            // For any other viewer, a server ifOpened of 0 marks
                                            // the card as not viewable, and any other value opens
                                            // it.
                                            if (data.getData().getIfOpened() == 0) { //0不可查看
                                                // A card marked not viewable still opens when the
                                                // message itself carried ifOpened "0". Any other
                                                // message value, including the "1" default, shows
                                                // the deleted toast instead.
                                                if (finalIfOpened.equals("0")) {
                                                    Bundle bundle = new Bundle();
                                                    String url = "";
                                                    url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                                    bundle.putString("url", url);
                                                    bundle.putInt("type",1);
                                                    TUICore.startActivity("WebViewActivity", bundle);
                                                } else {
                                                    ToastUtil.toastLongMessage("已被创建者删除");
                                                }
                                            }else {
                                                Bundle bundle = new Bundle();
                                                String url = "";
                                                url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                                bundle.putString("url", url);
                                                bundle.putInt("type",1);
                                                TUICore.startActivity("WebViewActivity", bundle);
                                            }
                                        }
                                    }
                                }else {
                                    Bundle bundle = new Bundle();
                                    String url = "";
                                    url = ConstantUtil.LINGXIAOXI_MPZF + "?shareId=" + shareidBean.getData().getPrice() + "&token=" + ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,"") + "&statusBarHeight=" + Utils.getStatusBarHeight();
                                    bundle.putString("url", url);
                                    bundle.putInt("type",1);
                                    TUICore.startActivity("WebViewActivity", bundle);
                                }
                            }
                        });
                    }
                });
            }
        });

        // After the handler is attached, the frame is set clickable and given the white colour
        // from resources.
        msgContentFrame.setClickable(true);
        msgContentFrame.setBackgroundColor(TUILogin.getAppContext().getColor(R.color.white));
    }
}
