/*
 * Shows another user's electronic business card and the actions around it: WeChat sharing,
 * forwarding, adding or deleting the friend, and switching the viewer's own identity. initViews
 * binds the views and reads the ids from the intent. initEvents then branches on the stored tenant
 * type, loading the card through oneCard for "1" and otherwise handing personalBusinessCard's
 * result to CardInfoCallback. A picked identity flows through switchSelectedFirm,
 * FirmSelectObserver, ChangeFirmCallback and possibly verifyRealName into saveLoginInfo.
 * saveLoginInfo rewrites the stored session and re-runs initEvents.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.OneFriendCardBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.WxShapeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.FirmAdapter;
import app.util.InputValidator;
import app.wxshare.WxShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Views and card data are public because the package's callback classes read and change them
 * through this activity.
 */
public class OtherCardActivity extends BaseActivity {

    public ViewGroup titleLayout;    //标题布局
    public TextView titleView;   //标题

    public ImageView backView;   //返回
    public TextView nameView;      //姓名
    public TextView postView;  //岗位
    public TextView phoneView;     //手机号
    public TextView emailView;     //邮箱
    public TextView cityView;  //地址

    public TextView firmNameView;  //企业名称
    public ImageView firmLogoView; //企业logo
    public ImageView forwardView;  //转发
    public ImageView wxView;   //分享

    public ConstraintLayout bottomLayout;
    public Button addButton;      //添加好友
    public ImageView removeView;  //删除好友
    public Button sendButton;     //发消息

    public FirmAdapter firmAdapter;//个人身份选择

    public String userId;  //用户id
    public String tenantId;    //企业id
    public String imUserId;    //IM用户id
    public String realName;    //姓名
    public String phone;   //电话
    public String email;   //邮箱
    public String address; //地址
    public String imAccount;   //IM账号

    /**
     * Not assigned anywhere in this class. buildWxShareCard reads it when the tenant type is not
     * "1", and AcceptCallback and SendFriendRequestTask read it too.
     */
    public FriendCardBean friendCardBean;  //用户名片数据
    /**
     * Set by the oneCard response in initEvents; buildWxShareCard reads it when the tenant type is
     * "1".
     */
    public OneFriendCardBean oneCardBean;  //个人身份下的名片数据

    /**
     * avatar, tenantName and postName are set from the oneCard response and reused by
     * buildWxShareCard. postName stays null until a response sets it, which keeps the WeChat share
     * click from doing anything.
     */
    public String avatar;
    public String tenantName;
    public String postName;
    /**
     * onActivityResult forwards only element 0 of this list and returns early while it is empty.
     */
    public List<V2TIMMessage> selectedMessages = new ArrayList<>();
    public TextView firmNameErrorView;




    @Override
    public int getLayoutId() {
        return R.layout.activity_other_card;
    }

