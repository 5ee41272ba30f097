/*
 * Builds the signed-in user's profile screen: a header with avatar, name and count badges, a
 * four-column menu grid, and tap targets that each open another activity. lazyInit first looks up
 * every view and attaches its click handler in initPageView, then calls onInitData, which is
 * empty. Each onResume fetches the user info, company count and cart count again through
 * HttpGetMessage, and the callbacks write into the view fields set during initPageView. Some taps
 * make a network call or a permission check before choosing where to go: the contract entry, the
 * letters menu item and the scanner icon.
 */
package app.forward;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddressActivity;
import com.talrivan.chain.ui.activity.AgreeActivity;
import com.talrivan.chain.ui.activity.AiCardActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.NewSpecialActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.UserMsgActivity;
import com.talrivan.chain.ui.activity.UserSetActivity;
import com.talrivan.chain.ui.activity.group.MyGroupActivity;
import com.talrivan.chain.ui.activity.industry.MyIndustryActivity;
import com.talrivan.chain.ui.activity.invoice.InvoiceMainActivity;
import com.talrivan.chain.ui.activity.letter.LetterFromActivity;
import com.talrivan.chain.ui.activity.my.ActivationActivity;
import com.talrivan.chain.ui.activity.my.ManagemenActivity;
import com.talrivan.chain.ui.activity.my.ManagementContractActivity;
import com.talrivan.chain.ui.activity.my.MyFansActivity;
import com.talrivan.chain.ui.activity.my.MyFollowActivity;
import com.talrivan.chain.ui.activity.my.QRCodeActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.talrivan.chain.ui.activity.order.ManageOrdersActivity;
import com.talrivan.chain.ui.activity.organization.MyOrganizationActivity;
import com.talrivan.chain.ui.activity.rights.MyRightsActivity;
import com.talrivan.chain.ui.activity.sales.SalesCodeActivity;
import com.talrivan.chain.ui.activity.tools.MyAtlasActivity;
import com.talrivan.chain.ui.activity.tools.MyCollectionsActivity;
import com.talrivan.chain.ui.activity.tools.MyRecordDownloadActivity;
import com.talrivan.chain.ui.activity.tools.MyShareActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.MyUserInfoBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.home.adapter.MineMenuAdapter;
import app.base.BaseFragment;

public class MyFragment extends BaseFragment{

    /**
     * View references are assigned in initPageView and later written by the network callbacks in
     * onResume, refreshLikeNum and refreshCartCount, so they stay null until initPageView has run.
     */
    public ImageView userAvatar;
    public TextView userNameText, collectNumText;
    public TextView followNumText, friendNumText;
    public ConstraintLayout collectLayout, followLayout, friendLayout;
    public TextView cardsNumText, cartNumText, chanNumText, groupNumText;
    public ConstraintLayout contractLayout, cardsLayout, industryLayout, groupLayout, inviteLayout;
    public ImageView qrCodeImage, settingsImage;
    public RecyclerView menuRecycler;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Order matters here: initPageView must assign the view fields before onInitData or any
     * response callback touches them.
     */
    @Override
    public void lazyInit(View rootView) {
        /** 初始化View*/
        initPageView(rootView);
        /** 初始化数据*/
        onInitData();
    }

