/*
 * Screen for sending a friend request with business cards attached: it loads the user's valid
 * cards and default card, pre-fills an introduction line, and posts the request. Two independent
 * async requests start in initEvents: one fills the horizontal card list and marks every returned
 * card as selected, and the other builds the greeting text. Tapping a card's child view toggles
 * its id in selectedIds, which the send button passes to the server. On success it posts an event
 * chosen by the intent's "posi" value, refreshes an open web view's contact list, and finishes.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.DefElecCardBasicByUserIdBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.BussinessCardAdapter;
import app.event.ClickEvent;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashSet;

public class AddFridenActivity extends BaseActivity {
    public ViewGroup topLayout;
    public TextView titleText;
    public ImageView topReturnImage;

    public ConstraintLayout topConstraintLayout;
    public TextView topTitleText;
    public ImageView topReturnIcon;
    public TextView valueText;
    public ConstraintLayout editLayout;
    public EditText userAdminEdit;
    public TextView beizText;
    public ConstraintLayout beizLayout;
    public EditText userBeizEdit;
    public TextView cardText;
    public RecyclerView cardRecycler;
    public BussinessCardAdapter adapter;
    public Button addColleagueButton;
    /**
     * Ids of the cards that go with the request; filled with every loaded card, then toggled per
     * tap, and a HashSet so each id appears at most once.
     */
    public HashSet<String> selectedIds=new HashSet<>();
    /**
     * Read from the intent extra "position" (default 0) and sent back in the success event.
     */
    public int position;
    /**
     * Read from the intent extra "posi" (default 0); zero selects the APPLY_ADD_FRIENF event,
     * anything else the Add event carrying both values.
     */
    public int source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friden;
    }

    @Override
    public void initViews() {
        findViews();
    }

    /**
     * Binds views and wires the card list; called once from initViews, which runs before
     * initEvents uses these fields.
     */
    public final void findViews() {
        topLayout = (ViewGroup) findViewById(R.id.top_layout);
        titleText = (TextView) findViewById(R.id.top_title);
        topReturnImage = (ImageView) findViewById(R.id.top_return);
        // Looks up the same three ids as the fields above, so each pair of fields refers to one
        // view.
        topConstraintLayout = (ConstraintLayout) findViewById(R.id.top_layout);
        topTitleText = (TextView) findViewById(R.id.top_title);
        topReturnIcon = (ImageView) findViewById(R.id.top_return);
        valueText = (TextView) findViewById(R.id.value_txt);
        editLayout = (ConstraintLayout) findViewById(R.id.edit_layout);
        userAdminEdit = (EditText) findViewById(R.id.user_admin);
        beizText = (TextView) findViewById(R.id.beiz_txt);
        beizLayout = (ConstraintLayout) findViewById(R.id.beiz_layout);
        userBeizEdit = (EditText) findViewById(R.id.user_beiz);
        cardText = (TextView) findViewById(R.id.card_txt);
        cardRecycler = (RecyclerView) findViewById(R.id.card_recyc);
        // Cards scroll sideways in a single row; the adapter starts empty until the card-list
        // request returns.
        adapter=new BussinessCardAdapter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(linearLayoutManager);
        cardRecycler.setAdapter(adapter);
        addColleagueButton = (Button) findViewById(R.id.add_colleague);
        ArrayList<BussinessCardBean.DataBean> list=new ArrayList<>();

    }

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras fall back to 0, which sends the APPLY_ADD_FRIENF event on success.
        position = intent.getIntExtra("position", 0);
        source=intent.getIntExtra("posi",0);
        Log.i("tao","-position--"+position);
    }

    @Override
    public void initEvents() {
        titleText.setText("申请添加朋友");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(topReturnImage, () -> {
            closeActivity();
        });
        // An empty string is passed on when no user id is stored.
        String userId = ShareUtils.getString(AddFridenActivity.this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().getMyValidCardBasicInfoList(userId, new ModelCallback<BussinessCardBean>() {
            @Override
            public void onSuccess(BussinessCardBean bussinessCardBean) {
                // Every valid card starts selected, so sending without touching the list attaches
                // all of them.
                for (int i=0;i<bussinessCardBean.getData().size();i++){
                    selectedIds.add(bussinessCardBean.getData().get(i).getId());
                }
                // setNewData swaps in the server list, and notifyDataSetChanged then redraws the
                // row.
                adapter.setNewData(bussinessCardBean.getData());
                adapter.notifyDataSetChanged();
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
        HttpGetMessage.getInstance().getDefElecCardBasicByUserId(userId, new ModelCallback<DefElecCardBasicByUserIdBean>() {
            @Override
            public void onSuccess(DefElecCardBasicByUserIdBean defElecCardBasicByUserIdBean) {


                // Builds the greeting from the default card's organisation, post and name, e.g.
                // org "A", post "B", name "C" gives "我是A的B C", and with no post "我是A C". When the
                // name is empty no branch matches and s stays empty.
                String s = "";
                if (!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getOrgName())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getPost())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getUserName())) {
                   s="我是"+defElecCardBasicByUserIdBean.getData().getOrgName()+"的"+defElecCardBasicByUserIdBean.getData().getPost()+" "+defElecCardBasicByUserIdBean.getData().getUserName();
                }else if (!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getOrgName())&&TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getPost())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getUserName())) {
                    s="我是"+defElecCardBasicByUserIdBean.getData().getOrgName()+" "+defElecCardBasicByUserIdBean.getData().getUserName();
                }else if (TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getOrgName())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getPost())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getUserName())) {
                    s="我是"+defElecCardBasicByUserIdBean.getData().getPost()+" "+defElecCardBasicByUserIdBean.getData().getUserName();
                }else if (TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getOrgName())&&TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getPost())&&!TextUtils.isEmpty(defElecCardBasicByUserIdBean.getData().getUserName())) {
                    s="我是"+defElecCardBasicByUserIdBean.getData().getUserName();
                }
                // Overwrites anything already typed, and setSelection puts the cursor at the end
                // of the new text.
                userAdminEdit.setText(s);
                userAdminEdit.setSelection(s.length());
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
        RxViewUtil.RxViewOnclick(addColleagueButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Also hit when the card request has not returned yet or failed, since selectedIds
                // is only filled on success.
                if (selectedIds.size()==0) {
                    ToastUtil.toastLongMessage("至少选择一张名片");
                }else {
                    String userImId = ShareUtils.getString(AddFridenActivity.this, ConstantUtil.USER_IMID, "");//自己的IMID
                    // Target id and source come straight from the launching intent and may be null
                    // if the caller did not set them.
                    String applyImUserId = getIntent().getStringExtra("applyImUserId");//添加的用户的id
                    String applyAddSource = getIntent().getStringExtra("applyAddSource");//来源
                    // The greeting and remark are read at tap time, so edits after pre-filling are
                    // sent.
                    HttpGetMessage.getInstance().sendbusinesscard(userImId, applyImUserId, applyAddSource, userAdminEdit.getText().toString(), userBeizEdit.getText().toString(), selectedIds, new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean cardPrivacyBean) {
                            // The event tells listeners which list entry the request was made for;
                            // position and source are the values read in handleIntent.
                            if (source==0){
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.APPLY_ADD_FRIENF,null,position));
                            }else {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.Add,null,new Integer[]{position,source}));
                            }
                            // Reads a static web view from WebViewActivity; it is only non-null
                            // while that screen keeps one, and the script call asks the page to
                            // reload its contacts.
                            WebView mWebView = WebViewActivity.mWebView;
                            if (mWebView!=null) {
                                mWebView.loadUrl("javascript:updateContactList()");
                            }
                            ToastUtil.toastLongMessage("申请已发出");
                            finish();
                        }

                        @Override
                        public void onError(String message) {
                            // The code "10-2" shows a dialog with a confirm button leading to a
                            // help web page, and any other message is just toasted.
                            if (message.equals("10-2")){
                                PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", AddFridenActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void dothing() {
                                        // Packs the stored user id, mobile and access token into a
                                        // bean for the web page; missing values become empty
                                        // strings.
                                        WebviewBean webBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""),"","");
                                        // NO_WRAP keeps the Base64 on one line, and Uri.encode
                                        // below escapes characters such as '+', '/' and '=' so the
                                        // value survives as a query parameter.
                                        String base64Str = Base64.encodeToString(new Gson().toJson(webBean).getBytes(), Base64.NO_WRAP);
                                        Bundle bundle = new Bundle();
                                        // sourceType is fixed at 1 and chatId comes from
                                        // ConstantUtil.customer.
                                        bundle.putString("url", ConstantUtil.LINGXIAOXI_H5+"?chatId="+ConstantUtil.customer+"&webCode="+Uri.encode(base64Str)+"&sourceType="+1);
                                        TUICore.startActivity("WebViewActivity",bundle);
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                },"咨询客服");
                            }else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // Handled the same way as onError, so both callback paths show the
                            // same dialog for "10-2".
                            if (message.equals("10-2")) {
                                PopUtil.dialogSetcancle("好友上限为3000人，如有需要请联系客服", AddFridenActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void dothing() {
                                        WebviewBean webBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""),"","");
                                        String base64Str = Base64.encodeToString(new Gson().toJson(webBean).getBytes(), Base64.NO_WRAP);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", ConstantUtil.LINGXIAOXI_H5+"?chatId="+ConstantUtil.customer+"&webCode="+Uri.encode(base64Str)+"&sourceType="+1);
                                        TUICore.startActivity("WebViewActivity",bundle);

                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                },"咨询客服");
                            } else {
                                ToastUtil.toastLongMessage(message);
                            }
                        }
                    });
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This position parameter shadows the activity's position field; it is the tapped
                // card's index in the adapter data.
                String id = ((BussinessCardBean.DataBean) adapter.getData().get(position)).getId();
                if (selectedIds.contains(id)){
                    selectedIds.remove(id);
                }else {
                    selectedIds.add(id);
                }
                // Redraws the whole list so each card's look can follow the updated selection.
                AddFridenActivity.this.adapter.notifyDataSetChanged();

            }
        });


    }
    /**
     * Finishes the screen without sending anything.
     */
    private void closeActivity() {
        finish();
    }
}