    /**
     * Intent extras are read in initViews instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    //初始化view
    @Override
    public void initViews() {

        // removeView's click is wired once in initViews, while the other click handlers are set in
        // initEvents each time it runs.
        titleLayout = findViewById(R.id.top_tit);
        titleView=  findViewById(R.id.top_title);
        backView = findViewById(R.id.top_return);
        nameView = findViewById(R.id.user_name);
        postView = findViewById(R.id.user_post);
        phoneView = findViewById(R.id.user_phone);
        emailView  =  findViewById(R.id.user_email);
        cityView = findViewById(R.id.user_city);
        firmLogoView = findViewById(R.id.user_firm);
        firmNameView = findViewById(R.id.user_firmname);
        forwardView = findViewById(R.id.forword_img);
        wxView = findViewById(R.id.wx_img);
        bottomLayout = findViewById(R.id.bottom_layout);
        addButton = findViewById(R.id.firm_add);
        removeView = findViewById(R.id.remove);
        sendButton = findViewById(R.id.firm_send);
        RxViewUtil.RxViewOnclick(removeView,this::onRemoveClick);

        firmNameErrorView =  findViewById(R.id.firm_name_error);



        titleView.setText("电子名片");
        intervalTop(titleLayout);
        RxViewUtil.RxViewOnclick(backView,this::onBackClick);

        // These extras must be read before initEvents, whose requests use tenantId, userId and
        // imAccount. deleteFriend reads the ImUserId extra again directly from the intent.
        userId = getIntent().getStringExtra("userId");
        tenantId  = getIntent().getStringExtra("tenantId");
        imUserId = getIntent().getStringExtra("ImUserId");
        imAccount = getIntent().getStringExtra("imAccount");

    }

    private void onBackClick(){
        finish();
    }


    //设置view的隐藏或者显示
    @Override
    public void initEvents() {


        //分享名片到微信
        RxViewUtil.RxViewOnclick(wxView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Created on every click, only to check whether WeChat is installed before
                // building the share card.
                IWXAPI api = WXAPIFactory.createWXAPI(OtherCardActivity.this, "YOUR_WECHAT_APP_ID", true);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.toastLongMessage("请先安装微信");
                }else if (postName != null) {
                    buildWxShareCard();
                }
            }
        });

        //判断角色信息是不是个人名片
        String tenantType = ShareUtils.getString(this,ConstantUtil.USER_TENANTTYPE,"");
        // Tenant type "1" hides the delete button, enables forwarding and loads the card through
        // oneCard. Any other value, including the empty default, shows the delete button and loads
        // through personalBusinessCard.
        if (tenantType.equals("1")){
            removeView.setVisibility(View.GONE);

            //转发按钮
            RxViewUtil.RxViewOnclick(forwardView,()->{
                // Forwarding first counts the viewer's identities, with the same rule as the add
                // button.
                checkFirmCount();

            });

            //展示企业用户角色名片
            HttpGetMessage.getInstance().oneCard(tenantId, userId, new ModelCallback<OneFriendCardBean>() {
                @Override
                public void onSuccess(OneFriendCardBean data) {
                    oneCardBean = data;
                    //姓名
                    realName = data.getData().getRealName();

                    //添加按钮
                    RxViewUtil.RxViewOnclick(addButton,()->{
                        loadFirmsForUser();
                    });

                    //企业跳转到h5页面
                    RxViewUtil.RxViewOnclick(firmNameView,()->{
                        // Passes the whole response so the company id can be read when the name is
                        // tapped.
                        openCompanyInfo(data);

                    });

                    // An empty real name shows 未实名 instead of a blank.
                    if (realName.equals("")){
                        nameView.setText("未实名");
                    }else {
                        nameView.setText(realName);
                    }

                    //头像
                    avatar  = data.getData().getAvatar();
                    // Glide loads the avatar into the logo view and falls back to the icon
                    // drawable if loading fails.
                    Glide.with(OtherCardActivity.this)
                            .load(avatar)
                            .error(getResources().getDrawable(R.drawable.icon))
                            .into(firmLogoView);

                    //企业简称
                    tenantName = data.getData().getTenantName();
                    firmNameView.setText(tenantName);

                    //岗位
                    postName = data.getData().getPostName();
                    // An empty post leaves the post view as the layout sets it.
                    if (!postName.equals("")){
                        postView.setText(postName);
                    }

                    //手机号
                    String phone = data.getData().getPhone();
                    // Keeps the first three and the last four characters of an 11-digit number:
                    // 12345678901 becomes 123****8901. The number must have at least 11
                    // characters.
                    String phone1 = phone.substring(0,3)+"****"+phone.substring(7,11);
                    phoneView.setText(phone1);

                    //邮箱
                    String allEmail = data.getData().getEntEmail();
                    if (allEmail.equals("")){
                        emailView.setText("该用户暂未设置");
                    }else {
                        int index = allEmail.indexOf("@");
                        allEmail = allEmail.substring(index);
                        allEmail = "********"+allEmail;
                        emailView.setText(allEmail);
                    }

                    //地址
                    String address = data.getData().getAddress();
                    // An empty address shows a fixed placeholder text.
                    if (address.equals("")){
                        cityView.setText("暂无企业/组织经营地址");
                    }else {
                        cityView.setText(address);
                    }

                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });


        } else {

            removeView.setVisibility(View.VISIBLE);



            // The viewer's stored IM id goes in as the third argument. The result goes to
            // CardInfoCallback, which holds this activity.
            HttpGetMessage.getInstance().personalBusinessCard(imAccount,tenantId, ShareUtils.getString(this, ConstantUtil.USER_IMID,""), new CardInfoCallback(this));

        }

    }


    /**
     * Builds an off-screen card view and a JSON summary of the card, then opens a bottom sheet
     * whose WeChat button shares a bitmap of that view together with the JSON. It reads
     * friendCardBean or oneCardBean depending on the stored tenant type, so the matching bean must
     * already be loaded.
     */
    public final void buildWxShareCard(){
        // Inflated without a parent and never attached; it is only drawn to a bitmap when the
        // share button is tapped.
        View cardView = LayoutInflater.from(this).inflate(R.layout.wx_card_shape, null);
        TextView name = cardView.findViewById(R.id.user_name);
        TextView post = cardView.findViewById(R.id.user_post);
        TextView firm = cardView.findViewById(R.id.user_firm);
        ImageView icon = cardView.findViewById(R.id.user_icon);
        name.setText(realName);
        firm.setText(tenantName);

        Glide.with(OtherCardActivity.this)
                .load(avatar)
                .error(getResources().getDrawable(R.drawable.icon))
                .into(icon);

        // Same empty-post rule as the visible card.
        if (!postName.equals("")){
            post.setText(postName);
        }

        // These defaults never reach WxShapeBean. The two branches below cover both outcomes of
        // the tenant-type test, and each branch sets every field.
        String companyId = "";
        String companyIMUserId = "";
        String companyPhone = "";
        String companyLogo = "";
        String companyName = "";
        String companyUserName = "";
        String companyPost = "";
        String companyEmail = "";
        String companyAddres = "";
        String companyTantentId = "";
        String companRealName = "";

        String tenantType = ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "");