    public void initPageView(View rootView){
        menuRecycler = rootView.findViewById(R.id.my_menu_recycler);
        // Four columns, so the adapter's items wrap into rows of four; for example, nine items
        // fill two full rows plus one item on a third row.
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

        userNameText = rootView.findViewById(R.id.user_name);
        userAvatar = rootView.findViewById(R.id.user_img);
        collectNumText = rootView.findViewById(R.id.collect_num);
        collectLayout = rootView.findViewById(R.id.collect_layout);
        contractLayout = rootView.findViewById(R.id.ht_layout);
        cartNumText  = rootView.findViewById(R.id.cart_number);
        // The cart badge starts hidden and is shown again only by refreshCartCount, once the
        // server reports a count above zero.
        cartNumText.setVisibility(View.GONE);

        // The contract entry does not navigate directly; checkContracts queries the server and
        // picks the destination from the result.
        contractLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkContracts();
            }
        });

        inviteLayout = rootView.findViewById(R.id.yqm_layout);
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite-code layout opens ActivationActivity directly, with no server call
                // first.
                startActivity(new Intent(getActivity(), ActivationActivity.class));
            }
        });

        // The adapter passes the clicked item's view id back through onMenuClick, which maps each
        // id to a destination.
        menuRecycler.setAdapter(new MineMenuAdapter(this::onMenuClick));

        // This layout holds collectNumText, which onResume fills from friendCount, and a tap opens
        // AddressActivity.
        RxViewUtil.RxViewOnclick(collectLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivity(new Intent(getActivity(), AddressActivity.class));
            }
        });

        /** 二维码  */
        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.user_qr_code), ()->{
            // Opens the user's own code in QRCodeActivity, which is a different screen from the
            // scanner that qrCodeImage opens below.
            openQRCode();
        });

        followNumText = rootView.findViewById(R.id.follow_num);
        followLayout = rootView.findViewById(R.id.follow_layout);
        friendNumText = rootView.findViewById(R.id.friend_num);
        friendLayout = rootView.findViewById(R.id.friend_layout);
        cardsNumText = rootView.findViewById(R.id.cards_num);
        cardsLayout = rootView.findViewById(R.id.cards_layout);

        // Opens the card screen with the extra type set to "1"; the my_cards button further down
        // opens the same activity without that extra, so the two entries differ only by this flag.
        RxViewUtil.RxViewOnclick(cardsLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(getActivity(), AiCardActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        chanNumText = rootView.findViewById(R.id.chan_num);
        industryLayout = rootView.findViewById(R.id.cyjc);
        RxViewUtil.RxViewOnclick(industryLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //我的产业链
                startActivity(new Intent(getActivity(), MyIndustryActivity.class));
            }
        });
        groupNumText  = rootView.findViewById(R.id.qun_num);
        groupLayout = rootView.findViewById(R.id.qzjc);
        RxViewUtil.RxViewOnclick(groupLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
            }
        });

        qrCodeImage = rootView.findViewById(R.id.user_zxing);
        settingsImage = rootView.findViewById(R.id.set);

        intervalTop(qrCodeImage);
        intervalTop(settingsImage);

        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.my_cards), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivity(new Intent(getActivity(), AiCardActivity.class));
            }
        });

        RxViewUtil.RxViewOnclick(settingsImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //设置
                startActivity(new Intent(getActivity(), UserSetActivity.class));
            }
        });

        // If the camera permission is already granted, the scanner opens at once. Otherwise
        // PermissionPageUtils runs first with a Success callback, and the runtime request is made
        // only from getOk.
        RxViewUtil.RxViewOnclick(qrCodeImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //二维码
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), QRActivity.class);
                    startActivity(intent);
                } else {
                    PermissionPageUtils.jumpPermissionPage(getActivity(), "相机", "用于扫描图片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            //申请权限
                            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
                            // RxPermissions emits one boolean for the single CAMERA request. True
                            // opens the scanner; false calls the two-argument jumpPermissionPage,
                            // which takes no callback, so nothing further happens in this code
                            // after a second denial.
                            rxPermissions
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted ) {
                                            Intent intent = new Intent(getActivity(), QRActivity.class);
                                            startActivity(intent);
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(getActivity(), "相机", "用于扫描图片");
                                        }
                                    });

                        }
                    });

                }

            }
        });

        // The avatar and the name both lead to UserMsgActivity, each through its own helper
        // method.
        RxViewUtil.RxViewOnclick(userAvatar, ()->{
            onAvatarClick();
        });

        RxViewUtil.RxViewOnclick(userNameText, ()->{
            onNameClick();
        });

        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.home_vip_layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //权益
                startActivity(new Intent(getActivity(), NewSpecialActivity.class));
            }
        });

        // Same destination as the VIP layout above: both taps open NewSpecialActivity.
        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.to_pay), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //去支付
                startActivity(new Intent(getActivity(), NewSpecialActivity.class));
            }
        });

        // friendLayout holds friendNumText, which onResume fills from attentionCount, and a tap
        // opens the follow list.
        RxViewUtil.RxViewOnclick(friendLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //关注
                startActivity(new Intent(getContext(), MyFollowActivity.class));
            }
        });

        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.ddgl_layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //订单管理
                startActivity(new Intent(getActivity(), ManageOrdersActivity.class));
            }
        });

        // followLayout holds followNumText, which onResume fills from fansCount, and a tap opens
        // the fans list.
        RxViewUtil.RxViewOnclick(followLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //粉丝
                startActivity(new Intent(getActivity(), MyFansActivity.class));
            }
        });

        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.gwc_layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //购物车
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            }
        });

        RxViewUtil.RxViewOnclick(rootView.findViewById(R.id.fp_layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(getActivity(), InvoiceMainActivity.class);
                // The activity is started from the host activity rather than from the fragment, so
                // the result for request code 1001 goes to the activity's onActivityResult and not
                // to this fragment's.
                requireActivity().startActivityForResult(intent, 1001);
            }
        });
    }

    private void openQRCode(){
        startActivity(new Intent(getContext(), QRCodeActivity.class));
    }

    private void onAvatarClick(){
        //点击头像
        startActivity(new Intent(getContext(), UserMsgActivity.class));
    }

    private void onNameClick(){
        //点击名称
        startActivity(new Intent(getContext(), UserMsgActivity.class));
    }

    /**
     * Receives a view id from MineMenuAdapter; ids that no case below matches fall through the
     * switch and do nothing.
     */
    private void onMenuClick(int id){
        switch (id){
            case R.id.my_rights_layout:
                //我的权益
                startActivity(new Intent(getContext(), MyRightsActivity.class));
                break;
            case R.id.wdsc_layout:
                //我的收藏
                startActivity(new Intent(getContext(), MyCollectionsActivity.class));
                break;
            case R.id.wdfb_layout:
                //我的发布
                ((HomeActivity)ActivityCollector.getActivity("HomeActivity")).showDynamicTab();
                break;
            case R.id.wdzz_layout:
                //我的组织
                startActivity(new Intent(getActivity(), MyOrganizationActivity.class));
                break;
            case R.id.wdlx_layout:
                //我的来信
                Intent letters = new Intent(getActivity(), LetterFromActivity.class);
                // The letters screen opens only after the unread-count request returns. On success
                // the intent carries notReadNum; on error or failure it opens without that extra.
                // The user id comes from ShareUtils, with an empty string as the default.
                HttpGetMessage.getInstance().userNotReadCount(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), new ModelCallback<LikeNumBean>() {
                    @Override
                    public void onSuccess(LikeNumBean data) {
                        // getData is cast to int for the extra; for example, a response value of 5
                        // launches the screen with notReadNum set to 5.
                        startActivity(letters.putExtra("notReadNum", (int) data.getData()));
                    }

                    @Override
                    public void onError(String message) {
                        startActivity(letters);
                    }

                    @Override
                    public void onFailure(String message) {
                        startActivity(letters);
                    }
                });
                break;
            case R.id.wdfx_layout:
                //我的分享
                startActivity(new Intent(getContext(), MyShareActivity.class));
                break;
            case R.id.wdtp_layout:
                //我的图谱
                startActivity(new Intent(getContext(), MyAtlasActivity.class));
                break;
            case R.id.xsgl_layout:
                //销售管理
                startActivity(new Intent(getContext(), SalesCodeActivity.class));
                break;
            case R.id.lxx_layout:
                //打开H5会话页
                WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""),"", "");
                // The JSON is Base64-encoded with NO_WRAP so the result has no line breaks.
                // Uri.encode below then escapes characters that standard Base64 can produce, such
                // as +, / and =, which would otherwise break the query string.
                String webCode = Base64.encodeToString(new Gson().toJson(webviewBean).getBytes(), Base64.NO_WRAP);
                Bundle bundleIm = new Bundle();
                bundleIm.putString("url",ConstantUtil.LINGXIAOXI_H5+"?chatId="+ ConstantUtil.customer+"&webCode="+Uri.encode(webCode)+"&sourceType=1");
                // Opened through TUICore by the registered name WebViewActivity, with the
                // assembled address passed in the bundle under the key url.
                TUICore.startActivity("WebViewActivity",bundleIm);
                break;
            case R.id.bgxz_layout:
                //下载记录
                startActivity(new Intent(getContext(), MyRecordDownloadActivity.class));
                break;
            case R.id.yjfk_layout:
                //意见反馈
                startActivity(new Intent(getContext(), AgreeActivity.class));
                break;
        }
    }

    /**
     * Called from lazyInit after the views exist; it is empty, so all data loading happens in
     * onResume.
     */
    public void onInitData(){

    }

    /**
     * Fallback destination for checkContracts whenever no contract is found or the request fails.
     */
    public final void openManagement(){
        startActivity(new Intent(getActivity(), ManagemenActivity.class));
    }

    /**
     * Writes the company count into groupNumText. Error and failure are ignored, so the previous
     * text stays in place.
     */
    public final void refreshLikeNum(){
        HttpGetMessage.getInstance().getCompanyNumber(new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(LikeNumBean data) {
                groupNumText.setText(data.getData()+"");
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void checkContracts(){
        // Requests page 1 with a page size of 10 only to read the total. A total of 2 opens
        // ManagementContractActivity, while a total of 0, a null response, an error or a failure
        // all go to openManagement.
        HttpGetMessage.getInstance().getContractManage(1, 10, new ModelCallback<ContractManageBean>() {
            @Override
            public void onSuccess(ContractManageBean data) {
                if (data != null){
                    //已经生成合同
                    if (data.getData().getTotal() != 0){
                        startActivity(new Intent(getActivity(), ManagementContractActivity.class));
                    }else {
                        openManagement();
                    }
                }else {
                    openManagement();
                }
            }

            @Override
            public void onError(String message) {
                openManagement();
            }

            @Override
            public void onFailure(String message) {
                openManagement();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from any screen opened here refreshes the header and
        // the counts.
        super.onResume();

        /** 获取用户信息*/
        HttpGetMessage.getInstance().userinfo(new ModelCallback<MyUserInfoBean>() {
            @Override
            public void onSuccess(MyUserInfoBean data) {
                // Glide is bound to the host activity. The counts map friendCount to
                // collectNumText, fansCount to followNumText, attentionCount to friendNumText,
                // cardCount to cardsNumText and chainCount to chanNumText.
                Glide.with(getActivity()).load(data.getData().getAvatar()).into(userAvatar);
                userNameText.setText(data.getData().getNickName());
                collectNumText.setText(data.getData().getFriendCount()+"");
                followNumText.setText(data.getData().getFansCount()+"");
                friendNumText.setText(data.getData().getAttentionCount()+"");
                cardsNumText.setText(data.getData().getCardCount()+"");
                data.getData().getGroupCount();
                chanNumText.setText(data.getData().getChainCount()+"");
            }

            @Override
            public void onError(String message) {
                // Unlike refreshLikeNum, errors here are shown to the user as a long toast.
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

        // Both requests are issued right after userinfo without waiting for it; their responses
        // can arrive in any order, since each one writes different views.
        refreshLikeNum();
        refreshCartCount();
    }

    /**
     * 同步购物车数量
     */
    public final void refreshCartCount() {
        HttpGetMessage.getInstance().queryCartCount(new ModelCallback<PubBean<Integer>>() {
            @Override
            public void onSuccess(PubBean<Integer> data) {
                // Only a response flagged as successful updates the badge. A count of 3 shows "3"
                // and makes the badge visible, while a count of 0 hides it again, so the badge
                // also disappears once the cart is emptied.
                if (data.getSuccess()) {
                    cartNumText.setText(data.getData() + "");
                    cartNumText.setVisibility(data.getData() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

}