        if (!tenantType.equals("1")){
            companyId = friendCardBean.getData().getCompanyId();
            // On a friend card the IM user field gets userAccountId. On the personal branch it
            // gets this activity's userId extra.
            companyIMUserId = friendCardBean.getData().getUserAccountId();
            companyPhone = friendCardBean.getData().getPhone();
            companyLogo = friendCardBean.getData().getLogo();
            companyName = friendCardBean.getData().getTenantName();
            companyUserName = friendCardBean.getData().getEmployeeName();
            companyPost = friendCardBean.getData().getPositionName();
            companyEmail = friendCardBean.getData().getEmail();
            companyAddres = friendCardBean.getData().getAddress();
            companyTantentId = friendCardBean.getData().getTenantId();
            // In both branches the last WxShapeBean field holds the avatar URL.
            companRealName = friendCardBean.getData().getAvatar();
        }else if (tenantType.equals("1")){
            companyId = oneCardBean.getData().getCompanyId();
            companyIMUserId = userId;
            companyPhone = oneCardBean.getData().getPhone();
            companyLogo = oneCardBean.getData().getCompanyLogo();
            companyName = oneCardBean.getData().getTenantName();
            companyUserName = oneCardBean.getData().getRealName();
            companyPost = oneCardBean.getData().getPostName();
            companyEmail = oneCardBean.getData().getEntEmail();
            companyAddres = oneCardBean.getData().getAddress();
            companyTantentId = oneCardBean.getData().getTenantId();
            companRealName = oneCardBean.getData().getAvatar();
        }


        WxShapeBean wxShapeBean = new WxShapeBean(companyId,companyIMUserId,companyPhone,companyLogo,companyName,companyUserName,companyPost, companyEmail,companyAddres,companyTantentId,companRealName);

        Gson gson = new Gson();
        String mes = gson.toJson(wxShapeBean);
        // Bottom sheet with the BottomDialog style. The WeChat button shares, and the peng and
        // close buttons only dismiss it.
        Dialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.card_shape);
        ImageView wx = dialog.findViewById(R.id.wx_card);
        ImageView peng = dialog.findViewById(R.id.peng_card);
        TextView close = dialog.findViewById(R.id.close);
        // Closes the sheet before handing the bitmap and the JSON summary to WxShareHelper.
        RxViewUtil.RxViewOnclick(wx,()->{

            dialog.dismiss();

            //分享名片到微信
            WxShareHelper.shareCardThumbnail(ScreenshotUtil.convertViewToBitmap(cardView), 0,mes);
        });
        RxViewUtil.RxViewOnclick(peng,()->{
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(close,()->{
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Opens the company page in WebViewActivity. The company id is wrapped in TypegdBean,
     * serialized to JSON and Base64-encoded, then added as the webCode query value after BASE_H5 +
     * comInfo.
     */
    private void openCompanyInfo(OneFriendCardBean oneFriendCardBean){
        TypegdBean typegdBean = new TypegdBean(oneFriendCardBean.getData().getCompanyId());
        Gson gson = new Gson();
        String s = gson.toJson(typegdBean);
        // NO_WRAP keeps the encoded value on one line, so no newline characters end up in the URL.
        String webCode = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(OtherCardActivity.this, WebViewActivity.class);
        String url = ConstantUtil.BASE_H5 +"comInfo"+"?webCode="+webCode;
        intent.putExtra("url",url );
        startActivity(intent);
    }

    /**
     * Looks up the logged-in user's identities (USER_ID), as the picker lists them. Two or more
     * open the identity picker; zero or one open the VIP certification dialog.
     */
    private void loadFirmsForUser() {
        HttpGetMessage.getInstance().currentTenantList(ShareUtils.getString(OtherCardActivity.this, ConstantUtil.USER_ID, ""), new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean data) {
                // showFirmPicker fetches the same list again itself, so nothing from this response
                // is passed on.
                if (data.getData().size() >= 2) {
                    showFirmPicker();
                } else {
                    showVipCertDialog();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * Same rule as loadFirmsForUser, for the forward button.
     */
    private void checkFirmCount() {
        // Read from ShareUtils once per tap, so the user id stored at that moment is the one
        // queried.
        String currentUserId = ShareUtils.getString(OtherCardActivity.this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().currentTenantList(currentUserId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean data) {
                if (data.getData().size() >= 2) {
                    showFirmPicker();
                } else {
                    showVipCertDialog();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }


    /**
     * The sheet cannot be cancelled, so back presses do not close it; its remove and close buttons
     * are the ways out. Remove opens the delete confirmation before dismissing this sheet.
     */
    public final void showRemoveSheet(){
        Dialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.remove_friend);
        dialog.setCancelable(false);
        Button remove = dialog.findViewById(R.id.remove);
        Button close = dialog.findViewById(R.id.close);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmDialog();
                dialog.dismiss();

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void onRemoveClick(){
        showRemoveSheet();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101) {
            if (data == null || selectedMessages == null || selectedMessages.isEmpty()) {
                return;
            }

            // Keys are conversation ids and values say whether the id is a group: {"g1": true}
            // sends to group g1 with a null user id, and {"u1": false} sends to user u1.
            HashMap<String, Boolean> map = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
            if (map == null || map.isEmpty()) {
                return;
            }

            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                boolean isGroup = entry.getValue();
                String id = entry.getKey();
                V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
                String desc = "[个人名片]";
                // Gson turns the description into a JSON string literal, so the ext bytes include
                // the surrounding quote characters.
                offlinePushInfo.setExt(new Gson().toJson(desc).getBytes());
                offlinePushInfo.setAndroidOPPOChannelID("tuikit");

                String userID = isGroup ? null : id;
                String groupID = isGroup ? id : null;
                // After the group id come priority 0 and onlineUserOnly false, so offline
                // receivers still get the message along with the push info.
                V2TIMManager.getMessageManager().sendMessage(selectedMessages.get(0), userID, groupID, 0, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }
    }

    //显示选择角色弹窗
    public final void showFirmPicker(){
        // Cleared first, so a confirm tapped before the list loads returns early in
        // switchSelectedFirm instead of reading an older adapter.
        firmAdapter = null;
        View view = LayoutInflater.from(OtherCardActivity.this).inflate(R.layout.check_status, null, false);
        Button pri_cancle = view.findViewById(R.id.pri_cancle);
        Button pri_confirm = view.findViewById(R.id.pri_confirm);
        TextView create = view.findViewById(R.id.cret_status);
        RecyclerView recyclerView = view.findViewById(R.id.check_layout);
        final AlertDialog dialog = new AlertDialog.Builder(OtherCardActivity.this).create();
        // A transparent window background lets the inflated layout's own shape show; the same
        // setup is repeated for the other dialogs here.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // After show(), the width is set to 70% of the screen, truncated to an int: a 1080-pixel
        // screen gives 756.
        int width1 = (int) (ScreenUtils.getScreenWidth(OtherCardActivity.this) *0.7);
        dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

        //获取当前已登录的角色信息
        String currentUserId = ShareUtils.getString(OtherCardActivity.this,ConstantUtil.USER_ID,"");
        HttpGetMessage.getInstance().currentTenantList(currentUserId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean data) {

                // Identities of type "1" are removed from the response list in place, so the
                // picker lists only the other types.
                for (Iterator<UserFirmListBean.DataBean> iterator = data.getData().iterator(); iterator.hasNext();) {
                    UserFirmListBean.DataBean dataBean = iterator.next();
                    if (dataBean.getType().equals("1")) {
                        iterator.remove();
                    }
                }

                // Marks the row whose tenant id matches the stored TENANT_ID, so the current
                // identity starts checked. If none matches, nothing is checked, and confirm then
                // leads to the 请选择企业身份 toast.
                String currentTenantId = ShareUtils.getString(OtherCardActivity.this,ConstantUtil.TENANT_ID,"");
                for (UserFirmListBean.DataBean dataBean:data.getData()){
                    if (dataBean.getTenantId().equals(currentTenantId)){
                        dataBean.setIsclick(true);
                    }
                }

                firmAdapter = new FirmAdapter(data.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(OtherCardActivity.this));
                recyclerView.setAdapter(firmAdapter);

                firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // Single selection: all flags are cleared, then the tapped row is set, so
                        // exactly one row is marked after any tap. The adapter holds this same
                        // list, so switchSelectedFirm sees the change.
                        for (UserFirmListBean.DataBean dataBean:data.getData()){
                            dataBean.setIsclick(false);
                        }
                        data.getData().get(position).setIsclick(true);

                        firmAdapter.setNewData(data.getData());
                        firmAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

        //取消
        RxViewUtil.RxViewOnclick(pri_cancle,()->{
            dialog.dismiss();
        });

        //创建企业身份
        RxViewUtil.RxViewOnclick(create,()->{
            dialog.dismiss();
        });

        //选中切换身份
        RxViewUtil.RxViewOnclick(pri_confirm,()->{
            // currentUserId is the value read when the picker opened, not read again at confirm
            // time.
            switchSelectedFirm(currentUserId, dialog);
        });

    }

    /**
     * Looks for the first row marked as selected. It emits that row to FirmSelectObserver, or
     * signals an error when none is marked. Before the list has loaded it does nothing.
     */
    private void switchSelectedFirm(String currentUserId, AlertDialog dialog) {
        if (firmAdapter == null) {
            return;
        }
        io.reactivex.Observable<UserFirmListBean.DataBean> observable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<UserFirmListBean.DataBean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<UserFirmListBean.DataBean> emitter) throws Exception {
                for (UserFirmListBean.DataBean dataBean : firmAdapter.getData()) {
                    if (dataBean.isIsclick()) {
                        emitter.onNext(dataBean);
                        return;
                    }
                }
                emitter.onError(null);
            }
        });
        // subscribeOn moves the scan to an io thread, and no observeOn follows, so
        // FirmSelectObserver's methods also run on that thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new FirmSelectObserver(this, currentUserId, dialog));
    }

    //vip认证
    public final void showVipCertDialog(){

        //VIP认证提示框
        View view  = LayoutInflater.from(OtherCardActivity.this).inflate(R.layout.vip_cert_dialog,null,false);
        Button go_button = view.findViewById(R.id.go_button);
        Button close_button = view.findViewById(R.id.close_button);
        final AlertDialog dialog = new AlertDialog.Builder(OtherCardActivity.this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int width1 = (int) (ScreenUtils.getScreenWidth(OtherCardActivity.this) *0.7);
        dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(close_button,()->{
            dialog.dismiss();
        });

        RxViewUtil.RxViewOnclick(go_button,()->{
            dialog.dismiss();
        });

    }

    //切换角色弹窗
    public final void showChangeFirmDialog(String logo, String firmName, String currentUserId, ChangeFirmBean data, AlertDialog alertDialog1){
        View view = LayoutInflater.from(OtherCardActivity.this).inflate(R.layout.dialog_change, null, false);

        ImageView firm_logo = view.findViewById(R.id.firm_logo);
        TextView firm_name = view.findViewById(R.id.firm_name);
        EditText firm_username = view.findViewById(R.id.firm_username);
        Button firm_confirm = view.findViewById(R.id.firm_confirm);
        TextView firm_close = view.findViewById(R.id.firm_close);
        TextView firm_errortitle = view.findViewById(R.id.firm_errortitle);


        //用户名输入框添加输入限制
        InputValidator.applyInputFilters(firm_username);

        Glide.with(OtherCardActivity.this)
                .load(logo)
                .error(getResources().getDrawable(R.drawable.icon))
                .into(firm_logo);

        firm_name.setText(firmName);

        final AlertDialog dialog = new AlertDialog.Builder(OtherCardActivity.this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(OtherCardActivity.this) *0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        //确定真实姓名
        RxViewUtil.RxViewOnclick(firm_confirm,()->{
            verifyRealName(firm_username, currentUserId, data, firm_errortitle, alertDialog1, dialog);

        });

        //关闭
        RxViewUtil.RxViewOnclick(firm_close,()->{
            // Closing skips the switch and leaves the picker dialog open.
            ToastUtil.toastLongMessage("以后可在<我的>右上角进行身份切换，以个人身份登录APP");
            dialog.dismiss();
        });
    }
    //校验真实姓名
    private void verifyRealName(EditText firm_username, String currentUserId, ChangeFirmBean data, TextView firm_errortitle, AlertDialog alertDialog1, AlertDialog dialog) {
        String realUserName = firm_username.getText().toString().trim();

        if (realUserName.equals("")){
            ToastUtil.toastLongMessage("请输入你的真实姓名");
        }else {
            // The name is checked against the tenant id from the switch response, not the one
            // currently stored.
            HttpGetMessage.getInstance().checkUser(realUserName, currentUserId, data.getData().getTenant_id(), new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean msgBean) {
                    if (msgBean.getCode() == 400 && !msgBean.getSuccess()) {
                        firm_errortitle.setVisibility(View.VISIBLE);
                        firm_username.setBackground(getResources().getDrawable(R.drawable.corner_while_red));
                    } else if (msgBean.getCode() == 666666 && msgBean.getSuccess()) {
                        alertDialog1.dismiss();
                        dialog.dismiss();
                        firm_username.setBackground(getResources().getDrawable(R.drawable.corner_while));
                        firm_errortitle.setVisibility(View.GONE);
                        saveLoginInfo(data);
                    }
                }

                @Override
                public void onError(String error) {

                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }
    }

    //切换角色保存登录信息
    public final void saveLoginInfo(ChangeFirmBean data) {

        // The session ids and token are stored before the profile request, so the reads in
        // onSuccess see the new identity. The token goes under both ACCESS_TOKEN and TALRIVAN_AUTO.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID,data.getData().getUser_id());
        // TENANT_ID written here is also what showFirmPicker uses to pre-check the current
        // identity next time.
        ShareUtils.putString(Application.getContext(),ConstantUtil.TENANT_ID,data.getData().getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN,data.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO,data.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(),ConstantUtil.ACCOUTN,data.getData().getAccount());


        // Requests the profile for the new tenant and user ids and copies its fields into
        // ShareUtils. This includes USER_TENANTTYPE, which decides the branch initEvents takes.
        HttpGetMessage.getInstance().userInfo(data.getData().getTenant_id(), data.getData().getUser_id(), new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean data) {
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_IMG, data.getData().getAvatar());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_ADMIN,data.getData().getAccount());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_REALNAME,data.getData().getRealName());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_NAME,data.getData().getName());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_FIRM,data.getData().getTenantName());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_DEPT,data.getData().getDept());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_POST,data.getData().getPost());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_PHONE,data.getData().getPhone());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_EMAIL,data.getData().getEmail());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_CITY,data.getData().getTenantAddress());
                ShareUtils.putBoolean(Application.getContext(),ConstantUtil.USER_ISADMIN,data.getData().getIsAdmin());
                ShareUtils.putBoolean(Application.getContext(),ConstantUtil.USER_ISCERT,data.getData().getIsCert());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_SHORTFIRM,data.getData().getShortFirmName());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_FIRMIMG,data.getData().getTenantLogo());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_COMPANYID,data.getData().getCompany_id());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_TENANTTYPE,data.getData().getTenantType());


                // Reads back the ids stored above, then logs into IM with the profile's auth mode
                // and rebuilds the page for the new identity.
                String userid = ShareUtils.getString(OtherCardActivity.this,ConstantUtil.USER_ID,"");
                String tenantId = ShareUtils.getString(OtherCardActivity.this,ConstantUtil.TENANT_ID,"");
                MainActivity.loginIm(tenantId,userid,data.getData().getAuthMode(),null,null);
                initEvents();

            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

    }

    //删除好友
    private void deleteFriend(AlertDialog dialog){
        dialog.dismiss();
        HttpGetMessage.getInstance().deletefriends(ShareUtils.getString(OtherCardActivity.this, ConstantUtil.ID, ""), getIntent().getStringExtra("ImUserId"), new ModelCallback<FriendCardBean>() {
            @Override
            public void onSuccess(FriendCardBean data) {
                // One-to-one conversation ids are c2c_ followed by the IM account, so imAccount
                // abc gives c2c_abc.
                String conversationID = "c2c_"+imAccount;
                HashMap<String,Object> map = new HashMap<>();
                map.put("conversationId",conversationID);
                map.put("chatId",imAccount);
                map.put("isGroupChat",false);
                // The same map goes to both services: the conversation id, the chat id and
                // isGroupChat false.
                TUICore.callService("TUIConversationService","deleteConversation",map);
                TUICore.callService("TUIChatService","exitChat",map);
                dialog.dismiss();
                initEvents();
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    //删除对话框
    public final void showDeleteConfirmDialog(){

        View view = LayoutInflater.from(OtherCardActivity.this).inflate(R.layout.dia_show,null,false);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        dia_text_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        dia_text_msg.setText("将好友”这里显示好友姓名/备注”删除，同时删除与他的聊天记录");
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        // Unlike the change dialog, this one can be cancelled, and it is sized to 70% of the
        // screen width after show().
        final AlertDialog alertDialog = new AlertDialog.Builder(OtherCardActivity.this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        int width1 = (int) (ScreenUtils.getScreenWidth(OtherCardActivity.this) *0.7);
        alertDialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

        //确定删除
        RxViewUtil.RxViewOnclick(dia_confirm,()->{deleteFriend(alertDialog);});

        //取消
        RxViewUtil.RxViewOnclick(dia_cancle,()->{alertDialog.dismiss();});
    }


}
